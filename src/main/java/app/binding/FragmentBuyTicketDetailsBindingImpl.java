/*
 * Connects a ConcertTicketViewModel to the ticket form through a single dirty bit, so any change
 * of the variable or of a watched formState field triggers one full pass over all views.
 * executeBindings reads viewState.formState, re-registers four of its fields, then fills the
 * labels, visibility, phone text and watcher, and the submit listener. Phone edits travel back
 * through phoneTextListener into formState.phone, whose change reaches onFieldChange and schedules
 * another pass. Submit clicks read viewState at click time and choose between payment and the next
 * action.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.ContactFormViewModel;
import app.viewmodel3.ConcertTicketViewModel;

/**
 * Binds fragment_buy_ticket_details to a ConcertTicketViewModel: its views are found by id (slot
 * 0 is the root). The labels show the concert (name, date and time, price) and the message of the
 * last check (formState.location, while countryError); the phone field, shown for a friend only,
 * is formState.phone both ways and reports each edit to onPhoneTextChanged; submit pays
 * (openPayment) once the ticket can be paid for (formState.phoneError), else checks the friend
 * (nextAction). Local fields: 0 location, 1 countryError, 2 phone, 3 price.
 */
public class FragmentBuyTicketDetailsBindingImpl extends FragmentBuyTicketDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 13. Slot 0 is the root, which is why mapBindings is asked for 14
        // slots.
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.countryPicker, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.dividerOne, 5);
        sViewsWithIds.put(R.id.dividerTwo, 6);
        sViewsWithIds.put(R.id.dividerThree, 7);
        sViewsWithIds.put(R.id.labelOne, 8);
        sViewsWithIds.put(R.id.labelTwo, 9);
        sViewsWithIds.put(R.id.labelThree, 10);
        sViewsWithIds.put(R.id.labelFour, 11);
        sViewsWithIds.put(R.id.phoneLayout, 12);
        sViewsWithIds.put(R.id.phoneInput, 13);
    }

    /**
     * Starts all-ones, so the binding counts as pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentBuyTicketDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBuyTicketDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, so every trigger leads to the same full rebind.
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
        // 26 is the id of viewState. A value of another type throws ClassCastException from the
        // cast.
        if (26 == variableId) {
            setViewState((ConcertTicketViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable ConcertTicketViewModel value) {
        this.viewState = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /** A registered field of formState changed (field id 0: its value): everything is bound again. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is not checked, so a set() on any of the four registered fields marks the
        // whole binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** Edits of the phone field go back into viewState.formState.phone. */
    private final InverseBindingListener phoneTextListener = () -> {
        // Reading the field into a local keeps the null check and the write on the same object
        // even if setViewState runs in between.
        ConcertTicketViewModel state = viewState;
        if (state != null && state.formState != null) {
            state.formState.phone.set(TextViewBindingAdapter.getTextString(phoneInput));
        }
    };

    private void onSubmitClick(View view) {
        ConcertTicketViewModel state = viewState;
        if (state == null || state.formState == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null phoneError like false, so the friend check runs unless
        // phoneError is exactly true.
        if (Boolean.TRUE.equals(state.formState.phoneError.get())) {
            state.openPayment();
        } else if (state.nextAction != null) {
            state.nextAction.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because with a single bit every pass
            // rebinds everything.
            mDirtyFlags = 0;
        }
        ConcertTicketViewModel state = viewState;
        ContactFormViewModel form = state != null ? state.formState : null;
        // Registering null when there is no form detaches the listener from the previous formState
        // after a viewState switch.
        updateRegistration(0, form != null ? form.location : null);
        updateRegistration(1, form != null ? form.countryError : null);
        updateRegistration(2, form != null ? form.phone : null);
        updateRegistration(3, form != null ? form.price : null);
        // With no form the views keep whatever the last pass wrote.
        if (form == null) {
            return;
        }
        TextViewBindingAdapter.setText(labelOne, form.name.get());
        // A null date or time is printed as the text "null" by string concatenation.
        TextViewBindingAdapter.setText(labelTwo, form.date.get() + " " + form.time.get());
        TextViewBindingAdapter.setText(labelThree, form.price.get());
        TextViewBindingAdapter.setText(labelFour, form.location.get());
        BindingAdapters.setVisibleOrGone(labelFour, form.countryError.get());
        BindingAdapters.setVisibleOrGone(phoneLayout, state.isFreeMode);
        // Only location, countryError, phone and price are observed, so changes to name, date,
        // time or isFreeMode appear only on the next pass caused by something else. The adapter's
        // setText leaves the field alone when the text is unchanged, which stops an edit from
        // rewriting its own text.
        TextViewBindingAdapter.setText(phoneInput, form.phone.get());
        // Each pass installs a watcher whose onTextChanged calls the viewState seen in that pass.
        TextViewBindingAdapter.setTextWatcher(phoneInput, null, state::onPhoneTextChanged, null, phoneTextListener);
        // Re-set on every pass, but onSubmitClick reads viewState when clicked rather than when
        // bound.
        submitButton.setOnClickListener(this::onSubmitClick);
    }
}
