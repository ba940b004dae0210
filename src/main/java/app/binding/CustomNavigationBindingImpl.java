/*
 * Binds a seven-button mode grid to a ControlState. setGridState, and changes to the state's eight
 * observable fields, each set a bit in dirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits, rereads only the fields whose bits are set, and applies the root
 * visibility and each button's tint, show or hide, focus and click handling. Clicks come back
 * through handleClick, which forwards a mode number to gridState.callbacks. The local ids 0 to 8
 * used with updateRegistration, the dirty bits and the cases in onFieldChange must stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.state.ControlState;

/**
 * Implements ClickHandler.Listener and hands itself to each of the seven ClickHandler objects
 * built in the constructor.
 */
public class CustomNavigationBindingImpl extends CustomNavigationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIdArray;
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    /**
     * Icon views are kept only here because the parent does not declare them; executeBindings
     * tints them.
     */
    @NonNull
    private final ImageView mode6Image;
    @NonNull
    private final ImageView mode7Image;
    @NonNull
    private final ImageView mode5Image;
    @NonNull
    private final ImageView mode1Image;
    @NonNull
    private final ImageView mode2Image;
    @NonNull
    private final ImageView mode3Image;
    @NonNull
    private final ImageView mode4Image;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Seven listeners, each a ClickHandler built with a number from 1 to 7. The number in a
     * field's name matches its constructor argument, not the mode its button selects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // There are no included layouts and no id table, so every view this binding touches is
        // found through layout tags.
        includedLayouts = null;
        sparseIdArray = null;
    }

    public CustomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0, the seven buttons in odd slots 1 to 13 and the seven icons
        // in even slots 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sparseIdArray));
    }

    private CustomNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // 9 is the number of observed local ids (0 to 8). Slot to button: 1 is mode1, 3 mode2, 5
        // mode3, 7 mode4, 9 mode5, 11 mode6 and 13 mode7, passed in the parent's argument order.
        super(bindingComponent, root, 9
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[11]
                , (FrameLayout) bindings[3]
        );
        // The root is kept here so that gridState.visibility can drive its visibility.
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        // Icon slots do not follow button order: mode5Image comes from slot 14, mode6Image from
        // slot 10 and mode7Image from slot 12.
        this.mode6Image = (android.widget.ImageView) bindings[10];
        this.mode6Image.setTag(null);
        this.mode7Image = (android.widget.ImageView) bindings[12];
        this.mode7Image.setTag(null);
        this.mode5Image = (android.widget.ImageView) bindings[14];
        this.mode5Image.setTag(null);
        this.mode1Image = (android.widget.ImageView) bindings[2];
        this.mode1Image.setTag(null);
        this.mode2Image = (android.widget.ImageView) bindings[4];
        this.mode2Image.setTag(null);
        this.mode3Image = (android.widget.ImageView) bindings[6];
        this.mode3Image.setTag(null);
        this.mode4Image = (android.widget.ImageView) bindings[8];
        this.mode4Image.setTag(null);
        this.mode6Button.setTag(null);
        this.mode5Button.setTag(null);
        this.mode1Button.setTag(null);
        this.mode3Button.setTag(null);
        this.mode4Button.setTag(null);
        this.mode7Button.setTag(null);
        this.mode2Button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        // The listeners must exist before invalidateAll, since the rebind it requests passes them
        // to setOnClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 3);
        // Sets bit 0x200, which every mask in executeBindings includes, so the first pass writes
        // every view.
        invalidateAll();
    }

    /**
     * Each local id n from 0 to 8 owns bit 1 << n (from 0x1 for visibility up to 0x100 for the
     * state object), and 0x200 marks a full invalidate. Any nonzero value means executeBindings
     * still has work.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the gridState variable id, the same one used with notifyPropertyChanged in
        // setGridState; other ids return false.
        if (26 == variableId) {
            setGridState((app.state.ControlState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGridState(@Nullable app.state.ControlState GridState) {
        // Registers the new state under local id 8 and drops the listener on the previous one; a
        // null argument only unregisters.
        updateRegistration(8, GridState);
        // The state is stored after registering, and its bit is set before requestRebind, so the
        // scheduled pass sees both.
        this.gridState = GridState;
        synchronized (this) {
            // Bit 0x100 is part of every branch mask in executeBindings, so a new state rereads
            // and re-registers all eight fields.
            dirtyFlags |= 0x100L;
        }
        // Tells anything observing this binding's gridState property that it changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: the 0x200 bit alone opens every branch, so earlier bits
            // need not be kept.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match the updateRegistration calls: 0 is visibility; 1 is mode6Enabled,
        // 2 mode3, 3 mode7, 4 mode1, 5 mode4, 6 mode2 and 7 mode5; 8 is the state itself.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onMode6EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onMode3EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onMode7EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onMode1EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onMode4EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onMode2EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onMode5EnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onGridStateChanged((app.state.ControlState) object, fieldId);
        }
        // Unknown local ids fall through to false, which means no rebind.
        return false;
    }

    /**
     * Example: gridState.visibility.set(8), which is View.GONE, sets 0x1. The next pass runs only
     * the 0x301 branch and hides the whole grid.
     */
    private boolean onVisibilityChanged(ObservableField<Integer> Visibility, int fieldId) {
        // fieldId 0 is the id that a whole-object change, such as ObservableField.set, is reported
        // with; any other id returns false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode6EnabledChanged(ObservableField<Boolean> Mode6Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode3EnabledChanged(ObservableField<Boolean> Mode3Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode7EnabledChanged(ObservableField<Boolean> Mode7Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode1EnabledChanged(ObservableField<Boolean> Mode1Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: gridState.mode4Enabled.set(true) reaches onFieldChange with local id 5, sets 0x20
     * and returns true. The next executeBindings enters only the 0x320 branch and updates
     * mode4Button, leaving the tints and the other buttons alone.
     */
    private boolean onMode4EnabledChanged(ObservableField<Boolean> Mode4Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode2EnabledChanged(ObservableField<Boolean> Mode2Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onMode5EnabledChanged(ObservableField<Boolean> Mode5Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Fires when the state object itself reports a whole change. Through bit 0x100 this reruns
     * every branch, including the current-mode tints.
     */
    private boolean onGridStateChanged(app.state.ControlState gridState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a field that changes during this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every branch in this pass works on the same state object.
        ControlState gridState = this.gridState;
        // These defaults apply when gridState or a field is null, since safeUnbox turns null into
        // 0 or false.
        int gridStateVisibilitySafeUnbox = 0;
        boolean gridStateMode6EnabledSafeUnbox = false;
        boolean gridStateMode3EnabledSafeUnbox = false;
        boolean gridStateMode7EnabledSafeUnbox = false;
        boolean gridStateMode1EnabledSafeUnbox = false;
        boolean gridStateMode4EnabledSafeUnbox = false;
        boolean gridStateMode2EnabledSafeUnbox = false;
        boolean gridStateMode5EnabledSafeUnbox = false;
        boolean gridStateIsHiddenButtons = false;
        boolean gridStateIsHiddenButtonsNot = false;
        int mode1ImageTint = 0;
        int mode2ImageTint = 0;
        int mode3ImageTint = 0;
        int mode4ImageTint = 0;
        int mode5ImageTint = 0;
        int mode6ImageTint = 0;
        int mode7ImageTint = 0;

        // 0x3ff covers the ten input bits: the eight fields, 0x100 for a new state and 0x200 for
        // an invalidate.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Integer> gridStateVisibility = null;
                if (gridState != null) {
                    // read gridState.visibility
                    gridStateVisibility = gridState.visibility;
                }
                // Re-registering under id 0 moves the observer to the current state's visibility
                // field, or drops it when there is none.
                updateRegistration(0, gridStateVisibility);

                // read safeUnbox(gridState.visibility.get())
                gridStateVisibilitySafeUnbox = ViewDataBinding.safeUnbox(gridStateVisibility != null ? gridStateVisibility.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Boolean> gridStateMode6Enabled = null;
                if (gridState != null) {
                    // read gridState.mode6Enabled
                    gridStateMode6Enabled = gridState.mode6Enabled;
                }
                // Registering under id 1 before the read means a later set on this field reaches
                // onMode6EnabledChanged and sets 0x2.
                updateRegistration(1, gridStateMode6Enabled);

                // read safeUnbox(gridState.mode6Enabled.get())
                gridStateMode6EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode6Enabled != null ? gridStateMode6Enabled.get() : null);
            }
            // getCurrentMode and isHiddenButtons are plain reads, not observables. The tints and
            // show or hide therefore refresh only when the state is replaced, reports a whole
            // change or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                int gridStateCurrentMode = 0;
                if (gridState != null) {
                    // read gridState.isHiddenButtons
                    gridStateIsHiddenButtons = gridState.isHiddenButtons;
                    // read gridState.getCurrentMode()
                    gridStateCurrentMode = gridState.getCurrentMode();
                }

                // read !gridState.isHiddenButtons
                gridStateIsHiddenButtonsNot = !gridStateIsHiddenButtons;
                // Example: mode 3 makes only currentModeIs3 true, so mode3Image gets colorAccent
                // and the six others get colorWhiteDisabled. A mode outside 1 to 7, such as the 0
                // left when gridState is null, highlights none.
                boolean currentModeIs2 = gridStateCurrentMode == 2;
                boolean currentModeIs6 = gridStateCurrentMode == 6;
                boolean currentModeIs1 = gridStateCurrentMode == 1;
                boolean currentModeIs5 = gridStateCurrentMode == 5;
                boolean currentModeIs7 = gridStateCurrentMode == 7;
                boolean currentModeIs4 = gridStateCurrentMode == 4;
                boolean currentModeIs3 = gridStateCurrentMode == 3;
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs2) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs6) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs1) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs5) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs7) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs4) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (currentModeIs3) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // the selected mode's icon is tinted with the accent color
                mode2ImageTint = currentModeIs2 ? ViewDataBinding.getColorFromResource(mode2Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode2Image, R.color.colorWhiteDisabled);
                mode6ImageTint = currentModeIs6 ? ViewDataBinding.getColorFromResource(mode6Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode6Image, R.color.colorWhiteDisabled);
                mode1ImageTint = currentModeIs1 ? ViewDataBinding.getColorFromResource(mode1Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode1Image, R.color.colorWhiteDisabled);
                mode5ImageTint = currentModeIs5 ? ViewDataBinding.getColorFromResource(mode5Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode5Image, R.color.colorWhiteDisabled);
                mode7ImageTint = currentModeIs7 ? ViewDataBinding.getColorFromResource(mode7Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode7Image, R.color.colorWhiteDisabled);
                mode4ImageTint = currentModeIs4 ? ViewDataBinding.getColorFromResource(mode4Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode4Image, R.color.colorWhiteDisabled);
                mode3ImageTint = currentModeIs3 ? ViewDataBinding.getColorFromResource(mode3Image, R.color.colorAccent)
                        : ViewDataBinding.getColorFromResource(mode3Image, R.color.colorWhiteDisabled);
            }
            // The remaining enabled fields follow the mode6 pattern, each with its own id and bit:
            // mode3 uses 2 and 0x4, mode7 3 and 0x8, mode1 4 and 0x10, mode4 5 and 0x20, mode2 6
            // and 0x40, and mode5 7 and 0x80.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> gridStateMode3Enabled = null;
                if (gridState != null) {
                    // read gridState.mode3Enabled
                    gridStateMode3Enabled = gridState.mode3Enabled;
                }
                updateRegistration(2, gridStateMode3Enabled);

                // read safeUnbox(gridState.mode3Enabled.get())
                gridStateMode3EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode3Enabled != null ? gridStateMode3Enabled.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Boolean> gridStateMode7Enabled = null;
                if (gridState != null) {
                    // read gridState.mode7Enabled
                    gridStateMode7Enabled = gridState.mode7Enabled;
                }
                updateRegistration(3, gridStateMode7Enabled);

                // read safeUnbox(gridState.mode7Enabled.get())
                gridStateMode7EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode7Enabled != null ? gridStateMode7Enabled.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> gridStateMode1Enabled = null;
                if (gridState != null) {
                    // read gridState.mode1Enabled
                    gridStateMode1Enabled = gridState.mode1Enabled;
                }
                updateRegistration(4, gridStateMode1Enabled);

                // read safeUnbox(gridState.mode1Enabled.get())
                gridStateMode1EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode1Enabled != null ? gridStateMode1Enabled.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Boolean> gridStateMode4Enabled = null;
                if (gridState != null) {
                    // read gridState.mode4Enabled
                    gridStateMode4Enabled = gridState.mode4Enabled;
                }
                updateRegistration(5, gridStateMode4Enabled);

                // read safeUnbox(gridState.mode4Enabled.get())
                gridStateMode4EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode4Enabled != null ? gridStateMode4Enabled.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Boolean> gridStateMode2Enabled = null;
                if (gridState != null) {
                    // read gridState.mode2Enabled
                    gridStateMode2Enabled = gridState.mode2Enabled;
                }
                updateRegistration(6, gridStateMode2Enabled);

                // read safeUnbox(gridState.mode2Enabled.get())
                gridStateMode2EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode2Enabled != null ? gridStateMode2Enabled.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Boolean> gridStateMode5Enabled = null;
                if (gridState != null) {
                    // read gridState.mode5Enabled
                    gridStateMode5Enabled = gridState.mode5Enabled;
                }
                updateRegistration(7, gridStateMode5Enabled);

                // read safeUnbox(gridState.mode5Enabled.get())
                gridStateMode5EnabledSafeUnbox = ViewDataBinding.safeUnbox(gridStateMode5Enabled != null ? gridStateMode5Enabled.get() : null);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x301L) != 0) {
            // The field's raw int is passed through, so it must hold a View visibility constant;
            // with no state it is 0, which is View.VISIBLE.
            this.mainLayout.setVisibility(gridStateVisibilitySafeUnbox);
        }
        // These updates share the 0x300 mask with the mode reads above, so every value written
        // here was computed in this same pass.
        if ((dirtyFlags & 0x300L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the tint is not
            // updated.
            if (getBuildSdkInt() >= 21) {
                this.mode6Image.setImageTintList(Converters.convertColorToColorStateList(mode6ImageTint));
                this.mode7Image.setImageTintList(Converters.convertColorToColorStateList(mode7ImageTint));
                this.mode5Image.setImageTintList(Converters.convertColorToColorStateList(mode5ImageTint));
                this.mode1Image.setImageTintList(Converters.convertColorToColorStateList(mode1ImageTint));
                this.mode2Image.setImageTintList(Converters.convertColorToColorStateList(mode2ImageTint));
                this.mode3Image.setImageTintList(Converters.convertColorToColorStateList(mode3ImageTint));
                this.mode4Image.setImageTintList(Converters.convertColorToColorStateList(mode4ImageTint));
            }
            // mode6 and mode7 buttons get isHiddenButtons while mode3 and mode2 get its negation,
            // so the two pairs are always handled in opposite ways.
            BindingAdapters.setVisibilityBinding(this.mode6Button, gridStateIsHiddenButtons);
            BindingAdapters.setVisibilityBinding(this.mode3Button, gridStateIsHiddenButtonsNot);
            BindingAdapters.setVisibilityBinding(this.mode7Button, gridStateIsHiddenButtons);
            BindingAdapters.setVisibilityBinding(this.mode2Button, gridStateIsHiddenButtonsNot);
        }
        // When an enabled field is false, the button becomes unfocusable and, through setOnClick,
        // unclickable; its listener still stays attached.
        if ((dirtyFlags & 0x302L) != 0) {
            this.mode6Button.setFocusable(gridStateMode6EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode6Button, mCallback5, gridStateMode6EnabledSafeUnbox);
        }
        // mode5Button gets the ClickHandler built with 7, and mode7Button the one built with 6.
        // This matches handleClick, where case 7 selects mode 5 and case 6 selects mode 7.
        if ((dirtyFlags & 0x380L) != 0) {
            this.mode5Button.setFocusable(gridStateMode5EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode5Button, mCallback7, gridStateMode5EnabledSafeUnbox);
        }
        // mode1Button, mode3Button, mode4Button and mode2Button get the listeners built with their
        // own mode numbers.
        if ((dirtyFlags & 0x310L) != 0) {
            this.mode1Button.setFocusable(gridStateMode1EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode1Button, mCallback1, gridStateMode1EnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mode3Button.setFocusable(gridStateMode3EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode3Button, mCallback3, gridStateMode3EnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mode4Button.setFocusable(gridStateMode4EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode4Button, mCallback4, gridStateMode4EnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mode7Button.setFocusable(gridStateMode7EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode7Button, mCallback6, gridStateMode7EnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mode2Button.setFocusable(gridStateMode2EnabledSafeUnbox);
            ViewBindingAdapter.setOnClick(this.mode2Button, mCallback2, gridStateMode2EnabledSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbacks != null
        boolean gridStateCallbacksJavaLangObjectNull = false;
        // gridState != null
        boolean gridStateJavaLangObjectNull = false;
        // callbacks
        app.state.ControlState.ControlCallbacks callbacks = null;
        // gridState
        app.state.ControlState gridState = this.gridState;



        // A null gridState or null callbacks drops the click. Source ids 1 to 4 select the same
        // mode number, while 5 selects mode 6, 6 selects mode 7 and 7 selects mode 5.
        switch(sourceId) {
            case 4: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        callbacks.selectMode(4);
                    }
                }
                break;
            }
            case 1: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        callbacks.selectMode(1);
                    }
                }
                break;
            }
            case 5: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        // Source 5 is the listener set on mode6Button, hence mode 6.
                        callbacks.selectMode(6);
                    }
                }
                break;
            }
            case 6: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        // Source 6 is the listener set on mode7Button.
                        callbacks.selectMode(7);
                    }
                }
                break;
            }
            case 2: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        callbacks.selectMode(2);
                    }
                }
                break;
            }
            case 7: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        // Source 7 is the listener set on mode5Button.
                        callbacks.selectMode(5);
                    }
                }
                break;
            }
            case 3: {
                // gridState != null
                gridStateJavaLangObjectNull = (gridState) != (null);
                if (gridStateJavaLangObjectNull) {
                    // gridState.callbacks
                    callbacks = gridState.callbacks;
                    // callbacks != null
                    gridStateCallbacksJavaLangObjectNull = (callbacks) != (null);
                    if (gridStateCallbacksJavaLangObjectNull) {


                        callbacks.selectMode(3);
                    }
                }
                break;
            }
        }
    }
}
