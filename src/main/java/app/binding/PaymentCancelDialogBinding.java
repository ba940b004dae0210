/*
 * Exposes a dialog layout's views as final fields: an action button, an icon, two text views and a
 * container. It also holds the bindable ActionDialogBase model they display. A generated subclass
 * finds the views, passes them to the protected constructor and must implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.ActionDialogBase;

public abstract class PaymentCancelDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout container;
    // variables
    @Bindable
    protected ActionDialogBase mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     * The views are stored exactly as passed.
     */
    protected PaymentCancelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable ActionDialogBase ViewModel);
}
