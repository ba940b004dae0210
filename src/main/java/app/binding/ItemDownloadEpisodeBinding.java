/*
 * Declares the typed view fields of one episode row and the view model they show, and leaves all
 * binding logic to a subclass. The constructor receives each view already cast from the mapped
 * bindings array and stores it in a final field, so every reference is fixed for the binding's
 * life. The implementation's setter stores the view model, marks it dirty and schedules a rebind
 * that fills these views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.EpisodeDownloadViewModel;

import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * Views of a downloaded episode row and its bindable EpisodeDownloadViewModel. ItemDownloadEpisodeBindingImpl
 * binds them.
 */
public abstract class ItemDownloadEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * checkboxGuidLine, layout, layoutItem, seasonName, titleLayout and viewD are located by id
     * only, and the binding never sets a value on them.
     */
    @NonNull
    public final View checkboxGuidLine;

    @NonNull
    public final TextView completedLabel;

    @NonNull
    public final DownloadButtonProgress downloadButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView seasonName;

    @NonNull
    public final ReadMoreThreeDotsTextView descriptionText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final View viewD;

    /**
     * Changes to this field are announced with property id 26, the same id that setVariable
     * accepts. A null value makes the next pass read every observed field as null.
     */
    @Bindable
    protected EpisodeDownloadViewModel viewModel;

    /**
     * _localFieldCount sizes the observable registration slots, and the subclass passes 11. The
     * argument order must match the subclass's casts from the bindings array, or views land in the
     * wrong fields.
     */
    protected ItemDownloadEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox checkBox, View checkboxGuidLine, TextView completedLabel,
            DownloadButtonProgress downloadButton, TextView titleText, ImageView thumbnail,
            ImageView errorIcon, ImageView cancelButton, ImageView overlayImage,
            LinearLayout layout, LinearLayout progressLayout, ConstraintLayout layoutItem,
            TextView detailText, ProgressBar progressBar, TextView statusText, TextView seasonName,
            ReadMoreThreeDotsTextView descriptionText, LinearLayout titleLayout, View viewD) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkboxGuidLine = checkboxGuidLine;
        this.completedLabel = completedLabel;
        this.downloadButton = downloadButton;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.errorIcon = errorIcon;
        this.cancelButton = cancelButton;
        this.overlayImage = overlayImage;
        this.layout = layout;
        this.progressLayout = progressLayout;
        this.layoutItem = layoutItem;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.seasonName = seasonName;
        this.descriptionText = descriptionText;
        this.titleLayout = titleLayout;
        this.viewD = viewD;
    }

    /**
     * Null is accepted. The next pass then registers null in every slot, which drops the listeners
     * on the previous model's fields.
     */
    public abstract void setViewModel(@Nullable EpisodeDownloadViewModel viewModel);
}
