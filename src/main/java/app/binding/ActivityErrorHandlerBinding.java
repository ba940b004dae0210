/*
 * The views are public and final, so callers reach them directly. The model field is protected and
 * bindable, so only subclasses assign it, through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LogoutViewModel;

/**
 * Holds the dialog's views for a LogoutViewModel. A concrete subclass implements setModel and
 * supplies the view references.
 */
public abstract class ActivityErrorHandlerBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
@NonNull
    public final TextView titleText;
@NonNull
    public final TextView messageText;
    @Bindable
    protected LogoutViewModel model;

    /**
     * Argument order differs from slot order: the subclass passes slot 3 as the button, slot 1 as
     * the title text and slot 2 as the message text.
     */
    protected ActivityErrorHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount,Button confirmButton, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setModel(@Nullable LogoutViewModel model);

}
