/*
 * Inflated views are resolved into a bindings array and cast into the base-class fields, while a
 * single dirty bit tracks the initial pass. Nothing is observed and setModel only stores the
 * value, so executeBindings does no view work and just clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.ChangeForgottenPassCodeViewModel;

/**
 * Binds activity_reset_pin: its views are found by id (slot 0 is the root).
 * model is kept for the screen; no view of this layout reads it, so a change needs no
 * rebind.
 */
public class ActivityResetPinBindingImpl extends ActivityResetPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to the bindings slot that the private constructor casts, for example
        // otpView to slot 4. Changing one side alone breaks that cast.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatarBackground, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.otpView, 4);
        sViewsWithIds.put(R.id.eyeIcon, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before construction ends.
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: slot 0 plus the five mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityResetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is registered, so onFieldChange never
        // has a field to report.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.vkay94.dtpv.otptextview.OtpTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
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
        if (26 == variableId) {
            setModel((ChangeForgottenPassCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ChangeForgottenPassCodeViewModel value) {
        // Sets no dirty bit and requests no rebind, so assigning a model leaves the pending state
        // unchanged.
        this.model = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
