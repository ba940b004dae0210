package app.di;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.ApplicationContext;

import app.base.BaseFragment;
import app.base.BaseViewModel;
import app.base.ViewModelFactoryBinder;

/**
 * Gives a fragment the app's view-model factory before it builds its view model.
 */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static <T extends BaseViewModel, S extends ViewDataBinding> void inject(BaseFragment<T, S> fragment) {
        ViewModelFactoryBinder.setViewModelFactory(fragment, ApplicationContext.getInstance().getViewModelFactory());
    }
}
