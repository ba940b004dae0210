/*
 * Stores the ten screen views once, at construction, after passing the binding component, root
 * view and observed-field count to ViewDataBinding. The concrete subclass casts those views out of
 * its mapped slot array. Its setModel stores the ProfileSelectionViewModel in the bindable field,
 * raises the model's dirty bit and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileSelectionViewModel;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of an OTP entry screen and the bound ProfileSelectionViewModel. A subclass maps
 * the views and implements setModel.
 */
public abstract class ActivitySelectProfileWithPassCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final OtpTextView otpInput;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final DiscreteScrollView carousel;
    @NonNull
    public final GifImageView loaderGif;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView logoImage;
    /**
     * Assigned only through setModel in a subclass.
     */
    @Bindable
    protected ProfileSelectionViewModel mModel;

    /**
     * Two LinearLayouts and two TextViews share a type, so a swapped argument still compiles but
     * binds the wrong view.
     */
    protected ActivitySelectProfileWithPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, OtpTextView otpInput, LinearLayout formLayout,
        LinearLayout buttonLayout, DiscreteScrollView carousel, GifImageView loaderGif,
        Toolbar toolbar, TextView titleText, TextView messageText, ImageView logoImage) {
        // The base constructor runs first, and the field count it receives sizes the listener
        // slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.otpInput = otpInput;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.carousel = carousel;
        this.loaderGif = loaderGif;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.logoImage = logoImage;
    }

    /**
     * With null, the subclass binds default values and its click handler does nothing.
     */
    public abstract void setModel(@Nullable ProfileSelectionViewModel Model);
}
