/*
 * Binds a ProfileSettingsViewModel to a list screen. The resId, hasListing and loading fields of
 * the model's state drive the title text, the visibility of the list layout and the visibility of
 * the loading animation. Field changes set bits in mDirtyFlags through onFieldChange, and setModel
 * and invalidateAll add their own bits. executeBindings, run after requestRebind, clears the bits
 * and refreshes only the views whose masks they hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.onboarding.ProfileSelectionViewModel;
import app.viewmodel.ProfileSettingsViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * There are no click or inverse listeners, so data only flows from the model to the views.
 */
public class ActivityChangeLanguageBindingImpl extends ActivityChangeLanguageBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root sits at index 0, and this reference is used only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six entries: the tagged views at their tag index, and the two ids in
        // sViewsWithIds at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // There are 3 observable slots. toolbar and rvLanguages come from sViewsWithIds, and the
        // other views come from their tags.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (GifImageView) bindings[2]
                , (Toolbar) bindings[4]
                , (TextView) bindings[1]);
        // Only views found by tag have a tag to clear. toolbar and rvItems were found by id, so
        // they are left alone.
        this.layoutList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifLoading.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Queues the first pass with bit 16, which every mask contains.
        this.invalidateAll();
    }

    @Override
    public void setModel(@Nullable ProfileSettingsViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 8 dirties all three state-derived values. 26 is the id that setVariable accepts.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(26);
        // There is no equality check, so passing the same model again still requests a rebind.
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        Boolean modelStateLoading = null;
        Boolean modelStateLoading1 = null;
        // Copying and clearing under the lock means a change made during the pass sets new bits
        // for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int androidxDatabindingViewDataBindingSafeUnboxProfileSettingsViewModelStateResId = 0;
        Boolean modelStateHasListing = null;
        ProfileSettingsViewModel model = this.model;
        // Bit map: 1 resId, 2 hasListing, 4 loading, 8 new model, 16 full invalidation. 31 is all
        // five. Masks 25, 26 and 28 are each 24 (8|16) plus one field bit.
        if ((31L & dirtyFlags) != 0L) {
            // state is read directly and never registered. A new state object is only picked up
            // when a later pass reaches these reads.
            ProfileSelectionViewModel modelState;
            if (model != null) {
                modelState = model.state;
            } else {
                modelState = null;
            }

            ObservableField modelStateField;
            // Example: if only hasListing changed, dirtyFlags is 2. Since 2 & 25 = 0, resId is not
            // re-read and emptyText is left alone.
            if ((25L & dirtyFlags) != 0L) {
                if (modelState != null) {
                    modelStateField = modelState.resId;
                } else {
                    modelStateField = null;
                }

                // Re-registering slot 0 moves its listener to the current resId field, or removes
                // it when the field is null.
                this.updateRegistration(0, modelStateField);
                // A null model, state or resId unboxes to 0, which is passed on to setTextRes.
                androidxDatabindingViewDataBindingSafeUnboxProfileSettingsViewModelStateResId = ViewDataBinding.safeUnbox(modelStateField != null ? (Integer) modelStateField.get() : null);
            }

            if ((26L & dirtyFlags) != 0L) {
                if (modelState != null) {
                    modelStateField = modelState.hasListing;
                } else {
                    modelStateField = null;
                }

                this.updateRegistration(1, modelStateField);
                // When hasListing is missing, null reaches setVisibilityBinding.
                if (modelStateField != null) {
                    modelStateHasListing = (Boolean) modelStateField.get();
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                if (modelState != null) {
                    modelStateField = modelState.loading;
                } else {
                    modelStateField = null;
                }

                this.updateRegistration(2, modelStateField);
                if (modelStateField != null) {
                    modelStateLoading1 = (Boolean) modelStateField.get();
                }
            }

            // modelStateLoading stays null unless bit 4, 8 or 16 was set.
            modelStateLoading = modelStateLoading1;
        }

        if ((26L & dirtyFlags) != 0L) {
            // layoutList visibility follows hasListing, and gifLoading below follows loading. A
            // missing field passes null to setVisibilityBinding.
            BindingAdapters.setVisibilityBinding(this.layoutList, modelStateHasListing);
        }

        if ((28L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibilityBinding(this.gifLoading, modelStateLoading);
        }

        if ((25L & dirtyFlags) != 0L) {
            // Example: with no model, setTextRes receives resource id 0.
            BindingAdapters.setTextRes(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxProfileSettingsViewModelStateResId);
        }

    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 16 is in every mask, so this one value forces a
            // complete rebind.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is done under the same lock the writers use.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 matches the id that setModel sends through notifyPropertyChanged. Any other id
        // returns false.
        if (26 == variableId) {
            this.setModel((ProfileSettingsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Slot order matches the registrations: 0 resId, 1 hasListing, 2 loading. Each handler ORs in
     * that slot's bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCount((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelLoadingFlag((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelEmptyFlag((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> ObservableField, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends. Any other id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoadingFlag(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEmptyFlag(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These are found by id and stored in slots 4 and 5 of the six that mapBindings allocates.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rvLanguages, 5);
    }
}
