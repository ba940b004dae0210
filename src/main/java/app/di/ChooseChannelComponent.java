package app.di;

import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import z5.b_2;

/**
 * Bound to ChooseCommunicationChannelActivity; the Builder repeats that same type argument.
 */
public interface ChooseChannelComponent extends b_2<ChooseCommunicationChannelActivity> {
    public interface Builder extends b_2.a_2<ChooseCommunicationChannelActivity> {}
}
