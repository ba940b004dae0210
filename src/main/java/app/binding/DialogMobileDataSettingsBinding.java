/*
 * Declares an abstract binding with no view fields, whose only bindable input is a nullable
 * Boolean enabled flag that a subclass applies in setEnabled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMobileDataSettingsBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    protected DialogMobileDataSettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);
}
