/*
 * Keeps the views of a renew dialog layout in step with a PlanRenewViewModel. Six ObservableField
 * values of the model drive a button, an icon, a container and four text views, and the model's
 * onHomepageClick receives button taps. Setting the model, or a change in one of its fields,
 * raises bits in mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears
 * those bits, re-reads only the values their masks select, moves the observers to the current
 * fields and writes the results to the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

public class RenewSubDialogBindingImpl extends RenewSubDialogBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar has no binding expression, so it is found by its id rather than by a layout
        // tag; it goes into slot 8 of the bindings array and becomes the last view handed to the
        // superclass.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text views at slots 5 and 6 have no superclass field, so they are kept here; executeBindings
     * writes the title into slot 5 and the message into slot 6.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private ClickActionListener mDetailStateOnHomepageClickAndroidViewViewOnClickListener;

    /**
     * Collects the 9 views of the inflated layout, slots 0 to 8, into an array that the private
     * constructor unpacks.
     */
    public RenewSubDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RenewSubDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable ids, which matches cases 0 to 5 in onFieldChange; the
        // views for slots 7, 1, 4, 2, 3 and 8 become the superclass fields in that order.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the layout tags that mapBindings used to locate each bound view once the views
        // are collected.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask tested in executeBindings contains 0x80, so
                // one pass refreshes every view and re-registers all six observers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit still waits for executeBindings to clear it.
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
        // Only variable id 26, the detail state, is accepted; any other id leaves the binding
        // untouched and returns false.
        if (26 == variableId) {
            setDetailState((app.ui2.PlanRenewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailState(@Nullable app.ui2.PlanRenewViewModel DetailState) {
        // The field is assigned before bit 0x40 is raised, so the rebind that follows reads the
        // new model; 0x40 is in every mask, so a new model refreshes all views and moves all
        // observers to its fields.
        this.detailState = DetailState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 are the ids that executeBindings passes to updateRegistration for name,
        // title, updateNotice, success, resultText and message; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailStateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailStateTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailStateUpdateNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailStateSuccess((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailStateResultText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailStateMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailStateName(androidx.databinding.ObservableField<java.lang.String> DetailStateName, int fieldId) {
        // Only a notification with field id 0, the whole-value id that ObservableField.set
        // reports, raises bit 0x1; returning true makes the base class schedule a rebind, and any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the name, raising bit 0x2, which rebinds the title text.
     */
    private boolean onChangeDetailStateTitle(androidx.databinding.ObservableField<java.lang.String> DetailStateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8, the single bit that drives the icon drawable and the visibility of the
     * button, container and value view.
     */
    private boolean onChangeDetailStateSuccess(androidx.databinding.ObservableField<java.lang.Boolean> DetailStateSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4 for the update notice shown in the value view.
     */
    private boolean onChangeDetailStateUpdateNotice(androidx.databinding.ObservableField<java.lang.String> DetailStateUpdateNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x10 for the result text shown in the label view.
     */
    private boolean onChangeDetailStateResultText(androidx.databinding.ObservableField<java.lang.String> DetailStateResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x20 for the message shown in the text view at slot 6.
     */
    private boolean onChangeDetailStateMessage(androidx.databinding.ObservableField<java.lang.String> DetailStateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailStateTitleGet = null;
        java.lang.String detailStateMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailStateName = null;
        // The model is read once, so every value in this pass comes from the same instance.
        app.ui2.PlanRenewViewModel detailState = this.detailState;
        java.lang.String detailStateNameGet = null;
        java.lang.String detailStateUpdateNoticeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> detailStateSuccess = null;
        java.lang.Boolean detailStateSuccessGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailStateTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGet = false;
        androidx.databinding.ObservableField<java.lang.String> detailStateResultText = null;
        java.lang.String detailStateResultTextGet = null;
        app.binding.RenewSubDialogBindingImpl.ClickActionListener detailStateOnHomepageClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> detailStateUpdateNotice = null;
        androidx.databinding.ObservableField<java.lang.String> detailStateMessage = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableIconGetContextIconDetailStateSuccessGetBooleanTrueRDrawableIcRenewSucessRDrawableIcRenewExpired = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGetBooleanFalse = false;

        // Each block below re-reads one value only when its own bit, 0x40 or 0x80 is set. For
        // example, a change to message alone sets 0x20, so only the 0xe0 block runs; the other
        // locals stay null but never reach a view, because the same masks guard the writes further
        // down.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (detailState != null) {
                        // read detailState.name
                        detailStateName = detailState.name;
                    }
                    // Moves the observer for local id 0 onto the current model's name field, or
                    // drops it when the model or the field is null, so later set calls on that
                    // field reach onFieldChange.
                    updateRegistration(0, detailStateName);


                    if (detailStateName != null) {
                        // read detailState.name.get()
                        detailStateNameGet = detailStateName.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (detailState != null) {
                        // read detailState.title
                        detailStateTitle = detailState.title;
                    }
                    updateRegistration(1, detailStateTitle);


                    if (detailStateTitle != null) {
                        // read detailState.title.get()
                        detailStateTitleGet = detailStateTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (detailState != null) {
                        // read detailState.updateNotice
                        detailStateUpdateNotice = detailState.updateNotice;
                    }
                    updateRegistration(2, detailStateUpdateNotice);


                    if (detailStateUpdateNotice != null) {
                        // read detailState.updateNotice.get()
                        detailStateUpdateNoticeGet = detailStateUpdateNotice.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (detailState != null) {
                        // read detailState.success
                        detailStateSuccess = detailState.success;
                    }
                    updateRegistration(3, detailStateSuccess);


                    // Worked case: with success unset, get returns null, safeUnbox yields false,
                    // the negation is true and the icon gets ic_renew_expired; with success true,
                    // the icon gets ic_renew_sucess and the negation is false.
                    if (detailStateSuccess != null) {
                        // read detailState.success.get()
                        detailStateSuccessGet = detailStateSuccess.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailState.success.get())
                    androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGet = androidx.databinding.ViewDataBinding.safeUnbox(detailStateSuccessGet);
                // Records the chosen branch in bit 0x200 or bit 0x100 of the local copy only;
                // mDirtyFlags is left unchanged.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(detailState.success.get())
                    androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGetBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGet;
                // read androidx.databinding.ViewDataBinding.safeUnbox(detailState.success.get()) ? @drawable/ic_renew_sucess : @drawable/ic_renew_expired
                androidxAppcompatContentResResourcesGetDrawableIconGetContextIconDetailStateSuccessGetBooleanTrueRDrawableIcRenewSucessRDrawableIcRenewExpired = androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_renew_sucess) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_renew_expired);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (detailState != null) {
                        // read detailState.resultText
                        detailStateResultText = detailState.resultText;
                    }
                    updateRegistration(4, detailStateResultText);


                    if (detailStateResultText != null) {
                        // read detailState.resultText.get()
                        detailStateResultTextGet = detailStateResultText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (detailState != null) {
                        // read detailState.message
                        detailStateMessage = detailState.message;
                    }
                    updateRegistration(5, detailStateMessage);


                    if (detailStateMessage != null) {
                        // read detailState.message.get()
                        detailStateMessageGet = detailStateMessage.get();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                        // The click listener depends only on the model itself, so it is rebuilt
                        // only for bit 0x40 or 0x80; one ClickActionListener is created lazily and
                        // reused, and setValue points it at the current model.
                        if (detailState != null) {
                            // read (detailState)::onHomepageClick
                            detailStateOnHomepageClickAndroidViewViewOnClickListener = (((mDetailStateOnHomepageClickAndroidViewViewOnClickListener == null) ? (mDetailStateOnHomepageClickAndroidViewViewOnClickListener = new app.binding.RenewSubDialogBindingImpl.ClickActionListener()) : mDetailStateOnHomepageClickAndroidViewViewOnClickListener).setValue(detailState));
                        }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no model the local listener stays null, so the button is left without a click
            // handler.
            this.actionButton.setOnClickListener(detailStateOnHomepageClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, detailStateNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The button and value view get the unboxed negation, always a plain boolean, while
            // the container gets the boxed success value, which is null when the model or field is
            // missing.
            BindingAdapters.setVisibilityBinding(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGetBooleanFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, androidxAppcompatContentResResourcesGetDrawableIconGetContextIconDetailStateSuccessGetBooleanTrueRDrawableIcRenewSucessRDrawableIcRenewExpired);
            BindingAdapters.setVisibilityBinding(this.container, detailStateSuccessGet);
            BindingAdapters.setVisibilityBinding(this.valueView, androidxDatabindingViewDataBindingSafeUnboxDetailStateSuccessGetBooleanFalse);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, detailStateTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailStateMessageGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, detailStateResultTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, detailStateUpdateNoticeGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickActionListener implements android.view.View.OnClickListener{
        /**
         * Model that receives the click; it is replaced on each rebind that reaches the 0xc0
         * block.
         */
        private app.ui2.PlanRenewViewModel value;
        /**
         * Returns null for a null model, so in that case the binding installs no listener.
         */
        public ClickActionListener setValue(app.ui2.PlanRenewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onHomepageClick.
            this.value.onHomepageClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailState.name
        flag 1 (0x2L): detailState.title
        flag 2 (0x4L): detailState.updateNotice
        flag 3 (0x8L): detailState.success
        flag 4 (0x10L): detailState.resultText
        flag 5 (0x20L): detailState.message
        flag 6 (0x40L): detailState
        flag 7 (0x80L): null
        flag 8 (0x100L): !androidx.databinding.ViewDataBinding.safeUnbox(detailState.success.get())
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(detailState.success.get())
    flag mapping end*/
}
