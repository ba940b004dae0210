/*
 * Abstract base that stores the layout views a subclass constructor passes in and declares the
 * bindable view-model field, leaving setViewModel and the binding pass to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.AvatarPickerViewModel;

/**
 * Binding for a list with a GIF image, a toolbar and a title. The four views are fixed at
 * construction; only viewModel changes afterwards.
 */
public abstract class ActivityChangeAvatarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final GifImageView gifImage;
    @Bindable
    protected AvatarPickerViewModel viewModel;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    /**
     * The views are stored by position, so a subclass must pass them in this order;
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots.
     */
    protected ActivityChangeAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, GifImageView gifImage, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.gifImage = gifImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Null is accepted; the shown implementation stores the model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable AvatarPickerViewModel viewModel);
}
