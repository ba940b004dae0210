/*
 * Builds a detail screen for a movie, a series, an album or an artist. Observers registered in
 * observeViewModel receive response models from ContentDetailViewModel, and the bind methods copy
 * their fields into viewModel.contentState and into list adapters. When the content has trailers,
 * a muted trailer player is built once and embedded in controlsLayout; setFullScreenMode moves it
 * to the full-screen videoPlayer and back. Song and artist rails are split into visibleRails and
 * pendingRails so that onClickViewMore can reveal them five at a time. For series, the selected
 * season index is stored as the view model's download progress, and that index drives episodeIds,
 * download requests and the saved resume position.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.req.DownloadReqModel;
import com.norretra.ios.service.repository.model.resp.AlbumDetailRespModel;
import com.norretra.ios.service.repository.model.resp.ArtistsRespModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.LabelIndicatorsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.utils.TrailerUtils;

import app.callback.CompletionListener;
import app.callback.DismissListener;
import app.callback.FileSaveListener;
import app.callback.FinishListener;
import app.callback.IdListener;
import app.callback.ResponseListener;

import app.base.BaseActivity;

import app.binding.ActivityMovieSerieDetailBinding;

import app.config2.CacheController;
import app.config2.DownloadUtil;

import app.logging.Logger;

import app.manager.NavigationBridge;

import app.onboarding.PageWindow;

import app.rails.ArtistRailAdapter;
import app.rails.PlanDiscreetAdapter;
import app.rails.SeasonAdapter;
import app.rails.SeasonEpisodesAdapter;
import app.rails.SimilarMovieAdapter;
import app.rails.SimilarSeriesAdapter;

import app.viewmodel.ContentDetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Acts as the dismiss, completion, id and file-save listener for its own adapters, so adapter
 * callbacks such as season selection and episode download or rename land back in the methods
 * below.
 */
