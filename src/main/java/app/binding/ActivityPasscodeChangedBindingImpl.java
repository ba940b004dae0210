/*
 * Wires a single click. The constructor maps the row's views, creates one click listener and
 * schedules a full bind; executeBindings then attaches the listener to actionButton. A click reads
 * the current mItem and calls dismiss on it. Setting an item only marks a dirty bit and asks for a
 * rebind, because the item is read at click time, not at bind time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

/**
 * Binds a PasscodeChangedViewModel item to a row whose only bound behaviour is the action button
 * click. Bit 0x1 marks a new item and 0x2 a full invalidation.
 */
public class ActivityPasscodeChangedBindingImpl extends ActivityPasscodeChangedBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIdMap;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 and 1, the root and
        // actionButton, are not listed here and are located by their binding tags.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.ivCheck, 2);
        sViewIdMap.put(R.id.tvMainTitle, 3);
        sViewIdMap.put(R.id.tvSubTitle, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityPasscodeChangedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }

    private ActivityPasscodeChangedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] nbind) {
        super(bindingComponent, root_, 0
                , (android.widget.Button) nbind[1]
                , (android.widget.ImageView) nbind[2]
                , (android.widget.TextView) nbind[3]
                , (android.widget.TextView) nbind[4]
        );
        // The tag only served to find the view during mapping, so it is cleared.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) nbind[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);
        // listeners
        clickListener = new app.handlers.ClickHandler(this, 1);
        // Runs after the listener exists, since the full pass it schedules attaches clickListener;
        // that listener carries this binding and source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((app.viewmodel.PasscodeChangedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.viewmodel.PasscodeChangedViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs, so an unprocessed 0x2 from the constructor is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change is ever handled.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-bind sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a new item alone (0x1) needs no view
        // work because the click reads mItem when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        app.viewmodel.PasscodeChangedViewModel item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        // With no item set, the click is ignored.
        if (itemJavaLangObjectNull) {
            item.dismiss();
        }
    }
}
