/*
 * Holds the four views of a spinner row as final public fields so callers reach them without
 * lookups. The concrete binding supplies each view through the protected constructor. The base
 * class receives the binding component, the root and the observable field count.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final TextView labelView;

    protected SpinnerRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelView = labelView;
    }
}
