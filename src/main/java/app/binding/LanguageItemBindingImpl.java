/*
 * Binds one language row to a LanguageItemViewModel so that its label shows the model's observable
 * languageName. Setting the model sets dirty bit 0x2, and a languageName change sets bit 0x1.
 * executeBindings then reads the current value, registers for further changes, and sets it on the
 * label text view. The check image and the inner linear layout are located by id and are not
 * updated here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.viewmodel2.LanguageItemViewModel;

public class LanguageItemBindingImpl extends LanguageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // These two views have no layout tags, so mapBindings finds them by id and stores them at
        // indexes 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLanguage, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are bound: the container, the label, the language layout and the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private LanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching slot 0 used for languageName.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside the single 0x7 mask, so the
                // label is reset.
                mDirtyFlags = 0x4L;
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
        // 26 is the id of the bound model variable
        if (26 == variableId) {
            setItemModel((LanguageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable LanguageItemViewModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Setting the model marks bit 0x2, which re-reads languageName from the new model and
            // moves the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(androidx.databinding.ObservableField<java.lang.String> ItemModelLanguageName, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the label dirty; a change
        // reported for a single property id returns false.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so a change arriving during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageItemViewModel itemModel = this.itemModel;
        java.lang.String itemModelLanguageNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelLanguageName = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (itemModel != null) {
                // read itemModel.languageName
                itemModelLanguageName = itemModel.languageName;
            }
            // A null model or field unregisters slot 0, so a later model's field is the only one
            // observed.
            updateRegistration(0, itemModelLanguageName);


            if ((dirtyFlags & 0x7L) != 0) {

                    if (itemModelLanguageName != null) {
                        // read itemModel.languageName.get()
                        itemModelLanguageNameGet = itemModelLanguageName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model, the field or the value is null, the label receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemModelLanguageNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemModel.languageName
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): null
    flag mapping end*/
}
