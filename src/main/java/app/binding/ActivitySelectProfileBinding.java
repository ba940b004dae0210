/*
 * Declares the view handles and the bindable view-model slot for the profile-selection screen. A
 * concrete subclass locates each view in the inflated layout and hands it to the constructor, and
 * it supplies setItem to store the model and schedule a rebind. Every view field is final, so the
 * set of views is fixed once the binding is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.ProfileSelectViewModel;

public abstract class ActivitySelectProfileBinding extends ViewDataBinding {

    /**
     * Shared with the subclass, whose binding pass, click callback and text write-back each read
     * it and guard against null.
     */
    @Bindable
    protected ProfileSelectViewModel item;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final DiscreteScrollView carousel;

    @NonNull
    public final GifImageView loadingGif;

    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register
     * during binding.
     */
    protected ActivitySelectProfileBinding(Object bindingComponent, View root, int localFieldCount,
            Button backButton,
            ImageButton prevButton,
            ImageButton nextButton,
            ConstraintLayout container,
            LinearLayout footer,
            DiscreteScrollView carousel,
            GifImageView loadingGif,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.container = container;
        this.footer = footer;
        this.carousel = carousel;
        this.loadingGif = loadingGif;
        this.titleText = titleText;
    }

    /**
     * Implementations store the model and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable ProfileSelectViewModel viewModel);
}
