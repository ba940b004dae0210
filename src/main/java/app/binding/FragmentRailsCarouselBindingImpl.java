/*
 * Links the carousel layout, a cycling pager with a dot indicator inside a LinearLayout root, to a
 * RailHeaderViewModel while binding no model values into views. The constructor resolves the three
 * views, and invalidateAll sets bit 2 and requests a pass. A change on slot 0 sets bit 1, and
 * executeBindings only zeroes the bits. setViewModel only stores the model in the viewModel field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RailHeaderViewModel;

import cn.junhua.android.view.IndicatorView;

import com.norretra.ios.R;
import com.norretra.ios.utils.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

public class FragmentRailsCarouselBindingImpl extends FragmentRailsCarouselBinding {

    @Nullable 
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable 
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pager and tabDots are located by id into slots 1 and 2; the root takes slot 0, which
        // makes the 3 slots asked of mapBindings.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tabDots, 2);
    }

    public FragmentRailsCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRailsCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the pager, then the root, then the indicator, so array slots
        // 1, 0 and 2 are passed in that order.
        super(bindingComponent, root, 1
            , (HorizontalInfiniteCycleViewPager) bindings[1]
            , (LinearLayout) bindings[0]
            , (IndicatorView) bindings[2]
            );
        // pagerContainer is the root LinearLayout from slot 0; only its tag is cleared.
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initial value with bit 2, the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        // 20 is the only variable id accepted; any other id returns false.
        if (20 == variableId) {
            setViewModel((RailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RailHeaderViewModel viewModel) {
        // Sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RailHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RailHeaderViewModel viewModel, int fieldId) {
        // Any change id other than 0 is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the bits so hasPendingBindings reports false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
