/*
 * Binds one download-list row layout to a DownloadItemViewModel, whose twelve observable fields
 * drive texts, a thumbnail, a checkbox, progress views, the visibility of many views and the row
 * click target. Setting the model, a change in any registered field, or invalidateAll sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and rewrites only the views whose masks they hit. The model's type value selects the row
 * variant: types 2 and 12 send row clicks to onPlayClick and show progress-based details, while
 * other types send them to onClickProfile. Clicks on playButton come back through ClickHandler to
 * onClick2, which calls onRetry.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel2.DownloadItemViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;

/**
 * Also serves as the ClickHandler.Listener for playButton: mCallback10 reports clicks with id 1 to
 * onClick2 on this binding.
 */
public class ItemDownloadMusicAlbumPlayListBindingImpl extends ItemDownloadMusicAlbumPlayListBinding  implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression. They are mapped by id to slots 25, 26
        // and 27 of the 28-slot bindings array, so the base class can hold sizeLayout, sizeLayout1
        // and buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sizeLayout, 25);
        sViewsWithIds.put(R.id.sizeLayout1, 26);
        sViewsWithIds.put(R.id.buttons, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the model's thumbnail image, which is reloaded whenever the thumbnail field or the
     * model changes.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Visibility follows the model's locked field through BindingAdapters.setVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Single click callback for playButton. It is attached only on a full rebind and calls back
     * into onClick2 with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    // listeners
    private ItemDownloadMusicAlbumPlayListBindingImpl.PrimaryClickListener mPrimaryListener;
    /**
     * Each row click listener is created on first need and then reused, with only its model
     * reference replaced on each rebind; mPrimaryListener above works the same way.
     */
    private ItemDownloadMusicAlbumPlayListBindingImpl.SecondaryClickListener mSecondaryListener;
    /**
     * Pending-change bits. Bits 0 to 11 match the observable slots given to updateRegistration: 0
     * title, 1 locked, 2 isVideo, 3 singers, 4 sizeLabel, 5 showPlay, 6 progress, 7 subtitle, 8
     * available, 9 thumbnail, 10 downloadedSizeLabel, 11 type. Bit 12 marks a new model and bit 13
     * a full rebind. Higher bits are set only on the local copy inside executeBindings, to record
     * which side of a derived test was taken. The start value of -1 marks everything as pending
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private long mDirtyFlags2 = -1;
    /**
     * Inflation entry point: mapBindings walks the root view and fills 28 slots, indices 0 to 27,
     * with the tagged views and the three id-only views listed in sViewsWithIds.
     */
    public ItemDownloadMusicAlbumPlayListBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemDownloadMusicAlbumPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots this binding registers, which sizes the
        // listener table used by updateRegistration. The cast order must match the parameter order
        // of the base constructor, because each slot index stands for one specific view of the
        // layout.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.norretra.ios.view.custom.DownloadButtonProgress) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views are left
        // untagged once the binding holds them.
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.downloadButton.setTag(null);
        this.titleAltText.setTag(null);
        this.actionButton.setTag(null);
        this.placeholderView.setTag(null);
        this.retryButton.setTag(null);
        this.playButton.setTag(null);
        this.extraInfoView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.descriptionText.setTag(null);
        this.sizeText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.progressBar.setTag(null);
        this.detailText.setTag(null);
        this.primaryInfoLayout.setTag(null);
        this.secondaryInfoLayout.setTag(null);
        this.subtitleTextAlt.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.descriptionTextAlt.setTag(null);
        this.sizeTextAlt.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 1);
        // Marks a full rebind, so the first executeBindings sets every view, including the
        // one-time playButton listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 13 alone is enough because each source-field mask in executeBindings
                // includes 0x2000, and the branch bits are derived from those reads. It also
                // replaces the all-ones start value with a single bit.
                mDirtyFlags = 0x2000L;
                mDirtyFlags2 = 0L;
        }
        // Schedules executeBindings instead of running it here, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id this layout uses for viewModel, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id is left unset and reported with
        // false.
        if (26 == variableId) {
            setViewModel((DownloadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 makes every per-field block in executeBindings re-read its field from the new
            // model and move its slot registration to it.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for each observable field. Slot 1
        // holds locked, slot 2 isVideo, slot 3 singers, slot 8 available, slot 9 thumbnail, slot
        // 10 downloadedSizeLabel and slot 11 type, whatever the handler names say. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change of its value with fieldId 0, so only that id sets bit 0.
     * Any other id is ignored and returns false, which tells the caller that no rebind is needed.
     * The handlers below follow the same pattern, each for its own bit.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(androidx.databinding.ObservableField<java.lang.String> ViewModelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags2 = 0L;
        }
        // Read once into a local, so a model swapped in mid-pass cannot mix two models in one
        // pass.
        DownloadItemViewModel viewModel = mViewModel;
        Boolean noValue = null;
        DownloadButtonProgress.ButtonClickListener progressState;
        int state;
        int stateIsNot2;
        boolean viewModelVisibleGet;
        String titleString;
        boolean viewModelSelectedGet;
        int stateIsNot14;
        int progressComplete;
        String viewModelTitleGet;
        Integer viewModelProgressGet;
        ObservableField<String> viewModelSize;
        String viewModelSubtitleGet;
        String viewModelStatusGet;
        ObservableField<Boolean> viewModelLoading;
        Boolean viewModelLoadingGet;
        ObservableField<Integer> viewModelProgress;
        int progressValue;
        int progressBarVisibility;
        Boolean viewModelCheckedGet;
        String viewModelNameGet;
        String viewModelDateGet;
        String viewModelSizeGet;
        // Any of bits 0 to 13 means at least one source value needs reading; otherwise every
        // derived value falls back to its default in the else branch.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                // Moves slot 0's listener to the current title field and drops the one on the
                // previous model's field; with a null field the slot is simply cleared.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
                // String.valueOf turns a null title into the text "null" for titleAltText, while
                // titleText gets the raw value.
                titleString = String.valueOf(viewModelTitleGet);
            } else {
                viewModelTitleGet = null;
                titleString = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField<Boolean> viewModelChecked;
                if (viewModel != null) {
                    viewModelChecked = viewModel.locked;
                } else {
                    viewModelChecked = null;
                }
                updateRegistration(1, viewModelChecked);
                if (viewModelChecked != null) {
                    viewModelCheckedGet = viewModelChecked.get();
                } else {
                    viewModelCheckedGet = null;
                }
            } else {
                viewModelCheckedGet = null;
            }
            // Bit 8 (available) is part of this mask because the favoriteIcon result built from
            // isVideo also depends on available.
            long selectedDirty = dirtyFlags & 0x3104L;
            if (selectedDirty != 0L) {
                ObservableField<Boolean> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.isVideo;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(2, viewModelSelected);
                viewModelSelectedGet = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);
                if (selectedDirty != 0L) {
                    // Records the isVideo branch: bit 61 if true, bit 60 if false. Bit 61 later
                    // makes the pass read available to build notLoading.
                    dirtyFlags |= viewModelSelectedGet ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                viewModelSelectedGet = false;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.singers;
                } else {
                    viewModelName = null;
                }
                updateRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                if (viewModel != null) {
                    viewModelSize = viewModel.sizeLabel;
                } else {
                    viewModelSize = null;
                }
                updateRegistration(4, viewModelSize);
                if (viewModelSize != null) {
                    viewModelSizeGet = viewModelSize.get();
                } else {
                    viewModelSizeGet = null;
                }
            } else {
                viewModelSize = null;
                viewModelSizeGet = null;
            }
            // buttonClickListener is a plain field, not an observable one, so it is passed to
            // downloadButton only when the model is set or on a full rebind.
            progressState = (dirtyFlags & 0x3000L) != 0L && viewModel != null ? viewModel.buttonClickListener : null;
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField<Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.showPlay;
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(5, viewModelVisible);
                // safeUnbox maps a null Boolean to false, so a missing model or value leaves
                // checkBox unchecked.
                viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
            } else {
                viewModelVisibleGet = false;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(6, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    viewModelProgressGet = null;
                }
                progressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);
                // Example: progress 100 gives progressComplete 1, while progress 40, or a null
                // value unboxed to 0, gives 0.
                if (progressValue == 100) {
                    progressComplete = 1;
                } else {
                    progressComplete = 0;
                }
                if ((dirtyFlags & 0xb040L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 2147483648L : 1073741824L;
                }
                // Bit 44, set when progress is not 100, later enables the negative-progress check
                // that decides detailText visibility.
                if ((dirtyFlags & 0x3040L) != 0L) {
                    if (progressComplete != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                long progressFlagBits = dirtyFlags & 0x10000000000L;
                int progressFlagSign = progressFlagBits < 0L ? -1 : progressFlagBits == 0L ? 0 : 1;
                if (progressComplete != 0) {
                    // GONE at exactly 100, and VISIBLE for any other value, negatives included.
                    progressBarVisibility = 8;
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                viewModelProgress = null;
                viewModelProgressGet = null;
                progressValue = 0;
                progressComplete = 0;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                if (viewModel != null) {
                    // available drives checkBox visibility directly and, negated as notLoading,
                    // several derived visibilities further down.
                    viewModelLoading = viewModel.available;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(8, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = null;
                }
            } else {
                viewModelLoading = null;
                viewModelLoadingGet = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField<String> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.thumbnail;
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(9, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                } else {
                    viewModelStatusGet = null;
                }
            } else {
                viewModelStatusGet = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<String> viewModelDate;
                if (viewModel != null) {
                    viewModelDate = viewModel.downloadedSizeLabel;
                } else {
                    viewModelDate = null;
                }
                updateRegistration(10, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGet = viewModelDate.get();
                } else {
                    viewModelDateGet = null;
                }
            } else {
                viewModelDateGet = null;
            }
            // These masks cover the type-dependent outputs. The progress, available and sizeLabel
            // bits are included because those outputs combine type with these values.
            long stateDirty = dirtyFlags & 0x3950L;
            if (stateDirty != 0L) {
                ObservableField<Integer> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.type;
                } else {
                    viewModelState = null;
                }
                updateRegistration(11, viewModelState);
                state = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.get() : null);
                // stateIsNot2 is 1 for any type except 2. Its branch bit, 55 for true and 54 for
                // false, gates the type 12 test below.
                if (state != 2) {
                    stateIsNot2 = 1;
                } else {
                    stateIsNot2 = 0;
                }
                if (stateDirty != 0L) {
                    dirtyFlags |= stateIsNot2 != 0 ? 36028797018963968L : 18014398509481984L;
                }
                long stateIsNot14Dirty = dirtyFlags & 0x3940L;
                if (stateIsNot14Dirty != 0L) {
                    // Example: type 14 gives stateIsNot14 0 and branch bit 58, while type 3 gives
                    // 1 and bit 59, which lets the type 15 test run.
                    if (state != 14) {
                        stateIsNot14 = 1;
                    } else {
                        stateIsNot14 = 0;
                    }
                    if (stateIsNot14Dirty != 0L) {
                        dirtyFlags |= stateIsNot14 != 0 ? 576460752303423488L : 288230376151711744L;
                    }
                } else {
                    stateIsNot14 = 0;
                }
            } else {
                // Without a dirty type bit every type-derived flag is 0, so the later type tests
                // take their false sides.
                state = 0;
                stateIsNot2 = 0;
                stateIsNot14 = 0;
            }
        } else {
            viewModelStatusGet = null;
            viewModelTitleGet = null;
            titleString = null;
            progressState = null;
            viewModelCheckedGet = null;
            viewModelNameGet = null;
            viewModelDateGet = null;
            viewModelSubtitleGet = null;
            viewModelLoadingGet = null;
            viewModelLoading = null;
            viewModelProgress = null;
            viewModelSize = null;
            viewModelSizeGet = null;
            viewModelProgressGet = null;
            state = 0;
            viewModelVisibleGet = false;
            stateIsNot14 = 0;
            viewModelSelectedGet = false;
            progressValue = 0;
            progressComplete = 0;
            progressBarVisibility = 0;
            stateIsNot2 = 0;
        }
        int stateIsNot12;
        // Runs only after bit 55, so stateIsNot12 is 1 just when type is neither 2 nor 12.
        // Example: type 2 gives 0 because bit 55 is clear, type 12 fails the comparison, and type
        // 7 gives 1.
        if ((dirtyFlags & 0x80000000000000L) != 0L && state != 12) {
            stateIsNot12 = 1;
        } else {
            stateIsNot12 = 0;
        }
        boolean stateIsNot15;
        // Likewise true only when type is neither 14 nor 15, because bit 59 is set only when type
        // is not 14.
        if ((dirtyFlags & 0x800000000000000L) != 0L && state != 15) {
            stateIsNot15 = true;
        } else {
            stateIsNot15 = false;
        }
        boolean notLoading;
        // Reached only when isVideo is true. notLoading is the negation of available, and a null
        // available unboxes to false, which makes notLoading true.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.available;
            }
            updateRegistration(8, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Bits 15 and 14 record notLoading for the extraInfoView path, and bits 47 and 46
            // record it for the retry path. Each pair is written only when its gate bit, 34 or 49,
            // is already set.
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        } else {
            notLoading = false;
        }
        if ((dirtyFlags & 0x3950L) != 0L) {
            if (stateIsNot2 == 0) {
                stateIsNot12 = 0;
            }
            if ((dirtyFlags & 0x3900L) != 0L) {
                // Branch bits for the type-dependent outputs. When type is neither 2 nor 12 these
                // steps set bits 25, 35, 37, 41, 57 and 63; otherwise they set bits 24, 34, 36,
                // 40, 56 and 62, each only when its own mask is dirty. The side that is set
                // decides which optional source is read below and which row listener is chosen.
                dirtyFlags |= stateIsNot12 != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x3940L) != 0L) {
                if (stateIsNot12 != 0) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3850L) != 0L) {
                if (stateIsNot12 != 0) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3840L) != 0L) {
                if (stateIsNot12 != 0) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                long flagsWithListener;
                long extraFlag;
                if (stateIsNot12 != 0) {
                    flagsWithListener = dirtyFlags | 0x200000000000000L;
                    extraFlag = Long.MIN_VALUE;
                } else {
                    flagsWithListener = dirtyFlags | 0x100000000000000L;
                    extraFlag = 4611686018427387904L;
                }
                dirtyFlags = flagsWithListener | extraFlag;
            }
        } else {
            stateIsNot12 = 0;
        }
        long actionsDirty = dirtyFlags & 0x3940L;
        if (actionsDirty != 0L) {
            // Type 14 also clears stateIsNot15 here, so it stays true only for types other than 14
            // and 15. Bit 39 records true and bit 38 records false.
            if (stateIsNot14 == 0) {
                stateIsNot15 = false;
            }
            if (actionsDirty != 0L) {
                dirtyFlags |= stateIsNot15 ? 549755813888L : 274877906944L;
            }
        } else {
            stateIsNot15 = false;
        }
        // favoriteIcon is shown only when isVideo is true and available is false or null.
        boolean selectedAndNotLoading = (dirtyFlags & 0x3104L) != 0L ? viewModelSelectedGet ? notLoading : false : false;
        boolean stateIsNot16;
        // Bit 63 (type neither 2 nor 12) or bit 39 (type neither 14 nor 15) lets the type 16 test
        // run. The value is narrowed further where the row click target is chosen.
        if ((dirtyFlags & 0x8000008000000000L) != 0L && state != 16) {
            stateIsNot16 = true;
        } else {
            stateIsNot16 = false;
        }
        PrimaryClickListener primaryListener;
        int incompleteVisibility;
        int completeInvisibility;
        View.OnClickListener listener;
        int subtitleVisibility;
        // Mask of branch bits 25, 34, 36, 37, 40, 56 and 57. The listener, size, progress and
        // available reads below run only when one of these bits is set.
        if ((dirtyFlags & 0x300013402000000L) != 0L) {
            if ((dirtyFlags & 0x100000000000000L) != 0L && viewModel != null) {
                PrimaryClickListener cachedPrimary = mPrimaryListener;
                if (cachedPrimary == null) {
                    cachedPrimary = new PrimaryClickListener();
                    mPrimaryListener = cachedPrimary;
                }
                // setValue returns null for a null model, so mboundView0 then gets no click
                // listener.
                primaryListener = cachedPrimary.setValue(viewModel);
            } else {
                primaryListener = null;
            }
            long sizeCheckFlag = dirtyFlags & 0x2000000000L;
            // Bit 37 is set only when type is neither 2 nor 12, so sizeLabel is re-read here for
            // the subtitle rule.
            if (sizeCheckFlag != 0L) {
                if (viewModel != null) {
                    viewModelSize = viewModel.sizeLabel;
                }
                updateRegistration(4, viewModelSize);
                if (viewModelSize != null) {
                    viewModelSizeGet = viewModelSize.get();
                }
                // A null size text counts as not empty, so in that case the subtitle stays
                // VISIBLE.
                boolean sizeEmpty = viewModelSizeGet != null ? viewModelSizeGet.isEmpty() : false;
                if (sizeCheckFlag != 0L) {
                    dirtyFlags |= sizeEmpty ? 2097152L : 1048576L;
                }
                // Bit 37 means state is neither 2 nor 12, and subtitleText is then GONE while the
                // size text is empty and VISIBLE otherwise.
                subtitleVisibility = sizeEmpty ? 8 : 0;
            } else {
                subtitleVisibility = 0;
            }
            // Bits 36 and 40 are the type 2 or 12 sides for subtitleText and descriptionText, and
            // both need progressComplete.
            if ((dirtyFlags & 0x11000000000L) != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(6, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
                progressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);
                if (progressValue == 100) {
                    progressComplete = 1;
                } else {
                    progressComplete = 0;
                }
                if ((dirtyFlags & 0xb040L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x3040L) != 0L) {
                    if (progressComplete != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                long progressFlag = dirtyFlags & 0x10000000000L;
                // With bit 36, type 2 or 12, subtitleText is GONE until progress equals 100. With
                // bit 40, descriptionText is INVISIBLE until then and VISIBLE at 100.
                incompleteVisibility = (dirtyFlags & 0x1000000000L) != 0L && progressComplete == 0 ? 8 : 0;
                if (progressFlag != 0L) {
                    completeInvisibility = progressComplete != 0 ? 0 : 4;
                } else {
                    completeInvisibility = 0;
                }
            } else {
                completeInvisibility = 0;
                incompleteVisibility = 0;
            }
            SecondaryClickListener secondaryListener;
            // Bit 57 means type is neither 2 nor 12, and the secondary listener is then the row
            // target.
            if ((dirtyFlags & 0x200000000000000L) != 0L && viewModel != null) {
                SecondaryClickListener cachedSecondary = mSecondaryListener;
                if (cachedSecondary == null) {
                    cachedSecondary = new SecondaryClickListener();
                    mSecondaryListener = cachedSecondary;
                }
                secondaryListener = cachedSecondary.setValue(viewModel);
            } else {
                secondaryListener = null;
            }
            // Bit 25 (placeholder, type neither 2 nor 12) or bit 34 (extraInfoView, type 2 or 12)
            // needs notLoading, which has not been read yet if isVideo was false.
            if ((dirtyFlags & 0x402000000L) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.available;
                }
                updateRegistration(8, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if ((dirtyFlags & 0x400000000L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            listener = secondaryListener;
        } else {
            listener = null;
            primaryListener = null;
            subtitleVisibility = 0;
            completeInvisibility = 0;
            incompleteVisibility = 0;
        }
        // placeholderView is visible only when type is neither 2 nor 12 and available is false or
        // null.
        boolean placeholderShown = (dirtyFlags & 0x3900L) != 0L && stateIsNot12 != 0 ? notLoading : false;
        if ((dirtyFlags & 0x3850L) != 0L) {
            // In states 2 and 12 the subtitle follows the progress rule above; in other states it
            // keeps the size rule set earlier.
            if (stateIsNot12 == 0) {
                subtitleVisibility = incompleteVisibility;
            }
        } else {
            subtitleVisibility = 0;
        }
        long extraDirty = dirtyFlags & 0x3940L;
        boolean showExtra;
        if (extraDirty != 0L) {
            // Uses the type 16 result from above, so showExtra is true only for types other than
            // 14, 15 and 16. Example: type 12 gives true and type 15 gives false.
            if (stateIsNot15) {
                showExtra = stateIsNot16;
            } else {
                showExtra = false;
            }
            if (extraDirty != 0L) {
                if (showExtra) {
                    // On the true side, bit 33 starts the progress checks for playButton and bit
                    // 49 starts the retry checks.
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x3900L) != 0L) {
                // Bit 51, the true side, makes the pass read available before downloadButtonShown
                // uses notLoading.
                dirtyFlags |= showExtra ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            showExtra = false;
        }
        // descriptionText is VISIBLE for types other than 2 and 12; for those two types it follows
        // completeInvisibility.
        int descriptionVisibility = (dirtyFlags & 0x3840L) != 0L ? stateIsNot12 != 0 ? 0 : completeInvisibility : 0;
        long clickDirty = dirtyFlags & 0x3800L;
        int primaryInfoVisibility;
        int secondaryInfoVisibility;
        if (clickDirty != 0L) {
            // Row clicks go to onClickProfile when state is neither 2 nor 12, otherwise to
            // onPlayClick.
            if (stateIsNot12 == 0) {
                listener = primaryListener;
            }
            // For type 2 or 12 the type 16 result is dropped, so from here stateIsNot16 means type
            // outside 2, 12 and 16.
            if (stateIsNot12 == 0) {
                stateIsNot16 = false;
            }
            if (clickDirty != 0L) {
                long flagsWithVisibility;
                long layoutFlag;
                if (stateIsNot16) {
                    flagsWithVisibility = dirtyFlags | 0x8000000L;
                    layoutFlag = 8796093022208L;
                } else {
                    flagsWithVisibility = dirtyFlags | 0x4000000L;
                    layoutFlag = 4398046511104L;
                }
                dirtyFlags = flagsWithVisibility | layoutFlag;
            }
            // Example: type 5 shows secondaryInfoLayout and hides primaryInfoLayout, while types
            // 2, 12 and 16 do the reverse.
            primaryInfoVisibility = stateIsNot16 ? 8 : 0;
            secondaryInfoVisibility = stateIsNot16 ? 0 : 8;
        } else {
            listener = null;
            primaryInfoVisibility = 0;
            secondaryInfoVisibility = 0;
            stateIsNot16 = false;
        }
        int progressNotMinusOne;
        // Bit 33 (showExtra true) starts the playButton chain, and bits 49 and 51 need notLoading.
        if ((dirtyFlags & 0xa000200000000L) != 0L) {
            long progressCheckFlag = dirtyFlags & 0x200000000L;
            if (progressCheckFlag != 0L) {
                if (viewModel != null) {
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(6, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                }
                progressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);
                // Chain for playButton: progress must not be -1, then not -3, then not 100. Each
                // step's branch bit (23, 53, 19) gates the next read, and a failed step zeroes the
                // later ones.
                if (progressValue != -1) {
                    progressNotMinusOne = 1;
                } else {
                    progressNotMinusOne = 0;
                }
                if (progressCheckFlag != 0L) {
                    dirtyFlags |= progressNotMinusOne != 0 ? 8388608L : 4194304L;
                }
            } else {
                progressNotMinusOne = 0;
            }
            if ((dirtyFlags & 0xa000000000000L) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.available;
                }
                updateRegistration(8, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                notLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
                if ((dirtyFlags & 0x400000000L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    if (notLoading) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
        } else {
            progressNotMinusOne = 0;
        }
        // The visibility is passed as a Boolean. It is true only for types other than 14, 15 and
        // 16 with available false or null. It stays null when the 0x3900 mask is clear, and the
        // adapter is then not called.
        Boolean downloadButtonShown = (dirtyFlags & 0x3900L) != 0L ? Boolean.valueOf(showExtra ? notLoading : false) : noValue;
        int progressNotMinusThree;
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(6, viewModelProgress);
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            progressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);
            if (progressValue != -3) {
                progressNotMinusThree = 1;
            } else {
                progressNotMinusThree = 0;
            }
        } else {
            progressNotMinusThree = 0;
        }
        long failedCheckFlag = dirtyFlags & 0x200000000L;
        if (failedCheckFlag != 0L) {
            // A progress of -1 forces progressNotMinusThree to 0, so the chain stops here.
            if (progressNotMinusOne == 0) {
                progressNotMinusThree = 0;
            }
            if (failedCheckFlag != 0L) {
                dirtyFlags |= progressNotMinusThree != 0 ? 9007199254740992L : 4503599627370496L;
            }
        } else {
            progressNotMinusThree = 0;
        }
        int progressNot100;
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(6, viewModelProgress);
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            progressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);
            if (progressValue != 100) {
                progressNot100 = 1;
            } else {
                progressNot100 = 0;
            }
        } else {
            progressNot100 = 0;
        }
        long doneCheckFlag = dirtyFlags & 0x200000000L;
        if (doneCheckFlag != 0L) {
            // Likewise, -3 stops the chain before the 100 result can count.
            if (progressNotMinusThree == 0) {
                progressNot100 = 0;
            }
            if (doneCheckFlag != 0L) {
                dirtyFlags |= progressNot100 != 0 ? 524288L : 262144L;
            }
        } else {
            progressNot100 = 0;
        }
        int progressNonNegative;
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.available;
            }
            updateRegistration(8, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            boolean loadingValue = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            // Bit 19 means progress passed all three checks, so available is read again for
            // playButton.
            progressNonNegative = 1;
            notLoading = !loadingValue;
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        } else {
            progressNonNegative = 1;
        }
        boolean playButtonShown;
        // Example: type 12, progress 40 and available false give a visible playButton. Progress
        // -1, -3 or 100, available true, or type 14, 15 or 16 hides it.
        if ((dirtyFlags & 0x200000000L) != 0L && progressNot100 != 0) {
            playButtonShown = notLoading;
        } else {
            playButtonShown = false;
        }
        // Without showExtra (type 14, 15 or 16) playButton stays hidden even if the progress chain
        // passed.
        if ((dirtyFlags & 0x3940L) == 0L || !showExtra) {
            playButtonShown = false;
        }
        boolean retryButtonShown;
        // Bit 15 (type 2 or 12 and notLoading) or bit 47 (showExtra and notLoading) needs the
        // current progress. It is read straight from the field, with the last value read as
        // fallback.
        if ((dirtyFlags & 0x800000008000L) != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(6, viewModelProgress);
            progressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : viewModelProgressGet);
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (progressValue == 100) {
                    progressComplete = 1;
                } else {
                    progressComplete = 0;
                }
                if ((dirtyFlags & 0xb040L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x1000000000L) != 0L) {
                    dirtyFlags |= progressComplete != 0 ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x3040L) != 0L) {
                    if (progressComplete != 0) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                long completeFlagBits = dirtyFlags & 0x10000000000L;
                int completeFlagSign = completeFlagBits < 0L ? -1 : completeFlagBits == 0L ? 0 : 1;
                progressBarVisibility = progressComplete != 0 ? 8 : 0;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                // retryButton can be visible only for progress -3, and the checks below also
                // require available false or null and a type outside 14, 15 and 16.
                retryButtonShown = progressValue == -3;
            } else {
                retryButtonShown = false;
            }
        } else {
            retryButtonShown = false;
        }
        // With bit 34, type 2 or 12, extraInfoView follows progressBar while available is false
        // and is GONE while available is true. For other types it is forced to GONE below.
        int extraInfoVisibility = (dirtyFlags & 0x400000000L) != 0L ? notLoading ? progressBarVisibility : 8 : 0;
        if ((dirtyFlags & 0x2000000000000L) == 0L || !notLoading) {
            retryButtonShown = false;
        }
        if ((dirtyFlags & 0x3940L) != 0L) {
            if (stateIsNot12 != 0) {
                extraInfoVisibility = 8;
            }
            if (!showExtra) {
                retryButtonShown = false;
            }
        } else {
            extraInfoVisibility = 0;
            retryButtonShown = false;
        }
        long negativeCheckFlag = dirtyFlags & 0x100000000000L;
        int incompleteDetailVisibility;
        if (negativeCheckFlag != 0L) {
            // Runs only when progress is not 100 (bit 44): a negative value makes detailText
            // INVISIBLE.
            if (progressValue < 0) {
                progressNonNegative = 0;
            }
            if (negativeCheckFlag != 0L) {
                dirtyFlags |= progressNonNegative != 0 ? 536870912L : 268435456L;
            }
            if (progressNonNegative == 0) {
                incompleteDetailVisibility = 4;
            } else {
                incompleteDetailVisibility = 0;
            }
        } else {
            incompleteDetailVisibility = 0;
        }
        long progressDirty = dirtyFlags & 0x3040L;
        int detailVisibility;
        if (progressDirty != 0L) {
            // Example: progress 100 or -3 gives INVISIBLE, and progress 40 gives VISIBLE.
            detailVisibility = progressComplete != 0 ? 4 : incompleteDetailVisibility;
        } else {
            detailVisibility = 0;
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // Each view is written only when a bit in its mask is set, so unchanged views keep
            // their state. checkBox's checked state follows showPlay and its visibility follows
            // available.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            BindingAdapters.setVisible(this.checkBox, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.titleAltText, titleString);
        }
        if ((dirtyFlags & 0x3850L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if (progressDirty != 0L) {
            // The same progress value drives downloadButton, progressBar and, through
            // detailVisibility, detailText.
            BindingAdapters.setDownloadProgress(this.downloadButton, progressValue);
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressBarVisibility);
            this.detailText.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x3900L) != 0L) {
            BindingAdapters.setVisible(this.downloadButton, downloadButtonShown);
            BindingAdapters.setVisibleIf(this.placeholderView, placeholderShown);
        }
        if ((0x3000L & dirtyFlags) != 0L) {
            BindingAdapters.setProgressState(this.downloadButton, progressState);
        }
        if ((0x3800L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleIf(this.actionButton, stateIsNot15);
            // The row click target, actionButton and leftIcon (type outside 14 and 15), the two
            // info layouts and rightIcon (type outside 2, 12 and 16) depend on type alone, so they
            // share the type mask.
            this.mboundView0.setOnClickListener(listener);
            this.primaryInfoLayout.setVisibility(primaryInfoVisibility);
            this.secondaryInfoLayout.setVisibility(secondaryInfoVisibility);
            BindingAdapters.setVisibleIf(this.leftIcon, stateIsNot15);
            BindingAdapters.setVisibleIf(this.rightIcon, stateIsNot16);
        }
        if ((dirtyFlags & 0x3940L) != 0L) {
            BindingAdapters.setVisibleIf(this.retryButton, retryButtonShown);
            BindingAdapters.setVisibleIf(this.playButton, playButtonShown);
            this.extraInfoView.setVisibility(extraInfoVisibility);
        }
        // Only bit 13 sets the playButton callback, because mCallback10 never changes after
        // construction.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.playButton.setOnClickListener(mCallback10);
        }
        if ((0x3200L & dirtyFlags) != 0L) {
            // The thumbnail string is loaded into mboundView3, and the remaining arguments are
            // fixed and passed unchanged on every load.
            BindingAdapters.loadImage(this.mboundView3, viewModelStatusGet, false, true, null, 0, null, false, false, 0);
        }
        if ((0x3002L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.mboundView4, viewModelCheckedGet);
        }
        if ((0x3010L & dirtyFlags) != 0L) {
            // Both description views show sizeLabel, and both size views below show singers.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelSizeGet);
            TextViewBindingAdapter.setText(this.descriptionTextAlt, viewModelSizeGet);
        }
        if ((0x3840L & dirtyFlags) != 0L) {
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((0x3008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, viewModelNameGet);
            TextViewBindingAdapter.setText(this.sizeTextAlt, viewModelNameGet);
        }
        if ((0x3104L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleIf(this.favoriteIcon, selectedAndNotLoading);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            // detailText shows subtitle, while subtitleTextAlt below gets downloadedSizeLabel.
            TextViewBindingAdapter.setText(this.detailText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTextAlt, viewModelDateGet);
        }
    }

    /**
     * Reused row click target of a song or video clip (states 2 and 12). It holds the model last
     * passed to setValue and forwards clicks to onPlayClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Model captured by the last setValue. onClick calls it without a null check, and the
         * binding attaches this listener only after setValue with a non-null model.
         */
        private DownloadItemViewModel value;
        public PrimaryClickListener setValue(DownloadItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayClick(arg0);
        }
    }
    /**
     * Reused row click target of an album or playlist that forwards clicks to onClickProfile (its
     * songs) for the model last passed to setValue.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private DownloadItemViewModel value;
        /**
         * Returns null for a null model, so the binding then attaches no row listener.
         */
        public SecondaryClickListener setValue(DownloadItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickProfile(arg0);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int id, android.view.View viewAt) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull;
        // Reads mViewModel once, so the null check and the call see the same model. id is not
        // checked because playButton is the only view on this callback, and its clicks go to
        // onRetry.
        DownloadItemViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRetry();
        }
    }
}
