/*
 * Binds a recent-search row to a RecentSearchItemViewModel: the model's title field feeds an image
 * load into spinnerIcon with spinner passed alongside, its icon field sets the icon resource, its
 * isSelected field sets the spinner's visibility, and icon clicks call onItemClick. setViewModel,
 * invalidateAll and the three field-change callbacks only set bits in dirtyFlags and request a
 * rebind; executeBindings takes and clears them under the lock and redoes just the steps they
 * reach. Bits 0x1, 0x2 and 0x4 mark title, icon and isSelected changes, 0x8 a new model, 0x10 a
 * full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.RecentSearchItemViewModel;

public class FragmentRowRecentBindingImpl extends FragmentRowRecentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null view-id map means mapBindings finds all three views by their tags.
        sViewsWithIds = null;
    }

    // reused click listener, rebound to the current view model
    private ClickListenerImpl itemClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentRowRecentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentRowRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 observed slots, 0 for title, 1 for icon and 2 for isSelected, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
                // views
               , (ImageView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.spinnerIcon.setTag(null);
        this.spinner.setTag(null);
        // Slot 0 is the root FrameLayout, which the superclass does not store.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in every mask that executeBindings tests, so all
            // the views are refreshed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                // Slot numbers match the updateRegistration calls in executeBindings; returning
                // true requests a rebind.
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RecentSearchItemViewModel ViewModel) {
        // The model object itself is not observed; only its three fields are, once executeBindings
        // registers them.
        this.loadingState = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 26 is the variable id that setVariable accepts for this model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String loadingStateImageUrlGetValue = null;
        int loadingStateProgressGetValue = 0;
        RecentSearchItemViewModel loadingState = this.loadingState;
        ObservableField<java.lang.Boolean> loadingStateVisibleGet = null;
        java.lang.Boolean loadingStateVisibleGetValue = null;
        ObservableField<java.lang.String> loadingStateImageUrl = null;
        ClickListenerImpl loadingStateItemClickListener = null;
        ObservableField<java.lang.Integer> loadingStateProgress = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10, 0x8 and 0x1: a full refresh, a new model or a title change. Example: a
            // title-only change leaves dirtyFlags at 0x1, so only this block and the loadImage
            // call run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (loadingState != null) {
                        // read loadingState.title
                        loadingStateImageUrl = loadingState.title;
                    }
                    // Registering the current field, or null when the model is null, moves or
                    // drops the observer left over from the previous model.
                    updateRegistration(0, loadingStateImageUrl);


                if (loadingStateImageUrl != null) {
                    // read loadingState.title.get()
                    loadingStateImageUrlGetValue = loadingStateImageUrl.get();
                }
            }
            // With a null model this block is skipped, so the listener stays null and the icon's
            // click listener is cleared.
            if ((dirtyFlags & 0x18L) != 0 && loadingState != null) {

                    ClickListenerImpl listener = this.itemClickListener;
                    if (listener == null) {
                        listener = new ClickListenerImpl();
                        this.itemClickListener = listener;
                    }
                    // Points the reused instance at the current model and returns it.
                    loadingStateItemClickListener = listener.setValue(loadingState);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (loadingState != null) {
                        // read loadingState.icon
                        loadingStateProgress = loadingState.icon;
                    }
                    updateRegistration(1, loadingStateProgress);


                // read androidx.databinding.ViewDataBinding.safeUnbox(loadingState.icon.get())
                loadingStateProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingStateProgress != null ? loadingStateProgress.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (loadingState != null) {
                        // read loadingState.isSelected
                        loadingStateVisibleGet = loadingState.isSelected;
                    }
                    updateRegistration(2, loadingStateVisibleGet);


                if (loadingStateVisibleGet != null) {
                    // read loadingState.isSelected.get()
                    loadingStateVisibleGetValue = loadingStateVisibleGet.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.spinnerIcon.setOnClickListener(loadingStateItemClickListener);
        }
        // safeUnbox above turns a missing icon value into 0, so setSrcCompat receives 0 when the
        // model or its value is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            app.binding.BindingAdapters.setSrcCompat(this.spinnerIcon, loadingStateProgressGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the title string, the icon view and the spinner vary here; the other arguments
            // are fixed for this layout.
            app.binding.BindingAdapters.loadImage(this.spinnerIcon, loadingStateImageUrlGetValue, false, false, this.spinner, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding.BindingAdapters.setVisibilityBinding(this.spinner, loadingStateVisibleGetValue);
        }
    }

    public static class ClickListenerImpl implements android.view.View.OnClickListener{
        private RecentSearchItemViewModel value;
        /**
         * Returning null for a null value lets the caller clear the view's listener instead of
         * attaching one that has nothing to call.
         */
        public ClickListenerImpl setValue(RecentSearchItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick( arg0); 
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((RecentSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
