/*
 * Each change to the bound model or its observed text only sets dirty bits and requests a rebind.
 * The later executeBindings pass reads the model once, re-registers the observer on its text field
 * and writes the result to the title view. The back button's listener is made once in the
 * constructor and attached only on a full invalidation. It reads the current model when clicked,
 * so replacing the model never requires reattaching it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

/**
 * Binds a ConcertViewAllViewModel to the tabs layout. The title text follows tabModel.text, and the
 * image button calls goBack. The dirty bits are 0x1 for the text field, 0x2 for the model and 0x4
 * for everything.
 */
public class FragmentConcertViewAllBindingImpl extends FragmentConcertViewAllBinding implements app.handlers.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 3 to 6 of the seven-slot bindings array; slots 0 to 2 come
        // from tags in the layout.
        sViewsWithIds.put(R.id.constraintLayout5, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView1;
    /**
     * Created once with this binding and id 1, then attached to the back button during the first
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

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
        // Only variable id 26 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (26 == variableId) {
            setTabModel((app.viewmodel3.ConcertViewAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public FragmentConcertViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConcertViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.tabContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.handlers.ClickHandler(this, 1);
        // Runs after the field initializer, so the all-ones starting value is replaced by the
        // full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabModelText(androidx.databinding.ObservableField<java.lang.String> TabModelText, int fieldId) {
        // Only a change reported with field id 0 marks the text dirty; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTabModel(@Nullable app.viewmodel3.ConcertViewAllViewModel TabModel) {
        this.mTabModel = TabModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel3.ConcertViewAllViewModel tabModel = mTabModel;
        java.lang.String tabModelText = null;
        androidx.databinding.ObservableField<java.lang.String> tabModelText1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (tabModel != null) {
                    // read tabModel.text
                    tabModelText1 = tabModel.text;
                }
                // Re-registers slot 0 on every pass, so the observer follows the current model's
                // text field. Example: setTabModel(null) sets 0x2, leaving tabModelText1 null,
                // which drops the observer and writes null to the title.
                updateRegistration(0, tabModelText1);

                if (tabModelText1 != null) {
                    // read tabModel.text.get()
                    tabModelText = tabModelText1.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Model and text changes leave the listener in place, because this runs only when the
            // full-rebind bit is set.
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tabModelText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean tabModelJavaLangObjectNull = false;
        app.viewmodel3.ConcertViewAllViewModel tabModel = mTabModel;

        // Reads the model at click time; with no model the click is ignored. The sourceId is not
        // checked because this binding creates only one handler.
        tabModelJavaLangObjectNull = (tabModel) != (null);
        if (tabModelJavaLangObjectNull) {

            tabModel.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabModel.text
        flag 1 (0x2L): tabModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
