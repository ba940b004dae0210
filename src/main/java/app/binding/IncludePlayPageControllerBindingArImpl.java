/*
 * Binds a player-controls layout to a MusicDetailViewModel, reading observables from the view
 * model and from viewModel.playerController.playerViewModel and pushing their values into the
 * layout's views. It also attaches click and seek-bar listeners that forward to PlayerController.
 * Each of the 24 observables is registered in a numbered slot; when one changes, onFieldChange
 * routes the slot to a handler that sets bit 1 << slot in mDirtyFlags and returns true so a rebind
 * is requested. setViewModel sets bit 24 and invalidateAll sets bit 25, and every update mask
 * includes both, so either one forces a full re-read. executeBindings snapshots and clears the
 * flags under the object lock, re-registers and reads each dirty observable, then applies only the
 * view updates whose masks meet the snapshot. Two fixed ClickHandler callbacks come back through
 * onViewClicked, which calls view model actions directly.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
import app.handlers.ClickHandler;
import app.onboarding.PlayerViewModel;
import app.viewmodel.MusicDetailViewModel;

/**
 * Fills the view fields declared by the base binding class and receives clicks from the two
 * ClickHandler instances through onViewClicked.
 */
public class IncludePlayPageControllerBindingArImpl extends IncludePlayPageControllerBinding  implements ClickHandler.Listener {

    /**
     * There are no included layouts and no views mapped only by id, so mapBindings needs neither
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * ClickHandler with source id 2. It is attached to timeText during a full invalidate, and its
     * clicks reach onViewClicked as case 2.
     */
    private final View.OnClickListener mCallback88;
    /**
     * ClickHandler with source id 1. It is attached to mboundView1, and its clicks reach
     * onViewClicked as case 1.
     */
    private final View.OnClickListener mCallback87;
    /**
     * Cached listener instances, one per kind, created lazily in executeBindings the first time a
     * non-null PlayerController is seen and then kept; later rebinds only swap the controller
     * inside them.
     */
    private PlayPauseClickListener mViewModelPlayInfoPlayPauseAndroidViewViewOnClickListener;
    private NextClickListener mViewModelPlayInfoNextAndroidViewViewOnClickListener;
    private PreviousClickListener mViewModelPlayInfoPreviousAndroidViewViewOnClickListener;
    private ShuffleClickListener mViewModelPlayInfoShuffleAndroidViewViewOnClickListener;
    private SeekProgressListener mViewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged;
    private SeekStartListener mViewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch;
    private RepeatClickListener mViewModelPlayInfoRepeatAndroidViewViewOnClickListener;
    private FavoriteClickListener mViewModelPlayInfoFavoriteAndroidViewViewOnClickListener;
    private SeekStopListener mViewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch;
    private ShareClickListener mViewModelPlayInfoShareAndroidViewViewOnClickListener;
    private QueueClickListener mViewModelPlayInfoQueueAndroidViewViewOnClickListener;
    private MoreClickListener mViewModelPlayInfoMoreAndroidViewViewOnClickListener;

    // listener class definitions
    public static class PlayPauseClickListener implements android.view.View.OnClickListener {
        /**
         * The controller each click is forwarded to. It stays null until setValue runs and is
         * overwritten whenever executeBindings rebuilds listeners for a new viewModel.
         */
        private PlayerController value;

        /**
         * setValue returns null for a null PlayerController, so the caller installs no listener at all.
         * onClick calls through without a null check, so an instance is only handed to a view
         * after a non-null setValue.
         */
        public PlayPauseClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.playPause(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.next, and executeBindings attaches it to volumeIcon. As
     * with every listener class here, setValue with null yields null, and onClick assumes a
     * non-null controller.
     */
    public static class NextClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public NextClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.previous; it is attached to rewindButton.
     */
    public static class PreviousClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public PreviousClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.previous(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.shuffle; it is attached to repeatIcon.
     */
    public static class ShuffleClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public ShuffleClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.shuffle(arg0);
        }
    }

    /**
     * Adapts SeekBarBindingAdapter's progress callback to PlayerController.seekProgress. It is
     * installed on seekBar in the same call as the start and stop listeners, so all three change
     * together.
     */
    public static class SeekProgressListener implements SeekBarBindingAdapter.OnProgressChanged {
        private PlayerController value;

        public SeekProgressListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // arg1 is the new progress and arg2 is whether the user moved the thumb; both are
            // passed through unchanged.
            this.value.seekProgress(arg0, arg1, arg2);
        }
    }

    /**
     * Forwards the start of a seekBar touch to PlayerController.seekStart.
     */
    public static class SeekStartListener implements SeekBarBindingAdapter.OnStartTrackingTouch {
        private PlayerController value;

        public SeekStartListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onStartTrackingTouch(android.widget.SeekBar arg0) {
            this.value.seekStart(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.repeat; it is attached to coverImage.
     */
    public static class RepeatClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public RepeatClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.repeat(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.favorite; it is attached to artworkImage.
     */
    public static class FavoriteClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public FavoriteClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.favorite(arg0);
        }
    }

    /**
     * Forwards the end of a seekBar touch to PlayerController.seekStop, pairing with
     * SeekStartListener.
     */
    public static class SeekStopListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private PlayerController value;

        public SeekStopListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.seekStop(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.share; it is attached to thumbImage.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public ShareClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.queue. It is attached to skipButton through setOnClick
     * together with skipEnabled, so it is rebuilt under skipEnabled's bit as well as bits 24 and
     * 25.
     */
    public static class QueueClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public QueueClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.queue(arg0);
        }
    }

    /**
     * Forwards clicks to PlayerController.more. It is attached to nextButton together with
     * nextEnabled, so it is rebuilt under nextEnabled's bit.
     */
    public static class MoreClickListener implements android.view.View.OnClickListener {
        private PlayerController value;

