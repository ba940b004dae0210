/*
 * Binds an AvatarItemViewModel to a card layout holding a thumbnail ImageView and a ProgressBar.
 * Views are looked up once in the constructor from a five-slot array. A long bitmask records what
 * changed: 0x1, 0x2 and 0x4 mark the imageUrl, placeholderResId and isSelected observables, 0x8 a
 * new view model and 0x10 a full refresh. Setters and observable callbacks only set bits and
 * request a rebind, and executeBindings later takes and clears the mask under the lock, re-reads
 * just the affected observables and pushes them to the views through BindingAdapters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel2.AvatarItemViewModel;

public class FragmentImageWithDbBindingImpl extends FragmentImageWithDbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions are placed in slots 3 and 4 of the
        // bindings array, while slots 0 to 2 are filled from tagged views.
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.ivChecked, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentImageWithDbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root layout, 1 thumbnail, 2 progress bar, 3 card and 4 checked
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentImageWithDbBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 3 is the number of observable registrations, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (CardView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[2]
            );
        // Clearing the tags used for mapping leaves the views' tags free for other uses.
        this.thumbnailImage.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 is in every mask tested by
                // executeBindings, so all three views get bound whatever other bits were set.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the binding id of the viewModel variable
        if (26 == variableId) {
            setViewModel((AvatarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AvatarItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is also in every mask, so a new view model rebinds all three properties and
            // moves the listeners onto its observables.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is imageUrl, 1 is
        // placeholderResId and 2 is isSelected.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> TitleObj, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, sets the bit; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt CountObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableField<Boolean> CheckedObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock means changes that arrive during binding set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AvatarItemViewModel viewModel = this.viewModel;
        Boolean viewModelIsSelectedGet = null;
        int viewModelPlaceholderResIdGet;
        String viewModelImageUrlGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means imageUrl changed, a new view model or a full refresh; for example, a mask
            // of 0x1 enters only this branch.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelImageUrl;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                } else {
                    viewModelImageUrl = null;
                }
                // Registering null drops the listener held on a previous view model's observable.
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                } else {
                    viewModelImageUrlGet = null;
                }
            } else {
                viewModelImageUrlGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt viewModelPlaceholderResId;
                if (viewModel != null) {
                    // read viewModel.placeholderResId
                    viewModelPlaceholderResId = viewModel.placeholderResId;
                } else {
                    viewModelPlaceholderResId = null;
                }
                updateRegistration(1, viewModelPlaceholderResId);
                if (viewModelPlaceholderResId != null) {
                    // read viewModel.placeholderResId.get()
                    viewModelPlaceholderResIdGet = viewModelPlaceholderResId.get();
                } else {
                    // With no view model or no observable, the placeholder resource is 0.
                    viewModelPlaceholderResIdGet = 0;
                }
            } else {
                viewModelPlaceholderResIdGet = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> viewModelIsSelected;
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                } else {
                    viewModelIsSelected = null;
                }
                updateRegistration(2, viewModelIsSelected);
                // If isSelected is absent, viewModelIsSelectedGet stays null, and null is what
                // gets passed to setVisibilityBinding.
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            }
        } else {
            viewModelIsSelectedGet = null;
            viewModelImageUrlGet = null;
            viewModelPlaceholderResIdGet = 0;
        }
        // When both bits are set in one pass, as on the first bind with mask 0x10, the placeholder
        // is applied before loadImage runs.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setImageResourceId(this.thumbnailImage, viewModelPlaceholderResIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The thumbnail and the progress bar go to loadImage together, and a null URL is
            // passed through when no view model is set.
            BindingAdapters.loadImage(this.thumbnailImage, viewModelImageUrlGet, false, true, this.progressBar, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The progress bar's visibility follows isSelected, under mask 0x1c.
            BindingAdapters.setVisibilityBinding(this.progressBar, viewModelIsSelectedGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
