/*
 * Declares the card binding's contract: six view references fixed at construction and one bindable
 * RailCardViewModel. A subclass locates the views, passes them to the constructor, and implements
 * setLoadingModel to store the model and refresh the views from it.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel2.RailCardViewModel;

public abstract class AlbumsSingersRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View overlayView;
    @Bindable
    protected RailCardViewModel loadingModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected AlbumsSingersRowBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView messageText, AppCompatImageView iconImage, ProgressBar progressBar, GifImageView gifView, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.gifView = gifView;
        this.overlayView = overlayView;
    }

    /**
     * Null is accepted, in which case the subclass reads every model field as null.
     */
    public abstract void setLoadingModel(@Nullable RailCardViewModel loadingModel);

}
