/*
 * Holds typed references to the views of one list row plus a bindable drawer menu item; a concrete
 * subclass supplies setItem, which takes the item and updates these views from it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.DrawerMenuItemViewModel;

public abstract class ListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Bindable
    protected DrawerMenuItemViewModel item;

    /**
     * Each view argument is stored in a final field exactly once; the first three arguments go to
     * ViewDataBinding, where localFieldCount sets how many observable fields it tracks.
     */
    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        , AppCompatImageView leftIcon
        , TextView titleView
        , AppCompatImageView rightIcon
        , View divider
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }

    /**
     * The parameter is marked nullable, so callers may clear the item; how the views then look is
     * left to the implementing subclass.
     */
    public abstract void setItem(@Nullable DrawerMenuItemViewModel item);
}
