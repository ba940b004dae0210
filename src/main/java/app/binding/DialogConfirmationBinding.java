/*
 * Declares public references to two column layouts and two text views plus a bindable
 * DialogViewModel; a subclass passes the views in through the constructor and implements setItem.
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

public abstract class DialogConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * The dialog's model; subclasses set it through setItem.
     */
    @Bindable
    protected DialogViewModel item;

    /**
     * Views must be passed in this order: left column, right column, left text, right text.
     */
    protected DialogConfirmationBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout leftColumn, LinearLayout rightColumn, TextView leftText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Setter for item; the binding work belongs to the subclass.
     */
    public abstract void setItem(@Nullable DialogViewModel item);

}
