/*
 * Keeps an action button's enabled state and two icon images in step with three observable fields
 * on the view model's signUpForm, and sends clicks on one image to the view model. The setters and
 * field observers only OR bits into dirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, then reads and applies only the values whose masks they
 * hit. The constructor must end with invalidateAll so that the first pass sets everything,
 * including the click listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.onboarding.PhoneRegistrationViewModel;
import app.viewmodel.NewLoginViewModel;
import app.handlers.ClickHandler;

/**
 * Binds the icons and button state under NewLoginViewModel.signUpForm. The dirty bits are 0x1
 * defaultIcon, 0x2 errorIcon and 0x4 isVisible, which are local fields 0 to 2. 0x8 is viewModel
 * and 0x10 is a full rebind.
 */
public class ActivityGenderBindingImpl extends ActivityGenderBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings only walks the root hierarchy and the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These views are found by resource id rather than by binding tag, and each value is a
        // slot in the bindings array. They take slots 5 to 8, after the tagged slots 0 to 4.
        viewsWithIds.put(R.id.imageView11, 5);
        viewsWithIds.put(R.id.textView16, 6);
        viewsWithIds.put(R.id.textView17, 7);
        viewsWithIds.put(R.id.textView18, 8);
    }

    /**
     * rootLayout and iconView are held only here, not on the base class, and both are taken from
     * their slots in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * A single listener is created in the constructor and reused; it calls back into onClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 0x10. Any
     * nonzero value means work is pending.
     */
    private long dirtyFlags = -1L;

    public ActivityGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has nine slots: 0 to 4 come from tagged views and 5 to 8 come from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includedLayouts, viewsWithIds));
    }

    private ActivityGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields this binding can register, matching ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        // The binding tags are cleared once the views are mapped, so they are not matched again.
        this.actionButton.setTag(null);
        this.defaultIconView.setTag(null);
        this.errorIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // This must run after every view field is assigned, because the pass it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. 0x10 lies inside every mask in
            // executeBindings, so it alone forces a full refresh.
            dirtyFlags = 0x10L;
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
        // Only variable id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((NewLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in the 0x19, 0x1a and 0x1c masks, so a new view model makes the next pass
            // re-read and re-register all three fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the dirty bit it owns. Returning true tells the framework
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSignUpFormDefaultIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelSignUpFormErrorIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelSignUpFormIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSignUpFormDefaultIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFormDefaultIcon, int fieldId) {
        // Field id 0 is what an ObservableField reports on set(), meaning the whole value changed;
        // any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSignUpFormErrorIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSignUpFormErrorIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSignUpFormIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSignUpFormIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelSignUpFormIsVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSignUpFormIsVisible = null;
        java.lang.Integer viewModelSignUpFormErrorIconGet = null;
        java.lang.Integer viewModelSignUpFormDefaultIconGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFormDefaultIcon = null;
        PhoneRegistrationViewModel viewModelSignUpForm = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormDefaultIconGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSignUpFormErrorIcon = null;
        // The view model is read once into a local so that a concurrent setViewModel cannot swap
        // it halfway through the pass.
        NewLoginViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormErrorIconGet = 0;

        // 0x1f covers every bit, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                // read viewModel.signUpForm
                viewModelSignUpForm = viewModel.signUpForm;
            }

            // 0x19 covers defaultIcon, the view model and a full rebind. For example, if only
            // defaultIcon.set() ran, the flags are 0x1: this branch and the default icon update
            // run, while the 0x1a and 0x1c work is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelSignUpForm != null) {
                    // read viewModel.signUpForm.defaultIcon
                    viewModelSignUpFormDefaultIcon = viewModelSignUpForm.defaultIcon;
                }
                // This is called even with null so that local field 0 follows whichever field is
                // current and stops observing a replaced one.
                updateRegistration(0, viewModelSignUpFormDefaultIcon);


                // read viewModel.signUpForm.defaultIcon.get()
                viewModelSignUpFormDefaultIconGet = viewModelSignUpFormDefaultIcon != null ? viewModelSignUpFormDefaultIcon.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signUpForm.defaultIcon.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormDefaultIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignUpFormDefaultIconGet);
            }
            // 0x1a covers errorIcon, the view model and a full rebind. safeUnbox below turns a
            // missing value into resource id 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModelSignUpForm != null) {
                    // read viewModel.signUpForm.errorIcon
                    viewModelSignUpFormErrorIcon = viewModelSignUpForm.errorIcon;
                }
                updateRegistration(1, viewModelSignUpFormErrorIcon);


                // read viewModel.signUpForm.errorIcon.get()
                viewModelSignUpFormErrorIconGet = viewModelSignUpFormErrorIcon != null ? viewModelSignUpFormErrorIcon.get() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signUpForm.errorIcon.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormErrorIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignUpFormErrorIconGet);
            }
            // 0x1c covers isVisible, the view model and a full rebind. The Boolean is passed on as
            // is, so it may be null.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModelSignUpForm != null) {
                    // read viewModel.signUpForm.isVisible
                    viewModelSignUpFormIsVisible = viewModelSignUpForm.isVisible;
                }
                updateRegistration(2, viewModelSignUpFormIsVisible);


                // read viewModel.signUpForm.isVisible.get()
                viewModelSignUpFormIsVisibleGet = viewModelSignUpFormIsVisible != null ? viewModelSignUpFormIsVisible.get() : null;
            }
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setEnabledState(this.actionButton, viewModelSignUpFormIsVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setImageResourceId(this.defaultIconView, androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormDefaultIconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setImageResourceId(this.errorIconView, androidxDatabindingViewDataBindingSafeUnboxViewModelSignUpFormErrorIconGet);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final NewLoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are ignored while no view model is set. sourceId is not checked because this
        // binding has only one listener.
        if (viewModelJavaLangObjectNull) {

            viewModel.openContactSupport();
        }
    }

}
