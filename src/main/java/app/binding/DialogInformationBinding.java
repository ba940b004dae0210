/*
 * Declares the abstract binding for a dialog layout: it exposes the root LinearLayout and a
 * TextView as public final fields and holds the bindable DialogLabels item that a subclass
 * renders.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.DialogLabels;

public abstract class DialogInformationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    /**
     * Set by the subclass's setViewModel; this base class only stores it.
     */
    @Bindable
    protected DialogLabels mItem;

    protected DialogInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
