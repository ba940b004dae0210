/*
 * Declares three image views, a progress bar and the root layout of a carousel rail item, along
 * with a bindable PromotionBannerViewModel that a subclass binds through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PromotionBannerViewModel;

public abstract class CarouselImageRailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The bound item, which setItem writes in the implementing subclass.
     */
    @Bindable
    protected PromotionBannerViewModel item;

    /**
     * Stores the views passed in by the subclass after it maps the layout; localFieldCount goes to
     * ViewDataBinding without change.
     */
    protected CarouselImageRailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOne, ConstraintLayout rootLayout, ImageView imageTwo, ImageView imageThree, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.rootLayout = rootLayout;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
    }

    /**
     * Accepts null as well as an item, as the annotation declares.
     */
    public abstract void setItem(@Nullable PromotionBannerViewModel item);

}
