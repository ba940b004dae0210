/*
 * Drives a phone-number form screen from a WhatsAppNumberViewModel. The constructor resolves 25
 * view slots, creates two click listeners and schedules a full pass. setViewModel and fifteen
 * observables, at local field ids 0 to 14, each set their own bit in dirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock and reads only the inputs whose
 * bit, or the view-model or full-refresh bit, is set. It then derives row visibilities, texts,
 * backgrounds and alpha and writes them out. Text typed in the two edit fields flows back into
 * form.password and form.phoneNumber through the inverse listeners, and on to the view model
 * through the two watcher classes.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.onboarding.WhatsAppNumberFormViewModel;
import app.viewmodel.WhatsAppNumberViewModel;
import app.handlers.ClickHandler;

public class AddWhatsAppBindingImpl extends AddWhatsAppBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views with an ID but no binding, mapped to slots 20 to 24 of the bindings array. Several of
     * them go straight to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.toolbar, 20);
        viewIdIndices.put(R.id.textViewTitle, 21);
        viewIdIndices.put(R.id.linearLayout30, 22);
        viewIdIndices.put(R.id.tvMainTitle, 23);
        viewIdIndices.put(R.id.linearLayout29, 24);
    }

    /**
     * Created on the first pass that has a view model and reused after that; each later pass only
     * rebinds it to the current view model.
     */
    private PhoneTextWatcher firstWatcher;
    private CodeTextWatcher secondWatcher;
    /**
     * Reads emailEditText and writes the text into viewModel.form.password. Nothing is stored if
     * the view model, its form or the field is null. The write fires the observer at local id 2,
     * which sets bit 0x4, so the next pass sets the same text back on emailEditText.
     */
    private InverseBindingListener phoneInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of emailEditText's text
                    String newPasswordValue = TextViewBindingAdapter.getTextString(emailEditText);

                    ObservableField<String> password = null;
                    // WhatsAppNumberViewModel
                    WhatsAppNumberViewModel viewModel = AddWhatsAppBindingImpl.this.mViewModel;
                    // WhatsAppNumberViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.form.password
                    ObservableField<String> viewModelPassword = null;
                    // WhatsAppNumberFormViewModel
                    WhatsAppNumberFormViewModel viewModelForm = null;
                    // WhatsAppNumberViewModel.form != null
                    boolean viewModelFormJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelForm = viewModel.form;

                        viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                        if (viewModelFormJavaLangObjectNull) {


                            viewModelPassword = viewModelForm.password;

                            password = viewModelPassword;
                        }
                    }


                    if (viewModelJavaLangObjectNull) {
                        if (viewModelFormJavaLangObjectNull) {
                            if (password != null) {
                                password.set(((java.lang.String) (newPasswordValue)));
                            }
                        }
                    }
                }
            };
    /**
     * Reads commentEditText and stores the text in viewModel.form.phoneNumber, skipping the write
     * when any link is null. That field is registered at local id 3, so the write sets bit 0x8 and
     * the next pass copies it back into commentEditText.
     */
    private InverseBindingListener codeInverseListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of commentEditText's text
                    String newPhoneValue = TextViewBindingAdapter.getTextString(commentEditText);

                    ObservableField<String> phoneNumber = null;
                    // WhatsAppNumberViewModel
                    WhatsAppNumberViewModel viewModel = AddWhatsAppBindingImpl.this.mViewModel;
                    // WhatsAppNumberViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.form.phoneNumber
                    ObservableField<String> viewModelPhoneNumber = null;
                    // WhatsAppNumberFormViewModel
                    WhatsAppNumberFormViewModel viewModelForm = null;
                    // WhatsAppNumberViewModel.form != null
                    boolean viewModelFormJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelForm = viewModel.form;

                        viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                        if (viewModelFormJavaLangObjectNull) {


                            viewModelPhoneNumber = viewModelForm.phoneNumber;

                            phoneNumber = viewModelPhoneNumber;
                        }
                    }


                    if (viewModelJavaLangObjectNull) {
                        if (viewModelFormJavaLangObjectNull) {
                            if (phoneNumber != null) {
                                phoneNumber.set(((java.lang.String) (newPhoneValue)));
                            }
                        }
                    }
                }
            };

    /**
     * Pending work, touched only inside synchronized(this). Bits 0 to 14 mirror local field ids 0
     * to 14, 0x8000 means the view model changed, and 0x10000 means a full refresh. The
     * constructor's invalidateAll replaces the all-ones start value. Bits above 0x10000 appear
     * only in the local copy that executeBindings builds.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout11;
    @NonNull
    private final FrameLayout frameTop;
    @NonNull
    private final FrameLayout frameNext;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final LinearLayout rowFirst;
    @NonNull
    private final LinearLayout rowSecond;
    @NonNull
    private final LinearLayout rowThird;
    @NonNull
    private final LinearLayout rowFourth;
    @NonNull
    private final LinearLayout rowFifth;
    @NonNull
    private final LinearLayout rowSixth;
    @NonNull
    private final LinearLayout rowSeventh;

    /**
     * Carry handler ids 1 and 2. executeBindings puts the first on backIcon (onBackClicked) and
     * the second on confirmButton (onConfirmClicked).
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;


    public AddWhatsAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 0 is the root layout, 1 to 19 are the views with bindings, and 20 to 24 come
        // from viewIdIndices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdIndices));
    }

    private AddWhatsAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 observable slots, one for each local field id 0 to 14 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 15
                , (Button) bindings[18]
                , (CountryCodePicker) bindings[14]
                , (EditText) bindings[17]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[19]
                , (ReadMoreThreeDotsTextView) bindings[21]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[12]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[23]
                , (EditText) bindings[13]
                , (TextView) bindings[10]
        );
        // Clears the tags mapBindings used to locate each bound view.
        this.confirmButton.setTag(null);
        this.countryCodePicker.setTag(null);
        this.emailEditText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.frameTop = (FrameLayout) bindings[11];
        this.frameTop.setTag(null);
        this.frameNext = (FrameLayout) bindings[15];
        this.frameNext.setTag(null);
        this.backIcon = (ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.rowFirst = (LinearLayout) bindings[3];
        this.rowFirst.setTag(null);
        this.rowSecond = (LinearLayout) bindings[4];
        this.rowSecond.setTag(null);
        this.rowThird = (LinearLayout) bindings[5];
        this.rowThird.setTag(null);
        this.rowFourth = (LinearLayout) bindings[6];
        this.rowFourth.setTag(null);
        this.rowFifth = (LinearLayout) bindings[7];
        this.rowFifth.setTag(null);
        this.rowSixth = (LinearLayout) bindings[8];
        this.rowSixth.setTag(null);
        this.rowSeventh = (LinearLayout) bindings[9];
        this.rowSeventh.setTag(null);
        this.headerText.setTag(null);
        this.titleInputLayout.setTag(null);
        this.bodyInputLayout.setTag(null);
        this.commentEditText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // Must follow the listener setup, because the full pass it schedules is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10000 is set. Every mask in executeBindings that starts with 0x18, 0x19,
            // 0x1a, 0x1b or 0x1c includes it, so a full pass re-reads all inputs and reattaches
            // the click listeners.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the view model's variable id; anything else returns false.
        if (26 == variableId) {
            setViewModel((WhatsAppNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WhatsAppNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8000 is in the same family of masks. A new view model therefore re-reads every
            // input, moves all fifteen observers onto its objects, and rebinds both text watchers.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onNumberChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onCodeChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onToggleChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onStateChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onCountChanged((ObservableInt) object, fieldId);
            case 9:
                return onActiveChanged((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onOptionChanged((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onExpandedChanged((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onPriceChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> ViewModelFormPhoneNumber, int fieldId) {
        // Accepts only the whole-object change id 0 that ObservableField.set reports; every
        // handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> ViewModelIsVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNumberChanged(ObservableField<String> ViewModelFormDisplayNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeChanged(ObservableField<String> ViewModelFormVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onToggleChanged(ObservableField<Boolean> ViewModelFormIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ObservableField<Boolean> ViewModelChangeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableField<Boolean> ViewModelFormPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<String> ViewModelFormPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt ViewModelPhonePaddingLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onActiveChanged(ObservableField<Boolean> ViewModelFormIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onOptionChanged(ObservableField<Boolean> ViewModelDeleteMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableField<Boolean> ViewModelFormPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onHintChanged(ObservableField<String> ViewModelFormVerificationCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(ObservableField<Boolean> ViewModelNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // viewModel
                WhatsAppNumberViewModel viewModel = AddWhatsAppBindingImpl.this.mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;


                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                WhatsAppNumberViewModel viewModel = AddWhatsAppBindingImpl.this.mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;


                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onConfirmClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear in one locked step, so changes arriving mid-pass set bits for the
        // next pass. The local copy then collects condition bits above 0x10000 that later masks in
        // this method test.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WhatsAppNumberViewModel viewModel = this.mViewModel;
        boolean notNewNumber;
        String phoneNumberValue;
        ObservableField<Boolean> passwordError;
        Boolean isCheckedValue;
        int phonePaddingLeft;
        boolean notDeleteMode;
        Boolean deleteModeValue;
        boolean deleteMode;
        ObservableField<Boolean> verificationCodeError;
        ObservableField<Boolean> phoneError;
        Drawable phoneBackground;
        Boolean passwordInputVisible;
        String verificationCodeValue;
        String confirmButtonText;
        ObservableField<String> countryCode;
        float nextAlpha;
        boolean changeMode;
        Drawable passwordBackground;
        int headerVisibility;
        Drawable iconDrawable;
        ObservableField<String> displayNumber;
        String passwordValue;
        PhoneTextWatcher phoneTextWatcher;
        ObservableField<Boolean> deleteModeField;
        CodeTextWatcher codeTextWatcher;
        boolean newNumber;
        boolean nextClickable;
        // 0x1ffff covers bits 0 to 16, every bit the setters and observers can set. When none is
        // set, all values fall back to null, false or zero.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            // Bit 0x400 is isDeleteMode at local id 10. isNewNumber is a plain field with no
            // observer, so it is re-read only when this mask matches.
            long deleteModeFlags = dirtyFlags & 0x18400L;
            if (deleteModeFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.isNewNumber and viewModel.isDeleteMode
                    newNumber = viewModel.isNewNumber;
                    deleteModeField = viewModel.isDeleteMode;
                } else {
                    deleteModeField = null;
                    newNumber = false;
                }
                updateRegistration(10, deleteModeField);
                if (deleteModeFlags != 0L) {
                    // Records which side of isNewNumber is live. Of the two bits, 0x100000 is the
                    // one that later lets the footer block run.
                    dirtyFlags |= newNumber ? 1048576L : 524288L;
                }
                notNewNumber = !newNumber;
                if ((dirtyFlags & 0x18400L) != 0L) {
                    dirtyFlags |= notNewNumber ? 1099511627776L : 549755813888L;
                }
                if (deleteModeField != null) {
                    deleteModeValue = deleteModeField.get();
                } else {
                    deleteModeValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing isDeleteMode field
                // counts as delete mode being off.
                deleteMode = ViewDataBinding.safeUnbox(deleteModeValue);
                if ((dirtyFlags & 0x18400L) != 0L) {
                    if (deleteMode) {
                        // deleteMode true sets 0x1000000 and 0x1000000000, which make the verified
                        // block below read viewModel.isVerified; false sets the partner bits
                        // instead.
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L | 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    if (deleteMode) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // The confirm button shows the delete string in delete mode and the Verify string
                // otherwise.
                confirmButtonText = confirmButton.getResources().getString(deleteMode ? R.string.delete : R.string.Verify);
                notDeleteMode = !deleteMode;
            } else {
                notNewNumber = false;
                deleteModeField = null;
                newNumber = false;
                confirmButtonText = null;
                notDeleteMode = false;
                deleteModeValue = null;
                deleteMode = false;
            }
            // isPasswordInputVisible at slot 1 ends up as the visibility of titleInputLayout; a
            // null value is passed on as is.
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField<Boolean> passwordInputVisibleField;
                if (viewModel != null) {
                    // read viewModel.isPasswordInputVisible
                    passwordInputVisibleField = viewModel.isPasswordInputVisible;
                } else {
                    passwordInputVisibleField = null;
                }
                updateRegistration(1, passwordInputVisibleField);
                if (passwordInputVisibleField != null) {
                    passwordInputVisible = passwordInputVisibleField.get();
                } else {
                    passwordInputVisible = null;
                }
            } else {
                passwordInputVisible = null;
            }
            // Both watchers are bound only when this pass has a view model. Otherwise both stay
            // null, and setTextWatcher below installs no text-change callback.
            if ((dirtyFlags & 0x18000L) != 0L && viewModel != null) {
                PhoneTextWatcher phoneWatcher = firstWatcher;
                if (phoneWatcher == null) {
                    phoneWatcher = new PhoneTextWatcher();
                    firstWatcher = phoneWatcher;
                }
                phoneTextWatcher = phoneWatcher.bind(viewModel);
                CodeTextWatcher codeWatcher = secondWatcher;
                if (codeWatcher == null) {
                    codeWatcher = new CodeTextWatcher();
                    secondWatcher = codeWatcher;
                }
                codeTextWatcher = codeWatcher.bind(viewModel);
            } else {
                codeTextWatcher = null;
                phoneTextWatcher = null;
            }
            // 0x1b2dd is the view-model and full bits plus bits 0, 2, 3, 4, 6, 7, 9, 12 and 13.
            // Those are exactly the slots whose observables live on viewModel.form, so form is
            // read once for all of them.
            if ((dirtyFlags & 0x1b2ddL) != 0L) {
                WhatsAppNumberFormViewModel form;
                if (viewModel != null) {
                    // read viewModel.form
                    form = viewModel.form;
                } else {
                    form = null;
                }
                if ((dirtyFlags & 0x18001L) != 0L) {
                    if (form != null) {
                        // read viewModel.form.displayNumber
                        displayNumber = form.displayNumber;
                    } else {
                        displayNumber = null;
                    }
                    // displayNumber is registered at slot 0 and later handed to bindCountryName as
                    // the field itself.
                    updateRegistration(0, displayNumber);
                    if (displayNumber != null) {
                        displayNumber.get();
                    }
                } else {
                    displayNumber = null;
                }
                if ((dirtyFlags & 0x18004L) != 0L) {
                    ObservableField<String> password;
                    if (form != null) {
                        // read viewModel.form.password
                        password = form.password;
                    } else {
                        password = null;
                    }
                    // form.password, slot 2, becomes the text of emailEditText.
                    updateRegistration(2, password);
                    if (password != null) {
                        passwordValue = password.get();
                    } else {
                        passwordValue = null;
                    }
                } else {
                    passwordValue = null;
                }
                if ((dirtyFlags & 0x18008L) != 0L) {
                    ObservableField<String> phoneNumber;
                    if (form != null) {
                        // read viewModel.form.phoneNumber
                        phoneNumber = form.phoneNumber;
                    } else {
                        phoneNumber = null;
                    }
                    // form.phoneNumber, slot 3, becomes the text of commentEditText.
                    updateRegistration(3, phoneNumber);
                    if (phoneNumber != null) {
                        phoneNumberValue = phoneNumber.get();
                    } else {
                        phoneNumberValue = null;
                    }
                } else {
                    phoneNumberValue = null;
                }
                if ((dirtyFlags & 0x18010L) != 0L) {
                    if (form != null) {
                        // read viewModel.form.verificationCodeError
                        verificationCodeError = form.verificationCodeError;
                    } else {
                        verificationCodeError = null;
                    }
                    // verificationCodeError, slot 4, goes as a field to setNumberValid on
                    // countryCodePicker.
                    updateRegistration(4, verificationCodeError);
                    if (verificationCodeError != null) {
                        verificationCodeError.get();
                    }
                } else {
                    verificationCodeError = null;
                }
                long passwordErrorFlags = dirtyFlags & 0x18040L;
                if (passwordErrorFlags != 0L) {
                    if (form != null) {
                        // read viewModel.form.passwordError
                        passwordError = form.passwordError;
                    } else {
                        passwordError = null;
                    }
                    updateRegistration(6, passwordError);
                    // Example: passwordError holding true gives red_field as the emailEditText
                    // background, while false or null gives edit_text_selctor. The field itself
                    // also goes to shakeViewIfSet on titleInputLayout.
                    boolean hasPasswordError = ViewDataBinding.safeUnbox(passwordError != null ? passwordError.get() : null);
                    if (passwordErrorFlags != 0L) {
                        dirtyFlags |= hasPasswordError ? 4194304L : 2097152L;
                    }
                    passwordBackground = AppCompatResources.getDrawable(emailEditText.getContext(),
                            hasPasswordError ? R.drawable.red_field : R.drawable.edit_text_selctor);
                } else {
                    passwordBackground = null;
                    passwordError = null;
                }
                if ((dirtyFlags & 0x18080L) != 0L) {
                    if (form != null) {
                        // read viewModel.form.countryCode
                        countryCode = form.countryCode;
                    } else {
                        countryCode = null;
                    }
                    updateRegistration(7, countryCode);
                    if (countryCode != null) {
                        countryCode.get();
                    }
                } else {
                    countryCode = null;
                }
                if ((dirtyFlags & 0x18200L) != 0L) {
                    ObservableField<Boolean> isChecked;
                    if (form != null) {
                        // read viewModel.form.isChecked
                        isChecked = form.isChecked;
                    } else {
                        isChecked = null;
                    }
                    // isChecked, slot 9, drives setPasswordIcon on titleInputLayout.
                    updateRegistration(9, isChecked);
                    if (isChecked != null) {
                        isCheckedValue = isChecked.get();
                    } else {
                        isCheckedValue = null;
                    }
                } else {
                    isCheckedValue = null;
                }
                long phoneErrorFlags = dirtyFlags & 0x19000L;
                if (phoneErrorFlags != 0L) {
                    if (form != null) {
                        // read viewModel.form.phoneError
                        phoneError = form.phoneError;
                    } else {
                        phoneError = null;
                    }
                    updateRegistration(12, phoneError);
                    // Same rule for the phone field: a true phoneError selects red_field for
                    // commentEditText, and anything else selects edit_text_selctor.
                    boolean hasPhoneError = ViewDataBinding.safeUnbox(phoneError != null ? phoneError.get() : null);
                    if (phoneErrorFlags != 0L) {
                        dirtyFlags |= hasPhoneError ? 67108864L : 33554432L;
                    }
                    phoneBackground = AppCompatResources.getDrawable(commentEditText.getContext(),
                            hasPhoneError ? R.drawable.red_field : R.drawable.edit_text_selctor);
                } else {
                    phoneError = null;
                    phoneBackground = null;
                }
                // verificationCode, slot 13, ends up in setCountryForCode on countryCodePicker
                // rather than in a text view.
                if ((dirtyFlags & 0x1a000L) != 0L) {
                    ObservableField<String> verificationCode;
                    if (form != null) {
                        // read viewModel.form.verificationCode
                        verificationCode = form.verificationCode;
                    } else {
                        verificationCode = null;
                    }
                    updateRegistration(13, verificationCode);
                    if (verificationCode != null) {
                        verificationCodeValue = verificationCode.get();
                    } else {
                        verificationCodeValue = null;
                    }
                } else {
                    verificationCodeValue = null;
                }
            } else {
                passwordBackground = null;
                phoneError = null;
                phoneBackground = null;
                verificationCodeValue = null;
                displayNumber = null;
                passwordValue = null;
                phoneNumberValue = null;
                verificationCodeError = null;
                passwordError = null;
                isCheckedValue = null;
                countryCode = null;
            }
            // Mask 0x18420 covers isChangeMode (slot 5) and isDeleteMode (slot 10). changeMode
            // false sets 0x20000, which the footer block's 0x120000 mask picks up.
            long changeModeFlags = dirtyFlags & 0x18420L;
            if (changeModeFlags != 0L) {
                ObservableField<Boolean> changeModeField;
                if (viewModel != null) {
                    // read viewModel.isChangeMode
                    changeModeField = viewModel.isChangeMode;
                } else {
                    changeModeField = null;
                }
                updateRegistration(5, changeModeField);
                changeMode = ViewDataBinding.safeUnbox(changeModeField != null ? changeModeField.get() : null);
                if (changeModeFlags != 0L) {
                    if (changeMode) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                changeMode = false;
            }
            // A missing view model or phonePaddingLeft field leaves the left padding of
            // commentEditText at 0.
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableInt paddingField;
                if (viewModel != null) {
                    // read viewModel.phonePaddingLeft
                    paddingField = viewModel.phonePaddingLeft;
                } else {
                    paddingField = null;
                }
                updateRegistration(8, paddingField);
                if (paddingField != null) {
                    phonePaddingLeft = paddingField.get();
                } else {
                    phonePaddingLeft = 0;
                }
            } else {
                phonePaddingLeft = 0;
            }
            long headerFlags = dirtyFlags & 0x18800L;
            if (headerFlags != 0L) {
                ObservableField<Boolean> headerVisibleField;
                if (viewModel != null) {
                    // read viewModel.isHeaderVisible
                    headerVisibleField = viewModel.isHeaderVisible;
                } else {
                    headerVisibleField = null;
                }
                updateRegistration(11, headerVisibleField);
                boolean headerVisible = ViewDataBinding.safeUnbox(headerVisibleField != null ? headerVisibleField.get() : null);
                if (headerFlags != 0L) {
                    long withIconFlag;
                    long withVisibilityFlag;
                    if (headerVisible) {
                        withIconFlag = dirtyFlags | 0x100000000L;
                        withVisibilityFlag = 17179869184L;
                    } else {
                        withIconFlag = dirtyFlags | 0x80000000L;
                        withVisibilityFlag = 8589934592L;
                    }
                    dirtyFlags = withIconFlag | withVisibilityFlag;
                }
                // The icon and the header text's visibility switch together on isHeaderVisible; a
                // null field counts as false.
                iconDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                        headerVisible ? 2131231387 : R.drawable.ic_back_auto_mirror);
                // 0 = VISIBLE, 4 = INVISIBLE
                headerVisibility = headerVisible ? 0 : 4;
            } else {
                headerVisibility = 0;
                iconDrawable = null;
            }
            long nextEnabledFlags = dirtyFlags & 0x1c000L;
            if (nextEnabledFlags != 0L) {
                ObservableField<Boolean> nextEnabledField;
                if (viewModel != null) {
                    // read viewModel.isNextEnabled
                    nextEnabledField = viewModel.isNextEnabled;
                } else {
                    nextEnabledField = null;
                }
                // isNextEnabled sits at slot 14, so only its own bit 0x4000 or the base bits
                // refresh frameTop and frameNext.
                updateRegistration(14, nextEnabledField);
                boolean nextEnabled = ViewDataBinding.safeUnbox(nextEnabledField != null ? nextEnabledField.get() : null);
                if (nextEnabledFlags != 0L) {
                    dirtyFlags |= nextEnabled ? 17592186044416L : 8796093022208L;
                }
                // Example: isNextEnabled true gives alpha 1.0 on frameTop; false or null gives
                // 0.5.
                nextAlpha = nextEnabled ? 1.0F : 0.5F;
                nextClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!nextEnabled));
            } else {
                nextClickable = false;
                nextAlpha = 0.0F;
            }
        } else {
            changeMode = false;
            passwordBackground = null;
            passwordError = null;
            displayNumber = null;
            countryCode = null;
            passwordValue = null;
            confirmButtonText = null;
            phoneTextWatcher = null;
            verificationCodeValue = null;
            newNumber = false;
            verificationCodeError = null;
            codeTextWatcher = null;
            deleteModeField = null;
            phonePaddingLeft = 0;
            phoneBackground = null;
            phoneError = null;
            notDeleteMode = false;
            passwordInputVisible = null;
            notNewNumber = false;
            nextClickable = false;
            deleteModeValue = null;
            deleteMode = false;
            nextAlpha = 0.0F;
            headerVisibility = 0;
            iconDrawable = null;
            phoneNumberValue = null;
            isCheckedValue = null;
        }
        String footerTextValue;
        // Runs when isChangeMode was false (0x20000) or isNewNumber was true (0x100000). It
        // re-reads isDeleteMode, falling back to the value already taken if the field is null, and
        // picks a footer text only in the 0x20000 case.
        if ((dirtyFlags & 0x120000L) != 0L) {
            if (viewModel != null) {
                deleteModeField = viewModel.isDeleteMode;
            }
            updateRegistration(10, deleteModeField);
            deleteMode = ViewDataBinding.safeUnbox(deleteModeField != null ? deleteModeField.get() : deleteModeValue);
            if ((dirtyFlags & 0x18400L) != 0L) {
                if (deleteMode) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                dirtyFlags |= deleteMode ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                // delete_whatsApp in delete mode, whatsapp_desc otherwise.
                footerTextValue = footerText.getResources().getString(deleteMode ? R.string.delete_whatsApp : R.string.whatsapp_desc);
            } else {
                footerTextValue = null;
            }
        } else {
            footerTextValue = null;
        }
        long rowFlags = dirtyFlags & 0x18400L;
        // The fifth row shows only when the number is not new and delete mode is off.
        boolean fifthRowVisible = (rowFlags != 0L && notNewNumber) ? notDeleteMode : false;
        // A true isChangeMode overrides the footer with change_whatsApp. Example: with changeMode
        // true and newNumber true, the block above ran but left the text null because 0x20000 was
        // unset, and this line sets the change string.
        if ((dirtyFlags & 0x18420L) != 0L) {
            if (changeMode) {
                footerTextValue = footerText.getResources().getString(R.string.change_whatsApp);
            }
        } else {
            footerTextValue = null;
        }
        boolean newNumberDeleteMode;
        // newNumberDeleteMode is true only when the number is new and delete mode is on. Its
        // 0x4000000000 bit lets the next block read isVerified for the sixth row.
        if (rowFlags != 0L) {
            if (newNumber) {
                newNumberDeleteMode = deleteMode;
            } else {
                newNumberDeleteMode = false;
            }
            if (rowFlags != 0L) {
                dirtyFlags |= newNumberDeleteMode ? 274877906944L : 137438953472L;
            }
        } else {
            newNumberDeleteMode = false;
        }
        boolean verified;
        boolean notVerified;
        // isVerified is a plain field, read only when delete mode or newNumberDeleteMode set their
        // bits; without them both flags stay false.
        if ((dirtyFlags & 0x5001000000L) != 0L) {
            if (viewModel != null) {
                // read viewModel.isVerified
                verified = viewModel.isVerified;
            } else {
                verified = false;
            }
            if ((dirtyFlags & 0x4001000000L) != 0L) {
                notVerified = !verified;
            } else {
                notVerified = false;
            }
        } else {
            verified = false;
            notVerified = false;
        }
        long verifiedFlags = dirtyFlags & 0x18400L;
        boolean deleteModeNotVerified;
        // Order matters: deleteModeNotVerified is taken from notVerified before the next two steps
        // narrow the flags. Afterwards, verified means delete mode and verified, and notVerified
        // means new number, delete mode and not verified.
        if (verifiedFlags != 0L) {
            if (deleteMode) {
                deleteModeNotVerified = notVerified;
            } else {
                deleteModeNotVerified = false;
            }
            if (!deleteMode) {
                verified = false;
            }
            if (!newNumberDeleteMode) {
                notVerified = false;
            }
            if (verifiedFlags != 0L) {
                dirtyFlags |= deleteModeNotVerified ? 268435456L : 134217728L;
            }
        } else {
            verified = false;
            notVerified = false;
            deleteModeNotVerified = false;
        }
        long visibilityFlags = dirtyFlags & 0x18400L;
        // Example: delete mode on, number not new, not verified. Rows one, three, five and six
        // hide, and only the fourth shows.
        boolean fourthRowVisible = (visibilityFlags != 0L && deleteModeNotVerified) ? notNewNumber : false;
        // Only a full refresh attaches the click listeners, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0L) {
            this.confirmButton.setOnClickListener(secondClickListener);
            this.backIcon.setOnClickListener(firstClickListener);
        }
        // These visibilities are applied only when the delete-mode inputs were re-read in this
        // pass; otherwise the rows keep their last state.
        if (visibilityFlags != 0L) {
            TextViewBindingAdapter.setText(confirmButton, confirmButtonText);
            BindingAdapters.setVisibilityBinding(this.rowFirst, notDeleteMode);
            BindingAdapters.setVisibilityBinding(this.rowThird, verified);
            BindingAdapters.setVisibilityBinding(this.rowFourth, fourthRowVisible);
            BindingAdapters.setVisibilityBinding(this.rowFifth, fifthRowVisible);
            BindingAdapters.setVisibilityBinding(this.rowSixth, notVerified);
        }
        // The country picker adapters receive the ObservableFields themselves, not their values.
        if ((0x18001L & dirtyFlags) != 0L) {
            BindingAdapters.bindCountryName(countryCodePicker, displayNumber);
        }
        if ((0x18080L & dirtyFlags) != 0L) {
            BindingAdapters.bindCountryValue(countryCodePicker, countryCode);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            BindingAdapters.setNumberValid(countryCodePicker, verificationCodeError);
        }
        if ((0x1a000L & dirtyFlags) != 0L) {
            BindingAdapters.setCountryForCode(countryCodePicker, verificationCodeValue);
        }
        if ((0x18040L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(emailEditText, passwordBackground);
            BindingAdapters.shakeViewIfSet(this.titleInputLayout, passwordError);
        }
        if ((0x18004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(emailEditText, passwordValue);
        }
        // CodeTextWatcher goes on emailEditText and forwards to onEmailTextChanged, while
        // PhoneTextWatcher goes on commentEditText and forwards to onPhoneTextChanged. Each
        // field's inverse listener writes the text into form.password or form.phoneNumber
        // respectively. Rows two and seven follow isNewNumber.
        if ((dirtyFlags & 0x18000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, codeTextWatcher, null, phoneInverseListener);
            BindingAdapters.setVisibilityBinding(this.rowSecond, newNumber);
            BindingAdapters.setVisibilityBinding(this.rowSeventh, newNumber);
            TextViewBindingAdapter.setTextWatcher(commentEditText, null, phoneTextWatcher, null, codeInverseListener);
        }
        if ((0x18800L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, iconDrawable);
            this.headerText.setVisibility(headerVisibility);
        }
        if ((0x1c000L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from API level 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.frameTop.setAlpha(nextAlpha);
            }
            this.frameNext.setClickable(nextClickable);
            this.frameNext.setFocusable(nextClickable);
        }
        if ((0x18200L & dirtyFlags) != 0L) {
            BindingAdapters.setPasswordIcon(this.titleInputLayout, isCheckedValue);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.titleInputLayout, passwordInputVisible);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            BindingAdapters.shakeViewIfSet(this.bodyInputLayout, phoneError);
            ViewBindingAdapter.setBackground(commentEditText, phoneBackground);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            ViewBindingAdapter.setPaddingLeft(commentEditText, phonePaddingLeft);
        }
        if ((0x18008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(commentEditText, phoneNumberValue);
        }
        // Writes the footer chosen above, which is the change_whatsApp text when isChangeMode is
        // true and otherwise depends on delete mode.
        if ((dirtyFlags & 0x18420L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
    }

    /**
     * bind stores the view model and returns null when it is null, so setTextWatcher installs no
     * callback. One instance per binding is reused across passes, and each text change goes to
     * onPhoneTextChanged.
     */
    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private WhatsAppNumberViewModel value;

        public PhoneTextWatcher bind(WhatsAppNumberViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onPhoneTextChanged(s, start, before, count);
        }
    }

    /**
     * Same pattern as PhoneTextWatcher, but each text change goes to onEmailTextChanged.
     */
    public static class CodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private WhatsAppNumberViewModel value;

        public CodeTextWatcher bind(WhatsAppNumberViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onEmailTextChanged(s, start, before, count);
        }
    }
}
