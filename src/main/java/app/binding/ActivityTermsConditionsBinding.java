/*
 * Declares the abstract binding for the terms screen: four view references fixed at construction
 * and one bindable PrivacyTermsViewModel, whose setter a subclass must implement to store the
 * model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.PrivacyTermsViewModel;

/**
 * Holds a GIF image, a toolbar and two text lines for PrivacyTermsViewModel.
 */
public abstract class ActivityTermsConditionsBinding extends ViewDataBinding {
    @NonNull
    public final GifImageView gifImage;
@NonNull
    public final TextView titleText;
@NonNull
    public final Toolbar toolbar;
@NonNull
    public final TextView subtitleText;
    @Bindable
    protected PrivacyTermsViewModel model;

    /**
     * View arguments are matched to fields by position, and titleText and subtitleText are both
     * TextView, so swapping them still compiles.
     */
    protected ActivityTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,GifImageView gifImage, TextView titleText, Toolbar toolbar,
            TextView subtitleText) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.gifImage = gifImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(@Nullable PrivacyTermsViewModel model);

}
