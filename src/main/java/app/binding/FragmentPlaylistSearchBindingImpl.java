/*
 * Connects one SearchViewModel to the search layout using a six-bit dirty mask. setViewModel and
 * changes in the model's four observable fields only set bits and ask for a rebind.
 * executeBindings later takes the mask, clears it under the lock, reads just the model values
 * those bits need, refreshes observer registrations and updates just the affected views. Clicks go
 * through two ClickHandler instances made once in the constructor, and they read mSearchModel at
 * click time. The query watcher is one lazily made SearchTextWatcher that is re-pointed at the
 * current model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;

/**
 * Binds SearchViewModel to the search screen. It sets visibility of the icon, title, results and
 * loading gif, echoes the query into countText, puts a text watcher on the input, and wires the
 * clear and cancel clicks. Bit 0x10 is the model and 0x20 is all.
 */
public class FragmentPlaylistSearchBindingImpl extends FragmentPlaylistSearchBinding implements app.handlers.ClickHandler.Listener {

    /**
     * Null because the layout has no included bindings for mapBindings to set up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have no binding tag but still need fields. Each value is the view's
        // slot in the array mapBindings returns, so linearLayout11 becomes emptyState and
        // frameLayout becomes searchBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout11, 9);
        sViewsWithIds.put(R.id.frameLayout, 10);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The root LinearLayout, taken from slot 0. It has no public field in the base class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mCallback7 carries source id 1 and mCallback8 carries id 2. Both call back into
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Created on the first rebind that has a model, then reused; withViewModel swaps only the
     * model it points at.
     */
    private app.binding.FragmentPlaylistSearchBindingImpl.SearchTextWatcher searchInputJavaLangCharSequenceAttrChanged;

