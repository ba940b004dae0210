/*
 * Holds the popup's views as final references and the DialogViewModel variable that a concrete
 * subclass binds. The constructor hands the binding component, root and observable-slot count to
 * ViewDataBinding, then stores each view once. PopupBindingImpl's setViewModel stores the model,
 * marks it dirty and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.DialogViewModel;

/**
 * Views of the popup dialog (popup) and its bindable DialogViewModel. PopupBindingImpl binds
 * them; the left buttons answer no and the right buttons yes.
 */
public abstract class PopupBinding extends ViewDataBinding {
    /**
     * PopupBindingImpl drives its visibility from the negated showError flag, with null counting
     * as false.
     */
    @NonNull
    public final LinearLayout errorLayout;

    /**
     * Has an id but no binding expression; PopupBindingImpl maps it to slot 9.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView leftButtonView;

    @NonNull
    public final TextView leftButtonBottomView;

    @NonNull
    public final TextView rightButtonView;

    @NonNull
    public final TextView rightButtonBottomView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Read at each binding pass and by the title watcher, so a null model drops title edits.
     */
    @Bindable
    protected DialogViewModel mPopupViewModel;

    /**
     * _localFieldCount must match the observable slots the subclass registers; PopupBindingImpl
     * passes 8.
     */
    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout errorLayout, LinearLayout container, TextView leftButtonView,
            TextView leftButtonBottomView, TextView rightButtonView, TextView rightButtonBottomView,
            TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.container = container;
        this.leftButtonView = leftButtonView;
        this.leftButtonBottomView = leftButtonBottomView;
        this.rightButtonView = rightButtonView;
        this.rightButtonBottomView = rightButtonBottomView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable DialogViewModel popupViewModel);
}
