/*
 * Binds the player-control layout to MusicDetailViewModel: it locates the views, watches thirteen
 * observables on model.playerController.state and copies their values into texts, seek bar
 * settings, visibility, alpha, selection and click listeners. All state is one mDirtyFlags bitmask
 * guarded by the instance lock. Observable callbacks, setModel and invalidateAll only set bits and
 * request a rebind, and executeBindings later takes the mask, recomputes just the flagged values,
 * re-registers their observables and applies them. Five views route clicks through ClickHandler
 * into handleCallback; the other listeners are small reusable adapters retargeted to the current
 * PlayerController.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.handlers.ClickHandler;
import app.onboarding.PlayerViewModel;
import app.analytics.PlayerController;
import app.viewmodel.MusicDetailViewModel;

public class CustomeAudioControlBindingImpl extends CustomeAudioControlBinding implements ClickHandler.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Array slots for views that have an id but no binding expression. mapBindings stores the view
     * found under each id at the given slot; for example, the view with album_view lands in
     * bindings[14], which the constructor passes as artworkImage.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norretra.ios.R.id.album_view, 14);
        sViewsWithIds.put(com.norretra.ios.R.id.player_control_container, 15);
        sViewsWithIds.put(com.norretra.ios.R.id.background, 16);
        sViewsWithIds.put(com.norretra.ios.R.id.top_bar, 17);
        sViewsWithIds.put(com.norretra.ios.R.id.parent_layout, 18);
        sViewsWithIds.put(com.norretra.ios.R.id.thumbnail_imageview, 19);
        sViewsWithIds.put(com.norretra.ios.R.id.seek_layout, 20);
        sViewsWithIds.put(com.norretra.ios.R.id.position, 21);
        sViewsWithIds.put(com.norretra.ios.R.id.player_controller, 22);
        sViewsWithIds.put(com.norretra.ios.R.id.seekbar, 23);
        sViewsWithIds.put(com.norretra.ios.R.id.tabs, 24);
        sViewsWithIds.put(com.norretra.ios.R.id.playlist, 25);
        sViewsWithIds.put(com.norretra.ios.R.id.chrome_cast, 26);
        sViewsWithIds.put(com.norretra.ios.R.id.track, 27);
        sViewsWithIds.put(com.norretra.ios.R.id.duration, 28);
        sViewsWithIds.put(com.norretra.ios.R.id.play_pause_button, 29);
        sViewsWithIds.put(com.norretra.ios.R.id.guideLinePause, 30);
        sViewsWithIds.put(com.norretra.ios.R.id.label_swipe, 31);
    }

    /**
     * Five click listeners, created once in the constructor. Each numeric suffix is the sourceId
     * handleCallback receives, and the listeners are attached to previousButton (1), closeButton
     * (2), nextEpisodeIcon (3), forwardButton (4) and playButton (5).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Root layout taken from slot 0. It has no public field and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Pending-change bits, always read and written under synchronized(this). Bits 0x1 to 0x1000
     * stand for the thirteen observables, with bit = 1 << localFieldId; 0x2000 is the model
     * variable and 0x4000 is a full invalidation. The initial -1 is replaced by 0x4000 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CustomeAudioControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the length of the view array mapBindings fills, one slot for each index 0 to 31
        // used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private CustomeAudioControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observables this class registers, matching localFieldIds 0 to 12 in
        // onFieldChange. The casts below choose each field's view by slot; for example,
        // bindings[8] becomes currentTimeText and bindings[2] becomes qualityText. The order must
        // follow the base constructor's parameter list.
        super(bindingComponent, root, 13
                , (android.widget.ImageView) bindings[14]
                , (android.widget.FrameLayout) bindings[16]
                , (androidx.mediarouter.app.MediaRouteButton) bindings[26]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[28]
                , (com.norretra.ios.utils.TextViewWithEnglishDigits) bindings[8]
                , (com.norretra.ios.utils.TextViewWithEnglishDigits) bindings[3]
                , (android.widget.SeekBar) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[30]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[23]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[7]);
        // Clears the tag on the root and on every view that executeBindings or a click callback
        // writes to, before setRootTag attaches this binding to the root view.
        this.previousButton.setTag(null);
        this.qualityText.setTag(null);
        this.titleText.setTag(null);
        this.seekBar.setTag(null);
        this.playButton.setTag(null);
        this.forwardButton.setTag(null);
        this.rewindButton.setTag(null);
        this.closeButton.setTag(null);
        this.settingsButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lockIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.durationText.setTag(null);
        this.nextEpisodeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Each ClickHandler receives this binding and its number. The listeners exist before
        // invalidateAll runs, so the first pass attaches non-null ones.
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        // Runs last, after every field is assigned, so the first scheduled pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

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
     * All thirteen onChange methods follow this shape. Only fieldId 0, the id an observable
     * reports for a whole-value change, sets that observable's bit. Returning true makes the base
     * class schedule a rebind, while any other field id is ignored.
     */
    private boolean onChangeDataPlayInfoEmptyVisibility(androidx.databinding.ObservableInt DataPlayInfoEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataPlayInfoEmptyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeDataPlayInfoListVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeDataPlayInfoLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeDataPlayInfoFooterVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeDataPlayInfoIsBuffering((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeDataPlayInfoIsNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeDataPlayInfoIsFavorite((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeDataPlayInfoIsPrevEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeDataPlayInfoIsDownloaded((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeDataPlayInfoIsLiked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeDataPlayInfoAlbum((androidx.databinding.ObservableField<String>) object, fieldId);
            case 11:
                return onChangeDataPlayInfoTotalTime((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12:
                return onChangeDataPlayInfoCurrentTime((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataPlayInfoListVisibility(androidx.databinding.ObservableInt DataPlayInfoListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoLoadingVisibility(androidx.databinding.ObservableInt DataPlayInfoLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoFooterVisibility(androidx.databinding.ObservableInt DataPlayInfoFooterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsBuffering(androidx.databinding.ObservableBoolean DataPlayInfoIsBuffering, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsNextEnabled(androidx.databinding.ObservableBoolean DataPlayInfoIsNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsFavorite(androidx.databinding.ObservableField<Boolean> DataPlayInfoIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsPrevEnabled(androidx.databinding.ObservableBoolean DataPlayInfoIsPrevEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsDownloaded(androidx.databinding.ObservableField<Boolean> DataPlayInfoIsDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoIsLiked(androidx.databinding.ObservableBoolean DataPlayInfoIsLiked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoAlbum(androidx.databinding.ObservableField<String> DataPlayInfoAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoTotalTime(androidx.databinding.ObservableField<String> DataPlayInfoTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPlayInfoCurrentTime(androidx.databinding.ObservableField<String> DataPlayInfoCurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the id of the model variable
        if (26 == variableId) {
            setModel((MusicDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MusicDetailViewModel Model) {
        // Stores the model, marks bit 0x2000, notifies listeners of property 26 and schedules a
        // pass. Every state branch tests 0x6000 plus its own bit, so a new model re-reads and
        // re-registers all thirteen observables, which moves the subscriptions off the old state.
        // Passing null clears texts and controller listeners the same way.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * mModel is read when the click happens, not when the listener was attached, so the five
     * listeners stay valid across setModel calls. With no model the click does nothing, and cases
     * 2, 4 and 5 also do nothing when playerController is null. Unknown source ids fall through
     * the switch without effect.
     */
    @Override
    public final void handleCallback(int sourceId, android.view.View callbackArg) {
        // dispatches the clicks of the views bound to mCallback1..mCallback5
        MusicDetailViewModel Model = mModel;
        boolean app_modelNotNull1 = false;
        switch (sourceId) {
            // Sources 1 and 3 (previousButton and nextEpisodeIcon) both toggle the expanded state.
            case 1: {
                // is model != null
                app_modelNotNull1 = Model != null;
                if (app_modelNotNull1) {
                    Model.toggleExpanded();
                }
                break;
            }
            // Comes from closeButton and calls onCloseClick.
            case 2: {
                // is model != null
                app_modelNotNull1 = Model != null;
                if (app_modelNotNull1) {
                    // model.playerController
                    PlayerController modelPlayerController = Model.playerController;
                    if (modelPlayerController != null) {
                        modelPlayerController.onCloseClick();
                    }
                }
                break;
            }
            case 3: {
                // is model != null
                app_modelNotNull1 = Model != null;
                if (app_modelNotNull1) {
                    Model.toggleExpanded();
                }
                break;
            }
            // Comes from forwardButton and calls onForwardClick.
            case 4: {
                // is model != null
                app_modelNotNull1 = Model != null;
                if (app_modelNotNull1) {
                    // model.playerController
                    PlayerController modelPlayerController = Model.playerController;
                    if (modelPlayerController != null) {
                        modelPlayerController.onForwardClick();
                    }
                }
                break;
            }
            // Comes from playButton and calls onPlayClick.
            case 5: {
                // is model != null
                app_modelNotNull1 = Model != null;
                if (app_modelNotNull1) {
                    // model.playerController
                    PlayerController modelPlayerController = Model.playerController;
                    if (modelPlayerController != null) {
                        modelPlayerController.onPlayClick();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs the scheduled pass: it takes and clears mDirtyFlags, reads only the values whose own
     * bit or the model/invalidate bits are set, and writes only those views. For example, after
     * onFieldChange(12, ...) the mask is 0x1000. That passes 0x7fff and 0x7000 but none of the
     * 0x6xxx masks, so the only view change is the qualityText text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicDetailViewModel model = mModel;
        // Defaults used when the model, its playerController or its state is null: 0 for ints,
        // null for strings and listeners, false for booleans. They are still written to the views,
        // which clears texts and removes listeners.
        float modelPlayerControllerIsDownloadedAlpha = 0.0f;
        int modelPlayerControllerEmptyVisibilityGet = 0;
        java.lang.String modelPlayerControllerTotalTimeGet = null;
        java.lang.String modelPlayerControllerCurrentTimeGet = null;
        int modelPlayerControllerLoadingVisibilityGet = 0;
        ControlClickHandler modelPlayerControllerShareClick = null;
        float shareIconAndroidAlphaAlpha = 0.0f;
        boolean modelPlayerControllerIsPrevEnabledGet = false;
        StopTrackingHandler modelPlayerControllerStopTracking = null;
        boolean modelPlayerControllerIsLikedGet = false;
        int modelPlayerControllerFooterVisibilityGet = 0;
        java.lang.String modelPlayerControllerAlbumGet = null;
        ObservableBoolean modelPlayerControllerIsBuffering = null;
        PlayClickHandler modelPlayerControllerSettingsClick = null;
        StartTrackingHandler modelPlayerControllerStartTracking = null;
        int modelPlayerControllerListVisibilityGet = 0;
        ProgressChangeHandler modelPlayerControllerProgressChanged = null;
        ReplayClickHandler modelPlayerControllerReplayClick = null;
        boolean modelPlayerControllerIsNextEnabledGet = false;

        // 0x7fff covers all fifteen input bits, so the model chain is read only when some input
        // changed.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // model.playerController
            PlayerController modelPlayerController = null;
            if (model != null) {
                modelPlayerController = model.playerController;
            }

            // Seek and settings listeners depend only on the controller object, so they are
            // rebuilt only on a model change or a full invalidate. Each adapter instance is
            // created once and retargeted by bindPresenter. With a null controller this block is
            // skipped, the locals stay null, and the later setter calls remove the listeners.
            if ((dirtyFlags & 0x6000L) != 0 && modelPlayerController != null) {
                if (mPlayClickHandler == null) {
                    mPlayClickHandler = new PlayClickHandler();
                }
                modelPlayerControllerSettingsClick = mPlayClickHandler.bindPresenter(modelPlayerController);
                if (mProgressChangeHandler == null) {
                    mProgressChangeHandler = new ProgressChangeHandler();
                }
                modelPlayerControllerProgressChanged = mProgressChangeHandler.bindPresenter(modelPlayerController);
                if (mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo == null) {
                    mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo = new StartTrackingHandler();
                }
                modelPlayerControllerStartTracking = mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo.bindPresenter(modelPlayerController);
                if (mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo1 == null) {
                    mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo1 = new StopTrackingHandler();
                }
                modelPlayerControllerStopTracking = mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo1.bindPresenter(modelPlayerController);
            }

            // model.playerController.state
            PlayerViewModel modelPlayerControllerState = null;
            // state is fetched on every pass, but each observable below is read only when its own
            // mask matches.
            if (modelPlayerController != null) {
                modelPlayerControllerState = modelPlayerController.state;
            }

            // Mask 0x6001 is the emptyVisibility bit plus the model and invalidate bits; the
            // pattern 0x6000 | (1 << id) repeats for every observable. updateRegistration(0, ...)
            // subscribes to the current observable under id 0 and drops whatever was registered
            // there before. A null argument just unsubscribes.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableInt modelPlayerControllerEmptyVisibility = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerEmptyVisibility = modelPlayerControllerState.emptyVisibility;
                }
                updateRegistration(0, modelPlayerControllerEmptyVisibility);
                if (modelPlayerControllerEmptyVisibility != null) {
                    modelPlayerControllerEmptyVisibilityGet = modelPlayerControllerEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableInt modelPlayerControllerListVisibility = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerListVisibility = modelPlayerControllerState.listVisibility;
                }
                updateRegistration(1, modelPlayerControllerListVisibility);
                if (modelPlayerControllerListVisibility != null) {
                    modelPlayerControllerListVisibilityGet = modelPlayerControllerListVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableInt modelPlayerControllerLoadingVisibility = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerLoadingVisibility = modelPlayerControllerState.loadingVisibility;
                }
                updateRegistration(2, modelPlayerControllerLoadingVisibility);
                if (modelPlayerControllerLoadingVisibility != null) {
                    modelPlayerControllerLoadingVisibilityGet = modelPlayerControllerLoadingVisibility.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableInt modelPlayerControllerFooterVisibility = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerFooterVisibility = modelPlayerControllerState.footerVisibility;
                }
                updateRegistration(3, modelPlayerControllerFooterVisibility);
                if (modelPlayerControllerFooterVisibility != null) {
                    modelPlayerControllerFooterVisibilityGet = modelPlayerControllerFooterVisibility.get();
                }
            }
            // setSeekBarTouch below receives the isBuffering observable itself, registered under
            // id 4, not a boolean.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsBuffering = modelPlayerControllerState.isBuffering;
                }
                updateRegistration(4, modelPlayerControllerIsBuffering);
                if (modelPlayerControllerIsBuffering != null) {
                    modelPlayerControllerIsBuffering.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean modelPlayerControllerIsNextEnabled = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsNextEnabled = modelPlayerControllerState.isNextEnabled;
                }
                updateRegistration(5, modelPlayerControllerIsNextEnabled);
                if (modelPlayerControllerIsNextEnabled != null) {
                    modelPlayerControllerIsNextEnabledGet = modelPlayerControllerIsNextEnabled.get();
                }
            }
            // A null isFavorite field or value unboxes to false, which gives shareIcon alpha 1.0;
            // true gives 0.3.
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<Boolean> modelPlayerControllerIsFavorite = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsFavorite = modelPlayerControllerState.isFavorite;
                }
                updateRegistration(6, modelPlayerControllerIsFavorite);
                // model.playerController.isFavorite.get()
                boolean modelPlayerControllerIsFavoriteGet = ViewDataBinding.safeUnbox(
                        modelPlayerControllerIsFavorite != null ? modelPlayerControllerIsFavorite.get() : null);
                if ((dirtyFlags & 0x6040L) != 0) {
                    // model.playerController.isFavorite.get() ? 0x10000L : 0x8000L
                    dirtyFlags |= modelPlayerControllerIsFavoriteGet ? 0x10000L : 0x8000L;
                }
                // model.playerController.isFavorite.get() ? 0.3f : 1.0f
                shareIconAndroidAlphaAlpha = modelPlayerControllerIsFavoriteGet ? 0.3f : 1.0f;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableBoolean modelPlayerControllerIsPrevEnabled = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsPrevEnabled = modelPlayerControllerState.isPrevEnabled;
                }
                updateRegistration(7, modelPlayerControllerIsPrevEnabled);
                if (modelPlayerControllerIsPrevEnabled != null) {
                    modelPlayerControllerIsPrevEnabledGet = modelPlayerControllerIsPrevEnabled.get();
                }
            }
            // Uses the same alpha rule as isFavorite, here for rewindButton and lockIcon:
            // downloaded gives 0.3, and false or null gives 1.0.
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<Boolean> modelPlayerControllerIsDownloaded = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsDownloaded = modelPlayerControllerState.isDownloaded;
                }
                updateRegistration(8, modelPlayerControllerIsDownloaded);
                // model.playerController.isDownloaded.get()
                boolean modelPlayerControllerIsDownloadedGet = ViewDataBinding.safeUnbox(
                        modelPlayerControllerIsDownloaded != null ? modelPlayerControllerIsDownloaded.get() : null);
                if ((dirtyFlags & 0x6100L) != 0) {
                    // model.playerController.isDownloaded.get() ? 0x40000L : 0x20000L
                    dirtyFlags |= modelPlayerControllerIsDownloadedGet ? 0x40000L : 0x20000L;
                }
                // model.playerController.isDownloaded.get() ? 0.3f : 1.0f
                modelPlayerControllerIsDownloadedAlpha = modelPlayerControllerIsDownloadedGet ? 0.3f : 1.0f;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean modelPlayerControllerIsLiked = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerIsLiked = modelPlayerControllerState.isLiked;
                }
                updateRegistration(9, modelPlayerControllerIsLiked);
                if (modelPlayerControllerIsLiked != null) {
                    modelPlayerControllerIsLikedGet = modelPlayerControllerIsLiked.get();
                }
            }
            // The album string is later written to durationText.
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<java.lang.String> modelPlayerControllerAlbum = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerAlbum = modelPlayerControllerState.album;
                }
                updateRegistration(10, modelPlayerControllerAlbum);
                if (modelPlayerControllerAlbum != null) {
                    modelPlayerControllerAlbumGet = modelPlayerControllerAlbum.get();
                }
            }
            // The totalTime string is later written to titleText.
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField<java.lang.String> modelPlayerControllerTotalTime = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerTotalTime = modelPlayerControllerState.totalTime;
                }
                updateRegistration(11, modelPlayerControllerTotalTime);
                if (modelPlayerControllerTotalTime != null) {
                    modelPlayerControllerTotalTimeGet = modelPlayerControllerTotalTime.get();
                }
            }
            // 0x7000 is 0x1000 (currentTime) plus the model and invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<java.lang.String> modelPlayerControllerCurrentTime = null;
                if (modelPlayerControllerState != null) {
                    modelPlayerControllerCurrentTime = modelPlayerControllerState.currentTime;
                }
                updateRegistration(12, modelPlayerControllerCurrentTime);
                if (modelPlayerControllerCurrentTime != null) {
                    modelPlayerControllerCurrentTimeGet = modelPlayerControllerCurrentTime.get();
                }
            }
            // The share listener is rebuilt under the isPrevEnabled mask because the shareIcon
            // setOnClick call below uses that same mask. The listener and its clickable flag are
            // therefore always passed together.
            if ((dirtyFlags & 0x6080L) != 0 && modelPlayerController != null) {
                if (mModelPlayerControllerControlClick == null) {
                    mModelPlayerControllerControlClick = new ControlClickHandler();
                }
                modelPlayerControllerShareClick = mModelPlayerControllerControlClick.bindPresenter(modelPlayerController);
            }
            // Likewise, the replay listener follows the isNextEnabled mask used by the
            // rewindButton and lockIcon setOnClick calls.
            if ((dirtyFlags & 0x6020L) != 0 && modelPlayerController != null) {
                if (mModelPlayerControllerPlayButton == null) {
                    mModelPlayerControllerPlayButton = new ReplayClickHandler();
                }
                modelPlayerControllerReplayClick = mModelPlayerControllerPlayButton.bindPresenter(modelPlayerController);
            }
        }

        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only a full invalidate attaches the five ClickHandler listeners. setModel does not
            // need to, because handleCallback reads mModel at click time.
            this.previousButton.setOnClickListener(mCallback1);
            this.playButton.setOnClickListener(mCallback5);
            this.forwardButton.setOnClickListener(mCallback4);
            this.closeButton.setOnClickListener(mCallback2);
            this.nextEpisodeIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // model.playerController.currentTime
            TextViewBindingAdapter.setText(this.qualityText, modelPlayerControllerCurrentTimeGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // model.playerController.totalTime
            TextViewBindingAdapter.setText(this.titleText, modelPlayerControllerTotalTimeGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // listVisibility's value goes to BindingAdapters.setProgressMax for the seek bar.
            // Below it, footerVisibility becomes the progress and emptyVisibility the secondary
            // progress.
            BindingAdapters.setProgressMax(this.seekBar, modelPlayerControllerListVisibilityGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, modelPlayerControllerFooterVisibilityGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.seekBar.setSecondaryProgress(modelPlayerControllerEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // Receives the isBuffering observable itself, so the argument is null when the state
            // is missing.
            BindingAdapters.setSeekBarTouch(this.seekBar, modelPlayerControllerIsBuffering);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Installs one seek bar change listener built from the three controller adapters. The
            // trailing null means no attribute-change listener for two-way binding. With a null
            // controller all three adapters are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar,
                    modelPlayerControllerStartTracking,
                    modelPlayerControllerStopTracking,
                    modelPlayerControllerProgressChanged,
                    null);
            // Routes settingsButton clicks to PlayerController.onSettingsClick through
            // PlayClickHandler; a null value removes the listener.
            this.settingsButton.setOnClickListener(modelPlayerControllerSettingsClick);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // View.setAlpha exists only from API 11, so older platforms keep the default opacity.
            if (getBuildSdkInt() >= 11) {
                this.rewindButton.setAlpha(modelPlayerControllerIsDownloadedAlpha);
                this.lockIcon.setAlpha(modelPlayerControllerIsDownloadedAlpha);
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // rewindButton and lockIcon both call onReplayClick. setOnClick also makes each view
            // clickable only while isNextEnabled is true, so false disables the click while the
            // listener stays set.
            ViewBindingAdapter.setOnClick(this.rewindButton, modelPlayerControllerReplayClick, modelPlayerControllerIsNextEnabledGet);
            ViewBindingAdapter.setOnClick(this.lockIcon, modelPlayerControllerReplayClick, modelPlayerControllerIsNextEnabledGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // isLiked sets the selected state of settingsButton through
            // BindingAdapters.setSelectedState.
            BindingAdapters.setSelectedState(this.settingsButton, modelPlayerControllerIsLikedGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // loadingVisibility becomes settingsButton's visibility. With no state the value is 0,
            // which is View.VISIBLE.
            this.settingsButton.setVisibility(modelPlayerControllerLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.shareIcon.setAlpha(shareIconAndroidAlphaAlpha);
            }
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // shareIcon calls onShareClick and is clickable only while isPrevEnabled is true.
            ViewBindingAdapter.setOnClick(this.shareIcon, modelPlayerControllerShareClick, modelPlayerControllerIsPrevEnabledGet);
        }
        // The album string is shown in durationText.
        if ((dirtyFlags & 0x6400L) != 0) {
            // model.playerController.album
            TextViewBindingAdapter.setText(this.durationText, modelPlayerControllerAlbumGet);
        }
    }

    /**
     * Created on the first pass that has a controller and reused afterwards, so settingsButton
     * receives the same instance each time.
     */
    private PlayClickHandler mPlayClickHandler;

    /**
     * Forwards settings clicks to the bound PlayerController.
     */
    public static class PlayClickHandler implements View.OnClickListener {
        private PlayerController value;

        /**
         * Returns null for a null controller, so the caller passes a null listener and clears the
         * view's click handling. Otherwise it returns this same instance, now pointing at the new
         * controller.
         */
        public PlayClickHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here: this instance is handed out only when bindPresenter got a
            // non-null controller, and executeBindings rebinds it only with non-null ones.
            this.value.onSettingsClick(arg0);
        }
    }
    private ProgressChangeHandler mProgressChangeHandler;

    /**
     * Forwards seek bar progress changes, including the fromUser flag, to the bound PlayerController.
     */
    public static class ProgressChangeHandler implements SeekBarBindingAdapter.OnProgressChanged {
        private PlayerController value;

        /**
         * Same null-or-this contract as PlayClickHandler.bindPresenter.
         */
        public ProgressChangeHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            // arg1 is the new progress and arg2 tells whether the user moved the thumb; both are
            // passed through unchanged.
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Reused StartTrackingHandler, bound in the same block as the other seek adapters.
     */
    private StartTrackingHandler mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo;

    /**
     * Forwards the start of a seek bar drag to the bound PlayerController.
     */
    public static class StartTrackingHandler implements SeekBarBindingAdapter.OnStartTrackingTouch {
        private PlayerController value;
        public StartTrackingHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            this.value.onStartTrackingTouch(arg0);
        }
    }
    /**
     * Reused StopTrackingHandler, bound alongside the start-tracking and progress adapters.
     */
    private StopTrackingHandler mSeekBarSetOnSeekChangeListenerSeekBarStartTrackingHandlerStopTrackingHandlerProgressChangeHandlerPlayInfo1;

    /**
     * Forwards the end of a seek bar drag to the bound PlayerController.
     */
    public static class StopTrackingHandler implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private PlayerController value;
        public StopTrackingHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /**
     * Reused share-click adapter, bound under the isPrevEnabled mask.
     */
    private ControlClickHandler mModelPlayerControllerControlClick;

    /**
     * Routes clicks on shareIcon to PlayerController.onShareClick, with the same null-or-this
     * bindPresenter contract as the other adapters.
     */
    public static class ControlClickHandler implements android.view.View.OnClickListener {
        private PlayerController value;
        public ControlClickHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0);
        }
    }
    /**
     * Reused replay-click adapter, bound under the isNextEnabled mask.
     */
    private ReplayClickHandler mModelPlayerControllerPlayButton;

    /**
     * Routes clicks on rewindButton and lockIcon to PlayerController.onReplayClick, with the same
     * null-or-this bindPresenter contract as the other adapters.
     */
    public static class ReplayClickHandler implements android.view.View.OnClickListener {
        private PlayerController value;
        public ReplayClickHandler bindPresenter(PlayerController value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReplayClick(arg0);
        }
    }
}
