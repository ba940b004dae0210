/*
 * Binds a list screen layout to a MyListViewModel. The constructor fills the view slots, wires a
 * close-button click handler and marks everything dirty. Setting the model, or a change in its
 * viewState's enabled or selected observable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed: enabled drives loadingGif's visibility and selected drives layoutLoading's. A
 * close-button click reaches onClick, which calls trackScreenView on the current model when one is
 * set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.onboarding.ButtonStateModel;
import app.viewmodel3.MyListViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;

public class FragmentMyTtBindingImpl extends FragmentMyTtBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts views that have an id and no binding expression into fixed slots 4 to 7 of the
        // bindings array that mapBindings fills; the constructor casts each slot to a view type,
        // so the slot numbers here and there must stay in step.
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.imageView9, 6);
        sViewsWithIds.put(R.id.rvMyTT, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout layoutLoading;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyTtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-entry array indexed by the
        // slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMyTtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding may watch, matching local ids 0 and 1 in
        // updateRegistration and onFieldChange; the view arguments must keep the order the
        // superclass constructor expects.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (pl.droidsonroids.gif.GifImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // Resets the layout tag on each bound view to null once the view is held in a field.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutLoading = (android.widget.LinearLayout) bindings[3];
        this.layoutLoading.setTag(null);
        this.loadingGif.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);

        // Sets the full-rebind bit so the first executeBindings attaches the click listener and
        // reads the model's values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending partial bits; 0x8 alone passes the 0xf, 0xd, 0xe and
            // 0x8 masks, so every branch still runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and the value is ignored.
        if (26 == variableId) {
            setModel((MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MyListViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new model re-reads both observables
            // and moves both registrations onto its viewState fields.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding hear that the model property changed; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the enabled observable and 1 is selected, as registered in
        // executeBindings; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsVisible(androidx.databinding.ObservableBoolean objIsVisible, int fieldId) {
        // Only fieldId 0, the whole-value change reported on set, marks the bit; other ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> objIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            // Copying and zeroing the flags inside the lock means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyListViewModel model = this.model;
        boolean isVisible = false;
        Boolean isLoading = null;

        // bit 0: viewState.enabled, bit 1: viewState.selected, bit 2: model, bit 3: full rebind
        if ((dirtyFlags & 0xfL) != 0) {
            ButtonStateModel buttonState = null;
            if (model != null) {
                buttonState = model.viewState;
            }
            // Example: an enabled change alone leaves dirtyFlags at 0x1, which passes 0xd but not
            // 0xe, so only loadingGif is updated and the selected registration is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean isVisibleField = null;
                if (buttonState != null) {
                    isVisibleField = buttonState.enabled;
                }
                // Called even with null, so with no model or viewState the old listener for slot 0
                // is dropped and isVisible stays false.
                updateRegistration(0, isVisibleField);
                if (isVisibleField != null) {
                    isVisible = isVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> isLoadingField = null;
                if (buttonState != null) {
                    isLoadingField = buttonState.selected;
                }
                updateRegistration(1, isLoadingField);
                if (isLoadingField != null) {
                    // isLoading stays null when there is no model, viewState or selected field,
                    // and that null goes to the visibility adapter as is.
                    isLoading = isLoadingField.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisibilityBinding(this.layoutLoading, isLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibilityBinding(this.loadingGif, isVisible);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the model once into a local keeps the null check and the call on the same object
        // even if setModel runs in between.
        MyListViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.trackScreenView();
        }
    }
}
