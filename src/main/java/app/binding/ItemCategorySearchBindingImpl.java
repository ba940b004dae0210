/*
 * Binds one RailButtonViewModel to a category search item through a dirty-flag bit map. Setting
 * the view model, or a change in any of its five observed ObservableFields, sets a bit under the
 * object lock and requests a rebind. executeBindings later takes and clears the bits, re-reads
 * only the fields whose bits are set, re-registers for their changes and writes the values into
 * the image, GIF view and read-more text. Bit 0x40, set by invalidateAll, and bit 0x20, set for a
 * new view model, are both in every mask, so either one refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreTextView;

import app.viewmodel2.RailButtonViewModel;

import pl.droidsonroids.gif.GifImageView;

public class ItemCategorySearchBindingImpl extends ItemCategorySearchBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // The loading view is found by its id and stored in slot 4 of the bindings array, which
        // the constructor passes on as progress.
        sViewsWithIds.put(R.id.loading, 4);

    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Created on the first bind that has a view model and reused afterwards; executeBindings only
     * swaps the view model it forwards to.
     */
    private DescriptionClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    // status bit map field
    private long mDirtyFlags = -1L;

    /**
     * Collects 5 view slots from root: slot 0 is the root LinearLayout, slot 4 the loading view
     * found by id, and the remaining slots are filled by mapBindings from the layout.
     */
    public ItemCategorySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private ItemCategorySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable slots, 0 to 4, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[4]
                , (GifImageView) bindings[3]
                , (ReadMoreTextView) bindings[2]
        );
        // Clears the tags the layout put on these views now that the views are held in fields.
        this.image.setTag(null);
        this.gifView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readMoreText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. Because 0x40 is in every mask checked by
            // executeBindings, it alone forces every read and every view update.
            mDirtyFlags = 0x40L;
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
        // 26 is the only variable id this binding accepts. Any other id returns false, telling the
        // caller the value was not applied.
        if (26 == variableId) {
            setViewModel((RailButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RailButtonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every executeBindings mask, so a new view model re-reads all five fields
            // and rebinds the click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 imageUrl, 1
        // description, 2 visibility, 3 iconResource, 4 progressing. Each handler sets the matching
        // bit, 0x1 through 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeIconResource((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeProgressing((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(ObservableField<String> ModelImageUrl, int fieldId) {
        // ObservableField reports a new value with field id 0. Returning true makes the binding
        // schedule a rebind; other field ids are ignored. The four handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableField<Boolean> ModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconResource(ObservableField<Integer> ModelIconResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressing(ObservableField<Boolean> ModelProgressing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrlGet = null;
        app.binding.ItemCategorySearchBindingImpl.DescriptionClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean modelVisibilityGet = null;
        app.viewmodel2.RailButtonViewModel viewModel = ItemCategorySearchBindingImpl.this.viewModel;
        java.lang.String modelDescriptionGet = null;
        java.lang.Integer modelIconResourceGet = null;
        int modelIconResourceGetViewModelIconResourceGetViewModelIconResourceImageDefaultViewVisibleViewGoneViewVisibleVisibilityViewModelIconResourceImageResourceDefault = 0;
        java.lang.Boolean modelProgressingGet = null;
        ObservableField<java.lang.Integer> modelIconResource = null;
        ObservableField<java.lang.String> modelDescription = null;
        ObservableField<java.lang.Boolean> modelVisibility = null;
        ObservableField<java.lang.Boolean> modelProgressing = null;
        ObservableField<java.lang.String> modelImageUrl = null;

        // 0x7f covers every flag. When none is set nothing is read, and each view update below is
        // skipped as well, because its mask is a subset of 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a new imageUrl value sets only 0x1. Here 0x61 matches, but 0x60, 0x62,
            // 0x64, 0x68 and 0x70 do not, so loadImage is the only view write below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        modelImageUrl = viewModel.imageUrl;
                    }
                    // Points slot 0 at the current view model's imageUrl field, or drops the
                    // registration when there is no view model, so changes on an old model's field
                    // no longer mark this binding dirty.
                    updateRegistration(0, modelImageUrl);


                    if (modelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        modelImageUrlGet = modelImageUrl.get();
                    }
            }
            // The click listener depends only on the view model itself, so its mask 0x60 carries
            // no field bit.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new DescriptionClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        modelDescription = viewModel.description;
                    }
                    updateRegistration(1, modelDescription);


                    if (modelDescription != null) {
                        // read viewModel.description.get()
                        modelDescriptionGet = modelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        modelVisibility = viewModel.visibility;
                    }
                    updateRegistration(2, modelVisibility);


                    if (modelVisibility != null) {
                        // read viewModel.visibility.get()
                        modelVisibilityGet = modelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResource
                        modelIconResource = viewModel.iconResource;
                    }
                    updateRegistration(3, modelIconResource);


                    if (modelIconResource != null) {
                        // read viewModel.iconResource.get()
                        modelIconResourceGet = modelIconResource.get();
                    }


                    // safeUnbox turns a missing view model or a null icon value into 0.
                    modelIconResourceGetViewModelIconResourceGetViewModelIconResourceImageDefaultViewVisibleViewGoneViewVisibleVisibilityViewModelIconResourceImageResourceDefault = ViewDataBinding.safeUnbox(modelIconResourceGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressing
                        modelProgressing = viewModel.progressing;
                    }
                    updateRegistration(4, modelProgressing);


                    if (modelProgressing != null) {
                        // read viewModel.progressing.get()
                        modelProgressingGet = modelProgressing.get();
                    }
            }
        }


        if ((dirtyFlags & 0x60L) != 0) {

            this.image.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The icon resource is applied before the visibility and URL updates below whenever
            // several are dirty in the same pass.
            BindingAdapters.setSrcCompat(this.image, modelIconResourceGetViewModelIconResourceGetViewModelIconResourceImageDefaultViewVisibleViewGoneViewVisibleVisibilityViewModelIconResourceImageResourceDefault);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdapters.setVisibilityBinding(this.image, modelVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes this.progress, the ProgressBar found by R.id.loading, together with the URL;
            // a null URL from a missing view model still reaches the adapter.
            BindingAdapters.loadImage(this.image, modelImageUrlGet, false, false, this.progress, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The GIF view's visibility follows progressing, not the visibility field used for the
            // image.
            BindingAdapters.setVisibilityBinding(this.gifView, modelProgressingGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.setReadMoreText(this.readMoreText, modelDescriptionGet);
        }
    }
    // Listener Stub Implementations
    public static class DescriptionClickListener implements android.view.View.OnClickListener{
        private RailButtonViewModel value;
        /**
         * Returns null for a null view model, so the caller gets no listener to attach rather than
         * one with nothing to forward to.
         */
        public DescriptionClickListener setValue(RailButtonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the held view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
     /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.visibility
        flag 3 (0x8L): viewModel.iconResource
        flag 4 (0x10L): viewModel.progressing
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag mapping end*/
}
