/*
 * Binds a RailViewModel to a search rail row: a category title, a show-all button, a title view
 * that triggers load-more, and a recycler list. Dirty bits are 1 for a change in the hasMore
 * field, 2 for a new or notifying view model, and 4 for a full rebind; executeBindings adds 16 or
 * 8 from showTitle. The view model is observed as local field 1 and hasMore as local field 0. Both
 * feed onFieldChange, which sets the matching bit so the next pass refreshes only the views that
 * depend on it.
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

import app.rails.ProgramSearchAdapter;
import app.viewmodel2.RailViewModel;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

public class ItemProgramsListSearchBindingImpl extends ItemProgramsListSearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 is found by id and receives no binding, so the constructor does not clear its
        // tag.
        sViewsWithIds.put(R.id.tvCategoryLayout, 5);
    }

    @NonNull
    private final TextView titleView;
    private ItemClickListener mItemClickListener;
    private ActionClickListener mActionClickListener;
    private long mDirtyFlags = -1L;

    public ItemProgramsListSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemProgramsListSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewIds) {
        // Slots by type: LinearLayout 0, text view 1, image view 2, recycler 3, title TextView 4,
        // RelativeLayout 5.
        super(bindingComponent, root, 2, (LinearLayout) viewIds[0], (OrientationAwareRecyclerView) viewIds[3], (AppCompatTextView) viewIds[1], (RelativeLayout) viewIds[5], (AppCompatImageView) viewIds[2]);
        this.container.setTag(null);
        this.titleView = (TextView) viewIds[4];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.categoryName.setTag(null);
        this.showAllButton.setTag(null);
        setRootTag(root);
        // Bit 4 is a full rebind that falls inside both the 7 and 6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((RailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RailViewModel viewModel) {
        // Registers the view model as local field 1, replacing any earlier registration, so its
        // change notifications reach onViewModelStateChanged and set bit 2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlagChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelStateChanged((RailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFlagChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelStateChanged(RailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isFlagEmpty;
        boolean titleIsEmpty;
        String title;
        ItemClickListener itemClickListenerImpl;
        ActionClickListener actionClickListenerImpl;
        ProgramSearchAdapter adapter;
        Boolean visibility;
        Boolean flagValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RailViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 requires reading showTitle again, because the load-more visibility
        // depends on it.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                isFlagEmpty = viewModel.showTitle;
            } else {
                isFlagEmpty = false;
            }
            if ((7 & dirtyFlags) != 0) {
                // Bit 16 marks that hasMore must be read; bit 8 is set when showTitle is false and
                // is not tested later in this method.
                if (isFlagEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((6 & dirtyFlags) != 0) {
                titleIsEmpty = !isFlagEmpty;
            } else {
                titleIsEmpty = false;
            }
            // Title, listeners and adapter are refreshed only for a new view model or a full
            // rebind; a hasMore change alone (bit 1) skips this block and leaves them as bound.
            if ((6 & dirtyFlags) != 0 && viewModel != null) {
                title = viewModel.getTitle();
                // The listener is created once and kept in a field; bind points it at the current
                // view model on each pass.
                if (this.mItemClickListener == null) {
                    itemClickListenerImpl = new ItemClickListener();
                    this.mItemClickListener = itemClickListenerImpl;
                } else {
                    itemClickListenerImpl = this.mItemClickListener;
                }
                itemClickListenerImpl = itemClickListenerImpl.bind(viewModel);
                if (this.mActionClickListener == null) {
                    actionClickListenerImpl = new ActionClickListener();
                    this.mActionClickListener = actionClickListenerImpl;
                } else {
                    actionClickListenerImpl = this.mActionClickListener;
                }
                actionClickListenerImpl = actionClickListenerImpl.bind(viewModel);
                adapter = viewModel.adapter;
            } else {
                adapter = null;
                actionClickListenerImpl = null;
                itemClickListenerImpl = null;
                title = null;
            }
        } else {
            isFlagEmpty = false;
            titleIsEmpty = false;
            adapter = null;
            actionClickListenerImpl = null;
            itemClickListenerImpl = null;
            title = null;
        }
        if ((16 & dirtyFlags) != 0) {
            ObservableField<Boolean> loadMoreVisibleField;
            if (viewModel != null) {
                loadMoreVisibleField = viewModel.hasMore;
            } else {
                loadMoreVisibleField = null;
            }
            // Registering hasMore as local field 0 makes its changes call onFlagChanged, which
            // sets bit 1 and reruns this read; this happens only when showTitle is true.
            updateRegistration(0, loadMoreVisibleField);
            if (loadMoreVisibleField != null) {
                flagValue = loadMoreVisibleField.get();
            } else {
                flagValue = null;
            }
        } else {
            flagValue = null;
        }
        if ((7 & dirtyFlags) != 0) {
            // Example: showTitle true and hasMore holding true gives visibility true; showTitle
            // false gives false without using flagValue.
            visibility = Boolean.valueOf(isFlagEmpty ? flagValue.booleanValue() : false);
        } else {
            visibility = null;
        }
        if ((6 & dirtyFlags) != 0) {
            this.titleView.setOnClickListener(actionClickListenerImpl);
            this.recyclerView.setAdapter(adapter);
            TextViewBindingAdapter.setText(this.categoryName, title);
            this.showAllButton.setOnClickListener(itemClickListenerImpl);
            // The show-all button is shown only when showTitle is false, since titleIsEmpty is its
            // negation.
            BindingAdapters.setVisibleOrGone(this.showAllButton, titleIsEmpty);
        }
        if ((dirtyFlags & 7) != 0) {
            // Applied on any of bits 1, 2 or 4, so a hasMore change updates only titleView's
            // visibility.
            BindingAdapters.setVisibilityBinding(this.titleView, visibility);
        }
    }

    /**
     * Handles taps on showAllButton by calling onShowAllClicked on the bound view model.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {
        private RailViewModel viewModel;

        public ItemClickListener bind(RailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the view is then given no listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onShowAllClicked(arg0);
        }
    }


    /**
     * Handles taps on titleView by calling onLoadMore on the bound view model.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {
        private RailViewModel viewModel;

        public ActionClickListener bind(RailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onLoadMore(arg0);
        }
    }


}
