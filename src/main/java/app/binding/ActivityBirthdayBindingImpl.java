/*
 * Tracks three dirty bits in mDirtyFlags: 1 when isPhoneMode changes, 2 when setViewModel runs,
 * and 4 from invalidateAll. Each setter only sets its bit and requests a rebind. executeBindings
 * clears the bits, walks the null-checked chain viewModel, signUpForm, isPhoneMode, and applies
 * the derived drawables and visibility. The four listeners are attached only on an invalidate-all
 * pass, and they reach the model at click time through handleClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.onboarding.PhoneRegistrationViewModel;
import app.viewmodel.NewLoginViewModel;
import app.handlers.ClickHandler;

/**
 * Binds the profile settings layout to a NewLoginViewModel. One observable,
 * viewModel.signUpForm.isPhoneMode, drives the arrow icon, the header background and the gender
 * row. Four click sources are routed through handleClick.
 */
public class ActivityBirthdayBindingImpl extends ActivityBirthdayBinding implements ClickHandler.Listener {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill binding slots 7 to 14. Slots 0 to 6 hold the tagged views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.imageView11, 8);
    sViewsWithIds.put(R.id.textViewTitle, 9);
    sViewsWithIds.put(R.id.linearLayout30, 10);
    sViewsWithIds.put(R.id.bithday, 11);
    sViewsWithIds.put(R.id.icon7, 12);
    sViewsWithIds.put(R.id.spinnerName, 13);
    sViewsWithIds.put(R.id.genderRecycle, 14);
  }

  /**
   * Bit 1: isPhoneMode changed; bit 2: view model replaced; bit 4: invalidate all. Every read and
   * write happens under synchronized(this).
   */
  private long mDirtyFlags;

  /**
   * Each ClickHandler carries the source id that handleClick switches on: callback1 for iconImage,
   * callback2 for headerLayout, callback3 for registerButton, and callback4 for registerTextView.
   */
  @Nullable private final View.OnClickListener callback4;
  @NonNull private final ConstraintLayout rootLayout;
  @Nullable private final View.OnClickListener callback2;
  @Nullable private final View.OnClickListener callback3;
  @NonNull private final ImageView iconImage;
  @Nullable private final View.OnClickListener callback1;
  @NonNull private final RelativeLayout headerLayout;
  @NonNull private final LinearLayout genderLayout;

  public ActivityBirthdayBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the bindings array size: seven tagged views plus the eight ids in sViewsWithIds.
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityBirthdayBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed on is the count of observable slots; only slot 0, for isPhoneMode, is
    // registered.
    super(
        bindingComponent,
        root,
        1,
        (TextView) bindings[11],
        (Button) bindings[5],
        (RecyclerView) bindings[14],
        (AppCompatImageView) bindings[12],
        (AppCompatImageView) bindings[3],
        (ImageView) bindings[8],
        (LinearLayout) bindings[10],
        (TextView) bindings[6],
        (TextView) bindings[13],
        (ReadMoreThreeDotsTextView) bindings[9],
        (ConstraintLayout) bindings[7]);
    this.registerButton.setTag(null);
    this.arrowIcon.setTag(null);
    // Short-lived: invalidateAll at the end of the constructor resets this to 4.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[2];
    this.headerLayout.setTag(null);
    this.genderLayout = (LinearLayout) bindings[4];
    this.genderLayout.setTag(null);
    this.registerTextView.setTag(null);
    setRootTag(root);
    // listeners
    this.callback4 = new ClickHandler(this, 4);
    this.callback2 = new ClickHandler(this, 2);
    this.callback3 = new ClickHandler(this, 3);
    this.callback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 4 and drops any pending bits. Every mask in executeBindings contains 4, so one
      // pass rebinds everything and reattaches all four listeners.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while any bit remains, until executeBindings zeroes the flags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 22 is handled; any other id returns false. A value of another type for id 22 throws
    // ClassCastException from the cast.
    if (22 == variableId) {
      setViewModel((NewLoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NewLoginViewModel ViewModel) {
    // Bit 2 makes the next pass walk the signUpForm chain again, so the new model's isPhoneMode
    // gets registered in slot 0.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    // 22 is the id setVariable checks.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration. Other slots return false and cause no rebind.
    switch (localFieldId) {
      case 0:
        return onVisibleFieldChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onVisibleFieldChanged(ObservableField<Boolean> VisibleField, int fieldId) {
    // Only fieldId 0 sets bit 1; other ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and zeroed under the lock, and the views are updated after it is released,
    // so a change during the pass schedules a new one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visibleFieldGet = false;
    Drawable drawableValueIcDownArrowDefaultDrawableIcArrowUpBlueOtherDrawable =
        null;
    Drawable drawableHeaderLayoutAndroidDrawableRelativeLayoutHeaderLayoutAndroidDrawableRelativeLayout =
        null;
    Boolean visibleFieldGet1 = null;
    NewLoginViewModel ViewModel = viewModel;

    // Mask 7 covers all three bits, so any change re-reads the whole chain. A null at any step
    // leaves isPhoneMode unread and the Boolean null.
    if ((dirtyFlags & 7) != 0) {

      // read ViewModel != null
      boolean ViewModelJavaLangObjectNull = false;
      // read ViewModel.signUpForm
      PhoneRegistrationViewModel ViewModelSignUpForm = null;
      // read ViewModel.signUpForm.isPhoneMode
      ObservableField<Boolean> ViewModelSignUpFormIsPhoneMode = null;

      ViewModelJavaLangObjectNull = (ViewModel) != (null);
      if (ViewModelJavaLangObjectNull) {

        ViewModelSignUpForm = ViewModel.signUpForm;
      }
      if (ViewModelSignUpForm != null) {
        ViewModelSignUpFormIsPhoneMode = ViewModelSignUpForm.isPhoneMode;
      }

      // Registers slot 0 on each pass with the field found this time, which is null when the chain
      // breaks.
      updateRegistration(0, ViewModelSignUpFormIsPhoneMode);

      if (ViewModelSignUpFormIsPhoneMode != null) {
        // read ViewModel.signUpForm.isPhoneMode.get()
        visibleFieldGet1 = ViewModelSignUpFormIsPhoneMode.get();
      }
      // read ViewModel.signUpForm.isPhoneMode.get()
      visibleFieldGet = ViewDataBinding.safeUnbox(visibleFieldGet1);
      // Bits 8, 16, 32 and 64 record the branch in the local copy of the flags only.
      if ((dirtyFlags & 7) != 0) {
        if (visibleFieldGet) {
          dirtyFlags |= 16;
        } else {
          dirtyFlags |= 8;
        }
        if (visibleFieldGet) {
          dirtyFlags |= 64;
        } else {
          dirtyFlags |= 32;
        }
      }

      // Example: isPhoneMode true gives ic_arrow_up_blue and blue_field; false, null or no view
      // model gives ic_down_arrow and default_field.
      drawableValueIcDownArrowDefaultDrawableIcArrowUpBlueOtherDrawable =
          AppCompatResources.getDrawable(
              this.arrowIcon.getContext(),
              visibleFieldGet ? R.drawable.ic_arrow_up_blue : R.drawable.ic_down_arrow);
      drawableHeaderLayoutAndroidDrawableRelativeLayoutHeaderLayoutAndroidDrawableRelativeLayout =
          AppCompatResources.getDrawable(
              visibleFieldGet
                  ? this.headerLayout.getContext()
                  : this.headerLayout.getContext(),
              visibleFieldGet
                  ? R.drawable.blue_field
                  : R.drawable.default_field);
    }
    if ((dirtyFlags & 4) != 0) {

      // The listeners read viewModel only when clicked, so replacing the model needs no new
      // listeners.
      this.registerButton.setOnClickListener(this.callback3);
      this.iconImage.setOnClickListener(this.callback1);
      this.headerLayout.setOnClickListener(this.callback2);
      this.registerTextView.setOnClickListener(this.callback4);
    }
    if ((dirtyFlags & 7) != 0) {

      ImageViewBindingAdapter.setImageDrawable(
          this.arrowIcon, drawableValueIcDownArrowDefaultDrawableIcArrowUpBlueOtherDrawable);
      ViewBindingAdapter
          .setBackground(
              this.headerLayout,
              drawableHeaderLayoutAndroidDrawableRelativeLayoutHeaderLayoutAndroidDrawableRelativeLayout);
      // Receives the raw Boolean, which is null when the chain breaks, not the unboxed value used
      // for the drawables.
      BindingAdapters.setVisibilityBinding(this.genderLayout, visibleFieldGet1);
    }
  }

  // sourceId is the id the listener was created with in the constructor
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;

    // Each case re-checks viewModel, so a click before a model is set does nothing. For example,
    // id 3 from registerButton calls onRegisterClick(false), while id 4 from registerTextView
    // calls onRegisterClick(true). An unknown id matches no case and has no effect.
    switch (sourceId) {
      case 2:
        {
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.togglePasswordVisibility();
          }
          break;
        }
      case 1:
        {
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.openContactSupport();
          }
          break;
        }
      case 4:
        {
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onRegisterClick(true);
          }
          break;
        }
      case 3:
        {
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModel.onRegisterClick(false);
          }
          break;
        }
    }
  }
}
