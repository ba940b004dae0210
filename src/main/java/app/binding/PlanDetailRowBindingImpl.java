/*
 * Binds a StringItemViewModel to a one-line row, showing the model's observable value in the row's
 * text view. Assigning the model or changing the value sets a bit in the dirtyFlags field and
 * requests a rebind. executeBindings then re-registers the value field and copies its text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel2.StringItemViewModel;

public class PlanDetailRowBindingImpl extends PlanDetailRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;

    public PlanDetailRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlanDetailRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, viewModel.value, is registered under local id 0.
        super(bindingComponent
                , root
                , 1
            );


        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable StringItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the dirty bit is set under the lock; the model reference is written before it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The local copy shadows the field, so the field is reached through this. Reading and
            // zeroing it under the lock keeps later changes for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String valueText = null;
        StringItemViewModel viewModel = this.mViewModel;

        // Every flag (value, model, invalidate) falls under 0x7, so any change re-reads the value
        // and rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<String> viewModelValue = null;
                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.value;
                    }
                    updateRegistration(0, viewModelValue);


                    // A null model or field leaves valueText null, and it is passed to setText as
                    // is.
                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        valueText = viewModelValue.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, valueText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.value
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
        // Id 26 is the model variable; other ids return false.
        if (26 == variableId) {
            setViewModel((StringItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone suffices because executeBindings tests only the mask 0x7.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) { 
            case 0 :
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleFieldChanged(ObservableField<String> ViewModelValue, int fieldId) {
        // Only fieldId 0, a whole-field change, dirties the value; other property ids are ignored.
        switch (fieldId) {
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
