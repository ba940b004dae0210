/*
 * Binds a ProfileSelectionViewModel to the passcode profile-selection screen:
 * profileStore.showError feeds a shake of otpInput, and passcodeState's loading, secondaryVisible,
 * enabled and primaryVisible fields drive submitButton's enabled state and the visibility of
 * formLayout, buttonLayout, loaderGif and messageText. Five observable fields are registered in
 * slots 0 to 4, and onFieldChange maps each slot to its own dirty bit; setModel and invalidateAll
 * add bits of their own. executeBindings snapshots the bits, re-reads only the affected fields
 * inside the readValues block, derives formLayout's visibility from enabled and secondaryVisible,
 * then applies each result under its matching mask. messageText's click listener calls
 * identifyProfile on the current model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

import app.handlers.ClickHandler;
import app.onboarding.ToggleViewModel;
import app.onboarding.VerificationCodeModel;
import app.viewmodel.ProfileSelectionViewModel;

public class ActivitySelectProfileWithPassCodeBindingImpl extends ActivitySelectProfileWithPassCodeBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
        null;
    /**
     * Slots 7 to 10 are found by id; mapBindings fills the other slots from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.toolbar_title, 8);
        VIEW_IDS.put(R.id.rvAvatar, 9);
        VIEW_IDS.put(R.id.tvShowHide, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created in the constructor and attached to messageText only on a full rebind (bit 0x40).
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 showError (slot 0), 0x2 loading (1), 0x4 secondaryVisible (2), 0x8 enabled (3),
     * 0x10 primaryVisible (4), 0x20 model replaced, 0x40 full rebind. Bits 0x80 and 0x100 are only
     * ever added to the local copy during a pass. The -1 start value is replaced by invalidateAll
     * in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActivitySelectProfileWithPassCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: 0 is the root layout, and 7 to 10 come from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    private ActivitySelectProfileWithPassCodeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 5 matches the registrations in slots 0 to 4 made by executeBindings.
        super(bindingComponent, view, 5, (Button) bindings[4], (OtpTextView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[1], (DiscreteScrollView) bindings[9], (GifImageView) bindings[6], (Toolbar) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (ImageView) bindings[10]);
        // Binding tags are cleared on the views located through tags; the views located by id keep
        // theirs.
        this.submitButton.setTag(null);
        this.otpInput.setTag(null);
        this.formLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderGif.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first full pass, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int _internalCallbackViewClicked, View view) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ProfileSelectionViewModel model = this.mModel;

        // The click source id is not checked; with no model bound the click is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.identifyProfile();
        }
    }

    @Override
    public void setModel(@Nullable ProfileSelectionViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x20 is part of every read mask, so the next pass re-reads all fields from the new
            // model and re-registers each slot to them.
            dirtyFlags |= 0x20L;
        }
        // 26 is the same variable id that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass sets a fresh bit for
            // a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileSelectionViewModel model = this.mModel;
        ObservableField<Boolean> profileStoreShowError;
        Boolean passcodeStateLoading;
        Boolean passcodeStateEnabled;
        boolean passcodeStateEnabledUnboxed;
        Boolean passcodeStatePrimaryVisible;
        ToggleViewModel passcodeState;
        ObservableField<Boolean> secondaryVisibleField;
        Boolean passcodeStateSecondaryVisible;
        // reads the observed values; jumps past the reset below once the passcode state was read
        readValues: {
            // 0x7f means any input bit. If none is set, showError stays null and control falls to
            // the reset below.
            if ((0x7fL & dirtyFlags) != 0L) {
                // 0x61 fires when showError changed, the model was replaced or a full rebind runs.
                if ((dirtyFlags & 0x61L) != 0L) {
                    VerificationCodeModel profileStore;
                    if (model != null) {
                        // read model.profileStore
                        profileStore = model.profileStore;
                    } else {
                        profileStore = null;
                    }
                    if (profileStore != null) {
                        // read model.profileStore.showError
                        profileStoreShowError = profileStore.showError;
                    } else {
                        profileStoreShowError = null;
                    }
                    updateRegistration(0, profileStoreShowError);
                    if (profileStoreShowError != null) {
                        // The value read here is discarded; shakeView below receives the field
                        // object itself.
                        profileStoreShowError.get();
                    }
                } else {
                    profileStoreShowError = null;
                }
                // 0x7e is every input bit except showError, so passcodeState is read whenever any
                // of its four fields or the model changed. When only 0x1 is set, this branch is
                // skipped and the reset below nulls the passcode values.
                if ((dirtyFlags & 0x7eL) != 0L) {
                    if (model != null) {
                        // read model.passcodeState
                        passcodeState = model.passcodeState;
                    } else {
                        passcodeState = null;
                    }
                    // 0x62 fires on loading changes, a new model or a full rebind.
                    if ((dirtyFlags & 0x62L) != 0L) {
                        ObservableField<Boolean> loadingField;
                        if (passcodeState != null) {
                            // read model.passcodeState.loading
                            loadingField = passcodeState.loading;
                        } else {
                            loadingField = null;
                        }
                        updateRegistration(1, loadingField);
                        if (loadingField != null) {
                            passcodeStateLoading = loadingField.get();
                        } else {
                            passcodeStateLoading = null;
                        }
                    } else {
                        passcodeStateLoading = null;
                    }
                    // Example: only enabled changed (0x8) and is now true. 0x64 misses, so
                    // secondaryVisible stays null here and is fetched later by the 0x100 step.
                    if ((dirtyFlags & 0x64L) != 0L) {
                        if (passcodeState != null) {
                            // read model.passcodeState.secondaryVisible
                            secondaryVisibleField = passcodeState.secondaryVisible;
                        } else {
                            secondaryVisibleField = null;
                        }
                        updateRegistration(2, secondaryVisibleField);
                        if (secondaryVisibleField != null) {
                            passcodeStateSecondaryVisible = secondaryVisibleField.get();
                        } else {
                            passcodeStateSecondaryVisible = null;
                        }
                    } else {
                        secondaryVisibleField = null;
                        passcodeStateSecondaryVisible = null;
                    }
                    // 0x6c fires on enabled or secondaryVisible changes, because formLayout
                    // depends on both.
                    long enabledDirty = dirtyFlags & 0x6cL;
                    if (enabledDirty != 0L) {
                        ObservableField<Boolean> enabledField;
                        if (passcodeState != null) {
                            // read model.passcodeState.enabled
                            enabledField = passcodeState.enabled;
                        } else {
                            enabledField = null;
                        }
                        updateRegistration(3, enabledField);
                        if (enabledField != null) {
                            passcodeStateEnabled = enabledField.get();
                        } else {
                            passcodeStateEnabled = null;
                        }
                        passcodeStateEnabledUnboxed = ViewDataBinding.safeUnbox(passcodeStateEnabled);
                        // Records the outcome in the local copy: 0x100 when enabled is true, 0x80
                        // otherwise. Only 0x100 is tested later, to re-read secondaryVisible.
                        if (enabledDirty != 0L) {
                            if (passcodeStateEnabledUnboxed) {
                                dirtyFlags |= 0x100L;
                            } else {
                                dirtyFlags |= 0x80L;
                            }
                        }
                    } else {
                        passcodeStateEnabled = null;
                        passcodeStateEnabledUnboxed = false;
                    }
                    // 0x70 fires on primaryVisible changes, a new model or a full rebind.
                    if ((dirtyFlags & 0x70L) != 0L) {
                        ObservableField<Boolean> primaryVisibleField;
                        if (passcodeState != null) {
                            // read model.passcodeState.primaryVisible
                            primaryVisibleField = passcodeState.primaryVisible;
                        } else {
                            primaryVisibleField = null;
                        }
                        updateRegistration(4, primaryVisibleField);
                        if (primaryVisibleField != null) {
                            passcodeStatePrimaryVisible = primaryVisibleField.get();
                        } else {
                            passcodeStatePrimaryVisible = null;
                        }
                    } else {
                        passcodeStatePrimaryVisible = null;
                    }
                    // Skips the reset so the values read above reach the view updates.
                    break readValues;
                }
            } else {
                profileStoreShowError = null;
            }
            // Reached when no passcode bit is set; it also gives every local a definite value for
            // the code below.
            passcodeStateLoading = null;
            passcodeState = null;
            passcodeStateEnabled = null;
            passcodeStateEnabledUnboxed = false;
            passcodeStatePrimaryVisible = null;
            secondaryVisibleField = null;
            passcodeStateSecondaryVisible = null;
        }
        // form layout is shown only when both enabled and secondaryVisible are true
        boolean formLayoutVisible;
        // Only when enabled is true is secondaryVisible read again, with slot 2 re-registered, and
        // its unboxed value used; null counts as false.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (passcodeState != null) {
                secondaryVisibleField = passcodeState.secondaryVisible;
            }
            updateRegistration(2, secondaryVisibleField);
            if (secondaryVisibleField != null) {
                passcodeStateSecondaryVisible = secondaryVisibleField.get();
            }
            formLayoutVisible = ViewDataBinding.safeUnbox(passcodeStateSecondaryVisible);
        } else {
            formLayoutVisible = false;
        }
        long enabledDirty = dirtyFlags & 0x6cL;
        // Example: enabled true and secondaryVisible true give a visible form. Enabled false or
        // null, or no enabled or secondaryVisible bit set, forces false.
        if (enabledDirty == 0L || !passcodeStateEnabledUnboxed) {
            formLayoutVisible = false;
        }
        // batch finished
        if ((0x62L & dirtyFlags) != 0L) {
            // submitButton receives the boxed loading value, which may be null.
            BindingAdapters.setEnabledState(this.submitButton, passcodeStateLoading);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Receives the observable field itself, or null when the model or profileStore is
            // absent.
            BindingAdapters.shakeView(this.otpInput, profileStoreShowError);
        }
        // Uses the same 0x6c mask as the derivation, so formLayout is updated whenever enabled or
        // secondaryVisible changes.
        if (enabledDirty != 0L) {
            BindingAdapters.setVisibilityBinding(this.formLayout, formLayoutVisible);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            // buttonLayout receives the boxed secondaryVisible value, null when the chain is
            // broken.
            BindingAdapters.setVisibilityBinding(this.buttonLayout, passcodeStateSecondaryVisible);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibilityBinding(this.loaderGif, passcodeStatePrimaryVisible);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            // Attached only on a full rebind; setModel alone does not re-attach it.
            this.messageText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // 0x68: messageText follows enabled, receiving the boxed value, which is null when
            // passcodeState or its field is absent.
            BindingAdapters.setVisibilityBinding(this.messageText, passcodeStateEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any change marks a bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and nothing is lost because every mask tested in
            // executeBindings includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0 showError to 0x1, 1 loading to 0x2, 2 secondaryVisible to 0x4, 3
        // enabled to 0x8, 4 primaryVisible to 0x10. Unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return markDirtyBit1((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return markDirtyBit2((ObservableField<Boolean>) object, fieldId);
            }
            case 2: {
                return markDirtyBit4((ObservableField<Boolean>) object, fieldId);
            }
            case 3: {
                return markDirtyBit8((ObservableField<Boolean>) object, fieldId);
            }
            case 4: {
                return markDirtyBit16((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean markDirtyBit1(ObservableField<Boolean> localFieldObj, int fieldId) {
        // fieldId 0 means the field's value as a whole changed; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit2(ObservableField<Boolean> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit4(ObservableField<Boolean> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit8(ObservableField<Boolean> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean markDirtyBit16(ObservableField<Boolean> localFieldObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false and leaves the model unchanged.
        if (26 == variableId) {
            setModel((ProfileSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
