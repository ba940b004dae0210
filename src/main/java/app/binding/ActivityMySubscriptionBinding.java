/*
 * Declares the screen's view references as final fields, each filled once from the arguments of
 * the protected constructor, next to the view model field that the abstract setter fills. The base
 * ViewDataBinding receives the binding component, the root view and the number of observable
 * slots. Reading the model and updating these views is left to the subclass's setViewModel and its
 * binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.SubscriptionViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Views of the my-subscription screen (activity_my_subscription) and its bindable
 * SubscriptionViewModel. ActivityMySubscriptionBindingImpl binds them; MySubscriptionActivity reads the plan list,
 * the price and period texts and the two language views.
 */
public abstract class ActivityMySubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPay;

    /**
     * Set from the view that the implementation maps to the dollarArabic id, bindings slot 15.
     */
    @NonNull
    public final TextView otherLanguageView;

    /**
     * Set from the dollarEnglish view, slot 13.
     */
    @NonNull
    public final TextView defaultLanguageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout linearLayout13;

    @NonNull
    public final LinearLayout firstLayoutBb;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Set from the period view, slot 16.
     */
    @NonNull
    public final TextView periodText;

    /**
     * Set from the price view, slot 14.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout rrLl;

    /**
     * Set from the rv view, slot 17. No expression in the binding pass fills it.
     */
    @NonNull
    public final RecyclerView planDetailsList;

    @NonNull
    public final GifImageView secondLayoutBb;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView titleView;

    /**
     * Only the subclass's setViewModel assigns it together with the dirty bit and the rebind
     * request, so assigning it alone would not refresh the views.
     */
    @Bindable
    protected SubscriptionViewModel mViewModel;

    /**
     * The view arguments must follow the order the subclass passes them in. _localFieldCount is
     * the number of observable slots, 7 in the subclass.
     */
    protected ActivityMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPay, TextView otherLanguageView, TextView defaultLanguageView,
            LinearLayout firstLayout, LinearLayout linearLayout13, LinearLayout firstLayoutBb,
            NestedScrollView nestedScrollView, TextView periodText, TextView priceText,
            RelativeLayout rrLl, RecyclerView planDetailsList, GifImageView secondLayoutBb,
            TextView statusView, TextView toolbarTitle, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.otherLanguageView = otherLanguageView;
        this.defaultLanguageView = defaultLanguageView;
        this.firstLayout = firstLayout;
        this.linearLayout13 = linearLayout13;
        this.firstLayoutBb = firstLayoutBb;
        this.nestedScrollView = nestedScrollView;
        this.periodText = periodText;
        this.priceText = priceText;
        this.rrLl = rrLl;
        this.planDetailsList = planDetailsList;
        this.secondLayoutBb = secondLayoutBb;
        this.statusView = statusView;
        this.toolbarTitle = toolbarTitle;
        this.titleView = titleView;
    }

    /**
     * Accepts null, in which case the subclass binds every uiState field as absent.
     */
    public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);
}
