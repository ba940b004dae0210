/*
 * Wires three click targets in a header layout to a TransactionsViewModel. mapBindings gathers ten
 * views into slots; the constructor hands slots 3 to 9 to the base class, keeps slots 0 to 2
 * itself, builds one ClickHandler per target and then marks a full rebind. executeBindings
 * attaches the listeners when that full-rebind bit is set, and onClick later turns a source id
 * into a call on whatever viewModel is current. dirtyFlags is shared between setters and
 * executeBindings and is only touched under the lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.TransactionsViewModel;
import app.handlers.ClickHandler;

/**
 * Toolbar binding with three click targets and no observable fields, so its only job is attaching
 * listeners. The dirty bits are 0x1 for viewModel and 0x2 for a full rebind.
 */
public class ActivityConcertSelectionListBindingImpl extends ActivityConcertSelectionListBinding implements ClickHandler.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Views without a binding tag are mapped by id to slots 4 to 9; slots 0 to 3 are found by
        // tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.constraintLayout5, 4);
        viewsWithIds.put(R.id.toolbar_title, 5);
        viewsWithIds.put(R.id.icon1, 6);
        viewsWithIds.put(R.id.icon2, 7);
        viewsWithIds.put(R.id.icon3, 8);
        viewsWithIds.put(R.id.icon4, 9);
    }

    /**
     * Slot 0 is the layout root; the base's rootLayout is a different view, constraintLayout5 in
     * slot 4.
     */
    @NonNull
    private final ConstraintLayout rootLayout4;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final RelativeLayout headerLayout;
    @Nullable
    private final android.view.View.OnClickListener menuClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before invalidateAll
     * narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityConcertSelectionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, bindings[0] to [9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                includedLayouts, viewsWithIds));
    }

    private ActivityConcertSelectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        // Slots 0 to 3 were found through their binding tags; each tag is cleared once the view is
        // captured. headerContainer is slot 3, which is why its tag is cleared after super has set
        // it.
        this.rootLayout4.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        // listeners
        menuClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 1);
        headerClickListener = new ClickHandler(this, 2);
        // Runs after the listeners exist, because the 0x2 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a pending 0x1 becomes 0x2, which loses nothing,
            // since 0x1 alone changes no view.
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
        // Id 26 is the same id setViewModel reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((TransactionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full rebind. For example, 0x2 followed by setViewModel gives 0x3,
            // and executeBindings still attaches the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a bit set during this pass is
        // kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. Setting viewModel sets only 0x1, which
        // changes no view, because onClick reads the current viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.headerLayout.setOnClickListener(headerClickListener);
            this.headerContainer.setOnClickListener(menuClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        TransactionsViewModel viewModel;
        // An unknown sourceId does nothing. Every case reads viewModel once and drops the click
        // when none is set.
        switch (sourceId) {
        // Back button. It and the two cases below differ only in the viewModel method they call.
        case 1:
            viewModel = this.viewModel;
            boolean viewModelNonNull1 = false;
            viewModelNonNull1 = viewModel != null;
            if (viewModelNonNull1) {
                viewModel.onStart2();
            }
            break;
        case 2:
            viewModel = this.viewModel;
            boolean viewModelNonNull2 = false;
            viewModelNonNull2 = viewModel != null;
            if (viewModelNonNull2) {
                viewModel.onStop();
            }
            break;
        case 3:
            viewModel = this.viewModel;
            boolean viewModelNonNull3 = false;
            viewModelNonNull3 = viewModel != null;
            if (viewModelNonNull3) {
                viewModel.openTransactionHistory();
            }
            break;
        }
    }
}
