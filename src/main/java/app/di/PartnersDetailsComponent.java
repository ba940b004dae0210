package app.di;

import com.norretra.ios.view.ui.activity.PartnersDetailsActivity;
import z5.b_2;

/**
 * Bound to PartnersDetailsActivity; the Builder must use the same type argument.
 */
public interface PartnersDetailsComponent extends b_2<PartnersDetailsActivity> {
    public interface Builder extends b_2.a_2<PartnersDetailsActivity> {}
}
