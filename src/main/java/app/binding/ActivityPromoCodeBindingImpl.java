/*
 * Keeps the promo-code form in step with a PromoCodeViewModel in both directions: model changes
 * arrive through three registered ObservableFields, and text typed into nameInput goes back
 * through a text watcher and an inverse listener. Every change ORs a bit into dirtyFlags (0x1
 * visibility, 0x2 password text, 0x4 error, 0x8 model, 0x10 full refresh), and requestRebind
 * schedules executeBindings. That method takes and clears the bits under the lock and touches only
 * the views whose masks match. A click on cancelButton runs the model's checkVpnThenContinue.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.onboarding.PasswordFormModel;
import app.viewmodel.PromoCodeViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;
import app.handlers.ClickHandler;

/**
 * Binds a PromoCodeViewModel and its formState to one input: two-way text, an error background and
 * shake, a password icon, and a click on cancelButton.
 */
public class ActivityPromoCodeBindingImpl extends ActivityPromoCodeBinding implements ClickHandler.Listener {

    // Views with no ids that can't be referenced
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * No included layouts, so mapBindings resolves only views inside this layout.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Maps view ids to slots in the array that mapBindings fills; slots 0 to 3 (root,
        // nameLayout, nameInput, cancelButton) are not in this map and are found through their
        // tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.linearLayout26, 5);
        viewIdMap.put(R.id.tvMainTitle, 6);
        viewIdMap.put(R.id.tvSubTitle, 7);
        viewIdMap.put(R.id.btnSkip, 8);
    }

