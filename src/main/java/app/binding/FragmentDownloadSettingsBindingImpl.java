/*
 * Binds a download-settings screen to a DownloadSettingsViewModel with the androidx data binding
 * library. The title, subtitle and switch state come from ObservableFields on the model's
 * downloadState, and two containers take their visibility from its isVisible and isBusy fields.
 * Two click listeners forward to the model. Each observed field, the model itself and a
 * full-refresh request each own one bit of mDirtyFlags. Setters and change callbacks only set bits
 * and request a rebind; executeBindings later takes and clears the bits under the same lock and
 * refreshes only the views whose mask overlaps them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.handlers.ClickHandler;

public class FragmentDownloadSettingsBindingImpl extends FragmentDownloadSettingsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding tag are found by id and stored at these indexes of
        // the bindings array, after the tagged slots 0 to 6. The size 15 passed to mapBindings
        // must cover the highest index, 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout13, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.ll_main_account, 9);
        sViewsWithIds.put(R.id.cellLin, 10);
        sViewsWithIds.put(R.id.icon11, 11);
        sViewsWithIds.put(R.id.icon5, 12);
        sViewsWithIds.put(R.id.icon7, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }

    // views
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final ImageButton mImageButton;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentDownloadSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the views in slot order, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentDownloadSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching localFieldId 0 to 4 in
        // onFieldChange and updateRegistration. Each cast index must agree with the slot
        // mapBindings filled.
        super(bindingComponent, root, 5
                , (android.widget.Switch) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (pl.droidsonroids.gif.GifImageView) bindings[14]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.toggleSwitch.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mImageButton = (android.widget.ImageButton) bindings[1];
        this.mImageButton.setTag(null);
        this.mRelativeLayout = (android.widget.RelativeLayout) bindings[4];
        this.mRelativeLayout.setTag(null);
        this.mLinearLayout = (android.widget.LinearLayout) bindings[6];
        this.mLinearLayout.setTag(null);
        this.thirdContainer.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the initial all-ones flags with the full-refresh bit, so the first pass writes
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
            // 0x70, 0x7f), so it alone selects every update. Assigning instead of OR-ing loses
            // nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit (a field change, a new model or invalidateAll) means executeBindings
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (26 == variableId) {
            setSettingsModel((app.viewmodel3.DownloadSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsModel(@Nullable app.viewmodel3.DownloadSettingsViewModel SettingsModel) {
        // The reference is stored before the dirty bit is set, so the rebind that follows sees the
        // new model. Bit 0x20 is in every field mask, so every observed field is looked up and
        // registered again.
        this.settingsModel = SettingsModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 26 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // downloadState.isVisible, 1 subtitle, 2 isEnabled, 3 title and 4 isBusy. Each handler
        // sets its slot's bit and returns true, which asks for a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSwitchChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> IsChecked, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends on set(), marks
        // the isVisible bit 0x1. Other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> SubTitle, int fieldId) {
        // A set() on the subtitle field marks bit 0x2, which selects only the subtitle read and
        // the subtitleText update.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSwitchChanged(androidx.databinding.ObservableField<java.lang.Boolean> Switch, int fieldId) {
        // Slot 2 holds downloadState.isEnabled. It marks bit 0x4, which drives the switch's
        // checked state.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // The title field marks bit 0x8, which refreshes only titleText.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        // The isBusy field marks bit 0x10, which refreshes only mRelativeLayout's visibility.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String subTitleGet = null;
        app.onboarding.StatusModel downloadStateGet = null;
        boolean isCheckedGetBooleanGet = false;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<java.lang.String> subTitle = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.Boolean isVisibleGet = null;
        java.lang.Boolean isBusyGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isBusy = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isChecked = null;

        // Taking and clearing the flags in one locked step means a field that changes while views
        // are being written sets a fresh bit and gets its own pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel3.DownloadSettingsViewModel settingsModel = this.settingsModel;
        // 0x7f covers all seven bits. The model's fields are read only when some bit is set, and
        // each block below reads just the field its mask names.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (settingsModel != null) {
                // read settingsModel.downloadState
                downloadStateGet = settingsModel.downloadState;
            }

            // 0x61 is the model bit 0x20, the full-refresh bit 0x40 and isVisible's 0x1. For
            // example, after only subtitle.set(), dirtyFlags is 0x2, so this block is skipped and
            // the 0x62 block runs.
            if ((dirtyFlags & 0x61L) != 0) {
                if (downloadStateGet != null) {
                    // read settingsModel.downloadState.isVisible
                    isVisible = downloadStateGet.isVisible;
                }
                // Points slot 0 at the current field, or at none when the model or state is null,
                // so a replaced ObservableField no longer triggers rebinds.
                updateRegistration(0, isVisible);

                if (isVisible != null) {
                    // read settingsModel.downloadState.isVisible.get()
                    isVisibleGet = isVisible.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (downloadStateGet != null) {
                    // read settingsModel.downloadState.subtitle
                    subTitle = downloadStateGet.subtitle;
                }
                updateRegistration(1, subTitle);

                if (subTitle != null) {
                    // read settingsModel.downloadState.subtitle.get()
                    subTitleGet = subTitle.get();
                }
            }
            // safeUnbox turns a null Boolean, including one from a missing model or state, into
            // false, so the switch ends up unchecked.
            if ((dirtyFlags & 0x64L) != 0) {
                if (downloadStateGet != null) {
                    // read settingsModel.downloadState.isChecked
                    isChecked = downloadStateGet.isEnabled;
                }
                updateRegistration(2, isChecked);

                // read settingsModel.downloadState.isChecked.get(), null counts as false
                isCheckedGetBooleanGet = ViewDataBinding.safeUnbox(isChecked != null ? isChecked.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (downloadStateGet != null) {
                    // read settingsModel.downloadState.title
                    title = downloadStateGet.title;
                }
                updateRegistration(3, title);

                if (title != null) {
                    // read settingsModel.downloadState.title.get()
                    titleGet = title.get();
                }
            }
            // isBusy stays a boxed Boolean, so null is passed to the visibility adapter when there
            // is no model, state or value.
            if ((dirtyFlags & 0x70L) != 0) {
                if (downloadStateGet != null) {
                    // read settingsModel.downloadState.isBusy
                    isBusy = downloadStateGet.isBusy;
                }
                updateRegistration(4, isBusy);

                if (isBusy != null) {
                    // read settingsModel.downloadState.isBusy.get()
                    isBusyGet = isBusy.get();
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read block. A
        // view is touched only when its own bit, the model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, isCheckedGetBooleanGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        // The click listeners are attached only on a full refresh, not when a model is set. They
        // read settingsModel at click time, so they keep working across model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mImageButton.setOnClickListener(mCallback1);
            this.mRelativeLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // mRelativeLayout is both the view whose visibility follows isBusy and the target of
            // the releaseSession click.
            BindingAdapters.setVisibilityBinding(this.mRelativeLayout, isBusyGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisibilityBinding(this.mLinearLayout, isVisibleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickHandler in the constructor: 1 for mImageButton, 2
        // for mRelativeLayout.
        switch (sourceId) {
            // Button 1 asks the model to load downloads. Reading settingsModel once into a local
            // keeps the null check and the call on the same reference, and a click before any
            // model is set does nothing.
            case 1: {
                // settingsModel
                app.viewmodel3.DownloadSettingsViewModel settingsModel = this.settingsModel;
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {
                    settingsModel.loadDownloads();
                }
                break;
            }
            // Button 2 asks the model to release its session, behind the same null guard.
            case 2: {
                // settingsModel
                app.viewmodel3.DownloadSettingsViewModel settingsModel = this.settingsModel;
                // settingsModel != null
                boolean settingsModelJavaLangObjectNull = (settingsModel) != (null);
                if (settingsModelJavaLangObjectNull) {
                    settingsModel.releaseSession();
                }
                break;
            }
        }
    }
}
