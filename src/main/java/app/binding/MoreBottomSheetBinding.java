/*
 * Holds the sheet's view references as public final fields, set once by the constructor, plus the
 * bindable view model. Dirty-flag tracking, observable registration and the writes to views are
 * left to a subclass such as MoreBottomSheetBindingImpl, which passes the views in from its bind
 * array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.ClipMenuViewModel;

/**
 * Views of the clip menu bottom sheet (more_bottom_sheet) and its bindable ClipMenuViewModel.
 * MoreBottomSheetBindingImpl binds them; NewDialogModel shows the sheet.
 */
public abstract class MoreBottomSheetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LinearLayout delete;
    @NonNull
    public final View deleteView;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView downloadView;
    @NonNull
    public final TextView videoDownloadView;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageView imgAlbum;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView addToPlaylistText;
    @NonNull
    public final TextView addToMyTenTimeText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView playText;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    protected ClipMenuViewModel viewModel;

    /**
     * Parameters are assigned by position, and most share the TextView type. Reordering them would
     * swap views silently instead of failing a cast.
     */
    protected MoreBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cancelText
        , LinearLayout delete
        , View deleteView
        , TextView description
        , TextView downloadView
        , TextView videoDownloadView
        , LinearLayout header
        , ImageView imgAlbum
        , ImageView ivDelete
        , ProgressBar loading
        , TextView addToPlaylistText
        , TextView addToMyTenTimeText
        , TextView shareText
        , TextView tvDelete
        , TextView playText
        , TextView tvTitle
    ) {
        // localFieldCount is how many observables the subclass may register.
        // MoreBottomSheetBindingImpl passes 8, matching its local ids 0-7.
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.delete = delete;
        this.deleteView = deleteView;
        this.description = description;
        this.downloadView = downloadView;
        this.videoDownloadView = videoDownloadView;
        this.header = header;
        this.imgAlbum = imgAlbum;
        this.ivDelete = ivDelete;
        this.loading = loading;
        this.addToPlaylistText = addToPlaylistText;
        this.addToMyTenTimeText = addToMyTenTimeText;
        this.shareText = shareText;
        this.tvDelete = tvDelete;
        this.playText = playText;
        this.tvTitle = tvTitle;
    }

    /**
     * MoreBottomSheetBindingImpl stores the model, sets dirty bit 256 and requests a rebind. With
     * null, every bound label unboxes to 0 and playText's visibility flag reads as false.
     */
    public abstract void setViewModel(@Nullable ClipMenuViewModel viewModel);
}
