/*
 * Binds a SearchRailViewModel to a category rail row with a title, a cover image, a load-more text
 * view, and a recycler list. The list's layout manager depends on whether the model is paged. The
 * model is observed as local field 1 and its hasRemaining field as local field 0, and both report
 * through onFieldChange, which sets dirty bits. executeBindings reads paged first, derives the
 * extra bits from it, reads only the fields those bits call for, then applies the results to the
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import app.rails.SearchRailItemAdapter;
import app.viewmodel2.SearchRailViewModel;

/**
 * Binds a SearchRailViewModel to a category rail. Bits: 0x1 hasRemaining, 0x2 model replaced or the
 * model notified a change, 0x4 full rebind. 0x8 and 0x10 pick the linear or grid manager; 0x20 and
 * 0x40 record unpaged or paged.
 */
public class ItemRailsSearchBindingImpl extends ItemRailsSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by id and receives no binding, so the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.tvCategoryLayout, 5);
    }

    @NonNull
    private final TextView titleText5;

    // Binding Implementations
    private CategoryTitleClickListener firstClickListener;

    private CategoryItemClickListener secondClickListener;
    /**
     * Starts as all ones; invalidateAll in the constructor replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemRailsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRailsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by type: LinearLayout 0, text view 1, image view 2, recycler 3, TextView 4
        // (titleText5), RelativeLayout 5.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0], (OrientationAwareRecyclerView) bindings[3], (AppCompatTextView) bindings[1], (RelativeLayout) bindings[5], (AppCompatImageView) bindings[2]
        );
        this.container.setTag(null);
        this.titleText5 = (TextView) bindings[4];
        this.titleText5.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked, since this layout has no included child
            // binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setModel((SearchRailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchRailViewModel Model) {
        // Registers the new model as local field 1, replacing any earlier registration, so its
        // notifications set 0x2 through onChangeItemField.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is hasRemaining and local field 1 is the model; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeExpandedField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeItemField((SearchRailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemField(SearchRailViewModel ModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpandedField(ObservableField<Boolean> ModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field: the field is cleared under the lock, and only the local
        // copy receives the derived bits added below.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchRailViewModel model = this.model;
        boolean modelPaged = false;
        boolean modelNotPaged = false;
        CategoryTitleClickListener modelTitleClickListener = null;
        CategoryItemClickListener modelItemClickListener = null;
        SearchRailItemAdapter modelAdapter = null;
        String modelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.paged
                modelPaged = model.paged;
            }

            // Only a new model or a full rebind picks a layout manager; a hasRemaining change
            // (0x1) leaves the current manager in place.
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelPaged) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Every pass, including one caused only by 0x1, decides again whether hasRemaining
            // must be read; 0x40 is set only when paged.
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelPaged) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // read !(model.paged)
                modelNotPaged = !modelPaged;

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();

                    if (firstClickListener == null) {
                        firstClickListener = new CategoryTitleClickListener();
                    }
                    // Listeners are created once and re-pointed at each pass's model; with no
                    // model this block is skipped and both views receive null listeners.
                    modelTitleClickListener = firstClickListener.setItem(model);

                    if (secondClickListener == null) {
                        secondClickListener = new CategoryItemClickListener();
                    }
                    modelItemClickListener = secondClickListener.setItem(model);

                    // read model.adapter
                    modelAdapter = model.adapter;
                }
            }
        }

        LinearLayoutManager modelGridLayoutManager = null;
        if ((dirtyFlags & 0x10L) != 0) {

            if (model != null) {
                // read model.gridLayoutManager
                modelGridLayoutManager = model.gridLayoutManager;
            }
        }

        LinearLayoutManager modelLinearLayoutManager = null;
        if ((dirtyFlags & 0x8L) != 0) {

            if (model != null) {
                // read model.linearLayoutManager
                modelLinearLayoutManager = model.linearLayoutManager;
            }
        }

        Boolean modelHasRemainingGet = null;
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableField<Boolean> modelHasRemaining = null;
            if (model != null) {
                // read model.hasRemaining
                modelHasRemaining = model.hasRemaining;
            }
            // Registered only on paged passes, so hasRemaining changes report through
            // onChangeExpandedField as bit 0x1.
            updateRegistration(0, modelHasRemaining);

            if (modelHasRemaining != null) {
                // read model.hasRemaining.get()
                modelHasRemainingGet = modelHasRemaining.get();
            }
        }

        LinearLayoutManager modelLayoutManager = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // The chosen manager was read above, because 0x10 or 0x8 was set in the same 0x6 case.
            // Example: paged true and setModel gives 0x2, which becomes 0x12 and then 0x52, so the
            // grid manager and hasRemaining are both read.
            modelLayoutManager = modelPaged ? modelGridLayoutManager : modelLinearLayoutManager;
        }

        Boolean showLoadMore = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // An unpaged rail hides the load-more view regardless of hasRemaining; a paged rail
            // follows the value read above.
            showLoadMore = Boolean.valueOf(modelPaged ? modelHasRemainingGet.booleanValue() : false);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.titleText5.setOnClickListener(modelItemClickListener);
            this.recyclerView.setAdapter(modelAdapter);
            this.recyclerView.setLayoutManager(modelLayoutManager);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.coverImage.setOnClickListener(modelTitleClickListener);
            // The cover image stays visible only for unpaged rails.
            BindingAdapters.setVisibleOrGone(this.coverImage, modelNotPaged);
        }
        // Runs on 0x1 too, so a hasRemaining change redraws only titleText5's visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            BindingAdapters.setVisible(this.titleText5, showLoadMore);
        }
    }

    /**
     * Tap handler for titleText5 that calls onLoadMore on the stored model.
     */
    public static class CategoryItemClickListener implements View.OnClickListener {
        private SearchRailViewModel item;

        public CategoryItemClickListener setItem(SearchRailViewModel item) {
            this.item =
                    item;
            // Returns null for a null model, so the view is then given no listener.
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onLoadMore(arg0);
        }
    }

    /**
     * Tap handler for coverImage that calls onSeeAllClick on the stored model.
     */
    public static class CategoryTitleClickListener implements View.OnClickListener {
        private SearchRailViewModel item;

        public CategoryTitleClickListener setItem(SearchRailViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.item.onSeeAllClick(arg0);
        }
    }
}
