/*
 * Binds a search screen layout to a PinViewModel: the model's enabled field sets the done button's
 * bottom margin, passcodeState.isHidden sets the done button's visibility, and the negated
 * passcodeState.isVisible sets the visibility of the search container, tab container and pager.
 * Done-button clicks call notifySuccess and search-view clicks call notifyFailed. Setters and
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings clears them under
 * the lock and runs just the steps they reach. Bits 0x1, 0x2 and 0x4 mark isHidden, enabled and
 * isVisible changes, 0x8 a new model, 0x10 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.onboarding.VisibilityModel;
import app.viewmodel3.PinViewModel;

public class FragmentSearchNewBindingImpl extends FragmentSearchNewBinding implements app.handlers.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 8 for views found by id rather than by tag; slot 6 is the
        // included toolbar's root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 6);
        sViewsWithIds.put(R.id.search_frame, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // General
    private long mDirtyFlags = -1L;

    public FragmentSearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 9-slot array from the tagged views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Declares 3 observed slots, 0 for passcodeState.isHidden, 1 for enabled and 2 for
        // passcodeState.isVisible. Slot 6 holds the included toolbar's root view, which
        // ToolbarBinding.bind wraps; the field becomes null if that view is absent.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (app.binding.ToolbarBinding) (bindings[6] != null ? app.binding.ToolbarBinding.bind((android.view.View) bindings[6]) : null)
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.SearchView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
        );
        this.doneButton.setTag(null);
        this.searchContainer.setTag(null);
        this.tabContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout, which only this subclass keeps.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.pager.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.handlers.ClickHandler(this, 2);
        mCallback2 = new app.handlers.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in every mask that executeBindings tests, and it
            // alone attaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 26, the model, is accepted; any other id returns false.
        if (26 == variableId) {
            setModel((app.viewmodel3.PinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable app.viewmodel3.PinViewModel Model) {
        // The model itself is not registered for changes; only its enabled and passcodeState
        // fields are, during executeBindings.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries passcodeState.isHidden, slot 1 enabled and slot 2
        // passcodeState.isVisible, as registered in executeBindings; returning true requests a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelActive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelActive(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelActive, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Sets 0x2, which re-reads only enabled and the margin.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Sets 0x4, which re-reads only isVisible and the three container visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinViewModel Model = this.mModel;
        int ViewModelEnabledViewRefreshMarginsInt0 = 0;
        java.lang.Boolean ViewModelPasscodeStateIsHiddenValue = null;
        java.lang.Boolean ViewModelPasscodeStateIsVisibleValue = null;
        boolean ViewModelPasscodeStateIsVisibleViewVisibleViewGoneNegationValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is 0x10, 0x8 and 0x2: a full refresh, a new model or an enabled change.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<java.lang.Boolean> ViewModelEnabled = null;
                if (Model != null) {
                    // read Model.enabled
                    ViewModelEnabled = Model.enabled;
                }
                updateRegistration(1, ViewModelEnabled);

                // safeUnbox turns a null model or a null value into false, so a missing enabled
                // value gives a margin of 70.
                boolean ViewModelEnabledValueJavaLangBooleanValue = ViewDataBinding.safeUnbox(ViewModelEnabled != null ? ViewModelEnabled.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= ViewModelEnabledValueJavaLangBooleanValue ? 0x40L : 0x20L;
                }
                // margin applied to the done button
                ViewModelEnabledViewRefreshMarginsInt0 = ViewModelEnabledValueJavaLangBooleanValue ? 20 : 70;
            }
            // 0x1d covers every cause that needs passcodeState: a full refresh, a new model, an
            // isHidden change or an isVisible change.
            if ((dirtyFlags & 0x1dL) != 0) {
                VisibilityModel ViewModelPasscodeState = null;
                if (Model != null) {
                    // read Model.passcodeState
                    ViewModelPasscodeState = Model.passcodeState;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<java.lang.Boolean> ViewModelPasscodeStateIsHidden = null;
                    if (ViewModelPasscodeState != null) {
                        // read Model.passcodeState.isHidden
                        ViewModelPasscodeStateIsHidden = ViewModelPasscodeState.isHidden;
                    }
                    // Registering the current field, or null, moves or drops the observer left
                    // over from an earlier model.
                    updateRegistration(0, ViewModelPasscodeStateIsHidden);

                    if (ViewModelPasscodeStateIsHidden != null) {
                        // read Model.passcodeState.isHidden.get()
                        ViewModelPasscodeStateIsHiddenValue = ViewModelPasscodeStateIsHidden.get();
                    }
                }
                // Example: isVisible true gives false to the three containers below, while a null
                // model or value unboxes to false, so they get true.
                if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<java.lang.Boolean> ViewModelPasscodeStateIsVisible = null;
                    if (ViewModelPasscodeState != null) {
                        // read Model.passcodeState.isVisible
                        ViewModelPasscodeStateIsVisible = ViewModelPasscodeState.isVisible;
                    }
                    updateRegistration(2, ViewModelPasscodeStateIsVisible);

                    if (ViewModelPasscodeStateIsVisible != null) {
                        // read Model.passcodeState.isVisible.get()
                        ViewModelPasscodeStateIsVisibleValue = ViewModelPasscodeStateIsVisible.get();
                    }
                    // read !Model.passcodeState.isVisible.get()
                    ViewModelPasscodeStateIsVisibleViewVisibleViewGoneNegationValue = !ViewDataBinding.safeUnbox(ViewModelPasscodeStateIsVisibleValue);
                }
            }
        }

        // Only a full refresh attaches the listeners; they never change, so later passes skip this
        // step.
        if ((dirtyFlags & 0x10L) != 0) {
            // register clicks action
            this.doneButton.setOnClickListener(mCallback1);
            this.searchView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setRefreshMarginBottom(this.doneButton, ViewModelEnabledViewRefreshMarginsInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The boxed value is passed through unchanged, so the adapter receives null when the
            // model or the field is null.
            BindingAdapters.setVisibilityBinding(this.doneButton, ViewModelPasscodeStateIsHiddenValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibilityBinding(this.searchContainer, ViewModelPasscodeStateIsVisibleViewVisibleViewGoneNegationValue);
            BindingAdapters.setVisibilityBinding(this.tabContainer, ViewModelPasscodeStateIsVisibleViewVisibleViewGoneNegationValue);
            BindingAdapters.setVisibilityBinding(this.pager, ViewModelPasscodeStateIsVisibleViewVisibleViewGoneNegationValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        app.viewmodel3.PinViewModel model = mModel;

        // A null model makes either click a no-op; the ids come from the two ClickHandler
        // instances built in the constructor.
        switch (sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.notifySuccess()
                    model.notifySuccess();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.notifyFailed()
                    model.notifyFailed();
                }
                break;
            }
        }
    }
}
