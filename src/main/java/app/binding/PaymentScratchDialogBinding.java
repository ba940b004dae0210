/*
 * Holds the icon, three text views and container of a scratch-card result layout, plus the
 * bindable item model that the implementing binding reads in each binding pass; setItemModel
 * stores that model and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.ScratchCardResultViewModel;

public abstract class PaymentScratchDialogBinding extends ViewDataBinding {

    /**
     * A null model makes the pass show null texts and the error drawable, since the success flag
     * unboxes to false.
     */
    @Bindable
    protected ScratchCardResultViewModel itemModel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout container;

    /**
     * Views are passed by position; the implementation hands bindings slot 4 to subtitleText and
     * slot 3 to valueText, so keep the argument order.
     */
    protected PaymentScratchDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText, TextView subtitleText, TextView valueText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
    }

    public abstract void setItemModel(@Nullable ScratchCardResultViewModel itemModel);
}
