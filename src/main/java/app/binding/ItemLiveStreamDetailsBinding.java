/*
 * Declares the views and the bindable model slot for a live-stream details row. A subclass
 * implements setViewModel. The constructor receives views that were already located and keeps each
 * one in a final public field, so callers can reach them directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.viewmodel2.ProgramItemViewModel;

public abstract class ItemLiveStreamDetailsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ReadMoreThreeDotsTextView descriptionText;
    @Bindable
    protected ProgramItemViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers
     * through updateRegistration.
     */
    protected ItemLiveStreamDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout frameContainer, ImageView imageLeft, ImageView imageRight, ProgressBar progressBar,
                                   ReadMoreThreeDotsTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable ProgramItemViewModel viewModel);

}
