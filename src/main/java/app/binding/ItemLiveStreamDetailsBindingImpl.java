/*
 * Binds a ProgramItemViewModel to a row with two images, a progress bar and two text views.
 * setViewModel and field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the observables whose bits are
 * set, and then writes only the matching views. Four observable slots (thumbnail, timeRange,
 * imageResId, title) are re-registered on each pass so that change events follow whichever model
 * is bound. Two reusable listener objects forward clicks to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public class ItemLiveStreamDetailsBindingImpl extends ItemLiveStreamDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id instead of by tag. frameLayout2 goes to slot 5 and
        // loading to slot 6 of the seven-slot array, and the private constructor casts them to
        // FrameLayout and ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 3 holds a second text view that shows the title observable. Unlike descriptionText, it
     * has no public field.
     */
    @NonNull
    private final ReadMoreThreeDotsTextView mboundView3;
    // listeners
    private ItemLiveStreamDetailsBindingImpl.PrimaryClickListener mOldPrimaryListener;
    /**
     * Both listener objects are created once and reused. Each rebind only changes which model they
     * point at.
     */
    private ItemLiveStreamDetailsBindingImpl.SecondaryClickListener mOldSecondaryListener;

    public ItemLiveStreamDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, matching the highest index, 6, that the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLiveStreamDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one for each case in onFieldChange. Slot 1 is
        // imageLeft, slot 4 is imageRight and slot 2 is descriptionText.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[2]
            );
        // These tags are cleared after mapBindings has used them to locate the views.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ReadMoreThreeDotsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. The single bit 0x20 is enough, because every mask tested
            // in executeBindings includes 0x20, so all branches run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id that setViewModel reports through notifyPropertyChanged. Any other id is
        // left unset, and the method returns false.
        if (26 == variableId) {
            setViewModel((app.viewmodel2.ProgramItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.ProgramItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings. A new model therefore re-reads
            // all four observables and points both listeners at it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is thumbnail, 1 is
        // timeRange, 2 is imageResId and 3 is title. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onThumbnailChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onBodyChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onThumbnailChanged(ObservableField<String> ViewModelThumbnail, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField reports from set, marks the
        // bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ViewModelTimeRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches slot 2, the imageResId observable. Bit 0x4 reruns only the setImageResourceId step.
     */
    private boolean onCountChanged(ObservableInt ViewModelImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.title. Bit 0x8 refreshes only mboundView3.
     */
    private boolean onBodyChanged(ObservableField<String> ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailGet = null;
        android.view.View.OnClickListener viewModelPrimaryClickListener = null;
        int viewModelImageResIdGet = 0;
        java.lang.String viewModelTimeRangeGet = null;
        app.viewmodel2.ProgramItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelBodyGet = null;
        android.view.View.OnClickListener viewModelSecondaryClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbnail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeRange = null;
        androidx.databinding.ObservableInt viewModelImageResId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBody = null;

        // Example: a thumbnail change sets 0x1, so only the 0x31 test matches and only loadImage
        // runs below. After invalidateAll, 0x20 matches every test.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.thumbnail;
                }
                // Points slot 0 at the current observable, or at none when the model is null, so
                // later onFieldChange calls track the bound model. With no model the value stays
                // null.
                updateRegistration(0, viewModelThumbnail);

                if (viewModelThumbnail != null) {
                    viewModelThumbnailGet = viewModelThumbnail.get();
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onSecondButtonClick
                    viewModelPrimaryClickListener = (((mOldPrimaryListener == null) ? (mOldPrimaryListener = new ItemLiveStreamDetailsBindingImpl.PrimaryClickListener()) : mOldPrimaryListener).setValue(viewModel));
                    // read viewModel::onFirstButtonClick
                    viewModelSecondaryClickListener = (((mOldSecondaryListener == null) ? (mOldSecondaryListener = new ItemLiveStreamDetailsBindingImpl.SecondaryClickListener()) : mOldSecondaryListener).setValue(viewModel));
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeRange
                    viewModelTimeRange = viewModel.timeRange;
                }
                updateRegistration(1, viewModelTimeRange);

                if (viewModelTimeRange != null) {
                    viewModelTimeRangeGet = viewModelTimeRange.get();
                }
            }

            // When the model or the observable is null, the resource id stays 0.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageResId
                    viewModelImageResId = viewModel.imageResId;
                }
                updateRegistration(2, viewModelImageResId);

                if (viewModelImageResId != null) {
                    viewModelImageResIdGet = viewModelImageResId.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.title;
                }
                updateRegistration(3, viewModelBody);

                if (viewModelBody != null) {
                    viewModelBodyGet = viewModelBody.get();
                }
            }
        }
        // The resource id is written before loadImage. When both bits are set, as after
        // invalidateAll, loadImage runs last on imageLeft.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setImageResourceId(this.imageLeft, viewModelImageResIdGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.loadImage(
                    this.imageLeft,
                    viewModelThumbnailGet,
                    false,
                    false,
                    this.progressBar,
                    0,
                    null,
                    false,
                    false,
                    0
            );
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // imageRight forwards to the model's onSecondButtonClick, and the root layout forwards
            // to onFirstButtonClick.
            this.imageRight.setOnClickListener(viewModelPrimaryClickListener);
            this.mboundView0.setOnClickListener(viewModelSecondaryClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // mboundView3 receives the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBodyGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // descriptionText shows timeRange, not the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelTimeRangeGet);
        }
    }

    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        /**
         * The model stored by the last setValue call. onClick uses it with no null check. With a
         * null model, setValue returns null, so executeBindings attaches no listener.
         */
        private app.viewmodel2.ProgramItemViewModel value;

        public ItemLiveStreamDetailsBindingImpl.SecondaryClickListener setValue(app.viewmodel2.ProgramItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstButtonClick(arg0); 
        }
    }
    /**
     * Same shape as SecondaryClickListener, but it forwards clicks to onSecondButtonClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private app.viewmodel2.ProgramItemViewModel value;

        public ItemLiveStreamDetailsBindingImpl.PrimaryClickListener setValue(app.viewmodel2.ProgramItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnail
        flag 1 (0x2L): viewModel.timeRange
        flag 2 (0x4L): viewModel.imageResId
        flag 3 (0x8L): viewModel.body
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
