/*
 * Binds a music-player control panel to a MusicDetailViewModel, reading most state from the
 * PlayerViewModel reached through the model's PlayerController. setViewModel, invalidateAll and
 * changes in any of 25 registered observables each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, re-reads and re-registers only the
 * observables that changed, and pushes their values into the views. Click and seek-bar listeners
 * are nested classes cached in fields and re-pointed at the current controller on each rebind. Two
 * ClickHandler instances route their clicks back into onClick.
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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.analytics.PlayerController;
import app.onboarding.PlayerViewModel;
import app.viewmodel.MusicDetailViewModel;
import app.handlers.ClickHandler;

/**
 * Bit n of mDirtyFlags, for n from 0 to 24, marks local observable field n as changed. Bit 25
 * (0x2000000) marks a new view model and bit 26 (0x4000000) a full invalidation. Every update mask
 * in executeBindings ORs in 0x6000000, so either of those two events refreshes everything.
 */
public class IncludePlayPageControllerBindingImpl extends IncludePlayPageControllerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With both tables null, mapBindings resolves views from the inflated layout alone. It
        // looks for no included layouts and uses no extra id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Cached listener instances, each created on the first rebind that has a non-null controller
     * and reused afterwards. Each pass re-points them at the current PlayerController through bind
     * instead of allocating new ones.
     */
    private PlayListener mPlayListener;
    private SkipNextListener mSkipNextListener;
    private SkipPrevListener mSkipPrevListener;
    private RepeatListener mRepeatListener;
    private ShuffleListener mShuffleListener;
    private FavoriteListener mFavoriteListener;
    private ProgressChangeListener mProgressListener;
    private StartTrackingListener mStartTrackingListener;
    private MuteListener mMuteListener;
    private LyricsListener mLyricsListener;
    private StopTrackingListener mStopTrackingListener;
    private MoreListener mMoreListener;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Views the base class doesn't expose are kept here. mTitleView gets the id-1 ClickHandler,
     * and its enabled state comes from the view model's offline field.
     */
    @NonNull
    private final AppCompatTextView mTitleView;
    /**
     * mContainerLayout takes its top margin from playlistVisible, and mControlsLayout takes its
     * top margin from shareVisible.
     */
    @NonNull
    private final LinearLayout mContainerLayout;
    /**
     * mArtworkFrame and mProgressFrame are touched only by the expanded-state visibility block.
     */
    @NonNull
    private final FrameLayout mArtworkFrame;
    @NonNull
    private final FrameLayout mProgressFrame;
    @NonNull
    private final LinearLayout mControlsLayout;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mRewindClickListener;
    /**
     * Both handlers are built once in the constructor and attached only on a full-invalidation
     * pass. Their ids, 1 and 2, are the values onClick switches on.
     */
    @Nullable
    private final View.OnClickListener mPlayClickListener;
    /**
     * Pending-change bits. Apart from the first assignment in the constructor, they are read and
     * written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    /**
     * mapBindings collects 25 views, indices 0 to 24, from the layout under root. The private
     * constructor then casts each index to its expected widget type.
     */
    public IncludePlayPageControllerBindingImpl(@Nullable DataBindingComponent binding_component, @NonNull View root) {
        this(binding_component, root, mapBindings(binding_component, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 25 as the local field count, one slot for each observable field id from 0 to 24.
     * Indices 0, 1, 8, 13, 17 and 21 aren't handed to the base class and are kept here as private
     * fields instead.
     */
    private IncludePlayPageControllerBindingImpl(DataBindingComponent binding_component, View root, Object[] views) {
        super(binding_component, root, 25, null, (AppCompatImageButton) views[6], (Button) views[3], (AppCompatTextView) views[2], (ImageView) views[5], (ImageView) views[16], (FrameLayout) views[14], (ImageButton) views[22], (ImageView) views[4], (ImageButton) views[19], (ImageButton) views[18], (ImageView) views[24], (ImageView) views[15], (AppCompatImageButton) views[7], (ProgressBar) views[20], (SeekBar) views[9], (FrameLayout) views[23], (TextView) views[11], (TextView) views[10], (TextView) views[12]);
        // Placeholder only: invalidateAll at the end replaces it with the single invalidation bit.
        // Until then hasPendingBindings reports true.
        mDirtyFlags = -1;
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // the views carry no leftover tag data.
        forwardButton.setTag(null);
        playButton.setTag(null);
        timeText.setTag(null);
        coverImage.setTag(null);
        thumbImage.setTag(null);
        controlsLayout.setTag(null);
        nextButton.setTag(null);
        artworkImage.setTag(null);
        rewindButton.setTag(null);
        skipButton.setTag(null);
        volumeIcon.setTag(null);
        repeatIcon.setTag(null);
        mRootLayout = (LinearLayout) views[0];
        mRootLayout.setTag(null);
        mTitleView = (AppCompatTextView) views[1];
        mTitleView.setTag(null);
        mContainerLayout = (LinearLayout) views[13];
        mContainerLayout.setTag(null);
        mArtworkFrame = (FrameLayout) views[17];
        mArtworkFrame.setTag(null);
        mProgressFrame = (FrameLayout) views[21];
        mProgressFrame.setTag(null);
        mControlsLayout = (LinearLayout) views[8];
        mControlsLayout.setTag(null);
        shuffleButton.setTag(null);
        loadingBar.setTag(null);
        seekBar.setTag(null);
        overlayLayout.setTag(null);
        titleText.setTag(null);
        artistText.setTag(null);
        durationText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mRewindClickListener = new ClickHandler(this, 2);
        // Each handler gets this binding as its listener and an id that matches one case in
        // onClick.
        mPlayClickListener = new ClickHandler(this, 1);
        // Must come last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    /**
     * Every onChangeField method works this way. fieldId 0 is the whole-object change that
     * observable fields report when their value is set, so it raises bit 1 << localFieldId (here
     * 0x4000 = 1 << 14) and returns true so the base class schedules a rebind. Any other fieldId
     * is ignored and returns false. Field 14 is the view model's playlistVisible.
     */
    private boolean onChangeField14(ObservableField<Boolean> playlistVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is the view model's shareVisible. Bit 0x2 matches mask 0x6000002, which refreshes
     * mControlsLayout's top margin.
     */
    private boolean onChangeField1(ObservableField<Boolean> shareVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 22 is progressVisibility. Bit 0x400000 = 1 << 22 reapplies loadingBar's visibility.
     */
    private boolean onChangeField22(ObservableInt progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is totalTime. Bit 0x800 resets titleText's text.
     */
    private boolean onChangeField11(ObservableField<String> totalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 is isShuffleOn. Bit 0x1000 picks artworkImage's drawable again.
     */
    private boolean onChangeField12(ObservableField<Boolean> isShuffleOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 13 is isExpanded. Bit 0x2000 reruns the visibility block for twelve views and, through
     * mask 0x6002100, timeText's visibility as well.
     */
    private boolean onChangeField13(ObservableBoolean isExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 21 is isLiked. Bit 0x200000 updates rewindButton's selected state.
     */
    private boolean onChangeField21(ObservableBoolean isLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is isBuffering. Bit 0x20 passes the observable to setSeekBarTouch again.
     */
    private boolean onChangeField5(ObservableBoolean isBuffering, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 16 is loadingVisibility. Bit 0x10000 reapplies rewindButton's visibility.
     */
    private boolean onChangeField16(ObservableInt loadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 17 is isRepeatOn. Bit 0x20000 picks coverImage's drawable again.
     */
    private boolean onChangeField17(ObservableField<Boolean> isRepeatOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 24 is repeatOneIcon. Bit 0x1000000 resets thumbImage's image resource.
     */
    private boolean onChangeField24(ObservableInt repeatOneIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 is controlsVisibility. Bit 0x400 reapplies thumbImage's visibility.
     */
    private boolean onChangeField10(ObservableInt controlsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 20 is isDownloaded. Bit 0x100000 resets nextButton's alpha.
     */
    private boolean onChangeField20(ObservableField<Boolean> isDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 18 is isNextEnabled. Bit 0x40000 updates nextButton's clickable flag and rebinds the
     * listener paired with it.
     */
    private boolean onChangeField18(ObservableBoolean isNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is isFavorite. Bit 0x40 resets skipButton's alpha.
     */
    private boolean onChangeField6(ObservableField<Boolean> isFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is isPrevEnabled. Bit 0x80 updates skipButton's clickable flag and rebinds the
     * listener paired with it.
     */
    private boolean onChangeField7(ObservableBoolean isPrevEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 23 is repeatIcon. Bit 0x800000 resets the repeatIcon view's image resource.
     */
    private boolean onChangeField23(ObservableInt repeatIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 19 is errorVisibility. Bit 0x80000 reapplies the repeatIcon view's visibility.
     */
    private boolean onChangeField19(ObservableInt errorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is emptyVisibility. Bit 0x1 resets seekBar's secondary progress.
     */
    private boolean onChangeField0(ObservableInt emptyListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is listVisibility. Bit 0x4 resets seekBar's maximum.
     */
    private boolean onChangeField2(ObservableInt listVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is footerVisibility. Bit 0x10 resets seekBar's progress.
     */
    private boolean onChangeField4(ObservableInt footerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 is shuffleIcon. Bit 0x200 resets volumeIcon's image resource.
     */
    private boolean onChangeField9(ObservableInt shuffleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 15 is currentTime. Bit 0x8000 resets durationText's text.
     */
    private boolean onChangeField15(ObservableField<String> currentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 is isMuted. Bit 0x100 recomputes timeText's visibility, which combines muted and
     * expanded state.
     */
    private boolean onChangeField8(ObservableBoolean isMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is the view model's offline. Bit 0x8 reapplies mTitleView's enabled state.
     */
    private boolean onChangeField3(ObservableField<Boolean> offline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 comes from the handler on mTitleView and calls showNotImplemented. Id 2 comes from the
     * handler on timeText and calls requestPlayerUpdate. With no view model set, either click does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1:
                viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {
                    this.viewModel.showNotImplemented();
                }
                return;
            case 2:
                viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {
                    this.viewModel.requestPlayerUpdate();
                }
        }
    }

    /**
     * Assigns the field before raising bit 0x2000000, so the pass that requestRebind schedules
     * reads the new model. That bit is in every mask, so every observable is re-read and
     * re-registered against the new model.
     */
    @Override
    public void setViewModel(@Nullable MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000;
        }
        // Uses the same variable id, 26, that setVariable accepts.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Runs the rebind pass. Each block re-reads its observable only when its mask overlaps the
     * snapshot, and the view setters further down use the same masks, so untouched views are left
     * alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing under the lock means a change that lands mid-pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        MusicDetailViewModel viewModel = this.viewModel;
        // Each local keeps its default (false, 0 or null) when the view model, its controller or
        // the observable behind it is null, and that default is what the view receives.
        boolean isMutedValue = false;
        boolean notExpanded = false;
        boolean isExpandedValue = false;
        ObservableField<Boolean> shareVisible = null;
        ObservableField<Boolean> playlistVisible = null;
        int secondaryProgress = 0;
        int progressMax = 0;
        int progress = 0;
        ObservableBoolean isBuffering = null;
        float favoriteAlpha = 0.0f;
        boolean prevEnabled = false;
        String totalTimeText = null;
        int shuffleIconRes = 0;
        Drawable shuffleDrawable = null;
        String currentTimeText = null;
        int loadingVisibilityValue = 0;
        int errorVisibilityValue = 0;
        boolean nextEnabled = false;
        boolean isLikedValue = false;
        float downloadedAlpha = 0.0f;
        int progressVisibilityValue = 0;
        boolean titleEnabled = false;
        int controlsVisibilityValue = 0;
        int repeatIconRes = 0;
        int repeatOneIconRes = 0;
        Drawable repeatDrawable = null;
        PlayerViewModel playerViewModel = null;
        ObservableBoolean isExpanded = null;
        PlayListener playListener = null;
        SkipNextListener skipNextListener = null;
        SkipPrevListener skipPrevListener = null;
        RepeatListener repeatListener = null;
        ShuffleListener shuffleListener = null;
        FavoriteListener favoriteListener = null;
        ProgressChangeListener progressChangeListener = null;
        StartTrackingListener startTrackingListener = null;
        MuteListener muteListener = null;
        LyricsListener lyricsListener = null;
        StopTrackingListener stopTrackingListener = null;
        MoreListener moreListener = null;
        // 0x7ffffff covers field bits 0 to 24 plus the view-model and invalidation bits.
        if ((0x7ffffffL & dirtyFlags) != 0) {
            // shareVisible is read straight from the view model. The observable object itself, not
            // its value, is what setRefreshMarginTop receives later.
            if ((dirtyFlags & 0x6000002L) != 0) {
                shareVisible = viewModel != null ? viewModel.shareVisible : null;
                // Moves the field-1 listener to this observable, or drops it when null, so only
                // the current model's field can trigger onChangeField1.
                updateRegistration(1, shareVisible);
                if (shareVisible != null) {
                    Boolean shareVisibleValue = shareVisible.get();
                }
            }
            // 0x7ffbff5 is every bit from 0 to 26 except 1, 3 and 14, the three fields read
            // directly from the view model. When only those change, the controller path is
            // skipped.
            if ((dirtyFlags & 0x7ffbff5L) != 0) {
                PlayerController playerController = viewModel != null ? viewModel.playerController : null;
                // Controller listeners are rebound only on bits 25 or 26. With a null controller
                // they stay null, and the setOnClickListener calls further down then clear each
                // view's handler.
                if (((dirtyFlags & 0x6000000L) != 0) && playerController != null) {
                    // Reuses the cached instance. bind re-targets it at this controller and
                    // returns it, which is never null here.
                    playListener = mPlayListener;
                    if (playListener == null) {
                        playListener = new PlayListener();
                        mPlayListener = playListener;
                    }
                    playListener = playListener.bind(playerController);
                    repeatListener = mRepeatListener;
                    if (repeatListener == null) {
                        repeatListener = new RepeatListener();
                        mRepeatListener = repeatListener;
                    }
                    repeatListener = repeatListener.bind(playerController);
                    shuffleListener = mShuffleListener;
                    if (shuffleListener == null) {
                        shuffleListener = new ShuffleListener();
                        mShuffleListener = shuffleListener;
                    }
                    shuffleListener = shuffleListener.bind(playerController);
                    favoriteListener = mFavoriteListener;
                    if (favoriteListener == null) {
                        favoriteListener = new FavoriteListener();
                        mFavoriteListener = favoriteListener;
                    }
                    favoriteListener = favoriteListener.bind(playerController);
                    progressChangeListener = mProgressListener;
                    if (progressChangeListener == null) {
                        progressChangeListener = new ProgressChangeListener();
                        mProgressListener = progressChangeListener;
                    }
                    progressChangeListener = progressChangeListener.bind(playerController);
                    startTrackingListener = mStartTrackingListener;
                    if (startTrackingListener == null) {
                        startTrackingListener = new StartTrackingListener();
                        mStartTrackingListener = startTrackingListener;
                    }
                    startTrackingListener = startTrackingListener.bind(playerController);
                    muteListener = mMuteListener;
                    if (muteListener == null) {
                        muteListener = new MuteListener();
                        mMuteListener = muteListener;
                    }
                    muteListener = muteListener.bind(playerController);
                    lyricsListener = mLyricsListener;
                    if (lyricsListener == null) {
                        lyricsListener = new LyricsListener();
                        mLyricsListener = lyricsListener;
                    }
                    lyricsListener = lyricsListener.bind(playerController);
                    stopTrackingListener = mStopTrackingListener;
                    if (stopTrackingListener == null) {
                        stopTrackingListener = new StopTrackingListener();
                        mStopTrackingListener = stopTrackingListener;
                    }
                    stopTrackingListener = stopTrackingListener.bind(playerController);
                    moreListener = mMoreListener;
                    if (moreListener == null) {
                        moreListener = new MoreListener();
                        mMoreListener = moreListener;
                    }
                    moreListener = moreListener.bind(playerController);
                }
                // Without a controller, playerViewModel stays null. Every observable below then
                // resolves to null, is unregistered, and leaves its local at the default.
                if (playerController != null) {
                    playerViewModel = playerController.playerViewModel;
                }
                if ((dirtyFlags & 0x6000001L) != 0) {
                    // The int from emptyVisibility becomes secondaryProgress for seekBar.
                    ObservableInt emptyListVisibility = playerViewModel != null ? playerViewModel.emptyVisibility : null;
                    updateRegistration(0, emptyListVisibility);
                    if (emptyListVisibility != null) {
                        secondaryProgress = emptyListVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6000004L) != 0) {
                    // The int from listVisibility becomes the maximum for seekBar.
                    ObservableInt listVisibility = playerViewModel != null ? playerViewModel.listVisibility : null;
                    updateRegistration(2, listVisibility);
                    if (listVisibility != null) {
                        progressMax = listVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6000010L) != 0) {
                    // The int from footerVisibility becomes seekBar's progress.
                    ObservableInt footerVisibilities = playerViewModel != null ? playerViewModel.footerVisibility : null;
                    updateRegistration(4, footerVisibilities);
                    if (footerVisibilities != null) {
                        progress = footerVisibilities.get();
                    }
                }
                if ((dirtyFlags & 0x6000020L) != 0) {
                    // The outer isBuffering local keeps the observable object, and that object is
                    // what setSeekBarTouch receives.
                    isBuffering = playerViewModel != null ? playerViewModel.isBuffering : null;
                    updateRegistration(5, isBuffering);
                    if (isBuffering != null) {
                        isBuffering.get();
                    }
                }
                if ((dirtyFlags & 0x6000040L) != 0) {
                    ObservableField<Boolean> isFavorite = playerViewModel != null ? playerViewModel.isFavorite : null;
                    updateRegistration(6, isFavorite);
                    // safeUnbox turns a null Boolean into false, as does a missing field, so an
                    // unset favorite is treated as not favorite.
                    boolean isFavoriteValue = safeUnbox(isFavorite != null ? isFavorite.get() : null);
                    if ((dirtyFlags & 0x6000040L) != 0) {
                        if (isFavoriteValue) {
                            // These high branch bits are set on the local snapshot only and record
                            // which side this pass took. mDirtyFlags never receives them.
                            dirtyFlags |= 1073741824;
                        } else {
                            dirtyFlags |= 536870912;
                        }
                    }
                    // Example: isFavorite true gives skipButton an alpha of 0.3f; false or null
                    // gives 1.0f.
                    favoriteAlpha = isFavoriteValue ? 0.3f : 1.0f;
                }
                if ((dirtyFlags & 0x6000080L) != 0) {
                    ObservableBoolean isPrevEnabled = playerViewModel != null ? playerViewModel.isPrevEnabled : null;
                    updateRegistration(7, isPrevEnabled);
                    if (isPrevEnabled != null) {
                        prevEnabled = isPrevEnabled.get();
                    }
                }
                // Mask 0x6002100 includes bit 13 (isExpanded) as well as bit 8 (isMuted), so the
                // muted value is re-read when either changes, since timeText's visibility needs
                // both.
                if ((dirtyFlags & 0x6002100L) != 0) {
                    ObservableBoolean isMuted = playerViewModel != null ? playerViewModel.isMuted : null;
                    updateRegistration(8, isMuted);
                    if (isMuted != null) {
                        isMutedValue = isMuted.get();
                    }
                    if ((dirtyFlags & 0x6002100L) != 0) {
                        if (isMutedValue) {
                            // Bit 0x1000000000 is set only when the player is muted, and it drives
                            // the isExpanded re-read after the main block.
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                }
                if ((0x6000200L & dirtyFlags) != 0) {
                    ObservableInt shuffleIcon = playerViewModel != null ? playerViewModel.shuffleIcon : null;
                    updateRegistration(9, shuffleIcon);
                    if (shuffleIcon != null) {
                        shuffleIconRes = shuffleIcon.get();
                    }
                }
                if ((dirtyFlags & 0x6000400L) != 0) {
                    ObservableInt controlsVisibility = playerViewModel != null ? playerViewModel.controlsVisibility : null;
                    updateRegistration(10, controlsVisibility);
                    if (controlsVisibility != null) {
                        controlsVisibilityValue = controlsVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6000800L) != 0) {
                    ObservableField<String> totalTime = playerViewModel != null ? playerViewModel.totalTime : null;
                    updateRegistration(11, totalTime);
                    if (totalTime != null) {
                        totalTimeText = totalTime.get();
                    }
                }
                if ((dirtyFlags & 0x6001000L) != 0) {
                    ObservableField<Boolean> isShuffleOn = playerViewModel != null ? playerViewModel.isShuffleOn : null;
                    updateRegistration(12, isShuffleOn);
                    boolean isShuffleOnValue = safeUnbox(isShuffleOn != null ? isShuffleOn.get() : null);
                    if ((dirtyFlags & 0x6001000L) != 0) {
                        if (isShuffleOnValue) {
                            dirtyFlags |= 0x10000000;
                        } else {
                            dirtyFlags |= 0x8000000;
                        }
                    }
                    // Picks one of two drawable resources by isShuffleOn, loaded with
                    // artworkImage's context. A null field counts as false and selects the second
                    // one.
                    shuffleDrawable = isShuffleOnValue ? AppCompatResources.getDrawable(artworkImage.getContext(), 2131231412) : AppCompatResources.getDrawable(artworkImage.getContext(), 2131231413);
                }
                if ((dirtyFlags & 0x6002000L) != 0) {
                    isExpanded = playerViewModel != null ? playerViewModel.isExpanded : null;
                    updateRegistration(13, isExpanded);
                    // A null isExpanded counts as not expanded, which leaves notExpanded true.
                    isExpandedValue = isExpanded != null ? isExpanded.get() : false;
                    notExpanded = !isExpandedValue;
                }
                if ((dirtyFlags & 0x6008000L) != 0) {
                    ObservableField<String> currentTime = playerViewModel != null ? playerViewModel.currentTime : null;
                    updateRegistration(15, currentTime);
                    if (currentTime != null) {
                        currentTimeText = currentTime.get();
                    }
                }
                if ((dirtyFlags & 0x6010000L) != 0) {
                    ObservableInt loadingVisibility = playerViewModel != null ? playerViewModel.loadingVisibility : null;
                    updateRegistration(16, loadingVisibility);
                    if (loadingVisibility != null) {
                        loadingVisibilityValue = loadingVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6020000L) != 0) {
                    ObservableField<Boolean> isRepeatOn = playerViewModel != null ? playerViewModel.isRepeatOn : null;
                    updateRegistration(17, isRepeatOn);
                    boolean isRepeatOnValue = safeUnbox(isRepeatOn != null ? isRepeatOn.get() : null);
                    if ((dirtyFlags & 0x6020000L) != 0) {
                        if (isRepeatOnValue) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    // Picks one of two drawable resources by isRepeatOn, loaded with coverImage's
                    // context. A null field selects the second one.
                    repeatDrawable = isRepeatOnValue ? AppCompatResources.getDrawable(coverImage.getContext(), 2131231479) : AppCompatResources.getDrawable(coverImage.getContext(), 2131231480);
                }
                if ((dirtyFlags & 0x6040000L) != 0) {
                    ObservableBoolean isNextEnabled = playerViewModel != null ? playerViewModel.isNextEnabled : null;
                    updateRegistration(18, isNextEnabled);
                    if (isNextEnabled != null) {
                        nextEnabled = isNextEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x6080000L) != 0) {
                    ObservableInt errorViewVisibility = playerViewModel != null ? playerViewModel.errorVisibility : null;
                    updateRegistration(19, errorViewVisibility);
                    if (errorViewVisibility != null) {
                        errorVisibilityValue = errorViewVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6100000L) != 0) {
                    ObservableField<Boolean> isDownloaded = playerViewModel != null ? playerViewModel.isDownloaded : null;
                    updateRegistration(20, isDownloaded);
                    boolean isDownloadedValue = safeUnbox(isDownloaded != null ? isDownloaded.get() : null);
                    if ((dirtyFlags & 0x6100000L) != 0) {
                        if (isDownloadedValue) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    // Example: isDownloaded true gives nextButton an alpha of 0.3f; false or null
                    // gives 1.0f.
                    downloadedAlpha = isDownloadedValue ? 0.3f : 1.0f;
                }
                if ((0x6200000L & dirtyFlags) != 0) {
                    ObservableBoolean isLiked = playerViewModel != null ? playerViewModel.isLiked : null;
                    updateRegistration(21, isLiked);
                    if (isLiked != null) {
                        isLikedValue = isLiked.get();
                    }
                }
                if ((0x6400000L & dirtyFlags) != 0) {
                    ObservableInt progressVisibility = playerViewModel != null ? playerViewModel.progressVisibility : null;
                    updateRegistration(22, progressVisibility);
                    if (progressVisibility != null) {
                        progressVisibilityValue = progressVisibility.get();
                    }
                }
                if ((dirtyFlags & 0x6800000L) != 0) {
                    ObservableInt repeatIcon = playerViewModel != null ? playerViewModel.repeatIcon : null;
                    updateRegistration(23, repeatIcon);
                    if (repeatIcon != null) {
                        repeatIconRes = repeatIcon.get();
                    }
                }
                // 0x7000000 is bit 24 (0x1000000) combined with the usual 0x6000000.
                if ((dirtyFlags & 0x7000000L) != 0) {
                    ObservableInt repeatOneIcon = playerViewModel != null ? playerViewModel.repeatOneIcon : null;
                    updateRegistration(24, repeatOneIcon);
                    if (repeatOneIcon != null) {
                        repeatOneIconRes = repeatOneIcon.get();
                    }
                }
                // Rebuilt under the same mask as the enabled flag it is paired with in
                // ViewBindingAdapter.setOnClick, so the listener and its flag are updated in the
                // same pass.
                if ((dirtyFlags & 0x6000080L) != 0 && playerController != null) {
                    skipNextListener = mSkipNextListener;
                    if (skipNextListener == null) {
                        skipNextListener = new SkipNextListener();
                        mSkipNextListener = skipNextListener;
                    }
                    skipNextListener = skipNextListener.bind(playerController);
                }
                // Same pairing as the previous block, under bit 18's mask, so this listener and
                // the flag it travels with change together.
                if ((dirtyFlags & 0x6040000L) != 0 && playerController != null) {
                    skipPrevListener = mSkipPrevListener;
                    if (skipPrevListener == null) {
                        skipPrevListener = new SkipPrevListener();
                        mSkipPrevListener = skipPrevListener;
                    }
                    skipPrevListener = skipPrevListener.bind(playerController);
                }
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                // Example: offline true leaves mTitleView disabled; false or a null field leaves
                // it enabled.
                ObservableField<Boolean> offline = viewModel != null ? viewModel.offline : null;
                updateRegistration(3, offline);
                boolean offlineValue = safeUnbox(offline != null ? offline.get() : null);
                titleEnabled = safeUnbox(!offlineValue);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                // The observable object is kept in the outer local, because setRefreshMarginTop on
                // mContainerLayout takes the field, which may be null.
                playlistVisible = viewModel != null ? viewModel.playlistVisible : null;
                updateRegistration(14, playlistVisible);
                if (playlistVisible != null) {
                    Boolean playlistVisibleValue = playlistVisible.get();
                }
            }
        }
        // the muted state needs the expanded state even when only the mute flag changed
        if ((dirtyFlags & 0x1000000000L) != 0) {
            // Example: only isMuted flips to true, so the snapshot is 0x100. The isExpanded block
            // (mask 0x6002000) was skipped and notExpanded still holds false, so this block reads
            // isExpanded itself. If isExpanded is false, notExpanded becomes true.
            if (playerViewModel != null) {
                isExpanded = playerViewModel.isExpanded;
            }
            // Re-registering keeps field 13 attached to the current isExpanded observable.
            updateRegistration(13, isExpanded);
            if (isExpanded != null) {
                isExpandedValue = isExpanded.get();
            }
            notExpanded = !isExpandedValue;
        }
        // Parsed as (masked && isMutedValue) ? notExpanded : false. Example: muted and not
        // expanded gives true; not muted gives false whatever the expansion.
        boolean timeTextVisible = (dirtyFlags & 0x6002100L) != 0 && isMutedValue ? notExpanded : false;
        // Of the twelve views, playButton and artistText get isExpandedValue and the other ten get
        // its negation.
        if ((dirtyFlags & 0x6002000L) != 0) {
            BindingAdapters.setVisibilityBinding(this.forwardButton, notExpanded);
            BindingAdapters.setVisibilityBinding(this.playButton, isExpandedValue);
            BindingAdapters.setVisibilityBinding(this.coverImage, notExpanded);
            BindingAdapters.setVisibilityBinding(this.controlsLayout, notExpanded);
            BindingAdapters.setVisibilityBinding(this.artworkImage, notExpanded);
            BindingAdapters.setVisibilityBinding(this.mArtworkFrame, notExpanded);
            BindingAdapters.setVisibilityBinding(this.mProgressFrame, notExpanded);
            BindingAdapters.setVisibilityBinding(this.shuffleButton, notExpanded);
            BindingAdapters.setVisibilityBinding(this.overlayLayout, notExpanded);
            BindingAdapters.setVisibilityBinding(this.titleText, notExpanded);
            BindingAdapters.setVisibilityBinding(this.artistText, isExpandedValue);
            BindingAdapters.setVisibilityBinding(this.durationText, notExpanded);
        }
        // Only a full invalidation attaches these two. The handler objects never change, so a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.timeText.setOnClickListener(this.mRewindClickListener);
            this.mTitleView.setOnClickListener(this.mPlayClickListener);
        }
        if ((dirtyFlags & 0x6002100L) != 0) {
            BindingAdapters.setVisibilityBinding(this.timeText, timeTextVisible);
        }
        // Runs on a new view model or an invalidation. The seek bar receives its start, stop and
        // progress callbacks in one adapter call, with null for the inverse-binding listener
        // because progress isn't bound two-way here.
        if ((dirtyFlags & 0x6000000L) != 0) {
            this.coverImage.setOnClickListener(muteListener);
            this.thumbImage.setOnClickListener(moreListener);
            this.artworkImage.setOnClickListener(lyricsListener);
            this.rewindButton.setOnClickListener(shuffleListener);
            this.volumeIcon.setOnClickListener(repeatListener);
            this.repeatIcon.setOnClickListener(favoriteListener);
            this.shuffleButton.setOnClickListener(playListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, startTrackingListener, stopTrackingListener, progressChangeListener, null);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            // repeatDrawable may be null when this pass had no player view model.
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, repeatDrawable);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {
            BindingAdapters.setImageResourceId(this.thumbImage, repeatOneIconRes);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            this.thumbImage.setVisibility(controlsVisibilityValue);
        }
        // View.setAlpha exists only from API 11, hence the SDK check before each alpha update.
        if ((dirtyFlags & 0x6100000L) != 0 && getBuildSdkInt() >= 11) {
            this.nextButton.setAlpha(downloadedAlpha);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {
            // setOnClick installs the listener and sets the view's clickable flag from the boolean
            // in one call.
            ViewBindingAdapter.setOnClick(this.nextButton, skipPrevListener, nextEnabled);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.artworkImage, shuffleDrawable);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            BindingAdapters.setSelectedState(this.rewindButton, isLikedValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // rewindButton gets its selected state from isLiked above and its visibility from
            // loadingVisibility here. Each is driven by its own bit, so either can change alone.
            this.rewindButton.setVisibility(loadingVisibilityValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0 && getBuildSdkInt() >= 11) {
            this.skipButton.setAlpha(favoriteAlpha);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            ViewBindingAdapter.setOnClick(this.skipButton, skipNextListener, prevEnabled);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            BindingAdapters.setImageResourceId(this.volumeIcon, shuffleIconRes);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            BindingAdapters.setImageResourceId(this.repeatIcon, repeatIconRes);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            this.repeatIcon.setVisibility(errorVisibilityValue);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            this.mTitleView.setEnabled(titleEnabled);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            // Both margin adapters receive the ObservableField objects rather than their values,
            // and the fields can be null when there's no view model.
            BindingAdapters.setRefreshMarginTop(this.mContainerLayout, playlistVisible);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            BindingAdapters.setRefreshMarginTop(this.mControlsLayout, shareVisible);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            this.loadingBar.setVisibility(progressVisibilityValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            // Setting the maximum before the progress matters because SeekBar clamps progress to
            // its maximum. A new progress above the old maximum would be cut off if the order were
            // reversed.
            BindingAdapters.setProgressMax(this.seekBar, progressMax);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            this.seekBar.setSecondaryProgress(secondaryProgress);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            BindingAdapters.setSeekBarTouch(this.seekBar, isBuffering);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            // totalTime goes to titleText and currentTime goes to durationText. A missing field
            // passes null text.
            TextViewBindingAdapter.setText(this.titleText, totalTimeText);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, currentTimeText);
        }
    }

    /**
     * True whenever any bit is set, including the -1 set during construction before invalidateAll
     * replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 26 (0x4000000 = 67108864), replacing any pending bits. Every mask includes
     * that bit, so the next pass re-reads all fields and reattaches every listener, the two
     * ClickHandlers included.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 67108864;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on local field n to onChangeFieldN. Ids outside 0 to 24 return false and
        // schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableInt) object, fieldId);
            case 2:
                return onChangeField2((ObservableInt) object, fieldId);
            case 4:
                return onChangeField4((ObservableInt) object, fieldId);
            case 1:
                return onChangeField1((ObservableField) object, fieldId);
            case 7:
                return onChangeField7((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeField3((ObservableField) object, fieldId);
            case 9:
                return onChangeField9((ObservableInt) object, fieldId);
            case 20:
                return onChangeField20((ObservableField) object, fieldId);
            case 11:
                return onChangeField11((ObservableField) object, fieldId);
            case 13:
                return onChangeField13((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeField19((ObservableInt) object, fieldId);
            case 16:
                return onChangeField16((ObservableInt) object, fieldId);
            case 17:
                return onChangeField17((ObservableField) object, fieldId);
            case 6:
                return onChangeField6((ObservableField) object, fieldId);
            case 14:
                return onChangeField14((ObservableField) object, fieldId);
            case 5:
                return onChangeField5((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeField15((ObservableField) object, fieldId);
            case 24:
                return onChangeField24((ObservableInt) object, fieldId);
            case 12:
                return onChangeField12((ObservableField) object, fieldId);
            case 8:
                return onChangeField8((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeField10((ObservableInt) object, fieldId);
            case 18:
                return onChangeField18((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeField23((ObservableInt) object, fieldId);
            case 22:
                return onChangeField22((ObservableInt) object, fieldId);
            case 21:
                return onChangeField21((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 26, the view model. Any other id returns false so the caller knows
     * it wasn't handled. A non-null value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variable_id, @Nullable Object value) {
        boolean z = true;
        if (26 != variable_id) {
            z = false;
        } else {
            setViewModel((MusicDetailViewModel) value);
        }
        return z;
    }

    /**
     * Each nested listener works this way: bind stores the controller and returns this, or null
     * when the controller is null so the view gets no listener, and the callback forwards to one
     * PlayerController method. This one is attached to shuffleButton.
     */
    public static class PlayListener implements View.OnClickListener {

        private PlayerController viewModel;

        public PlayListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on bind having received a non-null controller. executeBindings attaches only
            // instances that bind returned.
            this.viewModel.play(view);
        }
    }

    /**
     * Attached to volumeIcon, and forwards each click to the controller's repeat method.
     */
    public static class RepeatListener implements View.OnClickListener {

        private PlayerController viewModel;

        public RepeatListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.repeat(view);
        }
    }

    /**
     * Attached to rewindButton, and forwards each click to the controller's shuffle method.
     */
    public static class ShuffleListener implements View.OnClickListener {

        private PlayerController viewModel;

        public ShuffleListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.shuffle(view);
        }
    }

    /**
     * Attached to the repeatIcon view, and forwards each click to the controller's favorite
     * method.
     */
    public static class FavoriteListener implements View.OnClickListener {

        private PlayerController viewModel;

        public FavoriteListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.favorite(view);
        }
    }

    /**
     * Forwards every progress change along with SeekBar's fromUser flag. That lets the controller
     * tell a user drag from a programmatic setProgress, such as the one executeBindings makes from
     * footerVisibility.
     */
    public static class ProgressChangeListener implements SeekBarBindingAdapter.OnProgressChanged {

        private PlayerController viewModel;

        public ProgressChangeListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            this.viewModel.changeProgress(bar, progress, fromUser);
        }
    }

    /**
     * Receives the start of a user's touch on seekBar. StopTrackingListener receives the matching
     * end of that touch.
     */
    public static class StartTrackingListener implements SeekBarBindingAdapter.OnStartTrackingTouch {

        private PlayerController viewModel;

        public StartTrackingListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            this.viewModel.startTracking(bar);
        }
    }

    /**
     * Attached to coverImage, the same view whose drawable follows isRepeatOn.
     */
    public static class MuteListener implements View.OnClickListener {

        private PlayerController viewModel;

        public MuteListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.mute(view);
        }
    }

    /**
     * Attached to artworkImage, the same view whose drawable follows isShuffleOn.
     */
    public static class LyricsListener implements View.OnClickListener {

        private PlayerController viewModel;

        public LyricsListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.lyrics(view);
        }
    }

    /**
     * Passes the seek bar to stopTracking when the touch ends, so the controller can read the
     * final position from it.
     */
    public static class StopTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch {

        private PlayerController viewModel;

        public StopTrackingListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            this.viewModel.stopTracking(bar);
        }
    }

    /**
     * Attached to thumbImage, whose visibility and image resource come from controlsVisibility and
     * repeatOneIcon.
     */
    public static class MoreListener implements View.OnClickListener {

        private PlayerController viewModel;

        public MoreListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.more(view);
        }
    }

    /**
     * Attached to skipButton through ViewBindingAdapter.setOnClick, paired with the prevEnabled
     * flag, and rebuilt under the same mask as that flag.
     */
    public static class SkipNextListener implements View.OnClickListener {

        private PlayerController viewModel;

        public SkipNextListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.skipNext(view);
        }
    }

    /**
     * Attached to nextButton through ViewBindingAdapter.setOnClick, paired with the nextEnabled
     * flag, and rebuilt under the same mask as that flag.
     */
    public static class SkipPrevListener implements View.OnClickListener {

        private PlayerController viewModel;

        public SkipPrevListener bind(PlayerController viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.skipPrev(view);
        }
    }
}
