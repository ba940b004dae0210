/*
 * Binds an AccountViewModel to the cancel-subscription form. The password text stays in two-way
 * sync with model.form.password, and model.form.passwordError swaps the input background and
 * shakes the input layout. model.form.showPassword drives the password icon, and submit clicks go
 * to model.confirmAction(). Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots those bits and reapplies only the views whose
 * inputs changed.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.norretra.ios.R;

import app.onboarding.PasswordInputViewModel;
import app.viewmodel.AccountViewModel;
import app.handlers.ClickHandler;

public class ActivityCancelSubscriptionBindingImpl extends ActivityCancelSubscriptionBinding implements ClickHandler.Listener {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
// Slots 4 to 9 are found by view id. Slots 0 to 3 (root, inputLayout, inputField, submitButton)
// have no entry here and are found by their binding tags instead.
sViewsWithIds.put(R.id.toolbar, 4);
sViewsWithIds.put(R.id.imgBack, 5);
sViewsWithIds.put(R.id.imgSupport, 6);
sViewsWithIds.put(R.id.linearLayout19, 7);
sViewsWithIds.put(R.id.tvMainTitle, 8);
sViewsWithIds.put(R.id.tvSubTitle, 9);
}
// views
@NonNull
private final ConstraintLayout mboundView0;
/**
 * Built with source id 1 in the constructor; onClick ignores that id.
 */
@Nullable
private final View.OnClickListener mCallback11;
// Inverse Binding Event Handlers
private InverseBindingListener textChangeListener = new InverseBindingListener() {
// This is the inverse half of the two-way text binding, fired through the text watcher. It copies
// the current EditText text into model.form.password and stops silently if the model, its form or
// the password field is null.
@Override
public void onChange() {
// Inverse of model.form.password.get()
String textString = TextViewBindingAdapter.getTextString(inputField);
// localize variables for thread safety
AccountViewModel model = mModel;
if (model != null) {
PasswordInputViewModel modelForm = model.form;
if (modelForm != null) {
ObservableField<String> modelFormPassword = modelForm.password;
if (modelFormPassword != null) {
modelFormPassword.set(textString);
}
}
}
}
};
/**
 * Created lazily and reused, so a model change only repoints it instead of allocating a new
 * watcher.
 */
private TextChangedListener textWatcher;
/**
 * Bit layout: 0x1 form.showPassword (local field 0), 0x2 form.passwordError (1), 0x4 form.password
 * (2), 0x8 model replaced, 0x10 full invalidation. The all-ones start value is overwritten with
 * 0x10 by the constructor's invalidateAll.
 */
private long mDirtyFlags = -1L;

public ActivityCancelSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// 10 is the number of view slots, so bindings holds indices 0 to 9 as numbered by tags and
// sViewsWithIds.
this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private ActivityCancelSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// 3 is the count of observable local fields, ids 0 to 2. Each view comes from its slot number; for
// example, clearButton takes slot 5, which sViewsWithIds ties to R.id.imgBack.
super(bindingComponent, root, 3
, (Button) bindings[3]
, (EditText) bindings[2]
, (ImageButton) bindings[5]
, (ImageButton) bindings[6]
, (LinearLayout) bindings[7]
, (TextInputLayout) bindings[1]
, (ConstraintLayout) bindings[4]
, (TextView) bindings[8]
, (TextView) bindings[9]
);
// views
this.submitButton.setTag(null);
this.inputField.setTag(null);
this.mboundView0 = (ConstraintLayout) bindings[0];
this.mboundView0.setTag(null);
this.inputLayout.setTag(null);
setRootTag(root);
// listeners
mCallback11 = new ClickHandler(this, 1);
// Marks everything dirty so the first executeBindings sets every view, including the one-time
// click listener.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone passes every mask tested in executeBindings.
        mDirtyFlags = 0x10L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
boolean variableSet = true;
    // Only variable id 26 is accepted. Any other id returns false, telling the caller this layout
    // has no such variable.
    if (26 == variableId) {
        setModel((AccountViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setModel(@Nullable AccountViewModel Model) {
this.mModel = Model;
synchronized(this) {
// Every mask tested in executeBindings includes 0x8, so a new model reruns all model-dependent
// branches.
mDirtyFlags |= 0x8L;
}
notifyPropertyChanged(26);
// Schedules executeBindings rather than running it now, so several setter calls collapse into one
// pass.
super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
// localFieldId is the id passed to updateRegistration. Handlers 0, 1 and 2 set bits 0x1, 0x2 and
// 0x4, which executeBindings reads as showPassword, passwordError and password whatever the
// handler names say. Only fieldId 0, a whole-value change, marks a bit and returns true.
switch (localFieldId) {
case 0 :
return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
case 1 :
return onChangeModelLoading((ObservableField<Boolean>) object, fieldId);
case 2 :
return onChangeModelName((ObservableField<String>) object, fieldId);
}
return false;
}
private boolean onChangeModelEnabled(ObservableField<Boolean> ModelEnabled, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
    mDirtyFlags |= 0x1L;
}
return true;
}
return false;
}
private boolean onChangeModelLoading(ObservableField<Boolean> ModelLoading, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
    mDirtyFlags |= 0x2L;
}
return true;
}
return false;
}
private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
if (fieldId == 0) {
synchronized(this) {
    mDirtyFlags |= 0x4L;
}
return true;
}
return false;
}

