/*
 * Keeps a social sign-in screen in step with a view model. Three labels switch between Facebook
 * and Google wording from an observable flag. The email input is two-way bound to
 * signUpData.email, and the second input is two-way bound to signUpData.name. The submit button's
 * enabled state and the labels' visibility follow two validity fields. Observers and setViewModel
 * only OR bits into dirtyFlags; executeBindings takes and clears them, then recomputes and applies
 * only the groups whose masks they hit. Text changes in the second input are also forwarded to the
 * view model through TextChangedHandler, and submit clicks reach onContinueClick.
 */
package app.binding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.SocialAccountViewModel;
import app.viewmodel.NewPasswordViewModel;

public class ActivityGoogleOrFacebookBindingImpl extends ActivityGoogleOrFacebookBinding implements ClickHandler.Listener {
    /**
     * The handler is created on the first pass that needs it, then reused and rebound to whichever
     * view model is current.
     */
    private ActivityGoogleOrFacebookBindingImpl.TextChangedHandler textChangedHandler;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * rootLayout and the three labels are held only here; each is taken from its slot in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView loginLabel;
    @NonNull
    private final TextView loginPrompt;
    @NonNull
    private final TextView socialLabel;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * These inverse listeners copy an input's text back into the view model. They do nothing if
     * the view model, signUpData or the target field is null.
     */
    private InverseBindingListener emailListener;
    private InverseBindingListener passwordListener;
    /**
     * Bits 1, 2, 4, 8 and 16 belong to local fields 0 to 4 (name, isValid, isFacebook, email,
     * isFormValid). 32 marks a new view model and 64 a full rebind.
     */
    private long dirtyFlags;

    public ActivityGoogleOrFacebookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has twelve slots: 0 to 7 come from tagged views and 8 to 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityGoogleOrFacebookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (Button)bindings[7], (ImageView)bindings[8], (LinearLayout)bindings[9], (TextView)bindings[4], (TextInputLayout)bindings[11], (TextInputLayout)bindings[10], (AutoCompleteTextView)bindings[6], (AutoCompleteTextView)bindings[5]);
        this.emailListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Stores emailInput's current text in signUpData.email. That field is also what
                // executeBindings writes back into emailInput under mask 104.
                String email = TextViewBindingAdapter.getTextString(ActivityGoogleOrFacebookBindingImpl.this.emailInput);
                NewPasswordViewModel mViewModel = ActivityGoogleOrFacebookBindingImpl.this.mViewModel;
                if (mViewModel != null) {
                    SocialAccountViewModel signUpData = mViewModel.signUpData;
                    if (signUpData != null) {
                        ObservableField<String> emailMc = signUpData.email;
                        if (emailMc != null) {
                            emailMc.set(email);
                        }
                    }
                }
            }
        };
        this.passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Follows the same path for passwordInput, but the text lands in signUpData.name,
                // the field that executeBindings shows in passwordInput under mask 97.
                String password = TextViewBindingAdapter.getTextString(ActivityGoogleOrFacebookBindingImpl.this.passwordInput);
                NewPasswordViewModel mViewModel = ActivityGoogleOrFacebookBindingImpl.this.mViewModel;
                if (mViewModel != null) {
                    SocialAccountViewModel signUpData = mViewModel.signUpData;
                    if (signUpData != null) {
                        ObservableField<String> nameMc = signUpData.name;
                        if (nameMc != null) {
                            nameMc.set(password);
                        }
                    }
                }
            }
        };
        // Every bit is set until invalidateAll below narrows the value to 64.
        this.dirtyFlags = -1L;
        this.submitButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.loginLabel = (TextView)bindings[1];
        this.loginLabel.setTag((Object)null);
        this.loginPrompt = (TextView)bindings[2];
        this.loginPrompt.setTag((Object)null);
        this.socialLabel = (TextView)bindings[3];
        this.socialLabel.setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.emailInput.setTag((Object)null);
        this.passwordInput.setTag((Object)null);
        this.setRootTag(root);
        // A single listener with source id 1, attached to submitButton on a full rebind.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id owns one dirty bit. Returning true asks the framework for a rebind.
        switch(localFieldId) {
        case 0:
            return this.onPasswordChanged((ObservableField)object, fieldId);
        case 1:
            return this.onSocialFlagChanged((ObservableField)object, fieldId);
        case 2:
            return this.onToggleChanged((ObservableBoolean)object, fieldId);
        case 3:
            return this.onEmailChanged((ObservableField)object, fieldId);
        case 4:
            return this.onWorkingChanged((ObservableField)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onPasswordChanged(ObservableField<String> field, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean report on set(); any other id
        // leaves the flags alone. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSocialFlagChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onToggleChanged(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onEmailChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onWorkingChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once so that a concurrent setViewModel cannot change it partway
        // through the pass.
        NewPasswordViewModel viewModel = this.mViewModel;
        String password;
        Boolean invalidBoolean;
        Spanned socialHint;
        Spanned hint;
        Spanned iconResource;
        int roleInt;
        ActivityGoogleOrFacebookBindingImpl.TextChangedHandler textChanged;
        Boolean formValid;
        boolean shouldHide;
        String email;
        // 127 covers every pending bit. With none set, every output keeps its null, false or 0
        // default and no view is touched.
        if ((dirtyFlags & 127L) != 0L) {
            // 111 covers every bit except 16. isFormValid is the only value read from the view
            // model directly rather than through signUpData.
            if ((dirtyFlags & 111L) != 0L) {
                SocialAccountViewModel signUpData;
                if (viewModel != null) {
                    signUpData = viewModel.signUpData;
                } else {
                    signUpData = null;
                }

                // 97 = 64 + 32 + 1, so the name field is refreshed when it changed, when the view
                // model changed, or on a full rebind.
                if ((dirtyFlags & 97L) != 0L) {
                    ObservableField<String> firstName;
                    if (signUpData != null) {
                        firstName = signUpData.name;
                    } else {
                        firstName = null;
                    }

                    // This runs even with null so that local field 0 tracks the current field and
                    // stops observing a replaced one.
                    this.updateRegistration(0, firstName);
                    if (firstName != null) {
                        password = firstName.get();
                    } else {
                        password = null;
                    }
                } else {
                    password = null;
                }

                // 98 = 64 + 32 + 2 covers isValid, which later drives submitButton's enabled
                // state.
                if ((dirtyFlags & 98L) != 0L) {
                    ObservableField<Boolean> validField;
                    if (signUpData != null) {
                        validField = signUpData.isValid;
                    } else {
                        validField = null;
                    }

                    this.updateRegistration(1, validField);
                    if (validField != null) {
                        invalidBoolean = validField.get();
                    } else {
                        invalidBoolean = null;
                    }
                } else {
                    invalidBoolean = null;
                }

                // 100 = 64 + 32 + 4 covers the Facebook flag, which decides all three label texts
                // computed below.
                long toggleFlags = dirtyFlags & 100L;
                if (toggleFlags != 0L) {
                    ObservableBoolean toggle;
                    if (signUpData != null) {
                        toggle = signUpData.isFacebook;
                    } else {
                        toggle = null;
                    }

                    this.updateRegistration(2, toggle);
                    boolean isFacebook;
                    if (toggle != null) {
                        isFacebook = toggle.get();
                    } else {
                        // A missing flag counts as false, so the Google strings are chosen.
                        isFacebook = false;
                    }

                    if (toggleFlags != 0L) {
                        if (isFacebook) {
                            dirtyFlags |= 256L;
                            dirtyFlags |= 1024L;
                            dirtyFlags |= 4096L;
                        } else {
                            dirtyFlags |= 128L;
                            dirtyFlags |= 512L;
                            dirtyFlags |= 2048L;
                        }
                    }

                    // Each string comes from the target view's resources and is parsed by
                    // Html.fromHtml with flags 0, so markup in the resource shows as styled text.
                    Resources resources = this.socialLabel.getResources();
                    if (isFacebook) {
                        socialHint = Html.fromHtml(String.format(resources.getString(R.string.facebook_colored)), 0);
                    } else {
                        socialHint = Html.fromHtml(String.format(resources.getString(R.string.google_colored)), 0);
                    }

                    String loginWith = this.loginPrompt.getResources().getString(R.string.login_with_);
                    Object[] formatArgs = new Object[0];
                    if (isFacebook) {
                        hint = Html.fromHtml(String.format(loginWith, formatArgs), 0);
                    } else {
                        hint = Html.fromHtml(String.format(loginWith, formatArgs), 0);
                    }

                    if (isFacebook) {
                        iconResource = Html.fromHtml(String.format(this.loginLabel.getResources().getString(R.string.login_with_facebook)), 0);
                    } else {
                        iconResource = Html.fromHtml(String.format(this.loginLabel.getResources().getString(R.string.login_with_google)), 0);
                    }
                } else {
                    hint = null;
                    iconResource = null;
                    socialHint = null;
                }

                // 104 = 64 + 32 + 8 covers the email field.
                if ((dirtyFlags & 104L) != 0L) {
                    ObservableField<String> emailField;
                    if (signUpData != null) {
                        emailField = signUpData.email;
                    } else {
                        emailField = null;
                    }

                    this.updateRegistration(3, emailField);
                    if (emailField != null) {
                        email = emailField.get();
                    } else {
                        email = null;
                    }
                } else {
                    email = null;
                }

                // messageRes is a plain int, not an observable, so it is re-read only when the
                // view model changes or on a full rebind (mask 96). Otherwise it is 0.
                if ((dirtyFlags & 96L) != 0L && signUpData != null) {
                    roleInt = signUpData.messageRes;
                } else {
                    roleInt = 0;
                }
            } else {
                roleInt = 0;
                password = null;
                invalidBoolean = null;
                email = null;
                hint = null;
                iconResource = null;
                socialHint = null;
            }

            // The text handler depends only on the view model. With none set it stays null, so
            // passwordInput gets no onTextChanged callback.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                ActivityGoogleOrFacebookBindingImpl.TextChangedHandler handler = this.textChangedHandler;
                if (handler == null) {
                    handler = new ActivityGoogleOrFacebookBindingImpl.TextChangedHandler();
                    this.textChangedHandler = handler;
                }

                textChanged = handler.bindViewModel(viewModel);
            } else {
                textChanged = null;
            }

            // 112 = 64 + 32 + 16 covers isFormValid.
            if ((dirtyFlags & 112L) != 0L) {
                ObservableField<Boolean> mc;
                if (viewModel != null) {
                    mc = viewModel.isFormValid;
                } else {
                    mc = null;
                }

                this.updateRegistration(4, mc);
                if (mc != null) {
                    formValid = mc.get();
                } else {
                    formValid = null;
                }

                // safeUnbox maps null to false, so shouldHide is true when the field is unset or
                // false. For example, formValid true gives shouldHide false.
                shouldHide = !ViewDataBinding.safeUnbox(formValid);
            } else {
                formValid = null;
                shouldHide = false;
            }
        } else {
            formValid = null;
            roleInt = 0;
            email = null;
            password = null;
            invalidBoolean = null;
            shouldHide = false;
            hint = null;
            iconResource = null;
            socialHint = null;
            textChanged = null;
        }

        if ((dirtyFlags & 98L) != 0L) {
            BindingAdapters.setEnabledState(this.submitButton, invalidBoolean);
        }

        // The click listener and the email watcher do not depend on any state, so they are set
        // only on a full rebind.
        if ((dirtyFlags & 64L) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.emailListener);
        }

        if ((100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.loginLabel, iconResource);
            TextViewBindingAdapter.setText(this.loginPrompt, hint);
            TextViewBindingAdapter.setText(this.socialLabel, socialHint);
        }

        // When formValid is true or false, loginLabel gets the opposite value to the other two
        // labels. When formValid is null, loginLabel gets true and the other two get null.
        if ((dirtyFlags & 112L) != 0L) {
            BindingAdapters.setVisibility(this.loginLabel, shouldHide);
            BindingAdapters.setVisibility(this.loginPrompt, formValid);
            BindingAdapters.setVisibility(this.socialLabel, formValid);
        }

        // The password watcher is reset whenever the view model changes, because textChanged
        // carries that view model; passwordListener is reattached with it.
        if ((dirtyFlags & 96L) != 0L) {
            BindingAdapters.setTextRes(this.messageText, roleInt);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, textChanged, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordListener);
        }

        // TextViewBindingAdapter.setText skips text that is already equal, so writing back a value
        // that came in through emailListener leaves the input as the user typed it.
        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }

        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags with 64, which lies in every mask, forcing a full refresh.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var3 = true;
        // Only variable id 26 is accepted; any other id returns false and changes nothing.
        if (26 == variableId) {
            this.setViewModel((NewPasswordViewModel)variable);
        } else {
            var3 = false;
        }

        return var3;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked. With no view model set, the click does nothing.
        NewPasswordViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.onContinueClick();
        }
    }

    @Override
    public void setViewModel(@Nullable NewPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 32 lies in every mask except the bare 64 check, so a new view model makes the next
            // pass re-read and re-register all five fields and rebind the text handler.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    static {
        // These views are found by id and stored in slots 8 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView11, 8);
        sViewsWithIds.put(R.id.textView19, 9);
        sViewsWithIds.put(R.id.tilName, 10);
        sViewsWithIds.put(R.id.tilEmail, 11);
    }

    /**
     * Forwards each onTextChanged call to the bound view model's onPasswordChanged with the same
     * four arguments.
     */
    public static class TextChangedHandler implements TextViewBindingAdapter.OnTextChanged {
        private NewPasswordViewModel viewModel;

        public TextChangedHandler() {
        }

        public ActivityGoogleOrFacebookBindingImpl.TextChangedHandler bindViewModel(NewPasswordViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the watcher gets no onTextChanged callback
            // that would call into a missing view model.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onPasswordChanged(s, start, before, count);
        }
    }
}
