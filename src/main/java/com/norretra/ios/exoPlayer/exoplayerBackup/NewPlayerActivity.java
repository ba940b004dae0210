/*
 * Runs a full-screen media player and keeps its playback, saved progress, audio focus and
 * picture-in-picture state in step with the activity lifecycle. onCreate builds PlayerState from
 * the launch intent, then the helper controllers, then binds the views. onStart registers the
 * broadcast receivers that onDestroy unregisters, and onDestroy releases the player only after
 * logging and saving its final position. Repeating tasks share the main-thread handler: a
 * one-second tick drives skip segments and the up-next countdown, a ten-second loop saves
 * progress, and separate tasks retry or recheck audio focus. Local PLAYER_ACTION_EVENT broadcasts
 * let other components, including the subscribe dialog, pause, resume or close the player.
 */
package com.norretra.ios.exoPlayer.exoplayerBackup;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.utils.TrackSelectionDialog;
import com.norretra.ios.exoPlayer.utils.notfications.MusicService;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.VideoRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.utils.DialogUtils;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LandScapeGuideActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.RatingActivity;
import com.norretra.ios.view.ui.activity.SelectPlanActivity;

import app.analytics.AudioPlayer;
import app.base.BaseActivity;
import app.binding.ExoPlayerActivity1Binding;
import app.binding.DialogConfirmationBinding;
import app.callback.ConnectivityWithCancelCallback;
import app.callback.ChoiceListener;
import app.config2.DownloadUtil;
import app.playback.PlayerState;
import app.playback2.PlaybackPresenter;
import app.player.CastController;
import app.player.ExoPlayerController;
import app.player.PictureInPictureController;
import app.player.PlaybackMode;
import app.player.PlayerControlsController;
import app.player.PlayerLifecycleManager;
import app.player.YouboraPlayerTracker;
import app.ui2.DialogViewModel;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Date;
import java.util.Objects;

import app.logging.Logger;

/**
 * Player screen for all content types. It handles its own clicks, scrubbing and audio focus. The
 * controllers built in onCreate all receive this activity, so onCreate sets up playerConfig and fields
 * in a fixed order.
 */
