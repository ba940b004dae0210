/*
 * Binds an EpisodeDownloadViewModel to a download episode row and routes thumbnail and cancel
 * clicks back to it. Each of eleven observed ObservableFields owns a dirty bit from 0x1 to 0x400;
 * a new view model sets 0x800 and invalidateAll sets 0x1000. executeBindings snapshots and clears
 * the bits, re-reads the matching fields, re-registers for their changes and updates only the
 * affected views. From the progress value it derives which of the progress bar, completed label,
 * detail text, status text, error icon and cancel button show. Clicks go through two ClickHandler
 * objects made in the constructor, and onClick reads the current view model when a click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.handlers.ClickHandler;
import app.viewmodel2.EpisodeDownloadViewModel;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public class ItemDownloadEpisodeBindingImpl extends ItemDownloadEpisodeBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views have ids in the layout and are found by id into slots 14 to 19;
        // mapBindings fills the rest of the 20-slot array from the layout.
        sViewsWithIds.put(R.id.seasonName, 14);
        sViewsWithIds.put(R.id.layoutItem, 15);
        sViewsWithIds.put(R.id.titleLayout, 16);
        sViewsWithIds.put(R.id.checkbox_guidLine, 17);
        sViewsWithIds.put(R.id.layout, 18);
        sViewsWithIds.put(R.id.viewD, 19);
    }

    /**
     * Slot 0 of the view array, the row's root; only its tag is cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created with source id 1 and attached to thumbnail; onClick case 1 calls onDownloadClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created with source id 2 and attached to cancelButton; onClick case 2 calls cancelDownload.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ItemDownloadEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemDownloadEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewIds) {
        // 11 is the number of observable slots, matching the eleven cases of onFieldChange and the
        // updateRegistration calls 0 to 10. Views are passed to the base constructor by their slot
        // positions.
        super(bindingComponent, root, 11, (AppCompatCheckBox) viewIds[7], (View) viewIds[17], (TextView) viewIds[5], (DownloadButtonProgress) viewIds[12], (TextView) viewIds[4], (ImageView) viewIds[1], (ImageView) viewIds[11], (ImageView) viewIds[13], (ImageView) viewIds[2], (LinearLayout) viewIds[18], (LinearLayout) viewIds[8], (ConstraintLayout) viewIds[15], (TextView) viewIds[6], (ProgressBar) viewIds[10], (TextView) viewIds[9], (TextView) viewIds[14], (ReadMoreThreeDotsTextView) viewIds[3], (LinearLayout) viewIds[16], (View) viewIds[19]);
        this.checkBox.setTag(null);
        this.completedLabel.setTag(null);
        this.downloadButton.setTag(null);
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.errorIcon.setTag(null);
        this.cancelButton.setTag(null);
        this.overlayImage.setTag(null);
        this.progressLayout.setTag(null);
        this.rootLayout = (LinearLayout) viewIds[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Both callbacks are made once and never replaced. executeBindings attaches them only on a
        // full invalidate.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x1000. That bit is in every mask executeBindings checks, so
            // every field is re-read and both click listeners are attached.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((EpisodeDownloadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EpisodeDownloadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every field mask but is not 0x1000. A new view model therefore refreshes
            // all values without re-attaching the fixed click listeners.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress, 1 placeholderRes, 2
        // title, 3 hasIndicator, 4 durationText, 5 totalSizeText, 6 downloadedSizeText, 7 canPlay,
        // 8 isDownloaded, 9 indicatorThumbnail, 10 thumbnail. The handler for case n sets bit 1 <<
        // n.
        switch (localFieldId) {
            case 0:
                return onIndexChanged((ObservableField) object, fieldId);
            case 1:
                return onMaxChanged((ObservableField) object, fieldId);
            case 2:
                return onProgressChanged((ObservableField) object, fieldId);
            case 3:
                return onCheckedChanged((ObservableField) object, fieldId);
            case 4:
                return onLabelChanged((ObservableField) object, fieldId);
            case 5:
                return onTitleChanged((ObservableField) object, fieldId);
            case 6:
                return onDescriptionChanged((ObservableField) object, fieldId);
            case 7:
                return onVisibleChanged((ObservableField) object, fieldId);
            case 8:
                return onLoadingChanged((ObservableField) object, fieldId);
            case 9:
                return onNameChanged((ObservableField) object, fieldId);
            case 10:
                return onSubtitleChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIndexChanged(ObservableField<Integer> observableField, int fieldId) {
        // ObservableField reports a new value with field id 0. Returning true schedules a rebind;
        // other ids are ignored. Every handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxChanged(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so changes made while views update start a
        // fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EpisodeDownloadViewModel viewModel = this.viewModel;
        int progress;
        boolean started;
        boolean complete;
        int progressVisibility;
        int completedVisibility;
        int errorVisibility;
        int iconRes;
        String title;
        Boolean overlayVisible;
        String description;
        String status;
        String detail;
        DownloadButtonProgress.ButtonClickListener downloadButtonCallback;
        boolean checked;
        Boolean downloadedValue;
        boolean notDownloaded;
        String overlayImageUrl;
        String imageUrl;
        boolean cancelVisible = true;
        // 0x1fff covers all thirteen flags. With none set, the else branch leaves every value at
        // its default, and every view write below is skipped because its mask is a subset.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // 0x1801 means progress changed, a new view model was set, or everything was
            // invalidated.
            long progressFieldDirty = dirtyFlags & 0x1801L;
            if (progressFieldDirty != 0L) {
                ObservableField<Integer> downloadProgress;
                if (viewModel != null) {
                    downloadProgress = viewModel.progress;
                } else {
                    downloadProgress = null;
                }
                updateRegistration(0, downloadProgress);
                // A missing view model or a null progress unboxes to 0. Example: progress 40 gives
                // started true, complete false and failed false.
                progress = ViewDataBinding.safeUnbox(downloadProgress != null ? downloadProgress.get() : null);
                started = progress != -1;
                complete = progress == 100;
                boolean failed = progress == -3;
                // Bits from 0x2000 upward are branch markers kept only in the local copy. Of
                // these, 0x40000 (started), 0x80000 (not complete) and 0x1000000 (in progress) are
                // read further down.
                if (progressFieldDirty != 0L) {
                    if (started) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1801L) != 0L) {
                    if (complete) {
                        dirtyFlags |= 0x4000L | 0x100000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x80000L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1801L) != 0L) {
                    dirtyFlags |= failed ? 0x10000L : 0x8000L;
                }
                // The visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. At 100
                // the progress bar and its layout are gone while the completed label and detail
                // text show; at -3 errorIcon shows.
                progressVisibility = complete ? 8 : 0;
                completedVisibility = complete ? 0 : 4;
                errorVisibility = failed ? 0 : 8;
            } else {
                // These defaults never reach a view, since every progress-driven write below is
                // guarded by the same 0x1801 test.
                progressVisibility = 0;
                started = false;
                progress = 0;
                complete = false;
                errorVisibility = 0;
                completedVisibility = 0;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<Integer> iconResField;
                if (viewModel != null) {
                    iconResField = viewModel.placeholderRes;
                } else {
                    iconResField = null;
                }
                updateRegistration(1, iconResField);
                // safeUnbox turns a null placeholder value into 0 before it is passed to
                // setImageResource.
                iconRes = ViewDataBinding.safeUnbox(iconResField != null ? iconResField.get() : null);
            } else {
                iconRes = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                ObservableField<Boolean> overlayVisibleField;
                if (viewModel != null) {
                    overlayVisibleField = viewModel.hasIndicator;
                } else {
                    overlayVisibleField = null;
                }
                updateRegistration(3, overlayVisibleField);
                if (overlayVisibleField != null) {
                    overlayVisible = overlayVisibleField.get();
                } else {
                    overlayVisible = null;
                }
            } else {
                overlayVisible = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableField<String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.durationText;
                } else {
                    descriptionField = null;
                }
                updateRegistration(4, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<String> statusField;
                if (viewModel != null) {
                    statusField = viewModel.totalSizeText;
                } else {
                    statusField = null;
                }
                updateRegistration(5, statusField);
                if (statusField != null) {
                    status = statusField.get();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                ObservableField<String> detailField;
                if (viewModel != null) {
                    detailField = viewModel.downloadedSizeText;
                } else {
                    detailField = null;
                }
                updateRegistration(6, detailField);
                if (detailField != null) {
                    detail = detailField.get();
                } else {
                    detail = null;
                }
            } else {
                detail = null;
            }
            // The download button callback is a plain view model field, not an observed one, so it
            // refreshes only when the view model is replaced or everything is invalidated.
            downloadButtonCallback = (dirtyFlags & 0x1800L) != 0L && viewModel != null ? viewModel.buttonListener : null;
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableField<Boolean> checkedField;
                if (viewModel != null) {
                    checkedField = viewModel.canPlay;
                } else {
                    checkedField = null;
                }
                updateRegistration(7, checkedField);
                checked = ViewDataBinding.safeUnbox(checkedField != null ? checkedField.get() : null);
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableField<Boolean> downloadedField;
                if (viewModel != null) {
                    downloadedField = viewModel.isDownloaded;
                } else {
                    downloadedField = null;
                }
                updateRegistration(8, downloadedField);
                if (downloadedField != null) {
                    downloadedValue = downloadedField.get();
                } else {
                    downloadedValue = null;
                }
                boolean isDownloaded = ViewDataBinding.safeUnbox(downloadedValue);
                // notDownloaded is the negation of isDownloaded with null counted as false, so a
                // missing value leaves downloadButton and cancelButton enabled.
                notDownloaded = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDownloaded));
            } else {
                downloadedValue = null;
                notDownloaded = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableField<String> overlayImageUrlField;
                if (viewModel != null) {
                    overlayImageUrlField = viewModel.indicatorThumbnail;
                } else {
                    overlayImageUrlField = null;
                }
                updateRegistration(9, overlayImageUrlField);
                if (overlayImageUrlField != null) {
                    overlayImageUrl = overlayImageUrlField.get();
                } else {
                    overlayImageUrl = null;
                }
            } else {
                overlayImageUrl = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableField<String> imageUrlField;
                if (viewModel != null) {
                    imageUrlField = viewModel.thumbnail;
                } else {
                    imageUrlField = null;
                }
                updateRegistration(10, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
        } else {
            downloadedValue = null;
            title = null;
            overlayVisible = null;
            detail = null;
            downloadButtonCallback = null;
            description = null;
            status = null;
            imageUrl = null;
            overlayImageUrl = null;
            checked = false;
            notDownloaded = false;
            progressVisibility = 0;
            iconRes = 0;
            started = false;
            progress = 0;
            errorVisibility = 0;
            completedVisibility = 0;
            complete = false;
        }
        // Download is running: progress started and not in the error state
        boolean inProgress = (dirtyFlags & 0x40000L) != 0L && progress != -3;
        // 0x80000 was set only when progress is not complete, so only then can pendingVisibility
        // become 4. Example: -1 or -3 gives 4 (INVISIBLE), 40 gives 0.
        long nonNegativeDirty = dirtyFlags & 0x80000L;
        int pendingVisibility;
        if (nonNegativeDirty != 0L) {
            boolean nonNegative = progress >= 0;
            if (nonNegativeDirty != 0L) {
                dirtyFlags |= nonNegative ? 0x400000L : 0x200000L;
            }
            if (!nonNegative) {
                pendingVisibility = 4;
            } else {
                pendingVisibility = 0;
            }
        } else {
            pendingVisibility = 0;
        }
        // Equals the earlier progressFieldDirty, because the marker bits added since then all lie
        // outside 0x1801.
        long progressDirty = dirtyFlags & 0x1801L;
        int statusVisibility;
        if (progressDirty != 0L) {
            // Traces: 40 is in progress with status visible; 100 hides status as complete; -1 is
            // not started, so not in progress; -3 was already excluded from inProgress by the
            // failed check.
            if (!started) {
                inProgress = false;
            }
            statusVisibility = complete ? 4 : pendingVisibility;
            if (progressDirty != 0L) {
                if (inProgress) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            statusVisibility = 0;
            inProgress = false;
        }
        // cancelButton shows only when progress is dirty, the download is in progress and progress
        // is not 100. Example: 40 shows it, while 100, -1 and -3 hide it. A null view model
        // unboxes to 0, which counts as started and in progress, so the cancel button shows in
        // that case.
        if ((dirtyFlags & 0x1000000L) == 0L || progress == 100) {
            cancelVisible = false;
        }
        if (progressDirty == 0L || !inProgress) {
            cancelVisible = false;
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // canPlay sets only the checked state; the checkbox's visibility follows isDownloaded
            // in the next block.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.checkBox, downloadedValue);
            // Both buttons are disabled once the item is downloaded; setVisibleOrGone receives the
            // raw Boolean, including null.
            this.downloadButton.setEnabled(notDownloaded);
            this.cancelButton.setEnabled(notDownloaded);
        }
        // The same progress value also reaches downloadButton through setDownloadProgress and
        // progressBar directly. completedVisibility drives both completedLabel and detailText.
        if (progressDirty != 0L) {
            this.completedLabel.setVisibility(completedVisibility);
            BindingAdapters.setDownloadProgress(this.downloadButton, progress);
            this.errorIcon.setVisibility(errorVisibility);
            BindingAdapters.setVisibleOrGone(this.cancelButton, cancelVisible);
            this.progressLayout.setVisibility(progressVisibility);
            this.detailText.setVisibility(completedVisibility);
            this.progressBar.setProgress(progress);
            this.progressBar.setVisibility(progressVisibility);
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            BindingAdapters.setDownloadButtonCallback(this.downloadButton, downloadButtonCallback);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Only a full invalidate (0x1000) attaches the listeners. They need no refresh when the
        // view model changes, because onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.thumbnail.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // When both are dirty in one pass, thumbnail gets the placeholder resource first and
            // then the image loaded from the thumbnail URL.
            BindingAdapters.setImageResource(this.thumbnail, iconRes);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            BindingAdapters.loadImage(this.thumbnail, imageUrl, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.overlayImage, overlayVisible);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // overlayImage's visibility follows hasIndicator, and its picture comes from
            // indicatorThumbnail.
            BindingAdapters.loadImage(this.overlayImage, overlayImageUrl, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case calls the view model only when one is set. A click with no view model, or from
        // an unknown source id, does nothing.
        boolean isBtnDownloadClicked = false;
        switch (sourceId) {
            case 1:
                boolean viewNotNull = this.viewModel != null;
                if (viewNotNull) {
                    isBtnDownloadClicked = true;
                }
                if (isBtnDownloadClicked) {
                    this.viewModel.onDownloadClick();
                    return;
                }
                return;
            case 2:
                boolean viewNotNull2 = this.viewModel != null;
                if (viewNotNull2) {
                    isBtnDownloadClicked = true;
                }
                if (isBtnDownloadClicked) {
                    this.viewModel.cancelDownload();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
