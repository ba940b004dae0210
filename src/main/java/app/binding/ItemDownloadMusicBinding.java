/*
 * Holds the views of one download row as public final fields and declares the model slot that a
 * subclass fills. A subclass finds the views, passes them to the constructor in its parameter
 * order, and then binds the model through setModel. The view fields are set once here and cannot
 * be reassigned, so other code can read any view directly after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.DownloadButtonProgress;

import app.viewmodel2.SongDownloadViewModel;

/**
 * Views of a music download row (item_download_music) and its bindable
 * SongDownloadViewModel. ItemDownloadMusicBindingImpl binds them.
 */
public abstract class ItemDownloadMusicBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView artistText;
    @NonNull
    public final DownloadButtonProgress progressButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CardView imageView;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout sizeLayout;
    @NonNull
    public final View spertator;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected SongDownloadViewModel model;

    /**
     * Each view is taken by position, so a caller must pass them in exactly this order. Two views
     * of the same type in swapped places would still compile but bind the wrong view.
     * localFieldCount goes to ViewDataBinding as the number of observed field slots the subclass
     * will register.
     */
    protected ItemDownloadMusicBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout buttons
        , AppCompatCheckBox checkBox
        , TextView artistText
        , DownloadButtonProgress progressButton
        , TextView subtitleText
        , CardView imageView
        , ImageView imageView5
        , ImageView playIcon
        , ImageView moreIcon
        , LinearLayout actionsLayout
        , TextView badgeText
        , ProgressBar progressBar
        , TextView countText
        , LinearLayout sizeLayout
        , View spertator
        , TextView durationText
        , LinearLayout titleLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttons = buttons;
        this.checkBox = checkBox;
        this.artistText = artistText;
        this.progressButton = progressButton;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.imageView5 = imageView5;
        this.playIcon = playIcon;
        this.moreIcon = moreIcon;
        this.actionsLayout = actionsLayout;
        this.badgeText = badgeText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.sizeLayout = sizeLayout;
        this.spertator = spertator;
        this.durationText = durationText;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    /**
     * Null is accepted. ItemDownloadMusicBindingImpl then stores it in model, marks the whole row
     * for refresh and schedules a rebind. Its click handlers ignore clicks while model is null.
     */
    public abstract void setModel(@Nullable SongDownloadViewModel model);
}
