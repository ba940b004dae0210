/*
 * Declares the three views of the trailer carousel layout, a discrete scroll view, its
 * LinearLayout container and a line indicator, plus a bindable RailHeaderViewModel slot. The
 * subclass supplies the views and stores the model through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.CarouselLineIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.viewmodel2.RailHeaderViewModel;

public abstract class FragmentRailsCarouselTrailerBinding extends ViewDataBinding {

    @NonNull
    public final DiscreteScrollView carouselView;
    @NonNull
    public final LinearLayout carouselContainer;
    @NonNull
    public final CarouselLineIndicator carouselIndicator;
    @Bindable
    protected RailHeaderViewModel carouselModel;

    /**
     * carouselView arrives from array slot 1 and carouselContainer from slot 0, so the order of
     * these parameters differs from the slot order.
     */
    protected FragmentRailsCarouselTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscreteScrollView carouselView, LinearLayout carouselContainer, CarouselLineIndicator carouselIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselView = carouselView;
        this.carouselContainer = carouselContainer;
        this.carouselIndicator = carouselIndicator;
    }

}
