/*
 * Assigns a ViewModelFactory to an activity's viewModelFactory field from outside the activity,
 * for any view model and binding type.
 */
package app.base;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.utils.ViewModelFactory;

public final class ViewModelFactoryInjector<T extends BaseViewModel, S extends ViewDataBinding> {
    public static <T extends BaseViewModel, S extends ViewDataBinding> void setViewModelFactory(BaseActivity<T, S> activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
