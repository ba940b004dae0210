package app.di;

import com.norretra.ios.view.ui.activity.ChangeLanguageActivity;
import z5.b_2;

/**
 * Bound to ChangeLanguageActivity; keep the Builder's type argument identical.
 */
public interface ChangeLanguageComponent extends b_2<ChangeLanguageActivity> {
    public interface Builder extends b_2.a_2<ChangeLanguageActivity> {}
}