    // Pending binding flags; -1 marks everything dirty
    private long dirtyFlags = -1L;
    /**
     * Built once in the constructor with this binding as its listener, and attached to
     * cancelButton only on a full refresh, since no model change alters it.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // Cached text watcher, reused across rebinds
    private FormTextWatcher formTextWatcher;

    /**
     * Resolves 9 view slots, numbered 0 to 8, from the inflated root and hands the array to the
     * private constructor.
     */
    public ActivityPromoCodeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ActivityPromoCodeBindingImpl(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings
    ) {
        // Passes 3 as the observable slot count, matching registration indexes 0, 1 and 2 in
        // executeBindings; slot 3 becomes cancelButton and slot 8 (btnSkip) becomes saveButton.
        super(bindingComponent, root, 3,
                (Button) bindings[3],
                (Button) bindings[8],
                (EditText) bindings[2],
                (LinearLayout) bindings[5],
                (TextInputLayout) bindings[1],
                (Toolbar) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        // Store pointers to views or view components with interactions
        this.cancelButton.setTag(null);
        // Clears the lookup tags now that the tagged views are held in fields.
        this.nameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLayout.setTag(null);
        // Set root tag
        setRootTag(root);
        // Listeners
        clickListener = new ClickHandler(this, 1);
        // Marks a full refresh (0x10) and schedules the first pass, so views get their defaults
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public final void onClick(int id, View view) {
        // Reads model once into a local and null-checks it; with no model a click does nothing.
        // The id argument is not checked because this listener is attached to cancelButton alone.
        PromoCodeViewModel dataModel = model;
        {
            if (dataModel != null) {
                dataModel.checkVpnThenContinue();
            }
        }
    }

    @Override
    public void setModel(@Nullable PromoCodeViewModel model) {
        // Stores the model, then raises 0x8 under the lock; 0x8 lies inside masks 0x18, 0x19, 0x1a
        // and 0x1c, so a new model reruns every model-driven step in executeBindings.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Reports variable 26, the model, to observers of this binding; setVariable routes the
        // same id back here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long copyOfDirtyFlags;
        PromoCodeViewModel dataModel;
        ObservableField<String> subTitle;
        ObservableField<Boolean> isError = null;
        Drawable viewChangedDrawable = null;
        String viewModelFormStatePasswordFormStateSubTitle = null;
        ObservableField<Boolean> isVisible;
        FormTextWatcher textWatcher = null;
        PasswordFormModel form = null;
        boolean viewModelFormStatePasswordFormStateIsError0PasswordFormStatePasswordFormStateIsError0View1;
        Boolean viewModelFormStatePasswordFormStateIsVisible3 = null;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step, so a change landing during
            // this pass sets fresh bits and causes another pass instead of being lost.
            copyOfDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        dataModel = model;
        {
            // 0x1f covers bits 0x1 to 0x10; with none of them set there is nothing to read from
            // the model.
            if ((copyOfDirtyFlags & 0x1fL) != 0) {

                if ((copyOfDirtyFlags & 0x18L) != 0) {

                    // Example: setModel on a fresh binding leaves 0x8, and 0x8 & 0x18 is non-zero,
                    // so the cached watcher is repointed at the new model; with a null model
                    // textWatcher stays null and is passed as null to setTextWatcher below.
                    if ((dataModel) != (null)) {

                        // Reuse the cached watcher and point it at the model
                        {
                            if (formTextWatcher == null) {
                                formTextWatcher = new FormTextWatcher();
                            }
                            textWatcher = formTextWatcher.setViewModel(dataModel);
                        }
                    }
                }
                // Read dataModel.formState
                if (dataModel != null) {
                    form = dataModel.formState;
                }
                if ((copyOfDirtyFlags & 0x19L) != 0) {
                    // Read form.isVisible
                    isVisible = form != null ? form.isVisible : null;
                    // Ties slot 0 to the current form's field, replacing whatever an earlier model
                    // registered there, so later changes arrive in onFieldChange as localFieldId
                    // 0; a null field is passed too.
                    updateRegistration(0, isVisible);
                    if (isVisible != null) {
                        viewModelFormStatePasswordFormStateIsVisible3 = isVisible.get();
                    }
                }
                if ((copyOfDirtyFlags & 0x1aL) != 0) {
                    // Read form.password
                    subTitle = form != null ? form.password : null;
                    updateRegistration(1, subTitle);
                    if (subTitle != null) {
                        viewModelFormStatePasswordFormStateSubTitle = subTitle.get();
                    }
                }
                if ((copyOfDirtyFlags & 0x1cL) != 0) {
                    // Read form.isError
                    isError = form != null ? form.isError : null;
                    updateRegistration(2, isError);
                    // safeUnbox turns null into false, so a missing form or flag counts as no
                    // error and picks edit_text_selctor; only Boolean.TRUE picks red_field.
                    viewModelFormStatePasswordFormStateIsError0PasswordFormStatePasswordFormStateIsError0View1 = ViewDataBinding.safeUnbox(isError != null ? isError.get() : null);
                    if ((copyOfDirtyFlags & 0x1cL) != 0) {
                        if (viewModelFormStatePasswordFormStateIsError0PasswordFormStatePasswordFormStateIsError0View1) {
                            copyOfDirtyFlags |= 0x40L;
                        } else {
                            copyOfDirtyFlags |= 0x20L;
                        }
                    }
                    // Red background while the error flag is set
                    viewChangedDrawable = viewModelFormStatePasswordFormStateIsError0PasswordFormStatePasswordFormStateIsError0View1 ? AppCompatResources.getDrawable(nameInput.getContext(), R.drawable.red_field) : AppCompatResources.getDrawable(nameInput.getContext(), R.drawable.edit_text_selctor);
                }
            }
        }
        if ((copyOfDirtyFlags & 0x10L) != 0) {
            // Set cancelButton.onClick to clickListener.onClick
            {
                // Guarded by 0x10 alone, so the listener is set on the construction pass and after
                // invalidateAll, never on a plain model change.
                this.cancelButton.setOnClickListener(clickListener);
            }
        }
        if ((copyOfDirtyFlags & 0x1cL) != 0) {
            // Set view background from drawable
            {
                ViewBindingAdapter.setBackground(this.nameInput, viewChangedDrawable);
            }
            // BindingAdapters.shakeViewIfSet(nameLayout, model.formState.isError)
            {
                // Receives the ObservableField itself, possibly null, rather than the unboxed flag
                // used for the background.
                BindingAdapters.shakeViewIfSet(this.nameLayout, isError);
            }
        }
        if ((copyOfDirtyFlags & 0x1aL) != 0) {
            // Set text of nameInput to model.formState.password
            {
                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // which keeps the inverse listener's write from echoing back into nameInput.
                TextViewBindingAdapter.setText(this.nameInput, viewModelFormStatePasswordFormStateSubTitle);
            }
        }
        if ((copyOfDirtyFlags & 0x18L) != 0) {
            // Set nameInput.textAttrChanged to TextWatcher(textWatcher, null, textChangeListener)
            {
                // Replaces any watcher set earlier on nameInput; the model callback and the
                // inverse listener both receive each text change.
                TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, textWatcher, null, textChangeListener);
            }
        }
        if ((copyOfDirtyFlags & 0x19L) != 0) {
            // BindingAdapters.setPasswordIcon(nameLayout, model.formState.isVisible)
            {
                // Gets the boxed visibility value, null when the model, form or field is missing.
                BindingAdapters.setPasswordIcon(this.nameLayout, viewModelFormStatePasswordFormStateIsVisible3);
            }
        }

    }

    // View listeners
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Copies the current nameInput text into model.formState.password, stopping quietly at the
        // first null in the chain; the set then fires slot 1, raising 0x2 and a rebind.
        @Override
        public void onChange() {
            // Inverse of model.formState.password
            //         is model.formState.password.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // model
            PromoCodeViewModel model1 = model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.formState != null
            boolean modelFormStateJavaLangObjectNull2 = false;
            // model.formState
            PasswordFormModel modelFormState3 = null;
            // model.formState.password != null
            boolean modelFormStatePasswordJavaLangObjectNull4 = false;
            // model.formState.password
            ObservableField<String> modelFormStatePassword5 = null;


            modelJavaLangObjectNull = (model1) != (null);
            if (modelJavaLangObjectNull) {


                modelFormState3 = model1.formState;

                modelFormStateJavaLangObjectNull2 = (modelFormState3) != (null);
                if (modelFormStateJavaLangObjectNull2) {


                    modelFormStatePassword5 = modelFormState3.password;

                    modelFormStatePasswordJavaLangObjectNull4 = (modelFormStatePassword5) != (null);
                    if (modelFormStatePasswordJavaLangObjectNull4) {




                        modelFormStatePassword5.set(((String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        // Check if any dirty flags are present
        synchronized (this) {
            // Only this binding's own bits count; it holds no child bindings.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending model bits are dropped, but 0x10 lies inside
            // every mask, so the next pass redoes all steps anyway.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 visibility, 1 password, 2 error.
        switch (localFieldId) {
            case 0: {
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> oldValue, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true to request a rebind; any other id
        // returns false and changes nothing. The two handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 reruns only the password-icon step, under mask 0x19.
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 reruns only the text step, under mask 0x1a.
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> oldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 reruns the background and shake steps, under mask 0x1c.
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Set variable
        if (26 == variableId) {
            variableSet = true;
            this.setModel((PromoCodeViewModel) variable);
        }
        return variableSet;
    }

    /**
     * Forwards nameInput text changes to the view model it points at; one instance is kept per
     * binding and repointed on each model change.
     */
    public static class FormTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PromoCodeViewModel value;

        public FormTextWatcher setViewModel(PromoCodeViewModel value) {
            this.value = value;
            // Returning null for a null model means no watcher gets installed.
            return (value == null) ? null : this; // no watcher without a view model
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // value is set only through setViewModel, which executeBindings calls with a non-null
            // model before handing the watcher to nameInput.
            this.value.onPromoTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
