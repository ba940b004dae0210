/*
 * Keeps the GIF search layout in step with a MediaActionViewModel. setGifModel and the two field
 * handlers only OR a bit into dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads and re-registers only the fields whose masks match, and pushes the
 * values through BindingAdapters. The constructor ends with invalidateAll, so the first pass runs
 * every block.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.MediaActionViewModel;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows GIF search state from MediaActionViewModel. Bits: 1 noResults, 2 searching, 4 the model, 8
 * a full invalidation; 15 means any of them.
 */
public class FragmentSearchTabDetalisBindingImpl extends FragmentSearchTabDetalisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Guarded by this. The constructor's invalidateAll replaces the -1 start value with 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A true return means a bit was set and a rebind is wanted. Any slot other than 0 or 1 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered to model.noResults and slot 1 to model.searching. The handler names
        // do not decide this.
        switch (localFieldId) {
            case 0:
                return this.onLoadingChanged((ObservableField) object, fieldId);
            case 1:
                return this.onEmptyChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole field, sets bit 1 (noResults). Other property ids
     * return false and cause no rebind.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as slot 0, but sets bit 2 (searching).
     */
    private boolean onEmptyChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any id other than 26 returns false, so the caller knows the variable was not taken.
        if (26 == variableId) {
            this.setGifModel((MediaActionViewModel) variable);

        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setGifModel(@Nullable MediaActionViewModel gifModel) {
        // Bit 4 is in masks 13 and 14, so a new model re-reads both fields.
        this.gifModel = gifModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        // 26 is the generated id of the bound model variable
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock. A change that arrives while binding runs sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MediaActionViewModel model = this.gifModel;
        Boolean noResults = null;
        Boolean searching = null;
        boolean listVisible = false;
        // With no bit set, all reads are skipped and the values keep their null or false defaults.
        if ((15L & flags) != 0L) {

            if ((13L & flags) != 0L) {
                ObservableField<Boolean> noResultsField;
                if (model != null) {
                    noResultsField = model.noResults;
                } else {
                    noResultsField = null;
                }

                // Registering even a null field drops the listener on the previous model's field,
                // so an old model stops triggering rebinds.
                this.updateRegistration(0, noResultsField);
                // With no model, noResults stays null and gifRoot receives null.
                if (noResultsField != null) {
                    noResults = noResultsField.get();
                }
            }

            if ((14L & flags) != 0L) {
                ObservableField<Boolean> searchingField;
                if (model != null) {
                    searchingField = model.searching;
                } else {
                    searchingField = null;
                }

                this.updateRegistration(1, searchingField);
                if (searchingField != null) {
                    searching = searchingField.get();
                }

                // A null searching unboxes to false, so the list gets true while gifView receives
                // the raw null. gifView and gifList always get opposite states from the same
                // value.
                listVisible = !ViewDataBinding.safeUnbox(searching);
            }

        }

        // Example: a change to searching sets only bit 2. 13 & 2 is 0, so gifRoot is left alone,
        // while 14 & 2 is 2, so gifView and gifList update.
        if ((13L & flags) != 0L) {
            // 13 = 8 + 4 + 1.
            BindingAdapters.setVisibilityBinding(this.gifRoot, noResults);
        }

        if ((14L & flags) != 0L) {

            BindingAdapters.setVisibilityBinding(this.gifView, searching);
            BindingAdapters.setVisibleOrGone(this.gifList, listVisible);

        }

    }

    static {
        // No included layouts and no id-only views, so mapBindings fills only the four tagged
        // views.
        includedLayouts = null;
        viewIdMap = null;
    }

    public FragmentSearchTabDetalisBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 4 covers indices 0 to 3 read by the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    private FragmentSearchTabDetalisBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the number of observable slots. Index 0 (rootLayout) is kept in this class, and
        // indices 1 to 3 go to the superclass.
        super(component, view, 2, (LinearLayout) bindings[1], (GifImageView) bindings[3], (RecyclerView) bindings[2]);
        this.gifRoot.setTag((String) null);
        this.gifView.setTag((String) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((String) null);
        this.gifList.setTag((String) null);
        // Links the root view to this binding.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone selects both update blocks.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
