/*
 * Links the trailer carousel layout to a RailHeaderViewModel, called the presenter here, without
 * binding any of its values into views. The constructor maps the container, the scroll view and
 * the indicator. invalidateAll sets bit 2, a change on registration slot 0 sets bit 1, and
 * executeBindings resets both to zero. setPresenter, and setVariable with id 20, only store the
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

public class FragmentRailsCarouselTrailerBindingImpl extends FragmentRailsCarouselTrailerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids pager and tabDots go to slots 1 and 2; the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tabDots, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public FragmentRailsCarouselTrailerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRailsCarouselTrailerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the scroll view, slot 0 to the container and slot 2 to the indicator.
        // A layout whose views have other types fails these casts with a ClassCastException.
        super(bindingComponent, root, 1
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.norretra.ios.view.custom.CarouselLineIndicator) bindings[2]
        );
        this.carouselContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind pending.
            mDirtyFlags = 0x2L;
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
        // 20 is the only variable id accepted; any other id returns false.
        if (20 == variableId) {
            setPresenter((app.viewmodel2.RailHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable app.viewmodel2.RailHeaderViewModel Presenter) {
        // Assigns carouselModel without marking a bit or requesting a rebind.
        this.carouselModel = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((app.viewmodel2.RailHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(app.viewmodel2.RailHeaderViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only change id 0 sets bit 1; any other id returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroes the bits so hasPendingBindings reports false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
