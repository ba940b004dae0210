/*
 * Base of a generated data binding for a downloads item layout: it stores fourteen view references
 * passed in by a subclass constructor and declares the abstract setter for the bound
 * DownloadsViewModel. The subclass finds the views and passes them here. It then reads mViewModel
 * in its binding pass and click callbacks to drive visibility, backgrounds and listeners on these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.DownloadsViewModel;

/**
 * Holds the views of this item, each final and assigned once. A DownloadsViewModel is bound
 * through setViewModel, which a subclass implements.
 */
public abstract class FragmentDownloadBinding extends ViewDataBinding {
    /**
     * Shown only while select-all is unchecked and musicOnly is false, as computed in the
     * subclass's binding pass.
     */
    @NonNull
    public final LinearLayout headerContainer;
    /**
     * Two-way bound: its checked state follows state.isChecked and user changes are written back;
     * a click calls isSelectAll on the model.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox selectCheckBox;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final GifImageView loadingGif;
    /**
     * Found by view id in the subclass, which binds no data or listener to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Also found by id; the subclass never sets its text or a listener.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    /**
     * Null until setViewModel is called, and may be set back to null; the subclass checks it for
     * null before each use.
     */
    @Bindable
    protected DownloadsViewModel mViewModel;

    /**
     * Subclasses pass views in exactly this order. LinearLayout, ImageButton, ImageView and
     * TextView each repeat, so a swap still compiles.
     */
    protected FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerContainer
        , androidx.appcompat.widget.AppCompatCheckBox selectCheckBox
        , ImageButton playButton
        , ImageButton moreButton
        , LinearLayout itemContainer
        , LinearLayout footerContainer
        , GifImageView loadingGif
        , androidx.recyclerview.widget.RecyclerView listView
        , ImageView thumbnailImage
        , ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.selectCheckBox = selectCheckBox;
        this.playButton = playButton;
        this.moreButton = moreButton;
        this.itemContainer = itemContainer;
        this.footerContainer = footerContainer;
        this.loadingGif = loadingGif;
        this.listView = listView;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }
    /**
     * Null is accepted as a view model.
     */
    public abstract void setViewModel(@Nullable DownloadsViewModel viewModel);
}
