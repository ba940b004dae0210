/*
 * Keeps the downloads screen's views in step with a DownloadsViewModel and its ToggleStateModel
 * state. The constructor maps the 19 views of the layout, builds seven ClickHandler callbacks and
 * calls invalidateAll, so the first pass binds everything. Each observed ObservableField is
 * registered under a slot from 0 to 6. A change reaches onFieldChange, which sets that slot's bit
 * in mDirtyFlags, and executeBindings later takes and clears those bits, re-reads only the
 * affected fields and pushes visibility, checked state, backgrounds and listeners to the views.
 * Clicks come back through onCallbackClick by source id and call view-model methods, while the
 * select checkbox writes its state back into state.isChecked and sends its click to
 * SelectAllListener.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.ToggleStateModel;
import app.viewmodel3.DownloadsViewModel;
import app.handlers.ClickHandler;

import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for the downloads layout that owns the id-less views, the click callbacks and the
 * dirty-bit state; it implements ClickHandler.Listener so each ClickHandler built here reports its
 * clicks back to onCallbackClick.
 */
public class FragmentDownloadBindingImpl extends FragmentDownloadBinding implements ClickHandler.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their fixed slots in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 and 18 hold the title text and the RecyclerView; the constructor casts them
        // from those same indexes.
        sViewsWithIds.put(com.norretra.ios.R.id.toolbar_title, 17);
        sViewsWithIds.put(com.norretra.ios.R.id.rvMovies, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Views without an id are kept privately and named after their bindings-array index, so
     * mboundView10 is bindings[10].
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final LinearLayout mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Each callback is a ClickHandler carrying a source id that onCallbackClick switches on; they
     * are built once in the constructor and attached only on a full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Created lazily on the first pass that has a view model, then reused and re-pointed at the
     * current model.
     */
    private SelectAllListener mSelectAllListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles selectCheckBox: it reads the new checked state and stores it
        // in viewModel.state.isChecked, walking the chain one link at a time.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.isChecked.get()
            //         is viewModel.state.isChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = selectCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            DownloadsViewModel viewModel = mViewModel;
            // viewModel.state
            ToggleStateModel viewModelState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state.isChecked
            ObservableField<Boolean> viewModelStateIsChecked = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel.state.isChecked != null
            boolean viewModelStateIsCheckedJavaLangObjectNull = false;



            // A null model, state or isChecked field drops the user's change silently rather than
            // throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    viewModelStateIsChecked = viewModelState.isChecked;

                    viewModelStateIsCheckedJavaLangObjectNull = (viewModelStateIsChecked) != (null);
                    if (viewModelStateIsCheckedJavaLangObjectNull) {




                        // If the value differs, this set notifies slot 6, which sets bit 0x40 and
                        // schedules a pass that re-applies isChecked to the checkbox.
                        viewModelStateIsChecked.set(((boolean) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation-time entry point: mapBindings walks the root and fills a 19-slot array with the
     * tagged views plus the two id-only views from sViewsWithIds.
     */
    public FragmentDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the named views to the superclass; the 7 is the
     * number of observable slots used by updateRegistration, ids 0 to 6.
     */
    private FragmentDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[7]
            , (AppCompatCheckBox) bindings[11]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[2]
            , (GifImageView) bindings[1]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each view, so view tags are free for other
        // use.
        this.headerContainer.setTag(null);
        this.selectCheckBox.setTag(null);
        this.playButton.setTag(null);
        this.moreButton.setTag(null);
        this.itemContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.loadingGif.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.thumbnailImage.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The second argument is the source id reported back to onCallbackClick; for instance
        // mCallback7 carries 1 and is attached to moreButton.
        mCallback11 = new ClickHandler(this, 3);
        mCallback13 = new ClickHandler(this, 7);
        mCallback12 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 5);
        mCallback7 = new ClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 2);
        mCallback10 = new ClickHandler(this, 6);
        // Replaces the all-ones initial value of mDirtyFlags with the full-pass bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets exactly 0x100, dropping any pending bits; that is enough because every refresh mask in
     * executeBindings includes 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Asks the framework to run executeBindings later rather than binding here and now.
        requestRebind();
    }

    /**
     * Any bit left in mDirtyFlags means a pass is still owed; executeBindings resets it to zero
     * when it takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic variable setter: id 26 is the only id this binding accepts and routes to
     * setViewModel; any other id returns false so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setViewModel((DownloadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the model and marks bit 0x80, which is part of almost every mask, so the next pass
     * re-reads every field from the new model and moves all registrations over.
     */
    @Override
    public void setViewModel(@Nullable DownloadsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding's viewModel variable see the change.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration, so slot 3 means state.isVisible changed and bit 0x8 gets set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStateIsEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStateIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectAllChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelStateIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelStateIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change ObservableField reports on set; returning true tells the
     * framework to schedule a rebind, while other field ids are ignored.
     */
    private boolean onChangeViewModelStateIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDownloadSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectAllChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the checkbox's checked state, so a user toggle coming back through the
     * inverse listener costs a small pass.
     */
    private boolean onChangeViewModelStateIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelStateIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }



    /**
     * Bits 0x1 to 0x40 follow slots 0 to 6, 0x80 is a new model and 0x100 a full pass; higher bits
     * are set during this pass to pick branches. Values are computed first, then applied to views
     * under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadsViewModel viewModel = mViewModel;
        Boolean viewModelStateIsLoading;
        Boolean viewModelStateIsEnabled;
        Boolean viewModelStateIsVisible;
        boolean viewModelStateIsVisibleNot;
        Drawable subtitleTextBackground;
        boolean viewModelStateIsChecked;
        Boolean viewModelSelectAllChecked;
        boolean viewModelSelectAllCheckedUnboxed;
        boolean viewModelSelectAllCheckedNot;
        SelectAllListener viewModelSelectAllListener;
        boolean viewModelStateIsSelected;
        boolean viewModelStateIsSelectedNot;
        Drawable timeTextBackground;

        // 0x1ff covers every input bit; if none is set, the else branch gives every value its
        // default.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1eb is the union of the five state-field bits plus 0x180, so viewModel.state is
            // read only when one of those may have changed.
            if ((dirtyFlags & 0x1ebL) != 0) {
                ToggleStateModel viewModelState;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                } else {
                    viewModelState = null;
                }
                // Example: 0x181 is 0x100, 0x80 and 0x1, so a full pass, a new model or an
                // isLoading change re-reads isLoading, while an isEnabled change alone leaves it
                // null and the footer untouched.
                if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<Boolean> viewModelStateIsLoadingField;
                    if (viewModelState != null) {
                        // read viewModel.state.isLoading
                        viewModelStateIsLoadingField = viewModelState.isLoading;
                    } else {
                        viewModelStateIsLoadingField = null;
                    }
                    // Moves the slot-0 listener onto the current field, or drops it when the field
                    // is null, so a replaced model or state no longer feeds this binding.
                    updateRegistration(0, viewModelStateIsLoadingField);
                    if (viewModelStateIsLoadingField != null) {
                        viewModelStateIsLoading = viewModelStateIsLoadingField.get();
                    } else {
                        viewModelStateIsLoading = null;
                    }
                } else {
                    viewModelStateIsLoading = null;
                }
                // Same pattern for isEnabled under slot 1 and bit 0x2.
                if ((dirtyFlags & 0x182L) != 0) {
                    ObservableField<Boolean> viewModelStateIsEnabledField;
                    if (viewModelState != null) {
                        // read viewModel.state.isEnabled
                        viewModelStateIsEnabledField = viewModelState.isEnabled;
                    } else {
                        viewModelStateIsEnabledField = null;
                    }
                    updateRegistration(1, viewModelStateIsEnabledField);
                    if (viewModelStateIsEnabledField != null) {
                        viewModelStateIsEnabled = viewModelStateIsEnabledField.get();
                    } else {
                        viewModelStateIsEnabled = null;
                    }
                } else {
                    viewModelStateIsEnabled = null;
                }
                // Same pattern for isVisible under slot 3 and bit 0x8.
                if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<Boolean> viewModelStateIsVisibleField;
                    if (viewModelState != null) {
                        // read viewModel.state.isVisible
                        viewModelStateIsVisibleField = viewModelState.isVisible;
                    } else {
                        viewModelStateIsVisibleField = null;
                    }
                    updateRegistration(3, viewModelStateIsVisibleField);
                    if (viewModelStateIsVisibleField != null) {
                        viewModelStateIsVisible = viewModelStateIsVisibleField.get();
                    } else {
                        viewModelStateIsVisible = null;
                    }
                    // safeUnbox maps null to false, so with no state or a null isVisible,
                    // mboundView6 receives true while loadingGif receives the raw null.
                    viewModelStateIsVisibleNot = !ViewDataBinding.safeUnbox(viewModelStateIsVisible);
                } else {
                    viewModelStateIsVisible = null;
                    viewModelStateIsVisibleNot = false;
                }
                // Saved once so the same mask drives the isSelected read here and the background
                // and selected updates at the end.
                long selectedDirtyFlags = dirtyFlags & 0x1a0L;
                if (selectedDirtyFlags != 0) {
                    ObservableField<Boolean> viewModelStateIsSelectedField;
                    if (viewModelState != null) {
                        // read viewModel.state.isSelected
                        viewModelStateIsSelectedField = viewModelState.isSelected;
                    } else {
                        viewModelStateIsSelectedField = null;
                    }
                    updateRegistration(5, viewModelStateIsSelectedField);
                    Boolean viewModelStateIsSelectedValue;
                    if (viewModelStateIsSelectedField != null) {
                        viewModelStateIsSelectedValue = viewModelStateIsSelectedField.get();
                    } else {
                        viewModelStateIsSelectedValue = null;
                    }
                    // Both locals unbox the same value; a null isSelected counts as false and
                    // highlights subtitleText.
                    viewModelStateIsSelected = ViewDataBinding.safeUnbox(viewModelStateIsSelectedValue);
                    boolean viewModelStateIsSelectedUnboxed = ViewDataBinding.safeUnbox(viewModelStateIsSelectedValue);
                    if (selectedDirtyFlags != 0) {
                        dirtyFlags |= viewModelStateIsSelectedUnboxed ? 0x10000L : 0x8000L;
                    }
                    boolean notSelected = !viewModelStateIsSelected;
                    // the selected tab gets the accent background
                    if (viewModelStateIsSelectedUnboxed) {
                        timeTextBackground = AppCompatResources.getDrawable(timeText.getContext(), R.drawable.accent_default);
                    } else {
                        timeTextBackground = AppCompatResources.getDrawable(timeText.getContext(), R.drawable.category_default);
                    }
                    // Wraps and unboxes notSelected again, so the result is always !isSelected.
                    viewModelStateIsSelectedNot = ViewDataBinding.safeUnbox(Boolean.valueOf(notSelected));
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        dirtyFlags |= viewModelStateIsSelectedNot ? 0x1000L : 0x800L;
                    }
                    // subtitleText mirrors timeText: with isSelected true, timeText gets the
                    // accent drawable and subtitleText the category drawable, and with false the
                    // two swap.
                    subtitleTextBackground = viewModelStateIsSelectedNot ? AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.accent_default)
                            : AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.category_default);
                } else {
                    subtitleTextBackground = null;
                    timeTextBackground = null;
                    viewModelStateIsSelected = false;
                    viewModelStateIsSelectedNot = false;
                }
                // Same pattern for isChecked under slot 6 and bit 0x40, unboxed so a null counts
                // as unchecked.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableField<Boolean> viewModelStateIsCheckedField;
                    if (viewModelState != null) {
                        // read viewModel.state.isChecked
                        viewModelStateIsCheckedField = viewModelState.isChecked;
                    } else {
                        viewModelStateIsCheckedField = null;
                    }
                    updateRegistration(6, viewModelStateIsCheckedField);
                    viewModelStateIsChecked = ViewDataBinding.safeUnbox(viewModelStateIsCheckedField != null ? viewModelStateIsCheckedField.get() : null);
                } else {
                    viewModelStateIsChecked = false;
                }
            } else {
                // Reached when only selectAllChecked or downloadSelected changed; state values
                // take defaults, and their apply steps are skipped because each uses a mask inside
                // 0x1eb.
                viewModelStateIsChecked = false;
                subtitleTextBackground = null;
                viewModelStateIsLoading = null;
                timeTextBackground = null;
                viewModelStateIsSelected = false;
                viewModelStateIsVisible = null;
                viewModelStateIsVisibleNot = false;
                viewModelStateIsEnabled = null;
                viewModelStateIsSelectedNot = false;
            }
            // 0x194 includes downloadSelected (0x4) as well as selectAllChecked, because whether
            // downloadSelected is read depends on select-all being checked.
            long selectAllDirtyFlags = dirtyFlags & 0x194L;
            if (selectAllDirtyFlags != 0) {
                ObservableField<Boolean> viewModelSelectAllCheckedField;
                if (viewModel != null) {
                    // read viewModel.selectAllChecked
                    viewModelSelectAllCheckedField = viewModel.selectAllChecked;
                } else {
                    viewModelSelectAllCheckedField = null;
                }
                // selectAllChecked lives on the model itself under slot 4, not on state.
                updateRegistration(4, viewModelSelectAllCheckedField);
                if (viewModelSelectAllCheckedField != null) {
                    viewModelSelectAllChecked = viewModelSelectAllCheckedField.get();
                } else {
                    viewModelSelectAllChecked = null;
                }
                viewModelSelectAllCheckedUnboxed = ViewDataBinding.safeUnbox(viewModelSelectAllChecked);
                // 0x400 marks select-all as checked and gates the downloadSelected read below; a
                // downloadSelected change alone still passes here, re-reads selectAllChecked, and
                // reaches downloadSelected only if it is true.
                if (selectAllDirtyFlags != 0) {
                    if (viewModelSelectAllCheckedUnboxed) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x190 leaves out downloadSelected, since the header depends only on
                // selectAllChecked and musicOnly.
                long headerDirtyFlags = dirtyFlags & 0x190L;
                if (headerDirtyFlags != 0) {
                    viewModelSelectAllCheckedNot = !viewModelSelectAllCheckedUnboxed;
                    if (headerDirtyFlags != 0) {
                        // 0x4000 gates the musicOnly read below. It is set only when select-all is
                        // unchecked.
                        if (viewModelSelectAllCheckedNot) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                } else {
                    viewModelSelectAllCheckedNot = false;
                }
            } else {
                viewModelSelectAllChecked = null;
                viewModelSelectAllCheckedUnboxed = false;
                viewModelSelectAllCheckedNot = false;
            }
            // Rebinds the checkbox click only for a new model or a full pass; with no model the
            // listener becomes null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                SelectAllListener selectAllListener = mSelectAllListener;
                if (selectAllListener == null) {
                    selectAllListener = new SelectAllListener();
                    mSelectAllListener = selectAllListener;
                }
                // Points the shared instance at the current model; setViewModel returns the
                // instance itself for a non-null model.
                viewModelSelectAllListener = selectAllListener.setViewModel(viewModel);
            } else {
                viewModelSelectAllListener = null;
            }
        } else {
            // Nothing relevant is dirty: all values take defaults, and every apply step below is
            // skipped because each tests a mask that is zero here.
            viewModelSelectAllChecked = null;
            viewModelSelectAllCheckedUnboxed = false;
            viewModelStateIsChecked = false;
            subtitleTextBackground = null;
            viewModelStateIsLoading = null;
            timeTextBackground = null;
            viewModelStateIsSelectedNot = false;
            viewModelStateIsVisible = null;
            viewModelStateIsVisibleNot = false;
            viewModelSelectAllListener = null;
            viewModelStateIsEnabled = null;
            viewModelSelectAllCheckedNot = false;
            viewModelStateIsSelected = false;
        }
        boolean viewModelIsEmptyNot;
        // musicOnly is a plain field, not an observed one. A change to it alone schedules nothing.
        // It is picked up only when selectAllChecked, the model or a full invalidate triggers a
        // pass while select-all is unchecked.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read !viewModel.musicOnly
            viewModelIsEmptyNot = !(viewModel != null ? viewModel.musicOnly : false);
        } else {
            viewModelIsEmptyNot = false;
        }
        boolean viewModelDownloadSelected;
        // 0x400 is set only when select-all is checked, so downloadSelected is read and registered
        // under slot 2 only in that case.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableField<Boolean> viewModelDownloadSelectedField;
            if (viewModel != null) {
                // read viewModel.downloadSelected
                viewModelDownloadSelectedField = viewModel.downloadSelected;
            } else {
                viewModelDownloadSelectedField = null;
            }
            updateRegistration(2, viewModelDownloadSelectedField);
            viewModelDownloadSelected = ViewDataBinding.safeUnbox(viewModelDownloadSelectedField != null ? viewModelDownloadSelectedField.get() : null);
        } else {
            viewModelDownloadSelected = false;
        }
        long selectAllDirtyFlags = dirtyFlags & 0x194L;
        // the selection layout is only shown while select-all is checked
        if (selectAllDirtyFlags == 0 || !viewModelSelectAllCheckedUnboxed) {
            // With select-all unchecked, 0x400 was never set and this already holds false;
            // itemContainer gets true only when select-all and downloadSelected are both true.
            viewModelDownloadSelected = false;
        }
        long headerDirtyFlags = dirtyFlags & 0x190L;
        // Parsed as (dirty && !selectAll) ? !musicOnly : false. For example, with select-all
        // unchecked and musicOnly false this passes true; with select-all checked it passes false.
        boolean headerVisible = headerDirtyFlags != 0 && viewModelSelectAllCheckedNot ? viewModelIsEmptyNot : false;
        // The header, mboundView10 and rootLayout are refreshed together; the last two get the raw
        // selectAllChecked Boolean, null included.
        if (headerDirtyFlags != 0) {
            BindingAdapters.setVisibilityBinding(this.headerContainer, headerVisible);
            BindingAdapters.setVisibilityBinding(this.mboundView10, viewModelSelectAllChecked);
            BindingAdapters.setVisibilityBinding(this.rootLayout, viewModelSelectAllChecked);
        }
        // Pushes isChecked into the checkbox; after a user toggle is written back, this applies
        // the state the box already shows.
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelStateIsChecked);
        }
        // Attaches SelectAllListener, or clears the click listener when the model is null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.selectCheckBox.setOnClickListener(viewModelSelectAllListener);
        }
        // The fixed click callbacks are attached only on a full pass because their objects never
        // change; a later model swap needs no reattachment since each callback reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x100L) != 0) {
            // Installs the inverse listener so a user toggle is copied into state.isChecked; no
            // OnCheckedChangeListener is passed.
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, mboundView11androidCheckedAttrChanged);
            this.playButton.setOnClickListener(mCallback8);
            this.moreButton.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(null);
            this.mboundView14.setOnClickListener(mCallback10);
            this.thumbnailImage.setOnClickListener(mCallback9);
            this.iconImage.setOnClickListener(mCallback13);
            this.subtitleText.setOnClickListener(mCallback11);
            this.timeText.setOnClickListener(mCallback12);
        }
        // Reuses the 0x194 mask, so itemContainer changes whenever select-all or downloadSelected
        // may have changed.
        if (selectAllDirtyFlags != 0) {
            BindingAdapters.setVisibilityBinding(this.itemContainer, viewModelDownloadSelected);
        }
        // The footer follows isLoading and receives null when there is no state.
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdapters.setVisibilityBinding(this.footerContainer, viewModelStateIsLoading);
        }
        // loadingGif and mboundView6 always get opposite visibility values from isVisible.
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setVisibilityBinding(this.loadingGif, viewModelStateIsVisible);
            BindingAdapters.setVisibilityBinding(this.mboundView6, viewModelStateIsVisibleNot);
        }
        // mboundView16 uses bindVisibility rather than setVisibilityBinding, with isEnabled as
        // input.
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.bindVisibility(this.mboundView16, viewModelStateIsEnabled);
        }
        // Backgrounds and selected flags for both texts move together so exactly one of the two
        // appears selected.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapter.setBackground(this.subtitleText, subtitleTextBackground);
            BindingAdapters.setSelectedBinding(this.subtitleText, viewModelStateIsSelectedNot);
            ViewBindingAdapter.setBackground(this.timeText, timeTextBackground);
            BindingAdapters.setSelectedBinding(this.timeText, viewModelStateIsSelected);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing if it is null. Source ids: 1
        // moreButton, 2 playButton, 3 subtitleText, 4 timeText, 5 thumbnailImage, 6
        // mboundView14, 7 iconImage.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The thumbnail image posts the downloads event.
                    viewModel.postDownloadsEvent();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // mboundView14 calls checkConnection.
                    viewModel.checkConnection();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // subtitleText calls showVideoOnly; any change to isSelected comes back
                    // through the state observers, not from here.
                    viewModel.showVideoOnly();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // timeText calls showMusicOnly.
                    viewModel.showMusicOnly();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // iconImage posts the error event.
                    viewModel.postErrorEvent();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // moreButton posts the empty event.
                    viewModel.postEmptyEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DownloadsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // playButton posts the same empty event as moreButton.
                    viewModel.postEmptyEvent();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class SelectAllListener implements View.OnClickListener{
        /**
         * Model the click is forwarded to; executeBindings sets it before the listener is
         * attached.
         */
        private DownloadsViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public SelectAllListener setViewModel(DownloadsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to isSelectAll on the current model.
            this.value.isSelectAll(arg0);
        }
    }
}
