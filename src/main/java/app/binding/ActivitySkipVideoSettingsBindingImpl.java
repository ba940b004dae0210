/*
 * Keeps the skip-video switch in step with SkipVideoViewModel in both directions. A new view
 * model, a change of its skipVideo field or invalidateAll sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then copies and clears the bits, re-registers the field and sets the
 * switch. Toggles by the user come back through CheckedHandler to onCheckedChanged, which hands
 * the new state to updateSkipVideo.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norretra.ios.R;

import app.handlers.CheckedHandler;
import app.viewmodel.SkipVideoViewModel;

public class ActivitySkipVideoSettingsBindingImpl extends ActivitySkipVideoSettingsBinding
        implements CheckedHandler.CheckedListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views with ids go to fixed slots of the mapBindings array: toolbar 2, title 3, layout 4
        // and icon 5. The constructor takes slot 0 as the root and slot 1 as the switch.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.tvMainTitle, 3);
        viewIdMap.put(R.id.skipLayout, 4);
        viewIdMap.put(R.id.icon11, 5);
    }
    /**
     * Bit 0x1 marks a skipVideo change, 0x2 a new view model and 0x4 a full invalidate. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public ActivitySkipVideoSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivitySkipVideoSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings ties to settings.skipVideo.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[5]
            , (Switch) bindings[1]
            , (RelativeLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new CheckedHandler(this, 1);
        // Bit 0x4 makes the first executeBindings both set the switch and attach checkedListener.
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
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedField(ObservableField<Boolean> CheckedField, int fieldId) {
        switch (fieldId) {
        // field id 0 stands for a change of the whole field
        case 0: {
                // Bit 0x1 falls within the 0x7 test in executeBindings, so the switch is re-read.
                // Returning true tells ViewDataBinding to request a rebind, while other field ids
                // are ignored.
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        SkipVideoViewModel settings = mSettings;
        // settings != null
        boolean settingsJavaLangObjectNull = false;

        // Without a view model the toggle is not stored anywhere; otherwise updateSkipVideo
        // receives the new checked state.
        settingsJavaLangObjectNull = (settings) != (null);
        if (settingsJavaLangObjectNull) {
            settings.updateSkipVideo(callbackArg_1);
        }
    }
    @Override
    public void setSettings(@Nullable SkipVideoViewModel Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x2 makes the next pass read skipVideo from the new model; 26 is the same id
            // that setVariable accepts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the variable unset.
        if (26 == variableId) {
            setSettings((SkipVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // settings.skipVideo
        ObservableField<Boolean> settingsSkipVideo = null;
        // settings.skipVideo.get()
        Boolean settingsSkipVideoBoolean = null;
        // settings
        SkipVideoViewModel settings = mSettings;
        // safeUnbox(settings.skipVideo.get())
        boolean settingsSkipVideoChecked = false;

        // Example: setSettings(null) gives flags 0x2, so settingsSkipVideo stays null and
        // updateRegistration(0, null) drops the observer on the old field. safeUnbox(null) then
        // yields false, so the switch turns off.
        if ((dirtyFlags & 0x7L) != 0) {
                if (settings != null) {
                    // read settings.skipVideo
                    settingsSkipVideo = settings.skipVideo;
                }
            updateRegistration(0, settingsSkipVideo);

            if (settingsSkipVideo != null) {
                // read settings.skipVideo.get()
                settingsSkipVideoBoolean = settingsSkipVideo.get();
            }

            // read safeUnbox(settings.skipVideo.get())
            settingsSkipVideoChecked = ViewDataBinding.safeUnbox(settingsSkipVideoBoolean);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, settingsSkipVideoChecked);
        }
        // Only a full invalidate attaches the listener, so it is set once after construction and
        // not on each value change.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, checkedListener, null);
        }
    }
}
