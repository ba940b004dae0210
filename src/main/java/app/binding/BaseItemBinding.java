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
public abstract class BaseItemBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatCheckBox  checkBox;
    @NonNull
    public final TextView  titleText;
    @NonNull
    public final TextView  subtitleText;
    @NonNull
    public final DownloadButtonProgress downloadButton;


    @NonNull
    public final CardView          cardView;
    @NonNull
    public final ImageView         thumbnail;
    @NonNull
    public final ImageView         lockIcon;
    @NonNull
    public final ImageView         restrictedIcon;
    @NonNull
    public final LinearLayout      contentLayout;
    @NonNull
    public final TextView          ratingText;
    @NonNull
    public final TextView          durationText;
    @NonNull
    public final TextView          genreText;
    @NonNull
    public final ProgressBar       progressBar;
    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView          yearText;
    @NonNull
    public final LinearLayout      footerLayout;
    @NonNull
    public final LinearLayout      metaLayout;
    @NonNull
    public final View              divider;
    @NonNull
    public final View              overlay;

    @NonNull
    public final TextView countText;

    /**
     * Three layout fields share one declaration. extraLayout and extraLayout2 come from the
     * outerLayout and innerLayout arguments.
     */
    @NonNull
    public final LinearLayout rootLayout, extraLayout,extraLayout2;
    @NonNull
    public final TextView detailText, extraText;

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
    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 LinearLayout rootLayout, AppCompatCheckBox checkBox,
                                 TextView titleText, TextView subtitleText, DownloadButtonProgress downloadButton,
                                 TextView sizeText,
                                 CardView cardView, ImageView thumbnail, ImageView lockIcon,
                                 ImageView restrictedIcon, LinearLayout contentLayout, TextView ratingText, 
                                 TextView durationText, TextView genreText, ProgressBar progressBar,
                                 TextView yearText, LinearLayout footerLayout, 
                                 LinearLayout metaLayout, View divider, View overlay, TextView countText, LinearLayout outerLayout, LinearLayout innerLayout, TextView detailText, TextView extraText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadButton = downloadButton;
        this.sizeText = sizeText;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.lockIcon = lockIcon;
        this.restrictedIcon = restrictedIcon;
        this.contentLayout = contentLayout;
        this.ratingText = ratingText;
        this.durationText = durationText;
        this.genreText = genreText;
        this.progressBar = progressBar;
        this.yearText = yearText;
        this.footerLayout = footerLayout;
        this.metaLayout = metaLayout;
        this.divider = divider;
        this.overlay = overlay;
        this.countText = countText;
        // outerLayout goes to extraLayout and innerLayout to extraLayout2. The names differ, so
        // check both ends when reordering.
        this.extraLayout = outerLayout;
        this.extraLayout2 = innerLayout;
        this.detailText = detailText;
        this.extraText = extraText;
    }

    public abstract void setViewModel(@Nullable DownloadItemViewModel vm);


}