@Override
protected void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// Snapshot and clear under the lock. A change that arrives while bindings run sets fresh bits and
// triggers another pass instead of being lost.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
// localize variables for thread safety
// model
AccountViewModel model = mModel;
// model.form.showPassword.get()
Boolean modelFormShowPasswordGet = null;
Drawable backgroundInputFieldJavaLangObjectNullBackgroundInputFieldContextGetDrawableModelFormPasswordErrorGet = null;
// model.form.passwordError
ObservableField<Boolean> modelFormPasswordError = null;
// model.form.password.get()
String modelFormPasswordGet = null;
TextChangedListener modelJavaLangObjectNullTextWatcherAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

// 0x1f covers every bit, so model.form is read whenever anything is dirty.
if ((dirtyFlags & 0x1fL) != 0) {
// model.form
PasswordInputViewModel modelForm = null;
if (model != null) {
modelForm = model.form;
}
// 0x19 is invalidate, model or showPassword. Example: only showPassword changed (0x1), so 0x1 &
// 0x19 is nonzero and this branch runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero and those
// branches are skipped.
if ((dirtyFlags & 0x19L) != 0) {
// model.form.showPassword
ObservableField<Boolean> modelFormShowPassword = null;
if (modelForm != null) {
modelFormShowPassword = modelForm.showPassword;
}
// Re-registering moves the listener onto the current form's field, or drops it when that field is
// null, so a replaced model's fields stop triggering rebinds.
updateRegistration(0, modelFormShowPassword);

if (modelFormShowPassword != null) {
modelFormShowPasswordGet = modelFormShowPassword.get();
}
}
if ((dirtyFlags & 0x1aL) != 0) {

if (modelForm != null) {
modelFormPasswordError = modelForm.passwordError;
}
updateRegistration(1, modelFormPasswordError);

// safeUnbox turns a missing field or a null value into false.
boolean modelFormPasswordErrorGet = ViewDataBinding.safeUnbox(modelFormPasswordError != null ? modelFormPasswordError.get() : null);
if ((dirtyFlags & 0x1aL) != 0) {
if (modelFormPasswordErrorGet) {
dirtyFlags |= 0x40L;
}
else {
dirtyFlags |= 0x20L;
}
}
// If passwordError.get() is true, the result is R.drawable.red_field; if it is false or null, the
// result is R.drawable.edit_text_selctor.
backgroundInputFieldJavaLangObjectNullBackgroundInputFieldContextGetDrawableModelFormPasswordErrorGet = AppCompatResources.getDrawable(inputField.getContext(),
        modelFormPasswordErrorGet ? R.drawable.red_field : R.drawable.edit_text_selctor);
}
if ((dirtyFlags & 0x1cL) != 0) {
// model.form.password
ObservableField<String> modelFormPassword = null;
if (modelForm != null) {
modelFormPassword = modelForm.password;
}
updateRegistration(2, modelFormPassword);

if (modelFormPassword != null) {
modelFormPasswordGet = modelFormPassword.get();
}
}
// 0x18 is model or invalidate, so the watcher depends only on the model reference and not on its
// fields.
if ((dirtyFlags & 0x18L) != 0) {

        if (model != null) {

                if (textWatcher == null) {
                    textWatcher = new TextChangedListener();
                }
                // setModel returns null for a null model; in that case, and when this block is
                // skipped, the local stays null and no OnTextChanged callback is installed.
                modelJavaLangObjectNullTextWatcherAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = textWatcher.setModel(model);

        }
    }
}
    if ((dirtyFlags & 0x10L) != 0) {
        // Only 0x10 reaches here, so the listener is attached once. onClick reads mModel at click
        // time, so a model change needs no reattachment.
        this.submitButton.setOnClickListener(mCallback11);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        ViewBindingAdapter.setBackground(this.inputField, backgroundInputFieldJavaLangObjectNullBackgroundInputFieldContextGetDrawableModelFormPasswordErrorGet);
        // shakeViewIfSet receives the ObservableField itself, not the unboxed value.
        BindingAdapters.shakeViewIfSet(this.inputLayout, modelFormPasswordError);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.inputField, modelFormPasswordGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Installs the model's OnTextChanged callback together with textChangeListener, which
        // writes each edit back into model.form.password.
        TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)modelJavaLangObjectNullTextWatcherAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        BindingAdapters.setPasswordIcon(this.inputLayout, modelFormShowPasswordGet);
    }
}
// Listener Stub Implementations
public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        private AccountViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass no callback to setTextWatcher.
         */
        public TextChangedListener setModel(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This relies on setModel having been given a non-null model, which executeBindings
            // guarantees before installing this callback.
            this.value.onInputChanged(s, start, before, count);
        }
    }
// Callback Impls
@Override
public final void onClick(int sourceId, View view) {

// localize variables for thread safety
// model
AccountViewModel model = mModel;

// Clicks that arrive before a model is set do nothing.
if (model != null) {

model.confirmAction();
}
}
}
