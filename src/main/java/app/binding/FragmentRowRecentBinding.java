/*
 * Base for a recent-search row binding: it stores the icon image and progress spinner views handed
 * in by the subclass, and holds the RecentSearchItemViewModel that the subclass binds into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RecentSearchItemViewModel;

public abstract class FragmentRowRecentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView spinnerIcon;
    @NonNull
    public final ProgressBar spinner;

    /**
     * Written by the subclass's setViewModel.
     */
    @Bindable
    protected RecentSearchItemViewModel loadingState;

    protected FragmentRowRecentBinding(final Object component, final View owner,
            final int integers, final ImageView image, final ProgressBar progress) {
        super(component, owner, integers);
        this.spinnerIcon = image;
        this.spinner = progress;
    }
}
