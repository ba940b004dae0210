/*
 * Updates the avatar screen from three observable fields on viewModel.adapter. setViewModel and
 * the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits, re-registers listeners on the current fields, and updates only
 * the views whose inputs changed. The slot numbering from mapBindings decides which view each
 * constructor argument receives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.DismissableItemState;
import app.viewmodel.AvatarPickerViewModel;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the avatars state of an AvatarPickerViewModel. position drives the recycler's counter,
 * opened drives the recycler's visibility, and dismissed drives the visibility of gifImage.
 */
public class ActivityChangeAvatarBindingImpl extends ActivityChangeAvatarBinding {

    @Nullable 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable 
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull 
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        // Slots 1 (gifImage) and 2 (recyclerView) carry expressions and are found by tag. Only
        // toolbar and tvMainTitle are looked up by id.
        sViewsWithIds.put(R.id.tvMainTitle, 4);
    }

    public ActivityChangeAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots: 0 root, 1 gifImage, 2 recyclerView, 3 toolbar, 4 tvMainTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields, registered as ids 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (GifImageView) bindings[1]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.gifImage.setTag(null);
        setRootTag(root);
        // The all-ones initial mDirtyFlags is replaced here by 0x10, so the first pass runs all
        // three adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((AvatarPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AvatarPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every mask below includes 0x8, so a new view model reruns every branch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are registered on adapter.position, adapter.opened and adapter.dismissed,
        // setting bits 0x1, 0x2 and 0x4. Only fieldId 0, a whole-value change, marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCounter((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLoadingState((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCounter(ObservableField<Integer> Counter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(ObservableField<Boolean> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(ObservableField<Boolean> emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1 position, 0x2 opened, 0x4 dismissed, 0x8 view model replaced, 0x10 full
        // invalidation.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change during this pass sets fresh bits and
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCounter = null;
        ObservableField<java.lang.Integer> viewModelCounter2 = null;
        ObservableField<java.lang.Boolean> viewModelLoadingState2 = null;
        // Stays 0 when the adapter, its position field or its value is null, because safeUnbox
        // maps null to 0.
        int viewModelCounterInt = 0;
        ObservableField<java.lang.Boolean> viewModelEmptyState2 = null;
        java.lang.Boolean viewModelEmptyState = null;
        java.lang.Boolean viewModelLoadingState = null;
        DismissableItemState viewModelAvatars = null;
        AvatarPickerViewModel viewModel = this.viewModel;

        // 0x1f covers every bit, so the adapter is read whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAvatars = viewModel.adapter;
            }
            // Example: only opened changed (0x2), so 0x2 & 0x19 is zero and this block is skipped,
            // while 0x2 & 0x1a is nonzero and the opened block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelAvatars != null) {
                        // read viewModel.avatars.position
                        viewModelCounter2 = viewModelAvatars.position;
                    }
                    // Moves the listener onto the current adapter's field, or drops it when there
                    // is none.
                    updateRegistration(0, viewModelCounter2);


                    if (viewModelCounter2 != null) {
                        // read viewModel.avatars.position.get()
                        viewModelCounter = viewModelCounter2.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.avatars.position.get())
                    viewModelCounterInt = ViewDataBinding.safeUnbox(viewModelCounter);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelAvatars != null) {
                        // read viewModel.avatars.opened
                        viewModelLoadingState2 = viewModelAvatars.opened;
                    }
                    updateRegistration(1, viewModelLoadingState2);


                    if (viewModelLoadingState2 != null) {
                        // read viewModel.avatars.opened.get()
                        viewModelLoadingState = viewModelLoadingState2.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelAvatars != null) {
                        // read viewModel.avatars.dismissed
                        viewModelEmptyState2 = viewModelAvatars.dismissed;
                    }
                    updateRegistration(2, viewModelEmptyState2);


                    if (viewModelEmptyState2 != null) {
                        // read viewModel.avatars.dismissed.get()
                        viewModelEmptyState = viewModelEmptyState2.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives the boxed value, which is null when no view model, adapter or value is
            // present.
            BindingAdapters.setVisibilityBinding(this.recyclerView, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setCounter(this.recyclerView, viewModelCounterInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibilityBinding(this.gifImage, viewModelEmptyState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
