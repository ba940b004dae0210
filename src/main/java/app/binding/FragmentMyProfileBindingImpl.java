/*
 * Binds a ProfileViewModel's profileState to the profile screen and routes seven button clicks to
 * view-model actions. Seven observable fields of profileState sit in registration slots 0 to 6,
 * with dirty bits 0x1 to 0x40; bit 0x80 marks a new view model and 0x100 a full rebind.
 * executeBindings reads and re-registers the dirty fields, derives a combined
 * isMaster-and-showSwitch flag and the inverse of enabled, then updates visibility, images and
 * text. Click listeners are attached only on a full rebind and look up the current view model when
 * clicked, so swapping the model needs no re-wiring.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

import app.onboarding.ProfileItemViewModel;
import app.viewmodel3.ProfileViewModel;
import app.handlers.ClickHandler;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id and placed in slots 16 to 21,
        // after the bound views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 16);
        sViewsWithIds.put(R.id.toolbar_title, 17);
        sViewsWithIds.put(R.id.cardImage, 18); // CardView
        sViewsWithIds.put(R.id.loading, 19);
        sViewsWithIds.put(R.id.linearLayout12, 20); // LinearLayout
        sViewsWithIds.put(R.id.linearLayout18, 21); // LinearLayout
    }

    /**
     * One listener per clickable view. Each is a ClickHandler built with this binding and a source
     * id that onClick(int, View) switches on.
     */
    @Nullable
    private final View.OnClickListener clickListener0;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener6;
    /**
     * Bits 0x1 to 0x40 track the seven observed fields, 0x80 a new view model and 0x100 a full
     * rebind. Starting at all ones keeps hasPendingBindings true until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Views held only by this class, taken from slots 0, 12, 14, 3, 5, 6 and 9; each is also a
     * target in executeBindings.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View loadingOverlay;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final NestedScrollView scrollContainer;
    @NonNull
    private final ImageView cardImageView;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final View divider;

    public FragmentMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 view slots: the 16 bound views plus the 6 id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of registration slots, one for each observed profileState field.
        super(bindingComponent, root, 7
                // views
               , (CardView) bindings[18]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (ProgressBar) bindings[19]
                , (GifImageView) bindings[15]
                , (TextView) bindings[17]
        );
        // mapBindings has already placed these views in the array, so their tags are reset to
        // null.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.avatarImage.setTag(null);
        this.optionsButton.setTag(null);
        this.menuButton.setTag(null);
        this.switchToggle.setTag(null);
        this.primaryButton.setTag(null);
        this.removeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (View) bindings[12];
        this.loadingOverlay.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[3];
        this.scrollContainer.setTag(null);
        this.cardImageView = (ImageView) bindings[5];
        this.cardImageView.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.enabledView.setTag(null);
        // The listeners created next map source ids to actions as onClick resolves them: 1
        // openEditProfile, 2 openPassCode, 3 openChangeLanguage, 4 openAddProfile, 5
        // openManageProfiles, 6 goBack, 7 openSwitchProfile.
        setRootTag(root);
        // listeners
        clickListener0 = new ClickHandler(this, 6);
        clickListener1 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 1);
        clickListener4 = new ClickHandler(this, 7);
        clickListener5 = new ClickHandler(this, 5);
        clickListener6 = new ClickHandler(this, 3);
        // Sets only the full-rebind bit 0x100. Every mask below includes it, so the first pass
        // attaches the listeners and binds every field.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x100 alone already selects every section of
            // executeBindings.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot passed to updateRegistration. Each handler sets that slot's bit,
        // 1<<index, when fieldId is 0 and returns true so the base class schedules a rebind; other
        // fieldIds and unknown slots return false.
        switch (index) {
            case 0:
                return onChangeIndex((ObservableInt) object, fieldId);
            case 1:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, registered to profileState.placeholderRes.
     */
    private boolean onChangeIndex(ObservableInt Index, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, registered to profileState.showSwitch.
     */
    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, registered to profileState.isMaster. Bit 0x4 also falls inside mask 0x184 for
     * firstButton and cardImageView.
     */
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, registered to profileState.name, which is shown in subtitleText.
     */
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, registered to profileState.avatar, which is loaded into avatarImage.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, registered to profileState.language, which is shown in titleText.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, registered to profileState.enabled, which drives scrollContainer and enabledView.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is in every field mask, so a new view model re-reads all seven fields and moves
     * every registration to the new profileState. The listeners are not reattached, because
     * onClick reads this.viewModel when a click arrives.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock. Changes that arrive during the pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        ProfileItemViewModel viewModelProfileState = null;
        int viewModelProfileStatePlaceholderResGetValue = 0;
        ObservableField<Boolean> viewModelProfileStateEnabled = null;
        boolean viewModelProfileStateEnabledGetValueInverse = false;
        ObservableField<String> viewModelProfileStateName = null;
        ObservableField<String> viewModelProfileStateLanguage = null;
        ObservableField<String> viewModelProfileStateAvatar = null;
        String viewModelProfileStateNameGetValue = null;
        String viewModelProfileStateLanguageGetValue = null;
        String viewModelProfileStateAvatarGetValue = null;
        ObservableField<Boolean> viewModelProfileStateShowSwitchGet = null;
        ObservableField<Boolean> viewModelProfileStateIsMaster = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelProfileStateIsMasterGet = false;
        Boolean viewModelProfileStateShowSwitchGetValue = null;
        Boolean viewModelProfileStateIsMasterGetValue = null;
        Boolean viewModelProfileStateEnabledGetValue = null;
        boolean viewModelProfileStateShowSwitchGetValueBoolean = false;
        ObservableInt viewModelProfileStatePlaceholderRes = null;

        // 0x1ff covers all nine tracked bits. With none set, nothing is read, and the later
        // sections find nothing dirty either, since 0x400 can only be set inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // profileState is read once and shared by every field block. A null view model
                // leaves it null, so each block registers null in its slot and drops the old
                // observer.
                if (viewModel != null) {
                    // read viewModel.profileState
                    viewModelProfileState = viewModel.profileState;
                }


            // 0x181 means a full rebind, a new model or a placeholderRes change. Each mask below
            // follows the same pattern: one field bit plus 0x180.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.placeholderRes
                        viewModelProfileStatePlaceholderRes = viewModelProfileState.placeholderRes;
                    }
                    updateRegistration(0, viewModelProfileStatePlaceholderRes);


                // With no profileState or no placeholderRes, the resource id stays 0 when passed
                // to setImageResourceId.
                if (viewModelProfileStatePlaceholderRes != null) {
                    // read viewModel.profileState.placeholderRes.get()
                    viewModelProfileStatePlaceholderResGetValue = viewModelProfileStatePlaceholderRes.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.showSwitch
                        viewModelProfileStateShowSwitchGet = viewModelProfileState.showSwitch;
                    }
                    updateRegistration(1, viewModelProfileStateShowSwitchGet);


                if (viewModelProfileStateShowSwitchGet != null) {
                    // read viewModel.profileState.showSwitch.get()
                    viewModelProfileStateShowSwitchGetValue = viewModelProfileStateShowSwitchGet.get();
                }
            }
            // 0x186 runs on isMaster changes and also on showSwitch changes (0x2), because the
            // combined flag for primaryButton and loadingOverlay depends on both.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.isMaster
                        viewModelProfileStateIsMaster = viewModelProfileState.isMaster;
                    }
                    updateRegistration(2, viewModelProfileStateIsMaster);


                if (viewModelProfileStateIsMaster != null) {
                    // read viewModel.profileState.isMaster.get()
                    viewModelProfileStateIsMasterGetValue = viewModelProfileStateIsMaster.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profileState.isMaster.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelProfileStateIsMasterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileStateIsMasterGetValue);
                // the showSwitch value is only needed when isMaster is set
                if (androidDatabindingViewDataBindingSafeUnboxViewModelProfileStateIsMasterGet) {
                    // This bit is set only in the local copy, so it selects the showSwitch read
                    // below for this pass and never reaches the field.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.name
                        viewModelProfileStateName = viewModelProfileState.name;
                    }
                    updateRegistration(3, viewModelProfileStateName);


                if (viewModelProfileStateName != null) {
                    // read viewModel.profileState.name.get()
                    viewModelProfileStateNameGetValue = viewModelProfileStateName.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.avatar
                        viewModelProfileStateAvatar = viewModelProfileState.avatar;
                    }
                    updateRegistration(4, viewModelProfileStateAvatar);


                if (viewModelProfileStateAvatar != null) {
                    // read viewModel.profileState.avatar.get()
                    viewModelProfileStateAvatarGetValue = viewModelProfileStateAvatar.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.language
                        viewModelProfileStateLanguage = viewModelProfileState.language;
                    }
                    updateRegistration(5, viewModelProfileStateLanguage);


                if (viewModelProfileStateLanguage != null) {
                    // read viewModel.profileState.language.get()
                    viewModelProfileStateLanguageGetValue = viewModelProfileStateLanguage.get();
                }
            }
            // A null enabled value unboxes to false, so its inverse is true and scrollContainer is
            // passed true.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelProfileState != null) {
                        // read viewModel.profileState.enabled
                        viewModelProfileStateEnabled = viewModelProfileState.enabled;
                    }
                    updateRegistration(6, viewModelProfileStateEnabled);


                if (viewModelProfileStateEnabled != null) {
                    // read viewModel.profileState.enabled.get()
                    viewModelProfileStateEnabledGetValue = viewModelProfileStateEnabled.get();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profileState.enabled.get())
                viewModelProfileStateEnabledGetValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileStateEnabledGetValue);
            }
        }
        // Reached only when isMaster unboxed to true in this pass. showSwitch is read and
        // registered again here so the combined flag has its value even when only bit 0x4 was
        // dirty and the 0x182 block did not run.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModelProfileState != null) {
                    // read viewModel.profileState.showSwitch
                    viewModelProfileStateShowSwitchGet = viewModelProfileState.showSwitch;
                }
                updateRegistration(1, viewModelProfileStateShowSwitchGet);


            if (viewModelProfileStateShowSwitchGet != null) {
                // read viewModel.profileState.showSwitch.get()
                viewModelProfileStateShowSwitchGetValue = viewModelProfileStateShowSwitchGet.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profileState.showSwitch.get())
            viewModelProfileStateShowSwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileStateShowSwitchGetValue);
        }

        // Worked cases: isMaster true and showSwitch true give true; isMaster true and showSwitch
        // null give false through safeUnbox; isMaster false gives false without using showSwitch.
        if ((dirtyFlags & 0x186L) != 0) {
            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profileState.isMaster.get())) && (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.profileState.showSwitch.get()))
            viewModelProfileStateShowSwitchGetValueBoolean = (androidDatabindingViewDataBindingSafeUnboxViewModelProfileStateIsMasterGet) ? (viewModelProfileStateShowSwitchGetValueBoolean) : (false);
        }

        // The listeners hold no model data, so they are attached only on a full rebind. Source
        // ids: firstButton 2, secondButton 1, optionsButton 3, menuButton 4, switchToggle 5,
        // primaryButton 6, removeButton 7.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstButton.setOnClickListener(clickListener2);
            this.secondButton.setOnClickListener(clickListener3);
            this.optionsButton.setOnClickListener(clickListener6);
            this.menuButton.setOnClickListener(clickListener1);
            this.switchToggle.setOnClickListener(clickListener5);
            this.primaryButton.setOnClickListener(clickListener0);
            this.removeButton.setOnClickListener(clickListener4);
        }
        // Any bit in 0x184 is also in 0x186, so whenever this runs the isMaster value has been
        // read above. The raw Boolean is passed, and it may be null.
        if ((dirtyFlags & 0x184L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.firstButton, viewModelProfileStateIsMasterGetValue);
            app.binding.BindingAdapters.setVisibilityBinding(this.cardImageView, viewModelProfileStateIsMasterGetValue);
        }
        // When both run, the placeholder resource is set on avatarImage before the avatar load
        // starts, and that load is given loadingBar.
        if ((dirtyFlags & 0x181L) != 0) {

            app.binding.BindingAdapters.setImageResourceId(this.avatarImage, viewModelProfileStatePlaceholderResGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            app.binding.BindingAdapters.loadImage(this.avatarImage, viewModelProfileStateAvatarGetValue, false, true, this.loadingBar, 0, null, false, false, 0);
        }
        // switchToggle and divider follow showSwitch directly, unlike primaryButton and
        // loadingOverlay, which use the combined flag computed above.
        if ((dirtyFlags & 0x182L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.switchToggle, viewModelProfileStateShowSwitchGetValue);
            app.binding.BindingAdapters.setVisibilityBinding(this.divider, viewModelProfileStateShowSwitchGetValue);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.primaryButton, viewModelProfileStateShowSwitchGetValueBoolean);
            app.binding.BindingAdapters.setVisibilityBinding(this.loadingOverlay, viewModelProfileStateShowSwitchGetValueBoolean);
        }
        // titleText shows language, while subtitleText below shows name.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelProfileStateLanguageGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.scrollContainer, viewModelProfileStateEnabledGetValueInverse);
            app.binding.BindingAdapters.setVisibilityBinding(this.enabledView, viewModelProfileStateEnabledGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelProfileStateNameGetValue);
        }
    }

    /**
     * Reads this.viewModel when the click arrives, so the latest setViewModel is used. With no
     * view model the click is ignored, and unknown source ids do nothing.
     */
    @Override
    public final void onClick(int sourceId, View p0) {
        switch(sourceId) {
            case 1: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openEditProfile();
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openPassCode();
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openChangeLanguage();
                }
                break;
            }
            case 4: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openAddProfile();
                }
                break;
            }
            case 5: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openManageProfiles();
                }
                break;
            }
            case 6: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goBack();
                }
                break;
            }
            case 7: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openSwitchProfile();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only accepted variable id; any other id returns false and leaves the view
        // model unchanged.
        if (26 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
