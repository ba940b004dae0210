/*
 * Binds a SignUpViewModel and its form, a PhoneRegistrationViewModel, to the registration layout
 * in both directions. Fourteen observable fields are registered in numbered slots, and a change to
 * one sets its dirty bit. setViewModel adds 0x4000 and invalidateAll sets 0x8000, and each then
 * schedules executeBindings. That pass takes the bits, rereads only the flagged fields,
 * re-registers their slots and pushes values into views through adapters. User actions come back
 * three ways: six ClickHandler ids route through onClick to view model methods, three text
 * watchers forward typing, and four inverse listeners write check state and text back into form
 * fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.onboarding.PhoneRegistrationViewModel;
import app.viewmodel.SignUpViewModel;
import app.handlers.ClickHandler;

/**
 * Acts as the listener for its own six ClickHandlers, and each handler passes its id back to
 * onClick.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements ClickHandler.Listener {

    /**
     * Passed to mapBindings; null means this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Static and filled once when the class loads, so every instance shares the same id-to-slot
     * table.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slots 16 to 25 are located by view id. mapBindings fills the remaining slots
        // without an entry in this map.
        viewIdMap.put(com.norretra.ios.R.id.layoutToolbar, 16);
        viewIdMap.put(com.norretra.ios.R.id.imgBack, 17);
        viewIdMap.put(com.norretra.ios.R.id.scrollView2, 18);
        viewIdMap.put(com.norretra.ios.R.id.llContainer, 19);
        viewIdMap.put(com.norretra.ios.R.id.tvMainTitle, 20);
        viewIdMap.put(com.norretra.ios.R.id.tilName, 21);
        viewIdMap.put(com.norretra.ios.R.id.tilPhoneNumber, 22);
        viewIdMap.put(com.norretra.ios.R.id.linearLayout23, 23);
        viewIdMap.put(com.norretra.ios.R.id.tvLoginWith, 24);
        viewIdMap.put(com.norretra.ios.R.id.ivFacebook, 25);
    }

    /**
     * Slot 15, held only by this class; it gets a click listener and no other binding.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Slot 2, not exposed by the base class; only its visibility is bound.
     */
    @NonNull
    private final ImageView backImage;
    /**
     * Runs updateSubmitEnabled when the terms check box is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener1;
    /**
     * Runs openTermsPrivacy when titleText is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener2;
    /**
     * Runs submitRegistration when submitButton is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener3;
    /**
     * Runs openContactSupport when closeButton is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener4;
    /**
     * Runs openPasswordReset when titleView is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener5;
    /**
     * Runs markDateSelected when firstEditText is clicked.
     */
    @Nullable
    private final View.OnClickListener onClickListener6;
    // One bit per observed field (0x1..0x2000), 0x4000 for the view model, 0x8000 for a full rebind
    private long dirtyFlags;
    /**
     * Created on the first pass that has a view model and kept for the life of the binding. Each
     * model change rebinds it, and it is attached to nameEditText.
     */
    private FirstTextWatcher firstWatcher;
    /**
     * Same lifecycle as firstWatcher; attached to secondEditText.
     */
    private SecondTextWatcher secondWatcher;
    /**
     * Same lifecycle; one instance is attached to both firstEditText and cityDropdown.
     */
    private ThirdTextWatcher thirdWatcher;

    /**
     * Runs at inflation. mapBindings collects the tagged views and the views listed in viewIdMap
     * into an array for the private constructor.
     */
    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 26 is the number of view slots, indices 0 to 25, that mapBindings fills.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    /**
     * Slots are cast into the base constructor's parameter order, so slot numbers here must match
     * viewIdMap and the layout's tags. For example, objects[0] becomes thirdContainer and
     * objects[16] becomes rootLayout.
     */
    private ActivitySignUpBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // 14 is the number of observed-field slots, matching local field ids 0 to 13 in
        // onFieldChange.
        super(dataBindingComponent, root, 14, (Button) objects[12], (AppCompatCheckBox) objects[10],
                (CountryCodePicker) objects[7], (EditText) objects[5], (EditText) objects[9],
                (ImageButton) objects[17], (ImageButton) objects[1], (ImageView) objects[25],
                (ImageView) objects[13], (ImageView) objects[14], (ConstraintLayout) objects[16],
                (LinearLayout) objects[23], (LinearLayout) objects[19], (LinearLayout) objects[0],
                (NestedScrollView) objects[18], (TextView) objects[11], (TextInputLayout) objects[4],
                (TextInputLayout) objects[21], (TextInputLayout) objects[8], (TextInputLayout) objects[22],
                (TextView) objects[24], (TextView) objects[20], (AutoCompleteTextView) objects[3],
                (EditText) objects[6]);
        // Every bit stays set until the closing invalidateAll replaces them with the full-rebind
        // bit 0x8000.
        this.dirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.countryCodePicker.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.closeButton.setTag(null);
        this.avatarImage.setTag(null);
        this.bannerImage.setTag(null);
        this.thirdContainer.setTag(null);
        // Slots 15 and 2 are not base class fields, so they are read into private fields here
        // before their tags are cleared.
        this.titleView = (TextView) objects[15];
        this.titleView.setTag(null);
        this.backImage = (ImageView) objects[2];
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.confirmInputLayout.setTag(null);
        this.cityDropdown.setTag(null);
        this.nameEditText.setTag(null);
        // Ties this binding to the root view so that a lookup from that view returns it.
        setRootTag(root);
        // Each handler's id picks an onClick case: 3 terms check box, 4 titleText, 5 submitButton,
        // 1 closeButton, 6 titleView, 2 firstEditText.
        this.onClickListener1 = new ClickHandler(this, 3);
        this.onClickListener2 = new ClickHandler(this, 4);
        this.onClickListener3 = new ClickHandler(this, 5);
        this.onClickListener4 = new ClickHandler(this, 1);
        this.onClickListener5 = new ClickHandler(this, 6);
        this.onClickListener6 = new ClickHandler(this, 2);
        // Until the pass it schedules runs, no click listener, watcher or inverse listener is on
        // any view, and hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Only property id 0 marks a bit; ObservableField.set and ObservableInt.set report that id for
     * a whole-value change. Any other id returns false and requests no rebind. This handler serves
     * slot 0 (form.password, bit 0x1), and the handlers below follow the same pattern for their
     * own slots.
     */
    private boolean onEmailChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                // The lock pairs with the one in executeBindings, so a bit set here either lands
                // in the current snapshot or survives for the next pass.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, form.showPasswordToggle, bit 0x2; it drives the toggle icon on confirmInputLayout.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.maxLength, bit 0x4. The slot is registered only in a pass where
     * isPhoneContact was true, and the bit makes the 0xc404 block recompute the nameEditText
     * padding.
     */
    private boolean onCounterChanged(ObservableInt field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, form.firstName, bit 0x8; the field goes to bindCountryName on countryCodePicker.
     */
    private boolean onPhoneChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, form.displayName, bit 0x10; it sets the cityDropdown text.
     */
    private boolean onCountryChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, form.isPhoneError, bit 0x20; the field goes to shakeView on emailInputLayout.
     */
    private boolean onPhoneValidChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, form.isContactError, bit 0x40; the field goes to shakeView on nameEditText.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, form.countryCode, bit 0x80; the field goes to bindCountryValue on countryCodePicker.
     */
    private boolean onCodeChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, form.termsError, bit 0x100; the field goes to setNumberValid on countryCodePicker.
     */
    private boolean onErrorChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, form.phoneNumber, bit 0x200; its text goes to setCountryForCode.
     */
    private boolean onSecondaryTextChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, form.isPhoneContact, bit 0x400; it sets the picker's visibility, the name length
     * cap and the name padding.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, form.contact, bit 0x800; it sets the nameEditText text.
     */
    private boolean onNameChanged(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, form.termsAccepted, bit 0x1000; it sets the check box state.
     */
    private boolean onConsentChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, form.passwordError, bit 0x2000; the field goes to shakeView on confirmInputLayout.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> field, int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no view model set, every click is ignored.
     */
    @Override
    public final void onClick(int index, View view) {
        // The id picks the view model method. Ids outside 1 to 6 fall to default and do nothing.
        switch (index) {
            case 1:
                SignUpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openContactSupport();
                    break;
                }
                break;
            case 2:
                SignUpViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.markDateSelected();
                    break;
                }
                break;
            case 3:
                SignUpViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.updateSubmitEnabled();
                    break;
                }
                break;
            case 4:
                SignUpViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.openTermsPrivacy();
                    break;
                }
                break;
            case 5:
                SignUpViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.submitRegistration();
                    break;
                }
                break;
            case 6:
                SignUpViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    viewModel6.openPasswordReset();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        // The model is stored before the flag is raised, so the pass the flag schedules reads this
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4000 is part of every read mask, so the next pass rereads all fields from the new
            // form and moves each slot's listener off the old one.
            this.dirtyFlags |= 0x4000L;
        }
        // 26 is the same variable id that setVariable accepts.
        notifyPropertyChanged(26);
        // requestRebind schedules the pass rather than running it, so setter calls made before it
        // runs share one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a change that lands while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        SignUpViewModel viewModel = this.viewModel;
        boolean notLoading;
        FirstTextWatcher confirmWatcher;
        String passwordText;
        Boolean phoneContactValue;
        String displayNameText;
        boolean showBack;
        boolean termsAccepted;
        ThirdTextWatcher phoneWatcher;
        Boolean showPasswordToggle;
        ObservableField<Boolean> isPhoneError;
        int nameMaxLength;
        String phoneNumberText;
        String contactText;
        ObservableField<Boolean> passwordError;
        ObservableField<Boolean> isContactError;
        ObservableField<String> countryCode;
        boolean isPhoneContact;
        SecondTextWatcher emailWatcher;
        ObservableField<String> firstName;
        ObservableField<Boolean> termsError;
        boolean loading;
        // The low 16 bits are every bit a caller can set; when none is set, nothing is read and
        // every value below keeps its default. Each block inside tests its own bit plus 0xc000, so
        // a new view model (0x4000) or a full rebind (0x8000) reloads every field. For example, a
        // change to form.password alone leaves flags at 0x1, so only the 0xc001 read and the
        // secondEditText text update run.
        if ((flags & 0xffffL) != 0L) {
            // A null view model gives a null form. Each form block below then registers null and
            // yields null or false.
            PhoneRegistrationViewModel form;
            if (viewModel != null) {
                form = viewModel.form;
            } else {
                form = null;
            }
            if ((flags & 0xc001L) != 0L) {
                ObservableField<String> password;
                if (form != null) {
                    password = form.password;
                } else {
                    password = null;
                }
                // updateRegistration moves listener slot 0 to the current form.password, or clears
                // it when that is null, so later changes to the field set bit 0x1.
                updateRegistration(0, password);
                if (password != null) {
                    passwordText = password.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            if ((flags & 0xc002L) != 0L) {
                ObservableField<Boolean> passwordToggle;
                if (form != null) {
                    passwordToggle = form.showPasswordToggle;
                } else {
                    passwordToggle = null;
                }
                updateRegistration(1, passwordToggle);
                if (passwordToggle != null) {
                    showPasswordToggle = passwordToggle.get();
                } else {
                    showPasswordToggle = null;
                }
            } else {
                showPasswordToggle = null;
            }
            // For firstName, isPhoneError, isContactError, countryCode, termsError and
            // passwordError, the ObservableField itself, not its value, is passed to an adapter
            // below.
            if ((flags & 0xc008L) != 0L) {
                if (form != null) {
                    firstName = form.firstName;
                } else {
                    firstName = null;
                }
                updateRegistration(3, firstName);
                if (firstName != null) {
                    String firstNameValue = firstName.get();
                }
            } else {
                firstName = null;
            }
            if ((flags & 0xc010L) != 0L) {
                ObservableField<String> displayName;
                if (form != null) {
                    displayName = form.displayName;
                } else {
                    displayName = null;
                }
                updateRegistration(4, displayName);
                if (displayName != null) {
                    displayNameText = displayName.get();
                } else {
                    displayNameText = null;
                }
            } else {
                displayNameText = null;
            }
            if ((flags & 0xc020L) != 0L) {
                if (form != null) {
                    isPhoneError = form.isPhoneError;
                } else {
                    isPhoneError = null;
                }
                updateRegistration(5, isPhoneError);
                if (isPhoneError != null) {
                    Boolean phoneErrorValue = isPhoneError.get();
                }
            } else {
                isPhoneError = null;
            }
            if ((flags & 0xc040L) != 0L) {
                if (form != null) {
                    isContactError = form.isContactError;
                } else {
                    isContactError = null;
                }
                updateRegistration(6, isContactError);
                if (isContactError != null) {
                    Boolean contactErrorValue = isContactError.get();
                }
            } else {
                isContactError = null;
            }
            if ((flags & 0xc080L) != 0L) {
                if (form != null) {
                    countryCode = form.countryCode;
                } else {
                    countryCode = null;
                }
                updateRegistration(7, countryCode);
                if (countryCode != null) {
                    String countryCodeValue = countryCode.get();
                }
            } else {
                countryCode = null;
            }
            if ((flags & 0xc100L) != 0L) {
                if (form != null) {
                    termsError = form.termsError;
                } else {
                    termsError = null;
                }
                updateRegistration(8, termsError);
                if (termsError != null) {
                    Boolean termsErrorValue = termsError.get();
                }
            } else {
                termsError = null;
            }
            if ((flags & 0xc200L) != 0L) {
                ObservableField<String> phoneNumber;
                if (form != null) {
                    phoneNumber = form.phoneNumber;
                } else {
                    phoneNumber = null;
                }
                updateRegistration(9, phoneNumber);
                if (phoneNumber != null) {
                    phoneNumberText = phoneNumber.get();
                } else {
                    phoneNumberText = null;
                }
            } else {
                phoneNumberText = null;
            }
            // Bit 0x4 (maxLength) is included because the name field padding depends on both
            // maxLength and isPhoneContact. The 16/256 length cap is applied only when bit 0x400
            // or 0xc000 is set.
            if ((flags & 0xc404L) != 0L) {
                ObservableField<Boolean> phoneContact;
                if (form != null) {
                    phoneContact = form.isPhoneContact;
                } else {
                    phoneContact = null;
                }
                updateRegistration(10, phoneContact);
                if (phoneContact != null) {
                    phoneContactValue = phoneContact.get();
                } else {
                    phoneContactValue = null;
                }
                // safeUnbox maps a null Boolean to false, so a missing field counts as not a phone
                // contact.
                isPhoneContact = ViewDataBinding.safeUnbox(phoneContactValue);
                if ((flags & 0xc400L) != 0L) {
                    // Bits from 0x10000 up live only in this local copy and are never stored in
                    // dirtyFlags. They record which way isPhoneContact went in this pass, and
                    // 0x80000 (phone contact) makes maxLength be read below.
                    flags |= isPhoneContact ? 0x20000L : 0x10000L;
                }
                if ((flags & 0xc404L) != 0L) {
                    if (isPhoneContact) {
                        flags |= 0x80000L;
                    } else {
                        flags |= 0x40000L;
                    }
                }
                // Example: isPhoneContact flips to true, which raises 0x400. The pass sets 0x20000
                // and 0x80000, caps the name at 16, reads maxLength for the padding and updates
                // the picker's visibility.
                if ((flags & 0xc400L) != 0L) {
                    if (isPhoneContact) {
                        // A phone contact caps the name field at 16 characters; anything else is
                        // capped at 256.
                        nameMaxLength = 16;
                    } else {
                        nameMaxLength = 256;
                    }
                } else {
                    // Reached when only bit 0x4 is set. The cap stays 0 but is not applied, since
                    // setMaxLength runs only under 0xc400.
                    nameMaxLength = 0;
                }
            } else {
                phoneContactValue = null;
                isPhoneContact = false;
                nameMaxLength = 0;
            }
            if ((flags & 0xc800L) != 0L) {
                ObservableField<String> contact;
                if (form != null) {
                    contact = form.contact;
                } else {
                    contact = null;
                }
                updateRegistration(11, contact);
                if (contact != null) {
                    contactText = contact.get();
                } else {
                    contactText = null;
                }
            } else {
                contactText = null;
            }
            if ((flags & 0xd000L) != 0L) {
                ObservableField<Boolean> termsAcceptedField;
                if (form != null) {
                    termsAcceptedField = form.termsAccepted;
                } else {
                    termsAcceptedField = null;
                }
                updateRegistration(12, termsAcceptedField);
                // A null field or null value unboxes to false, which leaves the box unchecked.
                termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedField != null ? termsAcceptedField.get() : null);
            } else {
                termsAccepted = false;
            }
            // 0xe000 is bit 0x2000 plus the two full-reload bits.
            if ((flags & 0xe000L) != 0L) {
                if (form != null) {
                    passwordError = form.passwordError;
                } else {
                    passwordError = null;
                }
                updateRegistration(13, passwordError);
                if (passwordError != null) {
                    Boolean passwordErrorValue = passwordError.get();
                }
            } else {
                passwordError = null;
            }
            // The view model's own values and the watchers are refreshed only on a model change or
            // a full rebind, never on a form field change.
            if ((flags & 0xc000L) != 0L) {
                if (viewModel != null) {
                    showBack = viewModel.showBack;
                    // Kept in a field, so later passes rebind the same watcher instead of
                    // allocating another.
                    FirstTextWatcher first = firstWatcher;
                    if (first == null) {
                        first = new FirstTextWatcher();
                        firstWatcher = first;
                    }
                    // This watcher ends up on nameEditText, where it forwards to
                    // onConfirmTextChanged.
                    confirmWatcher = first.bind(viewModel);
                    // loading and showBack are plain view model fields with no listener, so a
                    // change to them shows only after setViewModel or invalidateAll.
                    loading = viewModel.loading;
                    SecondTextWatcher second = secondWatcher;
                    if (second == null) {
                        second = new SecondTextWatcher();
                        secondWatcher = second;
                    }
                    // Ends up on secondEditText, where it forwards to onEmailTextChanged.
                    emailWatcher = second.bind(viewModel);
                    ThirdTextWatcher third = thirdWatcher;
                    if (third == null) {
                        third = new ThirdTextWatcher();
                        thirdWatcher = third;
                    }
                    phoneWatcher = third.bind(viewModel);
                } else {
                    // With no view model the watchers are null, which detaches them from their
                    // views. loading is false, so notLoading is true.
                    phoneWatcher = null;
                    loading = false;
                    showBack = false;
                    confirmWatcher = null;
                    emailWatcher = null;
                }
                // bannerImage and backImage get opposite values from this pair.
                notLoading = !loading;
            } else {
                // These defaults are never applied, because every view that uses them is updated
                // only under 0xc000.
                phoneWatcher = null;
                notLoading = false;
                confirmWatcher = null;
                showBack = false;
                loading = false;
                emailWatcher = null;
            }
        } else {
            // Reached only when the snapshot is zero, since the stored flags never hold a bit
            // above 0xffff. Every update below is then skipped.
            phoneWatcher = null;
            loading = false;
            termsAccepted = false;
            nameMaxLength = 0;
            termsError = null;
            showBack = false;
            phoneNumberText = null;
            countryCode = null;
            phoneContactValue = null;
            firstName = null;
            emailWatcher = null;
            isPhoneContact = false;
            contactText = null;
            isContactError = null;
            displayNameText = null;
            passwordError = null;
            showPasswordToggle = null;
            isPhoneError = null;
            passwordText = null;
            notLoading = false;
            confirmWatcher = null;
        }
        int paddingStart;
        // viewModel.maxLength is read and observed through slot 2 only when isPhoneContact was
        // true in this pass.
        if ((flags & 0x80000L) != 0L) {
            ObservableInt maxLengthField;
            if (viewModel != null) {
                maxLengthField = viewModel.maxLength;
            } else {
                maxLengthField = null;
            }
            // Re-registering slot 2 here means later maxLength changes raise bit 0x4.
            updateRegistration(2, maxLengthField);
            if (maxLengthField != null) {
                paddingStart = maxLengthField.get();
            } else {
                paddingStart = 0;
            }
        } else {
            paddingStart = 0;
        }
        // A phone contact with maxLength 40 gets padding 40, and any other contact type gets 25.
        // When no bit in 0xc404 is set, the padding is left as it was.
        boolean paddingChanged = (flags & 0xc404L) != 0L;
        if (paddingChanged) {
            if (!isPhoneContact) {
                paddingStart = 25;
            }
        } else {
            paddingStart = 0;
        }
        // Click and inverse listeners are installed only on a full rebind. They read
        // this.viewModel when the event fires, so swapping the view model does not need them
        // reinstalled.
        if ((flags & 0x8000L) != 0L) {
            this.submitButton.setOnClickListener(this.onClickListener3);
            BindingAdapters.setClickListener(this.termsCheckBox, this.onClickListener1);
            // Installs a checked-change listener that runs checkedListener, so each toggle is
            // written back to form.termsAccepted.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.checkedListener);
            this.firstEditText.setOnClickListener(this.onClickListener6);
            this.closeButton.setOnClickListener(this.onClickListener4);
            this.titleView.setOnClickListener(this.onClickListener5);
            this.titleText.setOnClickListener(this.onClickListener2);
        }
        if ((flags & 0xd000L) != 0L) {
            // setChecked leaves the box alone when the state already matches, so the value echoed
            // back after checkedListener does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAccepted);
        }
        if ((flags & 0xc008L) != 0L) {
            // Four adapters feed countryCodePicker, each under its own bit: firstName,
            // countryCode, termsError and phoneNumber.
            BindingAdapters.bindCountryName(this.countryCodePicker, firstName);
        }
        if ((flags & 0xc080L) != 0L) {
            BindingAdapters.bindCountryValue(this.countryCodePicker, countryCode);
        }
        if ((flags & 0xc100L) != 0L) {
            BindingAdapters.setNumberValid(this.countryCodePicker, termsError);
        }
        if ((0xc200L & flags) != 0L) {
            BindingAdapters.setCountryForCode(this.countryCodePicker, phoneNumberText);
        }
        if ((flags & 0xc400L) != 0L) {
            // Both updates follow isPhoneContact, so they run only under 0xc400. A change to
            // maxLength alone (0x4) leaves them as they were.
            BindingAdapters.setVisibleOrGone(this.countryCodePicker, phoneContactValue);
            TextViewBindingAdapter.setMaxLength(this.nameEditText, nameMaxLength);
        }
        // Watchers are refreshed on every view model change so they forward to the current
        // instance; a null view model detaches them. firstEditText and cityDropdown both get the
        // ThirdTextWatcher, which forwards to onPhoneTextChanged.
        if ((0xc000L & flags) != 0L) {
            // firstEditText gets no inverse listener, so its typing reaches the view model only
            // through onPhoneTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, phoneWatcher, null, null);
            // secondEditText edits go to onEmailTextChanged, and through phoneTextListener into
            // form.password.
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, emailWatcher, null, this.phoneTextListener);
            BindingAdapters.setVisibleOrGone(this.avatarImage, showBack);
            // bannerImage shows while not loading, and backImage shows while loading.
            BindingAdapters.setVisibilityBinding(this.bannerImage, notLoading);
            BindingAdapters.setVisibilityBinding(this.backImage, loading);
            // cityDropdown edits reach onPhoneTextChanged, and through countryTextListener
            // form.displayName.
            TextViewBindingAdapter.setTextWatcher(this.cityDropdown, null, phoneWatcher, null, this.countryTextListener);
            // nameEditText edits reach onConfirmTextChanged, and through nameTextListener
            // form.contact.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, confirmWatcher, null, this.nameTextListener);
        }
        if ((flags & 0xc001L) != 0L) {
            // setText skips text equal to what the view already shows, so the value
            // phoneTextListener just wrote back does not reset the cursor.
            TextViewBindingAdapter.setText(this.secondEditText, passwordText);
        }
        if ((flags & 0xc020L) != 0L) {
            BindingAdapters.shakeView(this.emailInputLayout, isPhoneError);
        }
        if ((flags & 0xc002L) != 0L) {
            BindingAdapters.setToggleIcon(this.confirmInputLayout, showPasswordToggle);
        }
        if ((0xe000L & flags) != 0L) {
            BindingAdapters.shakeView(this.confirmInputLayout, passwordError);
        }
        if ((flags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(this.cityDropdown, displayNameText);
        }
        if (paddingChanged) {
            ViewBindingAdapter.setPaddingStart(this.nameEditText, paddingStart);
        }
        if ((0xc040L & flags) != 0L) {
            BindingAdapters.shakeView(this.nameEditText, isContactError);
        }
        if ((flags & 0xc800L) != 0L) {
            // setMaxLength above runs first in the same pass, so this text is set under the new
            // cap.
            TextViewBindingAdapter.setText(this.nameEditText, contactText);
        }
    }

    /**
     * True while any bit is waiting, including right after construction, when 0x8000 is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, because 0x8000 alone already makes executeBindings
        // reload every field and listener.
        synchronized (this) {
            // 32768 is 0x8000.
            dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n. Slots: 0 password, 1 showPasswordToggle, 2 maxLength, 3 firstName,
        // 4 displayName, 5 isPhoneError, 6 isContactError, 7 countryCode, 8 termsError, 9
        // phoneNumber, 10 isPhoneContact, 11 contact, 12 termsAccepted, 13 passwordError.
        switch (localFieldId) {
            case 0:
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onCounterChanged((ObservableInt) object, fieldId);
            case 3:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onCountryChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onPhoneValidChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onCodeChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onErrorChanged((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onSecondaryTextChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onConsentChanged((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            // Only ids 0 to 13 are ever registered, so this returns false and schedules nothing.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 26 is accepted. Any other id returns false and leaves the binding unchanged.
        if (26 != variableId) {
            return false;
        }
        // A variable of another type fails this cast with ClassCastException. Null passes and
        // clears the model.
        setViewModel((SignUpViewModel) variable);
        return true;
    }

    /**
     * One instance per binding is created lazily and reused across rebinds. It forwards
     * nameEditText text changes to the view model it was last bound to.
     */
    public static class FirstTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * Set by bind on each pass that has a model change, and read when the text changes.
         */
        private SignUpViewModel viewModel;

        /**
         * Returns null for a null view model, so no watcher is attached to the field.
         */
        public FirstTextWatcher bind(SignUpViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override // androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Runs only while the watcher is attached. The pass that binds a null model also
            // detaches it from its view.
            this.viewModel.onConfirmTextChanged(charSequence, i, i2, i3);
        }
    }

    /**
     * Forwards secondEditText text changes to onEmailTextChanged on the model from the last bind.
     */
    public static class SecondTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SignUpViewModel viewModel;

        public SecondTextWatcher bind(SignUpViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override // androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            this.viewModel.onEmailTextChanged(charSequence, i, i2, i3);
        }
    }

    /**
     * One instance serves both firstEditText and cityDropdown, so both forward to
     * onPhoneTextChanged on the same view model.
     */
    public static class ThirdTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SignUpViewModel viewModel;

        public ThirdTextWatcher bind(SignUpViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override // androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            this.viewModel.onPhoneTextChanged(charSequence, i, i2, i3);
        }
    }

    /**
     * Writes the check box state back to form.termsAccepted, and drops the change if the view
     * model, form or field is null. The set raises bit 0x1000, and the next pass puts the same
     * value back on the box.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ActivitySignUpBindingImpl.this.termsCheckBox.isChecked();
            SignUpViewModel viewModel = ActivitySignUpBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                PhoneRegistrationViewModel form = viewModel.form;
                if ((form != null ? 1 : 0) != 0) {
                    ObservableField<Boolean> termsAccepted = form.termsAccepted;
                    if ((termsAccepted == null ? 0 : 1) != 0) {
                        termsAccepted.set(checked);
                    }
                }
            }
        }
    };
    /**
     * Copies secondEditText text into form.password. A null view model, form or field drops the
     * edit.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivitySignUpBindingImpl.this.secondEditText);
            SignUpViewModel viewModel = ActivitySignUpBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                PhoneRegistrationViewModel form = viewModel.form;
                if ((form != null ? 1 : 0) != 0) {
                    ObservableField<String> password = form.password;
                    if ((password == null ? 0 : 1) != 0) {
                        password.set(textString);
                    }
                }
            }
        }
    };
    /**
     * Copies cityDropdown text into form.displayName. A null view model, form or field drops the
     * edit.
     */
    private InverseBindingListener countryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivitySignUpBindingImpl.this.cityDropdown);
            SignUpViewModel viewModel = ActivitySignUpBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                PhoneRegistrationViewModel form = viewModel.form;
                if ((form != null ? 1 : 0) != 0) {
                    ObservableField<String> displayName = form.displayName;
                    if ((displayName == null ? 0 : 1) != 0) {
                        // Raises bit 0x10, so the next pass sets the cityDropdown text back to the
                        // same string.
                        displayName.set(textString);
                    }
                }
            }
        }
    };
    /**
     * Copies nameEditText text into form.contact. A null view model, form or field drops the edit.
     */
    private InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivitySignUpBindingImpl.this.nameEditText);
            SignUpViewModel viewModel = ActivitySignUpBindingImpl.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                PhoneRegistrationViewModel form = viewModel.form;
                if ((form != null ? 1 : 0) != 0) {
                    ObservableField<String> contact = form.contact;
                    if ((contact == null ? 0 : 1) != 0) {
                        // Raises bit 0x800, and the next pass puts the text back under the current
                        // length cap.
                        contact.set(textString);
                    }
                }
            }
        }
    };
}
