package app.di;

import com.norretra.ios.view.ui.activity.TermsConditionsActivity;
import z5.b_2;

/**
 * Bound to TermsConditionsActivity; keep the Builder's type argument the same.
 */
public interface TermsConditionsComponent extends b_2<TermsConditionsActivity> {
    public interface Builder extends b_2.a_2<TermsConditionsActivity> {}
}
