/*
 * Binds a phone-entry layout to a PhoneSubscriptionViewModel. It keeps an EditText and its
 * TextInputLayout in step with the model's observable maxLength, phone and phoneError fields, and
 * routes positiveButton clicks to validateAndSubscribe. setViewModel and the three observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes just the affected values into the views. Edits flow back through
 * textInverseListener, which writes the text into viewModel.phone, and through TextWatcherBinder,
 * which forwards each change to the model's onTextChanged.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;

import app.viewmodel.PhoneSubscriptionViewModel;
import app.handlers.ClickHandler;

public class ActivityAsiaHawalaBindingImpl extends ActivityAsiaHawalaBinding  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill binding slots 4 to 9. Slots 0 to 3 hold the tagged views (root,
        // inputLayout, inputText, positiveButton) whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgSupport, 5);
        sViewsWithIds.put(R.id.linearLayout26, 6);
        sViewsWithIds.put(R.id.tvMainTitle, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.btnSkip, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout6;
    // listeners
    @Nullable
    private final View.OnClickListener skipClickListener;
    /**
     * Created on the first pass that has a view model, then reused and rebound to each later model
     * instead of being allocated again.
     */
    private TextWatcherBinder textWatcher;
    // Writes the edited text back into viewModel.phone
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneText = TextViewBindingAdapter.getTextString(inputText);
            PhoneSubscriptionViewModel currentViewModel = viewModel;
            // Runs whenever the EditText content changes. If viewModel or its phone field is null,
            // the typed text is dropped and nothing is written.
            if (currentViewModel != null) {
                ObservableField<String> viewModelPhone = currentViewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(phoneText);
                }
            }
        }
    };

    public ActivityAsiaHawalaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: four tagged views plus the six ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAsiaHawalaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to super is the number of observable slots, matching registration ids 0
        // (maxLength), 1 (phone) and 2 (phoneError) used in executeBindings.
        super(bindingComponent
                , root
                , 3
            , (Button) bindings[3]
            , (Button) bindings[9]
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );


        // Clearing the tags removes the binding markers mapBindings used to locate these views;
        // the root instead gets its tag from setRootTag.
        this.positiveButton.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // listeners
        skipClickListener = new ClickHandler(this, 1);
        // Replaces the all-ones start value of dirtyFlags with 0x10, so the first pass binds every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View v) {

        // sourceId is not checked. The one ClickHandler, id 1, is attached to positiveButton, so
        // every click reaches validateAndSubscribe. A click with no view model set does nothing.
        PhoneSubscriptionViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            viewModel.validateAndSubscribe();
        }

    }

    @Override
    public void setViewModel(@Nullable PhoneSubscriptionViewModel ViewModel) {
        // Only the flag update is synchronized, not the field write. Flag 0x8 appears in every
        // mask checked in executeBindings, so the next pass re-reads all three observables and
        // rebinds the text watcher.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 26 is the same variable id that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, and the views are updated outside it. A
        // change that arrives mid-pass therefore sets fresh bits and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PhoneSubscriptionViewModel viewModel = this.viewModel;
        int maxLengthValue = 0;
        String phoneValue = null;
        TextWatcherBinder textWatcherBinder = null;
        ObservableField<Boolean> viewModelPhoneError = null;
        Drawable inputBackground = null;

        // 0x1f covers flags 0 to 4, so nothing below runs when the pass has no dirty bits. Each
        // inner mask pairs one observable with 0x8 and 0x10; for example, after setViewModel the
        // flags are 0x8, and 0x8 & 0x19 = 0x8, so maxLength is read again.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableInt viewModelMaxLength = null;
                    if (viewModel != null) {
                        // read viewModel.maxLength
                        viewModelMaxLength = viewModel.maxLength;
                    }
                    // Points observable slot 0 at the current model's maxLength, so later changes
                    // arrive through onFieldChange. With no model or field, maxLengthValue stays
                    // 0.
                    updateRegistration(0, viewModelMaxLength);


                    if (viewModelMaxLength != null) {
                        // read viewModel.maxLength.get()
                        maxLengthValue = viewModelMaxLength.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Slot 1 tracks phone. A null model or field leaves phoneValue null, and that
                    // null is what gets written to the EditText.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        phoneValue = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                        // reuse one cached binder for the current view model
                        textWatcherBinder = viewModel != null ? this.textWatcher == null ? (this.textWatcher = new TextWatcherBinder()).bind(viewModel) : this.textWatcher.bind(viewModel) : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        Boolean phoneErrorValue = null;
                        if (viewModel != null) {
                            // read viewModel.phoneError
                            viewModelPhoneError = viewModel.phoneError;
                        }
                        // Slot 2 tracks phoneError. The field object itself, not only its value,
                        // is later handed to shakeViewIfSet.
                        updateRegistration(2, viewModelPhoneError);


                        if (viewModelPhoneError != null) {
                            // read viewModel.phoneError.get()
                            phoneErrorValue = viewModelPhoneError.get();
                        }


                        // safeUnbox turns a null Boolean into false, so a missing model or error
                        // value selects the normal background.
                        boolean hasPhoneError = ViewDataBinding.safeUnbox(phoneErrorValue);
                // Bits 0x40 and 0x20 record which branch was taken, in the local copy of the flags
                // only.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(hasPhoneError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // viewModel.phoneError.get() ? red_field : edit_text_selctor
                        if (hasPhoneError) {
                            inputBackground = AppCompatResources.getDrawable(inputText.getContext(), R.drawable.red_field);
                        }
                        else {
                            inputBackground = AppCompatResources.getDrawable(inputText.getContext(), R.drawable.edit_text_selctor);
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on an invalidate-all pass. The listener reads the view model at click
            // time, so a new model needs no new listener.
            this.positiveButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // Both run whenever phoneError or the view model changes, keeping the background
                // tied to the error state: true gives red_field, while false or null gives
                // edit_text_selctor.
                BindingAdapters.shakeViewIfSet(this.inputLayout, viewModelPhoneError);
                ViewBindingAdapter.setBackground(this.inputText, inputBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The left padding of inputText is taken from maxLength; it is 0 when the model or
            // field is absent.
            ViewBindingAdapter.setPaddingLeft(this.inputText, maxLengthValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.inputText, phoneValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The before and after callbacks are null. textWatcherBinder receives each
            // onTextChanged, and textInverseListener pushes the text back into viewModel.phone.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null
                    , textWatcherBinder
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , textInverseListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxLength
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.phoneError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): phoneError false
        flag 6 (0x40L): phoneError true
    flag mapping end*/
    public static class TextWatcherBinder   implements
        TextViewBindingAdapter.OnTextChanged

    {
            private PhoneSubscriptionViewModel viewModel;
            /**
             * Returns this, or null for a null model, so setTextWatcher gets no on-change callback
             * when no model is set. One instance is shared across successive models.
             */
            public TextWatcherBinder bind(PhoneSubscriptionViewModel viewModel) {
              this.viewModel = viewModel;
              return (viewModel == null) ? null : this;
            }
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Forwards start, before and count unchanged to the model held since the last
                // bind.
                this.viewModel.onTextChanged(text,start,before,count) ;
            }
    }




    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including right after construction, until
        // executeBindings clears them.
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
        // Only variable id 26 is handled; any other id returns false and changes nothing. A value
        // of another type for id 26 throws ClassCastException from the cast.
        if (26 == variableId) {
            setViewModel((PhoneSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending bits. 0x10 alone is enough because
                // every mask in executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 maxLength, 1 phone, 2
        // phoneError. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((ObservableInt) object, fieldId);
            case 1 :
                return onInputChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onErrorChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onIndexChanged(ObservableInt ViewModelMaxLength, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; any other fieldId is ignored.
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
    private boolean onInputChanged(ObservableField<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 sets 0x2; other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorChanged(ObservableField<Boolean> ViewModelPhoneError, int fieldId) {
        // Only fieldId 0 sets 0x4, which triggers both the background swap and the shakeViewIfSet
        // call on the next pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
