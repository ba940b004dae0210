/*
 * Binds the model's form-state error flag to a shake on otpInput and wires a click on titleText
 * that calls identify on the model. Bit 0x1 marks a change in formState.showError, 0x2 a new model
 * and 0x4 a full invalidation. executeBindings re-reads the chain from the model whenever any bit
 * is set, and attaches the listener only on the full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.onboarding.VerificationCodeModel;
import app.viewmodel.PasscodeViewModel;
import com.github.vkay94.dtpv.otptextview.OtpTextView;
import com.norretra.ios.R;
import app.handlers.ClickHandler;

public class ActivityProfileLoginBindingImpl extends ActivityProfileLoginBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 13 are found by these ids; slots 0 to 2, the root, otpInput and titleText, are
    // found by tag.
    sViewsWithIds.put(R.id.layoutToolbar, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.imgSupport, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.tvMainTitle, 7);
    sViewsWithIds.put(R.id.cardImage, 8);
    sViewsWithIds.put(R.id.ivProfile, 9);
    sViewsWithIds.put(R.id.loading, 10);
    sViewsWithIds.put(R.id.tvName, 11);
    sViewsWithIds.put(R.id.layoutPin, 12);
    sViewsWithIds.put(R.id.tvShowHide, 13);
  }
  @NonNull
  private final ConstraintLayout layoutRoot;
  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = -1L;
  public ActivityProfileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, 0 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityProfileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // One local field slot, used for showError.
    super(bindingComponent, root, 1
        , (CardView) bindings[8]
        , (OtpTextView) bindings[1]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[5]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (ImageView) bindings[13]
        );
    // Tags that located these views during mapping are cleared.
    this.otpInput.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Created once with source id 1; the same instance is attached on every full pass.
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with only the full-pass bit.
        mDirtyFlags = 0x4L;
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
    if (26 == variableId) {
      setOtpModel((PasscodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, registered on showError in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-object notice an ObservableField sends on set.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and reset under the lock, so changes during this pass set bits for the next
        // one.
        mDirtyFlags = 0;
    }
    Boolean modelVerificationShowErrorGet = null;
    PasscodeViewModel model = mModel;
    VerificationCodeModel modelVerification = null;
    ObservableField<Boolean> modelVerificationShowError = null;

    // 0x7 is all three bits, so a showError change, a new model or a full invalidation each
    // re-walk model.formState.showError.
    if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.formState
                    modelVerification = model.formState;
                }

                if (modelVerification != null) {
                    // read model.verification.showError
                    modelVerificationShowError = modelVerification.showError;
                }
                // Moves slot 0 to the current showError field, or to none when the model or
                // formState is null, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, modelVerificationShowError);

                if (modelVerificationShowError != null) {
                    // read model.verification.showError.get()
                    modelVerificationShowErrorGet = modelVerificationShowError.get();
                }
    }
    // Uses the same 0x7 mask, so shakeView runs even when the field is null.
    if ((dirtyFlags & 0x7L) != 0) {
        // the adapter takes the observable field itself, not its value
        BindingAdapters.shakeView(this.otpInput, modelVerificationShowError);
    }
    // Only the full pass attaches the listener; the click reads mModel itself, so a new model
    // needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
        this.titleText.setOnClickListener(clickListener);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    PasscodeViewModel model = mModel;

    // A click before any model is set does nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
        model.identify();
    }
  }
  @Override
  public void setOtpModel(@Nullable PasscodeViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
        // ORs 0x2 so a pending full-pass bit is not lost.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
}
