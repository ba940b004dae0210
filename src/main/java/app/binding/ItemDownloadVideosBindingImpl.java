/*
 * Binds one download row's views to a VideoDownloadItemViewModel, tracking what needs refreshing
 * in a long bit set of dirty flags. Field-change callbacks (onFieldChange and its mark methods),
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings then takes and
 * clears the flags under the lock, re-reads only the fields whose bits are set, re-registers those
 * fields for change notification, derives visibility and enabled states from isSeries, paused,
 * uiProgress and other fields, and writes the results to the views. Clicks on the root, thumbnail
 * and delete button reach _internalCallbackOnClick, which forwards them to the current view model.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.handlers.ClickHandler;
import app.viewmodel2.VideoDownloadItemViewModel;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

/**
 * This binds one download list item to a VideoDownloadItemViewModel. Observable fields use slots 0-14,
 * and view clicks arrive through ClickHandler ids 1-3.
 */
public class ItemDownloadVideosBindingImpl extends ItemDownloadVideosBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have ids but no bound expressions, placing them at binding-array slots
     * 17 to 20; the private constructor reads them back from exactly those slots, so changing a
     * slot number here means changing the matching cast there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutItem, 17);
        sViewsWithIds.put(com.hbb20.R.id.info, 18);
        sViewsWithIds.put(R.id.linearLayout9, 19);
        sViewsWithIds.put(R.id.viewD, 20);
    }

    /**
     * Slot 16 has no field in the base class; its only binding is the visibility computed as
     * overlayVisibility.
     */
    @NonNull
    private final ImageView mboundView16;
    /**
     * Created once in the constructor and attached to views only on a full rebind (bit 16), which
     * is enough because each click reads mViewModel at the moment it happens.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemDownloadVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 21 views from root into an array indexed by slot, 0 to 20, which
        // the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemDownloadVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks slots into the base constructor's parameter order, for example slot 0 as the
        // root ConstraintLayout, slot 5 as the check box and slots 17 to 20 as the id-only views;
        // 15 is the number of field slots that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 15,
                (AppCompatCheckBox) bindings[5],
                (TextView) bindings[8],
                (DownloadButtonProgress) bindings[14],
                (TextView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[13],
                (ImageView) bindings[3],
                (LinearLayout) bindings[18],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[15],
                (ImageView) bindings[2],
                (LinearLayout) bindings[10],
                (ConstraintLayout) bindings[17],
                (LinearLayout) bindings[19],
                (TextView) bindings[9],
                (ProgressBar) bindings[12],
                (TextView) bindings[11],
                (ReadMoreThreeDotsTextView) bindings[4],
                (TextView) bindings[6],
                (View) bindings[20]);
        // Clears the binding tags left on the views once mapBindings has located them.
        this.checkBox.setTag(null);
        this.totalSizeLabel.setTag(null);
        this.downloadButton.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnail.setTag(null);
        this.errorIcon.setTag(null);
        this.detailIcon.setTag(null);
        this.itemRoot.setTag(null);
        this.deleteButton.setTag(null);
        this.labelImage.setTag(null);
        this.progressLayout.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.totalSizeText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.episodeText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The id given to each ClickHandler is what _internalCallbackOnClick switches on: 2 goes
        // to the thumbnail, 3 to the delete button and 1 to the root, and ids 1 and 2 both end in
        // onPlayClick.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets only bit 16, so the first executeBindings reads every field and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping other pending bits is harmless because every
            // per-field mask in executeBindings includes 0x10000 (for example 0x18001), so a full
            // rebind re-reads everything.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // casts to the type registered in that slot and sets bit 1 << slot, so slot 9 (uiProgress)
        // sets 0x200. Returning true lets ViewDataBinding schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return markIntegerField1((ObservableField<Integer>) object, fieldId);
            case 1:
                return markStringField2((ObservableField<String>) object, fieldId);
            case 2:
                return markStringField4((ObservableField<String>) object, fieldId);
            case 3:
                return markBooleanField8((ObservableField<Boolean>) object, fieldId);
            case 4:
                return markStringField16((ObservableField<String>) object, fieldId);
            case 5:
                return markBooleanField32((ObservableField<Boolean>) object, fieldId);
            case 6:
                return markStringField64((ObservableField<String>) object, fieldId);
            case 7:
                return markStringField128((ObservableField<String>) object, fieldId);
            case 8:
                // Slot 8 holds processing, an ObservableBoolean rather than an ObservableField, so
                // this cast differs from the others and must match what executeBindings registers.
                return markBooleanField256((ObservableBoolean) object, fieldId);
            case 9:
                return markIntegerField512((ObservableField<Integer>) object, fieldId);
            case 10:
                return markBooleanField1024((ObservableField<Boolean>) object, fieldId);
            case 11:
                return markStringField2048((ObservableField<String>) object, fieldId);
            case 12:
                return markBooleanField4096((ObservableField<Boolean>) object, fieldId);
            case 13:
                return markBooleanField8192((ObservableField<Boolean>) object, fieldId);
            case 14:
                return markStringField16384((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every mark method follows this shape, with only the bit and parameter type differing; the
     * lock keeps the OR from racing with executeBindings, which reads and zeroes the flags under
     * the same monitor.
     */
    private boolean markIntegerField1(ObservableField<Integer> ObservableField, int fieldId) {
        // Field id 0 stands for a change to the whole observable, which is what
        // ObservableField.set reports; any other property id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField2(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField4(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField8(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField16(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField32(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField64(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField128(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField256(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean markIntegerField512(ObservableField<Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField1024(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField2048(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField4096(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean markBooleanField8192(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean markStringField16384(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 26 is accepted; other ids return false so the caller knows this layout
        // has no such variable, and a non-VideoDownloadItemViewModel passed for id 26 fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((VideoDownloadItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoDownloadItemViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 15 is part of every per-field mask, so replacing the model makes the next pass
        // re-read all fields and move each registration onto the new model's observables; it is
        // not in the listener mask 0x10000, so listeners are not reattached.
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and zeroes the flags in one locked step, so a change that arrives
        // during this pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so a concurrent setViewModel cannot mix two models within one pass.
        VideoDownloadItemViewModel viewModel = mViewModel;
        String viewModelImageUrlGet = null;
        ObservableField<String> viewModelFormattedTotalSize = null;
        DownloadButtonProgress.ButtonClickListener viewModelProgStateGet;
        boolean viewModelCheckedGet;
        Integer viewModelUiProgressGet;
        boolean isSeries;
        String viewModelEpisodeNameGet;
        String viewModelSubtitleGet;
        Boolean viewModelIsSeriesGet;
        boolean showDownloadButton;
        boolean notPaused;
        boolean viewModelProcessingGet;
        int viewModelIconResGet;
        boolean notSeries;
        String viewModelDescriptionGet;
        int statusTextColor;
        ObservableField<Integer> viewModelUiProgress;
        String viewModelStatusTextGet;
        ObservableField<Boolean> viewModelPaused;
        Boolean viewModelPausedGet;
        int uiProgress;
        String viewModelFormattedTotalSizeGet;
        String viewModelLabelImageUrlGet;
        Boolean viewModelLabelledGet;

        // bits 0-14 follow the observable fields, bit 15 the view model, bit 16 a full rebind;
        // the higher bits record which derived values still have to be computed
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // 0x18001 is bit 0 (iconRes) plus bits 15 and 16, so iconRes is re-read when it
            // changed, when the model was replaced, or on a full rebind; updateRegistration moves
            // slot 0's listener to the current observable and drops it when there is none.
            if ((dirtyFlags & 0x18001L) != 0L) {
                ObservableField<Integer> viewModelIconRes = viewModel != null ? viewModel.iconRes : null;
                updateRegistration(0, viewModelIconRes);
                // safeUnbox turns a missing model or an unset value into resource 0.
                viewModelIconResGet = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : null);
            } else {
                // A default in any else branch never reaches a view, because the same mask guards
                // the matching setter further down (here 0x18001 at setSrcCompat).
                viewModelIconResGet = 0;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField<String> viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(1, viewModelSubtitle);
                viewModelSubtitleGet = viewModelSubtitle != null ? viewModelSubtitle.get() : null;
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                ObservableField<String> viewModelEpisodeName = viewModel != null ? viewModel.episodeName : null;
                updateRegistration(2, viewModelEpisodeName);
                viewModelEpisodeNameGet = viewModelEpisodeName != null ? viewModelEpisodeName.get() : null;
            } else {
                viewModelEpisodeNameGet = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                ObservableField<Boolean> viewModelLabelled = viewModel != null ? viewModel.labelled : null;
                updateRegistration(3, viewModelLabelled);
                viewModelLabelledGet = viewModelLabelled != null ? viewModelLabelled.get() : null;
            } else {
                viewModelLabelledGet = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                ObservableField<String> viewModelDescription = viewModel != null ? viewModel.description : null;
                updateRegistration(4, viewModelDescription);
                viewModelDescriptionGet = viewModelDescription != null ? viewModelDescription.get() : null;
            } else {
                viewModelDescriptionGet = null;
            }
            // read viewModel.progState
            viewModelProgStateGet = (dirtyFlags & 0x18000L) != 0L && viewModel != null ? viewModel.progState : null;
            if ((dirtyFlags & 0x18020L) != 0L) {
                ObservableField<Boolean> viewModelChecked = viewModel != null ? viewModel.checked : null;
                updateRegistration(5, viewModelChecked);
                viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            } else {
                viewModelCheckedGet = false;
            }
            if ((dirtyFlags & 0x18040L) != 0L) {
                ObservableField<String> viewModelLabelImageUrl = viewModel != null ? viewModel.labelImageUrl : null;
                updateRegistration(6, viewModelLabelImageUrl);
                viewModelLabelImageUrlGet = viewModelLabelImageUrl != null ? viewModelLabelImageUrl.get() : null;
            } else {
                viewModelLabelImageUrlGet = null;
            }
            // Keeps the observable itself, not just its value, because the size-empty step below
            // reuses it.
            if ((dirtyFlags & 0x18080L) != 0L) {
                // read viewModel.formattedTotalSize
                viewModelFormattedTotalSize = viewModel != null ? viewModel.formattedTotalSize : null;
                updateRegistration(7, viewModelFormattedTotalSize);
                viewModelFormattedTotalSizeGet = viewModelFormattedTotalSize != null ? viewModelFormattedTotalSize.get() : null;
            } else {
                viewModelFormattedTotalSize = null;
                viewModelFormattedTotalSizeGet = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                // read viewModel.processing
                ObservableBoolean viewModelProcessing = viewModel != null ? viewModel.processing : null;
                updateRegistration(8, viewModelProcessing);
                viewModelProcessingGet = viewModelProcessing != null ? viewModelProcessing.get() : false;
            } else {
                viewModelProcessingGet = false;
            }
            // The observable is kept for reuse by the progress step below; uiProgress falls back
            // to 0 when there is no value.
            if ((dirtyFlags & 0x18200L) != 0L) {
                // read viewModel.uiProgress
                viewModelUiProgress = viewModel != null ? viewModel.uiProgress : null;
                updateRegistration(9, viewModelUiProgress);
                viewModelUiProgressGet = viewModelUiProgress != null ? viewModelUiProgress.get() : null;
                uiProgress = ViewDataBinding.safeUnbox(viewModelUiProgressGet);
            } else {
                viewModelUiProgressGet = null;
                viewModelUiProgress = null;
                uiProgress = 0;
            }
            // 0x1a680 adds the bits for formattedTotalSize, uiProgress and paused to isSeries's
            // own bit, because the values derived from isSeries combine it with those fields, so
            // isSeries is re-read whenever any of them changes.
            if ((dirtyFlags & 0x1a680L) != 0L) {
                // read viewModel.isSeries
                ObservableField<Boolean> viewModelIsSeries = viewModel != null ? viewModel.isSeries : null;
                updateRegistration(10, viewModelIsSeries);
                viewModelIsSeriesGet = viewModelIsSeries != null ? viewModelIsSeries.get() : null;
                isSeries = ViewDataBinding.safeUnbox(viewModelIsSeriesGet);
                // Chooses which size rule applies: a series sets bit 40 (size hidden when empty)
                // and any other row sets bit 39 (size hidden until complete). These are the bits
                // that sizeVisibility later reads.
                if ((dirtyFlags & 0x18680L) != 0L) {
                    dirtyFlags |= isSeries ? 0x10000000000L : 0x8000000000L;
                }
                // For a series, bit 44 selects the paused-overlay computation; otherwise
                // overlayVisibility resolves to GONE without it.
                if ((dirtyFlags & 0x1a400L) != 0L) {
                    dirtyFlags |= isSeries ? 0x100000000000L : 0x80000000000L;
                }
                // For a row that is not a series, bits 24, 36, 42 and 46 request the status-text,
                // error-icon, delete-button and progress-bar values computed in the second stage,
                // all of which depend on uiProgress.
                long seriesFlags = dirtyFlags & 0x18600L;
                if (seriesFlags != 0L) {
                    notSeries = !isSeries;
                    if (seriesFlags != 0L) {
                        if (notSeries) {
                            dirtyFlags = dirtyFlags | 0x1000000L | 0x1000000000L | 0x40000000000L | 0x400000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x800000L | 0x800000000L | 0x20000000000L | 0x200000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x18400L) != 0L) {
                        dirtyFlags |= notSeries ? 0x4000000L : 0x2000000L;
                    }
                    // The download button is shown only for rows that are not a series.
                    showDownloadButton = (dirtyFlags & 0x18400L) != 0L ? notSeries : false;
                } else {
                    showDownloadButton = false;
                    notSeries = false;
                }
            } else {
                viewModelIsSeriesGet = null;
                isSeries = false;
                showDownloadButton = false;
                notSeries = false;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                ObservableField<String> viewModelStatusText = viewModel != null ? viewModel.statusText : null;
                updateRegistration(11, viewModelStatusText);
                viewModelStatusTextGet = viewModelStatusText != null ? viewModelStatusText.get() : null;
            } else {
                viewModelStatusTextGet = null;
            }
            // 0x19000 is statusInactive's bit 12 plus bits 15 and 16; the colour is resolved
            // through the statusText view, giving lightTextGray when inactive and colorAccent
            // otherwise.
            long statusColorFlags = dirtyFlags & 0x19000L;
            if (statusColorFlags != 0L) {
                ObservableField<Boolean> viewModelStatusInactive = viewModel != null ? viewModel.statusInactive : null;
                updateRegistration(12, viewModelStatusInactive);
                boolean statusInactive = ViewDataBinding.safeUnbox(viewModelStatusInactive != null ? viewModelStatusInactive.get() : null);
                if (statusColorFlags != 0L) {
                    dirtyFlags |= statusInactive ? 0x10000000L : 0x8000000L;
                }
                // read statusInactive ? @color/lightTextGray : @color/colorAccent
                statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, statusInactive ? R.color.lightTextGray : R.color.colorAccent);
            } else {
                statusTextColor = 0;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                // read viewModel.paused
                viewModelPaused = viewModel != null ? viewModel.paused : null;
                updateRegistration(13, viewModelPaused);
                viewModelPausedGet = viewModelPaused != null ? viewModelPaused.get() : null;
                // notPaused enables the download and delete buttons; a null paused value unboxes
                // to false, so the buttons end up enabled.
                boolean notPausedValue = !ViewDataBinding.safeUnbox(viewModelPausedGet);
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    dirtyFlags |= notPausedValue ? 0x400000000L : 0x200000000L;
                }
                notPaused = ViewDataBinding.safeUnbox(notPausedValue);
            } else {
                viewModelPaused = null;
                viewModelPausedGet = null;
                notPaused = false;
            }
            // When the model or the observable is null, the image URL stays null from its
            // declaration.
            if ((dirtyFlags & 0x1c000L) != 0L) {
                ObservableField<String> viewModelImageUrl = viewModel != null ? viewModel.imageUrl : null;
                updateRegistration(14, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
        } else {
            // No field, model or full-rebind bit is set, so every value gets a default, and the
            // second stage finds none of its derived bits set either.
            viewModelStatusTextGet = null;
            viewModelDescriptionGet = null;
            viewModelIsSeriesGet = null;
            viewModelSubtitleGet = null;
            viewModelProgStateGet = null;
            viewModelLabelledGet = null;
            viewModelLabelImageUrlGet = null;
            viewModelPaused = null;
            viewModelPausedGet = null;
            viewModelUiProgressGet = null;
            viewModelUiProgress = null;
            viewModelFormattedTotalSizeGet = null;
            viewModelImageUrlGet = null;
            viewModelEpisodeNameGet = null;
            viewModelProcessingGet = false;
            statusTextColor = 0;
            viewModelIconResGet = 0;
            viewModelCheckedGet = false;
            notPaused = false;
            uiProgress = 0;
            showDownloadButton = false;
            isSeries = false;
            notSeries = false;
        }

        boolean progressKnown;
        boolean showDeleteButton;
        int pausedOverlayVisibility;
        int completeProgressVisibility;
        boolean showErrorIcon;
        int sizeEmptyVisibility;
        int sizeIncompleteVisibility;
        boolean progressComplete;
        // 0x559001000000 covers bits 24, 36, 39, 40, 42, 44 and 46, so this stage runs only when
        // the first stage requested a derived value.
        if ((dirtyFlags & 0x559001000000L) != 0L) {
            long sizeFlags = dirtyFlags & 0x10000000000L;
            if (sizeFlags != 0L) {
                if (viewModel != null) {
                    // Re-reads formattedTotalSize because this stage can run when only isSeries
                    // changed, and then the first stage skipped bit 7 and left the value null.
                    viewModelFormattedTotalSize = viewModel.formattedTotalSize;
                }
                updateRegistration(7, viewModelFormattedTotalSize);
                if (viewModelFormattedTotalSize != null) {
                    viewModelFormattedTotalSizeGet = viewModelFormattedTotalSize.get();
                }
                // For example, a series row with an empty size string gets GONE for both size
                // views, while a null string counts as not empty and stays VISIBLE.
                boolean sizeEmpty = viewModelFormattedTotalSizeGet != null ? viewModelFormattedTotalSizeGet.isEmpty() : false;
                if (sizeFlags != 0L) {
                    dirtyFlags |= sizeEmpty ? 0x40000000L : 0x20000000L;
                }
                sizeEmptyVisibility = sizeEmpty ? View.GONE : View.VISIBLE;
            } else {
                sizeEmptyVisibility = View.VISIBLE;
            }
            // 0x449001000000 is every derived bit that needs uiProgress (24, 36, 39, 42, 46);
            // uiProgress is re-read for the same reason as the size above.
            if ((dirtyFlags & 0x449001000000L) != 0L) {
                if (viewModel != null) {
                    viewModelUiProgress = viewModel.uiProgress;
                }
                updateRegistration(9, viewModelUiProgress);
                uiProgress = ViewDataBinding.safeUnbox(viewModelUiProgress != null ? viewModelUiProgress.get() : viewModelUiProgressGet);
                long knownFlags = dirtyFlags & 0x40000000000L;
                if (knownFlags != 0L) {
                    // read uiProgress != -1
                    progressKnown = uiProgress != -1;
                    if (knownFlags != 0L) {
                        dirtyFlags |= progressKnown ? 0x100000L : 0x80000L;
                    }
                } else {
                    progressKnown = false;
                }
                if ((dirtyFlags & 0x408001000000L) != 0L) {
                    // read uiProgress == 100
                    progressComplete = uiProgress == 100;
                    if ((dirtyFlags & 0x400000000000L) != 0L) {
                        dirtyFlags |= progressComplete ? 0x40000L : 0x20000L;
                    }
                    if ((dirtyFlags & 0x1000000L) != 0L) {
                        dirtyFlags |= progressComplete ? 0x100000000L : 0x80000000L;
                    }
                    if ((dirtyFlags & 0x8000000000L) != 0L) {
                        dirtyFlags |= progressComplete ? 0x1000000000000L : 0x800000000000L;
                    }
                    completeProgressVisibility = (dirtyFlags & 0x400000000000L) != 0L && progressComplete ? View.GONE : View.VISIBLE;
                    sizeIncompleteVisibility = (dirtyFlags & 0x8000000000L) != 0L && !progressComplete ? View.INVISIBLE : View.VISIBLE;
                } else {
                    progressComplete = false;
                    sizeIncompleteVisibility = View.VISIBLE;
                    completeProgressVisibility = View.VISIBLE;
                }
                // read uiProgress == -3
                showErrorIcon = (dirtyFlags & 0x1000000000L) != 0L ? uiProgress == -3 : false;
            } else {
                showErrorIcon = false;
                progressKnown = false;
                progressComplete = false;
                sizeIncompleteVisibility = View.VISIBLE;
                completeProgressVisibility = View.VISIBLE;
            }
            // Bit 44 is set only for a series, where the overlay image is VISIBLE while not paused
            // and GONE while paused.
            long pausedFlags = dirtyFlags & 0x100000000000L;
            if (pausedFlags != 0L) {
                if (viewModel != null) {
                    viewModelPaused = viewModel.paused;
                }
                updateRegistration(13, viewModelPaused);
                if (viewModelPaused != null) {
                    viewModelPausedGet = viewModelPaused.get();
                }
                boolean paused = ViewDataBinding.safeUnbox(viewModelPausedGet);
                // The delete button starts as shown, and the checks after the progress steps turn
                // it off.
                showDeleteButton = true;
                boolean notPausedValue = !paused;
                if (pausedFlags != 0L) {
                    dirtyFlags |= notPausedValue ? 0x400000000L : 0x200000000L;
                }
                pausedOverlayVisibility = notPausedValue ? View.VISIBLE : View.GONE;
            } else {
                showDeleteButton = true;
                pausedOverlayVisibility = View.VISIBLE;
            }
        } else {
            showDeleteButton = true;
            progressKnown = false;
            progressComplete = false;
            pausedOverlayVisibility = View.VISIBLE;
            showErrorIcon = false;
            sizeIncompleteVisibility = View.VISIBLE;
            completeProgressVisibility = View.VISIBLE;
            sizeEmptyVisibility = View.VISIBLE;
        }

        int progressVisibility;
        // A series hides the progress layout, progress bar and error icon outright; any other row
        // uses completeProgressVisibility, and its error icon shows only when uiProgress is -3.
        if ((dirtyFlags & 0x18600L) != 0L) {
            if (!notSeries) {
                showErrorIcon = false;
            }
            progressVisibility = !notSeries ? View.GONE : completeProgressVisibility;
        } else {
            progressVisibility = View.VISIBLE;
            showErrorIcon = false;
        }
        int sizeVisibility;
        if ((dirtyFlags & 0x18680L) != 0L) {
            // Picks the size rule chosen by bits 39 and 40 above: empty-size hiding for a series
            // and incomplete-progress hiding for any other row.
            sizeVisibility = isSeries ? sizeEmptyVisibility : sizeIncompleteVisibility;
        } else {
            sizeVisibility = View.VISIBLE;
        }
        // The overlay image is GONE for a row that is not a series and otherwise follows the
        // paused state.
        int overlayVisibility = (dirtyFlags & 0x1a400L) != 0L ? !isSeries ? View.GONE : pausedOverlayVisibility : View.VISIBLE;
        // read uiProgress != -3
        boolean progressRunning = (dirtyFlags & 0x100000L) != 0L && uiProgress != -3;
        // Bit 31 is set only when a row that is not a series is below 100; a negative progress
        // then makes the status text INVISIBLE.
        long startedFlags = dirtyFlags & 0x80000000L;
        int statusVisibilityInner;
        if (startedFlags != 0L) {
            // read uiProgress >= 0
            boolean progressStarted = uiProgress >= 0;
            if (startedFlags != 0L) {
                dirtyFlags |= progressStarted ? 0x400000L : 0x200000L;
            }
            statusVisibilityInner = !progressStarted ? View.INVISIBLE : View.VISIBLE;
        } else {
            statusVisibilityInner = View.VISIBLE;
        }
        // progressRunning needs the known-progress bit 20 (uiProgress not -1) and uiProgress not
        // -3, and stays false unless bit 42 was set.
        long runningFlags = dirtyFlags & 0x40000000000L;
        if (runningFlags != 0L) {
            if (!progressKnown) {
                progressRunning = false;
            }
            if (runningFlags != 0L) {
                dirtyFlags |= progressRunning ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            progressRunning = false;
        }
        // Completes the status rule for a row that is not a series: at 50 the status text shows,
        // while at 100 or at -1 it is INVISIBLE; a series makes it GONE.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (progressComplete) {
                statusVisibilityInner = View.INVISIBLE;
            }
        } else {
            statusVisibilityInner = View.VISIBLE;
        }
        long notSeriesFlags = dirtyFlags & 0x18600L;
        int statusVisibility = notSeriesFlags != 0L ? notSeries ? statusVisibilityInner : View.GONE : View.VISIBLE;
        // The delete button stays shown only for a row that is not a series whose progress is
        // running and not 100; for example, 45 shows it, and 100, -1 or -3 hide it.
        if ((dirtyFlags & 0x4000000000L) == 0L || uiProgress == 100) {
            showDeleteButton = false;
        }
        if ((dirtyFlags & 0x40000000000L) == 0L || !progressRunning) {
            showDeleteButton = false;
        }
        if (notSeriesFlags == 0L || !notSeries) {
            showDeleteButton = false;
        }

        if ((dirtyFlags & 0x18020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
        }
        // Paused drives the check box's visibility, and the download and delete buttons are
        // enabled only while not paused.
        if ((dirtyFlags & 0x1a000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.checkBox, viewModelPausedGet);
            this.downloadButton.setEnabled(notPaused);
            this.deleteButton.setEnabled(notPaused);
        }
        if ((dirtyFlags & 0x18680L) != 0L) {
            this.totalSizeLabel.setVisibility(sizeVisibility);
            this.totalSizeText.setVisibility(sizeVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            BindingAdapters.setProgress(this.downloadButton, uiProgress);
            this.progressBar.setProgress(uiProgress);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.downloadButton, showDownloadButton);
            BindingAdapters.showWhen(this.subtitleText, notSeries);
            BindingAdapters.showWhen(this.detailIcon, notSeries);
            BindingAdapters.showWhen(this.episodeText, viewModelIsSeriesGet);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            BindingAdapters.setProgressState(this.downloadButton, viewModelProgStateGet);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            // The root, thumbnail and label image all follow processing, so all three are disabled
            // when there is no model.
            this.thumbnail.setEnabled(viewModelProcessingGet);
            this.itemRoot.setEnabled(viewModelProcessingGet);
            this.labelImage.setEnabled(viewModelProcessingGet);
        }
        // Attached only on a full rebind (bit 16); a model swap needs no reattachment because the
        // click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.thumbnail.setOnClickListener(mCallback2);
            this.itemRoot.setOnClickListener(mCallback1);
            this.deleteButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // When iconRes and imageUrl both change in one pass, the icon is applied to the
            // thumbnail before the image load starts.
            BindingAdapters.setSrcCompat(this.thumbnail, viewModelIconResGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0L) {
            BindingAdapters.loadImage(this.thumbnail, viewModelImageUrlGet, false, false, null, 0, null, false, false, 0);
        }
        // These five views depend only on uiProgress and isSeries, so all five are refreshed under
        // their shared mask 0x18600.
        if (notSeriesFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.errorIcon, showErrorIcon);
            BindingAdapters.setVisibleOrGone(this.deleteButton, showDeleteButton);
            this.progressLayout.setVisibility(progressVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.labelImage, viewModelLabelledGet);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            BindingAdapters.loadImage(this.labelImage, viewModelLabelImageUrlGet, false, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1a400L) != 0L) {
            this.mboundView16.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.totalSizeText, viewModelFormattedTotalSizeGet);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.episodeText, viewModelEpisodeNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time, so a click with no model bound does nothing.
        VideoDownloadItemViewModel viewModel = mViewModel;
        switch (sourceId) {
            // The thumbnail (id 2) and the root (id 1) both call onPlayClick, and only the delete
            // button (id 3) calls onDeleteClick.
            case 2: {
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onPlayClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
