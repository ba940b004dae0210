/*
 * Abstract data-binding holder for a carousel layout with a pager, its container and an indicator,
 * plus a bindable RailHeaderViewModel. The constructor hands binding bookkeeping to
 * ViewDataBinding, then stores each view once; a subclass supplies the views and assigns the
 * model.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.junhua.android.view.IndicatorView;

import com.norretra.ios.utils.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import app.viewmodel2.RailHeaderViewModel;

public abstract class FragmentRailsCarouselBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalInfiniteCycleViewPager viewPager;
    @NonNull
    public final LinearLayout pagerContainer;

    /**
     * No setter is declared here, so only subclasses assign it.
     */
    @Bindable
    protected RailHeaderViewModel viewModel;
    @NonNull
    public final IndicatorView indicator;
    /**
     * The views come in pager, container, indicator order, which need not match their binding slot
     * order.
     */
    protected FragmentRailsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalInfiniteCycleViewPager viewPager, LinearLayout pagerContainer, IndicatorView indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.pagerContainer = pagerContainer;
        this.indicator = indicator;
    }

}
