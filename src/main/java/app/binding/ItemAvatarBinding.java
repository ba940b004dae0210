/*
 * Declares the views of an avatar item (a card, a container, a cover image, an icon and a progress
 * bar) and the view model they are bound to, leaving setViewModel to the implementation class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.AvatarItemViewModel;

public abstract class ItemAvatarBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView ivIcon;
    /**
     * executeBindings in the implementation reads the observable image URL, placeholder id and
     * selection fields from this.
     */
    @Bindable
    protected AvatarItemViewModel mViewModel;

    @NonNull
    public final ProgressBar progressBar;
    /**
     * The parameter order differs from the field order, with container after ivIcon, so callers
     * must follow this signature.
     */
    protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView coverImage
        , ImageView ivIcon
        , FrameLayout container
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.cardView = cardView;
            this.container = container;
            this.coverImage = coverImage;
            this.ivIcon = ivIcon;
            this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable AvatarItemViewModel viewModel);
}
