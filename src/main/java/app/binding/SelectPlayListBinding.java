/*
 * Holds the views of a playlist-picking layout and the PlaylistDialogViewModel slot they show; a
 * subclass passes the view references up through the constructor and implements setItem, after
 * which its bind pass copies model state into these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.PlaylistDialogViewModel;

public abstract class SelectPlayListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    /**
     * Read by the subclass on each bind pass; null until setItem is called, in which case the
     * views are bound from null or false values.
     */
    @Bindable
    protected PlaylistDialogViewModel item;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final GifImageView gifView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;

    protected SelectPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout headerLayout, GifImageView gifView, RecyclerView recyclerView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.headerLayout = headerLayout;
        this.gifView = gifView;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    /**
     * Null is allowed and clears what the bound views show.
     */
    public abstract void setItem(@Nullable PlaylistDialogViewModel item);
}
