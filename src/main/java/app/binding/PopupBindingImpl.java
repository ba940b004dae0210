/*
 * Binds a DialogViewModel to a popup with a title, a subtitle, an error area, a bottom area and
 * two pairs of buttons. Eight observables of the model are tracked as local slots 0 to 7. Their
 * changes, setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, re-reads the affected observables, adds derived bits to
 * choose the right button's background, and updates only the views whose masks match. Button
 * clicks reach the model's ChoiceListener through two reusable listener objects, and text typed
 * into the title goes back into the model through mTextWatcher.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.callback.ChoiceListener;
import app.ui2.DialogViewModel;

/**
 * The unchecked casts in onFieldChange hold because each slot is registered with the
 * ObservableField type its handler expects.
 */
@SuppressWarnings("unchecked")
public class PopupBindingImpl extends PopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container id to slot 9 of the ten-slot bindings array, so mapBindings finds that
     * view by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * rootLayout and mBottomLayout are kept privately here. mBottomLayout is bound only for
     * visibility, from showError.
     */
    @NonNull
    private final android.widget.LinearLayout mBottomLayout;
    // listeners
    private PopupBindingImpl.YesClickListener mYesListener;
    /**
     * Both listener objects are created on the first pass that sees a callback and are reused
     * after that. Only the ChoiceListener inside them is replaced.
     */
    private PopupBindingImpl.NoClickListener mNoListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mTextWatcher = new androidx.databinding.InverseBindingListener() {
        // This is the reverse half of the title binding: text typed into titleText is copied into
        // popupViewModel.title. The view model is read when the text changes, so the watcher
        // follows setViewModel. With no view model or no title field, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of popupViewModel.title
            java.lang.String titleTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // popupViewModel
            DialogViewModel popupViewModel = mPopupViewModel;

            if (popupViewModel != null) {
                // popupViewModel.title
                androidx.databinding.ObservableField<java.lang.String> popupViewModelTitle = popupViewModel.title;
                if (popupViewModelTitle != null) {
                    // Setting the title fires slot 2 and bit 0x4, so executeBindings writes this
                    // text back into titleText. TextViewBindingAdapter.setText leaves the view
                    // alone when the text is unchanged, and that ends the round trip.
                    popupViewModelTitle.set(titleTextGetTextString);
                }
            }
        }
    };
    // runtime
    private long mDirtyFlags = -1L;

    public PopupBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills slots 0 to 9. The private constructor passes slots 1 to 5 and 7 to 9
        // to the base class and keeps slots 0 and 6 as rootLayout and mBottomLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots. It matches cases 0 to 7 in onFieldChange
        // and the slots given to updateRegistration.
        super(bindingComponent, root, 8
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.errorLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mBottomLayout = (android.widget.LinearLayout) bindings[6];
        this.mBottomLayout.setTag(null);
        this.leftButtonView.setTag(null);
        this.leftButtonBottomView.setTag(null);
        this.rightButtonView.setTag(null);
        this.rightButtonBottomView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x200 alone. That bit refreshes every view and
        // is the only one that attaches the title text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment any bit is set until executeBindings takes and clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x200 is in every mask in executeBindings and is
            // also the only bit that re-attaches mTextWatcher.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to models and bits as registered in executeBindings: 0 premium 0x1, 1
        // dismissible 0x2, 2 title 0x4, 3 showError 0x8, 4 subtitle 0x10, 5 leftButton 0x20, 6
        // rightButton 0x40, 7 loading 0x80. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeDismissableField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeMessageField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeHintField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeButtonTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeLoadingField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibleField(androidx.databinding.ObservableField<java.lang.Boolean> VisibleField, int fieldId) {
        // Only field id 0, the whole-value change that set() reports, marks the bit. Returning
        // true asks for a rebind, and any other id returns false. Bit 0x1 drives premium, which
        // picks the button backgrounds.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> EnabledField, int fieldId) {
        // Bit 0x2 makes executeBindings re-read dismissible, which picks the text color of both
        // right-side button views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Bit 0x4 re-reads title into titleText and recomputes whether titleText is shown.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDismissableField(androidx.databinding.ObservableField<java.lang.Boolean> DismissableField, int fieldId) {
        // Bit 0x8 re-reads showError, which sets the visibility of errorLayout and mBottomLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageField(androidx.databinding.ObservableField<java.lang.String> MessageField, int fieldId) {
        // Bit 0x10 re-reads subtitle as HTML text for subtitleText, together with its visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintField(androidx.databinding.ObservableField<java.lang.String> HintField, int fieldId) {
        // Bit 0x20 re-reads leftButton as the text of both left-side button views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonTextField(androidx.databinding.ObservableField<java.lang.String> ButtonTextField, int fieldId) {
        // Bit 0x40 re-reads rightButton as the text of both right-side button views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingField(androidx.databinding.ObservableField<java.lang.Boolean> LoadingField, int fieldId) {
        // Bit 0x80 re-reads loading, which drives the left views' visibility and the right
        // button's background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DialogViewModel PopupViewModel) {
        // mTextWatcher reads this field when it fires, so typed title text goes to the new model
        // at once, even before the rebind runs.
        this.mPopupViewModel = PopupViewModel;
        synchronized (this) {
            // Bit 0x100 is in every read mask. Apart from 0x200, it is the only trigger for
            // re-reading callback, which is a plain field with no change listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 26 is accepted. Any other id returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((DialogViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once here, and every block in this pass uses that same reference. With
        // no model, every observable stays null and the views get defaults.
        DialogViewModel popupViewModel = mPopupViewModel;

        androidx.databinding.ObservableField<java.lang.Boolean> isPremium = null;
        java.lang.Boolean isPremiumGetValue = null;
        boolean popupViewModelIsPremiumGetValue = false;
        android.graphics.drawable.Drawable leftButtonLeftButtonAndroidDatabindingObservableFieldLeftButton_ = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dismissable = null;
        java.lang.Boolean dismissableGetValue = null;
        boolean dismissableAndroidDatabindingObservableFieldDismissableGet = false;
        int rightButtonBottomViewColorBottomViewGetColor = 0;
        int rightButtonViewColorRightButtonViewGetColor = 0;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String titleGetValue = null;
        boolean titleNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.Boolean> showError = null;
        java.lang.Boolean showErrorGetValue = null;
        boolean notShowError = false;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        java.lang.String subtitleGetValue = null;
        boolean subtitleNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> leftButton = null;
        java.lang.String leftButtonViewJavaLangStringLeftButtonGe = null;
        ChoiceListener popupViewModelCallback = null;
        NoClickListener popupViewModelCallbackNoAndroidViewViewOnClickListenerNull = null;
        YesClickListener popupViewModelCallbackYesAndroidViewViewOnClickListenerNul = null;
        androidx.databinding.ObservableField<java.lang.String> rightButton = null;
        java.lang.String rightButtonViewJavaLangStringRightButtonGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> loading = null;
        java.lang.Boolean loadingGetValue_ = null;
        boolean notLoading = false;
        android.graphics.drawable.Drawable rightButtonRightButtonAndroidDatabindingObservableFieldRightButton = null;
        android.graphics.drawable.Drawable rightButtonRightButtonViewAndroidDrawableDrawableRightButt_ = null;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200. Every inner mask is one or more
        // field bits ORed with 0x300.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Premium picks the left button background. True gives button_selector_popup_yes,
            // while false or a missing value gives button_selector_popup_no, because safeUnbox
            // turns null into false.
            if ((dirtyFlags & 0x301L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.premium
                    isPremium = popupViewModel.premium;
                }
                updateRegistration(0, isPremium);
                if (isPremium != null) {
                    // read popupViewModel.premium.get()
                    isPremiumGetValue = isPremium.get();
                }

                popupViewModelIsPremiumGetValue = ViewDataBinding.safeUnbox(isPremiumGetValue);
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (popupViewModelIsPremiumGetValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (popupViewModelIsPremiumGetValue) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read popupViewModel.premium.get() ? @drawable/button_selector_popup_yes : @drawable/button_selector_popup_no
                leftButtonLeftButtonAndroidDatabindingObservableFieldLeftButton_ = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftButtonView.getContext(), popupViewModelIsPremiumGetValue ? R.drawable.button_selector_popup_yes : R.drawable.button_selector_popup_no);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.dismissible
                    dismissable = popupViewModel.dismissible;
                }
                updateRegistration(1, dismissable);
                if (dismissable != null) {
                    // read popupViewModel.dismissible.get()
                    dismissableGetValue = dismissable.get();
                }

                // For example, dismissible true colors both right views' text red, and false or
                // missing gives colorAccent.
                dismissableAndroidDatabindingObservableFieldDismissableGet = ViewDataBinding.safeUnbox(dismissableGetValue);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (dismissableAndroidDatabindingObservableFieldDismissableGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read popupViewModel.dismissible.get() ? @color/red : @color/colorAccent
                rightButtonBottomViewColorBottomViewGetColor = ViewDataBinding.getColorFromResource(this.rightButtonBottomView, dismissableAndroidDatabindingObservableFieldDismissableGet ? R.color.red : R.color.colorAccent);
                // read popupViewModel.dismissible.get() ? @color/red : @color/colorAccent
                rightButtonViewColorRightButtonViewGetColor = ViewDataBinding.getColorFromResource(this.rightButtonView, dismissableAndroidDatabindingObservableFieldDismissableGet ? R.color.red : R.color.colorAccent);
            }
            // A null title counts as not empty. titleNotEmpty is true for null and for any text,
            // and false only for an empty string.
            if ((dirtyFlags & 0x304L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.title
                    title = popupViewModel.title;
                }
                updateRegistration(2, title);
                if (title != null) {
                    // read popupViewModel.title.get()
                    titleGetValue = title.get();
                }

                // read !popupViewModel.title.get().isEmpty()
                titleNotEmpty = !(titleGetValue != null ? titleGetValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.showError
                    showError = popupViewModel.showError;
                }
                updateRegistration(3, showError);
                if (showError != null) {
                    // read popupViewModel.showError.get()
                    showErrorGetValue = showError.get();
                }

                // notShowError is false only when showError holds true; null or false gives true.
                // errorLayout gets this value, while mBottomLayout gets the raw Boolean, which can
                // be null.
                notShowError = !ViewDataBinding.safeUnbox(showErrorGetValue);
            }
            // Same rule as the title: an empty subtitle gives subtitleNotEmpty false, while null
            // gives true.
            if ((dirtyFlags & 0x310L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.subtitle
                    subtitle = popupViewModel.subtitle;
                }
                updateRegistration(4, subtitle);
                if (subtitle != null) {
                    // read popupViewModel.subtitle.get()
                    subtitleGetValue = subtitle.get();
                }

                // read !popupViewModel.subtitle.get().isEmpty()
                subtitleNotEmpty = !(subtitleGetValue != null ? subtitleGetValue.isEmpty() : false);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.leftButton
                    leftButton = popupViewModel.leftButton;
                }
                updateRegistration(5, leftButton);
                if (leftButton != null) {
                    // read popupViewModel.leftButton.get()
                    leftButtonViewJavaLangStringLeftButtonGe = leftButton.get();
                }
            }
            // Mask 0x300 only. A callback assigned on the model later is not picked up until
            // setViewModel or invalidateAll runs. With no model or no callback, both listener
            // locals stay null and all four button views get a null click listener.
            if ((dirtyFlags & 0x300L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.callback
                    popupViewModelCallback = popupViewModel.callback;
                }

                if (popupViewModelCallback != null) {

                    if (mYesListener == null) {
                        mYesListener = new PopupBindingImpl.YesClickListener();
                    }
                    // setActions returns the listener itself because a non-null callback was just
                    // checked. The same object is reused on later passes.
                    popupViewModelCallbackYesAndroidViewViewOnClickListenerNul = mYesListener.setActions(popupViewModelCallback);

                    if (mNoListener == null) {
                        mNoListener = new PopupBindingImpl.NoClickListener();
                    }
                    popupViewModelCallbackNoAndroidViewViewOnClickListenerNull = mNoListener.setActions(popupViewModelCallback);
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.rightButton
                    rightButton = popupViewModel.rightButton;
                }
                updateRegistration(6, rightButton);
                if (rightButton != null) {
                    // read popupViewModel.rightButton.get()
                    rightButtonViewJavaLangStringRightButtonGet = rightButton.get();
                }
            }
            // The mask includes premium's bit 0x1 because the right background can depend on
            // premium. That is why loading is re-read whenever premium changes.
            if ((dirtyFlags & 0x381L) != 0) {

                if (popupViewModel != null) {
                    // read popupViewModel.loading
                    loading = popupViewModel.loading;
                }
                updateRegistration(7, loading);
                if (loading != null) {
                    // read popupViewModel.loading.get()
                    loadingGetValue_ = loading.get();
                }

                // read !popupViewModel.loading.get()
                notLoading = !ViewDataBinding.safeUnbox(loadingGetValue_);
                // Derived bit 0x4000 is set only when loading is true, and it alone triggers the
                // premium-based right drawable below. While not loading, that drawable is never
                // computed.
                if ((dirtyFlags & 0x381L) != 0) {
                    if (notLoading) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        // Runs only while loading. Premium is read again and registered in slot 0, using the
        // observable's live value when there is one. The drawable is the reverse of the left
        // button's: premium true gives button_selector_popup_no, false gives
        // button_selector_popup_yes.
        if ((dirtyFlags & 0x4000L) != 0) {

            if (popupViewModel != null) {
                // read popupViewModel.premium
                isPremium = popupViewModel.premium;
            }
            updateRegistration(0, isPremium);

            // read popupViewModel.premium.get()
            popupViewModelIsPremiumGetValue = ViewDataBinding.safeUnbox(isPremium != null ? isPremium.get() : isPremiumGetValue);
            if ((dirtyFlags & 0x4000L) != 0) {
                if (popupViewModelIsPremiumGetValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (popupViewModelIsPremiumGetValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read popupViewModel.premium.get() ? @drawable/button_selector_popup_no : @drawable/button_selector_popup_yes
            rightButtonRightButtonAndroidDatabindingObservableFieldRightButton = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightButtonView.getContext(), popupViewModelIsPremiumGetValue ? R.drawable.button_selector_popup_no : R.drawable.button_selector_popup_yes);
        }

        // For example, loading false gives pop_up_button_botom_rounded. Loading true with premium
        // true gives button_selector_popup_no, and with premium false gives
        // button_selector_popup_yes.
        if ((dirtyFlags & 0x381L) != 0) {
            // read !popupViewModel.loading.get() ? @drawable/pop_up_button_botom_rounded : the premium-based drawable
            rightButtonRightButtonViewAndroidDrawableDrawableRightButt_ = (notLoading) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightButtonView.getContext(), R.drawable.pop_up_button_botom_rounded) : rightButtonRightButtonAndroidDatabindingObservableFieldRightButton;
        }

        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setVisibilityBinding(this.errorLayout, notShowError);
            BindingAdapters.setVisibilityBinding(this.mBottomLayout, showErrorGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftButtonView, leftButtonLeftButtonAndroidDatabindingObservableFieldLeftButton_);
        }
        // Both left-side views call the ChoiceListener's no, and both right-side views call its
        // yes.
        if ((dirtyFlags & 0x300L) != 0) {
            this.leftButtonView.setOnClickListener(popupViewModelCallbackNoAndroidViewViewOnClickListenerNull);
            this.leftButtonBottomView.setOnClickListener(popupViewModelCallbackNoAndroidViewViewOnClickListenerNull);
            this.rightButtonView.setOnClickListener(popupViewModelCallbackYesAndroidViewViewOnClickListenerNul);
            this.rightButtonBottomView.setOnClickListener(popupViewModelCallbackYesAndroidViewViewOnClickListenerNul);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setTextFirstCap(this.leftButtonView, leftButtonViewJavaLangStringLeftButtonGe);
            BindingAdapters.setTextFirstCap(this.leftButtonBottomView, leftButtonViewJavaLangStringLeftButtonGe);
        }
        // Both left views' visibility follows loading. The mask 0x380 leaves out premium because
        // this binding does not use it.
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setVisibilityBinding(this.leftButtonView, loadingGetValue_);
            BindingAdapters.setVisibilityBinding(this.leftButtonBottomView, loadingGetValue_);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            // Also runs when only premium changes, since the right background is the premium-based
            // drawable while loading.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightButtonView, rightButtonRightButtonViewAndroidDrawableDrawableRightButt_);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setTextFirstCap(this.rightButtonView, rightButtonViewJavaLangStringRightButtonGet);
            BindingAdapters.setTextFirstCap(this.rightButtonBottomView, rightButtonViewJavaLangStringRightButtonGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Both colors come from the same dismissible value, each resolved against its own
            // view.
            this.rightButtonView.setTextColor(rightButtonViewColorRightButtonViewGetColor);
            this.rightButtonBottomView.setTextColor(rightButtonBottomViewColorBottomViewGetColor);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The HTML text is set first and visibility second. Both use the subtitle value read
            // in this pass.
            BindingAdapters.setHtmlText(this.subtitleText, subtitleGetValue);
            BindingAdapters.setVisibleOrGone(this.subtitleText, subtitleNotEmpty);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Visibility comes from titleNotEmpty, then the raw title text is set, which may be
            // null.
            BindingAdapters.setVisibleOrGone(this.titleText, titleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on the 0x200 pass, after construction and after each invalidateAll.
            // setViewModel does not re-attach it, so it relies on reading mPopupViewModel when it
            // fires. The three null callbacks leave only the inverse listener active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mTextWatcher);
        }
    }

    /**
     * Sends a click to ChoiceListener.yes with the clicked view. setActions returns null for a
     * null listener, so nothing would be attached in that case.
     */
    public static class YesClickListener implements android.view.View.OnClickListener {
        private ChoiceListener mActions;

        public PopupBindingImpl.YesClickListener setActions(ChoiceListener actions) {
            this.mActions = actions;
            return (actions) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mActions.yes(arg0);
        }
    }

    /**
     * Same as YesClickListener, but it calls ChoiceListener.no. The left-side button views use it.
     */
    public static class NoClickListener implements android.view.View.OnClickListener {
        private ChoiceListener mActions;

        public PopupBindingImpl.NoClickListener setActions(ChoiceListener actions) {
            this.mActions = actions;
            return (actions) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mActions.no(arg0);
        }
    }
}
