/*
 * Declares the view references and the bindable playlist view model slot for the drawer playlist
 * layout. A concrete subclass supplies the views through the constructor and implements
 * setListItemState to store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.PlaylistViewModel;

public abstract class FragmentDrawerPlayListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView itemIcon;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final GifImageView itemGif;
    @NonNull
    public final TextView itemTitle;

    /**
     * Assigned through setListItemState. Null is allowed; FragmentDrawerPlayListBindingImpl then
     * binds default values and ignores clicks.
     */
    @Bindable
    protected PlaylistViewModel listItemState;

    /**
     * integers goes to ViewDataBinding as the count of observable slots the binding tracks;
     * FragmentDrawerPlayListBindingImpl passes 2.
     */
    protected FragmentDrawerPlayListBinding(final Object component, final View owner,
            final int integers, final AppCompatImageView icon, final ImageButton button,
            final RecyclerView list, final GifImageView gif, final TextView text) {
        super(component, owner, integers);
        this.itemIcon = icon;
        this.menuButton = button;
        this.itemList = list;
        this.itemGif = gif;
        this.itemTitle = text;
    }

    public abstract void setListItemState(@Nullable PlaylistViewModel viewModel);
}
