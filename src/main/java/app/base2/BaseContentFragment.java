package app.base2;

import app.base.BaseFragment;

import app.binding.YouTubePlayerBinding;

import app.viewmodel3.RailsViewModel2;

public abstract class BaseContentFragment extends BaseFragment<RailsViewModel2, YouTubePlayerBinding> {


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
