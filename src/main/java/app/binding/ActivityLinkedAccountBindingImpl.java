/*
 * Binds an AccountLinkViewModel to the linked-account screen: the constructor collects the views
 * from the inflated layout into one array, wires two click callbacks and marks everything dirty.
 * Each observable field of the model, and the model itself, owns one bit in mDirtyFlags; a change
 * sets its bit and requests a rebind, and executeBindings then takes and clears the bits, re-reads
 * only the affected model fields and pushes them to the views. Six observable fields are watched
 * through listener slots 0 to 5, which onFieldChange maps back to bits 0x1 to 0x20.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.AccountLinkViewModel;
import app.handlers.ClickHandler;

/**
 * Also acts as the ClickHandler.Listener for its own callbacks, so both clicks arrive in
 * _internalCallbackOnClick carrying the id given when each handler was built.
 */
public class ActivityLinkedAccountBindingImpl extends ActivityLinkedAccountBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id and put in array slots 9 to 14, after the
        // tagged views in slots 0 to 8; the total of 15 must match the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title_ll, 10);
        sViewsWithIds.put(R.id.tvMainTitle, 11);
        sViewsWithIds.put(R.id.tvSubTitle, 12);
        sViewsWithIds.put(R.id.llContainer, 13);
        sViewsWithIds.put(R.id.relativeLayout4, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout7;
    // views
    @NonNull
    private final ImageButton buttonBack;
    @NonNull
    private final TextView rightLabel;
    @NonNull
    private final TextView leftLabel;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts at -1 and is later overwritten by invalidateAll. Bits: 0x1 buttonTextRes, 0x2
     * fbSelected, 0x4 googleSelected, 0x8 fbLinked, 0x10 editing, 0x20 googleLinked, 0x40 a new
     * view model, 0x80 a full invalidate; every later read and write happens under the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    public ActivityLinkedAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-slot array filled from the binding
        // tags and from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLinkedAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 reserves one listener slot for each observable field registered in
        // executeBindings. The base-class fields take tagged slots 8, 6, 4, 3 and 2, then id-found
        // slots 13, 14, 10, 9, 11 and 12, in constructor argument order.
        super(bindingComponent, root, 6
                , (Button) bindings[8]
                , (AppCompatImageButton) bindings[6]
                , (AppCompatImageButton) bindings[4]
                , (RelativeLayout) bindings[3]
                , (ImageButton) bindings[2]
                , (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        // Each tag has already served to locate its view in mapBindings, so it is reset to null
        // here.
        this.playButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.controlsRow.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.buttonBack = (ImageButton) bindings[1];
        this.buttonBack.setTag(null);
        this.rightLabel = (TextView) bindings[5];
        this.rightLabel.setTag(null);
        this.leftLabel = (TextView) bindings[7];
        this.leftLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Handler id 1 goes to buttonBack and id 2 to menuButton, matching the cases in
        // _internalCallbackOnClick; both exist before invalidateAll so the first bind can attach
        // them.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 lies inside every mask executeBindings tests, so this
            // one bit refreshes all views and attaches the click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits, and again after any
            // field change or new view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 26 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        // 26 is the generated id of the bound view model variable
        if (26 == variableId) {
            setViewModel((AccountLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountLinkViewModel viewModel) {
        // Bit 0x40 is in every per-view mask except the click-listener one, so a new model causes
        // all fields to be re-read and the listener slots to move to the new model's observables;
        // notifyPropertyChanged(26) tells observers of this binding that the variable changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 buttonTextRes, 1 fbSelected, 2
        // googleSelected, 3 fbLinked, 4 editing, 5 googleLinked. Returning true asks for a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeChecked((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<Integer> ViewModelButtonTextRes, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed; any other property id returns
        // false without marking anything dirty. The five handlers below follow the same pattern,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableField<Boolean> ViewModelFbSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableField<Boolean> ViewModelGoogleSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> ViewModelFbLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableField<Boolean> ViewModelGoogleLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountLinkViewModel viewModel = this.viewModel;
        int viewModelFbSelectedColor = 0;
        int viewModelGoogleSelectedColor = 0;
        java.lang.Boolean viewModelEditingBoolean = null;
        boolean viewModelLinkVisible = false;
        java.lang.Boolean viewModelGoogleLinkedBoolean = null;
        java.lang.Boolean viewModelFbLinkedBoolean = null;
        int viewModelButtonTextRes = 0;

        // Each read block runs when its own bit, 0x40 or 0x80 is set. Example: only fbSelected
        // changed, so dirtyFlags is 0x02; 0x02 & 0xc2 is non-zero and the leftLabel colour is
        // recomputed, while 0x02 & 0xc1 is zero and the button text is left alone.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.Integer> viewModelButtonTextRes1 = null;
                if (viewModel != null) {
                    // read viewModel.buttonTextRes
                    viewModelButtonTextRes1 = viewModel.buttonTextRes;
                }
                // Registering on every pass points slot 0 at whatever field the current model
                // holds; with a null model the field is null and safeUnbox yields 0.
                updateRegistration(0, viewModelButtonTextRes1);

                // read viewModel.buttonTextRes.get()
                viewModelButtonTextRes = ViewDataBinding.safeUnbox(viewModelButtonTextRes1 != null ? viewModelButtonTextRes1.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.Boolean> viewModelFbSelected = null;
                if (viewModel != null) {
                    // read viewModel.fbSelected
                    viewModelFbSelected = viewModel.fbSelected;
                }
                updateRegistration(1, viewModelFbSelected);

                // read viewModel.fbSelected.get()
                boolean viewModelFbSelectedBoolean = ViewDataBinding.safeUnbox(viewModelFbSelected != null ? viewModelFbSelected.get() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelFbSelectedBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.fbSelected.get() ? @color/colorAccent : @color/colorWhite
                    viewModelFbSelectedColor = viewModelFbSelectedBoolean ? ViewDataBinding.getColorFromResource(leftLabel, R.color.colorAccent) : ViewDataBinding.getColorFromResource(leftLabel, R.color.colorWhite);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.Boolean> viewModelGoogleSelected = null;
                if (viewModel != null) {
                    // read viewModel.googleSelected
                    viewModelGoogleSelected = viewModel.googleSelected;
                }
                updateRegistration(2, viewModelGoogleSelected);

                // read viewModel.googleSelected.get()
                boolean viewModelGoogleSelectedBoolean = ViewDataBinding.safeUnbox(viewModelGoogleSelected != null ? viewModelGoogleSelected.get() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelGoogleSelectedBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.googleSelected.get() ? @color/colorAccent : @color/colorWhite
                    viewModelGoogleSelectedColor = viewModelGoogleSelectedBoolean ? ViewDataBinding.getColorFromResource(rightLabel, R.color.colorAccent) : ViewDataBinding.getColorFromResource(rightLabel, R.color.colorWhite);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.Boolean> viewModelFbLinked = null;
                if (viewModel != null) {
                    // read viewModel.fbLinked
                    viewModelFbLinked = viewModel.fbLinked;
                }
                updateRegistration(3, viewModelFbLinked);

                // Unlike the selected flags, the linked and editing flags stay nullable Booleans
                // and reach BindingAdapters as read, null included.
                if (viewModelFbLinked != null) {
                    // read viewModel.fbLinked.get()
                    viewModelFbLinkedBoolean = viewModelFbLinked.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.Boolean> viewModelEditing = null;
                if (viewModel != null) {
                    // read viewModel.editing
                    viewModelEditing = viewModel.editing;
                }
                updateRegistration(4, viewModelEditing);

                if (viewModelEditing != null) {
                    // read viewModel.editing.get()
                    viewModelEditingBoolean = viewModelEditing.get();
                }
            }
            // The Google row shows only where Google sign-in can run (gmsAvailable, a plain field
            // with no listener). It is re-read only on a full invalidate or a new view model.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.gmsAvailable
                viewModelLinkVisible = viewModel.gmsAvailable;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<java.lang.Boolean> viewModelGoogleLinked = null;
                if (viewModel != null) {
                    // read viewModel.googleLinked
                    viewModelGoogleLinked = viewModel.googleLinked;
                }
                updateRegistration(5, viewModelGoogleLinked);

                if (viewModelGoogleLinked != null) {
                    // read viewModel.googleLinked.get()
                    viewModelGoogleLinkedBoolean = viewModelGoogleLinked.get();
                }
            }
        }
        // The apply phase tests the same masks as the read phase, so a view is written only when
        // its value was just read in this pass; otherwise it would receive the initial 0, false or
        // null.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.setEnabledState(this.playButton, viewModelEditingBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.playButton.setText(viewModelButtonTextRes);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setActivated(this.previousButton, viewModelFbLinkedBoolean);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            BindingAdapters.setActivated(this.nextButton, viewModelGoogleLinkedBoolean);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The same flag drives both controlsRow and rightLabel.
            BindingAdapters.setVisibleOrGone(this.controlsRow, viewModelLinkVisible);
            BindingAdapters.setVisibleOrGone(this.rightLabel, viewModelLinkVisible);
        }
        // Only a full invalidate, as run from the constructor, attaches the listeners; a new view
        // model needs no re-attach because each click reads this.viewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            this.menuButton.setOnClickListener(mCallback2);
            this.buttonBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.rightLabel.setTextColor(viewModelGoogleSelectedColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                this.leftLabel.setTextColor(viewModelFbSelectedColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        AccountLinkViewModel viewModel = this.viewModel;

        // sourceId is the id given to ClickHandler in the constructor: 1 asks the model to close,
        // 2 to open contact support; with no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.openContactSupport();
                }
            }
        }
    }
}
