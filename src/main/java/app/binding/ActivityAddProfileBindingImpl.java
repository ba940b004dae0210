/*
 * Binds a profile-creation screen to a CreateProfileViewModel in both directions. The name text
 * field shows profileForm.name, and an inverse binding listener writes each edit back into it; the
 * model's actionListener is handed to the same field through an adapter. Two buttons route clicks
 * through ClickHandler instances to onClick, which picks a view-model method by source id. A
 * three-bit dirty mask decides, on each executeBindings pass, which of these values are re-read
 * and which views are touched.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddProfileBindingImpl extends ActivityAddProfileBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views found by id, placed at slots 4 to 11 of the 12-slot bindings array; slots 0 to
     * 3 are not assigned by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.temp, 4);
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar, 5);
        sViewsWithIds.put(com.norretra.ios.R.id.tvMainTitle, 6);
        sViewsWithIds.put(com.norretra.ios.R.id.llContainer, 7);
        sViewsWithIds.put(com.norretra.ios.R.id.rvAvatar, 8);
        sViewsWithIds.put(com.norretra.ios.R.id.tilName, 9);
        sViewsWithIds.put(com.norretra.ios.R.id.linearLayout14, 10);
        sViewsWithIds.put(com.norretra.ios.R.id.btnSave, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse binding listener that writes etTitle's text back to the view model
    private androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher reports an edit. It walks viewModel, profileForm and name in
        // turn, and if any of them is null the typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.profileForm.name.get()
            //         is viewModel.profileForm.name.set(newTitle)
            java.lang.String newTitle = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            app.viewmodel.CreateProfileViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profileForm.name
            androidx.databinding.ObservableField<java.lang.String> profileFormName = null;
            app.onboarding.ProfileFormModel viewModelProfileForm = null;
            boolean viewModelProfileFormJavaLangObjectNull = false;
            boolean viewModelProfileFormNameJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelProfileForm = viewModel.profileForm;
                viewModelProfileFormJavaLangObjectNull = (viewModelProfileForm) != (null);
                if (viewModelProfileFormJavaLangObjectNull) {
                    profileFormName = viewModelProfileForm.name;
                    viewModelProfileFormNameJavaLangObjectNull = (profileFormName) != (null);
                    if (viewModelProfileFormNameJavaLangObjectNull) {
                        // Setting the field notifies slot 0, which sets 0x1 and schedules a rebind
                        // that writes the same text back; TextViewBindingAdapter.setText leaves
                        // the view untouched when the contents are unchanged, so the round trip
                        // stops there.
                        profileFormName.set(((java.lang.String) (newTitle)));
                    }
                }
            }
        }
    };
    // callbackProxies
    private final android.view.View.OnClickListener clickListener1;
    /**
     * clickListener1 carries source id 1 and is set on btnSave; clickListener2 carries source id 2
     * and is set on btnCancel. onClick maps 1 to openTypeSelector and 2 to openLanguageSelector.
     */
    private final android.view.View.OnClickListener clickListener2;

    public ActivityAddProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 sizes the bindings array for indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is watched: profileForm.name, registered in slot 0. The slot must agree
        // with case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[1]
            );
        // The tags only served to find these views during mapping and are cleared once the fields
        // hold them.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new app.handlers.ClickHandler(this, 1);
        // The source ids given here are the cases onClick switches on.
        clickListener2 = new app.handlers.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending flags with 0x4, which passes the 0x7, 0x6 and 0x4 masks, so the
                // next pass re-reads every value and also attaches the click listeners and the
                // text watcher.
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
        // 26 is the only accepted variable id; any other returns false.
        if (26 == variableId) {
            setViewModel((app.viewmodel.CreateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.CreateProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a replaced view model. For example, flags 0x2 pass the 0x7 and 0x6 masks
            // but not 0x4, so the name and the action listener rebind while the click listeners
            // stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the profileForm.name field registered in executeBindings; other slots
                // return false.
                return onChangeViewModelProfileFormName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileFormName(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileFormName, int fieldId) {
        // Only fieldId 0 sets 0x1. That flag passes 0x7 but not 0x6 or 0x4, so only the text is
        // re-read and set, and the action and click listeners are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            app.onboarding.ProfileFormModel viewModelProfileForm = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelProfileFormName = null;
            java.lang.String viewModelProfileFormNameGet = null;
            app.callback.ActionListener viewModelActionListener = null;
            app.viewmodel.CreateProfileViewModel viewModel = mViewModel;

        // Any of the three flags re-reads profileForm and its name, since a new model or a full
        // rebind may point at a different form.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                        // actionListener is re-read only for a new model or a full rebind; a name
                        // change alone leaves it as bound.
                        if (viewModel != null) {
                            // read viewModel.actionListener
                            viewModelActionListener = viewModel.actionListener;
                        }
                }


                if (viewModel != null) {
                    // read viewModel.profileForm
                    viewModelProfileForm = viewModel.profileForm;
                }


                if (viewModelProfileForm != null) {
                    // read viewModel.profileForm.name
                    viewModelProfileFormName = viewModelProfileForm.name;
                }
                // Moves the slot 0 listener onto whichever name field is current. A null field
                // leaves nothing registered, so an old form no longer triggers rebinds.
                updateRegistration(0, viewModelProfileFormName);


                if (viewModelProfileFormName != null) {
                    // read viewModel.profileForm.name.get()
                    viewModelProfileFormNameGet = viewModelProfileFormName.get();
                }
        }
        // The text watcher and click listeners are set only on a full invalidation, not on every
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCancel.setOnClickListener(clickListener2);
            this.btnSave.setOnClickListener(clickListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when no model is set.
            BindingAdapters.setOnActionListener(this.etTitle, viewModelActionListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model, form or name field yields null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelProfileFormNameGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.CreateProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Ids 1 and 2 come from the ClickHandler instances made in the constructor. Any other id
        // does nothing, and neither does a click when no model is set.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTypeSelector();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLanguageSelector();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileForm.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
