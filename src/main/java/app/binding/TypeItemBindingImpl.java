/*
 * Binds a profile view model's observable profile type to the item's title text. Setting the view
 * model, or a change in its observable field, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers the field listener and writes the
 * text. These methods touch the dirty bits only inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.ProfileViewModel;

public class TypeItemBindingImpl extends TypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the row and the check icon come from ids. Slot 0 is the root container and slot 1
        // is the title, which is not in this table.
        sViewsWithIds.put(R.id.llLanguage, 2);
        sViewsWithIds.put(R.id.ivCheck, 3);
    }

    public TypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field slot, which updateRegistration(0, ...) uses for the profile type
        // field.
        super(bindingComponent
                , root
                , 1
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );


        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Id 26 is the same id that setVariable routes here, so property listeners on this binding
        // see the view model change.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> viewModelProfileType = null;
        String profileTypeText = null;
        ProfileViewModel viewModel = this.mViewModel;

        // Any of the three bits re-reads the field. For example, setViewModel leaves 0x2, and 0x2
        // & 0x7 is nonzero, so the title is rebound from the new model.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profileType
                        viewModelProfileType = viewModel.profileType;
                    }
                    // Registering again on each pass moves the listener to the new model's field,
                    // or drops it when the model or field is null. Later set() calls on the field
                    // then reach onFieldChange with local id 0.
                    updateRegistration(0, viewModelProfileType);


                    if (viewModelProfileType != null) {
                        // read viewModel.profileType.get()
                        profileTypeText = viewModelProfileType.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null field writes null, which clears the title.
            TextViewBindingAdapter.setText(this.title, profileTypeText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/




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
        if (26 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards pending bits, because the invalidate bit alone
                // satisfies the 0x7 mask in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                return onLanguageFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLanguageFieldChanged(ObservableField<String> ViewModelProfileType, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change that ObservableField.set reports. Returning
            // true lets the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
