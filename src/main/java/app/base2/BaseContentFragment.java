package app.base2;

import androidx.databinding.ViewDataBinding;

import app.base.BaseFragment;
import app.base.BaseViewModel;

/**
 * A tab's content screen (BrowseFragment declares its view model and binding): FragmentWrapper
 * tells it when it is hidden and shown.
 */
public abstract class BaseContentFragment<T extends BaseViewModel, S extends ViewDataBinding> extends BaseFragment<T, S> {


    public abstract void onContentHidden();

    public abstract void onContentShown();

    /**
     * FragmentWrapper also calls this directly, including on pause, to drive the content
     * callbacks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            onContentHidden();
        else
            onContentShown();
    }
}
