package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts bound to a single nullable Boolean, which is assigned through setEnabled.
 */
public abstract class ToggleBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    protected ToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
}
