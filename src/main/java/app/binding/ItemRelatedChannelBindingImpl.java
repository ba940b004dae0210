/*
 * Keeps the item views in step with a RelatedChannelItemViewModel through a dirty-bit protocol.
 * setViewModel, invalidateAll and the observable callbacks reached via onFieldChange do no view
 * work themselves. They only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the fields whose masks
 * match, moves its observers onto the ObservableFields it read, and then writes to the views. Bit
 * 0x40 (new view model) and bit 0x80 (full invalidation) are in every mask, so either one
 * refreshes all six view updates in one pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binds a RelatedChannelItemViewModel to one image, one progress bar and two extra image views. Each
 * bit of mDirtyFlags marks one input as stale; the flag mapping at the end of the class lists
 * them.
 */
public class ItemRelatedChannelBindingImpl
    extends app.binding.ItemRelatedChannelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
    = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
    = null;
    /**
     * Click listener reused across rebinds. It is created lazily on the first pass that has a
     * non-null view model and afterwards only retargeted through setValue.
     */
    private app.binding.ItemRelatedChannelBindingImpl.ViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * View taken from bindings[3]; executeBindings drives its visibility from viewModel.isLocked.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    /**
     * View taken from bindings[4]; executeBindings drives its visibility from
     * viewModel.isRestricted.
     */
    @NonNull
    private final AppCompatImageView mboundView2;

    public ItemRelatedChannelBindingImpl(@Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings gathers the five tagged views of the layout into an array indexed by their
        // tag number, with no included layouts and no views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRelatedChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, ids 0 to 5, that updateRegistration uses in
        // executeBindings. Index 0 of bindings is the root LinearLayout, 1 the image and 2 the
        // progress bar.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags are cleared once the views have been looked up, so none of them keeps
        // the marker mapBindings matched on.
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first executeBindings pass fills every view even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x80 alone is enough: every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use, so a bit set by another thread
        // is seen here.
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
        // 26 is the only variable id this binding accepts. Any other id returns false, which tells
        // the caller the variable was not set.
        if (26 == variableId) {
            setViewModel((app.viewmodel2.RelatedChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.RelatedChannelItemViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each case sets the bit
        // that the flag mapping lists for that slot; for example, slot 4 (viewModel.visible) sets
        // 0x10 and slot 5 (viewModel.isSelected) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelThumbnail, int fieldId) {
        // Only fieldId 0 marks the input dirty and returns true. Any other id returns false, so
        // that change requests no rebind. The five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRestricted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A change that arrives while
            // the views are being updated therefore sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThumbnailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbnail = null;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        java.lang.Boolean viewModelVisibleValue = null;
        int viewModelPlaceholderGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPlaceholder = null;
        java.lang.Integer viewModelPlaceholderValue = null;
        app.binding.ItemRelatedChannelBindingImpl.ViewModelClickListener viewModelEventViewModelOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGet2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLocked = null;
        java.lang.Boolean viewModelIsLockedGet = null;
        // The view model is read once into a local, so every block below works with the same
        // instance.
        app.viewmodel2.RelatedChannelItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRestricted = null;
        java.lang.Boolean viewModelIsRestrictedGet = null;

        // 0xc0 covers bits 6 and 7, so the listener is refreshed only when the view model itself
        // changes or everything is invalidated. With a null view model the listener stays null,
        // which later clears imageView's click handler.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (viewModel != null) {
                viewModelEventViewModelOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLocked
                    viewModelLocked = viewModel.isLocked;
                }
                // Moves slot 2 onto the current isLocked field, or drops it when that field is
                // null. Later changes of isLocked then reach onEnabledChanged.
                updateRegistration(2, viewModelLocked);


                if (viewModelLocked != null) {
                    // read viewModel.isLocked.get()
                    viewModelIsLockedGet = viewModelLocked.get();
                }
        }
        // 0xd1 covers bits 0, 4, 6 and 7. Thumbnail and visible are read together because both
        // feed the single loadImage call.
        if ((dirtyFlags & 0xd1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.thumbnail;
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Slots 0 and 4 follow the thumbnail and visible fields, so a change to either
                // sets 0x1 or 0x10 and re-enters this block.
                updateRegistration(0, viewModelThumbnail);
                updateRegistration(4, viewModelVisible);


                // If the field or its value is null, the thumbnail stays null and safeUnbox turns
                // the missing visible value into false.
                if (viewModelThumbnail != null) {
                    // read viewModel.thumbnail.get()
                    viewModelThumbnailGet = viewModelThumbnail.get();
                }
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleValue = viewModelVisible.get();
                }


                // read safeUnbox(viewModel.visible.get())
                viewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
        }
        // 0xc2 adds bit 1 to the view-model bits. safeUnbox turns a missing placeholder into 0.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.placeholder
                    viewModelPlaceholder = viewModel.placeholder;
                }
                updateRegistration(1, viewModelPlaceholder);


                if (viewModelPlaceholder != null) {
                    // read viewModel.placeholder.get()
                    viewModelPlaceholderValue = viewModelPlaceholder.get();
                }


                // read safeUnbox(viewModel.placeholder.get())
                viewModelPlaceholderGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaceholderValue);
        }
        // 0xc8 adds bit 3. The restricted value stays a nullable Boolean and is handed as-is to
        // setVisibilityBinding.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRestricted
                    viewModelRestricted = viewModel.isRestricted;
                }
                updateRegistration(3, viewModelRestricted);


                if (viewModelRestricted != null) {
                    // read viewModel.isRestricted.get()
                    viewModelIsRestrictedGet = viewModelRestricted.get();
                }
        }
        // 0xe0 covers bits 5, 6 and 7. The isSelected value drives the progress bar's visibility.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelSelected = viewModel.isSelected;
                }
                updateRegistration(5, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelSelectedGet2 = viewModelSelected.get();
                }
        }
        // All view writes come after all reads and use the same masks as the reads, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.imageView.setOnClickListener(viewModelEventViewModelOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // When both inputs are dirty in one pass, the placeholder is set on imageView before
            // loadImage runs below.
            app.binding.BindingAdapters.setImageResourceId(this.imageView, viewModelPlaceholderGet);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            // Only the thumbnail, the unboxed visible flag and the progress bar vary here; every
            // other argument is a constant for this layout.
            app.binding.BindingAdapters.loadImage(this.imageView, (java.lang.String) viewModelThumbnailGet, (boolean) false, (boolean) viewModelVisibleGet, (android.widget.ProgressBar) this.progressBar, (int) 0, null, (boolean) false, (boolean) false, (int) 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The progress bar's visibility follows viewModel.isSelected, not the visible flag
            // passed to loadImage.
            app.binding.BindingAdapters.setVisibilityBinding(this.progressBar, viewModelSelectedGet2);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.mboundView1, viewModelIsLockedGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.mboundView2, viewModelIsRestrictedGet);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each setValue.
         */
        private app.viewmodel2.RelatedChannelItemViewModel value;
        public ViewModelClickListener setValue(app.viewmodel2.RelatedChannelItemViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnail
        flag 1 (0x2L): viewModel.placeholder
        flag 2 (0x4L): viewModel.isLocked
        flag 3 (0x8L): viewModel.isRestricted
        flag 4 (0x10L): viewModel.visible
        flag 5 (0x20L): viewModel.isSelected
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
