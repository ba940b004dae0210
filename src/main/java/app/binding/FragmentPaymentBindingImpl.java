/*
 * Shows a PaymentViewModel's observable type string in itemLabel. Setting the model or a change in
 * that field sets a dirty bit and requests a rebind; executeBindings then reads the field, keeps
 * its listener registration current and writes the label text. itemImage is only located by id and
 * gets no binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel2.PaymentViewModel;
import com.norretra.ios.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bit 1 is the type field, 2 the model and 4 a full rebind; the constructor's invalidateAll
     * overwrites the starting value with 4.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the type field registered in executeBindings, is watched; any other id
        // returns false and schedules nothing.
        return localFieldId != 0 ? false : this.onTitleChanged((ObservableField) object, fieldId);
    }

    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        // fieldId 0 is the whole-value change reported on set; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any id other than 26 returns false, telling the caller this layout has no such variable.
        if (26 == variableId) {
            this.setItemModel((PaymentViewModel) variable);

        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during the update
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaymentViewModel model = this.itemModel;
        String type = null;
        // 7 covers all three bits, so every pass re-reads the field; with a null model the slot 0
        // registration is dropped and the label gets null.
        if ((flags & 7L) != 0L) {
            ObservableField<String> typeField = null;
            if (model != null) {
                typeField = model.type;
            }

            this.updateRegistration(0, typeField);
            if (typeField != null) {
                type = typeField.get();
            }

        }

        if ((flags & 7L) != 0L) {

            TextViewBindingAdapter.setText(this.itemLabel, type);

        }

    }

    @Override
    public void setItemModel(@Nullable PaymentViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 2 lies inside the 7 mask, so the next pass moves the registration onto the new
            // model's type field.
            this.dirtyFlags |= 2L;
        }

        // 26 is the generated id of the bound model variable
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The logo view has no binding expression and goes to slot 2 of the 3-entry bindings
        // array, which the constructor casts to itemImage.
        viewIdMap.put(R.id.logo, 2);
    }

    public FragmentPaymentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    private FragmentPaymentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observables this binding may watch, matching the single local id
        // 0; slot 0 is the root and slot 1 the label.
        super(component, view, 1, (LinearLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.itemRoot.setTag(null);
        this.itemLabel.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending bits, since the full-rebind bit alone passes the 7
            // mask.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
