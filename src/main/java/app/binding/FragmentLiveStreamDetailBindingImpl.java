/*
 * Drives a program detail screen from a ProgramViewModel. Fifteen observable fields of its state
 * object, plus the model's own loading field, set texts, images, visibilities, a progress view and
 * an expand/collapse icon, and six click handlers call back into the model. Field callbacks and
 * setViewModel only OR bits into dirtyFlags and request a rebind; executeBindings swaps the flags
 * out under the lock, re-reads only the fields whose bits are set and applies them. Bit 0x10000
 * (model replaced) and bit 0x20000 (full rebind) sit in every read mask. The subtitleText view is
 * two-way: state.title is written into it, and an inverse listener writes user edits back into
 * state.title.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.handlers.ClickHandler;
import app.onboarding.RailsScreenViewModel;
import app.viewmodel3.ProgramViewModel;

@SuppressWarnings("unchecked")
public class FragmentLiveStreamDetailBindingImpl extends FragmentLiveStreamDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norretra.ios.R.id.layoutToolbar, 25);
        sViewsWithIds.put(com.norretra.ios.R.id.textViewTitle, 26);
        sViewsWithIds.put(com.norretra.ios.R.id.chrome_cast, 27);
        sViewsWithIds.put(com.norretra.ios.R.id.loading, 28);
        sViewsWithIds.put(com.norretra.ios.R.id.loading2, 29);
        sViewsWithIds.put(com.norretra.ios.R.id.rvLive, 30);
        sViewsWithIds.put(com.norretra.ios.R.id.related_channles, 31);
    }

    /**
     * Bit layout: 0x1–0x8000 are observable slots 0–15, 0x10000 means a replaced view model, and
     * 0x20000 means a full rebind. The field starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x20000.
     */
    private long dirtyFlags = -1;

    /**
     * Expand/collapse icon: its drawable comes from state.expanded, its visibility from
     * state.showMore, and a click calls resetState.
     */
    @NonNull
    private final ImageView toggleIcon;
    /**
     * Visibility follows state.hasError.
     */
    @NonNull
    private final LinearLayout descriptionContainer;
    /**
     * Visibility follows state.enabled, like chromeIcon, chromeLayout, descriptionView,
     * overlayView and sideBar.
     */
    @NonNull
    private final FrameLayout castFrame;
    /**
     * Shown or gone according to the inverse of viewModel.loading, together with scrim.
     */
    @NonNull
    private final View divider;
    /**
     * A click calls loadProgram through nextCallback (id 5).
     */
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final ImageView chromeIcon;

    @NonNull
    private final LinearLayout chromeLayout;

    /**
     * Text comes from state.genre.
     */
    @NonNull
    private final TextView subtitleView;

    /**
     * Text comes from state.summary, while visibility comes from state.enabled.
     */
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final View overlayView;
    /**
     * A click calls exitWithRefresh through castCallback (id 6).
     */
    @NonNull
    private final Button retryButton;
    /**
     * Visibility follows state.visible.
     */
    @NonNull
    private final LinearLayout relatedContainer;
    /**
     * A click calls loadProgram through closeCallback (id 2).
     */
    @NonNull
    private final FrameLayout closeFrame;
    @NonNull
    private final View scrim;

    /**
     * Created once in the constructor; each handler's id selects a case in onClick: 1 goBack, 2
     * and 5 loadProgram, 3 postWatchStatusFromDetails, 4 resetState, 6 exitWithRefresh.
     */
    @Nullable
    private final View.OnClickListener castCallback;
    @Nullable
    private final View.OnClickListener closeCallback;
    @Nullable
    private final View.OnClickListener fullscreenCallback;
    @Nullable
    private final View.OnClickListener backCallback;
    @Nullable
    private final View.OnClickListener nextCallback;
    @Nullable
    private final View.OnClickListener moreCallback;

    public FragmentLiveStreamDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 32-slot array (indices 0–31) that the private constructor casts into
        // fields and base-class views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentLiveStreamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots, matching localFieldId 0–15 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 16
                , (androidx.mediarouter.app.MediaRouteButton) bindings[27]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ProgressBar) bindings[28]
                , (android.widget.ProgressBar) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (pl.droidsonroids.gif.GifImageView) bindings[1]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[26]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );

        // Clears the binding tags that mapBindings used to locate each view, both for base-class
        // views and for this class's own fields.
        this.scrollContainer.setTag(null);
        this.coverImage.setTag(null);
        this.logoImage.setTag(null);
        this.moreButton.setTag(null);
        this.shareImage.setTag(null);


        this.toggleIcon = (android.widget.ImageView) bindings[10];
        this.toggleIcon.setTag(null);
        this.descriptionContainer = (android.widget.LinearLayout) bindings[11];
        this.descriptionContainer.setTag(null);
        this.castFrame = (android.widget.FrameLayout) bindings[12];
        this.castFrame.setTag(null);
        this.divider = (android.view.View) bindings[14];
        this.divider.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[15];
        this.backButton.setTag(null);
        this.chromeIcon = (android.widget.ImageView) bindings[16];
        this.chromeIcon.setTag(null);
        this.chromeLayout = (android.widget.LinearLayout) bindings[17];
        this.chromeLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[18];
        this.subtitleView.setTag(null);

        this.descriptionView = (android.widget.TextView) bindings[21];
        this.descriptionView.setTag(null);
        this.overlayView = (android.view.View) bindings[22];
        this.overlayView.setTag(null);
        this.retryButton = (android.widget.Button) bindings[23];
        this.retryButton.setTag(null);
        this.relatedContainer = (android.widget.LinearLayout) bindings[24];
        this.relatedContainer.setTag(null);
        this.closeFrame = (android.widget.FrameLayout) bindings[4];
        this.closeFrame.setTag(null);
        this.scrim = (android.view.View) bindings[6];
        this.scrim.setTag(null);
        this.secondaryPanel.setTag(null);
        this.sideBar.setTag(null);
        this.animatedGif.setTag(null);
        this.lyricsText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        castCallback = new ClickHandler(this, 6);
        closeCallback = new ClickHandler(this, 2);
        fullscreenCallback = new ClickHandler(this, 3);
        backCallback = new ClickHandler(this, 4);
        nextCallback = new ClickHandler(this, 5);
        moreCallback = new ClickHandler(this, 1);
        // The field initializer has already set dirtyFlags to -1 by this point; this call replaces
        // that value with just 0x20000 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x20000 alone is enough, because every mask tested in
            // executeBindings includes it.
            dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the writers use; any set bit means a pass is still
        // owed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (26 == variableId) {
            setViewModel((app.viewmodel3.ProgramViewModel) variable);
            return true;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int id, View v) {
        app.viewmodel3.ProgramViewModel mViewModel = null;
        switch (id) {
            case 1: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.goBack();
                }
                break;
            }
            case 2: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.loadProgram();
                }
                break;
            }
            case 3: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.postWatchStatusFromDetails();
                }
                break;
            }
            case 4: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.resetState();
                }
                break;
            }
            case 5: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.loadProgram();
                }
                break;
            }
            case 6: {

                mViewModel = viewModel;
                boolean mViewModelBoolean0viewModelNull = (mViewModel) != (null);
                if (mViewModelBoolean0viewModelNull) {



                    mViewModel.exitWithRefresh();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onUrlChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onExpandedChanged((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onMaxProgressChanged((ObservableField<Integer>) object, fieldId);
            case 6:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onCastEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onTagChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onSummaryChanged((ObservableField<String>) object, fieldId);
            case 12:
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
            case 13:
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onEndCapChanged((ObservableField<Boolean>) object, fieldId);
            case 15:
                return onFavoriteChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> vmName, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Only that id
        // raises the bit and returns true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUrlChanged(ObservableField<String> vmUrl, int fieldId) {
        // Slot 1 (state.title) raises 0x2. This is also the bit raised when
        // descriptionTextListener writes a user edit back into title.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> vmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableField<Boolean> vmVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onExpandedChanged(ObservableField<Boolean> vmExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onMaxProgressChanged(ObservableField<Integer> vmMaxProgress, int fieldId) {
        // Slot 5 (state.position) raises 0x20, which updates only sideBar's progress.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> vmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> vmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onCastEnabledChanged(ObservableField<Boolean> vmCastEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onTagChanged(ObservableField<String> vmTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> vmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onSummaryChanged(ObservableField<String> vmSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(ObservableField<Integer> vmProgress, int fieldId) {
        // Slot 12 (state.pageIndex) raises 0x1000, which feeds setProgressMax on sideBar.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(ObservableField<String> vmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onEndCapChanged(ObservableField<Boolean> vmEndCap, int fieldId) {
        // Slot 14 is viewModel.loading, which is read outside state; it raises 0x4000.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onFavoriteChanged(ObservableField<Boolean> vmFavorite, int fieldId) {
        // Slot 15 (state.visible) raises 0x8000, which drives relatedContainer.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model, even if setViewModel
        // runs concurrently.
        ProgramViewModel viewModel = this.viewModel;
        String vmRatingGet = null;
        String vmTitleGet = null;
        String vmShortTextGet = null;
        Boolean vmShowMoreGet = null;
        Drawable toggleIconDrawable = null;
        int vmPositionGet = 0;
        Boolean vmHasErrorGet = null;
        boolean vmShowFullTextGet = false;
        boolean vmShowFullTextNot = false;
        Boolean vmEnabledGet = null;
        String vmSubtitleGet = null;
        String vmGenreGet = null;
        String vmDescriptionGet = null;
        int vmPageIndexGet = 0;
        String vmSummaryGet = null;
        Boolean vmVisibleGet = null;
        boolean vmNotLoading = false;

        // 0x3_ffff covers all 18 bits; if none is set, no reads happen.
        if ((dirtyFlagsLocal & 0x3_ffffL) != 0) {
            // 0x3_bfff is every bit except 0x4000. All fields except loading come from
            // viewModel.state, so a change to loading alone (0x4000 & 0x3_bfff = 0) skips this
            // whole block and its state lookup.
            if ((dirtyFlagsLocal & 0x3_bfffL) != 0) {
                // A null model or null state makes every field below null. updateRegistration with
                // null then drops the old listener, strings stay null and unboxed values fall back
                // to false or 0.
                RailsScreenViewModel viewModelState = viewModel != null ? viewModel.state : null;

                // Each mask here is full rebind | model | own bit; for example 0x3_0001 = 0x20000
                // | 0x10000 | 0x1.
                if ((dirtyFlagsLocal & 0x3_0001L) != 0) {
                    ObservableField<String> viewModelRating = viewModelState != null ? viewModelState.rating : null;
                    updateRegistration(0, viewModelRating);
                    if (viewModelRating != null) {
                        vmRatingGet = viewModelRating.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0002L) != 0) {
                    ObservableField<String> viewModelTitle = viewModelState != null ? viewModelState.title : null;
                    updateRegistration(1, viewModelTitle);
                    if (viewModelTitle != null) {
                        vmTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0004L) != 0) {
                    ObservableField<String> viewModelShortText = viewModelState != null ? viewModelState.shortText : null;
                    updateRegistration(2, viewModelShortText);
                    if (viewModelShortText != null) {
                        vmShortTextGet = viewModelShortText.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0008L) != 0) {
                    ObservableField<Boolean> viewModelShowMore = viewModelState != null ? viewModelState.showMore : null;
                    updateRegistration(3, viewModelShowMore);
                    if (viewModelShowMore != null) {
                        vmShowMoreGet = viewModelShowMore.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0010L) != 0) {
                    ObservableField<Boolean> viewModelExpanded = viewModelState != null ? viewModelState.expanded : null;
                    updateRegistration(4, viewModelExpanded);
                    boolean vmExpandedGet = ViewDataBinding.safeUnbox(viewModelExpanded != null ? viewModelExpanded.get() : null);
                    if ((dirtyFlagsLocal & 0x3_0010L) != 0) {
                        if (vmExpandedGet) {
                            dirtyFlagsLocal |= 0x8_0000L;
                        } else {
                            dirtyFlagsLocal |= 0x4_0000L;
                        }
                    }
                    // Example: expanded true picks ic_short_description; false or null (safeUnbox
                    // gives false) picks ic_full_description. The drawable is resolved against
                    // toggleIcon's context.
                    toggleIconDrawable = AppCompatResources.getDrawable(toggleIcon.getContext(),
                            vmExpandedGet ? com.norretra.ios.R.drawable.ic_short_description
                            : com.norretra.ios.R.drawable.ic_full_description);
                }
                if ((dirtyFlagsLocal & 0x3_0020L) != 0) {
                    ObservableField<Integer> viewModelPosition = viewModelState != null ? viewModelState.position : null;
                    updateRegistration(5, viewModelPosition);
                    // A null position unboxes to 0, which is then applied to sideBar as its
                    // progress.
                    vmPositionGet = ViewDataBinding.safeUnbox(viewModelPosition != null ? viewModelPosition.get() : null);
                }
                if ((dirtyFlagsLocal & 0x3_0040L) != 0) {
                    ObservableField<Boolean> viewModelHasError = viewModelState != null ? viewModelState.hasError : null;
                    updateRegistration(6, viewModelHasError);
                    if (viewModelHasError != null) {
                        vmHasErrorGet = viewModelHasError.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0080L) != 0) {
                    ObservableField<Boolean> viewModelShowFullText = viewModelState != null ? viewModelState.showFullText : null;
                    updateRegistration(7, viewModelShowFullText);
                    vmShowFullTextGet = ViewDataBinding.safeUnbox(viewModelShowFullText != null ? viewModelShowFullText.get() : null);
                    // The value and its negation are computed together, so scrollContainer and
                    // animatedGif always receive opposite values in the same pass.
                    vmShowFullTextNot = !vmShowFullTextGet;
                }
                if ((dirtyFlagsLocal & 0x3_0100L) != 0) {
                    ObservableField<Boolean> viewModelEnabled = viewModelState != null ? viewModelState.enabled : null;
                    updateRegistration(8, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        vmEnabledGet = viewModelEnabled.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0200L) != 0) {
                    ObservableField<String> viewModelSubtitle = viewModelState != null ? viewModelState.subtitle : null;
                    updateRegistration(9, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        vmSubtitleGet = viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0400L) != 0) {
                    ObservableField<String> viewModelGenre = viewModelState != null ? viewModelState.genre : null;
                    updateRegistration(10, viewModelGenre);
                    if (viewModelGenre != null) {
                        vmGenreGet = viewModelGenre.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_0800L) != 0) {
                    ObservableField<String> viewModelDescription = viewModelState != null ? viewModelState.description : null;
                    updateRegistration(11, viewModelDescription);
                    if (viewModelDescription != null) {
                        vmDescriptionGet = viewModelDescription.get();
                    }
                }
                if ((dirtyFlagsLocal & 0x3_1000L) != 0) {
                    ObservableField<Integer> viewModelPageIndex = viewModelState != null ? viewModelState.pageIndex : null;
                    updateRegistration(12, viewModelPageIndex);
                    vmPageIndexGet = ViewDataBinding.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.get() : null);
                }
                if ((dirtyFlagsLocal & 0x3_2000L) != 0) {
                    ObservableField<String> viewModelSummary = viewModelState != null ? viewModelState.summary : null;
                    updateRegistration(13, viewModelSummary);
                    if (viewModelSummary != null) {
                        vmSummaryGet = viewModelSummary.get();
                    }
                }
                // This chain has no 0x4000 block, because slot 14 is the view model's own loading
                // field and is handled after this block.
                if ((dirtyFlagsLocal & 0x3_8000L) != 0) {
                    ObservableField<Boolean> viewModelVisible = viewModelState != null ? viewModelState.visible : null;
                    updateRegistration(15, viewModelVisible);
                    if (viewModelVisible != null) {
                        vmVisibleGet = viewModelVisible.get();
                    }
                }
            }

            if ((dirtyFlagsLocal & 0x3_4000L) != 0) {
                // Read from viewModel rather than state, so it still works when state is null. A
                // null loading value gives vmNotLoading = true.
                ObservableField<Boolean> viewModelLoading = viewModel != null ? viewModel.loading : null;
                updateRegistration(14, viewModelLoading);
                vmNotLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            }
        }

        if ((dirtyFlagsLocal & 0x3_0080L) != 0) {
            BindingAdapters.setVisibilityBinding(this.scrollContainer, vmShowFullTextNot);
            BindingAdapters.setVisibilityBinding(this.animatedGif, vmShowFullTextGet);
        }
        // The rating string from slot 0 goes to loadImage together with loadingBar. logoImage
        // below does the same with description and refreshBar.
        if ((dirtyFlagsLocal & 0x3_0001L) != 0) {
            // target = coverImage
            BindingAdapters.loadImage(this.coverImage, vmRatingGet, false, false, this.loadingBar, 0, null, false, false, 0);
        }
        if ((dirtyFlagsLocal & 0x3_0800L) != 0) {
            // target = logoImage
            BindingAdapters.loadImage(this.logoImage, vmDescriptionGet, false, false, this.refreshBar, 0, null, false, false, 0);
        }
        // full rebind: attach click listeners and the two-way text watcher
        if ((dirtyFlagsLocal & 0x2_0000L) != 0) {
            // Listeners and the text watcher are attached only on a full rebind. The handlers read
            // viewModel when invoked, so replacing the model does not require attaching them
            // again.
            this.moreButton.setOnClickListener(this.moreCallback);
            this.shareImage.setOnClickListener(this.fullscreenCallback);
            this.toggleIcon.setOnClickListener(this.backCallback);
            this.backButton.setOnClickListener(this.nextCallback);
            this.retryButton.setOnClickListener(this.castCallback);
            this.closeFrame.setOnClickListener(this.closeCallback);
            // Only the after-change hook is set, and it runs descriptionTextListener, which copies
            // subtitleText's text into state.title.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subtitleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextListener);
        }
        if ((dirtyFlagsLocal & 0x3_0010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.toggleIcon, toggleIconDrawable);
        }
        if ((dirtyFlagsLocal & 0x3_0008L) != 0) {
            BindingAdapters.setVisibilityBinding(this.toggleIcon, vmShowMoreGet);
        }
        if ((dirtyFlagsLocal & 0x3_0040L) != 0) {
            BindingAdapters.setVisibilityBinding(this.descriptionContainer, vmHasErrorGet);
        }
        if ((dirtyFlagsLocal & 0x3_0100L) != 0) {
            // state.enabled (slot 8) drives six views at once, including descriptionView, whose
            // text comes separately from summary.
            BindingAdapters.setVisibilityBinding(this.castFrame, vmEnabledGet);
            BindingAdapters.setVisibilityBinding(this.chromeIcon, vmEnabledGet);
            BindingAdapters.setVisibilityBinding(this.chromeLayout, vmEnabledGet);
            BindingAdapters.setVisibilityBinding(this.descriptionView, vmEnabledGet);
            BindingAdapters.setVisibilityBinding(this.overlayView, vmEnabledGet);
            BindingAdapters.setVisibilityBinding(this.sideBar, vmEnabledGet);
        }
        if ((dirtyFlagsLocal & 0x3_4000L) != 0) {
            // divider and scrim are made visible or gone from the inverse of loading, so both
            // follow the same loading value.
            BindingAdapters.setVisibleOrGone(this.divider, vmNotLoading);
            BindingAdapters.setVisibleOrGone(this.scrim, vmNotLoading);
        }
        if ((dirtyFlagsLocal & 0x3_0400L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, vmGenreGet);
        }
        if ((dirtyFlagsLocal & 0x3_2000L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, vmSummaryGet);
        }
        if ((dirtyFlagsLocal & 0x3_8000L) != 0) {
            BindingAdapters.setVisibilityBinding(this.relatedContainer, vmVisibleGet);
        }
        if ((dirtyFlagsLocal & 0x3_1000L) != 0) {
            // This is applied before setProgress in the same pass, so when the page count and
            // position change together, the position is set after the new maximum.
            BindingAdapters.setProgressMax(this.sideBar, vmPageIndexGet);
        }
        if ((dirtyFlagsLocal & 0x3_0020L) != 0) {
            this.sideBar.setProgress(vmPositionGet);
        }
        if ((dirtyFlagsLocal & 0x3_0200L) != 0) {
            TextViewBindingAdapter.setText(this.lyricsText, vmSubtitleGet);
        }
        if ((dirtyFlagsLocal & 0x3_0004L) != 0) {
            // titleText receives shortText through a direct setText call rather than through
            // TextViewBindingAdapter.
            this.titleText.setText(vmShortTextGet);
        }
        if ((dirtyFlagsLocal & 0x3_0002L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. So when a
            // user edit is echoed back through state.title (bit 0x2), subtitleText is not reset.
            TextViewBindingAdapter.setText(this.subtitleText, vmTitleGet);
        }
    }

    /**
     * Inverse half of the two-way title binding: it reads subtitleText as a String and stores it
     * in viewModel.state.title, and drops the edit if the model, state or title field is null. The
     * set() call notifies slot 1 and raises 0x2, so the next pass pushes the same text back, which
     * setText then skips.
     */
    private InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelHelperDescription = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subtitleText);
            // localize variables for thread safety
            ProgramViewModel localViewModel = viewModel;
            if (localViewModel != null) {
                RailsScreenViewModel viewModalHelper = localViewModel.state;
                if (viewModalHelper != null) {
                    ObservableField<String> viewModalHelperTitle = viewModalHelper.title;
                    if (viewModalHelperTitle != null) {
                        viewModalHelperTitle.set(viewModelHelperDescription);
                    }
                }
            }
        }
    };

    @Override
    public void setViewModel(@Nullable ProgramViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1_0000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

}
