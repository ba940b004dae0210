/*
 * Abstract base for a search row binding: the constructor stores four views as final fields and
 * passes the other arguments to ViewDataBinding, while the view model field is left for a subclass
 * to set and bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SearchResultViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class SearchAdapterRowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final GifImageView gifView;
    /**
     * Not assigned here; a subclass setter assigns it, as SearchAdapterRowBindingImpl.setViewModel
     * does before requesting a rebind.
     */
    @Bindable
    protected SearchResultViewModel viewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots.
     */
    protected SearchAdapterRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView imageView, ProgressBar progressBar, GifImageView gifView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.gifView = gifView;
    }
}
