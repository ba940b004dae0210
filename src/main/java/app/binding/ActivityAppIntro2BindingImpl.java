/*
 * Binds an intro screen whose only bound behaviour is a click on the page label, which asks the
 * current MyProfilesViewModel to fetch profiles once. No observable fields are watched, so rebinds
 * come only from invalidateAll or setModel, and executeBindings acts only on the full-rebind flag.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.MyProfilesViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.CarouselLineIndicator;

public class ActivityAppIntro2BindingImpl extends ActivityAppIntro2Binding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 of the four-slot bindings array hold the views found by id, while slots 0 and
     * 1, the root and the page label, come from their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager_container, 2);
        sViewsWithIds.put(R.id.line_indicator, 3);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ActivityAppIntro2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAppIntro2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (CarouselLineIndicator) bindings[3]
                , (ViewPager) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending flags with 0x2, the only bit executeBindings checks.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setModel((MyProfilesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MyProfilesViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x1 has no effect in executeBindings; onClick reads this.model at click time, so
            // a new model takes effect without the label being rebound.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label's listener is attached only on a full rebind, so a model change alone does not
        // set it again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.pageLabel.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        MyProfilesViewModel model = this.model;
        // sourceId is not checked because mCallback2 is the only callback, and with no model set a
        // click is ignored.
        if (model != null) {
            model.fetchProfilesOnce();
        }
    }
}
