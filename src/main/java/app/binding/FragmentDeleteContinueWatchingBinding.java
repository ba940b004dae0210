/*
 * Holds the views of a layout with a check box, a menu button, two text views, a row layout, a
 * track list, a loading GIF and a constraint layout, each assigned once after the base binding is
 * set up. It also holds the bindable mItem field, which a subclass stores through setItem and
 * binds to these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.RailViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentDeleteContinueWatchingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final RecyclerView trackList;
    @NonNull
    public final GifImageView loaderGif;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @Bindable
    protected RailViewModel mItem;

    /**
     * The subclass casts its bindings array in this exact parameter order. Swapping two parameters
     * of the same type would still compile but would bind the wrong view.
     */
    protected FragmentDeleteContinueWatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, ImageButton menuButton, TextView nameText,
        LinearLayout rowLayout, RecyclerView trackList, GifImageView loaderGif,
        ConstraintLayout rootLayout, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.rowLayout = rowLayout;
        this.trackList = trackList;
        this.loaderGif = loaderGif;
        this.rootLayout = rootLayout;
        this.countText = countText;
    }

    public abstract void setItem(@Nullable RailViewModel Item);
}
