/*
 * Binds a TitleEditViewModel to a range dialog where only the title TextView is data-driven: it
 * shows the string resource id held in the model's titleLabel field. setViewModel and the
 * titleLabel listener set dirty bits and request a rebind. executeBindings re-registers the
 * listener and passes the id to BindingAdapters.setTextRes. The other views are only located and
 * exposed through the base class fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.ui2.TitleEditViewModel;

public class DialogRangeDateBindingImpl extends DialogRangeDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_container, 2);
        sViewsWithIds.put(R.id.from_date, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.to_container, 5);
        sViewsWithIds.put(R.id.to_date, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.ok, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mTitleView;
    // dirty flags
    private long mDirtyFlags = -1;

    public DialogRangeDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRangeDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base fields by position: 7 to titleText, 0 to leftColumn, 2 to
        // rightColumn, 3 to subtitleText, 4 to divider, 8 to valueText, 5 to bottomRow and 6 to
        // footerText. A local field count of 1 means only slot 0 is watched.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // leftColumn holds slot 0, and its tag is cleared like the title view's once the reference
        // is kept.
        this.leftColumn.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // invalidate each variable for the first time
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((app.ui2.TitleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(@Nullable TitleEditViewModel viewModel) {
        this.info = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new model; the field listener uses 0x1 and invalidateAll uses 0x4,
            // and executeBindings reacts to any of the three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStartDateField((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStartDateField(ObservableField<java.lang.Integer> TitleEditViewModel, int fieldId) {
        // Only fieldId 0 counts as a change to the field's value.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces the all-ones starting value of mDirtyFlags with only the
            // full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int startDateField = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TitleEditViewModel viewModel_ = this.info;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<java.lang.Integer> startDateField_ = null;
            if (viewModel_ != null) {
                // The field watched in slot 0 is the model's titleLabel; registering on every pass
                // lets a new model's field replace the old one.
                startDateField_ = viewModel_.titleLabel;
            }
            updateRegistration(0, startDateField_);
            // A null model or an unset field gives 0 through safeUnbox, and that 0 is what
            // setTextRes receives.
            startDateField = safeUnbox(startDateField_ != null ? startDateField_.get() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setTextRes(this.mTitleView, startDateField);
        }
    }

}
