/*
 * Connects the confirmation layout's four id views to the base binding and tracks a single dirty
 * bit. setItem only stores the model and marks nothing dirty, and executeBindings just clears that
 * bit without writing to any view, so the layout's views keep their XML content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.ui2.DialogViewModel;

/**
 * Binds dialog_confirmation: its views are found by id (slot 0 is the root).
 * item is kept for the screen; no view of this layout reads it, so a change needs no
 * rebind.
 */
public class DialogConfirmationBindingImpl extends DialogConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's index in the bindings array, and 1 to 4 must match the indices
        // cast in the private constructor.
        sViewsWithIds.put(R.id.leftColumn, 1);
        sViewsWithIds.put(R.id.rightColumn, 2);
        sViewsWithIds.put(R.id.leftText, 3);
        sViewsWithIds.put(R.id.rightText, 4);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are index 0 for the root plus indices 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 26 is the item variable's id; any other id returns false so the caller knows it was not
        // taken.
        if (26 == variableId) {
            setItem((DialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DialogViewModel value) {
        this.item = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, which turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
