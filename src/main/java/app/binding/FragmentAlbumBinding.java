/*
 * Holds typed references to the album panel's views and the bindable model that the concrete
 * binding reads. The concrete class resolves each view from the inflated tree once and passes it
 * through the constructor. Every view field is final, so one binding instance stays tied to one
 * inflated hierarchy. The model field is what the binding pass and the click callbacks read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.MusicDetailViewModel;

/**
 * List panel bound to app.viewmodel3.MusicDetailViewModel, not to the app.viewmodel class of the
 * same name used by CustomeAudioControlBinding.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
@NonNull
    public final ImageView coverImage;
@NonNull
    public final LinearLayout headerLayout;
@NonNull
    public final ImageView expandIcon;
@NonNull
    public final ImageButton menuButton;
@NonNull
    public final ProgressBar loadingIndicator;
@NonNull
    public final RecyclerView itemsList;
@NonNull
    public final GifImageView loadingGif;
@NonNull
    public final ConstraintLayout contentLayout;
@NonNull
    public final LinearLayout footerLayout;
@NonNull
    public final LinearLayout emptyLayout;
@NonNull
    public final AppCompatTextView emptyText;
    /**
     * Last value passed to setModel. It may be null; the concrete binding then reads empty values
     * and ignores taps.
     */
    @Bindable
    protected MusicDetailViewModel model;

    /**
     * The local field count tells the base class how many observable slots the subclass will
     * register. The view arguments are stored in order into the fields of the same names.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,AppCompatTextView titleText, ImageView coverImage,
            LinearLayout headerLayout, ImageView expandIcon, ImageButton menuButton,
            ProgressBar loadingIndicator, RecyclerView itemsList, GifImageView loadingGif,
            ConstraintLayout contentLayout, LinearLayout footerLayout, LinearLayout emptyLayout,
            AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.expandIcon = expandIcon;
        this.menuButton = menuButton;
        this.loadingIndicator = loadingIndicator;
        this.itemsList = itemsList;
        this.loadingGif = loadingGif;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than updating
     * views directly.
     */
    public abstract void setModel(@Nullable MusicDetailViewModel model);

}
