/*
 * Drives the subscription dialog's views from a SubscriptionViewModel and sends its two button
 * clicks back to it. Six observable fields of the model each own a registration slot and a dirty
 * bit, 0x1 to 0x20; setting the model adds 0x40 and invalidateAll sets 0x80. Each change requests
 * a rebind. executeBindings then copies and clears the bits, re-reads only the field groups whose
 * masks meet them, and calls the matching binding adapter. ClickHandler routes clicks from
 * backButton and the slot-5 button to onClick by source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SubscriptionViewModel;

import com.norretra.ios.R;

import app.handlers.ClickHandler;

public class ActivitySubscriptionDialogBindingImpl extends ActivitySubscriptionDialogBinding implements ClickHandler.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar and layout are found by id, into slots 6 and 7; the private constructor
        // casts slots 0 to 5 from the same array.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.layout, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Button in slot 5, kept here because the base type has no field for it; its click reaches
     * onContinueClick.
     */
    @NonNull
    private final Button mboundView5;
    /**
     * mCallback6 carries source id 1, which runs onActionClick, and mCallback7 carries source id
     * 2, which runs onContinueClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivitySubscriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, one for each model field that executeBindings registers.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                );
        // Slots 0 to 5 have no viewIdMap entry, so mapBindings located them by tag; their tags are
        // cleared once found.
        this.backButton.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.handlers.ClickHandler(this, 1);
        mCallback7 = new app.handlers.ClickHandler(this, 2);
        // Bit 0x80 makes the first executeBindings attach both click listeners and, being in every
        // update mask, refresh every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x80 alone suffices because every
                // mask includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, which clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id that setToolbarState passes to notifyPropertyChanged; any other id returns
        // false.
        if (26 == variableId) {
            setToolbarState((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarState(@Nullable SubscriptionViewModel ToolbarState) {
        this.toolbarState = ToolbarState;
        synchronized(this) {
            // Bit 0x40 is in every update mask but not in the listener test, so a new model
            // refreshes all views without re-attaching click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument of updateRegistration in executeBindings: 0
        // selectedPosition, 1 enabled, 2 priceText, 3 imageResId, 4 visible, 5 planName.
        switch (localFieldId) {
            case 0 :
                return onBadgeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCounterChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (selectedPosition) sets 0x1, which only the 0xc1 group tests, so only the logo width
     * is redone. As in each handler here, any field id other than 0 returns false and causes no
     * rebind.
     */
    private boolean onBadgeChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (enabled) sets 0x2, picked up by the 0xc2 group that drives the back button's
     * visibility.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (priceText) sets 0x4, so the 0xd4 group re-reads priceText, visible and isSelected()
     * together for loadImage.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (imageResId) is an ObservableInt; it sets 0x8 for the 0xc8 image-resource group.
     */
    private boolean onCounterChanged(androidx.databinding.ObservableInt ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (visible) sets 0x10, which also falls in the 0xd4 group, so it reloads the image just
     * as a priceText change does.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (planName) sets 0x20, tested by the 0xe0 group that sets the subtitle text.
     */
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock lets later changes set new bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters receive when the model or a field is null: 0, false
        // or null.
        int toolbarStateImageResIdGet = 0;
        boolean toolbarStateVisibleGet = false;
        app.viewmodel.SubscriptionViewModel toolbarState = this.toolbarState;
        int toolbarStateSelectedPositionGet = 0;
        java.lang.Boolean toolbarStateEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarStateMPlanName = null;
        java.lang.String toolbarStateMPlanNameGet = null;
        androidx.databinding.ObservableInt toolbarStateImageResId = null;
        java.lang.String toolbarStatePriceTextGet = null;
        boolean toolbarStateSelected = false;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarStateSelectedPosition = null;
        androidx.databinding.ObservableField<java.lang.String> toolbarStatePriceText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarStateEnabled = null;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarStateVisible = null;

        // 0xff covers all eight bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.selectedPosition
                        toolbarStateSelectedPosition = toolbarState.selectedPosition;
                    }
                    // Registering on every read moves the slot's observer to the current model's
                    // field, or unregisters it when the model is null.
                    updateRegistration(0, toolbarStateSelectedPosition);


                if (toolbarStateSelectedPosition != null) {
                    // read toolbarState.selectedPosition.get(), a null value counts as 0
                    toolbarStateSelectedPositionGet = ViewDataBinding.safeUnbox(toolbarStateSelectedPosition.get());
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.enabled
                        toolbarStateEnabled = toolbarState.enabled;
                    }
                    updateRegistration(1, toolbarStateEnabled);


                if (toolbarStateEnabled != null) {
                    // read toolbarState.enabled.get()
                    toolbarStateEnabledGet = toolbarStateEnabled.get();
                }
            }
            if ((dirtyFlags & 0xd4L) != 0) {

                    // isSelected() is a plain call, not an observable. Whenever a 0xc0 bit is set
                    // this 0xd4 group has also run, so the title block below sees a current value.
                    if (toolbarState != null) {
                        // read toolbarState.isSelected()
                        toolbarStateSelected = toolbarState.isSelected();
                        // read toolbarState.priceText
                        toolbarStatePriceText = toolbarState.priceText;
                        // read toolbarState.visible
                        toolbarStateVisible = toolbarState.visible;
                    }
                    updateRegistration(2, toolbarStatePriceText);
                    updateRegistration(4, toolbarStateVisible);


                if (toolbarStatePriceText != null) {
                    // read toolbarState.priceText.get()
                    toolbarStatePriceTextGet = toolbarStatePriceText.get();
                }


                if (toolbarStateVisible != null) {
                    // read toolbarState.visible.get(), a null value counts as false
                    toolbarStateVisibleGet = ViewDataBinding.safeUnbox(toolbarStateVisible.get());
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.imageResId
                        toolbarStateImageResId = toolbarState.imageResId;
                    }
                    updateRegistration(3, toolbarStateImageResId);


                if (toolbarStateImageResId != null) {
                    // read toolbarState.imageResId.get()
                    toolbarStateImageResIdGet = toolbarStateImageResId.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (toolbarState != null) {
                        // read toolbarState.planName
                        toolbarStateMPlanName = toolbarState.planName;
                    }
                    updateRegistration(5, toolbarStateMPlanName);


                if (toolbarStateMPlanName != null) {
                    // read toolbarState.planName.get()
                    toolbarStateMPlanNameGet = toolbarStateMPlanName.get();
                }
            }
        }
        // Listeners are set only on invalidateAll, so replacing the model does not re-attach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backButton.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives the boxed enabled value, which is null when the model or the field is
            // absent.
            app.binding.BindingAdapters.setVisibleOrGone(this.backButton, toolbarStateEnabledGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            app.binding.BindingAdapters.setViewWidth(this.logoImage, toolbarStateSelectedPositionGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.binding.BindingAdapters.setImageResourceId(this.logoImage, toolbarStateImageResIdGet);
        }
        if ((dirtyFlags & 0xd4L) != 0) {

            app.binding.BindingAdapters.loadImage(this.logoImage, toolbarStatePriceTextGet, toolbarStateVisibleGet, toolbarStateSelected, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Chooses between two string resources by isSelected(). With a null model
            // toolbarStateSelected stays false, which gives subscribe_to_watch.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(toolbarStateSelected ? R.string.subscribe_to_listen : R.string.subscribe_to_watch));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A null model or planName value passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, toolbarStateMPlanNameGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 comes from mCallback6 on backButton and calls onActionClick; the click
            // is ignored while no model is set.
            case 1 : {

                // toolbarState != null
                boolean toolbarStateJavaLangObjectNull = false;
                // toolbarState
                app.viewmodel.SubscriptionViewModel toolbarState = this.toolbarState;



                toolbarStateJavaLangObjectNull = (toolbarState) != (null);
                if (toolbarStateJavaLangObjectNull) {




                    toolbarState.onActionClick();
                }


                break;
            }
            // Source id 2 comes from mCallback7 on the slot-5 button and calls onContinueClick
            // under the same null check.
            case 2 : {

                // toolbarState != null
                boolean toolbarStateJavaLangObjectNull = false;
                // toolbarState
                app.viewmodel.SubscriptionViewModel toolbarState = this.toolbarState;



                toolbarStateJavaLangObjectNull = (toolbarState) != (null);
                if (toolbarStateJavaLangObjectNull) {




                    toolbarState.onContinueClick();
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
