/*
 * Declares the views and the bindable view-model slot of a rail item row. A subclass fills the
 * five view fields through the constructor and implements setProgressState, which stores the model
 * in mProgressState and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemImageSearchRailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * May be null; the subclass then binds default values and ignores clicks.
     */
    @androidx.databinding.Bindable
    protected app.viewmodel2.RailItemViewModel mProgressState;

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView secondaryImageView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.view.View divider;
    /**
     * _localFieldCount is how many observable fields the base class can track; the subclass passes
     * 12.
     */
    protected ItemImageSearchRailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ImageView secondaryImageView, ProgressBar progressBar, FrameLayout frameContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.divider = divider;
    }
    public abstract void setProgressState(@Nullable app.viewmodel2.RailItemViewModel ProgressState);
}
