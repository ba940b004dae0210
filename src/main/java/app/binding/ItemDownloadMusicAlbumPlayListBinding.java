/*
 * Holds final references to the views of one download row, so a data-binding subclass can set them
 * from a DownloadItemViewModel. The constructor hands bindingComponent, root and localFieldCount
 * to ViewDataBinding, then stores each view argument in its field. The subclass supplies these
 * views by casting slots of its mapped bindings array. It later reads mViewModel when it rebinds
 * or handles a click.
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

import app.viewmodel2.DownloadItemViewModel;

/**
 * Abstract holder of item views for a DownloadItemViewModel. Subclasses pass the views in and
 * implement setViewModel.
 */
public abstract class ItemDownloadMusicAlbumPlayListBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatCheckBox  checkBox;
    @NonNull
    public final TextView  titleText;
    @NonNull
    public final TextView  subtitleText;
    /**
     * The subclass passes the raw progress here, negative values included. It gives the button its
     * click listener only when a new model is set or on a full refresh.
     */
    @NonNull
    public final DownloadButtonProgress downloadButton;


    /**
     * The subclass attaches one fixed listener here, which calls onRetry on the current model. It
     * shows the button only when state is none of 14, 15 and 16, progress is none of -1, -3 and
     * 100, and loading is false.
     */
    @NonNull
    public final CardView          playButton;
    @NonNull
    public final ImageView         favoriteIcon;
    @NonNull
    public final ImageView         leftIcon;
    @NonNull
    public final ImageView         rightIcon;
    @NonNull
    public final LinearLayout      extraInfoView;
    @NonNull
    public final TextView          descriptionTextAlt;
    @NonNull
    public final TextView          sizeTextAlt;
    /**
     * This view receives String.valueOf(title), so a null title shows as the text "null", while
     * titleText receives the null itself.
     */
    @NonNull
    public final TextView          titleAltText;
    @NonNull
    public final ProgressBar       progressBar;
    /**
     * In the subclass, sizeText and sizeTextAlt both show the model's singers text.
     */
    @NonNull
    public final TextView sizeText;

    /**
     * The subclass shows this only at progress -3, while not loading and when state is none of 14,
     * 15 and 16.
     */
    @NonNull
    public final TextView          retryButton;
    /**
     * footerLayout and metaLayout come from views that have an id but no expression, so the
     * subclass never sets them.
     */
    @NonNull
    public final LinearLayout      footerLayout;
    @NonNull
    public final LinearLayout      metaLayout;
    @NonNull
    public final View              placeholderView;
    @NonNull
    public final View              actionButton;

    @NonNull
    public final TextView subtitleTextAlt;

    /**
     * Three layout fields share one declaration. primaryInfoLayout and secondaryInfoLayout come from the
     * outerLayout and innerLayout arguments.
     */
    @NonNull
    public final LinearLayout rootLayout, primaryInfoLayout,secondaryInfoLayout;
    /**
     * The subclass puts the model's subtitle in detailText and its sizeLabel in descriptionText.
     */
    @NonNull
    public final TextView detailText, descriptionText;

    /**
     * Subclasses assign this in setViewModel.
     */
    @Bindable
    protected DownloadItemViewModel mViewModel;

    /**
     * The argument order differs from the field order: rootLayout comes first after
     * localFieldCount. Callers must pass views in this order, since several share a type and a
     * swap would still compile.
     */
    protected ItemDownloadMusicAlbumPlayListBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout rootLayout, AppCompatCheckBox checkBox,
                                 TextView titleText, TextView subtitleText, DownloadButtonProgress downloadButton,
                                 TextView sizeText,
                                 CardView playButton, ImageView favoriteIcon, ImageView leftIcon,
                                 ImageView rightIcon, LinearLayout extraInfoView, TextView descriptionTextAlt, 
                                 TextView sizeTextAlt, TextView titleAltText, ProgressBar progressBar,
                                 TextView retryButton, LinearLayout footerLayout, 
                                 LinearLayout metaLayout, View placeholderView, View actionButton, TextView subtitleTextAlt, LinearLayout outerLayout, LinearLayout innerLayout, TextView detailText, TextView descriptionText) {
        // localFieldCount is the number of observable fields the subclass may register. The
        // subclass passes 12, matching its local ids 0–11.
        super(bindingComponent, root, localFieldCount);
        // rootLayout is not the binding's root view. The subclass passes the view with id buttons
        // here and never sets it.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadButton = downloadButton;
        this.sizeText = sizeText;
        this.playButton = playButton;
        this.favoriteIcon = favoriteIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.extraInfoView = extraInfoView;
        this.descriptionTextAlt = descriptionTextAlt;
        this.sizeTextAlt = sizeTextAlt;
        this.titleAltText = titleAltText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.footerLayout = footerLayout;
        this.metaLayout = metaLayout;
        this.placeholderView = placeholderView;
        this.actionButton = actionButton;
        this.subtitleTextAlt = subtitleTextAlt;
        // outerLayout goes to primaryInfoLayout and innerLayout to secondaryInfoLayout. The names differ, so
        // check both ends when reordering.
        this.primaryInfoLayout = outerLayout;
        this.secondaryInfoLayout = innerLayout;
        this.detailText = detailText;
        this.descriptionText = descriptionText;
    }

    /**
     * The subclass stores the reference and marks a new model, then notifies variable 26 and
     * queues a rebind. A null model clears the row click listener on the next pass.
     */
    public abstract void setViewModel(@Nullable DownloadItemViewModel vm);


}