        public MoreClickListener setValue(PlayerController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.more(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // target views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no field in the base class, so they are held here. mboundView1 takes
     * ClickHandler source 1, bottomLayout and footerLayout go to setRefreshMarginTop, and the two
     * frames follow !expanded.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final android.widget.LinearLayout bottomLayout;
    private final android.widget.FrameLayout thumbnailFrame;
    private final android.widget.FrameLayout artworkFrame;
    private final android.widget.LinearLayout footerLayout;

    /**
     * mapBindings walks root once and returns an array of the layout's 25 views indexed by binding
     * position, which the private constructor then casts into fields.
     */
    public IncludePlayPageControllerBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the number of views mapped from the layout, and bindings[0..24] are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Each bindings index must match the layout's view order and type; a mismatch fails here with
     * a ClassCastException, before any binding runs.
     */
    private IncludePlayPageControllerBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of observable slots, matching localFieldId 0-23 in onFieldChange.
        super(bindingComponent, root, 24
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , null
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageButton) bindings[21]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageButton) bindings[18]
                , (android.widget.ImageButton) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.SeekBar) bindings[9]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        // The tags that mapBindings used to locate each view are cleared, so the views do not keep
        // binding markers as their tag.
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.timeText.setTag(null);
        this.coverImage.setTag(null);
        this.thumbImage.setTag(null);
        this.controlsLayout.setTag(null);
        this.nextButton.setTag(null);
        this.artworkImage.setTag(null);
        this.rewindButton.setTag(null);
        this.skipButton.setTag(null);
        this.volumeIcon.setTag(null);
        this.repeatIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[13];
        this.bottomLayout.setTag(null);
        this.thumbnailFrame = (android.widget.FrameLayout) bindings[16];
        this.thumbnailFrame.setTag(null);
        this.artworkFrame = (android.widget.FrameLayout) bindings[20];
        this.artworkFrame.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[8];
        this.footerLayout.setTag(null);
        this.shuffleButton.setTag(null);
        this.loadingBar.setTag(null);
        this.seekBar.setTag(null);
        this.overlayLayout.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.durationText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback88 = new app.handlers.ClickHandler(this, 2);
        // Both callbacks are created once here and never replaced, which is why executeBindings
        // attaches them only under bit 25 and not on each viewModel change.
        mCallback87 = new app.handlers.ClickHandler(this, 1);
        // This sets bit 25 so the first pass evaluates every expression and attaches the fixed
        // callbacks.
        invalidateAll();
    }

