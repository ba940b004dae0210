/*
 * Declares the bindable StringItemViewModel whose value field the implementing binding shows and
 * observes; a null model leaves the title text null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

 /**
  * Base for bindings whose view model is a StringItemViewModel; subclasses implement setViewModel.
  */
 abstract public class PlanDetailRowBinding extends ViewDataBinding {

    @Bindable
    protected app.viewmodel2.StringItemViewModel mViewModel;

    protected PlanDetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model, set dirty flag 0x2 and request a rebind.
     */
    public abstract void setViewModel(@Nullable app.viewmodel2.StringItemViewModel viewModel);
}
