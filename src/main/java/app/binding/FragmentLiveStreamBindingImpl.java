/*
 * Keeps a screen's three option buttons, a refresh button, a rail list and a loading indicator in
 * step with the programState object of a LiveChannelsViewModel, and routes their clicks back to
 * that model. Observable-field callbacks and setRecyclerModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the affected fields and pushes them to the views. Bit 0x80 (model replaced) and
 * bit 0x100 (full rebind) are part of every read mask, so either one refreshes every field that
 * depends on the model. Clicks arrive through four ClickHandler instances, and the id each one
 * carries selects a model action in _internalCallbackOnClick.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

/**
 * Binds LiveChannelsViewModel to a screen with three option buttons, a close button, a rail list and a
 * loading gif. Every value is read through recyclerModel.onboardingViewModel, and the flag mapping
 * at the end of the class lists the nine dirty bits.
 */
public class FragmentLiveStreamBindingImpl extends FragmentLiveStreamBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag: R.id.toolbar_title lands in slot
        // 8 of the nine-slot array that mapBindings builds, and the constructor hands that slot to
        // the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_title, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility is the inverse of programState.showHelp.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Button whose listener is attached only on a full rebind; its click calls refreshSession.
     */
    @NonNull
    private final android.widget.ImageButton mboundView2;
    /**
     * First option button: its state comes from showGuide, whether it is clickable comes from
     * showPrompt, and a click calls nextProgram.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Second option button: its state comes from showSkip, whether it is clickable comes from
     * showNext, and a click calls nextRandomProgram.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Third option button: its state comes from showBack, whether it is clickable comes from
     * showDone, and a click calls previousProgram.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Each handler is created with a number that becomes the sourceId in _internalCallbackOnClick:
     * mCallback2 is 1, mCallback3 is 2, mCallback4 is 3 and mCallback5 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setRecyclerModel((app.viewmodel3.LiveChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mapBindings walks the root and fills a nine-slot array (indices 0–8) with the layout's
     * views; the private constructor then casts those slots into fields.
     */
    public FragmentLiveStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the base class is the number of observable slots, matching localFieldId
        // 0–6 in onFieldChange and the updateRegistration calls in executeBindings. Slots 6, 7 and
        // 8 become the base class's list, loadingGif and toolbar title view.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.list.setTag(null);
        this.loadingGif.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new app.handlers.ClickHandler(this, 4);
        // The handlers are built before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        mCallback3 = new app.handlers.ClickHandler(this, 2);
        mCallback4 = new app.handlers.ClickHandler(this, 3);
        mCallback2 = new app.handlers.ClickHandler(this, 1);
        // Schedules the first full pass. At this point the field initializer has already run, so
        // this call replaces the all-ones starting value of mDirtyFlags with just 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x100 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstOption((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondOption((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeThirdOptionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSecondOptionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeThirdOption((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFirstOptionEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstOption(androidx.databinding.ObservableField<java.lang.Boolean> FirstOption, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Only that id
        // raises the bit and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondOption(androidx.databinding.ObservableField<java.lang.Boolean> SecondOption, int fieldId) {
        // Same rule for slot 1 (showSkip), which raises 0x2 and so re-runs only the blocks whose
        // masks contain 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdOptionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ThirdOptionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondOptionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SecondOptionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdOption(androidx.databinding.ObservableField<java.lang.Boolean> ThirdOption, int fieldId) {
        // Slot 4 (showBack) raises 0x10, which refreshes the third button's state but not its
        // clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        // Slot 5 (showHelp) raises 0x20, which covers both the container and loadingGif
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstOptionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> FirstOptionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRecyclerModel(@Nullable app.viewmodel3.LiveChannelsViewModel RecyclerModel) {
        // The model is stored before bit 0x80 is raised, so the next pass reads the new model.
        // Because 0x80 is in every read mask, every field is re-read from the new programState and
        // each registration moves to the new field objects. notifyPropertyChanged(26) then tells
        // observers of this binding that variable 26 changed.
        this.mRecyclerModel = RecyclerModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. If a field changes while this pass runs,
        // its bit lands in mDirtyFlags again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every step of this pass sees the same model, even if
        // setRecyclerModel runs meanwhile.
        app.viewmodel3.LiveChannelsViewModel recyclerModel = mRecyclerModel;
        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelFirstOption = null;
        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelSecondOption = null;
        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelThirdOption = null;
        // Defaults used when the model, its programState or a field is null: the button values
        // fall back to false and the loading value stays null.
        boolean recyclerModelFirstOptionValue = false;
        boolean recyclerModelSecondOptionValue = false;
        boolean recyclerModelThirdOptionValue = false;
        boolean recyclerModelFirstOptionEnabledValue = false;
        boolean recyclerModelSecondOptionEnabledValue = false;
        boolean recyclerModelThirdOptionEnabledValue = false;
        app.rails.RailCarouselAdapter recyclerModelAdapter = null;
        java.lang.Boolean recyclerModelLoadingValue = null;
        boolean recyclerModelNotLoading = false;

        // 0x1FF covers all nine bits; if none is set, none of the reads below runs.
        if ((dirtyFlags & 0x1FFL) != 0) {
                app.onboarding.ProgramTabsModel recyclerModelOnboardingViewModel = null;

                // With a null model, programState stays null. Every field below then resolves to
                // null, each slot is registered with null (which drops any earlier field), and
                // each unboxed value becomes false.
                if (recyclerModel != null) {
                    // read recyclerModel.onboardingViewModel
                    recyclerModelOnboardingViewModel = recyclerModel.programState;
                }

                // 0x181 is full rebind | model | showGuide. Example: if only showGuide changed
                // (0x1), then 0x1 & 0x181 ≠ 0 and this block re-reads it, while 0x1 & 0x182 = 0
                // skips the next block.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.firstOption
                            recyclerModelFirstOption = recyclerModelOnboardingViewModel.showGuide;
                        }
                        // Registering on every pass that reads the field moves the listener to
                        // whichever field object the current programState holds. A later change to
                        // that field raises 0x1 through slot 0.
                        updateRegistration(0, recyclerModelFirstOption);

                        // safeUnbox turns a null Boolean into false, so a missing value is
                        // rendered as false rather than throwing.
                        recyclerModelFirstOptionValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelFirstOption != null ? recyclerModelFirstOption.get() : null);
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.secondOption
                            recyclerModelSecondOption = recyclerModelOnboardingViewModel.showSkip;
                        }
                        updateRegistration(1, recyclerModelSecondOption);

                        recyclerModelSecondOptionValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelSecondOption != null ? recyclerModelSecondOption.get() : null);
                }
                // showDone (bit 0x4) feeds whether the third button, mboundView5, is clickable, so
                // it pairs with the 0x184 block that applies that button's click listener.
                if ((dirtyFlags & 0x184L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelThirdOptionEnabled = null;

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.thirdOptionEnabled
                            recyclerModelThirdOptionEnabled = recyclerModelOnboardingViewModel.showDone;
                        }
                        updateRegistration(2, recyclerModelThirdOptionEnabled);

                        recyclerModelThirdOptionEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelThirdOptionEnabled != null ? recyclerModelThirdOptionEnabled.get() : null);
                }
                // showNext (bit 0x8) sets whether the second button, mboundView4, is clickable.
                if ((dirtyFlags & 0x188L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelSecondOptionEnabled = null;

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.secondOptionEnabled
                            recyclerModelSecondOptionEnabled = recyclerModelOnboardingViewModel.showNext;
                        }
                        updateRegistration(3, recyclerModelSecondOptionEnabled);

                        recyclerModelSecondOptionEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelSecondOptionEnabled != null ? recyclerModelSecondOptionEnabled.get() : null);
                }
                // navigator is a plain field, not an observable one, so it is re-read only when
                // the model is replaced or everything is rebound. Assigning a new navigator to the
                // same programState is not picked up until one of those bits is set.
                if ((dirtyFlags & 0x180L) != 0 && recyclerModelOnboardingViewModel != null) {
                        // read recyclerModel.onboardingViewModel.adapter
                        recyclerModelAdapter = recyclerModelOnboardingViewModel.navigator;
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.thirdOption
                            recyclerModelThirdOption = recyclerModelOnboardingViewModel.showBack;
                        }
                        updateRegistration(4, recyclerModelThirdOption);

                        recyclerModelThirdOptionValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelThirdOption != null ? recyclerModelThirdOption.get() : null);
                }
                // Loading is kept both as a raw Boolean and as its negation. With a null value,
                // recyclerModelNotLoading = !safeUnbox(null) = true, while loadingGif receives
                // null itself.
                if ((dirtyFlags & 0x1A0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelLoading = null;

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.loading
                            recyclerModelLoading = recyclerModelOnboardingViewModel.showHelp;
                        }
                        updateRegistration(5, recyclerModelLoading);

                        if (recyclerModelLoading != null) {
                            // read recyclerModel.onboardingViewModel.loading.get()
                            recyclerModelLoadingValue = recyclerModelLoading.get();
                        }

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(recyclerModel.onboardingViewModel.loading.get())
                        recyclerModelNotLoading = !androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelLoadingValue);
                }
                // showPrompt (bit 0x40) sets whether the first button, mboundView3, is clickable.
                if ((dirtyFlags & 0x1C0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> recyclerModelFirstOptionEnabled = null;

                        if (recyclerModelOnboardingViewModel != null) {
                            // read recyclerModel.onboardingViewModel.firstOptionEnabled
                            recyclerModelFirstOptionEnabled = recyclerModelOnboardingViewModel.showPrompt;
                        }
                        updateRegistration(6, recyclerModelFirstOptionEnabled);

                        recyclerModelFirstOptionEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(recyclerModelFirstOptionEnabled != null ? recyclerModelFirstOptionEnabled.get() : null);
                }
        }
        // Example: when showHelp becomes true it raises 0x20, and this pass passes false for
        // mboundView1 and true for loadingGif.
        if ((dirtyFlags & 0x1A0L) != 0) {

            BindingAdapters.setVisible(this.mboundView1, recyclerModelNotLoading);
            BindingAdapters.setVisible(this.loadingGif, recyclerModelLoadingValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Its handler reads mRecyclerModel when clicked, so replacing the model needs no
            // reattachment; this is why the listener is set only under 0x100.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The button adapters receive both the field object and its unboxed value.
            BindingAdapters.bindButtonField(this.mboundView3, recyclerModelFirstOption);
            BindingAdapters.bindButtonValue(this.mboundView3, recyclerModelFirstOptionValue);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {

            // ViewBindingAdapter.setOnClick sets the listener and the view's clickable flag
            // together. Here the flag comes from showPrompt (0x40), while the button's state comes
            // from showGuide (0x1).
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback3, recyclerModelFirstOptionEnabledValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdapters.bindButtonField(this.mboundView4, recyclerModelSecondOption);
            BindingAdapters.bindButtonValue(this.mboundView4, recyclerModelSecondOptionValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The second button is clickable according to showNext (0x8), and its clicks reach
            // nextRandomProgram through mCallback4.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, mCallback4, recyclerModelSecondOptionEnabledValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdapters.bindButtonField(this.mboundView5, recyclerModelThirdOption);
            BindingAdapters.bindButtonValue(this.mboundView5, recyclerModelThirdOptionValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The third button is clickable according to showDone (0x4), and its clicks reach
            // previousProgram through mCallback5.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView5, mCallback5, recyclerModelThirdOptionEnabledValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Runs only when the model is replaced or everything is rebound; recyclerModelAdapter
            // stays null when the model or programState is null.
            BindingAdapters.setRails(this.list, recyclerModelAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        app.viewmodel3.LiveChannelsViewModel recyclerModel = mRecyclerModel;
        switch(sourceId) {
            case 4: {

                if (recyclerModel != null) {
                    recyclerModel.previousProgram();
                }

                break;
            }
            case 2: {

                if (recyclerModel != null) {
                    recyclerModel.nextProgram();
                }

                break;
            }
            case 1: {

                if (recyclerModel != null) {
                    recyclerModel.refreshSession();
                }

                break;
            }
            case 3: {

                if (recyclerModel != null) {
                    recyclerModel.nextRandomProgram();
                }

                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerModel.onboardingViewModel.firstOption
        flag 1 (0x2L): recyclerModel.onboardingViewModel.secondOption
        flag 2 (0x4L): recyclerModel.onboardingViewModel.thirdOptionEnabled
        flag 3 (0x8L): recyclerModel.onboardingViewModel.secondOptionEnabled
        flag 4 (0x10L): recyclerModel.onboardingViewModel.thirdOption
        flag 5 (0x20L): recyclerModel.onboardingViewModel.loading
        flag 6 (0x40L): recyclerModel.onboardingViewModel.firstOptionEnabled
        flag 7 (0x80L): recyclerModel
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
