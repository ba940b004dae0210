/*
 * Maps the dialog's views into fields, then on each rebind copies the view model's four observable
 * fields into them. setViewModel, invalidateAll and onFieldChange only set dirty bits under the
 * lock and request a rebind. executeBindings takes and clears those bits, then updates just the
 * views whose mask they hit. It re-registers each observable it reads, so later changes come back
 * through onFieldChange on slots 0 title, 1 message, 2 visible and 3 extra.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.ui2.BillPaymentViewModel;

/**
 * Binds the payment result dialog (bank_success_dialog) to a BillPaymentViewModel: titleText shows
 * title and messageText shows message; the view model puts its button into buttonContainer;
 * showBillText shows extra while visible and opens the bill details.
 * Dirty bits: 0x1 title, 0x2 message, 0x4 a new view model, 0x8 a full rebind, 0x10 visible,
 * 0x20 extra.
 */
public class BankSuccessDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonContainer, 3);
    }

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView showBillText;
    // variables
    @Bindable
    protected BillPaymentViewModel mViewModel;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it; the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public BankSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: slot 0 the root, 1, 2 and 4 the bound text views, 3
        // buttonContainer from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BankSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        // buttonContainer comes from sViewsWithIds, and unlike the other views its tag is left as
        // is.
        this.buttonContainer = (LinearLayout) bindings[3];
        this.showBillText = (TextView) bindings[4];
        this.showBillText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // 26 is the id setViewModel passes to notifyPropertyChanged; any other id returns false,
        // so the caller knows the variable was not taken.
        if (26 == variableId) {
            setViewModel((BillPaymentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable BillPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public BillPaymentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is an observable's own value change; any other id, or a slot outside 0 to 3,
        // marks nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slots 0 and 1 are bits 0x1 and 0x2; slots 2 and 3 (visible, extra) are 0x10 and 0x20.
            mDirtyFlags |= localFieldId < 2 ? 1L << localFieldId : 0x10L << (localFieldId - 2);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillPaymentViewModel viewModel = mViewModel;
        // Each mask joins the field's own bit with 0x4 and 0x8, for example 0xd = 0x1 | 0x4 | 0x8,
        // so a new model or full rebind refreshes every view while a title change alone reruns
        // only this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            // This runs even with null, so slot 0 stops observing a field of an earlier model.
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> message = viewModel != null ? viewModel.message : null;
            updateRegistration(1, message);
            TextViewBindingAdapter.setText(this.messageText, message != null ? message.get() : null);
        }
        // A change to visible sets 0x10 (slot 2, 0x10 << 0), and 0x10 & 0x1c is nonzero, so only
        // this block reruns; showBillText is also written by the extra block below.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Boolean> visible = viewModel != null ? viewModel.visible : null;
            updateRegistration(2, visible);
            BindingAdapters.setVisibleOrGone(this.showBillText, visible != null ? visible.get() : null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ObservableField<String> extra = viewModel != null ? viewModel.extra : null;
            updateRegistration(3, extra);
            TextViewBindingAdapter.setText(this.showBillText, extra != null ? extra.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The lambda captures the local viewModel, so taps reach the model of the last pass
            // with 0x4 or 0x8; a null model removes the listener.
            this.showBillText.setOnClickListener(viewModel == null ? null : v -> viewModel.openBillDetails());
        }
    }
}
