/*
 * Declares the abstract binding for a category search item. It holds the image, loading progress
 * bar, GIF view and read-more text view taken from the inflated layout, plus a bindable
 * RailButtonViewModel whose values a subclass pushes into those views. The constructor only stores
 * the views it is handed; locating them in the layout happens in the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.ReadMoreTextView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel2.RailButtonViewModel;

public abstract class ItemCategorySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @Bindable
    protected RailButtonViewModel viewModel;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final ReadMoreTextView readMoreText;

    protected ItemCategorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ProgressBar progress, GifImageView gifView, ReadMoreTextView readMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.progress = progress;
        this.gifView = gifView;
        this.readMoreText = readMoreText;
    }

}