public class NewPlayerActivity
        extends BaseActivity<PlaybackPresenter, ExoPlayerActivity1Binding>
        implements View.OnClickListener,
        PlayerControlView.VisibilityListener,
        TimeBar.OnScrubListener,
        AudioManager.OnAudioFocusChangeListener{
    /**
     * One manager is shared by every instance. onCreate makes it the process-wide default
     * CookieHandler only when a different handler is installed, so later instances do not replace
     * it. With ACCEPT_ORIGINAL_SERVER, a cookie is stored only when its domain matches the server
     * that set it.
     */
    private static final CookieManager cookieManager;
    public ImageView closeButton, playlistButton, repeatButton, nextButton, multiTrackButton, playButton, pauseButton, rewindButton, forwardButton, previousButton, skipNextButton, trackButton, programLogo, vrButton;
    public Button tvGuideButton;
    public TextView durationText, positionText, exoPositionText, exoDurationText, swipeLabel, titleText, programText;
    public MediaRouteButton castButton;
    public LinearLayout liveLayout, seekLayout, vrGuideLayout;
    public DefaultTimeBar exoProgressBar, seekBar;
    public FrameLayout backgroundLayout;
    public RelativeLayout playPauseLayout;
    public ConstraintLayout controlContainer;
    public ImageView albumView;
    /**
     * Set true in onStop and false in onStart.
     */
    public boolean isStopped;
    public long lastPosition = 0L;
    /**
     * True during a phone call or after a focus loss. refreshAudioMode sets it whenever the audio
     * mode is not MODE_NORMAL, onFocusLost sets it, and a focus gain clears it. While it is true,
     * onStart and onResume leave a local player paused.
     */
    public boolean inCall = false;
    /**
     * Display rotation recorded at the last flip to the opposite side; the orientation listener
     * compares each new rotation against it.
     */
    int lastRotation;
    /**
     * upNextShown stops updateProgress from restarting the up-next countdown on every tick once it
     * has started. upNextDismissed is set when the user closes the card through durationView. It
     * blocks the episode countdown logic until an item without an up-next time resets it.
     */
    public boolean upNextShown = false, upNextDismissed = false;
    public boolean upNextCountdownActive = false;
    /**
     * Decides which of qualityIcon and qualityView updateControlsVisibility shows after the
     * controller hides.
     */
    public boolean showAltControls = false;
    public YouboraPlayerTracker youboraPlayerTracker;
    public View positionGuideLine, durationGuideLine, logoGuideLine;
    private AudioFocusRequest audioFocusRequest;
    // Track audio dialog state to prevent showing multiple instances
    private boolean trackDialogShowing = false;
    public  AudioManager audioManager;
    /**
     * Records whether the player was playing or loading when focus was lost, so that a later focus
     * gain resumes playback only in that case.
     */
    private boolean resumeOnFocus;
    /**
     * These method references are created once, so handler.removeCallbacks matches the same
     * Runnable objects that postDelayed queued. A new method reference at each call would be a
     * different object and would never be removed.
     */
    private final Runnable progressUpdater = this::updateProgress;
    private final Runnable focusRecheckTask = this::recheckAudioFocus;
    private final Runnable focusRequestTask = this::requestAudioFocus;
    private final Runnable focusLossTask = this::onFocusLost;
    private OrientationEventListener orientationListener;
    /**
     * LOCAL plays on this device's ExoPlayer. REMOTE changes how onStart, onResume, onBackPressed
     * and track-dialog dismissal behave.
     */
    public PlaybackMode playerType = PlaybackMode.LOCAL;
    private final Runnable positionUpdater = this::updatePosition;
    public PlayerState playerConfig;
    public CastController castManager;
    public PlayerLifecycleManager sessionManager;
    /**
     * Handler on the main looper that runs every delayed task in this class, so each task runs on
     * the UI thread and can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last click or scrub start. updatePosition switches the view model to offline
     * mode once this is 60 seconds or more in the past.
     */
    public Date lastInteraction = new Date();
    /**
     * Set when the track dialog closes in REMOTE mode, in place of resuming the local player.
     */
    public Boolean pendingRemotePlay = false;
    /**
     * While true, onAudioFocusChange handles each focus change. When false, the next change is
     * dropped and the flag goes back to true.
     */
    public boolean ignoreFocusChange = true;
    /**
     * The four controllers below are built in onCreate with this activity. bindViews and most
     * callbacks call into them, so they must exist before bindViews runs.
     */
    public ExoPlayerController exoPlayerController;
    public PictureInPictureController pipHelper;
    public PlayerControlsController playbackControlsController;
    /**
     * Holds the VR toggle; onClick applies the opposite mode and then flips it.
     */
    public boolean vrEnabled = false;
    /**
     * Cleared each time the activity resumes.
     */
    public boolean isPendingExit = false;
    /**
     * Set while the current source stays loaded, so startPlayback only resets the screen.
     */
    public boolean sourceLoaded = false;


    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * Replays the current video through the controller, then resumes it 500 ms later. onRetryEvent
     * calls this when the view model posts a next-program event.
     */
    private void scheduleResume() {
        exoPlayerController.replayVideo();
        handler.postDelayed(this::startPlayback, 500);
    }
    /**
     * Lets the exit-concert dialog's anonymous listener run the base back handling directly. Going
     * through this class's onBackPressed would, for concert content, open the same dialog again.
     */
    static void invokeSuperBackPressed(NewPlayerActivity activity) {
        activity.superOnBackPressed();
    }
    /**
     * Sends a local PLAYER_ACTION_EVENT broadcast. playerActionReceiver reads PLAYER_ACTION_KEY to
     * choose the action, so this takes effect only while that receiver is registered, from onStart
     * until onDestroy.
     */
    public static void sendPlayerActionWithProgress(Context context, int action, int progress) {
        Intent intent = new Intent("PLAYER_ACTION_EVENT");
        intent.putExtra("PLAYER_ACTION_KEY", action);
        intent.putExtra("PLAYER_ACTION_PROGRESS", progress);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Same broadcast with an ID extra; for action 55 the receiver reads it as the id of a removed
     * download.
     */
    public static void sendPlayerActionWithId(Context context, int action, long id) {
        Intent intent = new Intent("PLAYER_ACTION_EVENT");
        intent.putExtra("PLAYER_ACTION_KEY", action);
        intent.putExtra("ID", id);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    private void applyLanguage() {
        // A language id above 1 selects Arabic; any other value selects English. Several lifecycle
        // methods repeat the same rule inline.
        String lang = LauncherActivity.languageId > 1L ? "ar" : "en";
        Helper.setLanguage(this, lang);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
    /**
     * Maps playerConfig type codes to analytics labels: 4 Stream, 5 Video Clip, 1 Movie, 2 Episode, 12
     * Concert3D. Any other code gives an empty string.
     */
    private String getContentTypeName() {
        String type = "";
        if (playerConfig.getType() == 4) {
            type = "Stream";
        } else if (playerConfig.getType() == 5){
            type = "Video Clip";
        } else if (playerConfig.getType() == 1) {
            type = "Movie";
        } else if (playerConfig.getType() == 2) {
            type = "Episode";
        } else if (playerConfig.getType() == 12) {
            type = "Concert3D";
        }
        return type;
    }
    /**
     * The listener-based abandon runs on every version. On O and later the stored
     * AudioFocusRequest is also abandoned and cleared, so the next requestAudioFocus builds a new
     * one.
     */
    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
                audioFocusRequest = null;
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }
    private void setupOrientationListener() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // On Android R and later the display comes from the activity; older versions use the
        // window manager's default display.
        Display display = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? Objects.requireNonNull(getDisplay()) : windowManager.getDefaultDisplay();
        lastRotation = display.getRotation();
        // The sensor reports changes far more often than the display rotation changes, so each
        // callback compares the current display rotation with lastRotation.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ensure language fallback
                Helper.setLanguage(NewPlayerActivity.this, (LauncherActivity.languageId > 1L ? "ar" : "en"));

                Display display = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        ? Objects.requireNonNull(NewPlayerActivity.this.getDisplay())
                        : windowManager.getDefaultDisplay();
                int rotation = display.getRotation();

                // Only a flip to the opposite side counts, such as 90 to 270 or 0 to 180, in
                // either direction. Example: with lastRotation 90, a rotation of 270 gives true. A
                // move from 90 to 0 gives false and leaves lastRotation at 90.
                boolean rotationChanged =
                        (rotation == Surface.ROTATION_90 && lastRotation == Surface.ROTATION_270) ||
                                (rotation == Surface.ROTATION_270 && lastRotation == Surface.ROTATION_90) ||
                                (rotation == Surface.ROTATION_0 && lastRotation == Surface.ROTATION_180) ||
                                (rotation == Surface.ROTATION_180 && lastRotation == Surface.ROTATION_0);

                if (rotationChanged) {
                    // After such a flip, the control container is set to right-to-left again when
                    // Arabic is active.
                    if (LauncherActivity.languageId > 1L) {
                        controlContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        controlContainer.invalidate();
                    }
                    lastRotation = rotation;
                }
            }
        };
        // Without a usable orientation sensor the listener is never enabled, and lastRotation
        // keeps its startup value.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }
    private void bindViews() {
        // For every type except 3D concerts, the controls layout in the binding is emptied before
        // the views below are looked up.
        if (!playerConfig.isConcert3d()){
            binding.controlsLayout.removeAllViews();
        }

        closeButton = findViewById(R.id.close);
        playlistButton = findViewById(R.id.playlist);
        castButton = findViewById(R.id.chrome_cast);
        repeatButton = findViewById(R.id.imgRepeatVideo);
        nextButton = findViewById(R.id.imgNextVideo);
        multiTrackButton = findViewById(R.id.multi_track);
        exoPositionText = findViewById(R.id.exo_position);
        liveLayout = findViewById(R.id.layoutLive);
        exoProgressBar = findViewById(R.id.exo_progress);
        exoDurationText = findViewById(R.id.exo_duration);
        durationText = findViewById(R.id.duration);
        positionText = findViewById(R.id.position);
        playButton = findViewById(R.id.exo_play);
        pauseButton = findViewById(R.id.exo_pause);
        rewindButton = findViewById(R.id.fast_rewind);
        forwardButton = findViewById(R.id.fast_forward);
        swipeLabel = findViewById(R.id.label_swipe);
        previousButton = findViewById(R.id.skip_previos);
        skipNextButton = findViewById(R.id.skip_next);
        tvGuideButton = findViewById(R.id.btnTvGuide);
        titleText = findViewById(R.id.title);
        backgroundLayout = findViewById(R.id.background);
        playPauseLayout = findViewById(R.id.play_pause_button);
        controlContainer = findViewById(R.id.player_control_container);
        seekBar = findViewById(R.id.seekbar);
        albumView = findViewById(R.id.album_view);
        trackButton = findViewById(R.id.track);
        seekLayout = findViewById(R.id.seek_layout);


        positionGuideLine = findViewById(R.id.positionGuideLine);
        durationGuideLine = findViewById(R.id.durationGuideLine);
        programLogo = findViewById(R.id.programLogo);
        programText = findViewById(R.id.programTxt);
        logoGuideLine = findViewById(R.id.logoImageGuidLine);
        vrButton = findViewById(R.id.vrBtn);
        vrGuideLayout = findViewById(R.id.vrBtnGuidLine);

        // wire up
        seekBar.setPosition(1);
        // The secondary seek bar gets position 1 and duration 1, so it has a non-zero duration
        // before any media is loaded.
        seekBar.setDuration(1);
        // These tags hold a visibility value, starting at GONE, that is separate from the view's
        // actual visibility.
        multiTrackButton.setTag(View.GONE);
        tvGuideButton.setTag(View.GONE);


        closeButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        playlistButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        tvGuideButton.setOnClickListener(this);
        binding.settingsLayout.setOnClickListener(this);
        // Scrub callbacks from the main progress bar arrive at onScrubStart and onScrubStop.
        exoProgressBar.addListener(this);
        binding.timeView.setOnClickListener(this);
        binding.fullscreenIcon.setOnClickListener(this);
        binding.durationView.setOnClickListener(this);
        trackButton.setOnClickListener(this);
        vrButton.setOnClickListener(this);
        binding.playerView.setControllerVisibilityListener(this);
        binding.playerView.requestFocus();

        // On the previous button, a confirmed single tap seeks to the start and a double tap plays
        // the previous video, as PlayerGestureListener defines.
        NewPlayerActivity.PlayerGestureListener gestureListener = new NewPlayerActivity.PlayerGestureListener();
        GestureDetector gestureDetector = new GestureDetector(this, gestureListener);
        previousButton.setOnTouchListener((v, event) -> handleGestureTouch(gestureDetector, v, event));

        // White text on a transparent background and window, with no edge and the default
        // typeface.
        CaptionStyleCompat subtitleStyle = new CaptionStyleCompat(
                Color.WHITE,               // Foreground color
                Color.TRANSPARENT,         // Background color
                Color.TRANSPARENT,         // Window color
                0,                         // Edge type
                0,                         // Edge color
                null                       // Typeface
        );
        // Apply the style after playerView is available
        SubtitleView subtitleView = binding.playerView.getSubtitleView();
        // Fails at once if the player view has no subtitle view, instead of failing later.
        Objects.requireNonNull(subtitleView);
        subtitleView.setStyle(subtitleStyle);
        // A fixed size of 22 sp ignores the user's caption font scale. The 50 px bottom padding
        // lifts cues off the bottom edge.
        binding.playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        binding.playerView.getSubtitleView().setPaddingRelative(0, 0, 0, 50);


        // This call needs playbackControlsController, so onCreate must build it before calling
        // bindViews.
        playbackControlsController.addScrubListener();
        // Overlay callbacks: a and b seek back or forward by the given number of seconds through
        // castManager and cancel the up-next timer. c shows the overlay and hides the up-next
        // card, and onAnimationEnd hides the overlay again.
        binding.youTubeOverlay.j(new YouTubeOverlay.b_2() {
            @Override
            public void a(int amountSeconds) {
                playbackControlsController.cancelUpNextTimer();
                castManager.rewind(amountSeconds);
            }

            @Override
            public void b(int amountSeconds) {
                playbackControlsController.cancelUpNextTimer();
                castManager.fastForward(amountSeconds);
            }

            @Override
            public void c() {
                binding.youTubeOverlay.setVisibility(View.VISIBLE);
                playbackControlsController.setNextUpVisible(false);
                playbackControlsController.cancelUpNextTimer();
            }

            @Override
            public void onAnimationEnd() {
                binding.youTubeOverlay.setVisibility(View.GONE);
                playbackControlsController.cancelUpNextTimer();
            }
        });

        // Registered after the activity itself, this lambda replaces it as the controller
        // visibility listener, so the quality views follow the controller's visibility.
        binding.playerView.setControllerVisibilityListener(this::onControllerVisibilityChanged);
    }
    private static boolean handleGestureTouch(GestureDetector gestureDetector, View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
    /**
     * Afterwards, exactly one of the two quality views is visible.
     */
    private void updateControlsVisibility() {
        if (showAltControls) {
            binding.qualityIcon.setVisibility(View.VISIBLE);
            binding.qualityView.setVisibility(View.GONE);
        } else {
            binding.qualityIcon.setVisibility(View.GONE);
            binding.qualityView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both quality views hide while the controller shows. When it hides, one of them returns after
     * 300 ms, unless DownloadUtil.isWifiOnly is set, in which case both stay hidden.
     */
    private void onControllerVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            // Hide both while controller is shown
            binding.qualityIcon.setVisibility(View.GONE);
            binding.qualityView.setVisibility(View.GONE);
        } else {
            if (!DownloadUtil.isWifiOnly) {
                handler.postDelayed(this::updateControlsVisibility, 300);
            }
        }
    }
    /**
     * getContentIfNotHandled consumes the event, so when LiveData delivers the same event again
     * nothing happens. peekContent then reads the value as an Integer action code.
     */
    private void onActionEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            handleActionCode((Integer) event.peekContent());
        }
    }
    private void onRetryEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            scheduleResume();
        }
    }
    /**
     * Runs 300 ms after a focus loss unless a focus gain cancels it first. It disables the
     * controller, stops the progress and position loops, and closes the end card. It pauses only
     * if the player was playing or loading, and records that in resumeOnFocus. Types 4 and 12 skip
     * the overlay call.
     */
    private void onFocusLost() {
        playbackControlsController.setUseController(false);
        cancelProgressUpdates();
        cancelPositionUpdates();
        playbackControlsController.hideEndCard();
        if (playerConfig.getType() != 4 && playerConfig.getType() != 12){
            binding.youTubeOverlay.o(true);
        }
        inCall = true;
        resumeOnFocus = exoPlayerController.getExoPlayer() != null && (exoPlayerController.getExoPlayer().isPlaying() || exoPlayerController.getExoPlayer().isLoading());
        if (resumeOnFocus) exoPlayerController.pausePlayback();
    }
    /**
     * Closing the audio-track dialog allows a new one to open. A local player resumes, a remote
     * one is marked for playback, and the icon goes back to its white tint.
     */
    private void onAudioTrackDialogDismiss(DialogInterface dialog) {
        trackDialogShowing = false;
        if (playerType == PlaybackMode.LOCAL) {
            exoPlayerController.getExoPlayer().setPlayWhenReady(true);
        } else {
            pendingRemotePlay = true;
        }
        trackButton.setColorFilter(
                ContextCompat.getColor(NewPlayerActivity.this, R.color.white),
                PorterDuff.Mode.SRC_IN
        );
    }
    /**
     * true shows the paid-content popup, which SubscribeDialogListener handles. false opens a
     * dialog screen through Methods with code -4.
     */
    private void showSubscriptionDialog(boolean b){
        if (b) {
            DialogModel dialogVM = new DialogModel(
                    getString(R.string.skip),
                    getString(R.string.subscribe),
                    getString(R.string.paid_content),
                    getString(R.string.subscribe_end)
            );
            showPopupDialogWithContext(
                    this,
                    new SubscribeDialogListener(this),
                    dialogVM,
                    false);
        } else {
            Methods.ShowDialogActivity(-4, this, null, null, 0);
        }
    }
    /**
     * Does nothing when no player exists yet.
     */
    private void startPlayback(){
        if (exoPlayerController.getExoPlayer() != null) {
            exoPlayerController.resumePlayback();
        }
    }
    /**
     * Receives the online result from checkOnlineStatus. When offline, progress is saved only if
     * playerConfig is unrestricted; when online, it is saved whenever a player exists. Both paths
     * pass the position cast to int milliseconds, the PiP state and the duration.
     */
    private void saveProgress(boolean isOnline) {
        if (!isOnline){
            if (playerConfig.isUnrestricted()) {
                if (exoPlayerController.getExoPlayer() != null) {
                   viewModel.savePlaybackProgress((int) exoPlayerController.getExoPlayer().getCurrentPosition(), false, pipHelper.isInPipMode(), exoPlayerController.getExoPlayer().getDuration());
                }
            }
        } else {
            if (exoPlayerController.getExoPlayer() != null) {
                viewModel.savePlaybackProgress((int) exoPlayerController.getExoPlayer().getCurrentPosition(), false, pipHelper.isInPipMode(), exoPlayerController.getExoPlayer().getDuration());
            }
        }
    }
    /**
     * The language is reapplied first so the dialog strings match the app language.
     */
    private void showExitConcertDialog() {
        applyLanguage();

        DialogUtils.showNegativePositiveDialog(
                this,
                getString(R.string.exit_concert),
                getString(R.string.exit_concert_message),
                getString(R.string.stay), getString(R.string.leave),
                false,
                new ChoiceListener() {
                    @Override
                    public void yes(View v) {
                        // An unrated concert goes to the rating screen. For a rated one, the base
                        // back handling closes this screen at once, and 200 ms later
                        // ExploreActivity and then ConcertDetailsActivity are brought to the
                        // front.
                        if (!playerConfig.getConcertLive().isRated()) {
                            openRating();
                        } else {
                            handler.postDelayed(() -> {
                                    Intent exploreIntent = new Intent(NewPlayerActivity.this, ExploreActivity.class);
                                    exploreIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(exploreIntent);
                                    Intent concertIntent = new Intent(NewPlayerActivity.this, ConcertDetailsActivity.class);
                                    concertIntent.putExtra("INTENT_IS_DEEP_LINK", playerConfig.isDeepLink());
                                    concertIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(concertIntent);
                            }, 200);
                            invokeSuperBackPressed(NewPlayerActivity.this);
                        }
                    }

                    @Override
                    public void no(View v) {
                    }
                },
                false
        );
    }

    /**
     * Seek events carry action codes for handleActionCode; next-program events trigger
     * scheduleResume.
     */
    private void observeEvents() {
        viewModel.getSeekEvents().observe(this, this::onActionEvent);
        viewModel.getNextProgramEvents().observe(this, this::onRetryEvent);
    }

    /**
     * Every code pauses playback first. 457 and 458 broadcast limitExceeded and close the player.
     * 427 checks connectivity and shows the subscription dialog variant that matches the result.
     * 424 only leaves playback paused, and any other code goes to handleErrorCode.
     */
    private void handleActionCode(int code) {
        exoPlayerController.pausePlayback();
        switch (code) {
            case 457:
            case 458:
                sendLimitExceeded();
                finishActivity();
                break;
            case 427:
                checkOnlineStatus(this::showSubscriptionDialog);
                break;
            case 424:
                break;
            default:
                handleErrorCode(code, false);
        }
    }

    /**
     * Pauses the shared audio player only when it exists and is playing.
     */
    public void stopMusicService() {
        if (AudioPlayer.getInstance().getExoPlayer() != null && AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause();
        }
    }
    /**
     * Sent from onDestroy under the action refresh_continue_watch.
     */
    public void sendRefreshContinueWatch() {
        Intent intent = new Intent("refresh_continue_watch");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    public void cancelFocusRecheck() {
        handler.removeCallbacks(focusRecheckTask);
    }

    /**
     * Stops the one-second progress loop and also resets the up-next state and timer, so a
     * restarted loop can show the countdown again.
     */
    public void cancelProgressUpdates() {
        if (progressUpdater != null) handler.removeCallbacks(progressUpdater);
        upNextShown = false;
        if (playbackControlsController.upNextTimer != null) playbackControlsController.upNextTimer.cancel();
    }
    public void cancelPositionUpdates() {
        handler.removeCallbacks(positionUpdater);
    }
    @Override
    public int getLayoutId() {
        return R.layout.exo_player_activity1;
    }
    /**
     * Any queued retry is removed first, so at most one retry is pending. On O and later the
     * request is rebuilt on each call, with media usage and delayed gain allowed. Any result other
     * than an immediate grant, including a delayed grant, repeats the request 200 ms later.
     */
    public void requestAudioFocus() {
        handler.removeCallbacks(focusRequestTask);
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) handler.postDelayed(focusRequestTask, 200);
    }

    /**
     * yes opens plan selection. no closes the dialog, and also closes the player when finishAfter
     * is true.
     */
    public void showSubscriptionPrompt(boolean finishAfter) {
        showConfirmationDialog(this, new ChoiceListener() {
            @Override
            public void yes(View v) {
                onNavigate(SelectPlanActivity.class, false, true, null);
                dismissPopupDialog();
            }

            @Override
            public void no(View v) {
                dismissPopupDialog();
                if (finishAfter) finish();
            }
        }, new DialogModel(getString(R.string.skip), getString(R.string.subscribe), getString(R.string.subscribe_now), getString(R.string.get_unlimeted_access)));
    }

    /**
     * Locks the player, then shows a dialog that a touch outside cannot dismiss. Both buttons
     * close the player, and the report button also opens contact support.
     */
    public void showContentError() {
        exoPlayerController.setLocked(true);
        DialogModel dialogVM = new DialogModel(
                getString(R.string.back),
                getString(R.string.report_problem),
                getString(R.string.content_inaccessible),
                getString(R.string.unfortunately_unavailable)
        );
        Dialog dialog = new Dialog(this, R.style.playerErr_Dialog);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogViewModel dialogCallback = new DialogViewModel(
                new ChoiceListener() {
                    @Override
                    public void yes(View v) {
                        dialog.dismiss();
                        finishActivity();
                        startActivity(new Intent(NewPlayerActivity.this, ContactSupportActivity.class));
                    }

                    @Override
                    public void no(View v) {
                        dialog.dismiss();
                        finishActivity();
                    }
                }, "", "", "", false);
        dialogCallback.bind(dialogVM);
        DialogConfirmationBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getInstance()), R.layout.dialog_confirmation, null, false);
        dialogBinding.setItem(dialogCallback);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }
    @Override
    protected Class<PlaybackPresenter> getViewModelClass() {
        return PlaybackPresenter.class;
    }
    /**
     * Reposts itself every 10 s. Example: if the last interaction was 75 s ago, 75 is at least 60,
     * so offline mode is switched on before saving. The save runs only while playing: through
     * checkOnlineStatus for streamed media, or saveDownloadProgress for downloads.
     */
    public void updatePosition() {
        boolean canSave = ((new Date().getTime() - lastInteraction.getTime()) / 1000) < 60;
        if (!canSave) viewModel.setOfflineMode(true);
        if ((exoPlayerController.getExoPlayer() != null && exoPlayerController.getExoPlayer().isPlaying())) {
            if (!playerConfig.isOfflineDownloaded()) {
                checkOnlineStatus(this::saveProgress);
            } else {
                viewModel.saveDownloadProgress((int) exoPlayerController.getExoPlayer().getCurrentPosition(), false);
            }
        }
        handler.postDelayed(positionUpdater, 10000);
    }
    /**
     * Any audio mode other than MODE_NORMAL counts as a call. In that case focus is polled through
     * recheckAudioFocus; otherwise it is requested directly.
     */
    public void refreshAudioMode() {
        inCall = audioManager.getMode() != AudioManager.MODE_NORMAL;
        cancelFocusRecheck();
        if (inCall) recheckAudioFocus();
        else requestAudioFocus();
    }
    /**
     * Undoes the registrations made in onStart; the PiP receiver is unregistered only where PiP is
     * supported.
     */
    public void unregisterReceivers(){
        if (pipHelper.isPipSupported()) unregisterReceiver(pipHelper.getPlayPauseReceiver());
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playerActionReceiver);
    }
    /**
     * One-second tick: checks skip segments at the current position, calls updateBugAds for type
     * 4, and drives the episode up-next countdown. Example: an up-next time of 300 gives a
     * threshold of 300000 ms. At 300500 ms, remaining is -500, so the timer starts once with the
     * saved counter, or the thumbnail value when the counter is 0, times 1000. Seeking back below
     * the threshold resets the counter and cancels the timer. A remaining value of exactly 0
     * changes nothing.
     */
    public void updateProgress() {
        if (exoPlayerController.getExoPlayer() != null) {
            exoPlayerController.checkSkipSegment((int) exoPlayerController.getExoPlayer().getCurrentPosition());
            if (playerConfig.getType() == 4) playbackControlsController.updateBugAds();
            if (playerConfig.getType() == 2 && !upNextDismissed) {
                VideoRespModel episode = playerConfig.getVideo();
                if (episode.getUpNextThumbnailDuration() != 0 && episode.getUpNextThumbnailDuration() * 1000 >= 1000) {
                    int remaining = (int) ((episode.getUpNextThumbnailDuration() * 1000) - exoPlayerController.getExoPlayer().getCurrentPosition());
                    if (remaining < 0 && !upNextShown) {
                        upNextShown = true;
                        upNextCountdownActive = true;
                        int value = episode.getCurrentCounter() == 0 ? episode.getUpNextThumbnail() : episode.getCurrentCounter();
                        playbackControlsController.startUpNextTimer(value * 1000);
                    } else if (remaining > 0) {
                        upNextShown = false;
                        playerConfig.getVideo().setCurrentCounter(0);
                        if (playbackControlsController.upNextTimer != null) playbackControlsController.upNextTimer.cancel();
                    }
                } else {
                    upNextDismissed = false;
                    upNextShown = false;
                    playerConfig.getVideo().setCurrentCounter(0);
                    if (playbackControlsController.upNextTimer != null) playbackControlsController.upNextTimer.cancel();
                }
            }
        }
        handler.postDelayed(progressUpdater, 1000);
    }
    /**
     * Keeps the screen on, hides the system bars in sticky immersive mode, and sets FLAG_SECURE,
     * which blocks screenshots and non-secure displays. Resume, focus and configuration changes
     * call this again.
     */
    public void setupFullscreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    /**
     * In MODE_NORMAL it requests focus, stops polling, and passes a gain (1, AUDIOFOCUS_GAIN) to
     * onAudioFocusChange, so the gain path runs without waiting for the system callback. In any
     * other mode it checks again every 4 s.
     */
    public void recheckAudioFocus() {
        if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
            requestAudioFocus();
            cancelFocusRecheck();
            onAudioFocusChange(1);
        } else {
            handler.postDelayed(focusRecheckTask, 4000);
        }
    }

    /**
     * Closes the player when the removed download is the one at the selected index. Nothing
     * happens when the download list is null.
     */
    public void onDownloadRemoved(long playbackId) {
        if (playerConfig.getMusicModel().getDownloads() != null) {
            CachingDownloadModel currentTrack = playerConfig.getMusicModel().getDownloads().get(playerConfig.getSelectedIndex());
            if (currentTrack.getId() == playbackId) finishActivity();
        }
    }
    /**
     * Stops cast playback before finishing.
     */
    public void releaseAndFinish() {
        castManager.stop();
        finish();
    }
    public final BroadcastReceiver playerActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing key gives -1, which is ignored like any code not listed. 0 resumes, 1
            // pauses, 13 and 44 close the player, 42 prepares the player if needed, and 55 checks
            // a removed download id.
            int action = intent.getIntExtra("PLAYER_ACTION_KEY", -1);
            switch (action) {
                case 0:
                    exoPlayerController.resumePlayback();
                    break;
                case 1:
                    exoPlayerController.pausePlayback();
                    break;
                case 13:
                case 44:
                    finish();
                    break;
                case 42:
                    exoPlayerController.prepareIfNeeded();
                    break;
                case 55:
                    onDownloadRemoved(intent.getLongExtra("ID", 0));
                    break;
            }

        }
    };
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets key events first; super sees only the events it does not consume.
        boolean handled = binding.playerView.dispatchKeyEvent(event);
        return handled || super.dispatchKeyEvent(event);
    }
    /**
     * Both times are strings of player milliseconds.
     */
    public void logCloseEvent(String elapsedTime, String totalTime) {
        Bundle bundle = new Bundle();
        bundle.putString("item_type", getContentTypeName());
        bundle.putString("item_title", playerConfig.getPlaybackState().getTitle());
        bundle.putString("elapsed_time", elapsedTime);
        bundle.putString("total_duration", totalTime);

        FirebaseAnalytics.getInstance(this).logEvent("player_close", bundle);
    }
    /**
     * Logs the title, the type label, trailer or content, and offline or online, once per
     * onCreate.
     */
    public void logPlaybackEvent() {
        Bundle bundle = new Bundle();
        String contentType = getContentTypeName();
        String playType = playerConfig.isTrailer() ? "trailer" : "content";

        String status = playerConfig.isOfflineDownloaded() ? "offline" : "online";

        bundle.putString("item_title", playerConfig.getPlaybackState().getTitle());
        bundle.putString("item_type", contentType);
        bundle.putString("playback_type", playType);
        bundle.putString("type", status);

        FirebaseAnalytics.getInstance(this).logEvent("asset_playback", bundle);
    }
    @Override
    public void finish() {
        // Every finish call in this class, including the receiver's, passes through this override.
        // The result carries lastProgress divided by 1000 (95000 becomes 95) and whether playback
        // is blocked. The task is then removed together with the activity.
        Intent intent = new Intent();
        intent.putExtra("ELAPSED_TIME", viewModel.lastProgress / 1000);
        intent.putExtra("ISTRAILER", viewModel.isPlaybackBlocked());
        setResult(RESULT_OK, intent);
        finishAndRemoveTask();
    }
    public PlaybackMode getPlayerType() {
        return playerType;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 235 with NEW_POSITION moves playback to that position through onMediaEnded.
        // Missing extras throw in requireNonNull.
        if (resultCode == 235 && data != null) {
            int newPos = Objects.requireNonNull(data.getExtras()).getInt("NEW_POSITION");
            exoPlayerController.onMediaEnded(false, newPos);
        }
    }
    @Override
    public void onAudioFocusChange(int focusChange) {
        // A destroyed or finishing activity also drops the change and sets ignoreFocusChange back
        // to true.
        if (isDestroyed() || isFinishing() || !ignoreFocusChange) {
            ignoreFocusChange = true;
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // A gain within 300 ms of a loss removes the pending onFocusLost, so a short
                // interruption does not pause playback. Without a player, playback starts; with
                // one, it resumes only if resumeOnFocus was set.
                handler.removeCallbacks(focusLossTask);
                inCall = false;
                playbackControlsController.setUseController(true);
                if (playerConfig.getType() != 4 && playerConfig.getType() != 12) {
                    binding.youTubeOverlay.o(false);
                }
                if (exoPlayerController.getExoPlayer() == null) {
                    exoPlayerController.startPlayback();
                } else if (resumeOnFocus) {
                    exoPlayerController.resumePlayback();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // All loss types pause through onFocusLost after 300 ms unless focus returns
                // first. Focus codes not listed here are ignored.
                handler.postDelayed(focusLossTask, 300);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Concert type 12 always asks before leaving. Otherwise, back enters picture-in-picture
        // when PiP is supported, the picture_in_picture app op is allowed and the playback state
        // allows it; in REMOTE mode on O and later it just goes back. A failure falls back to
        // normal back handling and is logged.
        if (playerConfig.getType() == 12) {
            showExitConcertDialog();
        } else if (pipHelper.isPipSupported()
                && ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).checkOpNoThrow("android:picture_in_picture",
                        android.os.Process.myUid(), getPackageName()) == AppOpsManager.MODE_ALLOWED
                && playerConfig.getPlaybackState().isPipAllowed()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPlayerType() == PlaybackMode.REMOTE) {
                        super.onBackPressed();
                    } else {
                        pipHelper.enterPipMode(true);
                    }
                }
            } catch (Exception e) {
                super.onBackPressed();
                Logger.logException(e);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Each click restarts the 60-second window used by updatePosition.
        lastInteraction = new Date();
        if (v == trackButton) {
            if (!trackDialogShowing) { // only open if not already showing
                // Opens only when the track selector has selectable tracks. The player itself is
                // paused for the dialog, but the controller's playWhenReady, which onStart and
                // onResume apply, stays true.
                if (TrackSelectionDialog.hasSelectableTracks(exoPlayerController.getTrackSelectorField())) {
                    DownloadUtil.defaultLanguage = playerConfig.getPlaybackState().getMediaLanguageCode();
                    // Mark dialog as showing
                    trackDialogShowing = true;
                    exoPlayerController.setPlayWhenReady(true);
                    exoPlayerController.getExoPlayer().setPlayWhenReady(false);
                    // Change icon color for visual feedback
                    trackButton.setColorFilter(ContextCompat.getColor(NewPlayerActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    TrackSelectionDialog.newInstance(
                            exoPlayerController.getTrackSelectorField(),
                            this::onAudioTrackDialogDismiss,
                            exoPlayerController.getExoPlayer()
                    ).show(getSupportFragmentManager(),  null);
                }
            }
        } else if (v == closeButton) {
            onBackPressed();
        } else if (v == forwardButton){
            exoPlayerController.seekForward();
            playbackControlsController.cancelUpNextTimer();
        } else if (v == rewindButton){
            exoPlayerController.seekBackward();
            playbackControlsController.cancelUpNextTimer();
        } else if (v == repeatButton){
            exoPlayerController.restartPlayback();
        } else if (v == playButton) {
            exoPlayerController.resumePlayback();
        } else if (v == pauseButton){
            exoPlayerController.pausePlayback();
        } else if (v == playlistButton) {
            playbackControlsController.openEpisodeList();
        } else if (v == skipNextButton || v == nextButton || v == binding.timeView || v == binding.fullscreenIcon) {
            // All four views advance to the next item through onMediaEnded with -1.
            exoPlayerController.onMediaEnded(false, -1);
        } else if (v == tvGuideButton) {
            Intent tvGuide = new Intent(this, LandScapeGuideActivity.class);
            tvGuide.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tvGuide);
        } else if (v == binding.settingsLayout) {
            exoPlayerController.skipSegment();

        } else if (v == binding.durationView) {
        // Closes the up-next card for this item. updateProgress does not start the countdown while
        // upNextDismissed holds, and setting the timer to null makes the later null checks skip
        // it.
        upNextDismissed = true;
        if (playbackControlsController.upNextTimer != null) {
            playbackControlsController.upNextTimer.cancel();
            playbackControlsController.upNextTimer = null;

        }
        playbackControlsController.setNextUpVisible(false);
        } else if (v == vrButton) {
            // Turning VR off passes 101 and restores the plain icon; turning it on passes 102 and
            // shows the blue icon.
            if (vrEnabled) {
                exoPlayerController.castHelper.setVrMode(false);
                exoPlayerController.castHelper.applyVrMode(this, 101);
                vrButton.setImageResource(R.drawable.ic_vr);
            } else {
                exoPlayerController.castHelper.setVrMode(true);
                exoPlayerController.castHelper.applyVrMode(this, 102);
                vrButton.setImageResource(R.drawable.ic_vr_blue);
            }

            vrEnabled = !vrEnabled; // toggle state
        }
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The language and immersive mode are applied again after each configuration change.
        super.onConfigurationChanged(newConfig);
        // Update strings to the current language
        applyLanguage();
        setupFullscreen();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DownloadUtil flags are static and shared across the process. onCreate sets the player's
        // starting values, and onStart, onStop and onDestroy change some of them later.
        DownloadUtil.isWifiOnly = false;
        // playerConfig is built first because bindViews and every later step read it.
        playerConfig = new PlayerState(getIntent(), viewModel.userSessionManager);
        castManager = new CastController(this);
        youboraPlayerTracker = new YouboraPlayerTracker(this);
        exoPlayerController = new ExoPlayerController(this);
        pipHelper = new PictureInPictureController(this);
        playbackControlsController = new PlayerControlsController(this);
        bindViews();
        DownloadUtil.isSubtitleEnabled = true;
        DownloadUtil.isDownloadPaused = true;
        DownloadUtil.isNetworkAvailable = false;
        observeEvents();
        // audioManager must be assigned before requestAudioFocus and refreshAudioMode, which use
        // it.
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        requestAudioFocus();
        setupOrientationListener();
        viewModel.setPlaybackState(playerConfig);
        sessionManager = new PlayerLifecycleManager(this);
        stopMusicService();
        cancelFocusRecheck();
        refreshAudioMode();
        // For streamed playback, the download repository is told that the player opened (only for
        // a signed-in profile), and tracking starts unless the content is a trailer. onDestroy
        // resumes downloads under the same profile check.
        if (!playerConfig.isOfflineDownloaded()){
            if (viewModel.userSessionManager.getProfile() != null) DownloadUtil.getInstance().getDownloadRepository().onPlayerOpened();
             if (!playerConfig.isTrailer()) youboraPlayerTracker.startTracking();
         }
        setupFullscreen();
        // If cast setup fails, the failure is logged and onCreate continues.
        try {
            castManager.attachPlayback();
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (pipHelper.isPipSupported()) pipHelper.createPipReceiver();
        if (CookieHandler.getDefault() != cookieManager) CookieHandler.setDefault(cookieManager);
        // On recreation, the track parameters, auto-play flag, window and position that
        // onSaveInstanceState stored are restored. A fresh start builds new parameters and applies
        // stored preferences only when playback is not blocked.
        if (savedInstanceState != null && savedInstanceState.getBundle("track_selector_parameters") != null) {
            exoPlayerController.setTrackParameters(DefaultTrackSelector.Parameters.CREATOR.fromBundle(savedInstanceState.getBundle("track_selector_parameters")));
            exoPlayerController.setPlayWhenReady(savedInstanceState.getBoolean("auto_play"));
            exoPlayerController.setWindowIndex(savedInstanceState.getInt("window"));
            exoPlayerController.setContentPosition(savedInstanceState.getLong("position"));
        } else {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
            boolean isBlocked = viewModel.isPlaybackBlocked();
            if (!isBlocked) {
                viewModel.applyTrackPreferences(builder, playerConfig);
            }

            exoPlayerController.setTrackParameters(builder.build());
            exoPlayerController.resetPlayerState();
        }
        // Hide title text for live streams
        titleText.setVisibility(playerConfig.getType() == 4 ? View.GONE : View.VISIBLE);
        logPlaybackEvent();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.cancelProgressTimer();
        DownloadUtil.isDownloadPaused = false;
        sendRefreshContinueWatch();
        unregisterReceivers();
        cancelFocusRecheck();
        handler.removeCallbacks(focusRequestTask);
        abandonAudioFocus();
        if (orientationListener != null) orientationListener.disable();
        // Later steps read the player's position, duration and state, so they run before the
        // player is released at the end.
        sessionManager.release();
        sessionManager.connection.disconnect();
        MusicService.mediaSession.setActive(false);
        MusicService.stopNotification();
        cancelProgressUpdates();
        cancelPositionUpdates();
        if (exoPlayerController.getExoPlayer() != null) logCloseEvent(""+ exoPlayerController.getExoPlayer().getCurrentPosition(), ""+ exoPlayerController.getExoPlayer().getDuration());
        // Whether the player has ended is passed as whether the media finished.
        if (exoPlayerController.getExoPlayer() != null) viewModel.playOrDownload(pipHelper.isInPipMode(), exoPlayerController.getExoPlayer().getDuration(), exoPlayerController.getExoPlayer().getCurrentPosition(), exoPlayerController.getExoPlayer().getPlaybackState()==Player.STATE_ENDED);
        if (!playerConfig.isOfflineDownloaded()){
            // Pairs with onPlayerOpened in onCreate.
            if (viewModel.userSessionManager.getProfile() != null) DownloadUtil.getInstance().getDownloadRepository().resumeDownloads();
        }
        if (playerConfig.getSerie() != null) {
            Intent intent = new Intent("UpdateEpisodesProgress");
            intent.putExtra("SERIE", playerConfig.getSerie());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // A movie that is not downloaded broadcasts its progress only when the view model is in
        // offline mode, for example after 60 s without interaction.
        if (!playerConfig.isOfflineDownloaded() && playerConfig.getType() == 1){
            if (exoPlayerController.getExoPlayer() != null){
                if (viewModel.isOfflineMode()){
                    Intent intent = new Intent("UpdateMovieProgress");
                    intent.putExtra("PROGRESS", exoPlayerController.getExoPlayer().getCurrentPosition());
                    intent.putExtra("DURATION", exoPlayerController.getExoPlayer().getDuration());
                    intent.putExtra("WATCHED", exoPlayerController.isPlaybackEnded());
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            }
        }
        if (playerConfig.isOfflineDownloaded()) {
            Intent intent = new Intent("UpdateDownLoadProgress");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        if (exoPlayerController.getExoPlayer() != null) {
            // The player is released and its references cleared. On API levels above 23 the player
            // view is also paused, and the view is detached from the player.
            exoPlayerController.getExoPlayer().release();
            exoPlayerController.setPlayer(null);
            exoPlayerController.setMediaSource(null);
            exoPlayerController.setTrackSelector(null);
            if (Util.SDK_INT > 23) {
                binding.playerView.onPause();
            }
            binding.playerView.setPlayer(null);
        }
        Intent intent = new Intent("eventCloseNewPlayer");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DownloadUtil.isSubtitleEnabled = true;
        // A player is released only when DownloadUtil.isNetworkAvailable is set. setIntent
        // afterwards makes getIntent return the new intent.
        if (DownloadUtil.isNetworkAvailable) exoPlayerController.releasePlayer();
        DownloadUtil.isNetworkAvailable = false;
        setupFullscreen();
        exoPlayerController.resetPlayerState();
        setIntent(intent);
    }
    @Override
    public void onPause() {
        super.onPause();
        exoPlayerController.saveState();
    }
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        pipHelper.onPipModeChanged(isInPictureInPictureMode);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty results are ignored; a denied first permission closes the player.
        if (grantResults.length == 0) return;

        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Helper.setLanguage(this, (LauncherActivity.languageId > 1L ? "ar" : "en"));
    }
    @Override
    public void onResume() {
        super.onResume();
        isPendingExit = false;
        setupFullscreen();
        // The callback ignores the result; the second argument is true only for content that is
        // not downloaded.
        viewModel.checkConnectivityWithCancel(new ConnectivityWithCancelCallback() {

            @Override
            public void onResult(boolean bool) {

            }
        }, playerConfig.isOfflineDownloaded() == false);
        controlContainer.setVisibility(View.VISIBLE);
        refreshAudioMode();
        // REMOTE reattaches the cast session listener and starts a player if none exists. LOCAL,
        // outside a call, resumes the view and restores playWhenReady. 3D concerts then seek to
        // the live position and stay paused.
        switch (getPlayerType()){
            case REMOTE:
                if (castManager.getPlayback() != null) {
                    castManager.getPlayback().addSessionListener(castManager.getPlaybackListener());
                    if (exoPlayerController.getExoPlayer() == null){
                        exoPlayerController.startPlayback();
                    }
                }
                break;
            case LOCAL:
                if (!inCall) {
                    if (exoPlayerController.getExoPlayer() != null) {
                        binding.playerView.onResume();
                        exoPlayerController.getExoPlayer().setPlayWhenReady(exoPlayerController.isPlayWhenReady());
                        if (playerConfig.getType() == 12){
                            exoPlayerController.seekToLive();
                            exoPlayerController.getExoPlayer().setPlayWhenReady(false);
                        }
                    } else {
                        exoPlayerController.startPlayback();
                    }
                    playbackControlsController.setUseController(true);
                    if (playerConfig.getType() != 4 && playerConfig.getType() != 12){
                          binding.youTubeOverlay.o(false);
                    }

                }
                break;
        }
        Helper.setLanguage(this, (LauncherActivity.languageId > 1L ? "ar" : "en"));
        // On Q and later, resuming while already in PiP repeats the PiP change so pipHelper
        // matches the current mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isInPictureInPictureMode()) {
            onPictureInPictureModeChanged(true, null);
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads back. The position is clamped at 0, so -1 is
        // stored as 0. Without a player nothing is saved, so onCreate takes the fresh-start path.
        if (exoPlayerController.getExoPlayer() != null) {
            exoPlayerController.saveTrackParameters();
            exoPlayerController.setWindowIndex(exoPlayerController.getExoPlayer().getCurrentWindowIndex());
            exoPlayerController.setContentPosition(Math.max(0L, exoPlayerController.getExoPlayer().getContentPosition()));
            outState.putBundle("track_selector_parameters", exoPlayerController.getTrackParameters().toBundle());
            outState.putBoolean("auto_play", exoPlayerController.isPlayWhenReady());
            outState.putInt("window", exoPlayerController.getWindowIndex());
            outState.putLong("position", exoPlayerController.getContentPosition());
        }
        Helper.setLanguage(this, (LauncherActivity.languageId > 1L ? "ar" : "en"));
    }
    @Override
    public void onScrubMove(@NonNull TimeBar timeBar, long position) {

    }
    @Override
    public void onScrubStart(@NonNull TimeBar timeBar, long position) {
        lastInteraction = new Date();
    }
    @Override
    public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
        // When a scrub ends, the position is saved as stream progress or as download progress, and
        // the up-next card closes.
        if (exoPlayerController.getExoPlayer() != null) {
            if (!playerConfig.isOfflineDownloaded()) {
                if (exoPlayerController.getExoPlayer() != null){
                    viewModel.savePlaybackProgress((int) exoPlayerController.getExoPlayer().getCurrentPosition(), false, pipHelper.isInPipMode(), exoPlayerController.getExoPlayer().getDuration());
                }
            } else {
                if (exoPlayerController.getExoPlayer() != null){
                    viewModel.saveDownloadProgress((int) exoPlayerController.getExoPlayer().getCurrentPosition(), false);
                }
            }
        }
        playbackControlsController.setNextUpVisible(false);
        playbackControlsController.cancelUpNextTimer();
    }
    @Override
    public void onStart() {
        super.onStart();
        // isAutoResume is false while the player is visible; onStop sets it back to true.
        DownloadUtil.isAutoResume = false;
        setupFullscreen();
        cancelFocusRecheck();
        // If the device is not in a call, focus is requested now; otherwise the check repeats
        // every 4 s.
        recheckAudioFocus();
        switch (getPlayerType()){
            case REMOTE:
                if (castManager.getPlayback() != null) {
                    castManager.getPlayback().addSessionListener(castManager.getPlaybackListener());
                    if (exoPlayerController.getExoPlayer() == null){
                        exoPlayerController.startPlayback();
                    } else {
                        exoPlayerController.resumePlayback();
                    }
                }
                break;
            case LOCAL:
                if (!inCall){
                    if (exoPlayerController.getExoPlayer() == null) {
                        exoPlayerController.startPlayback();
                    } else {
                        exoPlayerController.getExoPlayer().setPlayWhenReady(exoPlayerController.isPlayWhenReady());
                    }
                }
                break;
        }
        controlContainer.setVisibility(View.VISIBLE);
        isStopped = false;

        // Register the picture-in-picture play/pause receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norretra.ios.PLAY_PAUSE_ACTION");

        // Use RECEIVER_EXPORTED for PiP control on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the overload with an explicit export flag is used, so broadcasts from
            // outside the app process can reach this receiver.
            registerReceiver(pipHelper.getPlayPauseReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(pipHelper.getPlayPauseReceiver(), filter);
        }

        // Register player action receiver
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(playerActionReceiver, new IntentFilter("PLAYER_ACTION_EVENT"));

        binding.playerView.onResume();

        // Reapply the app language
        Helper.setLanguage(this, (LauncherActivity.languageId > 1L ? "ar" : "en"));
    }
    @Override
    public void onStop() {
        super.onStop();
        DownloadUtil.isAutoResume = true;
        // Dismisses any open two-choice dialog when the screen stops.
        if (DialogUtils.getShowNegativePositiveDialog() != null) DialogUtils.getShowNegativePositiveDialog().dismiss();
        isStopped = true;
        if (!viewModel.isPlaybackBlocked()) viewModel.saveProgress();
        castManager.removeListener();
        exoPlayerController.saveState();
        // The player pauses, while the controller's saved playWhenReady stays as it is for onStart
        // to apply.
        if (exoPlayerController.getExoPlayer() != null) exoPlayerController.getExoPlayer().setPlayWhenReady(false);
    }
    @Override
    public void onUserLeaveHint() {
        // Concerts never enter PiP when the user leaves. Other content enters it only while
        // playing, on O and later.
        if (playerConfig.getType() == 12) return;
        if (exoPlayerController.getExoPlayer() != null && exoPlayerController.getExoPlayer().isPlaying()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) pipHelper.enterPipMode(false);
            } catch (Exception e) {
                super.onUserLeaveHint();
               Logger.logException(e);
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive mode each time the window gets focus back.
        if (hasFocus) setupFullscreen();
    }
    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    /**
     * A dialog over the player closed: the controls hidden for it come back.
     */
    public void onDialogClosed() {
        playbackControlsController.showControlsGroup();
    }

    public void sendLimitExceeded(){
        Intent intent = new Intent("limitExceeded");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    public void openRating() {
        // Closes the player, then opens rating with the concert's name and id.
        finishActivity();
        Intent intent = new Intent(this, RatingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("NAME", playerConfig.getPlaybackState().getName());
        intent.putExtra("ID", playerConfig.getConcertLive().getId());
        startActivity(intent);
    }
    class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at touch down, so the later events of the same
            // gesture still reach the detector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This fires only after a double tap has been ruled out, so a double tap never also
            // seeks to 0.
            if (exoPlayerController.getExoPlayer() != null) {
                exoPlayerController.getExoPlayer().seekTo(0);
            }
            return true;
        }
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            exoPlayerController.playPreviousVideo();
            return true;
        }
    }
}
