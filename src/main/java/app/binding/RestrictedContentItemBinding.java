/*
 * Abstract data-binding holder for a card: it keeps the bindable item view model and final
 * references to two image views, a bordered LinearLayout and a progress bar. A subclass
 * constructor passes these in after it maps the layout, and the subclass also implements setItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RestrictedContentItemViewModel;

public abstract class RestrictedContentItemBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    protected RestrictedContentItemViewModel item;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.LinearLayout layoutBorder;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;

    /**
     * _localFieldCount tells ViewDataBinding how many observable-field slots to keep;
     * RestrictedContentItemBindingImpl passes 8.
     */
    protected RestrictedContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.LinearLayout layoutBorder
        , android.widget.ProgressBar loadingProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.layoutBorder = layoutBorder;
        this.loadingProgress = loadingProgress;
    }
    // methods
    public abstract void setItem(@Nullable app.viewmodel2.RestrictedContentItemViewModel Item);

}
