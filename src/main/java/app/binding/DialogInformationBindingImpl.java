/*
 * Renders a DialogLabels object into a dialog: its count field supplies a string resource id for
 * one TextView, and its label field supplies the text of a second TextView. setViewModel and the
 * two ObservableField listeners each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, re-registers listeners on the model's
 * current fields, and updates only the views whose bits are set. Every flag read and write happens
 * under the object's lock, so bits set while a binding pass runs are kept.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui2.DialogLabels;

import com.norretra.ios.R;

public class DialogInformationBindingImpl extends DialogInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.positive_button, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout titleView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView labelView;

    public DialogInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view, now
        // that the reference is held.
        this.titleView = (ConstraintLayout) bindings[0];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        // setRootTag links this binding to the root view so it can be looked up from that view,
        // and invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and belongs to both masks in executeBindings, so both
                // TextViews are set on the next pass; assigning instead of OR-ing also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (26 == variableId) {
            setViewModel((DialogLabels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DialogLabels viewModel) {
        this.mItem = viewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model and belongs to both masks, so setting a model, or null,
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings: slot 0
                // watches viewModel.count and slot 1 watches viewModel.label.
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<Integer> item, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change of the held value, and returning true makes the
            // base class request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a bit a listener sets during this
            // pass stays for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = 0;
        String label = null;
        DialogLabels viewModel = this.mItem;
        ObservableField<Integer> viewModelCount = null;
        ObservableField<String> viewModelTitle = null;
        Integer viewModelCountGet = null;
        String viewModelTitleGet = null;

        // 0xd is the count bit, the model bit and the full bit (0x1 | 0x4 | 0x8). For example, a
        // count change sets only 0x1, so this block and the countView update run, and the label
        // work is skipped because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                // This points listener slot 0 at the current model's count field; with a null
                // model the field is null and the slot is cleared.
                updateRegistration(0, viewModelCount);


                // A missing model or field leaves the Integer null, and safeUnbox turns that into
                // 0.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                // read safeUnbox(viewModel.count.get())
                count = ViewDataBinding.safeUnbox(viewModelCountGet);
        }
        // 0xe is the label bit, the model bit and the full bit (0x2 | 0x4 | 0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelTitle = viewModel.label;
                }
                // Slot 1 follows viewModel.label in the same way, so a later set() on that field
                // reaches onTitleChanged.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.label.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                // read viewModel.label.get()
                label = viewModelTitleGet;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // count is a string resource id
            this.countView.setText(count);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
