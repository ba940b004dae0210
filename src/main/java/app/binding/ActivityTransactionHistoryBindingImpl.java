/*
 * Keeps the transaction history views in step with TransactionHistoryViewModel through dirty bits.
 * Three events each OR a bit into dirtyFlags and request a rebind: setting the model,
 * invalidating, or a change in one of three observed Boolean fields (emptyVisible,
 * filteredEmptyVisible, loadingVisible). executeBindings later takes and clears those bits under
 * the lock. It recomputes only the values whose inputs changed and pushes them to the views. Each
 * pass re-registers listeners on the current model's fields, so swapping the model moves
 * observation to the new fields. dirtyFlags is touched only inside synchronized(this), so marking
 * bits and the take-and-clear cannot interleave.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.TransactionHistoryViewModel;

public class ActivityTransactionHistoryBindingImpl extends ActivityTransactionHistoryBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // There are no included layouts. viewIdMap lists views that have an id but no binding
        // expression, with the index each takes in the bindings array built by mapBindings.
        includes = null;
        viewIdMap.put(R.id.layoutToolbar, 7);
        viewIdMap.put(R.id.imgBack, 8);
        viewIdMap.put(R.id.textViewTitle, 9);
        viewIdMap.put(R.id.searchView, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 emptyVisible, 0x2 filteredEmptyVisible, 0x4 loadingVisible, 0x8 listModel, 0x10
     * full invalidation. Bits 0x20 to 0x1000 are set only on the local copy inside
     * executeBindings, to record which branch of a condition was taken. The field starts at -1 so
     * hasPendingBindings reports work until the constructor's invalidateAll sets it to 0x10.
     */
    private long dirtyFlags = -1L;
    public ActivityTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 to 6 for tagged views and 7 to 10 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private ActivityTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots used by updateRegistration (0, 1 and 2). Each cast
        // assumes the layout's view type at that array index.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageButton) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (pl.droidsonroids.gif.GifImageView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.SearchView) bindings[10]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[9]
                );
        // mapBindings has already found these views by their tags, so the tags are cleared and
        // left free for other use.
        this.emptyText.setTag(null);
        this.posterImage.setTag(null);
        this.headerLayout.setTag(null);
        this.loadingGif.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultsList.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //region db

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned, not ORed. 0x10 alone passes every mask in executeBindings, so
            // this single bit forces a full pass that sets every bound view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the generated id of the layout's view-model variable
        if (26 == variableId) {
            setListModel((app.viewmodel.TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public  void setListModel(@Nullable app.viewmodel.TransactionHistoryViewModel listModel) {
        
        // The model is stored before its bit is set, so the pass requested below reads the new
        // model. 0x8 is in every mask, so a new model recomputes every view.
        this.listModel = listModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that variable 26 changed before the views are rebound.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 emptyVisible, 1
        // filteredEmptyVisible, 2 loadingVisible. Returning true makes the binding request a
        // rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onBit0Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onBit1Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBit2Changed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBit0Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableField sends on set. Any other id
        // is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBit1Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBit2Changed(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    //endregion

    //region binding
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step. Anything marked while this pass runs
        // sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionHistoryViewModel listModel = this.listModel;
        boolean viewModelEmptyVisibleGetBooleanTest;
        boolean viewModelNotEmpty;
        java.lang.String emptyTextMessage;
        java.lang.Boolean viewModelLoadingVisibleGet;
        boolean viewModelNotLoading;

        // emptyVisible feeds every output, so it is read whenever any input bit is set. A null
        // model or a null value unboxes to false.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Boolean> viewModelEmptyVisible;
            if (listModel != null) {
                viewModelEmptyVisible = listModel.emptyVisible;
            } else {
                viewModelEmptyVisible = null;
            }
            updateRegistration(0, viewModelEmptyVisible);
            viewModelEmptyVisibleGetBooleanTest = ViewDataBinding.safeUnbox(viewModelEmptyVisible != null ? viewModelEmptyVisible.get() : null);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelEmptyVisibleGetBooleanTest) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x800 records that emptyVisible is false. That is the only case in which
            // filteredEmptyVisible is read below.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelEmptyVisibleGetBooleanTest) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // List, poster and search visibility depend on emptyVisible and loadingVisible but not
            // on filteredEmptyVisible, hence mask 0x1d.
            if((dirtyFlags & 0x1dL) != 0) {
                viewModelNotEmpty = !viewModelEmptyVisibleGetBooleanTest;
                if(viewModelNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            } else {
                viewModelNotEmpty = false;
            }
            // Example: emptyVisible true gives the no_transactions_yet string, and false gives
            // no_matching_results.
            emptyTextMessage = (dirtyFlags & 0x19L) != 0
                    ? viewModelEmptyVisibleGetBooleanTest ? this.emptyText.getResources().getString(R.string.no_transactions_yet)
                    : this.emptyText.getResources().getString(R.string.no_matching_results) : null;
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableField<Boolean> viewModelLoadingVisible;
                if (listModel != null) {
                    viewModelLoadingVisible = listModel.loadingVisible;
                } else {
                    viewModelLoadingVisible = null;
                }
                updateRegistration(2, viewModelLoadingVisible);
                if (viewModelLoadingVisible != null) {
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                } else {
                    viewModelLoadingVisibleGet = null;
                }
                // A null loading value unboxes to false, so the content counts as not loading.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingVisibleGet);
                if (viewModelNotLoading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                viewModelLoadingVisibleGet = null;
                viewModelNotLoading = false;
            }
        } else {
            viewModelLoadingVisibleGet = null;
            emptyTextMessage = null;
            viewModelEmptyVisibleGetBooleanTest = false;
            viewModelNotLoading = false;
            viewModelNotEmpty = false;
        }
        long listFlags = dirtyFlags & 0x1dL;
        boolean posterImageVisible;
        // Poster, search box and list are shown only when there is content and no load in
        // progress. Example: emptyVisible false and loadingVisible true give notEmpty true and
        // notLoading false, so all three are hidden.
        if (listFlags != 0) {
            if (viewModelNotEmpty) {
                posterImageVisible = viewModelNotLoading;
            } else {
                posterImageVisible = false;
            }
            // This folds the loading state into the list's flag. From here on, viewModelNotEmpty
            // means notEmpty && notLoading.
            if (!viewModelNotLoading) {
                viewModelNotEmpty = false;
            }
        } else {
            posterImageVisible = false;
            viewModelNotEmpty = false;
        }
        boolean viewModelFilteredEmptyVisibleGet;
        // The header uses emptyVisible || filteredEmptyVisible with short-circuit evaluation. The
        // second field is read and observed only when emptyVisible is false; otherwise slot 1
        // keeps whatever registration it had.
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableField<Boolean> viewModelFilteredEmptyVisible;
            if (listModel != null) {
                viewModelFilteredEmptyVisible = listModel.filteredEmptyVisible;
            } else {
                viewModelFilteredEmptyVisible = null;
            }
            updateRegistration(1, viewModelFilteredEmptyVisible);
            viewModelFilteredEmptyVisibleGet = ViewDataBinding.safeUnbox(viewModelFilteredEmptyVisible != null ? viewModelFilteredEmptyVisible.get() : null);
        } else {
            viewModelFilteredEmptyVisibleGet = false;
        }
        long headerFlags = dirtyFlags & 0x1bL;
        // Example: emptyVisible false and filteredEmptyVisible true make the header visible. Both
        // false hide it.
        boolean headerLayoutVisible = headerFlags != 0 ? (viewModelEmptyVisibleGetBooleanTest || viewModelFilteredEmptyVisibleGet) : false;
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyTextMessage);
        }
        if (listFlags != 0) {
            app.binding.BindingAdapters.setVisibilityBinding(this.posterImage, posterImageVisible);
            app.binding.BindingAdapters.setVisibilityBinding(this.resultsList, viewModelNotEmpty);
            app.binding.BindingAdapters.setVisibilityBinding(this.searchContainer, posterImageVisible);
        }
        if (headerFlags != 0) {
            app.binding.BindingAdapters.setVisibilityBinding(this.headerLayout, headerLayoutVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // This receives the boxed value, which is null when the model or its loadingVisible
            // field is null.
            app.binding.BindingAdapters.setVisibilityBinding(this.loadingGif, viewModelLoadingVisibleGet);
        }
    }
    //endregion
}
