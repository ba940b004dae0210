/*
 * Assigns a ViewModelFactory to a fragment's viewModelFactory field from outside the fragment, for
 * any view model and binding type.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.utils.ViewModelFactory;

public final class ViewModelFactoryBinder<T extends BaseViewModel, S extends ViewDataBinding> {
    public static <T extends BaseViewModel, S extends ViewDataBinding> void setViewModelFactory(BaseFragment<T, S> fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
