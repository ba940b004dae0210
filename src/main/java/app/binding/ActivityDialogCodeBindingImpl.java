/*
 * Fills the dialog's views from an IdentifyViewModel and keeps them in step with its eight
 * observable fields. The constructor finds the views by slot index with mapBindings, then marks
 * everything dirty. setMainMenuModel and onFieldChange set bits in mDirtyFlags, and
 * executeBindings later takes those bits, reads only the affected fields, re-registers listeners
 * on them and writes the views. Every read and write of mDirtyFlags happens under the lock on this
 * object, so a change reported from another thread is kept for the next pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.viewmodel.IdentifyViewModel;

public class ActivityDialogCodeBindingImpl extends ActivityDialogCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // Maps view ids to binding slots for views that have an id but no binding expression; the
        // constructor turns slots 7, 8 and 9 into footer, buttonRow and header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(com.hbb20.R.id.text, 8);
        sViewsWithIds.put(R.id.linearLayout27, 9);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with bit 9
     * alone before any pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDialogCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are scanned: index 0 is the root, 1 to 6 hold views bound to expressions, and
        // 7 to 9 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }
    private ActivityDialogCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example icon1 comes from slot 3 while icon2
        // and icon3 come from slots 1 and 2; the 8 is the number of observable fields this class
        // can watch, matching the local ids 0 to 7 used in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Clears the tags mapBindings used to find the expression-bound views.
        this.continueButton.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full pass
        // that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards the -1 start value, and bit 9 alone is
                // enough because every field mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the bit 9 left by the
            // constructor before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the bound model variable
        if (26 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed for
            // this id; any other id is left unhandled and reported as false.
            setMainMenuModel((IdentifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainMenuModel(@Nullable IdentifyViewModel MainMenuModel) {
        this.mainMenuModel = MainMenuModel;
        synchronized(this) {
            // Bit 8 is in every field mask, so a new model, or null, makes all eight fields be
            // reread and their listeners moved to the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Reports variable 26 as changed to listeners of this binding, then schedules a rebind
        // rather than running executeBindings at once.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so 0 to 7 stand
        // for logo, icon, subtitle, visible, title, description, enabled and loading; an unknown
        // id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLogo((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogo(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MainMenuModelLogo, int fieldId) {
        // Only a whole-value notification, which ObservableField sends when its value is set,
        // marks the field dirty; returning true lets the base class schedule a rebind, while any
        // other field id returns false and is ignored.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MainMenuModelIcon, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> MainMenuModelSubtitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> MainMenuModelVisible, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> MainMenuModelTitle, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> MainMenuModelDescription, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MainMenuModelEnabled, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> MainMenuModelLoading, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change reported while the
            // views are being written sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works from a single reference.
        IdentifyViewModel mainMenuModel = this.mainMenuModel;
        // Every local starts null, so with a null model each observable stays null, its listener
        // is removed by updateRegistration, and the views receive null values.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> mainMenuModelLogo = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> mainMenuModelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> mainMenuModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mainMenuModelVisible = null;
        androidx.databinding.ObservableField<java.lang.String> mainMenuModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> mainMenuModelDescription = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mainMenuModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mainMenuModelLoading = null;
        android.graphics.drawable.Drawable mainMenuModelLogoGet = null;
        android.graphics.drawable.Drawable mainMenuModelIconGet = null;
        java.lang.String mainMenuModelSubtitleGet = null;
        java.lang.Boolean mainMenuModelVisibleGet = null;
        java.lang.String mainMenuModelTitleGet = null;
        java.lang.String mainMenuModelDescriptionGet = null;
        java.lang.Boolean mainMenuModelEnabledGet = null;
        java.lang.Boolean mainMenuModelLoadingGet = null;

        // 0x3ff covers all ten flag bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask is the field's own bit plus bits 8 and 9; for example 0x301 is 0x1 for
            // logo, 0x100 for a new model and 0x200 for a full invalidation, so a change to logo
            // alone skips the other seven reads.
            if ((dirtyFlags & 0x301L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelLogo = mainMenuModel.logo;
                }
                // Moves the listener in slot 0 to the current logo observable, which is what later
                // makes onChangeLogo fire for this object.
                updateRegistration(0, mainMenuModelLogo);
                if (mainMenuModelLogo != null) {
                    mainMenuModelLogoGet = mainMenuModelLogo.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelIcon = mainMenuModel.icon;
                }
                updateRegistration(1, mainMenuModelIcon);
                if (mainMenuModelIcon != null) {
                    mainMenuModelIconGet = mainMenuModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelSubtitle = mainMenuModel.subtitle;
                }
                updateRegistration(2, mainMenuModelSubtitle);
                if (mainMenuModelSubtitle != null) {
                    mainMenuModelSubtitleGet = mainMenuModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelVisible = mainMenuModel.visible;
                }
                updateRegistration(3, mainMenuModelVisible);
                if (mainMenuModelVisible != null) {
                    mainMenuModelVisibleGet = mainMenuModelVisible.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelTitle = mainMenuModel.title;
                }
                updateRegistration(4, mainMenuModelTitle);
                if (mainMenuModelTitle != null) {
                    mainMenuModelTitleGet = mainMenuModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelDescription = mainMenuModel.description;
                }
                updateRegistration(5, mainMenuModelDescription);
                if (mainMenuModelDescription != null) {
                    mainMenuModelDescriptionGet = mainMenuModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelEnabled = mainMenuModel.enabled;
                }
                updateRegistration(6, mainMenuModelEnabled);
                if (mainMenuModelEnabled != null) {
                    mainMenuModelEnabledGet = mainMenuModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (mainMenuModel != null) {
                    mainMenuModelLoading = mainMenuModel.loading;
                }
                updateRegistration(7, mainMenuModelLoading);
                if (mainMenuModelLoading != null) {
                    mainMenuModelLoadingGet = mainMenuModelLoading.get();
                }
            }
        }
        // Each view write reuses the mask of the read it depends on, so it runs only when that
        // value was refreshed in this pass; for example, a change to title alone leaves bit 0x10
        // and updates just subtitleText.
        if ((dirtyFlags & 0x304L) != 0) {
            // The model's subtitle becomes the button's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, mainMenuModelSubtitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The button's visibility is driven by the enabled field.
            BindingAdapters.setVisibilityBinding(this.continueButton, mainMenuModelEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon1, mainMenuModelIconGet);
        }
        // icon2 takes two values from the model: its visibility from loading here and its image
        // from logo just below.
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setVisibilityBinding(this.icon2, mainMenuModelLoadingGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2, mainMenuModelLogoGet);
        }
        // icon3 is only shown or hidden here; no image is bound to it.
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setVisibilityBinding(this.icon3, mainMenuModelVisibleGet);
        }
        // The description field fills titleText, and below, the title field fills subtitleText.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mainMenuModelDescriptionGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mainMenuModelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainMenuModel.logo
        flag 1 (0x2L): mainMenuModel.icon
        flag 2 (0x4L): mainMenuModel.subtitle
        flag 3 (0x8L): mainMenuModel.visible
        flag 4 (0x10L): mainMenuModel.title
        flag 5 (0x20L): mainMenuModel.description
        flag 6 (0x40L): mainMenuModel.enabled
        flag 7 (0x80L): mainMenuModel.loading
        flag 8 (0x100L): mainMenuModel
        flag 9 (0x200L): null
    flag mapping end*/
}
