/*
 * Binds a ChooseCommunicationChannelViewModel to three channel rows (email, SMS, WhatsApp) and a
 * submit button. setViewModel and invalidateAll set the single dirty bit and request a rebind.
 * executeBindings clears the bit, stops if there is no view model, and otherwise runs bindOption
 * once per row and sets the submit listener. The view model's enabled flags, addresses and numbers
 * are read with get() but never registered, so a later change to them shows only after another
 * setViewModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.ChooseCommunicationChannelViewModel;

/**
 * Binds comunicate_channel: its views are found by id (slot 0 is the root). Each channel row
 * shows only when the view model's channel is enabled, labelled with its address or number;
 * the send button asks the view model to send the code. The view model's fields are read when
 * it is set (they are filled before the screen binds it).
 */
public class ComunicateChannelBindingImpl extends ComunicateChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17 line up with the constructor's casts. Slot 0 is the root, which is why
     * mapBindings gets 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.optionOneRow, 2);
        sViewsWithIds.put(R.id.optionOneRadio, 3);
        sViewsWithIds.put(R.id.optionOneLabel, 4);
        sViewsWithIds.put(R.id.optionOneUpButton, 5);
        sViewsWithIds.put(R.id.optionOneDownButton, 6);
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.listLayout, 8);
        sViewsWithIds.put(R.id.optionTwoRow, 9);
        sViewsWithIds.put(R.id.optionTwoRadio, 10);
        sViewsWithIds.put(R.id.optionTwoLabel, 11);
        sViewsWithIds.put(R.id.descriptionText, 12);
        sViewsWithIds.put(R.id.counterText, 13);
        sViewsWithIds.put(R.id.hintText, 14);
        sViewsWithIds.put(R.id.optionThreeRadio, 15);
        sViewsWithIds.put(R.id.optionThreeRow, 16);
        sViewsWithIds.put(R.id.optionThreeLabel, 17);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single 0x1L bit.
     */
    private long mDirtyFlags = -1L;

    public ComunicateChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ComunicateChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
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
        // Only variable id 26 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        if (26 == variableId) {
            setViewModel((ChooseCommunicationChannelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChooseCommunicationChannelViewModel value) {
        this.viewModel = value;
        // Setting the bit before requestRebind makes hasPendingBindings report true until
        // executeBindings runs.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a setViewModel arriving during the bind marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        ChooseCommunicationChannelViewModel model = viewModel;
        // With a null view model, rows, labels and the submit listener keep whatever an earlier
        // bind set.
        if (model == null) {
            return;
        }
        // Row one is email, row two is SMS and row three is WhatsApp. The radios and the up and
        // down buttons are left untouched here.
        bindOption(optionOneRow, optionOneLabel, model.emailEnabled.get(), R.string.channel_email, model.emailAddress.get());
        bindOption(optionTwoRow, optionTwoLabel, model.smsEnabled.get(), R.string.channel_sms, model.phoneNumber.get());
        bindOption(optionThreeRow, optionThreeLabel, model.whatsappEnabled.get(), R.string.channel_whatsapp, model.whatsappNumber.get());
        // The lambda captures this model. A tap after a later setViewModel, but before its rebind
        // runs, still reaches the old one.
        submitButton.setOnClickListener(v -> model.verifyAccount());
    }

    /**
     * Only an enabled flag equal to TRUE shows the row, so null or false sets GONE and removes it
     * from the layout. The label formats the given string resource with the address, and a null
     * address is passed as an empty string so the text never reads null.
     */
    private static void bindOption(View row, TextView label, Boolean enabled, int format, String address) {
        row.setVisibility(Boolean.TRUE.equals(enabled) ? View.VISIBLE : View.GONE);
        label.setText(label.getContext().getString(format, address == null ? "" : address));
    }
}
