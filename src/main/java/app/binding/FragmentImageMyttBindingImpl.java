/*
 * Keeps a card's views in step with a MyListItemViewModel. The constructor finds the views and
 * forces a full first pass. onFieldChange and setViewModel only mark bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads just the marked
 * observables and pushes their values into the views. Writes to mDirtyFlags happen under the
 * instance lock, but view work happens outside it. Two ClickHandler instances carry ids 1 and 2,
 * which match the cases of _internalCallbackOnClick; that method calls whichever view model is
 * current at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.MyListItemViewModel;
import app.handlers.ClickHandler;

/**
 * Binds a MyListItemViewModel to an image card. Bits 0x1 to 0x800 of mDirtyFlags are the twelve
 * observable fields, in the order of onFieldChange cases 0 to 11. Bit 0x1000 means a new view
 * model and 0x2000 means a full rebind. Every field mask in executeBindings includes 0x3000, so
 * either of those last two bits refreshes every field.
 */
public class FragmentImageMyttBindingImpl extends FragmentImageMyttBinding implements ClickHandler.Listener {

    /**
     * Null: the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no extra views are looked up by id, so only the eleven bound views in bindings[0] to
     * bindings[10] are found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout; a full rebind gives it mCallback1, so a tap on the card calls
     * onRowClick.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Its visibility follows the locked field, which has bit 0x400.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Its visibility follows the limited field, which has bit 0x800.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    /**
     * Found at bindings[6]; its visibility follows loaded, along with four other views.
     */
    @NonNull
    private final ImageView tertiaryImage;
    /**
     * Id 1: the handler for clicks on the root view, which calls onRowClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 2: the handler for clicks on iconImage, which calls onBottomAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the eleven bound views as an array, indexed by
     * binding position, for the private constructor to unpack.
     */
    public FragmentImageMyttBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The count 12 sizes the observable slots 0 to 11, one for each onFieldChange case and each
     * updateRegistration call in executeBindings.
     */
    private FragmentImageMyttBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[10]
        );

        // Clears each bound view's tag after mapBindings has used it to locate the view.
        posterImage.setTag(null);
        iconImage.setTag(null);
        indicatorImage.setTag(null);
        loadingProgress.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (AppCompatImageView) bindings[4];
        mboundView4.setTag(null);
        tertiaryImage = (ImageView) bindings[6];
        tertiaryImage.setTag(null);
        railNameView.setTag(null);
        episodeCountView.setTag(null);
        overlayView.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty so that the first executeBindings reads every field and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to mDirtyFlags, so a bit set on
        // another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000. It replaces the flags rather than OR-ing into them; any field bits
            // dropped this way are still covered, because every mask in executeBindings includes
            // 0x2000.
            mDirtyFlags = 8192L;
        }
        // Only asks the base class to run executeBindings later; no view is touched here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and case n sets bit 1 << n. For
        // example, locked uses slot 10 and bit 0x400. A new field needs the same number in all
        // three places.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIconRes((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelLoaded((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPlaceholderRes((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelIndicatorThumbnail((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelRailName((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelHasIndicator((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelEpisodeCountText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelLocked((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelLimited((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIconRes(ObservableField<Integer> viewModelIconRes, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set. Any other id
        // leaves the flags alone and returns false, so no rebind is requested. The eleven handlers
        // below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaded(ObservableField<Boolean> viewModelLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlaceholderRes(ObservableField<Integer> viewModelPlaceholderRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableField<Boolean> viewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndicatorThumbnail(ObservableField<String> viewModelIndicatorThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRailName(ObservableField<String> viewModelRailName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasIndicator(ObservableField<Boolean> viewModelHasIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEpisodeCountText(ObservableField<String> viewModelEpisodeCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocked(ObservableField<Boolean> viewModelLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLimited(ObservableField<Boolean> viewModelLimited, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while this pass
        // runs sets a bit in the fresh mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a block is skipped. Each view update below uses the same mask
        // as its read, so a default is never written to a view in place of a value that was not
        // read.
        java.lang.Integer viewModelIconResGet = null;
        java.lang.Boolean viewModelLoadedGet = null;
        java.lang.Integer viewModelPlaceholderResGet = null;
        java.lang.Boolean viewModelSelectedGet = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelIndicatorThumbnailGet = null;
        java.lang.Boolean viewModelEnabledGet = null;
        int viewModelIconResGetViewModelIconResGetId = 0;
        java.lang.String viewModelRailNameGet = null;
        java.lang.Boolean viewModelLockedGet = null;
        java.lang.String viewModelEpisodeCountTextGet = null;
        java.lang.Boolean viewModelLimitedGet = null;
        java.lang.Boolean viewModelHasIndicatorGet = null;
        // The model is read once, so the whole pass works on one object even if setViewModel runs
        // meanwhile.
        app.viewmodel2.MyListItemViewModel viewModel = mViewModel;
        int viewModelPlaceholderResGetViewModelPlaceholderResGetId = 0;

        // 0x3fff covers bits 0 to 13, all twelve field bits plus 0x1000 and 0x2000. With none set,
        // no observable is read and every view update below also skips.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block follows the same steps: it takes the observable from the model (null when
            // there is no model), moves the registration for its slot to that object, then reads
            // it.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<Integer> viewModelIconRes = null;
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.iconRes;
                }
                // Registering before reading means any change made after the read still sets bit
                // 0x1. With a null model, passing null drops the old registration, so a previous
                // model's field no longer triggers rebinds.
                updateRegistration(0, viewModelIconRes);

                if (viewModelIconRes != null) {
                    viewModelIconResGet = viewModelIconRes.get();
                }
                // read safeUnbox(viewModel.iconRes.get())
                viewModelIconResGetViewModelIconResGetId = ViewDataBinding.safeUnbox(viewModelIconResGet);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<Boolean> viewModelLoaded = null;
                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelLoaded = viewModel.loaded;
                }
                updateRegistration(1, viewModelLoaded);

                if (viewModelLoaded != null) {
                    viewModelLoadedGet = viewModelLoaded.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<Integer> viewModelPlaceholderRes = null;
                if (viewModel != null) {
                    // read viewModel.placeholderRes
                    viewModelPlaceholderRes = viewModel.placeholderRes;
                }
                updateRegistration(2, viewModelPlaceholderRes);

                if (viewModelPlaceholderRes != null) {
                    viewModelPlaceholderResGet = viewModelPlaceholderRes.get();
                }
                // read safeUnbox(viewModel.placeholderRes.get())
                viewModelPlaceholderResGetViewModelPlaceholderResGetId = ViewDataBinding.safeUnbox(viewModelPlaceholderResGet);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                updateRegistration(3, viewModelSelected);

                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateRegistration(4, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> viewModelIndicatorThumbnail = null;
                if (viewModel != null) {
                    // read viewModel.indicatorThumbnail
                    viewModelIndicatorThumbnail = viewModel.indicatorThumbnail;
                }
                updateRegistration(5, viewModelIndicatorThumbnail);

                if (viewModelIndicatorThumbnail != null) {
                    viewModelIndicatorThumbnailGet = viewModelIndicatorThumbnail.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> viewModelRailName = null;
                if (viewModel != null) {
                    // read viewModel.railName
                    viewModelRailName = viewModel.railName;
                }
                updateRegistration(6, viewModelRailName);

                if (viewModelRailName != null) {
                    viewModelRailNameGet = viewModelRailName.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<Boolean> viewModelHasIndicator = null;
                if (viewModel != null) {
                    // read viewModel.hasIndicator
                    viewModelHasIndicator = viewModel.hasIndicator;
                }
                updateRegistration(7, viewModelHasIndicator);

                if (viewModelHasIndicator != null) {
                    viewModelHasIndicatorGet = viewModelHasIndicator.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(8, viewModelEnabled);

                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<String> viewModelEpisodeCountText = null;
                if (viewModel != null) {
                    // read viewModel.episodeCountText
                    viewModelEpisodeCountText = viewModel.episodeCountText;
                }
                updateRegistration(9, viewModelEpisodeCountText);

                if (viewModelEpisodeCountText != null) {
                    viewModelEpisodeCountTextGet = viewModelEpisodeCountText.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<Boolean> viewModelLocked = null;
                if (viewModel != null) {
                    // read viewModel.locked
                    viewModelLocked = viewModel.locked;
                }
                updateRegistration(10, viewModelLocked);

                if (viewModelLocked != null) {
                    viewModelLockedGet = viewModelLocked.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<Boolean> viewModelLimited = null;
                if (viewModel != null) {
                    // read viewModel.limited
                    viewModelLimited = viewModel.limited;
                }
                updateRegistration(11, viewModelLimited);

                if (viewModelLimited != null) {
                    viewModelLimitedGet = viewModelLimited.get();
                }
            }
        }
        // View updates reuse the read masks. Every value used here was read above in this same
        // pass.
        if ((dirtyFlags & 0x3004L) != 0) {

            // When the placeholder and URL bits are both set, the placeholder is applied before
            // loadImage runs on the same view.
            BindingAdapters.setSrcCompat(this.posterImage, viewModelPlaceholderResGetViewModelPlaceholderResGetId);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // posterImage is fed by three fields, enabled, placeholderRes and imageUrl, each with
            // its own bit, so a change to one leaves the other two calls alone.
            BindingAdapters.setVisibilityBinding(this.posterImage, viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // loadingProgress is handed to the loader along with the URL; its own visibility is
            // bound separately, from selected.
            BindingAdapters.loadImage(this.posterImage, viewModelImageUrlGet, false, false, this.loadingProgress, 0, null, false, false, 0);
        }
        // Listeners are attached only on a full rebind. A new model (0x1000) does not need them
        // again, because the handlers read mViewModel when the click happens.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.iconImage.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            BindingAdapters.setImageResourceId(this.iconImage, viewModelIconResGetViewModelIconResGetId);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // One value, loaded, drives five views, so a single change to it updates all five in
            // this pass.
            BindingAdapters.setVisibilityBinding(this.iconImage, viewModelLoadedGet);
            BindingAdapters.setVisibilityBinding(this.tertiaryImage, viewModelLoadedGet);
            BindingAdapters.setVisibilityBinding(this.railNameView, viewModelLoadedGet);
            BindingAdapters.setVisibilityBinding(this.episodeCountView, viewModelLoadedGet);
            BindingAdapters.setVisibilityBinding(this.overlayView, viewModelLoadedGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // indicatorImage takes its visibility from hasIndicator (0x80) and its image from
            // indicatorThumbnail (0x20). Toggling visibility does not reload the image.
            BindingAdapters.setVisibleOrGone(this.indicatorImage, viewModelHasIndicatorGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            BindingAdapters.loadImage(this.indicatorImage, viewModelIndicatorThumbnailGet, true, false, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The progress view's visibility follows selected, not loaded.
            BindingAdapters.setVisibilityBinding(this.loadingProgress, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView3, viewModelLockedGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            BindingAdapters.setVisibilityBinding(this.mboundView4, viewModelLimitedGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.railNameView, viewModelRailNameGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeCountView, viewModelEpisodeCountTextGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel2.MyListItemViewModel viewModel = mViewModel;



        // sourceId is the id given to ClickHandler in the constructor; an id other than 1 or 2
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // With no model bound, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRowClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomAction();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.MyListItemViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next pass sees the new model. 0x1000
        // is in every field mask, so all twelve slots re-register to the new model's observables
        // and drop the old ones.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners on this binding that variable 26 changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the binding unchanged. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 26 is the binding id of the view model variable
        if (26 == variableId) {
            setViewModel((MyListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
