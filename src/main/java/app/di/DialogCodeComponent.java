package app.di;

import com.norretra.ios.view.ui.activity.DialogCodeActivity;
import z5.b_2;

/**
 * Bound to DialogCodeActivity; the Builder must use the same type argument.
 */
public interface DialogCodeComponent extends b_2<DialogCodeActivity> {
    public interface Builder extends b_2.a_2<DialogCodeActivity> {}
}
