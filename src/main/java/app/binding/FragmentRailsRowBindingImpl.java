/*
 * Binds a rail row layout to a RailHeaderViewModel: it shows the title, the optional description,
 * the rail's item adapter, a divider tied to the rail's background, and a header that can be
 * hidden and clicked. setModel, the field-change callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes just the views they cover. Bit 1 marks a model change, bit 2 an isVisible
 * change and bit 4 a full refresh. Header clicks reach onClick, which calls the model's
 * onHeaderClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import app.rails.ImageRailAdapter;
import app.viewmodel2.RailHeaderViewModel;
import app.handlers.ClickHandler;

public class FragmentRailsRowBindingImpl extends FragmentRailsRowBinding implements ClickHandler.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRailsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the tagged views and from sViewsWithIds, whose
        // entries cover slots 6 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentRailsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Passes 2 as the count of observed slots, slot 0 for the model and slot 1 for its
        // isVisible field; each cast must follow the superclass parameter order, or a view lands
        // in the wrong field or the cast fails.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (View) bindings[5]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (OrientationAwareRecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[2]);
        this.viewDivider.setTag(null);
        this.layoutTop.setTag(null);
        this.rvItems.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.layoutHeader.setTag(null);
        this.setRootTag(root);
        // Built once with source id 1; because this listener never changes, it is attached to
        // layoutHeader only on a full refresh.
        this.mCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setModel(@Nullable RailHeaderViewModel model) {
        // Moves observation of slot 0 to the new model, so its later change notifications reach
        // onChangeViewModel.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 20 is the same variable id that setVariable accepts for the model.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        Boolean modelIsVisible = null;
        boolean modelHaveDescription = false;
        int modelItemType = 0;
        boolean modelItemTypeIs45 = false;
        boolean modelItemTypeIs46 = false;
        boolean hasBackground = false;
        String ModelTitle = null;
        Rail modelRail = null;
        String modelDescription = null;
        ImageRailAdapter modelItemViewModel = null;
        boolean backgroundAllowed = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RailHeaderViewModel model = this.model;
        // With a null model every value keeps its default, so the views get null text, false
        // visibility flags and a null adapter; with a null rail only the description stays null,
        // haveDescription false and the item type 0.
        if ((7L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (model != null) {
                    ModelTitle = model.getTitle();
                    modelRail = model.rail;
                    modelItemViewModel = model.itemViewModel;
                }

                if (modelRail != null) {
                    modelDescription = modelRail.getDescription();
                    modelHaveDescription = modelRail.haveDescription();
                    modelItemType = modelRail.getItemType();
                }

                modelItemTypeIs45 = modelItemType == 45;
                if ((5L & dirtyFlags) != 0L) {
                    if (modelItemTypeIs45) {
                        // Bits 64 and 32 live only within this pass: 64 records item type 45, and
                        // 32 sends every other type on to the check for 46 below.
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            }

            ObservableField ModelVisibleObservableField;
            if (model != null) {
                ModelVisibleObservableField = model.isVisible;
            } else {
                ModelVisibleObservableField = null;
            }

            // Re-registering on every pass moves the isVisible observer to the current model's
            // field, or drops it when the model is null.
            this.updateRegistration(1, ModelVisibleObservableField);
            if (ModelVisibleObservableField != null) {
                modelIsVisible = (Boolean) ModelVisibleObservableField.get();
            }
        }

        if ((32L & dirtyFlags) != 0L) {
            if (modelItemType == 46) {
                modelItemTypeIs46 = true;
            }
        }

        // Only rails of item type 45 or 46 may show their background
        if ((5L & dirtyFlags) != 0L) {
            if (modelItemTypeIs45) {
                backgroundAllowed = true;
            } else {
                backgroundAllowed = modelItemTypeIs46;
            }

            if ((5L & dirtyFlags) != 0L) {
                if (backgroundAllowed) {
                    // Bit 16 asks for the rail's own background flag, while bit 8 leaves
                    // hasBackground false. Example: type 46 takes bit 32, becomes allowed, takes
                    // bit 16 and gives the divider the rail's haveBackGround value; type 10 takes
                    // bit 8 and the divider gets false.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        if ((16L & dirtyFlags) != 0L) {
            if (modelRail != null) {
                hasBackground = modelRail.haveBackGround();
            }
        }

        boolean backgroundVisible = false;
        if ((5L & dirtyFlags) != 0L) {
            if (backgroundAllowed) {
                backgroundVisible = hasBackground;
            } else {
                backgroundVisible = false;
            }

        }

        if ((5L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.viewDivider, backgroundVisible);
            this.rvItems.setAdapter(modelItemViewModel);
            TextViewBindingAdapter.setText(this.tvTitle, ModelTitle);
            BindingAdapters.setVisibleOrGone(this.tvSubtitle, modelHaveDescription);
            TextViewBindingAdapter.setText(this.tvSubtitle, modelDescription);
        }

        // Bit 4 is set only by invalidateAll, so the fixed listener is attached once per full
        // refresh.
        if ((4L & dirtyFlags) != 0L) {
            this.layoutHeader.setOnClickListener(this.mCallback);
        }

        if ((7L & dirtyFlags) != 0L) {
            // Runs on any change, including bit 2 alone, so toggling isVisible updates just the
            // header without re-reading the title or the rail.
            BindingAdapters.setVisibleOrGone(this.layoutHeader, modelIsVisible);
        }

    }

    @Override
    public final void onClick(int variableId, View view) {
        RailHeaderViewModel viewModel = this.model;
        boolean viewModelNotNull = viewModel != null;

        if (viewModelNotNull) {
            viewModel.onHeaderClick();
        }

    }

    /**
     * Slot numbers match the updateRegistration calls; returning true tells the framework that a
     * rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((RailHeaderViewModel) object, fieldId);
            case 1:
                return this.onChangeViewModelLoading((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops other pending bits; bit 4 alone still passes
            // every mask that executeBindings tests.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20, the model, is accepted; any other id returns false and changes
        // nothing.
        if (20 == variableId) {
            this.setModel((RailHeaderViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeViewModel(RailHeaderViewModel railHeaderRailHeaderViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for other field ids are refused
        // with false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> ObservableField, int fieldId) {
        // Sets bit 2, which refreshes only the header's visibility.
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
        // Maps view resource ids to binding slots for the views that mapBindings does not find by
        // tag; the slot numbers match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCategoryLayout, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.rail_background, 8);
        sViewsWithIds.put(R.id.rail_container, 9);
    }
}
