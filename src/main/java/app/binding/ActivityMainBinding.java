package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norretra.ios.view.custom.LineIndicator;

import app.viewmodel.MainViewModel;

/**
 * Holds direct references to the layout's views plus the bound MainViewModel, so callers reach
 * views without lookups; concrete subclasses supply the model setter and the binding logic.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked NonNull, so each is assigned exactly once in the
     * constructor and never replaced for the life of the binding.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final LineIndicator lineIndicator;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout overlayLayout;
    /**
     * Bindable, so setting a new MainViewModel can notify observers and request a rebind.
     */
    @Bindable
    protected MainViewModel mPagerModel;

    /**
     * Forwards the binding component, root view and count of locally observed fields to
     * ViewDataBinding before storing the views; the views are positional, so callers must pass
     * them in exactly this order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, ConstraintLayout contentLayout, ViewPager2 pager, ImageView logoImage, AppCompatImageView avatarImage, Spinner spinner, LineIndicator lineIndicator, LinearLayout indicatorContainer, ConstraintLayout rootLayout, RelativeLayout overlayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.spinner = spinner;
        this.lineIndicator = lineIndicator;
        this.indicatorContainer = indicatorContainer;
        this.rootLayout = rootLayout;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Accepts null, so the model can be cleared; implementations decide how the value reaches
     * mPagerModel and which views refresh.
     */
    public abstract void setPagerModel(@Nullable MainViewModel pagerModel);

}
