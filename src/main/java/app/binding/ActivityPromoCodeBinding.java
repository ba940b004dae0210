/*
 * Declares the views of the promo-code screen as final fields, fixed once at construction, plus a
 * bindable model slot; a subclass supplies setModel and the logic that copies model state into
 * these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.PromoCodeViewModel;

/**
 * Holds toolbar and form views for PromoCodeViewModel. titleText and subtitleText are separate
 * TextView fields next to the Toolbar itself.
 */
public abstract class ActivityPromoCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
@NonNull
    public final Button saveButton;
@NonNull
    public final EditText nameInput;
@NonNull
    public final LinearLayout contentLayout;
@NonNull
    public final TextInputLayout nameLayout;
@NonNull
    public final Toolbar toolbar;
@NonNull
    public final TextView titleText;
@NonNull
    public final TextView subtitleText;
    @Bindable
    protected PromoCodeViewModel model;

    /**
     * Takes the views already resolved from the layout, in a fixed order, and stores each one; the
     * first three arguments go unchanged to ViewDataBinding, where _localFieldCount is the number
     * of observable slots a subclass may register.
     */
    protected ActivityPromoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,Button cancelButton, Button saveButton, EditText nameInput,
            LinearLayout contentLayout, TextInputLayout nameLayout, Toolbar toolbar, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.contentLayout = contentLayout;
        this.nameLayout = nameLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Nullable, so callers may clear the model; what that does to the views is decided by the
     * implementing class.
     */
    public abstract void setModel(@Nullable PromoCodeViewModel model);

}
