/*
 * Declares the row's views and the item slot that a concrete binding fills. The subclass locates
 * the four views and hands them to the constructor once. After that, only mItem changes, through
 * setItem.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PasscodeChangedViewModel;

/**
 * Holds the views of an action row and the bound PasscodeChangedViewModel. A subclass implements
 * setItem.
 */
public abstract class ActivityPasscodeChangedBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The shown subclass reads this only when the action button is clicked, never while binding.
     */
    @Bindable
    protected PasscodeChangedViewModel mItem;

    /**
     * _localFieldCount is the number of observable-field slots the subclass may register; the
     * shown subclass passes 0.
     */
    protected ActivityPasscodeChangedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable PasscodeChangedViewModel item);
}
