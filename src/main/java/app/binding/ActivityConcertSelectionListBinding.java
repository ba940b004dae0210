/*
 * Declares a binding for a layout with a ConstraintLayout root, four AppCompatImageViews, a title
 * TextView and a RelativeLayout header, each exposed as a final field assigned once in the
 * constructor. A TransactionsViewModel is held in 'viewModel' for subclasses, which implement
 * setViewModel to decide how assigning it reaches these views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransactionsViewModel;

public abstract class ActivityConcertSelectionListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivIcon1;
    @NonNull
    public final AppCompatImageView ivIcon2;
    @NonNull
    public final AppCompatImageView ivIcon3;
    @NonNull
    public final AppCompatImageView ivIcon4;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout headerContainer;
    @Bindable
    protected TransactionsViewModel viewModel;

    /**
     * The views arrive already resolved and must be passed in this parameter order; the local
     * field count goes to ViewDataBinding unchanged.
     */
    protected ActivityConcertSelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout rootLayout, AppCompatImageView ivIcon1, AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, AppCompatImageView ivIcon4,
                            TextView titleText, RelativeLayout headerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.titleText = titleText;
        this.headerContainer = headerContainer;
    }

    public abstract void setViewModel(@Nullable TransactionsViewModel viewModel);

}
