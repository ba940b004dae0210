/*
 * Turns the view model's fourteen observable fields and two plain fields into visibility, text,
 * progress and image updates across the detail views. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the bits, reads each field whose
 * own bit, the model bit or the full-rebind bit is set, derives the download and caption states,
 * and touches only the views whose inputs changed. Reading a field also re-registers its
 * observable under a fixed local id, which is how onFieldChange knows which bit to set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel2.SeasonEpisodeViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.DownloadButtonProgress;

/**
 * Binds the track detail layout to a SeasonEpisodeViewModel. Each observable field has one dirty bit,
 * and clicks on the thumbnail and on the download action are sent to the view model.
 */
public class FragmentEpisodeBindingImpl extends FragmentEpisodeBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutDetails, 16);
        sViewsWithIds.put(R.id.constraintLayout3, 17);
        sViewsWithIds.put(R.id.vProgress, 18);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x8000.
     */
    private long mDirtyFlags = -1L;

    public FragmentEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover tagged views 0 to 15 and the three id-mapped views 16 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching local field ids 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.norretra.ios.view.custom.DownloadButtonProgress) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[9]
                , (android.view.View) bindings[18]
                , (android.widget.FrameLayout) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Clears the binding tag on each tagged view; slots 16 to 18 were matched by id and are
        // skipped.
        this.downloadButton.setTag(null);
        this.ivThumbnail.setTag(null);
        this.ivError.setTag(null);
        this.ivIndicator.setTag(null);
        this.ivDownloadAction.setTag(null);
        this.ivSecondaryImage.setTag(null);
        this.layoutProgress.setTag(null);
        this.layoutExtra.setTag(null);
        this.pbImageLoading.setTag(null);
        this.layoutRoot.setTag(null);
        this.pbDownload.setTag(null);
        this.tvCaption.setTag(null);
        this.tvCaptionAlt.setTag(null);
        this.tvReadMore.setTag(null);
        this.frameOverlay.setTag(null);
        this.viewBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Callback id 1 leads to onThumbnailClick and id 2 to onProgressActionClick through
        // onClick; executeBindings attaches them on a full rebind.
        mCallback2 = new ClickHandler(this, 2);

        // Must come after the callbacks are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; read masks such as 0xc001 and 0xe002 include
            // 0x8000, so the first pass reads and applies every value.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the full-rebind bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 26 names the view model; any other id returns false.
        if (26 == variableId) {
            setViewModel((SeasonEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SeasonEpisodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is part of every field-read mask in executeBindings, so a new model makes
            // each field be read again and re-registered.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 download percent, 1 enabled, 2
        // isSelected, 3 name, 4 description, 5 maxProgress, 6 count, 7 isLoading, 8 isVisible, 9
        // titleText, 10 subtitleText, 11 index, 12 isPaid, 13 isExpanded. Each handler sets bit 1
        // << id.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMaxProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeIsPaid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeIsExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> objIsSelected, int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit and returns true, which
        // makes the base class request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> objIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x2000 is part of masks 0xf000, 0xe000 and 0xe002, so expanding or
                    // collapsing re-evaluates the captions, the thumbnail row and the secondary
                    // image.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> objIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> objTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPaid(androidx.databinding.ObservableField<java.lang.Boolean> objIsPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x1000 reaches the caption logic only through mask 0xf000, which re-reads
                    // isExpanded and so re-derives the collapsed bits that gate the isPaid read.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> objSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> objIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x2 sits only in mask 0xe002, so an enabled change affects just the
                    // secondary image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> objCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableField<java.lang.Integer> objProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x1 drives every view derived from the download percent through mask 0xc001.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxProgress(androidx.databinding.ObservableField<java.lang.Integer> objMaxProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> objIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableInt objIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> objDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> objName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change signalled during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonEpisodeViewModel viewModel = this.viewModel;
        // Stays null, so a missing isPaid field unboxes to false in the paid check below.
        Boolean missingPaid = null;
        int progress;
        boolean enabled;
        boolean notLoading;
        String subtitleText;
        boolean notExpanded;
        String titleText;
        boolean isError;
        int index;
        boolean isComplete;
        boolean notIdle;
        boolean showExtraInfo;
        Boolean isVisible;
        DownloadButtonProgress.ButtonClickListener progressState;
        ObservableField<Boolean> isExpandedField;
        Boolean isExpanded;
        String name;
        int count;
        int maxProgress;
        Boolean isSelected;
        String description;

        // bits 0-13 follow the observed fields, bit 14 the view model and bit 15 a full rebind;
        // the higher bits record which side of each condition was taken
        if ((dirtyFlags & 0xffffL) != 0) {
            // -1 makes notIdle false, 100 sets isComplete and -3 sets isError; each choice is also
            // recorded as a high bit for later steps. A null model or field unboxes to 0, which
            // counts as not idle and not complete.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<Integer> progressField = viewModel != null ? viewModel.downloadPercent : null;
                updateRegistration(0, progressField);
                progress = ViewDataBinding.safeUnbox(progressField != null ? progressField.get() : null);
                notIdle = progress != -1;
                isComplete = progress == 100;
                isError = progress == -3;
                dirtyFlags |= notIdle ? 0x20000000L : 0x10000000L;
                dirtyFlags |= isComplete ? 0x80000L : 0x40000L;
            } else {
                // These defaults reach no view, because the progress views update only under mask
                // 0xc001.
                progress = 0;
                notIdle = false;
                isComplete = false;
                isError = false;
            }
            // A null field unboxes to false; the side taken is kept in 0x200000 or 0x100000.
            if ((dirtyFlags & 0xe002L) != 0) {
                ObservableField<Boolean> enabledField = viewModel != null ? viewModel.enabled : null;
                updateRegistration(1, enabledField);
                enabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
                dirtyFlags |= enabled ? 0x200000L : 0x100000L;
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<Boolean> isSelectedField = viewModel != null ? viewModel.isSelected : null;
                updateRegistration(2, isSelectedField);
                isSelected = isSelectedField != null ? isSelectedField.get() : null;
            } else {
                isSelected = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> nameField = viewModel != null ? viewModel.name : null;
                updateRegistration(3, nameField);
                name = nameField != null ? nameField.get() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> descriptionField = viewModel != null ? viewModel.description : null;
                updateRegistration(4, descriptionField);
                description = descriptionField != null ? descriptionField.get() : null;
            } else {
                description = null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<Integer> maxProgressField = viewModel != null ? viewModel.maxProgress : null;
                updateRegistration(5, maxProgressField);
                // A null max progress unboxes to 0 before it reaches setForeground.
                maxProgress = ViewDataBinding.safeUnbox(maxProgressField != null ? maxProgressField.get() : null);
            } else {
                maxProgress = 0;
            }
            // showExtraInfo and progressState are plain fields, not observables. They are read
            // only when the model changes or a full rebind is pending, and nothing here registers
            // for later changes to them.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                showExtraInfo = viewModel.showExtraInfo;
                progressState = viewModel.progressState;
            } else {
                progressState = null;
                showExtraInfo = false;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<Integer> countField = viewModel != null ? viewModel.count : null;
                updateRegistration(6, countField);
                count = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
            } else {
                count = 0;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<Boolean> isLoadingField = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(7, isLoadingField);
                // isLoading is inverted; a null field unboxes to false, so notLoading becomes true
                // and the download button stays visible.
                notLoading = !ViewDataBinding.safeUnbox(isLoadingField != null ? isLoadingField.get() : null);
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<Boolean> isVisibleField = viewModel != null ? viewModel.isVisible : null;
                updateRegistration(8, isVisibleField);
                // Kept as a Boolean, so a null field passes null to the visibility adapter of the
                // loading bar.
                isVisible = isVisibleField != null ? isVisibleField.get() : null;
            } else {
                isVisible = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<String> titleTextField = viewModel != null ? viewModel.titleText : null;
                updateRegistration(9, titleTextField);
                titleText = titleTextField != null ? titleTextField.get() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> subtitleTextField = viewModel != null ? viewModel.subtitleText : null;
                updateRegistration(10, subtitleTextField);
                subtitleText = subtitleTextField != null ? subtitleTextField.get() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableInt indexField = viewModel != null ? viewModel.index : null;
                updateRegistration(11, indexField);
                // ObservableInt yields a primitive, so a missing field falls back to 0 directly.
                index = indexField != null ? indexField.get() : 0;
            } else {
                index = 0;
            }
            // The mask includes the isPaid bit, so a paid change still re-derives notExpanded and
            // the collapsed bits 0x20000 and 0x200000000 that decide whether isPaid is read.
            if ((dirtyFlags & 0xf000L) != 0) {
                isExpandedField = viewModel != null ? viewModel.isExpanded : null;
                updateRegistration(13, isExpandedField);
                isExpanded = isExpandedField != null ? isExpandedField.get() : null;
                // safeUnbox turns a null isExpanded into false, so notExpanded becomes true and
                // the collapsed path is taken.
                notExpanded = !ViewDataBinding.safeUnbox(isExpanded);
                if (notExpanded) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L;
                }
            } else {
                isExpandedField = null;
                notExpanded = false;
                isExpanded = null;
            }
        } else {
            // With no low bit set, every value keeps its default and no view is touched, since
            // every apply step below needs one of those bits.
            isExpandedField = null;
            titleText = null;
            isExpanded = null;
            progressState = null;
            name = null;
            isSelected = null;
            isVisible = null;
            subtitleText = null;
            description = null;
            index = 0;
            enabled = false;
            progress = 0;
            count = 0;
            maxProgress = 0;
            showExtraInfo = false;
            notIdle = false;
            isComplete = false;
            notLoading = false;
            isError = false;
            notExpanded = false;
        }
        // downloading starts true only when the not-idle bit was set and the percent is not -3: 50
        // gives true, while -1 and -3 give false.
        boolean downloading = (dirtyFlags & 0x20000000L) != 0 && progress != -3;
        int progressVisibility;
        // 0x40000 means not complete; the progress row then hides only when idle, so -1 gives GONE
        // while 50 or -3 give VISIBLE.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean idle = progress == -1;
            dirtyFlags |= idle ? 0x800000L : 0x400000L;
            progressVisibility = idle ? View.GONE : View.VISIBLE;
        } else {
            progressVisibility = View.VISIBLE;
        }
        // When only the enabled field changed, the expanded block above did not run and
        // notExpanded is still false. It is read here so that showSecondaryImage sees the real
        // expanded state. The flag bits are recorded only when the expanded mask also applies.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                isExpandedField = viewModel.isExpanded;
            }
            updateRegistration(13, isExpandedField);
            notExpanded = !ViewDataBinding.safeUnbox(isExpandedField != null ? isExpandedField.get() : isExpanded);
            if ((dirtyFlags & 0xf000L) != 0) {
                if (notExpanded) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000000L;
                }
            }
        }
        // 100 overrides the row to GONE: progress 100 first gets VISIBLE above, because 0x40000 is
        // unset, and ends as GONE here.
        if ((dirtyFlags & 0xc001L) != 0) {
            if (isComplete) {
                progressVisibility = View.GONE;
            }
            if (!notIdle) {
                downloading = false;
            }
            // The outcome is kept in 0x80000000 or 0x40000000, and the action-icon test below
            // reads 0x80000000.
            dirtyFlags |= downloading ? 0x80000000L : 0x40000000L;
        } else {
            progressVisibility = View.VISIBLE;
            downloading = false;
        }
        // The secondary image shows only when enabled is true and the item is collapsed; outside
        // mask 0xe002 the value is not applied.
        boolean showSecondaryImage = (dirtyFlags & 0xe002L) != 0 && enabled && notExpanded;
        int collapsedAltVisibility;
        int collapsedCaptionVisibility = View.VISIBLE;
        boolean showAction = true;
        // The two collapsed bits are always set together, so isPaid is read, and registered under
        // id 12, only while collapsed. When expanded, both captions hide and the paid value is not
        // needed.
        if ((dirtyFlags & 0x200020000L) != 0) {
            ObservableField<Boolean> isPaidField = viewModel != null ? viewModel.isPaid : null;
            updateRegistration(12, isPaidField);
            boolean isPaid = ViewDataBinding.safeUnbox(isPaidField != null ? isPaidField.get() : missingPaid);
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= isPaid ? 0x2000000L : 0x1000000L;
            }
            // Whenever the collapsed bit 0x20000 is set, the alternative caption is shown only when isPaid is true.
            collapsedAltVisibility = (dirtyFlags & 0x20000L) != 0 ? (isPaid ? View.VISIBLE : View.GONE) : View.VISIBLE;
            if ((dirtyFlags & 0x200000000L) != 0) {
                dirtyFlags |= !isPaid ? 0x8000000L : 0x4000000L;
                // The collapsed caption shows only when isPaid is false, so one of the two shows.
                collapsedCaptionVisibility = !isPaid ? View.VISIBLE : View.GONE;
            }
        } else {
            collapsedAltVisibility = View.VISIBLE;
        }
        // showAction ends true only for an active download that is below 100 and not in error: 50
        // keeps it, while 100, -1 and -3 clear it.
        if ((dirtyFlags & 0x80000000L) == 0 || progress == 100) {
            showAction = false;
        }
        long expandedFlags = dirtyFlags & 0xf000L;
        int captionVisibility;
        int captionAltVisibility;
        // Expanded hides both captions. Collapsed shows tvCaptionAlt when paid and tvCaption
        // otherwise; collapsed and unpaid gives tvCaption VISIBLE and tvCaptionAlt GONE.
        if (expandedFlags != 0) {
            captionAltVisibility = !notExpanded ? View.GONE : collapsedAltVisibility;
            captionVisibility = notExpanded ? collapsedCaptionVisibility : View.GONE;
        } else {
            captionVisibility = View.VISIBLE;
            captionAltVisibility = View.VISIBLE;
        }
        long progressFlags = dirtyFlags & 0xc001L;
        if (progressFlags == 0 || !downloading) {
            showAction = false;
        }

        // The error icon, the action icon, the progress row and the progress bar all derive from
        // the same percent, so they are updated together.
        if (progressFlags != 0) {
            BindingAdapters.setDownloadProgress(this.downloadButton, progress);
            BindingAdapters.setVisibleOrGone(this.ivError, isError);
            BindingAdapters.setVisibleOrGone(this.ivDownloadAction, showAction);
            this.layoutProgress.setVisibility(progressVisibility);
            this.pbDownload.setProgress(progress);
            this.pbDownload.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The download button hides while isLoading is true.
            BindingAdapters.setVisibleOrGone(this.downloadButton, notLoading);
        }
        // These plain-field values are pushed only when the model changes or on a full rebind.
        if ((dirtyFlags & 0xc000L) != 0) {
            BindingAdapters.setDownloadState(this.downloadButton, progressState);
            BindingAdapters.setVisibilityBinding(this.layoutExtra, showExtraInfo);
        }
        // Listeners are set once on a full rebind, because the two callbacks are fixed for the
        // life of the binding.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.ivThumbnail.setOnClickListener(mCallback1);
            this.ivDownloadAction.setOnClickListener(mCallback2);
        }
        // The thumbnail gets a resource id from index here and an image load from titleText below;
        // each runs only when its own field or the model changes.
        if ((dirtyFlags & 0xc800L) != 0) {
            BindingAdapters.setImageResourceId(this.ivThumbnail, index);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // The thumbnail, the indicator and the read-more text show only while collapsed, and a
            // null isExpanded counts as collapsed.
            BindingAdapters.setVisibilityBinding(this.ivThumbnail, notExpanded);
            BindingAdapters.setVisibilityBinding(this.ivIndicator, notExpanded);
            BindingAdapters.setVisibilityBinding(this.tvReadMore, notExpanded);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            BindingAdapters.loadImage(this.ivThumbnail, titleText, false, false, this.pbImageLoading, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0xe002L) != 0) {
            BindingAdapters.setVisibleOrGone(this.ivSecondaryImage, showSecondaryImage);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Loads the secondary image from subtitleText; unlike the thumbnail load, null is
            // passed where the thumbnail passes pbImageLoading.
            BindingAdapters.loadImage(this.ivSecondaryImage, subtitleText, true, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // pbImageLoading follows isVisible; a null value goes straight to the adapter.
            BindingAdapters.setVisibilityBinding(this.pbImageLoading, isVisible);
        }
        // Both captions carry the same description; which one is visible is decided by the
        // expanded and paid logic above.
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.tvCaption, description);
            TextViewBindingAdapter.setText(this.tvCaptionAlt, description);
        }
        if (expandedFlags != 0) {
            this.tvCaption.setVisibility(captionVisibility);
            this.tvCaptionAlt.setVisibility(captionAltVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvReadMore, name);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // count sets the trim length of the read-more text, while name sets its text.
            this.tvReadMore.setTrimLength(count);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // The overlay follows isSelected, and null goes straight to the adapter.
            BindingAdapters.setVisibilityBinding(this.frameOverlay, isSelected);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // maxProgress is passed to setForeground on the background view, not to any progress
            // bar.
            BindingAdapters.setForeground(this.viewBackground, maxProgress);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The model is read once into a local, so the check and the call use the same
                // reference. A null model makes the thumbnail click do nothing.
                SeasonEpisodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onThumbnailClick();
                }
                break;
            }
            case 2: {
                // Id 2 comes from the download action icon and calls onProgressActionClick under
                // the same null guard.
                SeasonEpisodeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onProgressActionClick();
                }
                break;
            }
        }
    }
}
