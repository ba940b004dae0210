/*
 * Wires a back button to DialogViewModel.dismiss and tracks no observable fields. dirtyFlags uses
 * bit 1 for a new view model and bit 2 for invalidate-all. Only bit 2 makes executeBindings attach
 * the listener, and the click handler reads viewModel afresh on every click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norretra.ios.R;

import app.viewmodel.DialogViewModel;
import app.handlers.ClickHandler;

public class ActivityBuyTicketBindingImpl extends ActivityBuyTicketBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;
    private long dirtyFlags;
    @NonNull
    private final ImageButton backButton;
    @Nullable
    private final View.OnClickListener backClickListener;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // These ids fill slots 2 to 6 of the 7-slot bindings array. Slot 0 is the root and slot 1
        // the tagged back button.
        viewIndexMap.put(R.id.constraintLayout5, 2);
        viewIndexMap.put(R.id.toolbar_title, 3);
        viewIndexMap.put(R.id.layout, 4);
        viewIndexMap.put(R.id.tabLayout, 5);
        viewIndexMap.put(R.id.pager, 6);
    }

    public ActivityBuyTicketBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIndexMap));
    }

    private ActivityBuyTicketBindingImpl(DataBindingComponent component, View view, Object[] binds) {
        // Zero observable slots, which is why onFieldChange never reacts. The root view at
        // binds[0] is passed on as footer.
        super(component, view, 0, (ConstraintLayout) binds[2], (LinearLayout) binds[4], (ViewPager2) binds[6], (LinearLayout) binds[0], (TabLayout) binds[5], (TextView) binds[3]);
        // Replaced by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.backButton = (ImageButton) binds[1];
        this.backButton.setTag((Object) null);
        this.footer.setTag((Object) null);
        this.setRootTag(view);
        this.backClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, dropping a pending bit 1. This is enough because the listener is the only
            // binding.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int index) {
        // Nothing is ever registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A pass with only bit 1 set changes nothing, since the listener does not depend on the
        // model.
        if ((flags & 2) != 0L) {
            this.backButton.setOnClickListener(this.backClickListener);
        }

    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewId is ignored because only backButton has a ClickHandler. With no model set, the
        // click does nothing.
        DialogViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.dismiss();
        }

    }

    @Override
    public void setViewModel(@Nullable DialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        // 26 is the id setVariable accepts.
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of another type for id 26 throws ClassCastException.
        if (26 == variableId) {
            this.setViewModel((DialogViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
