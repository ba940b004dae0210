/*
 * Binds an avatar item to its view model by watching three observable fields on it. Replacing the
 * view model, or a change in any watched field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then re-reads only the affected fields, moves its change listeners to the
 * current observables with updateRegistration, and hands the values to BindingAdapters for the
 * cover image and progress bar. The flag word is changed only under the instance lock once
 * construction has begun binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class ItemAvatarBindingImpl extends app.binding.ItemAvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layoutBorder and ivChecked have ids but no expressions; they take slots 3 and 4, after
        // the three expression-bound views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBorder, 3);
        sViewsWithIds.put(R.id.ivChecked, 4);
    }

    public ItemAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills five slots in one pass over the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching slots 0 to 2 in onFieldChange.
        // Slot 4 goes to ivIcon and slot 3 to container.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Only the three expression-bound views carry binding tags, so only those are cleared.
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the invalidate-all bit and is part of each mask in executeBindings.
                // The all-ones field initializer runs before this constructor body, so this call
                // replaces it.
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
        // 26 is the only variable id this layout takes; any other returns false.
        if (26 == variableId) {
            setViewModel((app.viewmodel2.AvatarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.AvatarItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes all three fields re-read, since each read mask contains it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is imageUrl, 1 is
        // placeholderResId and 2 is isSelected. Each handler acts only on field id 0, the
        // whole-value change.
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt ViewModelId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: a null URL, resource id 0 and a
        // null selection value.
        java.lang.String ViewModelImageUrlGet = null;
        app.viewmodel2.AvatarItemViewModel ViewModel = mViewModel;
        int ViewModelIdGet = 0;
        java.lang.Boolean ViewModelIsSelectedGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers imageUrl (0x1), a new view model (0x8) and invalidate-all (0x10).
            // Example: imageUrl.set triggers onLabelChanged, giving 0x1. Then 0x1 & 0x19 is
            // nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the URL is re-read and
            // only loadImage runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl = null;
                    if (ViewModel != null) {
                        // read ViewModel.imageUrl
                        ViewModelImageUrl = ViewModel.imageUrl;
                    }
                    // Moves the slot-0 listener to the current field, or drops it when null, so
                    // set calls on a replaced view model's field no longer trigger rebinds here.
                    updateRegistration(0, ViewModelImageUrl);
                    if (ViewModelImageUrl != null) {
                        ViewModelImageUrlGet = ViewModelImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableInt ViewModelId = null;
                    if (ViewModel != null) {
                        // read ViewModel.placeholderResId
                        ViewModelId = ViewModel.placeholderResId;
                    }
                    updateRegistration(1, ViewModelId);
                    if (ViewModelId != null) {
                        ViewModelIdGet = ViewModelId.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected = null;
                    if (ViewModel != null) {
                        // read ViewModel.isSelected
                        ViewModelIsSelected = ViewModel.isSelected;
                    }
                    updateRegistration(2, ViewModelIsSelected);
                    if (ViewModelIsSelected != null) {
                        ViewModelIsSelectedGet = ViewModelIsSelected.get();
                    }
            }
        }
        // When this branch and the URL branch both fire, the resource id is applied to coverImage
        // before loadImage is called.
        if ((dirtyFlags & 0x1aL) != 0) {

            app.binding.BindingAdapters.setImageResourceId(this.coverImage, ViewModelIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding.BindingAdapters.loadImage(this.coverImage, ViewModelImageUrlGet, false, true, this.progressBar, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress bar's visibility follows the isSelected value, which may be null.
            app.binding.BindingAdapters.setVisibilityBinding(this.progressBar, ViewModelIsSelectedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.imageUrl
        flag 1 (0x2L): ViewModel.placeholderResId
        flag 2 (0x4L): ViewModel.isSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
