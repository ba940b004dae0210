/*
 * Declares the typed view fields and the bindable model slot that a concrete binding fills in for
 * the album and playlist download screen. The constructor only stores the views it is given, in
 * parameter order, and passes the component, root and registration count on to ViewDataBinding.
 * Which inflated view ends up in each field is decided by the subclass's slot casts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.AlbumDownloadViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * Holds the views of a header layout and the bound AlbumDownloadViewModel. A subclass maps the
 * views and implements setItem.
 */
public abstract class ActivityDownloadMusicAlbumePlayListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView artwork;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout playerLayout;
    @NonNull
    public final RecyclerView trackList;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView shuffleIcon;
    @NonNull
    public final ReadMoreThreeDotsTextView descriptionText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    /**
     * Set through setItem in a subclass and read while bindings run.
     */
    @Bindable
    protected AlbumDownloadViewModel mItem;

    /**
     * localFieldCount sizes ViewDataBinding's table of observable registrations, so every
     * registration id a subclass uses must be below it. The shown subclass passes 4.
     */
    protected ActivityDownloadMusicAlbumePlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView artwork, ConstraintLayout container, ImageButton menuButton,
        ConstraintLayout headerLayout, LinearLayout actionsLayout, LinearLayout infoLayout,
        ConstraintLayout playerLayout, RecyclerView trackList, ImageView coverImage,
        ImageView shuffleIcon, ReadMoreThreeDotsTextView descriptionText, Toolbar toolbar,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artwork = artwork;
        this.container = container;
        this.menuButton = menuButton;
        this.headerLayout = headerLayout;
        this.actionsLayout = actionsLayout;
        this.infoLayout = infoLayout;
        this.playerLayout = playerLayout;
        this.trackList = trackList;
        this.coverImage = coverImage;
        this.shuffleIcon = shuffleIcon;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * The shown subclass stores the model, marks it dirty and requests a rebind. Null is accepted
     * and binds default values such as false and null text.
     */
    public abstract void setItem(@Nullable AlbumDownloadViewModel item);
}
