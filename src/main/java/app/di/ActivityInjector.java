package app.di;

import androidx.databinding.ViewDataBinding;

import com.norretra.ios.ApplicationContext;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import app.base.ViewModelFactoryInjector;

/**
 * Gives an activity the app's view-model factory before it builds its view model.
 */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static <T extends BaseViewModel, S extends ViewDataBinding> void inject(BaseActivity<T, S> activity) {
        ViewModelFactoryInjector.setViewModelFactory(activity, ApplicationContext.getInstance().getViewModelFactory());
    }
}
