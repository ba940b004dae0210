/*
 * Binds the error screen: a button and two text views with ids go to the base class, and the root
 * FrameLayout without an id is kept here. The LogoutViewModel is only stored. No field is observed
 * and executeBindings only clears dirtyFlags, so the views show whatever the layout itself sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LogoutViewModel;
import com.norretra.ios.R;

public class ActivityErrorHandlerBindingImpl extends ActivityErrorHandlerBinding {

    // Views with no ids that can't be referenced
    @NonNull
    private final FrameLayout rootLayout;

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.opps, 1);
        viewIdMap.put(R.id.tvSubTitle2, 2);
        // Each id maps to its slot in the bindings array, and slot 0 stays for the root.
        viewIdMap.put(R.id.home_page, 3);
    }

    // Pending binding flags; -1 marks everything dirty
    private long dirtyFlags = -1L;


    public ActivityErrorHandlerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three views that have ids.
        this(dataBindingComponent,
                root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityErrorHandlerBindingImpl(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings
    ) {
        // The argument order follows the base constructor, not the slot numbers: the button from
        // slot 3 comes first, then the text views from slots 1 and 2.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Store pointers to views or view components with no ids
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Set root tag
        setRootTag(root);
        // Invalidate
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable LogoutViewModel model) {
        // No dirty bit or rebind follows, so a new model has no effect on the views.
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Check if any variable has been invalidated
    @Override
    public boolean hasPendingBindings() {
        // Check if any dirty flags are present
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit; hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starting at false makes any id other than 26 report the variable as not belonging here;
        // a value under 26 that is not a LogoutViewModel throws ClassCastException.
        boolean variableSet = false;
        // Set variable
        if (26 == variableId) {
            variableSet = true;
            this.setModel((LogoutViewModel) variable);
        }
        return variableSet;
    }

}