    /**
     * fieldId 0 is the whole-value change that an observable's set() reports. Returning true asks
     * for a rebind, while any other fieldId returns false and schedules nothing. Slot 1 is
     * viewModel.footerVisible, hence bit 0x2.
     */
    private boolean onPlayingChanged(ObservableField<Boolean> PlayingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 is playerViewModel.loadingVisibility, so bit 0x200000 (1 << 21) reruns only the
     * loadingVisibility read and loadingBar's setVisibility. The OR under the lock keeps bits set
     * by other slots.
     */
    private boolean onDurationChanged(ObservableInt Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is playerViewModel.title. Bit 0x400 re-reads the string and sets titleText.
     */
    private boolean onTitleChanged(ObservableField<String> TitleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is playerViewModel.artworkToggled. Bit 0x800 re-picks one of two drawables for
     * artworkImage.
     */
    private boolean onLoadingChanged(ObservableField<Boolean> LoadingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is playerViewModel.expanded. Bit 0x1000 updates the twelve views that follow
     * expanded, and it is also part of timeText's mask 0x3001080, so timeText is recomputed too.
     */
    private boolean onRepeatChanged(ObservableBoolean RepeatInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 is playerViewModel.rewindSelected. Bit 0x100000 refreshes rewindButton's selected
     * state.
     */
    private boolean onShuffleChanged(ObservableBoolean ShuffleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is playerViewModel.seekTouchEnabled. Bit 0x10 passes that observable to
     * setSeekBarTouch again.
     */
    private boolean onFavoriteChanged(ObservableBoolean FavoriteInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is playerViewModel.rewindVisibility. Bit 0x8000 reapplies rewindButton's visibility.
     */
    private boolean onPositionChanged(ObservableInt PositionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is playerViewModel.coverToggled. Bit 0x10000 re-picks coverImage's drawable.
     */
    private boolean onBufferingChanged(ObservableField<Boolean> BufferingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 is playerViewModel.thumbIconRes. Bit 0x800000 (1 << 23) resets thumbImage's image
     * resource.
     */
    private boolean onMaxChanged(ObservableInt Max, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is playerViewModel.thumbVisibility. Bit 0x200 reapplies thumbImage's visibility.
     */
    private boolean onPageChanged(ObservableInt PagesInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 is playerViewModel.nextDimmed. Bit 0x80000 recomputes nextButton's alpha as 0.3 or
     * 1.0.
     */
    private boolean onErrorChanged(ObservableField<Boolean> ErrorInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 is playerViewModel.nextEnabled. Bit 0x20000 rebuilds the more listener and calls
     * setOnClick on nextButton with both values.
     */
    private boolean onMutedChanged(ObservableBoolean MutedInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is playerViewModel.skipDimmed. Bit 0x20 recomputes skipButton's alpha.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> EnabledInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is playerViewModel.skipEnabled. Bit 0x40 rebuilds the queue listener and calls
     * setOnClick on skipButton.
     */
    private boolean onVisibleChanged(ObservableBoolean VisibleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 is playerViewModel.repeatIconRes. Bit 0x400000 resets repeatIcon's image resource.
     */
    private boolean onSecondaryChanged(ObservableInt ProgressInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 is playerViewModel.repeatVisibility. Bit 0x40000 reapplies repeatIcon's visibility.
     */
    private boolean onStateChanged(ObservableInt PlayerStateInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is playerViewModel.secondaryProgress. Bit 0x1 resets seekBar's secondary progress.
     */
    private boolean onCurrentChanged(ObservableInt IndexInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is playerViewModel.seekMax. Bit 0x4 passes the new max to setSeekMax for seekBar.
     */
    private boolean onIndexChanged(ObservableInt PageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is playerViewModel.progress. Bit 0x8 passes the value to
     * SeekBarBindingAdapter.setProgress.
     */
    private boolean onCountChanged(ObservableInt CountInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is playerViewModel.volumeIconRes. Bit 0x100 resets volumeIcon's image resource.
     */
    private boolean onLevelChanged(ObservableInt LevelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is playerViewModel.duration. Bit 0x4000 re-reads the string for durationText.
     */
    private boolean onSubtitleChanged(ObservableField<String> SubtitleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is playerViewModel.timeVisible. When only bit 0x80 is dirty and timeVisible reads
     * true, executeBindings sets branch bit 0x800000000 and re-reads expanded, so timeText still
     * gets the right value.
     */
    private boolean onActiveChanged(ObservableBoolean ActiveInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is viewModel.bottomVisible. Bit 0x2000 is read outside the playerController walk and
     * hands the observable to setRefreshMarginTop for bottomLayout.
     */
    private boolean onSelectedChanged(ObservableField<Boolean> SelectedInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, and each
     * cast matches the observable type registered in that slot. A true result makes the base class
     * request a rebind; slots 0-23 are the only ones this class registers.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCurrentChanged((ObservableInt) object, fieldId);
            case 1:
                return onPlayingChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 3:
                return onCountChanged((ObservableInt) object, fieldId);
            case 4:
                return onFavoriteChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onActiveChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onLevelChanged((ObservableInt) object, fieldId);
            case 9:
                return onPageChanged((ObservableInt) object, fieldId);
            case 10:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onRepeatChanged((ObservableBoolean) object, fieldId);
            case 13:
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 15:
                return onPositionChanged((ObservableInt) object, fieldId);
            case 16:
                return onBufferingChanged((ObservableField<Boolean>) object, fieldId);
            case 17:
                return onMutedChanged((ObservableBoolean) object, fieldId);
            case 18:
                return onStateChanged((ObservableInt) object, fieldId);
            case 19:
                return onErrorChanged((ObservableField<Boolean>) object, fieldId);
            case 20:
                return onShuffleChanged((ObservableBoolean) object, fieldId);
            case 21:
                return onDurationChanged((ObservableInt) object, fieldId);
            case 22:
                return onSecondaryChanged((ObservableInt) object, fieldId);
            case 23:
                return onMaxChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Called by the ClickHandler instances, which pass their own source id along with the clicked
     * view.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor: 2 is attached to timeText
        // and 1 to mboundView1. A click while no viewModel is set does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MusicDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // timeText clicks ask the view model for a player update; nothing in this
                    // binding changes directly.
                    viewModel.requestPlayerUpdate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MusicDetailViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // mboundView1 clicks call showNotImplemented on the view model.
                    viewModel.showNotImplemented();
                }
                break;
            }
        }
    }

    /**
     * Only stores the view model and marks it dirty; the views change on the next executeBindings,
     * which reads this.viewModel once at its start.
     */
    @Override
    public void setViewModel(@Nullable MusicDetailViewModel ViewModel) {
        // Bit 24 makes every viewModel-dependent block re-read. notifyPropertyChanged(26) uses the
        // same id that setVariable accepts.
        this.viewModel = ViewModel;
        // The bit is set under the same lock that executeBindings snapshots with, so a pass
        // already running either picks it up or leaves it for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        // ViewDataBinding is itself observable, so code watching this binding hears about the new
        // viewModel through property id 26.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 26 is accepted; returning false tells the caller the variable does not belong to
        // this layout.
        if (26 == variableId) {
            // The cast throws ClassCastException if id 26 arrives with an object that is not a
            // MusicDetailViewModel.
            setViewModel((MusicDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; sIncludes is null, so there are no included
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is true right after construction, because the constructor's invalidateAll left bit
        // 25 set until the first pass.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 25 alone appears in every mask in
            // executeBindings and already forces a full pass.
            mDirtyFlags = 0x2000000L;
        }
        // requestRebind schedules the pass; the views are not touched until executeBindings runs,
        // or until executePendingBindings forces it.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change arriving during this pass sets bits in
        // mDirtyFlags again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel is read once so the whole pass works on one instance even if setViewModel runs
        // meanwhile.
        MusicDetailViewModel viewModel = this.viewModel;
        // viewModel.playerController
        PlayerController viewModelPlayerController = null;
        // viewModel.playerController.playerViewModel
        PlayerViewModel playerViewModel = null;
        // viewModel.footerVisible
        ObservableField<Boolean> viewModelFooterVisible = null;
        // viewModel.bottomVisible
        ObservableField<Boolean> viewModelBottomVisible = null;
        // Each local starts at the value a view receives when its source is missing: false, 0, 0f
        // or null. For example, with viewModel null, every ObservableInt-backed visibility stays 0
        // and every text stays null.
        ObservableBoolean playerViewModelExpanded = null;
        boolean playerViewModelExpandedGet = false;
        // !playerViewModel.expanded.get()
        boolean playerViewModelExpandedNot = false;
        boolean playerViewModelTimeVisibleGet = false;
        int playerViewModelSecondaryProgressGet = 0;
        int playerViewModelSeekMaxGet = 0;
        int playerViewModelProgressGet = 0;
        ObservableBoolean playerViewModelSeekTouchEnabled = null;
        // The alpha defaults of 0f never reach a view, because each setAlpha mask equals the mask
        // of the block that computes the alpha, so the alpha is always computed before use.
        float skipButtonAlpha = 0f;
        boolean playerViewModelSkipEnabledGet = false;
        String playerViewModelTitleGet = null;
        int playerViewModelVolumeIconResGet = 0;
        Drawable artworkImageDrawable = null;
        String playerViewModelDurationGet = null;
        int playerViewModelRewindVisibilityGet = 0;
        int playerViewModelRepeatVisibilityGet = 0;
        boolean playerViewModelNextEnabledGet = false;
        boolean playerViewModelRewindSelectedGet = false;
        float nextButtonAlpha = 0f;
        int playerViewModelLoadingVisibilityGet = 0;
        int playerViewModelThumbVisibilityGet = 0;
        int playerViewModelRepeatIconResGet = 0;
        int playerViewModelThumbIconResGet = 0;
        Drawable coverImageDrawable = null;
        // These locals stay null unless the controller is non-null and their build condition
        // holds; null is then passed to the views, which removes any listener left from before.
        PlayPauseClickListener viewModelPlayInfoPlayPauseAndroidViewViewOnClickListener = null;
        NextClickListener viewModelPlayInfoNextAndroidViewViewOnClickListener = null;
        PreviousClickListener viewModelPlayInfoPreviousAndroidViewViewOnClickListener = null;
        ShuffleClickListener viewModelPlayInfoShuffleAndroidViewViewOnClickListener = null;
        SeekProgressListener viewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged = null;
        SeekStartListener viewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch = null;
        RepeatClickListener viewModelPlayInfoRepeatAndroidViewViewOnClickListener = null;
        FavoriteClickListener viewModelPlayInfoFavoriteAndroidViewViewOnClickListener = null;
        SeekStopListener viewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch = null;
        ShareClickListener viewModelPlayInfoShareAndroidViewViewOnClickListener = null;
        QueueClickListener viewModelPlayInfoQueueAndroidViewViewOnClickListener = null;
        MoreClickListener viewModelPlayInfoMoreAndroidViewViewOnClickListener = null;

        // Bits 0-23 mirror the 24 observable slots, where slot n sets 1 << n. Bit 24 (0x1000000)
        // is a new viewModel and bit 25 (0x2000000) is a full invalidate, and 0x3ffffff covers all
        // 26 bits. Every mask below ORs in 0x3000000, so a new viewModel or invalidateAll
        // re-evaluates every expression.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // Slot 1 is viewModel.footerVisible. It hangs directly off viewModel, so it is handled
            // outside the playerController block.
            if ((dirtyFlags & 0x3000002L) != 0) {
                // With viewModel null, the observable stays null and updateRegistration(1, null)
                // drops the listener on the previous footerVisible.
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.footerVisible;
                }
                // Registering slot 1 here makes later footerVisible changes come back through
                // onFieldChange as localFieldId 1.
                updateRegistration(1, viewModelFooterVisible);
                if (viewModelFooterVisible != null) {
                    viewModelFooterVisible.get();
                }
            }
            // 0x3ffdffd is every bit except 0x2 and 0x2000. Those are the two slots read straight
            // from viewModel (footerVisible and bottomVisible). Any other change needs the walk
            // through viewModel.playerController.playerViewModel.
            if ((dirtyFlags & 0x3ffdffdL) != 0) {
                // The controller is read whenever any playerViewModel slot is dirty, because every
                // read below reaches its observable through it.
                if (viewModel != null) {
                    viewModelPlayerController = viewModel.playerController;
                }
                // Listeners are refreshed only when the viewModel changes or on a full invalidate.
                // With a null controller this is skipped and the locals stay null. The
                // setOnClickListener calls under 0x3000000 then remove the views' earlier
                // listeners.
                if ((dirtyFlags & 0x3000000L) != 0 && viewModelPlayerController != null) {
                    // One listener instance per binding is kept and reused across rebinds; only
                    // its PlayerController target is replaced.
                    if (mViewModelPlayInfoPlayPauseAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoPlayPauseAndroidViewViewOnClickListener = new PlayPauseClickListener();
                    }
                    // setValue cannot return null here because the controller was checked just
                    // above, so the local always receives the cached instance.
                    viewModelPlayInfoPlayPauseAndroidViewViewOnClickListener = mViewModelPlayInfoPlayPauseAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoNextAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoNextAndroidViewViewOnClickListener = new NextClickListener();
                    }
                    viewModelPlayInfoNextAndroidViewViewOnClickListener = mViewModelPlayInfoNextAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoPreviousAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoPreviousAndroidViewViewOnClickListener = new PreviousClickListener();
                    }
                    viewModelPlayInfoPreviousAndroidViewViewOnClickListener = mViewModelPlayInfoPreviousAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoShuffleAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoShuffleAndroidViewViewOnClickListener = new ShuffleClickListener();
                    }
                    viewModelPlayInfoShuffleAndroidViewViewOnClickListener = mViewModelPlayInfoShuffleAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged == null) {
                        mViewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged = new SeekProgressListener();
                    }
                    viewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged = mViewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch == null) {
                        mViewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch = new SeekStartListener();
                    }
                    viewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch = mViewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoRepeatAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoRepeatAndroidViewViewOnClickListener = new RepeatClickListener();
                    }
                    viewModelPlayInfoRepeatAndroidViewViewOnClickListener = mViewModelPlayInfoRepeatAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoFavoriteAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoFavoriteAndroidViewViewOnClickListener = new FavoriteClickListener();
                    }
                    viewModelPlayInfoFavoriteAndroidViewViewOnClickListener = mViewModelPlayInfoFavoriteAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch == null) {
                        mViewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch = new SeekStopListener();
                    }
                    viewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch = mViewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch.setValue(viewModelPlayerController);
                    if (mViewModelPlayInfoShareAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoShareAndroidViewViewOnClickListener = new ShareClickListener();
                    }
                    viewModelPlayInfoShareAndroidViewViewOnClickListener = mViewModelPlayInfoShareAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                }
                // playerViewModel is fetched whenever this block runs, so each gated read below
                // can use it. A null controller leaves every value at its default: 0, false or
                // null.
                if (viewModelPlayerController != null) {
                    playerViewModel = viewModelPlayerController.playerViewModel;
                }
                // Each block below fetches one observable from playerViewModel, re-registers it in
                // its slot and reads it. Mask 0x3000001 fires on slot 0's own bit or on a new
                // viewModel or full invalidate.
                if ((dirtyFlags & 0x3000001L) != 0) {
                    ObservableInt playerViewModelSecondaryProgress = null;
                    if (playerViewModel != null) {
                        playerViewModelSecondaryProgress = playerViewModel.secondaryProgress;
                    }
                    // updateRegistration points slot 0 at the current observable, so its later
                    // changes reach onFieldChange as localFieldId 0. Passing null drops the
                    // listener from the previous observable.
                    updateRegistration(0, playerViewModelSecondaryProgress);
                    if (playerViewModelSecondaryProgress != null) {
                        playerViewModelSecondaryProgressGet = playerViewModelSecondaryProgress.get();
                    }
                }
                // Slot 2, seekMax: the int read here goes to setSeekMax, and it is 0 when
                // playerViewModel is absent.
                if ((dirtyFlags & 0x3000004L) != 0) {
                    ObservableInt playerViewModelSeekMax = null;
                    if (playerViewModel != null) {
                        playerViewModelSeekMax = playerViewModel.seekMax;
                    }
                    updateRegistration(2, playerViewModelSeekMax);
                    if (playerViewModelSeekMax != null) {
                        playerViewModelSeekMaxGet = playerViewModelSeekMax.get();
                    }
                }
                // Slot 3, progress: the int read here is applied to seekBar through
                // SeekBarBindingAdapter.setProgress.
                if ((dirtyFlags & 0x3000008L) != 0) {
                    ObservableInt playerViewModelProgress = null;
                    if (playerViewModel != null) {
                        playerViewModelProgress = playerViewModel.progress;
                    }
                    updateRegistration(3, playerViewModelProgress);
                    if (playerViewModelProgress != null) {
                        playerViewModelProgressGet = playerViewModelProgress.get();
                    }
                }
                // Slot 4, seekTouchEnabled: the observable is kept in an outer local because
                // setSeekBarTouch receives the observable itself, not its value.
                if ((dirtyFlags & 0x3000010L) != 0) {
                    if (playerViewModel != null) {
                        playerViewModelSeekTouchEnabled = playerViewModel.seekTouchEnabled;
                    }
                    updateRegistration(4, playerViewModelSeekTouchEnabled);
                    if (playerViewModelSeekTouchEnabled != null) {
                        playerViewModelSeekTouchEnabled.get();
                    }
                }
                long skipDimmedFlags = dirtyFlags & 0x3000020L;
                if (skipDimmedFlags != 0) {
                    ObservableField<Boolean> playerViewModelSkipDimmed = null;
                    if (playerViewModel != null) {
                        playerViewModelSkipDimmed = playerViewModel.skipDimmed;
                    }
                    updateRegistration(5, playerViewModelSkipDimmed);
                    // safeUnbox turns a null Boolean into false, so an unset skipDimmed leaves
                    // skipButton at full alpha.
                    boolean skipDimmed = ViewDataBinding.safeUnbox(playerViewModelSkipDimmed != null ? playerViewModelSkipDimmed.get() : null);
                    if (skipDimmedFlags != 0) {
                        // The branch bit is written only to the local dirtyFlags and never back to
                        // mDirtyFlags.
                        dirtyFlags |= skipDimmed ? 0x20000000L : 0x10000000L;
                    }
                    // The alpha is 0.3 when dimmed and 1.0 otherwise.
                    skipButtonAlpha = skipDimmed ? 0.3f : 1.0f;
                }
                // Slot 6, skipEnabled: the value feeds setOnClick's clickable argument for
                // skipButton, and this bit also drives the queue listener rebuild below.
                if ((dirtyFlags & 0x3000040L) != 0) {
                    ObservableBoolean playerViewModelSkipEnabled = null;
                    if (playerViewModel != null) {
                        playerViewModelSkipEnabled = playerViewModel.skipEnabled;
                    }
                    updateRegistration(6, playerViewModelSkipEnabled);
                    if (playerViewModelSkipEnabled != null) {
                        playerViewModelSkipEnabledGet = playerViewModelSkipEnabled.get();
                    }
                }
                // 0x3001080 covers the expanded slot (bit 12) as well as timeVisible (bit 7),
                // because timeText's visibility combines both.
                long timeVisibleFlags = dirtyFlags & 0x3001080L;
                if (timeVisibleFlags != 0) {
                    ObservableBoolean playerViewModelTimeVisible = null;
                    if (playerViewModel != null) {
                        playerViewModelTimeVisible = playerViewModel.timeVisible;
                    }
                    updateRegistration(7, playerViewModelTimeVisible);
                    if (playerViewModelTimeVisible != null) {
                        playerViewModelTimeVisibleGet = playerViewModelTimeVisible.get();
                    }
                    if (timeVisibleFlags != 0) {
                        // This records whether timeVisible was true (0x800000000) or false
                        // (0x400000000). Only the true bit is read later, to fetch expanded.
                        if (playerViewModelTimeVisibleGet) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                }
                // Slot 8, volumeIconRes: the int is a resource id passed to setImageResourceId,
                // and it is 0 when playerViewModel is missing.
                if ((dirtyFlags & 0x3000100L) != 0) {
                    ObservableInt playerViewModelVolumeIconRes = null;
                    if (playerViewModel != null) {
                        playerViewModelVolumeIconRes = playerViewModel.volumeIconRes;
                    }
                    updateRegistration(8, playerViewModelVolumeIconRes);
                    if (playerViewModelVolumeIconRes != null) {
                        playerViewModelVolumeIconResGet = playerViewModelVolumeIconRes.get();
                    }
                }
                // Slot 9, thumbVisibility: the int is used directly as a View visibility constant
                // for thumbImage.
                if ((dirtyFlags & 0x3000200L) != 0) {
                    ObservableInt playerViewModelThumbVisibility = null;
                    if (playerViewModel != null) {
                        playerViewModelThumbVisibility = playerViewModel.thumbVisibility;
                    }
                    updateRegistration(9, playerViewModelThumbVisibility);
                    if (playerViewModelThumbVisibility != null) {
                        playerViewModelThumbVisibilityGet = playerViewModelThumbVisibility.get();
                    }
                }
                // Slot 10, title: the string may be null, both from a null observable value and
                // when playerViewModel is missing.
                if ((dirtyFlags & 0x3000400L) != 0) {
                    ObservableField<String> playerViewModelTitle = null;
                    if (playerViewModel != null) {
                        playerViewModelTitle = playerViewModel.title;
                    }
                    updateRegistration(10, playerViewModelTitle);
                    if (playerViewModelTitle != null) {
                        playerViewModelTitleGet = playerViewModelTitle.get();
                    }
                }
                // Slot 11, artworkToggled chooses between two drawables, and a branch bit is
                // recorded in the local flags.
                long artworkToggledFlags = dirtyFlags & 0x3000800L;
                if (artworkToggledFlags != 0) {
                    ObservableField<Boolean> playerViewModelArtworkToggled = null;
                    if (playerViewModel != null) {
                        playerViewModelArtworkToggled = playerViewModel.artworkToggled;
                    }
                    updateRegistration(11, playerViewModelArtworkToggled);
                    // A null artworkToggled counts as false and picks the second drawable.
                    boolean artworkToggled = ViewDataBinding.safeUnbox(playerViewModelArtworkToggled != null ? playerViewModelArtworkToggled.get() : null);
                    if (artworkToggledFlags != 0) {
                        dirtyFlags |= artworkToggled ? 0x8000000L : 0x4000000L;
                    }
                    // Both ids are fixed resource ids, and true picks the first. Each is resolved
                    // with artworkImage's context, so that view's theme applies.
                    artworkImageDrawable = artworkToggled
                            ? AppCompatResources.getDrawable(this.artworkImage.getContext(), 2131231412)
                            : AppCompatResources.getDrawable(this.artworkImage.getContext(), 2131231413);
                }
                // Slot 12, expanded: the value and its negation feed the visibility of twelve
                // views, and also timeText.
                if ((dirtyFlags & 0x3001000L) != 0) {
                    if (playerViewModel != null) {
                        playerViewModelExpanded = playerViewModel.expanded;
                    }
                    updateRegistration(12, playerViewModelExpanded);
                    if (playerViewModelExpanded != null) {
                        playerViewModelExpandedGet = playerViewModelExpanded.get();
                    }
                    // Most views below are shown on !expanded; playButton and artistText are shown
                    // on expanded.
                    playerViewModelExpandedNot = !playerViewModelExpandedGet;
                }
                // Slot 14, duration: the string read here is set on durationText and may be null.
                if ((dirtyFlags & 0x3004000L) != 0) {
                    ObservableField<String> playerViewModelDuration = null;
                    if (playerViewModel != null) {
                        playerViewModelDuration = playerViewModel.duration;
                    }
                    updateRegistration(14, playerViewModelDuration);
                    if (playerViewModelDuration != null) {
                        playerViewModelDurationGet = playerViewModelDuration.get();
                    }
                }
                // Slot 15, rewindVisibility: the int is applied directly with
                // rewindButton.setVisibility.
                if ((dirtyFlags & 0x3008000L) != 0) {
                    ObservableInt playerViewModelRewindVisibility = null;
                    if (playerViewModel != null) {
                        playerViewModelRewindVisibility = playerViewModel.rewindVisibility;
                    }
                    updateRegistration(15, playerViewModelRewindVisibility);
                    if (playerViewModelRewindVisibility != null) {
                        playerViewModelRewindVisibilityGet = playerViewModelRewindVisibility.get();
                    }
                }
                // Slot 16, coverToggled chooses coverImage's drawable the same way artworkToggled
                // does for artworkImage.
                long coverToggledFlags = dirtyFlags & 0x3010000L;
                if (coverToggledFlags != 0) {
                    ObservableField<Boolean> playerViewModelCoverToggled = null;
                    if (playerViewModel != null) {
                        playerViewModelCoverToggled = playerViewModel.coverToggled;
                    }
                    updateRegistration(16, playerViewModelCoverToggled);
                    // A null coverToggled counts as false and picks the second drawable.
                    boolean coverToggled = ViewDataBinding.safeUnbox(playerViewModelCoverToggled != null ? playerViewModelCoverToggled.get() : null);
                    if (coverToggledFlags != 0) {
                        dirtyFlags |= coverToggled ? 0x200000000L : 0x100000000L;
                    }
                    // true picks the first id and false or null the second, both resolved with
                    // coverImage's context.
                    coverImageDrawable = coverToggled
                            ? AppCompatResources.getDrawable(this.coverImage.getContext(), 2131231479)
                            : AppCompatResources.getDrawable(this.coverImage.getContext(), 2131231480);
                }
                // Slot 17, nextEnabled: the value becomes nextButton's clickable state and drives
                // the more listener rebuild below.
                if ((dirtyFlags & 0x3020000L) != 0) {
                    ObservableBoolean playerViewModelNextEnabled = null;
                    if (playerViewModel != null) {
                        playerViewModelNextEnabled = playerViewModel.nextEnabled;
                    }
                    updateRegistration(17, playerViewModelNextEnabled);
                    if (playerViewModelNextEnabled != null) {
                        playerViewModelNextEnabledGet = playerViewModelNextEnabled.get();
                    }
                }
                // Slot 18, repeatVisibility: the int is applied directly with
                // repeatIcon.setVisibility.
                if ((dirtyFlags & 0x3040000L) != 0) {
                    ObservableInt playerViewModelRepeatVisibility = null;
                    if (playerViewModel != null) {
                        playerViewModelRepeatVisibility = playerViewModel.repeatVisibility;
                    }
                    updateRegistration(18, playerViewModelRepeatVisibility);
                    if (playerViewModelRepeatVisibility != null) {
                        playerViewModelRepeatVisibilityGet = playerViewModelRepeatVisibility.get();
                    }
                }
                // Slot 19, nextDimmed: the value is turned into nextButton's alpha.
                long nextDimmedFlags = dirtyFlags & 0x3080000L;
                if (nextDimmedFlags != 0) {
                    ObservableField<Boolean> playerViewModelNextDimmed = null;
                    if (playerViewModel != null) {
                        playerViewModelNextDimmed = playerViewModel.nextDimmed;
                    }
                    updateRegistration(19, playerViewModelNextDimmed);
                    // A null nextDimmed counts as false, giving nextButton an alpha of 1.0.
                    boolean nextDimmed = ViewDataBinding.safeUnbox(playerViewModelNextDimmed != null ? playerViewModelNextDimmed.get() : null);
                    if (nextDimmedFlags != 0) {
                        dirtyFlags |= nextDimmed ? 0x80000000L : 0x40000000L;
                    }
                    nextButtonAlpha = nextDimmed ? 0.3f : 1.0f;
                }
                // Slot 20, rewindSelected: the value is passed to setSelectedState for
                // rewindButton.
                if ((dirtyFlags & 0x3100000L) != 0) {
                    ObservableBoolean playerViewModelRewindSelected = null;
                    if (playerViewModel != null) {
                        playerViewModelRewindSelected = playerViewModel.rewindSelected;
                    }
                    updateRegistration(20, playerViewModelRewindSelected);
                    if (playerViewModelRewindSelected != null) {
                        playerViewModelRewindSelectedGet = playerViewModelRewindSelected.get();
                    }
                }
                // Slot 21, loadingVisibility: the int is applied directly with
                // loadingBar.setVisibility.
                if ((dirtyFlags & 0x3200000L) != 0) {
                    ObservableInt playerViewModelLoadingVisibility = null;
                    if (playerViewModel != null) {
                        playerViewModelLoadingVisibility = playerViewModel.loadingVisibility;
                    }
                    updateRegistration(21, playerViewModelLoadingVisibility);
                    if (playerViewModelLoadingVisibility != null) {
                        playerViewModelLoadingVisibilityGet = playerViewModelLoadingVisibility.get();
                    }
                }
                // Slot 22, repeatIconRes: the resource id is passed to setImageResourceId for
                // repeatIcon.
                if ((dirtyFlags & 0x3400000L) != 0) {
                    ObservableInt playerViewModelRepeatIconRes = null;
                    if (playerViewModel != null) {
                        playerViewModelRepeatIconRes = playerViewModel.repeatIconRes;
                    }
                    updateRegistration(22, playerViewModelRepeatIconRes);
                    if (playerViewModelRepeatIconRes != null) {
                        playerViewModelRepeatIconResGet = playerViewModelRepeatIconRes.get();
                    }
                }
                // Slot 23, thumbIconRes: the resource id is passed to setImageResourceId for
                // thumbImage.
                if ((dirtyFlags & 0x3800000L) != 0) {
                    ObservableInt playerViewModelThumbIconRes = null;
                    if (playerViewModel != null) {
                        playerViewModelThumbIconRes = playerViewModel.thumbIconRes;
                    }
                    updateRegistration(23, playerViewModelThumbIconRes);
                    if (playerViewModelThumbIconRes != null) {
                        playerViewModelThumbIconResGet = playerViewModelThumbIconRes.get();
                    }
                }
                // The queue listener is built under skipEnabled's bit (0x40) as well as bits
                // 24/25. The reason is that setOnClick for skipButton takes the listener and the
                // enabled state together. If the listener were built only on viewModel changes, a
                // lone skipEnabled change would rebind the button with a null listener.
                if ((dirtyFlags & 0x3000040L) != 0 && viewModelPlayerController != null) {
                    if (mViewModelPlayInfoQueueAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoQueueAndroidViewViewOnClickListener = new QueueClickListener();
                    }
                    viewModelPlayInfoQueueAndroidViewViewOnClickListener = mViewModelPlayInfoQueueAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                }
                // The same pairing applies here: the more listener is rebuilt under nextEnabled's
                // bit (0x20000), because setOnClick for nextButton takes both values in one call.
                if ((dirtyFlags & 0x3020000L) != 0 && viewModelPlayerController != null) {
                    if (mViewModelPlayInfoMoreAndroidViewViewOnClickListener == null) {
                        mViewModelPlayInfoMoreAndroidViewViewOnClickListener = new MoreClickListener();
                    }
                    viewModelPlayInfoMoreAndroidViewViewOnClickListener = mViewModelPlayInfoMoreAndroidViewViewOnClickListener.setValue(viewModelPlayerController);
                }
            }
            // Slot 13, bottomVisible, hangs off viewModel like footerVisible. It is read here
            // because the playerController mask 0x3ffdffd leaves out 0x2000.
            if ((dirtyFlags & 0x3002000L) != 0) {
                if (viewModel != null) {
                    viewModelBottomVisible = viewModel.bottomVisible;
                }
                updateRegistration(13, viewModelBottomVisible);
                if (viewModelBottomVisible != null) {
                    viewModelBottomVisible.get();
                }
            }
        }
        // the time text also depends on the expanded state, so it is read when the time text is visible
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Bit 0x800000000 is set above only when timeVisible read true. Expanded is re-read
            // here because when only timeVisible's bit (0x80) was dirty, the expanded block was
            // skipped, and playerViewModelExpandedNot would still hold its default false. This
            // also keeps slot 12 registered in that case.
            if (playerViewModel != null) {
                playerViewModelExpanded = playerViewModel.expanded;
            }
            updateRegistration(12, playerViewModelExpanded);
            if (playerViewModelExpanded != null) {
                playerViewModelExpandedGet = playerViewModelExpanded.get();
            }
            playerViewModelExpandedNot = !playerViewModelExpandedGet;
        }
        // This is the same mask that gated the timeVisible read, so timeText is recomputed only
        // when timeVisible, expanded, a new viewModel or a full invalidate is dirty.
        long timeTextFlags = dirtyFlags & 0x3001080L;
        // This parses as (timeTextFlags != 0 && timeVisible) ? !expanded : false. For example,
        // timeVisible true and expanded false gives visible. A false timeVisible gives hidden
        // whatever expanded is.
        boolean timeTextVisible = timeTextFlags != 0 && playerViewModelTimeVisibleGet ? playerViewModelExpandedNot : false;

        // copy data to view components
        if ((dirtyFlags & 0x3001000L) != 0) {
            // Twelve views follow expanded. With expanded true, playButton and artistText get true
            // and the other ten get false; with expanded false, it is the reverse.
            BindingAdapters.setVisibilityBinding(this.backButton, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.playButton, playerViewModelExpandedGet);
            BindingAdapters.setVisibilityBinding(this.coverImage, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.controlsLayout, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.artworkImage, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.thumbnailFrame, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.artworkFrame, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.shuffleButton, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.overlayLayout, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.titleText, playerViewModelExpandedNot);
            BindingAdapters.setVisibilityBinding(this.artistText, playerViewModelExpandedGet);
            BindingAdapters.setVisibilityBinding(this.durationText, playerViewModelExpandedNot);
        }
        // The two ClickHandler callbacks never change, so they are attached only on a full
        // invalidate (bit 25), not on each viewModel change.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.timeText.setOnClickListener(mCallback88);
            this.mboundView1.setOnClickListener(mCallback87);
        }
        // When timeVisible is false, timeText receives false whatever expanded holds.
        if (timeTextFlags != 0) {
            BindingAdapters.setVisibilityBinding(this.timeText, timeTextVisible);
        }
        // This also runs with null listeners when the controller is missing, which clears any
        // listeners left from an earlier viewModel.
        if ((dirtyFlags & 0x3000000L) != 0) {
            // The targets are coverImage for repeat, thumbImage for share, artworkImage for
            // favorite, rewindButton for previous, volumeIcon for next, repeatIcon for shuffle and
            // shuffleButton for playPause.
            this.coverImage.setOnClickListener(viewModelPlayInfoRepeatAndroidViewViewOnClickListener);
            this.thumbImage.setOnClickListener(viewModelPlayInfoShareAndroidViewViewOnClickListener);
            this.artworkImage.setOnClickListener(viewModelPlayInfoFavoriteAndroidViewViewOnClickListener);
            this.rewindButton.setOnClickListener(viewModelPlayInfoPreviousAndroidViewViewOnClickListener);
            this.volumeIcon.setOnClickListener(viewModelPlayInfoNextAndroidViewViewOnClickListener);
            this.repeatIcon.setOnClickListener(viewModelPlayInfoShuffleAndroidViewViewOnClickListener);
            this.shuffleButton.setOnClickListener(viewModelPlayInfoPlayPauseAndroidViewViewOnClickListener);
            // The start, stop and progress callbacks are installed together. The null
            // InverseBindingListener means seekBar progress is not written back to the model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, viewModelPlayInfoSeekStartSocialAppPlayerBindingAdaptersOnStartTrackingTouch, viewModelPlayInfoSeekStopSocialAppPlayerBindingAdaptersOnStopTrackingTouch, viewModelPlayInfoSeekProgressSocialAppPlayerBindingAdaptersOnProgressChanged, null);
        }
        // With no playerViewModel, coverToggled unboxes to false, so coverImage shows the second
        // resource rather than staying empty.
        if ((dirtyFlags & 0x3010000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, coverImageDrawable);
        }
        // thumbImage's resource id is 0 when playerViewModel is missing.
        if ((dirtyFlags & 0x3800000L) != 0) {
            BindingAdapters.setImageResourceId(this.thumbImage, playerViewModelThumbIconResGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            // A visibility of 0 is View.VISIBLE, so with no playerViewModel the thumb image is
            // shown. rewindButton, repeatIcon and loadingBar behave the same.
            this.thumbImage.setVisibility(playerViewModelThumbVisibilityGet);
        }
        // View.setAlpha needs API 11, hence the SDK check.
        if ((dirtyFlags & 0x3080000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.nextButton.setAlpha(nextButtonAlpha);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // setOnClick also sets nextButton's clickable flag from nextEnabled, so a false value
            // disables clicks even with a listener present.
            ViewBindingAdapter.setOnClick(this.nextButton, viewModelPlayInfoMoreAndroidViewViewOnClickListener, playerViewModelNextEnabledGet);
        }
        // The drawable was resolved in the artworkToggled block under the same mask, so it is
        // never the null default here.
        if ((dirtyFlags & 0x3000800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.artworkImage, artworkImageDrawable);
        }
        // rewindButton's selected state is false when playerViewModel is absent.
        if ((dirtyFlags & 0x3100000L) != 0) {
            BindingAdapters.setSelectedState(this.rewindButton, playerViewModelRewindSelectedGet);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            this.rewindButton.setVisibility(playerViewModelRewindVisibilityGet);
        }
        // This uses the same SDK guard and mask pairing as nextButton's alpha; for example,
        // skipDimmed true gives 0.3.
        if ((dirtyFlags & 0x3000020L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.skipButton.setAlpha(skipButtonAlpha);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            // skipButton's clickable flag follows skipEnabled in the same way.
            ViewBindingAdapter.setOnClick(this.skipButton, viewModelPlayInfoQueueAndroidViewViewOnClickListener, playerViewModelSkipEnabledGet);
        }
        // volumeIcon's resource id comes from slot 8 and is 0 without a playerViewModel.
        if ((dirtyFlags & 0x3000100L) != 0) {
            BindingAdapters.setImageResourceId(this.volumeIcon, playerViewModelVolumeIconResGet);
        }
        // repeatIcon's image resource comes from slot 22.
        if ((dirtyFlags & 0x3400000L) != 0) {
            BindingAdapters.setImageResourceId(this.repeatIcon, playerViewModelRepeatIconResGet);
        }
        // repeatIcon's visibility comes from slot 18 and is 0 without a playerViewModel.
        if ((dirtyFlags & 0x3040000L) != 0) {
            this.repeatIcon.setVisibility(playerViewModelRepeatVisibilityGet);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            // The observable itself is passed, not its value, and a null viewModel passes null.
            BindingAdapters.setRefreshMarginTop(this.bottomLayout, viewModelBottomVisible);
        }
        // footerLayout receives the footerVisible observable itself; with a null viewModel it
        // receives null.
        if ((dirtyFlags & 0x3000002L) != 0) {
            BindingAdapters.setRefreshMarginTop(this.footerLayout, viewModelFooterVisible);
        }
        // loadingBar's visibility comes from slot 21 and is 0, View.VISIBLE, without a
        // playerViewModel.
        if ((dirtyFlags & 0x3200000L) != 0) {
            this.loadingBar.setVisibility(playerViewModelLoadingVisibilityGet);
        }
        // seekMax from slot 2 is handed to setSeekMax; it is 0 when there is no playerViewModel.
        if ((dirtyFlags & 0x3000004L) != 0) {
            BindingAdapters.setSeekMax(this.seekBar, playerViewModelSeekMaxGet);
        }
        // The library adapter calls SeekBar.setProgress only when the value differs from the bar's
        // current progress, so an unchanged value leaves the bar alone.
        if ((dirtyFlags & 0x3000008L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, playerViewModelProgressGet);
        }
        // Secondary progress from slot 0 is applied straight to the SeekBar.
        if ((dirtyFlags & 0x3000001L) != 0) {
            this.seekBar.setSecondaryProgress(playerViewModelSecondaryProgressGet);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // seekTouchEnabled is passed as the observable, and it is null when there is no
            // playerViewModel.
            BindingAdapters.setSeekBarTouch(this.seekBar, playerViewModelSeekTouchEnabled);
        }
        // The library text adapter leaves titleText alone when the new text matches the current
        // text.
        if ((dirtyFlags & 0x3000400L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, playerViewModelTitleGet);
        }
        // durationText is updated the same way, from the duration string in slot 14.
        if ((dirtyFlags & 0x3004000L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, playerViewModelDurationGet);
        }
    }
}
