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
 * title and messageText shows message; the view model puts its button into buttonContainer.
 * Dirty bits: 0x1 title, 0x2 message, 0x4 a new view model, 0x8 a full rebind.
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
    // variables
    @Bindable
    protected BillPaymentViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public BankSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BankSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[3];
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
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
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
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            updateRegistration(0, title);
            TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> message = viewModel != null ? viewModel.message : null;
            updateRegistration(1, message);
            TextViewBindingAdapter.setText(this.messageText, message != null ? message.get() : null);
        }
    }
}
