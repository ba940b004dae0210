/*
 * Holds typed references to a list screen's views, namely an image, a close button, a layout, an
 * animated GIF view, a RecyclerView and a text view, plus the view model they are bound to. A
 * subclass finds the views, passes them to the constructor and implements setModel, which drives
 * the rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.MyListViewModel;

/**
 * List screen bound to app.viewmodel3.MyListViewModel. A GIF loading view and an empty-state text
 * sit beside the RecyclerView.
 */
public abstract class FragmentMyTtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
@NonNull
    public final ImageButton closeButton;
@NonNull
    public final ConstraintLayout rootLayout;
@NonNull
    public final GifImageView loadingGif;
@NonNull
    public final RecyclerView itemsList;
@NonNull
    public final TextView emptyText;
    @Bindable
    protected MyListViewModel model;

    /**
     * _localFieldCount is how many observable fields the subclass listens to. The implementation
     * passes 2.
     */
    protected FragmentMyTtBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView backgroundImage, ImageButton closeButton,
            ConstraintLayout rootLayout, GifImageView loadingGif, RecyclerView itemsList,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.loadingGif = loadingGif;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind. Null clears it,
     * leaving the loading views hidden.
     */
    public abstract void setModel(@Nullable MyListViewModel model);

}
