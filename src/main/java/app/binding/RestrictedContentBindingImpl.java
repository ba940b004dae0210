/*
 * Binds a layout to a RailsViewModel. Two ObservableField<Boolean> values of the model drive the
 * visibility of a title container, a list and an image; a plain isSongsOnly field picks the
 * category title string; and three clicks are routed back to the model. Changes raise bits in
 * pendingFlags, and executeBindings later snapshots and clears them and updates only the views
 * whose masks they hit. Clicks reach onClick through ClickHandler objects, each built with this
 * binding and a source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.viewmodel.RailsViewModel;
import app.handlers.ClickHandler;

public class RestrictedContentBindingImpl extends RestrictedContentBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsToIndex = new SparseIntArray();

    @NonNull
    private final RelativeLayout titleContainer;
    @NonNull
    private final ImageButton playButton;
    /**
     * These listeners are built once in the constructor and read the model only at click time, so
     * replacing the model needs no new listeners.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener forwardClickListener;
    @Nullable
    private final View.OnClickListener primaryClickListener;
    // Dirty bits: 1 hasItems, 2 hasMore, 4 view model, 8 click listeners.
    private long pendingFlags = -1L;

    static {
        // Views without binding expressions are found by id and go into slots 7 to 12.
        viewIdsToIndex.put(R.id.constraintLayout5, 7);
        viewIdsToIndex.put(R.id.toolbar_title, 8);
        viewIdsToIndex.put(R.id.texts, 9);
        viewIdsToIndex.put(R.id.tvMainTitle, 10);
        viewIdsToIndex.put(R.id.tvSubTitle, 11);
        viewIdsToIndex.put(R.id.linearLayout31, 12);
    }

    public RestrictedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 13 views, slots 0 to 12, from the inflated layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsToIndex));
    }

    private RestrictedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable ids, which matches the two cases in onFieldChange.
        super(bindingComponent, root, 2,
            (Button) bindings[6],
            (ConstraintLayout) bindings[7],
            (ConstraintLayout) bindings[0],
            (LinearLayout) bindings[12],
            (RecyclerView) bindings[5],
            (TextView) bindings[3],
            (LinearLayout) bindings[9],
            (TextView) bindings[8],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (AppCompatImageView) bindings[4]);
        // Clears the layout tags that mapBindings used to locate these views.
        actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.playButton = (ImageButton) bindings[1];
        this.playButton.setTag(null);
        this.titleContainer = (RelativeLayout) bindings[2];
        this.titleContainer.setTag(null);
        itemsList.setTag(null);
        categoryTitle.setTag(null);
        actionImage.setTag(null);
        this.setRootTag(root);
        // The ids given here are the sourceId values that onClick switches on, so they must stay
        // in step with its cases.
        this.backClickListener = new ClickHandler(this, 2);
        this.forwardClickListener = new ClickHandler(this, 3);
        this.primaryClickListener = new ClickHandler(this, 1);
        // The listeners exist before invalidateAll, so the first bind has non-null listeners to
        // attach.
        this.invalidateAll();
    }

    private boolean onFirstFlagChanged(ObservableField<Boolean> localField, int fieldId) {
        // Only the whole-value notification with field id 0 raises bit 1 and returns true to
        // request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondFlagChanged(ObservableField<Boolean> localField, int fieldId) {
        // Same rule, raising bit 2 for hasMore.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View v) {
        RailsViewModel model;
        boolean flag;
        // Ids 1 and 3 both call onClose and id 2 calls notifyClose; a null model makes any click a
        // no-op. With the wiring below, the play and action buttons close, and the action image
        // notifies.
        switch (sourceId) {
            case 1:
                model = this.viewModel;
                flag = model != null;
                if (flag) {
                    model.onClose();
                }
                break;
            case 2:
                model = this.viewModel;
                flag = model != null;
                if (flag) {
                    model.notifyClose();
                }
                break;
            case 3:
                model = this.viewModel;
                flag = model != null;
                if (flag) {
                    model.onClose();
                }
            default:
                break;
        }
    }

    @Override
    public void setViewModel(@Nullable RailsViewModel Model) {
        // The field is assigned before bit 4 is raised, so the scheduled rebind sees the new
        // model; bit 4 is in masks 13, 14 and 12, so both observers move to the new model and the
        // category text is recomputed.
        this.viewModel = Model;
        synchronized (this) {
            this.pendingFlags |= 4L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        // Masks: 13 is bits 8, 4 and 1; 14 is 8, 4 and 2; 12 is 8 and 4. A hasMore change alone
        // sets bit 2, so only the 14 block reads hasMore; hasItems stays null, and only
        // actionImage is updated because the write below uses the same mask.
        RailsViewModel Model = this.viewModel;
        String categoryText;
        Boolean hasItems;
        Boolean hasMore;
        if ((15L & dirtyFlags) != 0L) {
            boolean isSongsOnly = false;
            if ((13L & dirtyFlags) != 0L) {
                ObservableField<Boolean> hasItemsField = Model != null ? Model.hasItems : null;
                this.updateRegistration(0, hasItemsField);
                hasItems = hasItemsField != null ? hasItemsField.get() : null;
            } else {
                hasItems = null;
            }

            if ((14L & dirtyFlags) != 0L) {
                ObservableField<Boolean> hasMoreField = Model != null ? Model.hasMore : null;
                this.updateRegistration(1, hasMoreField);
                hasMore = hasMoreField != null ? hasMoreField.get() : null;
            } else {
                hasMore = null;
            }

            // isSongsOnly is a plain field with no observer, so the category text changes only
            // when the model is replaced or the whole binding is invalidated; a null model counts
            // as false and shows the movies_series string.
            long titleFlags = dirtyFlags & 12L;
            if (titleFlags != 0L) {
                if (Model != null) {
                    isSongsOnly = Model.isSongsOnly;
                }
                if (titleFlags != 0L) {
                    // Records the chosen branch in bit 32 or bit 16 of the local copy only.
                    dirtyFlags |= isSongsOnly ? 32L : 16L;
                }
                categoryText = this.categoryTitle.getResources().getString(isSongsOnly ? R.string.the_music : R.string.movies_series);
            } else {
                categoryText = null;
            }
        } else {
            categoryText = null;
            hasMore = null;
            hasItems = null;
        }

        // Bit 8 is set by invalidateAll and never by setViewModel or a field change, so listeners
        // are attached only on a full bind.
        if ((8L & dirtyFlags) != 0L) {
            this.actionButton.setOnClickListener(this.forwardClickListener);
            this.playButton.setOnClickListener(this.primaryClickListener);
            this.actionImage.setOnClickListener(this.backClickListener);
        }

        if ((13L & dirtyFlags) != 0L) {
            // hasItems can be null, for example with no model, and is passed boxed to the adapter
            // for both views.
            BindingAdapters.setVisibilityBinding(this.titleContainer, hasItems);
            BindingAdapters.setVisibilityBinding(this.itemsList, hasItems);
        }

        if ((12L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.categoryTitle, categoryText);
        }

        if ((14L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibilityBinding(this.actionImage, hasMore);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            if (this.pendingFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8; since 8 is in every mask, this one bit refreshes
            // all views and attaches the listeners.
            this.pendingFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the ids that executeBindings gives updateRegistration for hasItems
        // and hasMore.
        switch (localFieldId) {
            case 0:
                return onFirstFlagChanged((ObservableField) object, fieldId);
            case 1:
                return onSecondFlagChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only id 26 is handled, the same id that setViewModel passes to notifyPropertyChanged.
        if (26 == variableId) {
            this.setViewModel((RailsViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
