/*
 * Binds a SerieViewModel to the episode-download screen and writes the select-mode checkbox back
 * into it. Four observable fields of the model are registered under local ids 0–3, and each change
 * sets one bit in dirtyFlags; setViewModel and invalidateAll set broader bits, then requestRebind
 * leads to executeBindings. That method snapshots and clears the flags, re-reads only the values
 * the set bits touch, and pushes them to views through BindingAdapters and the library's text and
 * compound-button adapters. The checkbox listener, attached only on a full rebind, runs the other
 * way, from view to model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norretra.ios.R;

public class ActivityDownloadEpisodeBindingImpl extends ActivityDownloadEpisodeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–14 of the bindings array; slots 0–7 are not listed here. These slot
     * numbers must stay in step with the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout15, 8);
        sViewsWithIds.put(R.id.action_edit, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.editBlue, 11);
        sViewsWithIds.put(R.id.recyclerView2, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.textView6, 14);
    }

    /**
     * Two-way half of the checkbox binding: on each checked-state change reported by the library,
     * the new value is copied into viewModel.episodeState.isSelectMode.
     */
    private InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.episodeState.isSelectMode.get()
            //         is viewModel.episodeState.isSelectMode.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            // viewModel
            app.viewmodel.SerieViewModel data = ActivityDownloadEpisodeBindingImpl.this.viewModel;
            // viewModel.episodeState.isSelectMode
            androidx.databinding.ObservableField<java.lang.Boolean> dataEpisodeStateIsSelectMode = null;
            // viewModel.episodeState
            app.onboarding.SelectionModel dataEpisodeState = null;
            // viewModel.episodeState != null
            boolean dataEpisodeStateJavaLangObjectNull = false;
            // viewModel != null
            boolean dataJavaLangObjectNull = false;
            // viewModel.episodeState.isSelectMode != null
            boolean dataEpisodeStateIsSelectModeJavaLangObjectNull = false;



            // Each link of viewModel.episodeState.isSelectMode is null-checked in turn; if any is
            // null the checked value is dropped and nothing is written.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataEpisodeState = data.episodeState;

                dataEpisodeStateJavaLangObjectNull = (dataEpisodeState) != (null);
                if (dataEpisodeStateJavaLangObjectNull) {


                    dataEpisodeStateIsSelectMode = dataEpisodeState.isSelectMode;

                    dataEpisodeStateIsSelectModeJavaLangObjectNull = (dataEpisodeStateIsSelectMode) != (null);
                    if (dataEpisodeStateIsSelectModeJavaLangObjectNull) {




                        dataEpisodeStateIsSelectMode.set(((callbackArg_0)));
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    private final android.view.View divider;
    // Dirty Flag
    private long dirtyFlags = -1;

    /**
     * mapBindings walks root and fills an array of 15 slots, which the private constructor casts
     * by index.
     */
    public ActivityDownloadEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields registered here, local ids 0–3 as used in
        // onFieldChange and updateRegistration. The slot index decides which view lands in which
        // field, e.g. slot 9 becomes coverImage and slot 10 becomes title.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags mapBindings used to locate the tagged views.
        this.actionsLayout.setTag(null);
        this.bottomBar.setTag(null);
        // checkBox (slot 5) and divider (slot 6) exist only in this class; they are bound here but
        // not exposed by the base class.
        this.checkBox = (androidx.appcompat.widget.AppCompatCheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.contentLayout.setTag(null);
        this.description.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.headerLayout.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; views show nothing from the model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1, leaving only the
                // full-rebind bit 0x20, which all the 0x3x masks in executeBindings include.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a bind consumes the flags, and again after any field
            // change or setViewModel.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 26, the same id setViewModel notifies, is accepted; any other id
            // returns false so the caller knows the variable does not belong to this layout.
            if (26 == variableId) {
                setViewModel((app.viewmodel.SerieViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.SerieViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every executeBindings mask that reads through viewModel, so a new
            // model causes all its fields to be re-read and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 allSelected to 0x1, 1 episodeState.isSelectMode to 0x2, 2
        // editMode to 0x4, 3 episodeState.query to 0x8, matching the updateRegistration calls;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onVisibleFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEnabledFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAllSelectedObject, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEpisodeStateIsSelectModeObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditModeObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEpisodeStateQueryObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1–0x8 are the four observed fields, 0x10 viewModel, 0x20 full rebind; 0x40 and 0x80
     * are set only inside this method, for allSelected false and true. Example: after editMode
     * changes the snapshot is 0x4, which matches 0x3f and 0x35 but not 0x3a or 0x31, so only
     * allSelected and editMode are read and only headerLayout and divider are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a field change that arrives mid-bind sets
            // fresh bits that are kept for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        app.viewmodel.SerieViewModel data = this.viewModel;
        // viewModel.episodeState.isSelectMode.get()
        boolean dataEpisodeStateIsSelectModeGet = false;
        // viewModel.episodeState.query.get()
        java.lang.String dataEpisodeStateQueryGet = null;
        // viewModel.allSelected.get()
        java.lang.Boolean dataAllSelectedGet = null;
        // viewModel.allSelected.get(), unboxed
        boolean dataAllSelectedGetUnboxed = false;
        // !viewModel.allSelected.get()
        boolean dataAllSelectedGet1 = false;
        // viewModel.editMode.get()
        boolean dataEditModeGet = false;
        // viewModel.allSelected.get() ? viewModel.editMode.get() : false
        boolean viewModelAllSelectedGetViewModelEditModeGetJavaLangObjectNullViewModelEditModeGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x3aL) != 0) {
                // viewModel.episodeState
                app.onboarding.SelectionModel dataEpisodeState = null;
                if (data != null) {
                    dataEpisodeState = data.episodeState;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // viewModel.episodeState.isSelectMode
                    androidx.databinding.ObservableField<java.lang.Boolean> dataEpisodeStateIsSelectMode = null;
                    if (dataEpisodeState != null) {
                        dataEpisodeStateIsSelectMode = dataEpisodeState.isSelectMode;
                    }
                    // Re-points local field 1 at whatever isSelectMode is now reachable, so a new
                    // model or episodeState is observed; passing null leaves nothing observed
                    // under that id.
                    updateRegistration(1, dataEpisodeStateIsSelectMode);
                    // safeUnbox turns a null Boolean, or a missing field, into false.
                    dataEpisodeStateIsSelectModeGet = androidx.databinding.ViewDataBinding.safeUnbox(dataEpisodeStateIsSelectMode != null ? dataEpisodeStateIsSelectMode.get() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // viewModel.episodeState.query
                    androidx.databinding.ObservableField<java.lang.String> dataEpisodeStateQuery = null;
                    if (dataEpisodeState != null) {
                        dataEpisodeStateQuery = dataEpisodeState.query;
                    }
                    updateRegistration(3, dataEpisodeStateQuery);
                    if (dataEpisodeStateQuery != null) {
                        dataEpisodeStateQueryGet = dataEpisodeStateQuery.get();
                    }
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                // viewModel.allSelected
                androidx.databinding.ObservableField<java.lang.Boolean> dataAllSelected = null;
                if (data != null) {
                    dataAllSelected = data.allSelected;
                }
                updateRegistration(0, dataAllSelected);
                if (dataAllSelected != null) {
                    dataAllSelectedGet = dataAllSelected.get();
                }
                dataAllSelectedGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataAllSelectedGet);
                // Records which branch of allSelected ? editMode : false applies; 0x80 later gates
                // reading editMode, and these bits live only in the local copy.
                if (dataAllSelectedGetUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Only the toolbar update under 0x31 uses this negation; a null allSelected
                    // unboxes to false, giving true here.
                    dataAllSelectedGet1 = !dataAllSelectedGetUnboxed;
                }
            }
        }
        // editMode is read and registered only when allSelected is true; otherwise its previous
        // registration is left as it was.
        if ((dirtyFlags & 0x80L) != 0) {
            // viewModel.editMode
            androidx.databinding.ObservableField<java.lang.Boolean> dataEditMode = null;
            if (data != null) {
                dataEditMode = data.editMode;
            }
            updateRegistration(2, dataEditMode);
            dataEditModeGet = androidx.databinding.ViewDataBinding.safeUnbox(dataEditMode != null ? dataEditMode.get() : null);
        }
        // Example: allSelected true and editMode false gives false; allSelected false gives false
        // whatever editMode is; only both true gives true.
        if ((dirtyFlags & 0x35L) != 0 && dataAllSelectedGetUnboxed) {
            viewModelAllSelectedGetViewModelEditModeGetJavaLangObjectNullViewModelEditModeGet = dataEditModeGet;
        }
        if ((dirtyFlags & 0x35L) != 0) {
            BindingAdapters.setVisibilityBinding(this.headerLayout, viewModelAllSelectedGetViewModelEditModeGetJavaLangObjectNullViewModelEditModeGet);
            BindingAdapters.setVisibilityBinding(this.divider, viewModelAllSelectedGetViewModelEditModeGetJavaLangObjectNullViewModelEditModeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The raw Boolean, possibly null, is passed here, whereas the toolbar gets the unboxed
            // negation.
            BindingAdapters.setVisibilityBinding(this.bottomBar, dataAllSelectedGet);
            BindingAdapters.setVisibilityBinding(this.actionsLayout, dataAllSelectedGet);
            BindingAdapters.setVisibilityBinding(this.toolbar, dataAllSelectedGet1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, dataEpisodeStateIsSelectModeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The write-back listener is installed only on a full rebind, once per invalidateAll
            // rather than on every field change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The query value, null when any link of the chain is null, becomes the description
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataEpisodeStateQueryGet);
        }
    }
}
