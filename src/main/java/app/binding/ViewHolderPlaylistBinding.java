/*
 * Abstract base for one playlist row binding. It holds five public views that are fixed at
 * construction, plus two bindable variables, playlist and selected. A subclass implements the
 * setters and the binding logic that reads these variables. The constructor stores each view
 * exactly as it is passed and hands the rest to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

/**
 * Base for a playlist row. It holds its views plus the playlist and selected variables; a subclass
 * supplies the setters and binding logic.
 */
public abstract class ViewHolderPlaylistBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Typed as a plain View, so any kind of view can fill this slot.
     */
    @NonNull
    public final View divider;
    // variables
    @Bindable
    protected PlaylistRespModel mPlaylist;
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views arrive already located, so this
     * constructor only stores them.
     */
    protected ViewHolderPlaylistBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView thumbnail
        , LinearLayout container
        , TextView titleView
        , TextView subtitleView
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setPlaylist(@Nullable PlaylistRespModel playlist);

    public abstract void setSelected(@Nullable Boolean selected);
}