    /**
     * Only the dirty mask is checked, since this layout holds no nested bindings with pending
     * state of their own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Generic entry point for setting a variable by id. Id 26 goes to setViewModel; any other id
     * returns false and changes nothing. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((app.viewmodel3.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * mapBindings walks the root once and fills an 11-slot array. The private constructor then
     * picks views out of it by slot.
     */
    public FragmentPlaylistSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlaylistSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one per observable model field handled in
        // onFieldChange (slots 0 to 3).
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate views. searchBar and emptyState
        // were found by id, so they are not touched.
        this.searchIcon.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultList.setTag(null);
        this.loadingGif.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.cancelText.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new app.handlers.ClickHandler(this, 2);
        mCallback7 = new app.handlers.ClickHandler(this, 1);
        // Forces a first full pass, so listeners, the watcher and every visibility are set even
        // before a model arrives.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it. Bit 0x20 alone already selects every branch in
     * executeBindings, because each mask tested there includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration and selects which bit to set. Returning true reports the change as
     * handled, and the base class then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModelLoadingVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchModelPlaceholderVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSearchModelQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchModelResultsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when its value is set. Any other id leaves
     * the mask alone and returns false. The three handlers below follow the same rule, each with
     * its own bit.
     */
    private boolean onChangeSearchModelLoadingVisible(androidx.databinding.ObservableField<java.lang.Boolean> SearchModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchModelPlaceholderVisible(androidx.databinding.ObservableField<java.lang.Boolean> SearchModelPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchModelQuery(androidx.databinding.ObservableField<java.lang.String> SearchModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchModelResultsVisible(androidx.databinding.ObservableField<java.lang.Boolean> SearchModelResultsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before setting bit 0x10, so the next executeBindings reads the new one. The
     * id 26 sent to listeners is the same id setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel3.SearchViewModel SearchModel) {
        this.mSearchModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Taking and zeroing the mask in one locked step means a change that arrives during this pass
     * sets fresh bits and triggers another pass, rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel3.SearchViewModel searchModel = mSearchModel;
        java.lang.Boolean searchModelLoadingVisibleGet = null;
        java.lang.Boolean searchModelPlaceholderVisibleGet = null;
        app.binding.FragmentPlaylistSearchBindingImpl.SearchTextWatcher searchModelOnQueryTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String searchModelQueryGet = null;
        java.lang.Boolean searchModelResultsVisibleGet = null;

        if ((dirtyFlags & 0x3FL) != 0) {

            // Each read runs when its own bit, the model bit 0x10 or the all bit 0x20 is set.
            // Example: if only query changed, the mask is 0x4, so only the 0x34 block runs and
            // only countText is updated below.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> searchModelLoadingVisible = null;

                    if (searchModel != null) {
                        // read searchModel.loadingVisible
                        searchModelLoadingVisible = searchModel.loadingVisible;
                    }
                    // Re-registers slot 0 on the current field object, which drops the listener on
                    // a previous model's field. With a null model the field is null and the slot
                    // is cleared.
                    updateRegistration(0, searchModelLoadingVisible);

                    if (searchModelLoadingVisible != null) {
                        // read searchModel.loadingVisible.get()
                        searchModelLoadingVisibleGet = searchModelLoadingVisible.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> searchModelPlaceholderVisible = null;

                    if (searchModel != null) {
                        // read searchModel.placeholderVisible
                        searchModelPlaceholderVisible = searchModel.placeholderVisible;
                    }
                    updateRegistration(1, searchModelPlaceholderVisible);

                    if (searchModelPlaceholderVisible != null) {
                        // read searchModel.placeholderVisible.get()
                        searchModelPlaceholderVisibleGet = searchModelPlaceholderVisible.get();
                    }
            }
            // The watcher depends only on the model reference, so it is rebuilt only when bit 0x10
            // or 0x20 is set. With a null model it stays null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (searchModel != null) {
                        // read searchModel::onQueryTextChanged
                        searchModelOnQueryTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((searchInputJavaLangCharSequenceAttrChanged == null) ? (searchInputJavaLangCharSequenceAttrChanged = new app.binding.FragmentPlaylistSearchBindingImpl.SearchTextWatcher()) : searchInputJavaLangCharSequenceAttrChanged).withViewModel(searchModel));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> searchModelQuery = null;

                    if (searchModel != null) {
                        // read searchModel.query
                        searchModelQuery = searchModel.query;
                    }
                    updateRegistration(2, searchModelQuery);

                    if (searchModelQuery != null) {
                        // read searchModel.query.get()
                        searchModelQueryGet = searchModelQuery.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> searchModelResultsVisible = null;

                    if (searchModel != null) {
                        // read searchModel.resultsVisible
                        searchModelResultsVisible = searchModel.resultsVisible;
                    }
                    updateRegistration(3, searchModelResultsVisible);

                    if (searchModelResultsVisible != null) {
                        // read searchModel.resultsVisible.get()
                        searchModelResultsVisibleGet = searchModelResultsVisible.get();
                    }
            }
        }
        // With a null model, every value read above stays null and is passed to the views as is.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setVisible(this.searchIcon, searchModelPlaceholderVisibleGet);
            BindingAdapters.setVisible(this.titleText, searchModelPlaceholderVisibleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the on-text-changed callback is set. The before, after and inverse listeners
            // are null, so the input never writes back into the model's query.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)searchModelOnQueryTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // The click listeners never change, so they are attached only on a full rebind, such as
        // the one the constructor forces.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearButton.setOnClickListener(mCallback7);
            this.cancelText.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setVisible(this.resultList, searchModelResultsVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisible(this.loadingGif, searchModelLoadingVisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // countText only mirrors the model's query. The input itself is never set from it and
            // is only observed through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, searchModelQueryGet);
        }
    }

    /**
     * Both source ids end in the same onBackBtnClicked call. The model is read at click time, so a
     * click with no model bound does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the clear button (1) and the cancel text (2) are wired to this listener
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        app.viewmodel3.SearchViewModel searchModel = mSearchModel;
        boolean searchModelJavaLangObjectNull = false;

        searchModelJavaLangObjectNull = (searchModel) != (null);
        if (searchModelJavaLangObjectNull) {

            searchModel.onBackBtnClicked();
        }
    }
    /**
     * Adapts the data-binding OnTextChanged interface to the model's onQueryTextChanged, passing
     * all four arguments unchanged.
     */
    public static class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private app.viewmodel3.SearchViewModel value;
        /**
         * Returns null for a null model, so executeBindings hands the input no watcher. Otherwise
         * it returns this same instance.
         */
        public SearchTextWatcher withViewModel(app.viewmodel3.SearchViewModel value){
            this.value = value;
            return (value == null)? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onQueryTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchModel.loadingVisible
        flag 1 (0x2L): searchModel.placeholderVisible
        flag 2 (0x4L): searchModel.query
        flag 3 (0x8L): searchModel.resultsVisible
        flag 4 (0x10L): searchModel
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
