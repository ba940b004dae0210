/*
 * Binds the settings screen to its model. Two switches mirror observable flags, one row's
 * visibility follows a plain model field, and eight tappable views plus the two switches forward
 * user actions to model methods. Model and observable changes only set bits in mDirtyFlags under
 * the instance lock and request a rebind; executeBindings then takes and clears the bits and
 * updates just the affected views. Listeners are created once in the constructor and attached in
 * the first full pass, and every callback reads the current model at the moment of the event,
 * doing nothing when it is null. The dark mode switch writes its state back into the model, while
 * the notify switch does not.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norretra.ios.R;

import app.handlers.CheckedHandler;
import app.handlers.ClickHandler;

public class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding implements ClickHandler.Listener, CheckedHandler.CheckedListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions, each with its slot in the 26-entry bindings array, so
        // mapBindings places them at indices 11 to 25. Views at 0 to 10 carry expressions and are
        // found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout13, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(R.id.ll_main_account, 13);
        sViewsWithIds.put(R.id.icon11, 14);
        sViewsWithIds.put(R.id.icon13, 15);
        sViewsWithIds.put(R.id.icon1, 16);
        sViewsWithIds.put(R.id.icon2, 17);
        sViewsWithIds.put(R.id.icon3, 18);
        sViewsWithIds.put(R.id.icon4, 19);
        sViewsWithIds.put(R.id.icon5, 20);
        sViewsWithIds.put(R.id.icon6, 21);
        sViewsWithIds.put(R.id.icon7, 22);
        sViewsWithIds.put(R.id.icon8, 23);
        sViewsWithIds.put(R.id.icon9, 24);
        sViewsWithIds.put(R.id.icon10, 25);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    /**
     * Each listener carries the source id that handleCheckedChange or handleClick switches on; 3
     * and 5 are checked-change ids and the rest are click ids.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fingerprintSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when darkModeSwitch is toggled. It copies the checked state into
        // settingsModel.binding.isEnabled and stops silently if the model, its binding or the flag
        // is null. The write fires slot 1 and sets bit 0x2, so the next pass sets the switch to
        // the value it already shows.
        @Override
        public void onChange() {
            // Inverse of settingsModel.binding.isEnabled
            //         is settingsModel.binding.isEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = darkModeSwitch.isChecked();
            // localize variables for thread safety
            // settingsModel.binding.isEnabled != null
            boolean settingsModelBindingIsEnabledJavaLangObjectNull = false;
            // settingsModel.binding
            app.onboarding.VisibilityState settingsModelBinding = null;
            // settingsModel.binding.isEnabled
            androidx.databinding.ObservableBoolean settingsModelBindingIsEnabled = null;
            // settingsModel != null
            boolean settingsModelJavaLangObjectNull = false;
            // settingsModel
            app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {


                // settingsModel.binding != null
                boolean settingsModelBindingJavaLangObjectNull = false;



                settingsModelBinding = settingsModel.binding;

                settingsModelBindingJavaLangObjectNull = (settingsModelBinding) != (null);
                if (settingsModelBindingJavaLangObjectNull) {




                    settingsModelBindingIsEnabled = settingsModelBinding.isEnabled;

                    settingsModelBindingIsEnabledJavaLangObjectNull = (settingsModelBindingIsEnabled) != (null);
                    if (settingsModelBindingIsEnabledJavaLangObjectNull) {




                        settingsModelBindingIsEnabled.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentAppSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the total number of view slots, one more than the highest index, 25, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAppSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order determines the mapping onto fields; for example, backImage gets slot
        // 16 (icon1), versionText gets slot 12 (toolbar_title), and headerRoot gets slot 0, the
        // root itself. The value 2 is the number of observable registration slots.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.Switch) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.Switch) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[12]
                );
        // Clears the lookup tags on the expression-carrying views now that they have been mapped.
        this.darkModeSwitch.setTag(null);
        this.darkModeRow.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.notifySwitch.setTag(null);
        this.notifyRow.setTag(null);
        this.headerRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new CheckedHandler(this, 5);
        mCallback3 = new CheckedHandler(this, 3);
        mCallback9 = new ClickHandler(this, 9);
        mCallback6 = new ClickHandler(this, 6);
        mCallback1 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback2 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 8);
        mCallback4 = new ClickHandler(this, 4);
        mCallback10 = new ClickHandler(this, 10);
        // Replaces the all-ones initial mask with the refresh bit and schedules the first pass,
        // which attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies every mask in executeBindings, so a full refresh reruns
                // each branch and re-reads every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable this binding accepts. Any other id leaves the state untouched
        // and returns false.
        if (26 == variableId) {
            setSettingsModel((app.viewmodel3.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which every data branch shares, so swapping or clearing the model re-reads
     * both observables, re-registers slots 0 and 1, and recomputes the row visibility.
     */
    public void setSettingsModel(@Nullable app.viewmodel3.SettingsViewModel SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler: slot 0 holds binding.isSelected and slot 1
        // holds binding.isEnabled. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSwitchStateChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchStateChanged(androidx.databinding.ObservableField<java.lang.Boolean> SwitchState, int fieldId) {
        // Field id 0 signals that the value itself changed; bit 0x1 reruns only the notify switch
        // branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedFieldChanged(androidx.databinding.ObservableBoolean CheckedField, int fieldId) {
        // Bit 0x2 reruns only the dark mode switch branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets changes that arrive mid-pass mark
            // bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean settingsModelBindingIsSelectedJavaLangObjectNullableBoolean = null;
        app.onboarding.VisibilityState settingsModelBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> settingsModelBindingIsSelected = null;
        androidx.databinding.ObservableBoolean settingsModelBindingIsEnabled = null;
        boolean SettingsModelNotificationsHidden = false;
        app.viewmodel3.SettingsViewModel settingsModel = this.mSettingsModel;
        boolean settingsModelBindingIsEnabledGet = false;
        boolean settingsModelBindingIsSelectedJavaLangObjectNullableBooleanJavaLangBooleanUnboxed = false;

        // 0xf covers any bit. binding is read once and shared by the sub-branches below; it stays
        // null when the model is null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (settingsModel != null) {
                    // read settingsModel.binding
                    settingsModelBinding = settingsModel.binding;
                }

            // 0xd means isSelected, model or refresh. Example: toggling isSelected gives
            // dirtyFlags 0x1, so only this branch and the matching check on notifySwitch run. A
            // null Boolean unboxes to false, which leaves the switch unchecked.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (settingsModelBinding != null) {
                        // read settingsModel.binding.isSelected
                        settingsModelBindingIsSelected = settingsModelBinding.isSelected;
                    }
                    // Registering null when the chain is broken drops any listener an earlier
                    // model left on slot 0.
                    updateRegistration(0, settingsModelBindingIsSelected);


                    if (settingsModelBindingIsSelected != null) {
                        // read settingsModel.binding.isSelected.get()
                        settingsModelBindingIsSelectedJavaLangObjectNullableBoolean = settingsModelBindingIsSelected.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingsModel.binding.isSelected.get())
                    settingsModelBindingIsSelectedJavaLangObjectNullableBooleanJavaLangBooleanUnboxed =
                            androidx.databinding.ViewDataBinding.safeUnbox(settingsModelBindingIsSelectedJavaLangObjectNullableBoolean);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (settingsModelBinding != null) {
                        // read settingsModel.binding.isEnabled
                        settingsModelBindingIsEnabled = settingsModelBinding.isEnabled;
                    }
                    updateRegistration(1, settingsModelBindingIsEnabled);


                    if (settingsModelBindingIsEnabled != null) {
                        // read settingsModel.binding.isEnabled.get()
                        settingsModelBindingIsEnabledGet = settingsModelBindingIsEnabled.get();
                    }
            }
            // notificationsHidden is a plain field, not an observable, so a change to it shows
            // only after setSettingsModel or invalidateAll. With no model it reads false, so the
            // negated value passed on is true.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (settingsModel != null) {
                        // read settingsModel.notificationsHidden
                        SettingsModelNotificationsHidden = settingsModel.notificationsHidden;
                    }
                    // read !settingsModel.notificationsHidden
                    SettingsModelNotificationsHidden = !SettingsModelNotificationsHidden;
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on bits 0x2, 0x4 or 0x8. The value is false when the model or the flag is
            // missing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, settingsModelBindingIsEnabledGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on the refresh bit, so data changes never reset them. On
            // darkModeSwitch, both mCallback5 and the write-back listener fire for each toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback5, (androidx.databinding.InverseBindingListener)fingerprintSwitchandroidCheckedAttrChanged);
            this.darkModeRow.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            // The notify switch gets no write-back listener, so its checked state reaches the
            // model only through setNotifications.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.notifySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback3, (androidx.databinding.InverseBindingListener)null);
            this.notifyRow.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView7, SettingsModelNotificationsHidden);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notifySwitch, settingsModelBindingIsSelectedJavaLangObjectNullableBooleanJavaLangBooleanUnboxed);
        }
    }
    // callback impls
    @Override
    public final void handleCheckedChange(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // Dispatches checked changes by source id with the new checked state. Id 5 is
        // darkModeSwitch, forwarded to onFingerprintToggled; id 3 is notifySwitch, forwarded to
        // setNotifications. Unknown ids have no effect.
        switch(sourceId) {
            case 5: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {

                    // Receives the toggle value as delivered; the write-back listener updates
                    // isEnabled separately.
                    settingsModel.onFingerprintToggled(callbackArg_1);
                }
                break;
            }
            case 3: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.setNotifications(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // Dispatches taps by source id to match the wiring in executeBindings: 1 is the image
        // button (clearCache), 2 is notifyRow (requestSignOut), 4 is darkModeRow (openTermsOfUse),
        // and 6 to 10 are the rows at slots 6 to 10. The model is read at tap time, so a null
        // model drops the tap.
        switch(sourceId) {
            case 9: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {

                    settingsModel.openChangeLanguage();
                }
                break;
            }
            case 6: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {

                    settingsModel.openDeveloperOptions();
                }
                break;
            }
            case 1: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {




                    settingsModel.clearCache();
                }
                break;
            }
            case 7: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.openSkipVideoSettings();
                }
                break;
            }
            case 2: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.requestSignOut();
                }
                break;
            }
            case 8: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.openPrivacy();
                }
                break;
            }
            case 4: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.openTermsOfUse();
                }
                break;
            }
            // There is no default branch, so ids outside 1, 2 and 4 to 10 do nothing.
            case 10: {
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = false;
                // settingsModel
                app.viewmodel3.SettingsViewModel settingsModel = mSettingsModel;



                settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {



                    settingsModel.emitTermsEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsModel.binding.isSelected
        flag 1 (0x2L): settingsModel.binding.isEnabled
        flag 2 (0x4L): settingsModel
        flag 3 (0x8L): null
    flag mapping end*/
}
