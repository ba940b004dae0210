/*
 * Declares the two views of a related-series tile, a thumbnail and a progress bar, plus the
 * RelatedContentViewModel slot; the subclass passes the views in and implements setLoaderModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RelatedContentViewModel;

public abstract class SerieSimilarBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ProgressBar progressBar;

    // variables
    @Bindable
    protected RelatedContentViewModel mLoaderModel;


    protected SerieSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
    }
    /**
     * Accepts null; the implementation stores the model, marks it changed and requests a rebind.
     */
    public abstract void setLoaderModel(@Nullable RelatedContentViewModel LoaderModel);
}
