/*
 * Applies an AccountViewModel to the account screen's views. It tracks six observables inside the
 * model's accountFields (two visibility flags, three strings and a toggle flag), and each change
 * becomes a bit in mDirtyFlags. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, then re-reads only the values
 * whose own bit, the model bit 0x40 or the full-rebind bit 0x80 is set, and pushes them into text,
 * visibility, background and click state. Listeners are attached only on a full rebind. Each click
 * returns through onClick, which calls a view-model method chosen by callback number and does
 * nothing while no model is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.onboarding.TextFieldsModel;
import app.viewmodel3.AccountViewModel;
import app.handlers.ClickHandler;

public class FragmentAccountBindingImpl extends FragmentAccountBinding implements ClickHandler.Listener {

    /**
     * The layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots (14 to 31) in the bindings
     * array; mapBindings fills slots 0 to 13 from views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout5, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.ll_main_account, 16);
        sViewsWithIds.put(R.id.icon1, 17);
        sViewsWithIds.put(R.id.icon2, 18);
        sViewsWithIds.put(R.id.icon3, 19);
        sViewsWithIds.put(R.id.icon4, 20);
        sViewsWithIds.put(R.id.icon5, 21);
        sViewsWithIds.put(R.id.icon6, 22);
        // icon23 and icon24 take slots 23 and 24, and icon7 to icon10 follow at 25 to 28. The
        // constructor casts slot 24 to LinearLayout, so the view with id icon24 must be one.
        sViewsWithIds.put(R.id.icon23, 23);
        sViewsWithIds.put(R.id.icon24, 24);
        sViewsWithIds.put(R.id.icon7, 25);
        sViewsWithIds.put(R.id.icon8, 26);
        sViewsWithIds.put(R.id.icon9, 27);
        sViewsWithIds.put(R.id.icon10, 28);
        // Slot 29 becomes overlayLayout, so the view with id delete_account must be a
        // RelativeLayout.
        sViewsWithIds.put(R.id.delete_account, 29);
        sViewsWithIds.put(R.id.icon11, 30);
        sViewsWithIds.put(R.id.icon12, 31);
    }

    /**
     * Slot 13; on a full rebind it gets callback 10, which calls showNotImplemented.
     */
    @NonNull
    private final LinearLayout layoutMainAccount;

    /**
     * Slot 2; gets callback 2, which calls retrySubscription.
     */
    @NonNull
    private final RelativeLayout rowDelete;

    /**
     * Slot 3; gets rowOneClickListener, callback 3, which calls openChangePhone.
     */
    @NonNull
    private final RelativeLayout rowLogout;

    /**
     * Slot 11; gets rowTwoClickListener, callback 8, which calls openChangePassword.
     */
    @NonNull
    private final RelativeLayout rowOne;
    /**
     * Slot 5; gets callback 4, which calls openChangeEmail.
     */
    @NonNull
    private final RelativeLayout rowToggle;
    /**
     * Slot 12; gets rowLogoutClickListener, callback 9, which calls openLinkedAccounts.
     */
    @NonNull
    private final RelativeLayout rowTwo;
    /**
     * Slot 9; gets callback 6, which calls openWhatsAppSettings.
     */
    @NonNull
    private final AppCompatImageView iconArrow;
    /**
     * Slot 1; gets callback 1, which calls goBack.
     */
    @NonNull
    private final ImageButton backButton;
    /**
     * Slot 4; its text comes from accountFields.title and its visibility from titleVisible.
     */
    @NonNull
    private final TextView labelTitle;
    // bits 0x1-0x20: observed fields, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Slot 6; its text comes from label and its visibility from labelVisible.
     */
    @NonNull
    private final TextView labelValue;
    /**
     * Slot 8; its text comes from summary, but its visibility follows toggleFlag rather than a
     * visibility flag.
     */
    @NonNull
    private final TextView labelSubtitle;
    /**
     * Each listener is built once in the constructor with a fixed callback number and never
     * replaced; executeBindings decides which view receives it.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Callback 5 (openWhatsAppSettings), set only on infoLayout through
     * ViewBindingAdapter.setOnClick, so it fires only while the toggle flag is false.
     */
    @Nullable
    private final View.OnClickListener logoutClickListener;
    @Nullable
    private final View.OnClickListener deleteClickListener;
    @Nullable
    private final View.OnClickListener arrowClickListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;
    /**
     * Callback 9 (openLinkedAccounts); attached to rowTwo.
     */
    @Nullable
    private final View.OnClickListener rowLogoutClickListener;
    @Nullable
    private final View.OnClickListener layoutClickListener;
    /**
     * Callback 3 (openChangePhone); attached to rowLogout.
     */
    @Nullable
    private final View.OnClickListener rowOneClickListener;
    /**
     * Callback 8 (openChangePassword); attached to rowOne.
     */
    @Nullable
    private final View.OnClickListener rowTwoClickListener;
    /**
     * Callback 7 (openDeleteWhatsApp); attached to rootLayout.
     */
    @Nullable
    private final View.OnClickListener rootClickListener;

    /**
     * mapBindings walks root and fills a 32-slot array (slots 0 to 31) from the tagged views and
     * sViewsWithIds; the private constructor then casts those slots into fields.
     */
    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 6 local fields, one per observable registered in executeBindings. The casts are
     * positional, so this order decides each base-class field; slot 0, the root view, becomes
     * topLayout.
     */
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[14]
                , (RelativeLayout) bindings[29]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[30]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[23]
                , (LinearLayout) bindings[24]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[25]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[7]);
        // Clears the binding tag that mapBindings used to locate the view, leaving the tag free
        // once the view is resolved.
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.rowOne = (RelativeLayout) bindings[11];
        this.rowOne.setTag(null);
        this.rowTwo = (RelativeLayout) bindings[12];
        this.rowTwo.setTag(null);
        this.layoutMainAccount = (LinearLayout) bindings[13];
        this.layoutMainAccount.setTag(null);
        this.rowDelete = (RelativeLayout) bindings[2];
        this.rowDelete.setTag(null);
        this.rowLogout = (RelativeLayout) bindings[3];
        this.rowLogout.setTag(null);
        this.labelTitle = (TextView) bindings[4];
        this.labelTitle.setTag(null);
        this.rowToggle = (RelativeLayout) bindings[5];
        this.rowToggle.setTag(null);
        this.labelValue = (TextView) bindings[6];
        this.labelValue.setTag(null);
        this.labelSubtitle = (TextView) bindings[8];
        this.labelSubtitle.setTag(null);
        this.iconArrow = (AppCompatImageView) bindings[9];
        this.iconArrow.setTag(null);
        this.topLayout.setTag(null);
        this.infoLayout.setTag(null);
        // Links the root view back to this binding so lookups from the root view find it.
        setRootTag(root);
        // listeners
        this.rootClickListener = new ClickHandler(this, 7);
        this.rowOneClickListener = new ClickHandler(this, 3);
        this.rowTwoClickListener = new ClickHandler(this, 8);
        this.toggleClickListener = new ClickHandler(this, 4);
        this.layoutClickListener = new ClickHandler(this, 10);
        this.rowLogoutClickListener = new ClickHandler(this, 9);
        this.logoutClickListener = new ClickHandler(this, 5);
        this.backClickListener = new ClickHandler(this, 1);
        this.arrowClickListener = new ClickHandler(this, 6);
        this.deleteClickListener = new ClickHandler(this, 2);
        // Sets only the full-rebind bit and schedules executeBindings; until that runs, no
        // listener, text or visibility is applied.
        invalidateAll();
    }

    /**
     * Applies pending changes. Worked trace: if only titleVisible changed, the flags are 0x2. 0x2
     * & 0xff is non-zero, and among the blocks only the 0xc2 test passes. So only titleVisible is
     * re-read and only labelTitle's visibility is set, while every other block shares no bit with
     * 0x2 and is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen together under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and is handled on the next pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same model reference.
        AccountViewModel controlBarState = this.controlBarState;
        // Defaults that remain when the model or a field is null: false flags and null strings.
        boolean labelValueVisible = false;
        boolean labelTitleVisible = false;
        boolean toggleFlagGet = false;
        boolean infoLayoutEnabled = false;
        String labelSubtitleLabel = null;
        String labelValueLabel = null;
        String labelTitleLabel = null;
        Drawable infoLayoutBackground = null;

        // 0xff covers all eight tracked bits. Each inner mask combines its field's bit with 0x40
        // and 0x80, so a new model or invalidateAll re-reads all six values.
        if ((dirtyFlags & 0xffL) != 0) {
            TextFieldsModel controlBarStateAccountFields = null;
            // With no model, accountFields stays null and each block registers null, which drops
            // the listener on the previous model's observable.
            if (controlBarState != null) {
                controlBarStateAccountFields = controlBarState.accountFields;
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean labelVisibleFlag = null;
                if (controlBarStateAccountFields != null) {
                    labelVisibleFlag = controlBarStateAccountFields.labelVisible;
                }
                // Registers this observable under local id 0 so its changes reach onFieldChange
                // case 0; registering a different object moves the listener to it.
                updateRegistration(0, labelVisibleFlag);
                if (labelVisibleFlag != null) {
                    labelValueVisible = labelVisibleFlag.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean titleVisibleFlag = null;
                if (controlBarStateAccountFields != null) {
                    titleVisibleFlag = controlBarStateAccountFields.titleVisible;
                }
                // Local id 1; onFieldChange routes it to onChangeEnabledFlag, which sets bit 0x2.
                updateRegistration(1, titleVisibleFlag);
                if (titleVisibleFlag != null) {
                    labelTitleVisible = titleVisibleFlag.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> summaryField = null;
                if (controlBarStateAccountFields != null) {
                    summaryField = controlBarStateAccountFields.summary;
                }
                updateRegistration(2, summaryField);
                if (summaryField != null) {
                    labelSubtitleLabel = summaryField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> labelField = null;
                if (controlBarStateAccountFields != null) {
                    labelField = controlBarStateAccountFields.label;
                }
                updateRegistration(3, labelField);
                if (labelField != null) {
                    labelValueLabel = labelField.get();
                }
            }
            // Mask 0xd0 is the toggle bit 0x10 plus the model and full-rebind bits.
            long toggleDirtyFlags = dirtyFlags & 0xd0L;
            if (toggleDirtyFlags != 0) {
                ObservableBoolean toggleFlag = null;
                if (controlBarStateAccountFields != null) {
                    toggleFlag = controlBarStateAccountFields.toggleFlag;
                }
                updateRegistration(4, toggleFlag);
                if (toggleFlag != null) {
                    toggleFlagGet = toggleFlag.get();
                }
                if (toggleDirtyFlags != 0) {
                    dirtyFlags |= toggleFlagGet ? 512L : 256L;
                }
                // A true toggle gives a transparent background and sets infoLayoutEnabled to
                // false; a false toggle, which is also the result with no model, gives the gray
                // selector and enables infoLayout.
                infoLayoutBackground = AppCompatResources.getDrawable(infoLayout.getContext(),
                        toggleFlagGet ? R.drawable.transparent : R.drawable.selector_gray_on_whole_app);
                infoLayoutEnabled = !toggleFlagGet;
            }
            // Mask 0xe0 is the title bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> titleField = null;
                if (controlBarStateAccountFields != null) {
                    titleField = controlBarStateAccountFields.title;
                }
                updateRegistration(5, titleField);
                if (titleField != null) {
                    labelTitleLabel = titleField.get();
                }
            }
        }
        // Listeners are attached only on a full rebind; a new model (0x40) does not reattach them,
        // because each click reads controlBarState when it happens.
        if ((dirtyFlags & 0x80L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
            this.backButton.setOnClickListener(backClickListener);
            // rowOne receives callback 8 (openChangePassword) and rowTwo receives callback 9
            // (openLinkedAccounts); further down, rowLogout receives callback 3 (openChangePhone).
            this.rowOne.setOnClickListener(rowTwoClickListener);
            this.rowTwo.setOnClickListener(rowLogoutClickListener);
            this.layoutMainAccount.setOnClickListener(layoutClickListener);
            this.rowDelete.setOnClickListener(deleteClickListener);
            this.rowLogout.setOnClickListener(rowOneClickListener);
            this.rowToggle.setOnClickListener(toggleClickListener);
            this.iconArrow.setOnClickListener(arrowClickListener);
        }
        // The toggle flag drives visibility of rootLayout and labelSubtitle through
        // BindingAdapters.setVisibilityBinding, as well as infoLayout's background, focusability
        // and clickability.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setVisibilityBinding(this.rootLayout, toggleFlagGet);
            BindingAdapters.setVisibilityBinding(this.labelSubtitle, toggleFlagGet);
            ViewBindingAdapter.setBackground(this.infoLayout, infoLayoutBackground);
            this.infoLayout.setFocusable(infoLayoutEnabled);
            // Sets logoutClickListener in every case, but also makes infoLayout non-clickable when
            // the toggle flag is true, so the listener then does not fire.
            ViewBindingAdapter.setOnClick(this.infoLayout, logoutClickListener, infoLayoutEnabled);
        }
        // Text and visibility run under separate masks, so a string change leaves visibility
        // untouched and a flag change leaves text untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.labelTitle, labelTitleLabel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisibilityBinding(this.labelTitle, labelTitleVisible);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.labelValue, labelValueLabel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibilityBinding(this.labelValue, labelValueVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.labelSubtitle, labelSubtitleLabel);
        }
    }

    /**
     * Returns true while any dirty bit remains, including after construction, since invalidateAll
     * leaves 0x80 set until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x80 instead of adding it to the existing bits. That is enough, because every mask
     * in executeBindings includes 0x80 and so every block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Called for observables registered through updateRegistration; localFieldId is the slot used
     * there (0 labelVisible, 1 titleVisible, 2 summary, 3 label, 4 toggleFlag, 5 title). Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSummaryField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeLabelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeToggleFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report on
     * set; any other id is ignored and returns false.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, the titleVisible observable; bit 0x2 feeds labelTitle's visibility.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass re-read summary into labelSubtitle's text.
     */
    private boolean onChangeSummaryField(androidx.databinding.ObservableField<java.lang.String> SummaryField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 makes the next pass re-read label into labelValue's text.
     */
    private boolean onChangeLabelField(androidx.databinding.ObservableField<java.lang.String> LabelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes infoLayout's state and the visibility of rootLayout and labelSubtitle.
     */
    private boolean onChangeToggleFlag(ObservableBoolean ToggleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 makes the next pass re-read title into labelTitle's text.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 26, the id setControlBarState also notifies; any other id returns
     * false. A value that is not an AccountViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setControlBarState((app.viewmodel3.AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 appears in every field mask, so the next pass re-reads all six values and moves
     * each registration to the new model's observables.
     */
    @Override
    public void setControlBarState(@Nullable app.viewmodel3.AccountViewModel ControlBarState) {
        this.controlBarState = ControlBarState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 26 on this binding before scheduling the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Routes a click by callback number; in every case, if no model is set, the click is silently
     * ignored.
     */
    @Override
    public final void onClick(int _internalCallbackNumInContext, android.view.View callbackArg_0) {
        switch (_internalCallbackNumInContext) {
            // Callback 1, from backButton.
            case 1: {
                // localize variables for thread safety
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;



                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.goBack();
                }
                break;
            }
            // Callback 2, from rowDelete.
            case 2: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.retrySubscription();
                }
                break;
            }
            // Callback 3, from rowLogout.
            case 3: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openChangePhone();
                }
                break;
            }
            // Callback 4, from rowToggle.
            case 4: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openChangeEmail();
                }
                break;
            }
            // Callback 5, from infoLayout, and only while the toggle flag is false.
            case 5: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openWhatsAppSettings();
                }
                break;
            }
            // Callback 6, from iconArrow; it calls the same method as callback 5.
            case 6: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openWhatsAppSettings();
                }
                break;
            }
            // Callback 7, from rootLayout.
            case 7: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openDeleteWhatsApp();
                }
                break;
            }
            // Callback 8, from rowOne.
            case 8: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openChangePassword();
                }
                break;
            }
            // Callback 9, from rowTwo.
            case 9: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.openLinkedAccounts();
                }
                break;
            }
            // Callback 10, from layoutMainAccount.
            case 10: {
                // localize variables for thread safety
                // controlBarState != null
                boolean controlBarStateJavaLangObjectNull = false;
                // controlBarState
                app.viewmodel3.AccountViewModel controlBarState = this.controlBarState;


                controlBarStateJavaLangObjectNull = (controlBarState) != (null);
                if (controlBarStateJavaLangObjectNull) {



                    controlBarState.showNotImplemented();
                }
                break;
            }
        }
    }
}
