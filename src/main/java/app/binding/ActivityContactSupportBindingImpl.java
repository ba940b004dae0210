/*
 * Two-way binds a ContactSupportViewModel's formState to three text inputs. executeBindings pushes
 * username, title and message into phoneInput, codeInput and nameInput, sets their backgrounds and
 * shake effects from three Boolean fields, and drives phoneContainer's visibility from isLoading.
 * Edits flow back through three InverseBindingListeners that write each input's text into the
 * matching ObservableField, while three nested watchers forward every text change to a clear-error
 * method on the view model. Seven observable slots, a view-model bit and an invalidate-all bit
 * make up mDirtyFlags, which the change handlers set and executeBindings reads and clears to
 * decide which views to refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.InputFormModel;
import app.viewmodel.ContactSupportViewModel;

public class ActivityContactSupportBindingImpl extends ActivityContactSupportBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 9 to 26 of the 27-entry bindings array; slots 0 to 8 hold the
     * nine tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar, 9);
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar_title, 10);
        sViewsWithIds.put(com.norretra.ios.R.id.linearLayout24, 11);
        sViewsWithIds.put(com.norretra.ios.R.id.global_number_layout, 12);
        sViewsWithIds.put(com.norretra.ios.R.id.global_number, 13);
        sViewsWithIds.put(com.norretra.ios.R.id.towNumber, 14);
        sViewsWithIds.put(com.norretra.ios.R.id.local_number_layout, 15);
        sViewsWithIds.put(com.norretra.ios.R.id.local_number_flag_layout, 16);
        sViewsWithIds.put(com.norretra.ios.R.id.ccpFlag, 17);
        sViewsWithIds.put(com.norretra.ios.R.id.local_number, 18);
        sViewsWithIds.put(com.norretra.ios.R.id.oneNumber, 19);
        sViewsWithIds.put(com.norretra.ios.R.id.local_number_layoutOne, 20);
        sViewsWithIds.put(com.norretra.ios.R.id.local_number_flag_layoutOne, 21);
        sViewsWithIds.put(com.norretra.ios.R.id.ccpFlagOne, 22);
        sViewsWithIds.put(com.norretra.ios.R.id.local_numberOne, 23);
        sViewsWithIds.put(com.norretra.ios.R.id.tvSubTitle, 24);
        sViewsWithIds.put(com.norretra.ios.R.id.constraintLayout4, 25);
        sViewsWithIds.put(com.norretra.ios.R.id.btnLogin, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 is passed to shakeViewIfSet with isError, and mboundView6 with isVisible; see
     * executeBindings.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each watcher is created on the first pass that has a view model and is reused after that;
     * every pass with bit 0x80 or 0x100 and a non-null model rebinds them to the current model.
     */
    private ActivityContactSupportBindingImpl.LocalNumberWatcher mLocalNumberWatcher;
    private ActivityContactSupportBindingImpl.LocalNumberOneWatcher mLocalNumberOneWatcher;
    private ActivityContactSupportBindingImpl.GlobalNumberWatcher mGlobalNumberWatcher;
    // listeners
    private androidx.databinding.InverseBindingListener globalNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.username
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formState
            InputFormModel viewModelFormState = null;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;
            // viewModel.formState.username
            androidx.databinding.ObservableField<java.lang.String> viewModelFormStateUsername = null;
            // viewModel.formState.username != null
            boolean viewModelFormStateUsernameJavaLangObjectNull = false;



            // Each level is checked before descending, so a missing view model or form drops the
            // edit rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {




                    viewModelFormStateUsername = viewModelFormState.username;

                    viewModelFormStateUsernameJavaLangObjectNull = (viewModelFormStateUsername) != (null);
                    if (viewModelFormStateUsernameJavaLangObjectNull) {




                        // Setting the field notifies its observers, including this binding through
                        // slot 5, so the edit comes back as bit 0x20 and a phoneInput text
                        // refresh.
                        viewModelFormStateUsername.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for codeInput, writing its text into formState.title; it is attached together
     * with localNumberOneWatcher.
     */
    private androidx.databinding.InverseBindingListener localNumberOnBindEditText = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formState
            InputFormModel viewModelFormState = null;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;
            // viewModel.formState.title
            androidx.databinding.ObservableField<java.lang.String> viewModelFormStateTitle = null;
            // viewModel.formState.title != null
            boolean viewModelFormStateTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {




                    viewModelFormStateTitle = viewModelFormState.title;

                    viewModelFormStateTitleJavaLangObjectNull = (viewModelFormStateTitle) != (null);
                    if (viewModelFormStateTitleJavaLangObjectNull) {




                        viewModelFormStateTitle.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same pattern for nameInput, writing its text into formState.message; it is attached together
     * with localNumberWatcher.
     */
    private androidx.databinding.InverseBindingListener localNumberOneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.message
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            ContactSupportViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.formState
            InputFormModel viewModelFormState = null;
            // viewModel.formState != null
            boolean viewModelFormStateJavaLangObjectNull = false;
            // viewModel.formState.message
            androidx.databinding.ObservableField<java.lang.String> viewModelFormStateMessage = null;
            // viewModel.formState.message != null
            boolean viewModelFormStateMessageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFormState = viewModel.formState;

                viewModelFormStateJavaLangObjectNull = (viewModelFormState) != (null);
                if (viewModelFormStateJavaLangObjectNull) {




                    viewModelFormStateMessage = viewModelFormState.message;

                    viewModelFormStateMessageJavaLangObjectNull = (viewModelFormStateMessage) != (null);
                    if (viewModelFormStateMessageJavaLangObjectNull) {




                        viewModelFormStateMessage.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // Dirty flag for data binding to detect changed values on update
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 27 slots, matching the highest index, 26, used in sViewsWithIds.
     */
    public ActivityContactSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityContactSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable slots, 0 to 6, that executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[26]
            , (com.hbb20.CountryCodePicker) bindings[17]
            , (com.hbb20.CountryCodePicker) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags that mapBindings used to find the nine tagged views; setRootTag then
        // marks the root view with this binding.
        this.backButton.setTag(null);
        this.phoneContainer.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.nameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        // Bit 0x100 set here makes the first pass attach mCallback5 to backButton and run every
        // section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough for a full pass because every section mask in
                // executeBindings includes it; for example, 0x181 = 0x100 | 0x80 | 0x1.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any recorded change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 26 returns false, so the caller knows the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 26 is the id of the view model variable
        if (26 == variableId) {
            setViewModel((ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every section mask except the back-button one, so replacing the model
            // refreshes all text, backgrounds, visibility and watchers.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable id 26, the view model, changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n; for example, slot 4 sets 0x10. What each slot watches is decided
     * by the updateRegistration calls in executeBindings, not by the handler names: slot 1 is
     * formState.message and slot 4 is formState.title.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormTitleSuccess((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFormTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormIsError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFormUsernameSuccess((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFormMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFormUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFormIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, formState.isVisible: a change with field id 0 marks bit 0x1 and returns true. Other
     * field ids return false, as in every handler below. Bit 0x1 redraws codeInput's background
     * and shakes mboundView6.
     */
    private boolean onChangeViewModelFormTitleSuccess(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormTitleSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 1, which executeBindings registers on formState.message, so bit 0x2
     * refreshes nameInput's text.
     */
    private boolean onChangeViewModelFormTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelFormTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, formState.isError: bit 0x4 redraws phoneInput's background and shakes mboundView4.
     */
    private boolean onChangeViewModelFormIsError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, formState.isSuccess: bit 0x8 redraws nameInput's background and shakes inputLayout.
     */
    private boolean onChangeViewModelFormUsernameSuccess(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormUsernameSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for slot 4, which executeBindings registers on formState.title, so bit 0x10 refreshes
     * codeInput's text.
     */
    private boolean onChangeViewModelFormMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelFormMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, formState.username: bit 0x20 refreshes phoneInput's text.
     */
    private boolean onChangeViewModelFormUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelFormUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, formState.isLoading: bit 0x40 updates phoneContainer's visibility.
     */
    private boolean onChangeViewModelFormIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFormIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a change arriving during the pass sets new bits for a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormTitleSuccess = null;
        java.lang.String viewModelFormTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormIsError = null;
        android.graphics.drawable.Drawable viewModelFormIsErrorDrawable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormUsernameSuccess = null;
        java.lang.String viewModelFormMessage = null;
        java.lang.String viewModelFormUsername = null;
        android.graphics.drawable.Drawable viewModelFormUsernameSuccessDrawable = null;
        android.graphics.drawable.Drawable viewModelFormTitleSuccessDrawable = null;
        java.lang.Boolean viewModelFormIsLoading = null;
        InputFormModel viewModelForm = null;
        // Read once, so the whole pass works from one view model reference.
        ContactSupportViewModel viewModel = mViewModel;
        ActivityContactSupportBindingImpl.LocalNumberWatcher localNumberWatcher = null;
        ActivityContactSupportBindingImpl.LocalNumberOneWatcher localNumberOneWatcher = null;
        ActivityContactSupportBindingImpl.GlobalNumberWatcher globalNumberWatcher = null;

        // 0x1ff covers bits 0x1 to 0x100, so any recorded change reads formState. With a null view
        // model every field stays null, and each section that runs registers null, dropping its
        // old watch.
        if ((dirtyFlags & 0x1ffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.formState
                    viewModelForm = viewModel.formState;
                }


                // Mask 0x181 is this slot's bit plus the view-model and invalidate-all bits; the
                // sections below follow the same pattern with 0x2 to 0x40.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.formState.isVisible
                            viewModelFormTitleSuccess = viewModelForm.isVisible;
                        }
                        // Re-registers slot 0 on the current isVisible field, so a later set()
                        // marks bit 0x1; a null argument removes the watch.
                        updateRegistration(0, viewModelFormTitleSuccess);


                        // read safeUnbox(viewModel.formState.isVisible.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFormTitleSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormTitleSuccess != null ? viewModelFormTitleSuccess.get() : null);
                    // The unboxing helper maps a missing field or null value to false, which picks
                    // edit_text_selctor below; the 0x400 or 0x200 bit set here lands only in the
                    // local copy.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFormTitleSuccess) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // red background while the flag is set
                        viewModelFormTitleSuccessDrawable = androidxDatabindingViewDataBindingSafeUnboxViewModelFormTitleSuccess ? androidx.appcompat.content.res.AppCompatResources.getDrawable(codeInput.getContext(), R.drawable.red_field) : androidx.appcompat.content.res.AppCompatResources.getDrawable(codeInput.getContext(), R.drawable.edit_text_selctor);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelFormMessageField = null;

                        if (viewModelForm != null) {
                            // read viewModel.formState.message
                            viewModelFormMessageField = viewModelForm.message;
                        }
                        // Slot 1 watches formState.message, whose text goes to nameInput.
                        updateRegistration(1, viewModelFormMessageField);


                        if (viewModelFormMessageField != null) {
                            // read viewModel.formState.message.get()
                            viewModelFormMessage = viewModelFormMessageField.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.formState.isError
                            viewModelFormIsError = viewModelForm.isError;
                        }
                        // Slot 2 watches isError; true picks red_field for phoneInput, while false
                        // or null picks the selector.
                        updateRegistration(2, viewModelFormIsError);


                        // read safeUnbox(viewModel.formState.isError.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFormIsError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormIsError != null ? viewModelFormIsError.get() : null);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFormIsError) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // red background while the flag is set
                        viewModelFormIsErrorDrawable = androidxDatabindingViewDataBindingSafeUnboxViewModelFormIsError ? androidx.appcompat.content.res.AppCompatResources.getDrawable(phoneInput.getContext(), R.drawable.red_field) : androidx.appcompat.content.res.AppCompatResources.getDrawable(phoneInput.getContext(), R.drawable.edit_text_selctor);
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelForm != null) {
                            // read viewModel.formState.isSuccess
                            viewModelFormUsernameSuccess = viewModelForm.isSuccess;
                        }
                        // Slot 3 watches isSuccess; here too a true value picks red_field, this
                        // time for nameInput.
                        updateRegistration(3, viewModelFormUsernameSuccess);


                        // read safeUnbox(viewModel.formState.isSuccess.get())
                        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFormUsernameSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormUsernameSuccess != null ? viewModelFormUsernameSuccess.get() : null);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFormUsernameSuccess) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // red background while the flag is set
                        android.content.Context context = nameInput.getContext();
                        viewModelFormUsernameSuccessDrawable = androidxDatabindingViewDataBindingSafeUnboxViewModelFormUsernameSuccess ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.red_field) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.edit_text_selctor);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelFormTitleField = null;

                        if (viewModelForm != null) {
                            // read viewModel.formState.title
                            viewModelFormTitleField = viewModelForm.title;
                        }
                        // Slot 4 watches formState.title, whose text goes to codeInput.
                        updateRegistration(4, viewModelFormTitleField);


                        if (viewModelFormTitleField != null) {
                            // read viewModel.formState.title.get()
                            viewModelFormTitle = viewModelFormTitleField.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelFormUsernameField = null;

                        if (viewModelForm != null) {
                            // read viewModel.formState.username
                            viewModelFormUsernameField = viewModelForm.username;
                        }
                        // Slot 5 watches formState.username, whose text goes to phoneInput.
                        updateRegistration(5, viewModelFormUsernameField);


                        if (viewModelFormUsernameField != null) {
                            // read viewModel.formState.username.get()
                            viewModelFormUsername = viewModelFormUsernameField.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFormIsLoadingField = null;

                        if (viewModelForm != null) {
                            // read viewModel.formState.isLoading
                            viewModelFormIsLoadingField = viewModelForm.isLoading;
                        }
                        // Slot 6 watches isLoading; the Boolean is passed on unboxed, so it may be
                        // null.
                        updateRegistration(6, viewModelFormIsLoadingField);


                        if (viewModelFormIsLoadingField != null) {
                            // read viewModel.formState.isLoading.get()
                            viewModelFormIsLoading = viewModelFormIsLoadingField.get();
                        }
                }
                // With a null view model the watchers stay null here, so the setTextWatcher calls
                // below attach no text-change callback but still attach the inverse listeners.
                if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {

                        // the text watchers are created once and rebound to the current view model
                        globalNumberWatcher = (((mGlobalNumberWatcher == null) ? (mGlobalNumberWatcher = new ActivityContactSupportBindingImpl.GlobalNumberWatcher()) : (mGlobalNumberWatcher)).bind(viewModel));
                        localNumberWatcher = (((mLocalNumberWatcher == null) ? (mLocalNumberWatcher = new ActivityContactSupportBindingImpl.LocalNumberWatcher()) : (mLocalNumberWatcher)).bind(viewModel));
                        localNumberOneWatcher = (((mLocalNumberOneWatcher == null) ? (mLocalNumberOneWatcher = new ActivityContactSupportBindingImpl.LocalNumberOneWatcher()) : (mLocalNumberOneWatcher)).bind(viewModel));
                }
        }
        // In this class bit 0x100 comes only from invalidateAll, so the back-button listener is
        // set on the first pass and after later full invalidations.
        if ((dirtyFlags & 0x100L) != 0) {

            // mCallback5 was built in the constructor with this binding as its listener and id 1.
            this.backButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // setVisibilityBinding receives isLoading's value, which is null when the view model,
            // formState or isLoading is missing.
            BindingAdapters.setVisibilityBinding(this.phoneContainer, viewModelFormIsLoading);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.phoneInput, viewModelFormIsErrorDrawable);
            // phoneInput's background and mboundView4's shake both follow isError and are
            // refreshed together under mask 0x184; the shake adapter receives the ObservableField
            // itself, not its value.
            BindingAdapters.shakeViewIfSet(this.mboundView4, viewModelFormIsError);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Pushes username into phoneInput; user edits flow back through
            // globalNumberandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelFormUsername);
        }
        // Rewires all three inputs. phoneInput pairs globalNumberWatcher (clearEmailError) with
        // the username inverse listener, codeInput pairs localNumberOneWatcher (clearMessageError)
        // with the title one, and nameInput pairs localNumberWatcher (clearNameError) with the
        // message one.
        if ((dirtyFlags & 0x180L) != 0) {

            // On each edit the adapter runs the OnTextChanged callback and then the inverse
            // listener, so the error clear and the write-back happen together.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)globalNumberWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, globalNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)localNumberOneWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, localNumberOnBindEditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)localNumberWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, localNumberOneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // codeInput's background and mboundView6's shake both follow isVisible.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.codeInput, viewModelFormTitleSuccessDrawable);
            BindingAdapters.shakeViewIfSet(this.mboundView6, viewModelFormTitleSuccess);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelFormTitle);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // nameInput's background and inputLayout's shake both follow isSuccess.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameInput, viewModelFormUsernameSuccessDrawable);
            BindingAdapters.shakeViewIfSet(this.inputLayout, viewModelFormUsernameSuccess);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelFormMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactSupportViewModel viewModel = mViewModel;



        // sourceId is not checked, so every callback routed here calls submitSupport; with no view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submitSupport();
        }
    }
    // Text change handlers forwarding to the view model
    public static class GlobalNumberWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model the watcher forwards to; onTextChanged expects bind to have been called last
         * with a non-null model.
         */
        private ContactSupportViewModel value;
        /**
         * Stores the model and returns this instance, or null when the model is null, so no
         * callback would be attached.
         */
        public ActivityContactSupportBindingImpl.GlobalNumberWatcher bind(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four TextWatcher arguments (text, start, before, count) unchanged to
            // clearEmailError.
            this.value.clearEmailError(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same shape as GlobalNumberWatcher, forwarding nameInput edits to clearNameError.
     */
    public static class LocalNumberWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ContactSupportViewModel value;
        public ActivityContactSupportBindingImpl.LocalNumberWatcher bind(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.clearNameError(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same shape again, forwarding codeInput edits to clearMessageError.
     */
    public static class LocalNumberOneWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ContactSupportViewModel value;
        public ActivityContactSupportBindingImpl.LocalNumberOneWatcher bind(ContactSupportViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.clearMessageError(arg0, arg1, arg2, arg3);
        }
    }
}
