/*
 * Declares the abstract binding for a range dialog: the subclass constructor hands over eight
 * views, which become public final fields, and a TitleEditViewModel is held in the bindable info
 * field for the subclass to render.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.TitleEditViewModel;

public abstract class DialogRangeDateBinding extends ViewDataBinding {

    /**
     * The subclass reads this in executeBindings; the base class only stores it.
     */
    @Bindable
    protected TitleEditViewModel info;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final TextView footerText;

    /**
     * Each argument is assigned by position to the field of the same name, so a subclass must pass
     * views in exactly this order; a cast in the subclass that does not match a view's type throws
     * ClassCastException during construction.
     */
    protected DialogRangeDateBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            TextView subtitleText,
            View divider,
            TextView valueText,
            LinearLayout bottomRow,
            TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.valueText = valueText;
        this.bottomRow = bottomRow;
        this.footerText = footerText;
    }
}
