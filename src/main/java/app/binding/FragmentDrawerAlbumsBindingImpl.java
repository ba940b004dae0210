/*
 * Binds the drawer albums screen to an ArtistsViewModel. The title text resource follows
 * state.selectedIndex, the list and the loading animation swap visibility on state.isEnabled, and
 * the back button calls goBack. Bits in mDirtyFlags record what changed: 1 selectedIndex, 2
 * isEnabled, 4 the model and 8 a full refresh. Setters and field callbacks only set bits and
 * request a rebind, and executeBindings clears the bits under lock and updates the views they
 * select.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.onboarding.DefaultStateModel;
import app.viewmodel3.ArtistsViewModel;
import app.handlers.ClickHandler;
import pl.droidsonroids.gif.GifImageView;

public class FragmentDrawerAlbumsBindingImpl extends FragmentDrawerAlbumsBinding implements ClickHandler.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawerAlbumsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged views fill 0 to 4, and the untagged toolbarLayout fills 5 through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDrawerAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 for selectedIndex and slot 1 for isEnabled.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[1]
                , (RecyclerView) bindings[3]
                , (GifImageView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]);
        this.btnBack.setTag(null);
        this.rvItems.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gifLoading.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // The handler is given id 1, but onClick ignores the id because the back button is the
        // only click target.
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable ArtistsViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 is in both the 13 and 14 masks, so a new model re-reads and re-registers both
            // state fields.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means changes that arrive during a pass set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean stateEnabled = false;
        boolean stateDisabled = false;
        int valueItemViewModelSelectedIndex = 0;
        ArtistsViewModel item = this.item;
        boolean enabled;

        // 15 covers every input bit, so the model's state is read only if something changed.
        if ((15L & dirtyFlags) != 0L) {
            DefaultStateModel itemState;
            if (item != null) {
                itemState = item.state;
            } else {
                itemState = null;
            }

            ObservableField itemStateSelectedIndex;
            // 13 = 8 | 4 | 1: a full refresh, a new model or a selectedIndex change.
            if ((dirtyFlags & 13L) != 0L) {
                if (itemState != null) {
                    itemStateSelectedIndex = itemState.selectedIndex;
                } else {
                    itemStateSelectedIndex = null;
                }

                this.updateRegistration(0, itemStateSelectedIndex);
                // A missing model, state or value unboxes to 0, and that 0 is passed to
                // setTextRes.
                valueItemViewModelSelectedIndex = ViewDataBinding.safeUnbox(itemStateSelectedIndex != null ? (Integer) itemStateSelectedIndex.get() : null);
            }

            // 14 = 8 | 4 | 2: a full refresh, a new model or an isEnabled change. A missing value
            // counts as false.
            if ((14L & dirtyFlags) != 0L) {
                ObservableBoolean itemStateIsEnabled;
                if (itemState != null) {
                    itemStateIsEnabled = itemState.isEnabled;
                } else {
                    itemStateIsEnabled = null;
                }

                this.updateRegistration(1, itemStateIsEnabled);
                enabled = ViewDataBinding.safeUnbox(itemStateIsEnabled != null ? itemStateIsEnabled.get() : null);
                if ((14L & dirtyFlags) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // The two flags are always opposite. For example, isEnabled true passes false for
                // rvItems and true for gifLoading below.
                stateDisabled = !enabled;
                stateEnabled = enabled;
            }
        }

        // The back listener is attached only on a full refresh. It reads item at click time, so a
        // new model needs no new listener.
        if ((dirtyFlags & 8L) != 0L) {
            this.btnBack.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 14L) != 0L) {
            BindingAdapters.setVisibilityBinding(this.rvItems, stateDisabled);
            BindingAdapters.setVisibilityBinding(this.gifLoading, stateEnabled);
        }

        if ((dirtyFlags & 13L) != 0L) {
            BindingAdapters.setTextRes(this.tvTitle, valueItemViewModelSelectedIndex);
        }

    }

    @Override
    public final void onClick(int variableId, View view) {
        // Copying item into a local keeps the null check and goBack on one reference. A click with
        // no model does nothing.
        ArtistsViewModel item = this.item;
        boolean itemNotNull = item != null;

        if (itemNotNull) {
            item.goBack();
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: slot 0 sets bit 1 and slot 1 sets bit 2. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCount((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is in every mask tested, so the next pass rewrites every view and reattaches the
            // listener.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id accepted here. Any other id returns false.
        if (26 == variableId) {
            this.setItem((ArtistsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeViewModelCount(ObservableField<Integer> ObservableField, int fieldId) {
        // fieldId 0 is the whole-value notification sent when the field is set. Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // toolbarLayout has no binding tag, so it is found by id, placed in slot 5 and passed to
        // the base class as layoutRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 5);
    }
}
