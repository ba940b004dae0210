/*
 * Binds the view-all rail screen to a ViewAllRailViewModel by observing three of its fields:
 * visibility drives rootLayout, titleText fills emptyText and progressVisibility drives
 * loadingGif. Setters and field listeners only OR bits into mDirtyFlags under synchronized(this)
 * and request a rebind. executeBindings snapshots and clears the bits, re-reads just the fields
 * those bits cover and updates the matching views. The close button's listener is attached on a
 * full rebind and calls goBack on whatever model is current at tap time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.ViewAllRailViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentViewAllBindingImpl extends FragmentViewAllBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag; they fill slots 5 and 6 of the seven-entry bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.rvViewAll, 6);
    }

    /**
     * Attached to closeButton; onClick ignores its sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageButton closeButton;
    // 0x1/0x2/0x4: observed fields 0-2, 0x8: model changed, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public FragmentViewAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentViewAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots registered in executeBindings: 0 visibility, 1
        // titleText, 2 progressVisibility.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (GifImageView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag(null);
        // Tags are cleared on the views executeBindings writes to, which the superclass
        // constructor has assigned by now.
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingGif.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickHandler(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x10, so the first pass is a plain full
        // rebind.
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
            // 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so a full rebind re-reads
            // every field and reattaches the close listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted and sets the model; any other id returns false.
        if (26 == variableId) {
            setModel((ViewAllRailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ViewAllRailViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x8 is in all three masks too, so a new model refreshes all three views and
            // moves each registration to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets the bit its updateRegistration mask tests: slot 0 sets 0x1 (visibility,
        // 0x19), slot 1 sets 0x2 (titleText, 0x1a), slot 2 sets 0x4 (progressVisibility, 0x1c).
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyState(ObservableInt EmptyState, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a field change arriving mid-bind sets new bits
        // for the next pass rather than being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or field the defaults apply: null text and both visibilities 0, which
        // is View.VISIBLE, so rootLayout and loadingGif are shown.
        java.lang.String viewModelTitleText = null;
        ViewAllRailViewModel viewModel = model;
        int viewModelProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelVisibility = null;
        int viewModelVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText2 = null;
        androidx.databinding.ObservableInt viewModelProgressVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is visibility (0x1), model (0x8) and full (0x10); a titleText change alone
            // gives 0x2 & 0x19 = 0 and leaves rootLayout untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                // Passing null unregisters the previous model's field, so a replaced model no
                // longer triggers rebinds.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText2 = viewModel.titleText;
                }
                updateRegistration(1, viewModelTitleText2);


                if (viewModelTitleText2 != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleText = viewModelTitleText2.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.progressVisibility;
                }
                updateRegistration(2, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.get()
                    viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.rootLayout.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loadingGif.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // emptyText shows the title string, and a null title is passed on to the adapter as
            // is.
            TextViewBindingAdapter.setText(this.emptyText, viewModelTitleText);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        ViewAllRailViewModel model = this.model;
        // With no model set, the tap is ignored.
        if (model != null) {
            model.goBack();
        }
    }
}
