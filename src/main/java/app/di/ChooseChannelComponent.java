/*
 * Dagger Android injector for ChooseCommunicationChannelActivity; its Builder factory must target
 * that same activity type too.
 */
package app.di;

import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import dagger.android.AndroidInjector;

public interface ChooseChannelComponent extends AndroidInjector<ChooseCommunicationChannelActivity> {
    public interface Builder extends AndroidInjector.Factory<ChooseCommunicationChannelActivity> {}
}