public class MovieSerieDetailActivity extends BaseActivity<ContentDetailViewModel, ActivityMovieSerieDetailBinding>
        implements DismissListener, CompletionListener, IdListener, FileSaveListener {

    /**
     * Replaced with a new list by initSeasonAdapter and handed to PlanDiscreetAdapter; bindPlans
     * then refills this same list in place.
     */
    public List<SubscriptionsRespModel> plans = new ArrayList<>();
    /**
     * Remote ids of the episodes in the selected season, in episode order, so that a list position
     * reported by the episode adapter maps to an id at the same index. loadEpisodeIds rebuilds it.
     */
    public final List<Long> episodeIds = new ArrayList<>();
    private SeasonEpisodesAdapter episodeAdapter;
    private SeasonAdapter seasonAdapter;
    private PlanDiscreetAdapter planAdapter;
    private SimilarSeriesAdapter similarSeriesAdapter;
    private SimilarMovieAdapter similarMoviesAdapter;
    private ArtistRailAdapter railAdapter;
    /**
     * Stays null until initTrailerPlayer builds it, and returns to null in onDestroy after
     * release; the seek and event handlers check for null before using it.
     */
    private SimpleExoPlayer trailerPlayer;
    /**
     * initTrailerPlayer and setFullScreenMode(false) both create this inline view through
     * attachPlayerView, and releaseTrailerView detaches it.
     */
    private PlayerView playerView;
    /**
     * Set only by bindSerieDetails. onDismiss, loadEpisodeIds and onIdRemoved dereference it, so
     * they rely on a series having been bound first.
     */
    private SerieRespModel serieResponse;
    /**
     * Counts the clicks of onClickViewMore that revealed rails; after three such clicks the next
     * click navigates away instead.
     */
    private int viewMorePage = 0;
    /**
     * The backing list of seasonAdapter. bindSeasons changes its contents in place so that the
     * adapter keeps seeing the same list object.
     */
    private List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasons;
    private List<ListRailsModel> similarRails;
    private List<ListRailsModel> similarSeriesRails;
    /**
     * Holds the rails that are not yet shown. Items are always taken from the front, so rails
     * appear in the order the server sent them.
     */
    private final List<ListRailsModel> pendingRails = new ArrayList<>();
    /**
     * Shared by reference with every ArtistRailAdapter that bindRails creates, so moving items
     * into it and notifying the adapter is enough to show them.
     */
    private final List<ListRailsModel> visibleRails = new ArrayList<>();

    /**
     * Only ever set to "ar" or "en": "ar" when the current language code is above 1. getSeparator
     * and the number formatting of the year and duration read it.
     */
    private String language;
    /**
     * The volume that setMuted restores on unmute. Each mute overwrites it with the player's
     * volume at that moment.
     */
    private float savedVolume;

    /**
     * Runs for each value of the progress live data. Position 1 also builds the plan carousel
     * adapter, whose finish callback opens the main screen. Every position then rebuilds the other
     * adapters through initAdapters, with new and empty backing lists.
     */
    private void onTabSelected(int position) {
        if (position == 1) {
            initSeasonAdapter(this, new FinishListener() {
                @Override
                public void onFinish() {
                    viewModel.openMain();
                }

                @Override
                public void onMessage(int message) {
                    // no-op
                }
            });
        }
        initAdapters(this);
    }

    /**
     * Creates new backing lists and new adapters and sets them on the lists. The bind methods fill
     * these lists in place, so this has to run before any data is bound. The chapter list shows
     * either similar series or similar movies, depending on viewModel.isSeries at the time of the
     * call.
     */
    private void initAdapters(Context context) {
        // Receives the selected season index, taken from the download progress, and passes this
        // activity in as three of its listeners.
        episodeAdapter = new SeasonEpisodesAdapter(
                context,
                viewModel.getDownloadProgress(),
                this,
                this,
                viewModel.userSessionManager,
                viewModel.cachingRepository,
                this,
                viewModel.downloadEnabled
        );

        similarSeriesRails = new ArrayList<>();
        similarSeriesAdapter = new SimilarSeriesAdapter(context, similarSeriesRails, null);

        seasons = new ArrayList<>();
        seasonAdapter = new SeasonAdapter(context, seasons, this);

        similarRails = new ArrayList<>();
        similarMoviesAdapter = new SimilarMovieAdapter(context, similarRails, null);

        // commentList shows the seasons and relatedList shows the episodes of the selected season.
        binding.commentList.setAdapter(seasonAdapter);
        binding.relatedList.setAdapter(episodeAdapter);
        binding.chapterList.setAdapter(
                viewModel.isSeries ? similarSeriesAdapter : similarMoviesAdapter
        );
    }

    /**
     * Wires the trailer control buttons on every call, but builds the player only on the first
     * call and only when the view model reports trailers. Plays the first trailer of the series
     * when contentState.selected is true, and of the movie otherwise. The player is prepared muted
     * and paused, starts three seconds later, and is unmuted at once when showTrailer is true.
     */
    private void initTrailerPlayer(boolean showTrailer) {

        ImageView exitBtn = findViewById(R.id.close);
        ImageView imgRepeatVideo = findViewById(R.id.imgRepeatVideo);
        RelativeLayout playBtn = findViewById(R.id.play_pause_button);

        TextView title = findViewById(R.id.title);
        ImageView rewindBtn = findViewById(R.id.fast_rewind);
        ImageView fastForwardBtn = findViewById(R.id.fast_forward);

        // These listeners are set before the early return, so the buttons respond even when no
        // player is built; the fast-forward and rewind handlers then do nothing.
        fastForwardBtn.setOnClickListener(this::onFastForwardClick);
        rewindBtn.setOnClickListener(this::onRewindClick);
        exitBtn.setOnClickListener(this::onCloseClick);


        // Only create the player once, and only when trailers exist
        if (trailerPlayer != null || !viewModel.hasTrailers()) {
            return;
        }

        TrailerUtils.screenOn(this);
        binding.volumeProgress.setVisibility(View.VISIBLE);
        // A player built with the builder's defaults. It is assigned to the field before the DRM
        // check, so a later call stops at the first check above even if this call returns early
        // below.
        trailerPlayer =
                new SimpleExoPlayer.Builder(this)
                        .build();

        String displayTitle;
        String videoUrl;

        // Only the first entry in the trailer list is used; any further trailers are ignored.
        if (viewModel.contentState.selected) {
            displayTitle = getString(R.string.trailer_player)
                    + " " + viewModel.serieData.getDetails().getName();

            videoUrl = viewModel.serieData.getDetails()
                    .getTrailers()
                    .get(0)
                    .getPath();

        } else {
            displayTitle = getString(R.string.trailer_player)
                    + " " + viewModel.movieData.getDetails().getName();

            videoUrl = viewModel.movieData.getDetails()
                    .getTrailers()
                    .get(0)
                    .getPath();
        }

        title.setText(displayTitle);

        // replace changes every occurrence of "m3u8" in the URL, not just the extension: for
        // example ".../m3u8/t.m3u8" becomes ".../mpd/t.mpd".
        videoUrl = videoUrl.replace("m3u8", "mpd");

        // Stays null unless the SDK level is at least 18 and the device supports the Widevine
        // scheme.
        DrmSessionManager drmSessionManager = null;

        // MediaDrm.isCryptoSchemeSupported needs API 18, so the whole DRM lookup is guarded by
        // this SDK check.
        if (Util.SDK_INT >= 18) {
            UUID drmSchemeUuid = Util.getDrmUuid("widevine");

            if (MediaDrm.isCryptoSchemeSupported(Objects.requireNonNull(drmSchemeUuid))) {
                // Trailer URLs without "drm" in them are played without a DRM session. Only URLs
                // that contain "drm" get a Widevine session manager from DownloadUtil.
                if (!videoUrl.contains("drm")) {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    drmSessionManager =
                            DownloadUtil.getInstance()
                                    .createDrmSessionManager(videoUrl);
                }
            }
        }

        // This also returns on SDK levels below 18. In that case the player is left built but
        // without a media source, and the listeners, overlay and delayed start below are never set
        // up.
        if (drmSessionManager == null) {
            // Widevine is not available on this device
            return;
        }

        // The source is built from the possibly rewritten URL together with whichever session
        // manager was chosen above.
        MediaSource trailerSource =
                TrailerUtils.createLeafMediaSource(
                        Uri.parse(videoUrl),
                        drmSessionManager
                );

        // Passing false means the player does not manage audio focus by itself.
        trailerPlayer.setAudioAttributes(AudioAttributes.DEFAULT, false);
        trailerPlayer.setMediaSource(trailerSource);
        // prepare starts loading the source. Because playWhenReady is false, nothing plays until
        // startTrailerPlayback runs.
        trailerPlayer.prepare();
        trailerPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        trailerPlayer.setPlayWhenReady(false);

        attachPlayerView();

        // Stores the player's starting volume before muting to zero, so that the first unmute
        // restores it instead of leaving the volume at 0.
        savedVolume = trailerPlayer.getVolume();
        trailerPlayer.setVolume(0f);

        binding.tapOverlay.attachPlayer(trailerPlayer);

        // Updates the trailer UI on each state change. ENDED restores the inline screen, BUFFERING
        // shows the loader, and READY hides it. Every state except BUFFERING also hides
        // volumeProgress.
        trailerPlayer.addListener(new Player.Listener() {

            // Set once the trailer has reached STATE_READY; an error re-prepares only after that.
            private boolean recoverable;

            @Override
            public void onPlaybackStateChanged(int state) {
                // When the trailer ends, the play button and favorite icon are shown and full
                // screen is left. Mute is then applied from isDescriptionExpanded. onReplayEvent
                // hides the favorite icon again.
                if (state == Player.STATE_ENDED) {
                    binding.loadingGif.setVisibility(View.GONE);
                    playBtn.setVisibility(View.VISIBLE);

                    binding.volumeProgress.setVisibility(View.GONE);
                    setFullScreenMode(false);
                    setMuted(viewModel.isDescriptionExpanded);

                    binding.favoriteIcon.setVisibility(View.VISIBLE);

                    // Hide full screen after 1 second
                    uiHandler.postDelayed(
                            () -> TrailerUtils.outFullScreen(getActivity(), false),
                            1000
                    );
                    return;
                }
                // BUFFERING returns early, so it is the only state that leaves volumeProgress
                // visible.
                if (state == Player.STATE_BUFFERING) {
                    // Show loading UI
                    binding.loadingGif.setVisibility(View.VISIBLE);
                    playBtn.setVisibility(View.GONE);

                    binding.volumeProgress.setVisibility(View.VISIBLE);
                    return;
                }
                // READY arms a single recovery: after an error the player is prepared again only
                // if it had become ready at least once since the last retry.
                if (state == Player.STATE_READY) {
                    // Player is ready for playback
                    recoverable = true;
                    binding.loadingGif.setVisibility(View.GONE);
                    playBtn.setVisibility(View.VISIBLE);
                }
                // Reached for READY and IDLE, which both hide the volume indicator.
                binding.volumeProgress.setVisibility(View.GONE);
            }
            @Override
            public void onPlayerError(PlaybackException error) {
                // This local variable hides the field and reads the player through the static
                // accessor. It is null once onDestroy has released the player, and then nothing is
                // retried.
                SimpleExoPlayer trailerPlayer = getPlayer(MovieSerieDetailActivity.this);

                // Example: READY, then an error, leads to one prepare call. If that attempt fails
                // again before reaching READY, recoverable is false and no further retry happens,
                // so a broken source does not loop.
                if (trailerPlayer != null && recoverable) {
                    recoverable = false;
                    // Force player to re-prepare and recover playback
                    trailerPlayer.prepare();
                }
            }

        });
        // In this listener, a and b do nothing, c makes the tap overlay visible, and
        // onAnimationEnd hides it again.
        binding.tapOverlay.j(new YouTubeOverlay.b_2() {
            @Override
            public void a(int amountSeconds) {}

            @Override
            public void b(int reason) {}

            @Override
            public void c() {
                binding.tapOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd() {
                binding.tapOverlay.setVisibility(View.GONE);
            }
        });

        // Posted on uiHandler, so the removeCallbacksAndMessages call in onDestroy cancels it if
        // the activity is destroyed within the three seconds.
        uiHandler.postDelayed(this::startTrailerPlayback, 3_000L);

        // Both callers pass the content's coming-soon flag here, so a trailer for coming-soon
        // content starts with sound.
        if (showTrailer) {
            viewModel.isDescriptionExpanded = false;
            setMuted(false);
        }
    }

    private void exitFullScreen() {
        TrailerUtils.outFullScreen(getActivity(), false);
    }

    /**
     * Restores the inline layout at once, then leaves full screen a second time one second later
     * through uiHandler.
     */
    private void onCloseClick(View view) {
        setFullScreenMode(false);
        uiHandler.postDelayed(this::exitFullScreen, 1_000L);
    }

    /**
     * Only ever posted from initTrailerPlayer after the player has been built.
     */
    private void startTrailerPlayback() {
        trailerPlayer.setPlayWhenReady(true);
    }

    /**
     * Jumps forward ten seconds, but never past the end. Example: position 95000 ms and duration
     * 100000 ms give min(105000, 100000), which is 100000.
     */
    private void onFastForwardClick(View view) {
        if (trailerPlayer == null) return;

        long currentPosition = trailerPlayer.getCurrentPosition();
        long duration = trailerPlayer.getDuration();
        long seekAmount = 10_000L; // 10 seconds

        // Calculate new position, capping at duration
        long newPosition = Math.min(currentPosition + seekAmount, duration);
        trailerPlayer.seekTo(newPosition);
    }

    /**
     * Jumps back ten seconds, but not below zero. Example: at 4000 ms the difference is -6000, so
     * it seeks to 0; at 25000 ms it seeks to 15000.
     */
    private void onRewindClick(View view) {
        if (trailerPlayer == null) return;

        long currentPosition = trailerPlayer.getCurrentPosition();
        long seekAmount = 10_000L; // 10 seconds

        if ((currentPosition - seekAmount) <= 0) {
            trailerPlayer.seekTo(0);
        } else {
            trailerPlayer.seekTo(currentPosition - seekAmount);
        }
    }

    /**
     * Applies only when the response has a list. It copies the header fields, splits the list into
     * visible and pending rails, binds the plans and builds a new rail adapter. setShowMore runs
     * even when the list is null, and then targets whichever adapter already exists.
     */
    private void bindArtistDetails(ArtistsRespModel response) {
        if (response.getList() != null) {
            // --- Header section ---
            viewModel.contentState.albumName.set(response.getModel().getName());
            viewModel.contentState.songCount.set(response.getCount());
            viewModel.contentState.albumThumbnail.set(response.getModel().getThumbnail());

            // Both lists are cleared first, so binding a second response does not append to the
            // first.
            visibleRails.clear();
            pendingRails.clear();
            pendingRails.addAll(response.getList());

            // Example: 12 rails show 5 and leave 7 pending. With 5 or fewer rails, all of them are
            // shown, pending is emptied, and hasMoreSongs becomes false when downloads are
            // enabled.
            if (pendingRails.size() > 5) {
                visibleRails.addAll(takeFirstFiveRails());
            } else {
                visibleRails.addAll(pendingRails);
                pendingRails.clear();
                updateViewMoreVisibility();
            }

            bindPlans(response.getModel().getPlans(), viewModel.userSessionManager.getCurrentLanguage());
            viewModel.contentState.isLoaded.set(true);
            // bindRails creates a new adapter over visibleRails, so no notify call is needed here,
            // unlike in bindAlbumDetails.
            bindRails();
        }
        railAdapter.setShowMore(true);
    }

    /**
     * getContentIfNotHandled serves only as a gate. The three values are then read with the peek
     * methods and cast to the series id, movie id and series flag that shareContent expects.
     */
    private void onShareEvent(EventThreeParameter event) {
        if (event.getContentIfNotHandled() != null) {
            shareContent(
                    (Long) event.peekContent(),
                    (Long) event.peekSecondContent(),
                    (Boolean) event.peekThirdContent()
            );
        }
    }

    /**
     * Handle toggle mute / unmute videos
     */
    private void onMuteEvent(Event event) {
        // The event carries a Boolean: true mutes the trailer and false restores savedVolume.
        if (event.getContentIfNotHandled() != null) {
            setMuted((Boolean) event.peekContent());
        }
    }

    /**
     * The event carries a Boolean that selects whether full screen is entered or left.
     */
    private void onFullScreenEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            setFullScreenMode((Boolean) event.peekContent());
        }
    }

    /** pause event */
    private void onPauseEvent(Event event) {
        // Does nothing when no trailer player was built.
        if (event.getContentIfNotHandled() != null && trailerPlayer != null) {
            trailerPlayer.pause();
        }
    }

    /**
     * Rewinds to the start and plays again. It also hides the favorite icon that the ENDED state
     * showed.
     */
    private void onReplayEvent(Event event) {
        if (event.getContentIfNotHandled() != null && trailerPlayer != null) {
            trailerPlayer.seekTo(0);
            binding.favoriteIcon.setVisibility(View.GONE);

            trailerPlayer.play();
        }
    }

    /**
     * A fling with zero velocity followed by scrollTo(0, 0) places the scroll container at its
     * top.
     */
    private void resetScroll() {
        binding.scrollContainer.fling(0);
        binding.scrollContainer.scrollTo(0, 0);
    }

    /**
     * When called after bindPlans has reversed the list, the last index holds what was the first
     * plan. Example: [A, B, C] becomes [C, B, A] and the carousel scrolls to index 2, which shows
     * A.
     */
    private void scrollToLastRail(List<SubscriptionsRespModel> plans) {
        int lastIndex = plans.size() - 1;
        scrollToPosition(lastIndex);
    }

    /**
     * Dereferences trailerPlayer, so it may only be called once a player exists. The icon shows
     * ic_unmute while muted and ic_mute while sound is on.
     */
    private void setMuted(boolean shouldMute) {
        if (shouldMute) {
            // Save current volume before muting
            savedVolume = trailerPlayer.getVolume();
            // Zero volume mutes the trailer without pausing it, so playback position keeps
            // advancing.
            trailerPlayer.setVolume(0f);
            binding.closeIcon.setImageResource(R.drawable.ic_unmute);
        } else {
            // Restore previous volume
            trailerPlayer.setVolume(savedVolume);
            binding.closeIcon.setImageResource(R.drawable.ic_mute);
        }
    }


    /**
     * Unbinds the player from the inline view and removes every child of controlsLayout.
     * attachPlayerView adds a fresh view afterwards.
     */
    private void releaseTrailerView() {
        playerView.setPlayer(null);
        playerView.onPause();
        binding.controlsLayout.removeAllViews();
    }

    /**
     * Splits the songs into visible and pending rails in the same way as bindArtistDetails, with
     * the song count taken from the list size. It notifies the existing railAdapter instead of
     * building a new one, so an adapter has to exist already.
     */
    private void bindAlbumDetails(AlbumDetailRespModel response) {
        if (response.getSongs() != null) {
            // --- Header ---
            viewModel.contentState.albumName.set(response.getDetails().getName());
            viewModel.contentState.songCount.set((long) response.getSongs().size());
            viewModel.contentState.albumThumbnail.set(response.getDetails().getThumbnail());
            visibleRails.clear();
            pendingRails.clear();
            pendingRails.addAll(response.getSongs());

            if (pendingRails.size() > 5) {
                visibleRails.addAll(takeFirstFiveRails());
            } else {
                visibleRails.addAll(pendingRails);
                pendingRails.clear();
                updateViewMoreVisibility();
            }
            railAdapter.notifyDataSetChanged();
            bindPlans(response.getDetails().getPlans(), viewModel.userSessionManager.getCurrentLanguage());

            viewModel.contentState.isLoaded.set(true);
        }
        railAdapter.setShowMore(true);
    }

    /**
     * language is set before any observer is registered, so every binder that an observer triggers
     * sees a value in getSeparator. All observers are tied to this activity's lifecycle.
     */
    private void observeViewModel() {
        language = viewModel.userSessionManager.getCurrentLanguage() > 1 ? "ar" : "en";

        viewModel.getLoadingStarted().observe(this, this::refreshRails);
        viewModel.getShareEventLive().observe(this, this::onShareEvent);
        // The progress value is passed on as a tab position, and each emission rebuilds the
        // adapters.
        viewModel.getProgressLive().observe(this, progress -> onTabSelected(progress.intValue()));
        viewModel.getRefreshState().observe(this, this::onResumeRequested);
        viewModel.getSerieDetailsLive().observe(this, this::bindSerieDetails);
        viewModel.getMovieDetailsLive().observe(this, this::bindMovieDetails);
        viewModel.getAlbumDetails().observe(this, this::bindAlbumDetails);
        viewModel.getArtistDetails().observe(this, this::onArtistsResult);

        // The four handlers below map the description event to mute, the panel event to full
        // screen, the play event to pause and the refresh event to replay.
        viewModel.getDescriptionEvent().observe(this, this::onMuteEvent);
        viewModel.getPanelEvent().observe(this, this::onFullScreenEvent);
        viewModel.getPlayEvent().observe(this, this::onPauseEvent);
        viewModel.getRefreshEvent().observe(this, this::onReplayEvent);
    }

    /**
     * Sets layout managers and carousel behavior before any adapter is attached, then resets the
     * scroll position 150 ms later.
     */
    private void setupRecyclerViews() {
        LinearLayoutManager chapterLayout = new LinearLayoutManager(
                getBaseContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        binding.chapterList.setLayoutManager(chapterLayout);

        LinearLayoutManager relatedLayout = new LinearLayoutManager(this);
        binding.relatedList.setLayoutManager(relatedLayout);
        // With no item animator, the full notifyDataSetChanged calls on the episode list redraw it
        // without change animations.
        binding.relatedList.setItemAnimator(null);

        // Scales the carousel items from 80% at the sides up to 100% for the centered plan.
        binding.carousel
                .setItemTransformer(
                        new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder()
                                .setMaxScale(1f)
                                .setMinScale(0.8f)
                                .build()
                );

        // Keeps three items laid out beyond each edge of the carousel.
        binding.carousel.setOffscreenItems(3);

        // Uses its own main-looper handler rather than uiHandler, so onDestroy's
        // removeCallbacksAndMessages does not cancel this reset.
        new Handler(Looper.getMainLooper())
                .postDelayed(this::resetScroll, 150L);
    }

    /**
     * Sends plain text through a chooser: the localized share prefix, a space, and a browse link
     * that ends in the series id or the movie id.
     */
    private void shareContent(Long seriesId, Long movieId, boolean isSeries) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        String baseText = getString(R.string.share_body_part1);
        String shareText;

        // isSeries chooses which id goes into the link; the other id is ignored.
        if (isSeries) {
            shareText = baseText + " https://streaming.example/browse/series/" + seriesId;
        } else {
            shareText = baseText + " https://streaming.example/browse/movies/" + movieId;
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.setType("text/plain");

        String shareTitle = getString(R.string.share_via);
        startIntent(Intent.createChooser(shareIntent, shareTitle));
    }

    /**
     * A true value runs onDismiss, which writes the last playback progress into the cached series.
     */
    private void onResumeRequested(Boolean shouldRefresh) {
        if (shouldRefresh) {
            onDismiss();
        }
    }

    /**
     * Package-level static accessors expose private state to code outside the instance methods,
     * such as the anonymous player listener in initTrailerPlayer.
     */
    static SimpleExoPlayer getPlayer(MovieSerieDetailActivity movieSerieDetailActivity) {
        return movieSerieDetailActivity.trailerPlayer;
    }

    static SerieRespModel getSerie(MovieSerieDetailActivity movieSerieDetailActivity) {
        return movieSerieDetailActivity.serieResponse;
    }

    static void applyFullScreenMode(MovieSerieDetailActivity movieSerieDetailActivity, boolean mode) {
        movieSerieDetailActivity.setFullScreenMode(mode);
    }

    static void applyMuted(MovieSerieDetailActivity movieSerieDetailActivity, boolean mute) {
        movieSerieDetailActivity.setMuted(mute);
    }

    /**
     * hasMoreSongs changes only when downloads are enabled; otherwise it keeps whatever value it
     * had.
     */
    private void updateViewMoreVisibility() {
        if (viewModel.downloadEnabled) {
            viewModel.contentState.hasMoreSongs.set(pendingRails.size() > 0);
        }
    }

    /**
     * A true loading-started value rebuilds the rail adapter over the current visibleRails.
     */
    private void refreshRails(Boolean shouldRefresh) {
        if (shouldRefresh) {
            bindRails();
        }
    }

    /**
     * Does nothing until initSeasonAdapter has created the plan adapter.
     */
    private void scrollToPosition(int index) {
        if (planAdapter != null) {
            binding.carousel.scrollToPosition(index);
        }
    }

    /**
     * Creates a new PlayerView without its built-in controller, because the screen's own buttons
     * control playback. Each call adds another child to controlsLayout, so callers clear the old
     * one first, as setFullScreenMode(false) does through releaseTrailerView.
     */
    private void attachPlayerView() {
        playerView = new PlayerView(getActivity());
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setPlayer(trailerPlayer);
        playerView.onResume();
        binding.controlsLayout.addView(playerView);
    }

    /**
     * Joins the category names with the language separator. Example: Drama and Action give "Drama,
     * Action" in English. An empty list gives "".
     */
    private void bindMovieCategories(
            List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> categories
    ) {
        StringBuilder categoryNames = new StringBuilder();

        for (int i = 0; i < categories.size(); i++) {
            if (i != 0) {
                categoryNames.append(getSeparator());
            }
            categoryNames.append(categories.get(i).getName());
        }

        viewModel.contentState.categories.set(categoryNames.toString());
    }

    /**
     * Entry 0 fills the director label and values, and entry 1 fills the starring ones. The label
     * is the entry type followed by ": ". Any exception, such as a missing entry, is logged, and
     * the text built so far is still stored.
     */
    private void bindMovieMetadata(
            List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieMetaData> metadataList
    ) {
        /** Metadata section 1 */
        StringBuilder valueSection1 = new StringBuilder();
        try {
            // Set before the values are read, so the label appears even when the loop fails.
            viewModel.contentState.directorLabel.set(metadataList.get(0).getType() + ": ");

            for (int i = 0; i < metadataList.get(0).getValues().size(); i++) {
                if (i == 0) {
                    // Only the first value is checked for null here. A null first value clears
                    // hasDirector and returns from the whole method, so directors is not stored
                    // and the starring section is skipped.
                    if (metadataList.get(0).getValues().get(i) == null) {
                        viewModel.contentState.hasDirector.set(false);
                        return;
                    }
                    // An empty first value clears hasDirector, but joining continues. Example:
                    // ["", "B"] stores ", B".
                    if (metadataList.get(0).getValues().get(i).isEmpty()) {
                        viewModel.contentState.hasDirector.set(false);
                    }
                    valueSection1.append(metadataList.get(0).getValues().get(i));
                } else {
                    valueSection1.append(getSeparator());
                    valueSection1.append(metadataList.get(0).getValues().get(i));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Reached after a logged exception as well, so a section that failed partway stores what
        // was joined before the failure.
        viewModel.contentState.directors.set(valueSection1.toString());
        /** Metadata section 2 */
        StringBuilder valueSection2 = new StringBuilder();

        // Same steps as the director section, applied to entry 1 and the starring fields.
        try {
            viewModel.contentState.starringLabel.set(metadataList.get(1).getType() + ": ");
            for (int i = 0; i < metadataList.get(1).getValues().size(); i++) {
                if (i == 0) {
                    if (metadataList.get(1).getValues().get(i) == null) {
                        viewModel.contentState.hasStarring.set(false);
                        return;
                    }
                    if (metadataList.get(1).getValues().get(i).isEmpty()) {
                        viewModel.contentState.hasStarring.set(false);
                    }

                    valueSection2.append(metadataList.get(1).getValues().get(i));
                } else {
                    valueSection2.append(getSeparator());
                    valueSection2.append(metadataList.get(1).getValues().get(i));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        viewModel.contentState.starring.set(valueSection2.toString());
    }

    /**
     * A null or empty list leaves hasSimilar and the earlier rails unchanged.
     */
    private void bindSimilarMovies(List<ListRailsModel> movies) {
        if (movies != null && movies.size() > 0) {
            viewModel.contentState.hasSimilar.set(true);

            similarRails.clear();
            similarRails.addAll(movies);

            similarMoviesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the series category names with the language separator, in the same way as
     * bindMovieCategories.
     */
    private void bindSerieCategories(
            List<SerieRespModel.SerieDetailRespModel.SerieCategories> categories
    ) {
        StringBuilder categoryNames = new StringBuilder();

        for (int i = 0; i < categories.size(); i++) {
            if (i != 0) {
                categoryNames.append(getSeparator());
            }
            categoryNames.append(categories.get(i).getName());
        }

        viewModel.contentState.categories.set(categoryNames.toString());
    }

    /**
     * Unlike the movie version, every value is checked for null, not only the first. Example:
     * ["A", null] clears hasDirector and returns before directors is set, so the starring section
     * never runs.
     */
    private void bindSerieMetadata(
            List<SerieRespModel.SerieDetailRespModel.SerieMetaData> metadataList
    ) {
        /** Metadata section 1 */
        StringBuilder valueSection1 = new StringBuilder();
        try {
            viewModel.contentState.directorLabel.set(metadataList.get(0).getType() + ": ");

            for (int i = 0; i < metadataList.get(0).getValues().size(); i++) {

                if (metadataList.get(0).getValues().get(i) == null) {
                    viewModel.contentState.hasDirector.set(false);
                    return;
                }

                if (i == 0) {
                    if (metadataList.get(0).getValues().get(i).isEmpty()) {
                        viewModel.contentState.hasDirector.set(false);
                    }
                    valueSection1.append(metadataList.get(0).getValues().get(i));
                } else {
                    valueSection1.append(getSeparator());
                    valueSection1.append(metadataList.get(0).getValues().get(i));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        viewModel.contentState.directors.set(valueSection1.toString());
        /** Metadata section 2 */
        StringBuilder valueSection2 = new StringBuilder();
        try {
            viewModel.contentState.starringLabel.set(metadataList.get(1).getType() + ": ");

            for (int i = 0; i < metadataList.get(1).getValues().size(); i++) {

                if (metadataList.get(1).getValues().get(i) == null) {
                    viewModel.contentState.hasStarring.set(false);
                    return;
                }

                if (i == 0) {
                    if (metadataList.get(1).getValues().get(i).isEmpty()) {
                        viewModel.contentState.hasStarring.set(false);
                    }
                    valueSection2.append(metadataList.get(1).getValues().get(i));
                } else {
                    valueSection2.append(getSeparator());
                    valueSection2.append(metadataList.get(1).getValues().get(i));
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        viewModel.contentState.starring.set(valueSection2.toString());
    }

    /**
     * Callers pass a non-null list. An empty list leaves the earlier rails and hasSimilar
     * unchanged.
     */
    private void bindSimilarSeries(List<ListRailsModel> series) {
        if (series.size() > 0) {
            similarSeriesRails.clear();
            viewModel.contentState.hasSimilar.set(true);

            similarSeriesRails.addAll(series);

            similarSeriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills the list that initAdapters created, so that list has to exist before the first
     * series is bound.
     */
    private void bindSeasons(List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonDetails) {
        seasons.clear();
        seasons.addAll(seasonDetails);
        seasonAdapter.notifyDataSetChanged();
    }

    /**
     * Entering full screen moves the player to videoPlayer, hides the page content and unmutes.
     * Leaving does the reverse, rebuilds the inline view, clears isPanelOpen and unmutes. Either
     * way setMuted needs a player.
     */
    private void setFullScreenMode(boolean isFullScreen) {
        if (isFullScreen) {

            binding.playerFrame.setVisibility(View.VISIBLE);

            // The inline view releases the player before videoPlayer takes it, so the player is
            // bound to only one view at a time.
            releaseTrailerView();

            binding.videoPlayer.setPlayer(trailerPlayer);
            binding.videoPlayer.onResume();

            TrailerUtils.fullScreen(getActivity(), false);

            binding.contentLayout.setVisibility(View.GONE);

            viewModel.isDescriptionExpanded = false;
            setMuted(false);
            viewModel.isDescriptionExpanded = false;
        } else {

            // When leaving, videoPlayer is detached before a new inline view is created and bound
            // to the player.
            binding.playerFrame.setVisibility(View.GONE);

            binding.videoPlayer.setPlayer(null);
            binding.videoPlayer.onPause();

            releaseTrailerView();
            attachPlayerView();

            TrailerUtils.outFullScreen(getActivity(), false);

            binding.contentLayout.setVisibility(View.VISIBLE);

            viewModel.isPanelOpen = false;

            setMuted(false);

        }
    }

    /**
     * Moves the first five pending rails, in order, into a new list. It relies on pendingRails
     * holding at least five items; its caller only calls it when there are more than five.
     */
    private Collection<? extends ListRailsModel> takeFirstFiveRails() {
        List<ListRailsModel> result = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            result.add(pendingRails.remove(0));
        }
        // Runs after the removal, so hasMoreSongs reflects the rails that are still pending.
        updateViewMoreVisibility();
        return result;
    }


    /**
     * The Arabic comma is used whenever language contains "ar". language has to be set before any
     * binder runs, and observeViewModel does this first.
     */
    private String getSeparator() {
        // Because language is only ever "ar" or "en", the contains check works like an equality
        // test.
        if (!language.contains("ar")) {
            return ", ";
        } else {
            return "\u060c ";
        }
    }

    /**
     * Converts seconds to whole minutes, then to hours and leftover minutes. Examples: 5400 gives
     * "1h30m", 3600 gives "1h", 1800 gives "30m", and anything under 60 seconds gives "0h0m"
     * through the last branch.
     */
    private String formatDuration(int totalSeconds) {
        int totalMinutes = totalSeconds / 60;
        int hours = (totalMinutes / 60);
        int minutes = totalMinutes % 60;

        if (hours == 0 && minutes != 0) {
            return (minutes + "m");
        } else if (hours != 0 && minutes == 0) {
            return (hours + "h");
        } else {
            return (hours + "h" + minutes + "m");
        }
    }

    /**
     * fullText always keeps the whole text. Text longer than 200 characters is cut to its first
     * 200 characters plus "...": a 250-character text becomes 203 characters. Text of exactly 200
     * characters is not treated as long.
     */
    private void bindDescription(String description) {
        viewModel.contentState.fullText = description;

        if (description.length() > 200) {

            String shortText = description.substring(0, 200) + "...";

            viewModel.contentState.shortDescription.set(shortText);
            viewModel.contentState.isDescriptionLong.set(true);

        } else {
            viewModel.contentState.shortDescription.set(description);
            viewModel.contentState.isDescriptionLong.set(false);
        }
    }

    /**
     * Reads the saved episode id and, if it is positive, looks for it only in the season selected
     * by the download progress. It writes the saved LAST_PROGRESS value into that episode,
     * serializes the whole series with Gson and updates the cache with contentState.lastUpdated.
     * An episode in another season is not updated.
     */
    @Override
    public void onDismiss() {
        long episodeId = viewModel.userSessionManager.getPrefLong("EPISODE");

        // A stored value of zero or less means no episode is recorded, and nothing is written.
        if (episodeId > 0L) {
            for (int i = 0; i < serieResponse.getDetails().getSeasonDetails()
                    .get(viewModel.getDownloadProgress())
                    .getEpisodeDetails().size(); i++) {

                if (serieResponse.getDetails().getSeasonDetails()
                        .get(viewModel.getDownloadProgress())
                        .getEpisodeDetails().get(i)
                        .getId() == episodeId) {

                    serieResponse.getDetails().getSeasonDetails()
                            .get(viewModel.getDownloadProgress())
                            .getEpisodeDetails().get(i)
                            .setElapsedTime(
                                    viewModel.userSessionManager.getPrefInt(
                                            "LAST_PROGRESS"
                                    )
                            );

                    String serieJson = new Gson().toJson(serieResponse);

                    viewModel.updateCaching(
                            serieJson,
                            new Date(),
                            viewModel.contentState.lastUpdated,
                            3
                    );

                    // Stops at the first match, so the cache is written at most once per call.
                    break;
                }
            }
        }
    }

    /**
     * Creates a new plans list and a PlanDiscreetAdapter over it, and sets that adapter on the
     * carousel. bindPlans needs this adapter to exist.
     */
    public void initSeasonAdapter(Context context, FinishListener finishListener) {
        plans = new ArrayList<>();
        planAdapter = new PlanDiscreetAdapter(context, plans, finishListener);
        binding.carousel.setAdapter(planAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_serie_detail;
    }

    /**
     * The position is a season index. The episode adapter selects it, it is stored as the download
     * progress, and episodeIds is rebuilt for it. episodeName is not used.
     */
    @Override
    public void onFileSaved(long position, String episodeName) {
        episodeAdapter.selectSeason((int) position);

        viewModel.setDownloadProgress((int) position);

        loadEpisodeIds((int) position);
    }

    @Override
    protected Class<ContentDetailViewModel> getViewModelClass() {
        return ContentDetailViewModel.class;
    }

    /**
     * Posts the binding to the UI thread, because it changes views and adapters.
     */
    public void onArtistsResult(ArtistsRespModel response) {
        runOnUiThread(() -> bindArtistDetails(response));
    }

    /**
     * With a language code above 1, which is also the threshold for "ar", the given list is
     * reversed in place and the carousel is scrolled to its last item one millisecond later, after
     * the adapter has the items.
     */
    public void bindPlans(List<SubscriptionsRespModel> list, long currentLanguage) {
        plans.clear();

        if (currentLanguage > 1) {
            Collections.reverse(list);

            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = () -> scrollToLastRail(list);
            handler.postDelayed(runnable, 1L);
        }
        // Copies the items into the shared plans list and passes that list to the adapter.
        plans.addAll(list);
        planAdapter.setSubscriptions(plans);
    }

    /**
     * episodeNumber is a position in episodeIds. The id at that position and
     * contentState.lastUpdated are passed to the repository's removeDownload.
     */
    @Override
    public void onIdAdded(long episodeNumber) {
        long remoteId = episodeIds.get((int) episodeNumber);

        DownloadUtil.getInstance()
                .getDownloadRepository()
                .removeDownload(remoteId, viewModel.contentState.lastUpdated);
    }

    /**
     * On a rooted device this only reports an error. Otherwise it prepares the episode in the
     * download repository for the selected season, then requests the download. On success it fills
     * in a missing episode name; on error it schedules a retry and reports the code.
     */
    @Override
    public void onIdRemoved(long episodeNumber) {
        if (!LauncherActivity.isRootedDevice) {
            CacheController cacheController =
                    DownloadUtil.getInstance().getDownloadRepository();

            cacheController.prepareEpisodeDownload(
                    serieResponse,
                    viewModel.getDownloadProgress(),
                    episodeNumber
            );

            ResponseListener<Object> listener = new ResponseListener<Object>() {

                @Override
                public void onSuccess(Object response) {

                    String episodeTitle =
                            serieResponse.getDetails()
                                    .getSeasonDetails()
                                    .get(viewModel.getDownloadProgress())
                                    .getEpisodeDetails()
                                    .get((int) episodeNumber)
                                    .getName();

                    long episodeIndex =
                            serieResponse.getDetails()
                                    .getSeasonDetails()
                                    .get(viewModel.getDownloadProgress())
                                    .getEpisodeDetails()
                                    .get((int) episodeNumber)
                                    .getEpisodeNumber();

                    // Fallback title if episode name is empty
                    if (episodeTitle != null && episodeTitle.isEmpty()) {
                        // Only an empty name is replaced; a null name is left as it is. Example:
                        // episode number 4 becomes the localized episode label followed by " 4".
                        String fallbackTitle =
                                getString(R.string.episode) + " " + episodeIndex;

                        serieResponse.getDetails()
                                .getSeasonDetails()
                                .get(viewModel.getDownloadProgress())
                                .getEpisodeDetails()
                                .get((int) episodeNumber)
                                .setName(fallbackTitle);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // The retry calls this method again with the same position, so
                    // prepareEpisodeDownload runs again before the new request.
                    viewModel.retryRequest(errorCode, () -> onIdRemoved(episodeNumber));
                    handleErrorCode(errorCode, false);
                }
            };

            // The request carries the remote id taken from episodeIds at the same position as the
            // episode.
            viewModel.downloadVideo(
                    new DownloadReqModel(
                            0L,
                            episodeIds.get((int) episodeNumber),
                            0L,
                            true
                    ),
                    listener
            );
        } else {
            handleErrorCode(
                    R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device,
                    false
            );
        }
    }

    /**
     * Creates a new adapter on each call, over the shared visibleRails list and a new empty list
     * of page windows, and sets this activity as its listener. Later notify calls in
     * onClickViewMore reach the adapter created most recently.
     */
    public void bindRails() {
        List<PageWindow> pageWindows = new ArrayList<>();
        railAdapter = new ArtistRailAdapter(pageWindows, visibleRails, this, null, true);
        railAdapter.setListener(this);
        binding.episodeList.setAdapter(railAdapter);
    }

    /**
     * Clears the list first, so if the season index is out of range the get call throws and leaves
     * the list empty. bindSerieDetails logs that exception.
     */
    public void loadEpisodeIds(int seasonPosition) {
        episodeIds.clear();

        for (int i = 0;
             i < serieResponse.getDetails()
                     .getSeasonDetails()
                     .get(seasonPosition)
                     .getEpisodeDetails()
                     .size();
             i++) {

            episodeIds.add(
                    serieResponse.getDetails()
                            .getSeasonDetails()
                            .get(seasonPosition)
                            .getEpisodeDetails()
                            .get(i)
                            .getId()
            );
        }

        episodeAdapter.notifyDataSetChanged();
    }

    /**
     * Binds a movie response: plans, state flags, trailer, images, formatted year and duration,
     * description, categories, metadata, similar titles, the watch-progress bar width and finally
     * the combined info line. A null response is ignored.
     */
    public void bindMovieDetails(GetMovieDetailsRespModel movieDetails) {
        if (movieDetails != null) {
            // --- Plans ---
            bindPlans(
                    movieDetails.getDetails().getPlans(),
                    viewModel.userSessionManager.getCurrentLanguage()
            );

            // --- Movie state ---
            viewModel.movieData = movieDetails;
            // Resets the info line so that a line from an earlier binding is cleared when none of
            // the branches at the end applies.
            viewModel.contentState.infoLine.set("");
            // Download is offered only when the movie is neither hidden from download nor coming
            // soon.
            viewModel.contentState.showDownload.set(
                    !movieDetails.getDetails().isHideDownload() && !movieDetails.getDetails().isComingSoon()
            );
            viewModel.contentState.isMovie.set(true);

            if (movieDetails.getDetails() != null) {
                // --- Resume / Trailer ---
                if (movieDetails.getDetails().getElapsedTime() > 0) {
                    viewModel.contentState.isInProgress.set(true);
                }

                // initTrailerPlayer receives the coming-soon flag, so a coming-soon movie's
                // trailer starts with sound.
                if (movieDetails.getDetails().getTrailers().size() > 0) {
                    viewModel.contentState.hasTrailer.set(true);
                    initTrailerPlayer(movieDetails.getDetails().isComingSoon());
                }

                // --- Content flags ---
                viewModel.contentState.isLiked.set(movieDetails.getDetails().isLiked());
                viewModel.contentState.isComingSoon.set(movieDetails.getDetails().isComingSoon());
                viewModel.contentState.isDisliked.set(movieDetails.getDetails().isDisliked());
                viewModel.contentState.isAddedToList.set(movieDetails.getDetails().isAddedToList());

                // --- Media ---
                viewModel.contentState.thumbnail.set(movieDetails.getDetails().getThumbnail());
                viewModel.contentState.title.set(movieDetails.getDetails().getName());

                // --- Label indicator ---
                LabelIndicatorsRespModel label =
                        Helper.getLabelIndicator(movieDetails.getDetails().getLabelIndicatorId());

                // Without a matching label indicator the flag is set to false, so an indicator
                // from an earlier binding does not stay visible.
                if (label != null) {
                    viewModel.contentState.hasLabelIndicator.set(true);
                    viewModel.contentState.labelIndicatorThumbnail.set(label.getThumbnail());
                } else {
                    viewModel.contentState.hasLabelIndicator.set(false);
                }

                // --- Logo ---
                if (movieDetails.getDetails().getLogoThumbnail() != null &&
                        !movieDetails.getDetails().getLogoThumbnail().isEmpty()) {

                    viewModel.contentState.logoThumbnail.set(movieDetails.getDetails().getLogoThumbnail());
                    viewModel.contentState.hasLogo.set(true);
                } else {
                    viewModel.contentState.hasLogo.set(false);
                }

                // --- Meta ---
                viewModel.contentState.rating.set(R.string.movies);
                // The year is formatted with Methods.nf for the current language and then passed
                // through convertNumberToEnglish; the leading "" turns the result into a String.
                viewModel.contentState.releaseYear.set(
                        "" + Helper.convertNumberToEnglish(
                                Methods.checkDurationAndReturn(
                                        Methods.nf,
                                        String.valueOf(movieDetails.getDetails().getReleaseYear()),
                                        language
                                )
                        )
                );

                // The duration is cast to int seconds, turned into text by formatDuration, and
                // then formatted for the current language.
                viewModel.contentState.durationText.set(
                        Methods.checkDurationAndReturn(
                                Methods.nf,
                                formatDuration((int) movieDetails.getDetails().getDuration()),
                                language
                        )
                );

                // The leading space separates the rating from the separator placed before it in
                // the info line.
                viewModel.contentState.ratingText.set(" " + movieDetails.getDetails().getRating());

                // --- Descriptions & metadata ---
                bindDescription(movieDetails.getDetails().getDescription());
                // The separator used here depends on language, which observeViewModel sets before
                // any data arrives.
                bindMovieCategories(movieDetails.getDetails().getCategories());
                bindMovieMetadata(movieDetails.getDetails().getMetadata());
                bindSimilarMovies(movieDetails.getSimilar());

                // --- Progress bar ---
                int screenWidth = Helper.getScreenWidth(this);

                // A watched movie gets a bar as wide as the screen, and the in-progress flag is
                // cleared.
                if (movieDetails.getDetails().isWatched()) {
                    viewModel.contentState.showProgress.set(true);
                    viewModel.contentState.progressWidth.set((screenWidth * 100) / 100);
                    viewModel.contentState.isInProgress.set(false);
                } else if (movieDetails.getDetails().getElapsedTime() > 1) {
                    viewModel.contentState.showProgress.set(true);

                    // The width is the share of the screen equal to elapsed time over duration.
                    // Example: 1800 of 7200 on a 1080-pixel screen gives 270. A duration of zero
                    // leaves the width unchanged.
                    if (movieDetails.getDetails().getDuration() != 0) {
                        viewModel.contentState.progressWidth.set(
                                (int) ((movieDetails.getDetails().getElapsedTime() * screenWidth) /
                                        movieDetails.getDetails().getDuration())
                        );
                    }
                }
            }
            // The info line below uses the R.string.year text as the separator between parts, and
            // drops the duration part for coming-soon movies. When both year and categories are
            // empty, the line stays "".
            viewModel.contentState.isLoaded.set(true);

            // --- Meta line composition ---
            if (viewModel.contentState.releaseYear.get().length() > 0 &&
                    viewModel.contentState.categories.get().length() > 0) {

                // With both year and categories present: duration, year, categories and rating.
                viewModel.contentState.infoLine.set(
                        (!movieDetails.getDetails().isComingSoon()
                                ? viewModel.contentState.durationText.get() + getString(R.string.year)
                                : "")
                                + viewModel.contentState.releaseYear.get()
                                + getString(R.string.year)
                                + viewModel.contentState.categories.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );

            } else if (viewModel.contentState.releaseYear.get().length() > 0) {

                // Without categories: duration, year and rating.
                viewModel.contentState.infoLine.set(
                        (!movieDetails.getDetails().isComingSoon()
                                ? viewModel.contentState.durationText.get() + getString(R.string.year)
                                : "")
                                + viewModel.contentState.releaseYear.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );

            } else if (viewModel.contentState.categories.get().length() > 0) {

                // Without a year: duration, categories and rating.
                viewModel.contentState.infoLine.set(
                        (!movieDetails.getDetails().isComingSoon()
                                ? viewModel.contentState.durationText.get() + getString(R.string.year)
                                : "")
                                + viewModel.contentState.categories.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );
            }
        }
    }

    // Shows five more rails per click; on the fourth click the login screen opens instead
    public void onClickViewMore(View view) {
        // viewMorePage reaches 3 only after three clicks that revealed rails. This branch finishes
        // the activity before opening the login screen with IS_LOGIN false, so the counter is
        // never reset.
        if (viewMorePage == 3) {
            finishActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LOGIN", false);
            onNavigate(NewLoginActivity.class, false, true, bundle);
        } else {
            // The inserted range starts at the current visible count. Both notify calls below
            // rely on this value being taken before any rail is moved.
            int insertPosition = visibleRails.size();

            // Example: with 5 visible and 7 pending, the first click inserts 5 rails at positions
            // 5 to 9, and the second inserts the remaining 2 at positions 10 and 11. An empty
            // pending list inserts nothing but still counts as a click.
            if (pendingRails.size() > 5) {
                // Move first 5 items from pending to visible
                for (int i = 0; i < 5; i++) {
                    visibleRails.add(pendingRails.remove(0));
                }
                railAdapter.notifyItemRangeInserted(insertPosition, 5);
            } else {
                // Move all remaining items
                int remainingCount = pendingRails.size();
                // The count is read before the pending list is cleared; otherwise the notify call
                // would report zero items.
                visibleRails.addAll(pendingRails);
                railAdapter.notifyItemRangeInserted(insertPosition, remainingCount);
                pendingRails.clear();
            }

            // Run after the move, so hasMoreSongs becomes false once nothing is pending.
            updateViewMoreVisibility();
            viewMorePage++;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only language is recomputed. Text already bound keeps its old separators until the next
        // binding.
        if (viewModel.userSessionManager.getCurrentLanguage() > 1) {
            language = "ar";
        } else {
            language = "en";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Adds the cast button to the detail menu through the menu item media_route_menu_item.
        CastButtonFactory.setUpMediaRouteButton(
                getApplicationContext(),
                menu,
                R.id.media_route_menu_item
        );

        return true;
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks on uiHandler, such as the delayed trailer start and the full-screen
        // exits, are removed first so they cannot run after the player is released.
        uiHandler.removeCallbacksAndMessages(null);
        if (trailerPlayer != null) {
            // After release the field is set to null, so the null checks in the seek, event and
            // lifecycle handlers skip a released player.
            trailerPlayer.release();
            trailerPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is copied to a local before the null check, and only that copy is used.
        SimpleExoPlayer player = trailerPlayer;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The keyboard is hidden on every resume, whether or not a trailer exists.
        hideKeyboard();

        SimpleExoPlayer player = trailerPlayer;
        // Playback resumes only when DownloadUtil.isAutoResume is set. onPause always pauses.
        if (player != null && DownloadUtil.isAutoResume) {
            player.play();
        }
    }

    /**
     * Opens the login screen with IS_LOGIN set to true.
     */
    @Override
    public void onFinished() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LOGIN", true);
        onNavigate(NewLoginActivity.class, false, true, bundle);
    }

    // Bind data according to screen
    public void bindSerieDetails(SerieRespModel response) {
        // Binds a series response in the same order as bindMovieDetails. It also binds seasons and
        // episodes, rebuilds episodeIds for the selected season, and builds an info line without
        // the duration. A null response is ignored.
        if (response != null) {
            // --- Plans ---
            bindPlans(response.getDetails().getPlans(), viewModel.userSessionManager.getCurrentLanguage());
            // Resets the info line so that text from an earlier binding does not remain when no
            // branch below applies.
            viewModel.contentState.infoLine.set("");
            // --- Series state ---
            serieResponse = response;
            // The same object is stored in the activity and in the view model, so elapsed-time and
            // name changes made later through serieResponse are visible through both references.
            viewModel.serieSnapshot = response;
            viewModel.contentState.isMovie.set(false);
            // --- Trailer & Resume checks ---
            try {
                // A failure here, such as a missing trailer or season list, is logged and ends
                // only this block; the flags and metadata below are still bound.
                if (response.getDetails().getTrailers().size() > 0) {
                    viewModel.contentState.hasTrailer.set(true);
                    initTrailerPlayer(response.getDetails().isComingSoon());
                }

                // The labeled break leaves both loops at the first episode in any season with
                // elapsed time above zero.
                seasonLoop:
                for (int i = 0; i < response.getDetails()
                        .getSeasonDetails().size(); i++) {

                    for (int j = 0; j < response.getDetails()
                            .getSeasonDetails()
                            .get(i)
                            .getEpisodeDetails()
                            .size(); j++) {

                        if (response.getDetails()
                                .getSeasonDetails()
                                .get(i)
                                .getEpisodeDetails()
                                .get(j)
                                .getElapsedTime() > 0) {

                            viewModel.contentState.isInProgress.set(true);
                            // One episode in progress is enough to set the flag, so no further
                            // episodes are checked.
                            break seasonLoop;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
            // --- Content flags ---
            viewModel.contentState.isLiked.set(response.getDetails().isLiked());
            viewModel.contentState.isComingSoon.set(response.getDetails().isComingSoon());
            viewModel.contentState.isDisliked.set(response.getDetails().isDisliked());
            viewModel.contentState.isAddedToList.set(response.getDetails().isAddedToList());
            // --- Label indicator ---
            LabelIndicatorsRespModel label =
                    Helper.getLabelIndicator(response.getDetails().getLabelIndicatorId());

            if (label != null) {
                viewModel.contentState.hasLabelIndicator.set(true);
                viewModel.contentState.labelIndicatorThumbnail.set(label.getThumbnail());
            } else {
                viewModel.contentState.hasLabelIndicator.set(false);
            }
            // --- Meta ---
            viewModel.contentState.releaseYear.set(
                    "" + Helper.convertNumberToEnglish(
                            Methods.checkDurationAndReturn(
                                    Methods.nf,
                                    String.valueOf(response.getDetails().getReleaseYear()),
                                    language
                            )
                    )
            );

            // A missing duration is shown as the literal text "0" rather than being formatted.
            if (response.getDetails().getDuration() == null) {
                viewModel.contentState.durationText.set("0");
            } else {
                // formatDuration receives the duration as whole seconds, in the same way as for
                // movies.
                viewModel.contentState.durationText.set(
                        Methods.checkDurationAndReturn(
                                Methods.nf,
                                formatDuration(response.getDetails().getDuration()),
                                language
                        )
                );
            }

            viewModel.contentState.thumbnail.set(response.getDetails().getThumbnail());
            viewModel.contentState.title.set(response.getDetails().getName());
            // --- Logo ---
            if (response.getDetails().getLogoThumbnail() != null &&
                    !response.getDetails().getLogoThumbnail().isEmpty()) {

                viewModel.contentState.logoThumbnail.set(response.getDetails().getLogoThumbnail());
                viewModel.contentState.hasLogo.set(true);
            } else {
                viewModel.contentState.hasLogo.set(false);
            }
            // --- Categories & metadata ---
            bindSerieCategories(response.getDetails().getCategories());
            // The leading space keeps the rating apart from the separator in front of it in the
            // info line.
            viewModel.contentState.ratingText.set(" " + response.getDetails().getRating());

            bindDescription(response.getDetails().getDescription());
            bindSerieMetadata(response.getDetails().getMetadata());
            // Seasons are bound after the description and metadata, into the list that
            // initAdapters created.
            bindSeasons(response.getDetails().getSeasonDetails());
            // NavigationBridge receives the title that was just bound.
            NavigationBridge.getInstance().setTitle(viewModel.contentState.title.get());
            // --- Episodes ---
            episodeAdapter.setSerie(response);

            // The adapter has just received the whole response through setSerie, so it is redrawn
            // in full.
            episodeAdapter.notifyDataSetChanged();

            // The null check lets bindSimilarSeries assume it receives a list.
            if (response.getSimilar() != null) {
                bindSimilarSeries(response.getSimilar());
            }

            // The page is marked as loaded before episodeIds is rebuilt, so a failure there does
            // not keep the page in its loading state.
            viewModel.contentState.isLoaded.set(true);

            // --- Episode IDs ---
            try {
                // Uses the selected season index. If that index does not exist, the exception is
                // logged and episodeIds stays empty.
                loadEpisodeIds(viewModel.getDownloadProgress());
            } catch (Exception e) {
                Logger.logException(e);
            }

            viewModel.contentState.isSerie.set(true);

            // --- Meta line composition ---
            if (viewModel.contentState.releaseYear.get().length() > 0 &&
                    viewModel.contentState.categories.get().length() > 0) {

                // Series info lines never include a duration. This one has year, categories and
                // rating, joined with the R.string.year text.
                viewModel.contentState.infoLine.set(
                        viewModel.contentState.releaseYear.get()
                                + getString(R.string.year)
                                + viewModel.contentState.categories.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );
            } else if (viewModel.contentState.releaseYear.get().length() > 0) {

                // Without categories: year and rating.
                viewModel.contentState.infoLine.set(
                        viewModel.contentState.releaseYear.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );
            } else if (viewModel.contentState.categories.get().length() > 0) {

                // Without a year: categories and rating.
                viewModel.contentState.infoLine.set(
                        viewModel.contentState.categories.get()
                                + getString(R.string.year)
                                + viewModel.contentState.ratingText.get()
                );
            }
        }
    }

    /**
     * Looks up the episode id in episodeIds by the same position and passes the new name to the
     * repository together with contentState.lastUpdated.
     */
    @Override
    public void onIdNamed(long episodeNumber, String customName) {
        long remoteId = episodeIds.get((int) episodeNumber);

        DownloadUtil.getInstance()
                .getDownloadRepository()
                .updateEpisode(
                        remoteId,
                        viewModel.contentState.lastUpdated,
                        customName
                );
    }

    @Override
    protected void initViews() {
        // Layout managers are set before the observers, because adapters may be attached and
        // filled as soon as live data delivers.
        setupRecyclerViews();
        observeViewModel();

        // The view model becomes the layout's data-binding variable only after the observers are
        // registered.
        binding.setMediaItem(viewModel);
    }


}
