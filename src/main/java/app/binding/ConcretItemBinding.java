/*
 * Abstract binding for one event list row that exposes six of its views to callers and declares
 * setItem, through which a subclass receives the LiveEventViewModel the row shows. The constructor
 * stores the views it is given without changing them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.LiveEventViewModel;

public abstract class ConcretItemBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View divider;
    @Bindable
    protected LiveEventViewModel mItem;

    protected ConcretItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, LinearLayout leftLayout, LinearLayout rightLayout,
        FrameLayout frameContainer, TextView labelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.frameContainer = frameContainer;
        this.labelText = labelText;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable LiveEventViewModel item);
}
