/*
 * Renders the detail page for a movie or a series, plus album and artist song lists, by copying
 * ContentDetailViewModel data into contentState observable fields that the layout binding
 * displays. setupViews registers the LiveData observers. The progress value then creates either
 * the content adapters or the subscription adapter. Later detail emissions fill those adapters'
 * lists, and each emission may build the shared trailer ExoPlayer through setupTrailerPlayer. A
 * local broadcast receiver, registered and unregistered by the loading-state LiveData, updates
 * watch and download progress and resumes the trailer. Pause, resume, full-screen, mute and seek
 * handlers all act on that single player, which is null until the trailer is set up and again
 * after onDestroyView.
 */
package app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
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
import com.norretra.ios.view.ui.activity.ExploreActivity;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;

import app.callback.CompletionListener;
import app.callback.DismissListener;
import app.callback.FileSaveListener;
import app.callback.FinishListener;
import app.callback.FragmentHost;
import app.callback.IdListener;
import app.callback.ResponseListener;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.binding.FragmentMovieSerieDetailBinding;

import app.rails.ArtistRailAdapter;
import app.rails.SimilarMovieAdapter;
import app.rails.SimilarSeriesAdapter;
import app.rails.PlanDiscreetAdapter;
import app.rails.SeasonAdapter;
import app.rails.SeasonEpisodesAdapter;

import app.manager.NavigationBridge;

import app.onboarding.PageWindow;

import app.viewmodel.ContentDetailViewModel;

import app.config2.DownloadUtil;

import app.logging.Logger;

/**
 * Besides binding data, the fragment takes callbacks from its adapters through the four listener
 * interfaces. The season, episode-download, rename and dismiss callbacks below all index into the
 * currently selected season.
 */
public class MovieSerieDetailFragment extends BaseFragment<ContentDetailViewModel, FragmentMovieSerieDetailBinding> implements DismissListener, CompletionListener, IdListener, FileSaveListener {

    /**
     * Either "ar" or "en", from a session language id greater than 1. getSeparator and the number
     * formatting in the bind methods read it, so it must be set before any bind runs.
     */
    private String language;
    /**
     * Assigned only when the attaching context is an ExploreActivity, so it stays null for any
     * other host. isCurrentFragment, setFullScreen and updateHostVisibility all read it.
     */
    private FragmentHost host;
    /**
     * Built once in setupTrailerPlayer and released and nulled in onDestroyView. Most handlers
     * check it for null before use.
     */
    private SimpleExoPlayer player;
    /**
     * Volume to restore on unmute. It is captured just before the new trailer player is muted, and
     * again whenever a mute happens at a non-zero volume.
     */
    private float savedVolume;

    private SeasonEpisodesAdapter episodesAdapter;
    /**
     * The series bound most recently. A progress broadcast can replace it with a newer copy.
     * Season and episode lookups in the download and dismiss callbacks read it.
     */
    private SerieRespModel serie;
    private PlanDiscreetAdapter subscriptionsAdapter;
    private SeasonAdapter seasonsAdapter;
    /**
     * Created in setupAdapters and shared with seasonsAdapter. bindSeasons refills it in place, so
     * the adapter keeps the same list reference.
     */
    private List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasons;

    /**
     * Shared with similarSeriesAdapter and refilled in place. It stays null until setupAdapters
     * runs.
     */
    private List<ListRailsModel> similarSeries;
    private SimilarSeriesAdapter similarSeriesAdapter;

    private SimilarMovieAdapter similarMoviesAdapter;
    private List<ListRailsModel> similarMovies;
    /**
     * Public, and replaced by setupSubscriptionAdapter. bindSubscriptions clears and refills
     * whichever instance is current.
     */
    public List<SubscriptionsRespModel> subscriptions = new ArrayList<>();

    /**
     * Songs not yet shown. collectFirstSongs moves them five at a time from the front into songs.
     */
    private final List<ListRailsModel> pendingSongs = new ArrayList<>();
    /**
     * The song list handed to ArtistRailAdapter, so changes here are seen by that adapter.
     */
    private final List<ListRailsModel> songs = new ArrayList<>();
    private ArtistRailAdapter songsAdapter;
    /**
     * Ids of the episodes in the selected season, at the same positions as the episode rows.
     * onIdRemoved, onIdAdded and onIdNamed look up ids here by row position.
     */
    public final List<Long> episodeIds = new ArrayList<>();
    private PlayerView playerView;
    /**
     * Handles the progress and player-close broadcasts from the local broadcast manager. It does
     * so only while this fragment is the top child of the host fragment.
     */
    private final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            // Drops every broadcast while another fragment sits above this one in the host's child
            // stack.
            if (isCurrentFragment()) {
                // Reapplies the locale before any strings are read, using Arabic for a language id
                // above 1 and English otherwise.
                if (LauncherActivity.languageId > 1) {
                    Helper.setLanguage(requireActivity(), "ar");
                } else {
                    Helper.setLanguage(requireActivity(), "en");
                }
                try {
                    // An intent without an action throws here, and the NullPointerException is
                    // caught and logged below. An eventUpdateLanguage broadcast matches no case,
                    // so only the locale step above runs for it.
                    switch (Objects.requireNonNull(intent.getAction())) {
                        case "UpdateEpisodesProgress":
                            // The incoming series is used only when this page is showing a series.
                            if (intent.hasExtra("SERIE") && viewModel.isSeries) {
                                serie = (SerieRespModel) intent.getSerializableExtra("SERIE");
                                SerieRespModel serieSnapshot = viewModel.serieSnapshot;
                                // Applies only to the same series. For the selected season, each
                                // episode's download percentage is copied from the snapshot into
                                // the fresh copy at the same index, so an 8-episode season takes
                                // eight values. A fresh copy with more episodes than the snapshot
                                // throws IndexOutOfBoundsException, which is caught below.
                                if (Objects.requireNonNull(serie).getDetails().getId() == serieSnapshot.getDetails().getId()) {
                                    int downloadProgress = viewModel.getDownloadProgress();
                                    for (int i = 0; i < serie
                                            .getDetails().getSeasonDetails().get(downloadProgress).getEpisodeDetails().size(); i++) {
                                        serie.getDetails().getSeasonDetails().get(downloadProgress).getEpisodeDetails().get(i).setPercentage(
                                                serieSnapshot.getDetails().getSeasonDetails().get(downloadProgress).getEpisodeDetails().get(i).getPercentage()
                                        );
                                    }
                                    // The bind is deferred to uiHandler. serieData is assigned
                                    // right after the post, so it already holds the new copy when
                                    // the bind and any trailer setup run.
                                    uiHandler.post(this::bindSerie);
                                    viewModel.serieData = serie;
                                }
                                // The same resume step appears in all three cases. The trailer
                                // resumes only when a player exists, DownloadUtil.isAutoResume
                                // is set, and the fragment is still added.
                                if (player != null) {
                                    if (DownloadUtil.isAutoResume) {
                                        if (isAdded()) resumeFragment();
                                    }
                                }
                            }
                            break;
                        case "UpdateMovieProgress":
                            // Acts only when both PROGRESS and DURATION are present. A missing
                            // WATCHED extra counts as not watched.
                            if (intent.hasExtra("PROGRESS") && intent.hasExtra("DURATION")) {
                                long progress = intent.getLongExtra("PROGRESS", 0);
                                long duration = intent.getLongExtra("DURATION", 0);
                                boolean watched = intent.getBooleanExtra("WATCHED", false);
                                // Screen width in pixels, used as the full length of the progress
                                // bar.
                                int width = Helper.getScreenWidth(requireActivity());
                                if (player != null) {
                                    if (DownloadUtil.isAutoResume) {
                                        if (isAdded()) resumeFragment();
                                    }
                                }
                                // A watched title shows a full-width bar and its elapsed time is
                                // reset to 0.
                                if (watched) {
                                    viewModel.contentState.showProgress.set(true);
                                    viewModel.contentState.isInProgress.set(true);
                                    viewModel.movieData.getDetails().setElapsedTime(0);
                                    viewModel.contentState.progressWidth.set(width * 100 / 100);
                                } else {
                                    // Width is scaled by progress over duration in long arithmetic
                                    // and then cast to int. For example, width 1080, progress
                                    // 1,800,000 and duration 5,400,000 give 360. A zero in either
                                    // value skips the division and hides the bar.
                                    if (progress != 0 && duration != 0) {
                                        viewModel.contentState.showProgress.set(true);
                                        viewModel.contentState.isInProgress.set(true);
                                        viewModel.contentState.progressWidth.set((int) (width * progress / duration));
                                        // Both values are divided by 1000 before getTimeMinutes
                                        // formats them.
                                        viewModel.contentState.progressText.set(
                                                Methods.getTimeMinutes(progress / 1000) + " " + getString(R.string.of) + " " + Methods.getTimeMinutes((duration / 1000))
                                        );
                                    } else {
                                        viewModel.contentState.showProgress.set(false);
                                        viewModel.contentState.isInProgress.set(false);
                                    }
                                }
                            }
                            break;
                        case "eventCloseNewPlayer":
                            if (player != null) {
                                if (DownloadUtil.isAutoResume) {
                                    if (isAdded()) resumeFragment();
                                }
                            }
                            break;
                    }
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    Logger.logError(e);
                }
            }
        }

        // Reads the serie field when the posted task runs, not when it was posted.
        private void bindSerie() {
            bindSerieDetails(serie);
        }
    };

    /**
     * Set by onPause and cleared by onResume. playIfNotPaused checks it so the delayed trailer
     * start does not begin while the fragment is paused.
     */
    boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie_serie_detail;
    }

    @Override
    protected Class<ContentDetailViewModel> getViewModelClass() {
        return ContentDetailViewModel.class;
    }

    @Override
    protected void setupViews() {
        observeLiveData();
        binding.setViewModel(viewModel);
        setupCast();
    }

    @Override
    public void onViewReady() {
        LinearLayoutManager columnLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.similarRecycler.setLayoutManager(columnLayoutManager);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity());
        binding.episodesRecycler.setLayoutManager(verticalLayoutManager);
        binding.episodesRecycler.setItemAnimator(null);
    }

    /**
     * True only when this fragment is the last entry in the host fragment's child fragment list.
     * An IllegalStateException is printed and reported as false.
     */
    public boolean isCurrentFragment() {
        try {
            return host.getFragment().getChildFragmentManager().getFragments().get(host.getFragment().getChildFragmentManager().getFragments().size() - 1) == this;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls the lifecycle method directly, so its player and full-screen logic runs without a real
     * lifecycle change.
     */
    public void pauseFragment() {
        onPause();
    }

    /**
     * Calls onResume directly. This is how the broadcast receiver restarts the trailer after the
     * separate player closes.
     */
    public void resumeFragment() {
        onResume();
    }

    private void observeLiveData() {
        // language is set before any observer can fire, because the bind methods build separators
        // from it.
        language = viewModel.userSessionManager.getCurrentLanguage() > 1 ? "ar" : "en";
        viewModel.getLoadingStarted().observe(this, this::onSongsChanged);
        viewModel.getShareEventLive().observe(this, this::onShareEvent);

        // This emission creates the adapters and lists that bindSerieDetails and bindMovieDetails
        // later fill.
        viewModel.getProgressLive().observe(this, this::handleSubscriptionState);

        viewModel.getRefreshState().observe(this, this::onPlayRequested);

        viewModel.getSerieDetailsLive().observe(this, this::bindSerieDetails);

        viewModel.getMovieDetailsLive().observe(this, this::bindMovieDetails);


        // A true value registers the progress receiver and a false value unregisters it.
        viewModel.getLoadingState().observe(this, this::toggleProgressReceiver);

        viewModel.getAlbumDetails().observe(this, this::onAlbumLoaded);

        viewModel.getArtistDetails().observe(this, this::onArtistLoaded);

        viewModel.getDescriptionEvent().observe(this, this::onMuteEvent);
        viewModel.getPanelEvent().observe(this, this::onFullScreenEvent);
        viewModel.getPlayEvent().observe(this, this::onPauseEvent);
        viewModel.getRefreshEvent().observe(this, this::onReplayEvent);
        observeEvents();
    }

    private void onAlbumLoaded(AlbumDetailRespModel albumDetailRespModel) {
        // Album data is bound on the UI thread because it touches the adapter and binding fields.
        requireActivity().runOnUiThread(() -> bindAlbumDetails(albumDetailRespModel));
    }

    private void updateLoadMoreState() {
        // hasMoreSongs changes only when downloadEnabled is set. Otherwise it keeps its previous
        // value.
        if (viewModel.downloadEnabled)
            viewModel.contentState.hasMoreSongs.set(pendingSongs.size() > 0);
    }

    private void onSongsChanged(Boolean needLoading) {
        if (needLoading) {
            setupSongsAdapter();
        }
    }

    private void onShareEvent(EventThreeParameter<Long, Long, Boolean> event) {
        // The share runs only when getContentIfNotHandled returns content. The three values are
        // then read with the peek methods.
        if (event.getContentIfNotHandled() != null)
            shareContent(event.peekContent(), event.peekSecondContent(), event.peekThirdContent());
    }

    private void onPlayRequested(Boolean needRefresh) {
        // A true refresh value runs onDismiss, which stores the saved episode progress into the
        // series.
        if (needRefresh) {
            onDismiss();
        }
    }

    private void onReminderEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null)
            showReminderSetToast(event.peekContent());
    }

    private void showReminderSetToast(boolean enable) {
        // Only enabling a reminder shows a message. Disabling one is silent.
        if (!enable) return;
        showActivityInfoSnack(R.string.reminder_set_desc_tablet);
    }

    private void shareContent(Long serieId, Long movieId, boolean isSerie) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String shareBody = getString(R.string.share_body_part1);
        // The shared text ends with a series or movie path that carries the matching id. The id
        // not chosen by isSerie is ignored.
        if (isSerie) {
            shareBody += " https://media.example/browse/series/" + serieId;
        } else {
            shareBody += " https://media.example/browse/movies/" + movieId;
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via));
        startIntentFromActivity(shareIntent);
    }

    /**
     * Fills contentState from a movie response and marks the page as a movie. A null response
     * changes nothing.
     */
    public void bindMovieDetails(GetMovieDetailsRespModel data) {
        if (data != null) {
            viewModel.movieData = data;
            viewModel.contentState.infoLine.set("");
            // Download is offered only for a movie that hides neither download nor is coming soon.
            viewModel.contentState.showDownload.set(!data.getDetails().isHideDownload() && !data.getDetails().isComingSoon());
            viewModel.contentState.isMovie.set(true);
            if (data.getDetails() != null) {
                // The trailer player is set up only when the movie has at least one trailer.
                if (data.getDetails().getTrailers().size() > 0) {
                    viewModel.contentState.hasTrailer.set(true);
                    setupTrailerPlayer(data.getDetails().isComingSoon());
                }
                viewModel.contentState.isLiked.set(data.getDetails().isLiked());
                viewModel.contentState.isComingSoon.set(data.getDetails().isComingSoon());
                viewModel.contentState.isReminderSet.set(data.getDetails().isReminderSet());
                viewModel.contentState.isDisliked.set(data.getDetails().isDisliked());
                viewModel.contentState.isAddedToList.set(data.getDetails().isAddedToList());

                viewModel.contentState.thumbnail.set(data.getDetails().getThumbnail());
                viewModel.contentState.title.set(data.getDetails().getName());
                LabelIndicatorsRespModel indicator = Helper.getLabelIndicator(data.getDetails().getLabelIndicatorId());
                if (indicator != null) {
                    viewModel.contentState.hasLabelIndicator.set(true);
                    viewModel.contentState.labelIndicatorThumbnail.set(indicator.getThumbnail());
                } else
                    viewModel.contentState.hasLabelIndicator.set(false);

                if (data.getDetails().getLogoThumbnail() != null && !data.getDetails().getLogoThumbnail().isEmpty()) {
                    viewModel.contentState.logoThumbnail.set(data.getDetails().getLogoThumbnail());
                    viewModel.contentState.hasLogo.set(true);
                } else {
                    viewModel.contentState.hasLogo.set(false);
                }
                viewModel.contentState.rating.set(R.string.movies);

                // The release year and the duration both pass through checkDurationAndReturn with
                // the current language. The year is then converted to English digits.
                String year = Methods.checkDurationAndReturn(Methods.nf, String.valueOf(data.getDetails().getReleaseYear()), language);
                viewModel.contentState.releaseYear.set("" + Helper.convertNumberToEnglish(year));

                // The duration is cast to int before formatDuration splits it into its two parts.
                String time = Methods.checkDurationAndReturn(Methods.nf, formatDuration((int) data.getDetails().getDuration()), language);
                viewModel.contentState.durationText.set(time);

                String rating = " " + data.getDetails().getRating();
                viewModel.contentState.ratingText.set(rating);

                bindDescription(data.getDetails().getDescription());
                bindMovieCategories(data.getDetails().getCategories());
                bindMovieMetadata(data.getDetails().getMetadata());
                bindSimilarMovies(data.getSimilar());
                int screenWidth = Helper.getScreenWidth(requireContext());
                viewModel.contentState.progressText.set(Methods.getTimeMinutes(data.getDetails().getElapsedTime()) + " " + getString(R.string.of) + " " + Methods.getTimeMinutes((data.getDetails().getDuration())));
                // A watched movie shows a full-width bar with isInProgress false. Otherwise any
                // elapsed value above 1 shows a proportional bar; for example, elapsed 30,
                // duration 120 and width 1080 give 270.
                if (data.getDetails().isWatched()) {
                    viewModel.contentState.showProgress.set(true);
                    viewModel.contentState.progressWidth.set(screenWidth * 100 / 100);
                    viewModel.contentState.isInProgress.set(false);
                } else if (data.getDetails().getElapsedTime() > 1) {
                    viewModel.contentState.showProgress.set(true);
                    viewModel.contentState.isInProgress.set(true);

                    // A zero duration leaves the bar width unchanged, avoiding division by zero.
                    if (data.getDetails().getDuration() != 0)
                        viewModel.contentState.progressWidth.set((int) (data.getDetails().getElapsedTime() * screenWidth / data.getDetails().getDuration()));
                }
            }
            // Set only after every field above has been filled.
            viewModel.contentState.isLoaded.set(true);
            // Info line: optional duration prefix, then year and/or categories, then the rating
            if (Objects.requireNonNull(viewModel.contentState.releaseYear.get()).length() > 0 &&
                    Objects.requireNonNull(viewModel.contentState.categories.get()).length() > 0) {
                // The R.string.year text is placed between each part. Coming-soon titles leave out
                // the duration part. When both the year and the categories are empty, infoLine
                // stays the empty string set at the start.
                viewModel.contentState.infoLine.set((!data.getDetails().isComingSoon() ? viewModel.contentState.durationText.get() + getString(R.string.year) : "") + viewModel.contentState.releaseYear.get() + getString(R.string.year) + viewModel.contentState.categories.get() + getString(R.string.year) + viewModel.contentState.ratingText.get());
            } else if (Objects.requireNonNull(viewModel.contentState.releaseYear.get()).length() > 0) {
                viewModel.contentState.infoLine.set((!data.getDetails().isComingSoon() ? viewModel.contentState.durationText.get() + getString(R.string.year) : "") + viewModel.contentState.releaseYear.get() + getString(R.string.year) + viewModel.contentState.ratingText.get());
            } else if (Objects.requireNonNull(viewModel.contentState.categories.get()).length() > 0) {
                viewModel.contentState.infoLine.set((!data.getDetails().isComingSoon() ? viewModel.contentState.durationText.get() + getString(R.string.year) : "") + viewModel.contentState.categories.get() + getString(R.string.year) + viewModel.contentState.ratingText.get());
            }
        }
    }

    /**
     * Moves exactly five songs from the front of pendingSongs, so callers use it only when more
     * than five are pending. For example, 12 pending leaves 7, and the update below then sets
     * hasMoreSongs true when downloads are enabled.
     */
    private Collection<? extends ListRailsModel> collectFirstSongs() {
        List<ListRailsModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(pendingSongs.remove(0));
        }
        updateLoadMoreState();
        return list;
    }

    /**
     * Fills contentState from a series response. The same object becomes both serie and
     * viewModel.serieSnapshot, which the progress broadcast later compares against.
     */
    public void bindSerieDetails(SerieRespModel data) {
        if (data != null) {
            viewModel.contentState.infoLine.set("");
            serie = data;
            viewModel.serieSnapshot = data;
            viewModel.contentState.isSerie.set(true);
            viewModel.contentState.isMovie.set(false);
            try {
                if (data.getDetails().getTrailers().size() > 0) {
                    viewModel.contentState.hasTrailer.set(true);
                    setupTrailerPlayer(data.getDetails().isComingSoon());
                }
                // isInProgress becomes true at the first episode in any season with an elapsed
                // time above 0. The labelled break stops both loops there. This method never sets
                // it back to false.
                loop:
                for (int i = 0; i < data.getDetails().getSeasonDetails().size(); i++) {
                    for (int o = 0; o < data.getDetails().getSeasonDetails().get(i).getEpisodeDetails().size(); o++) {

                        if (data.getDetails().getSeasonDetails().get(i).getEpisodeDetails().get(o).getElapsedTime() > 0) {
                            viewModel.contentState.isInProgress.set(true);
                            break loop;
                        }
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
            viewModel.contentState.isLiked.set(data.getDetails().isLiked());
            viewModel.contentState.isComingSoon.set(data.getDetails().isComingSoon());
            viewModel.contentState.isReminderSet.set(data.getDetails().isReminderSet());
            viewModel.contentState.isDisliked.set(data.getDetails().isDisliked());
            viewModel.contentState.isAddedToList.set(data.getDetails().isAddedToList());
            LabelIndicatorsRespModel indicator = Helper.getLabelIndicator(data.getDetails().getLabelIndicatorId());
            if (indicator != null) {
                viewModel.contentState.hasLabelIndicator.set(true);
                viewModel.contentState.labelIndicatorThumbnail.set(indicator.getThumbnail());

            } else
                viewModel.contentState.hasLabelIndicator.set(false);
            String year = Methods.checkDurationAndReturn(Methods.nf, String.valueOf(data.getDetails().getReleaseYear()), language);
            viewModel.contentState.releaseYear.set("" + Helper.convertNumberToEnglish(year));
            String time;
            // A null duration shows as "0" and skips formatDuration.
            if (data.getDetails().getDuration() == null) {
                time = "0";
                viewModel.contentState.durationText.set(time);
            } else {
                time = Methods.checkDurationAndReturn(Methods.nf, formatDuration(data.getDetails().getDuration()), language);
                viewModel.contentState.durationText.set(time);
            }
            viewModel.contentState.thumbnail.set(data.getDetails().getThumbnail());
            viewModel.contentState.title.set(data.getDetails().getName());
            if (data.getDetails().getLogoThumbnail() != null && !data.getDetails().getLogoThumbnail().isEmpty()) {
                viewModel.contentState.logoThumbnail.set(data.getDetails().getLogoThumbnail());
                viewModel.contentState.hasLogo.set(true);

            } else {
                viewModel.contentState.hasLogo.set(false);
            }
            bindSerieCategories(data.getDetails().getCategories());
            String rating = " " + data.getDetails().getRating();
            viewModel.contentState.ratingText.set(rating);
            bindDescription(data.getDetails().getDescription());
            bindSerieMetadata(data.getDetails().getMetadata());
            bindSeasons(data.getDetails().getSeasonDetails());
            NavigationBridge.getInstance().setTitle(viewModel.contentState.title.get());
            // episodesAdapter must already exist, which setupAdapters ensures.
            episodesAdapter.setSerie(data);
            episodesAdapter.notifyDataSetChanged();
            if (data.getSimilar() != null) {
                bindSimilarSeries(data.getSimilar());
            }
            viewModel.contentState.isLoaded.set(true);
            try {
                // Rebuilds episodeIds for the selected season. A bad season index is logged rather
                // than thrown.
                loadEpisodes(viewModel.getDownloadProgress());
            } catch (Exception e) {
                Logger.logError(e);
            }
            // Info line: year and/or categories, then the rating
            if (Objects.requireNonNull(viewModel.contentState.releaseYear.get()).length() > 0 &&
                    Objects.requireNonNull(viewModel.contentState.categories.get()).length() > 0) {
                // A series line has no duration part. It uses the same separator string as movies,
                // read through the application instance.
                viewModel.contentState.infoLine.set(viewModel.contentState.releaseYear.get() + ApplicationContext.getInstance().getString(R.string.year) + viewModel.contentState.categories.get() + ApplicationContext.getInstance().getString(R.string.year) + viewModel.contentState.ratingText.get());
            } else if (Objects.requireNonNull(viewModel.contentState.releaseYear.get()).length() > 0) {
                viewModel.contentState.infoLine.set(viewModel.contentState.releaseYear.get() + ApplicationContext.getInstance().getString(R.string.year) + viewModel.contentState.ratingText.get());
            } else if (Objects.requireNonNull(viewModel.contentState.categories.get()).length() > 0) {
                viewModel.contentState.infoLine.set(viewModel.contentState.categories.get() + ApplicationContext.getInstance().getString(R.string.year) + viewModel.contentState.ratingText.get());
            }
        }
    }

    /**
     * fullText always keeps the whole description. Text longer than 200 characters is cut to its
     * first 200 characters plus "...", so a 350-character text becomes 203 characters.
     */
    private void bindDescription(String descriptionData) {
        viewModel.contentState.fullText = descriptionData;
        if (descriptionData.length() > 200) {
            viewModel.contentState.shortDescription.set(descriptionData.substring(0, 200) + "...");
            viewModel.contentState.isDescriptionLong.set(true);
        } else {
            viewModel.contentState.shortDescription.set(descriptionData);
            viewModel.contentState.isDescriptionLong.set(false);
        }
    }


    /**
     * Binds only when the list is non-null. More than five songs shows the first five and keeps
     * the rest pending; five or fewer shows all of them with nothing pending.
     */
    private void bindArtistDetails(ArtistsRespModel data) {
        if (data.getList() != null) {
            viewModel.contentState.albumName.set(data.getModel().getName());
            viewModel.contentState.songCount.set(data.getCount());
            viewModel.contentState.albumThumbnail.set(data.getModel().getThumbnail());
            songs.clear();
            pendingSongs.clear();
            pendingSongs.addAll(data.getList());
            if (pendingSongs.size() > 5) {
                songs.addAll(collectFirstSongs());
            } else {
                songs.addAll(pendingSongs);
                pendingSongs.clear();
                updateLoadMoreState();
            }
            // A new songs adapter is built after the lists are filled. songCount comes from the
            // response count, not from the list size.
            bindSubscriptions(data.getModel().getPlans(), viewModel.userSessionManager.getCurrentLanguage());
            viewModel.contentState.isLoaded.set(true);
            setupSongsAdapter();
        }
        songsAdapter.setShowMore(true);
    }


    /**
     * Same split as the artist case, but the count is the number of songs and the existing adapter
     * is refreshed instead of replaced.
     */
    private void bindAlbumDetails(AlbumDetailRespModel data) {
        if (data.getSongs() != null) {
            viewModel.contentState.albumName.set(data.getDetails().getName());
            viewModel.contentState.songCount.set((long) data.getSongs().size());
            viewModel.contentState.albumThumbnail.set(data.getDetails().getThumbnail());
            songs.clear();
            pendingSongs.clear();
            pendingSongs.addAll(data.getSongs());
            if (pendingSongs.size() > 5) {
                songs.addAll(collectFirstSongs());
            } else {
                songs.addAll(pendingSongs);
                pendingSongs.clear();
                updateLoadMoreState();
            }
            songsAdapter.notifyDataSetChanged();
            bindSubscriptions(data.getDetails().getPlans(), viewModel.userSessionManager.getCurrentLanguage());
            viewModel.contentState.isLoaded.set(true);
        }
        songsAdapter.setShowMore(true);
    }

    /**
     * For a language id above 1 the incoming list is reversed in place, so the caller's list order
     * changes too. The plans are then copied into subscriptions, which goes to the adapter.
     */
    public void bindSubscriptions(List<SubscriptionsRespModel> data, long lang) {
        subscriptions.clear();
        if (lang > 1) {
            Collections.reverse(data);
        }
        subscriptions.addAll(data);
        subscriptionsAdapter.setSubscriptions(subscriptions);
    }

    /**
     * Rebuilds episodeIds from the season at index, in episode order. An index outside the season
     * list throws IndexOutOfBoundsException from get.
     */
    public void loadEpisodes(int index) {
        episodeIds.clear();
        for (int i = 0; i < serie.getDetails().getSeasonDetails().get(index).getEpisodeDetails().size(); i++) {
            episodeIds.add(serie.getDetails().getSeasonDetails().get(index).getEpisodeDetails().get(i).getId());
        }
        episodesAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the category names with getSeparator. For example, Drama and Action give "Drama,
     * Action" in English, and the Arabic comma U+060C is used for Arabic.
     */
    private void bindMovieCategories(List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories> categoriesObject) {
        StringBuilder categories = new StringBuilder();
        for (int o = 0; o < categoriesObject.size(); o++) {
            if (o != 0) {
                categories.append(getSeparator());
            }
            categories.append(categoriesObject.get(o).getName());
        }
        viewModel.contentState.categories.set(categories.toString());
    }

    /**
     * Entry 0 fills the director label and values, and entry 1 fills the starring label and
     * values. A missing entry throws, which is logged, and the text built so far (possibly empty)
     * is still stored.
     */
    private void bindMovieMetadata(List<GetMovieDetailsRespModel.MovieDetailRespModel.MovieMetaData> metadatas) {
        StringBuilder director = new StringBuilder();
        try {
            String type = metadatas.get(0).getType() + ": ";
            viewModel.contentState.directorLabel.set(type);
            for (int o = 0; o < metadatas.get(0).getValues().size(); o++) {

                if (o == 0) {
                    // A null first value clears hasDirector and returns from the whole method, so
                    // neither the directors nor the starring text is stored. An empty first value
                    // clears the flag but the loop goes on appending.
                    if (metadatas.get(0).getValues().get(o) == null) {
                        viewModel.contentState.hasDirector.set(false);
                        return;
                    } else if (metadatas.get(0).getValues().get(o).isEmpty()) {
                        viewModel.contentState.hasDirector.set(false);
                    }
                    director.append(metadatas.get(0).getValues().get(o));
                } else {
                    director.append(getSeparator()).append(metadatas.get(0).getValues().get(o));
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        viewModel.contentState.directors.set(director.toString());

        StringBuilder starring = new StringBuilder();
        try {
            String type2 = metadatas.get(1).getType() + ": ";
            viewModel.contentState.starringLabel.set(type2);
            for (int o = 0; o < metadatas.get(1).getValues().size(); o++) {
                if (o == 0) {
                    // A null first starring value clears hasStarring and returns before the
                    // starring text is stored.
                    if (metadatas.get(1).getValues().get(o) == null) {
                        viewModel.contentState.hasStarring.set(false);
                        return;
                    } else if (metadatas.get(1).getValues().get(o).isEmpty()) {
                        viewModel.contentState.hasStarring.set(false);
                    }
                    starring.append(metadatas.get(1).getValues().get(o));
                } else {
                    starring.append(getSeparator()).append(metadatas.get(1).getValues().get(o));
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        viewModel.contentState.starring.set(starring.toString());
    }

    private void bindSimilarMovies(List<ListRailsModel> list) {
        if (list != null && list.size() > 0) {
            viewModel.contentState.hasSimilar.set(true);
            similarMovies.clear();
            similarMovies.addAll(list);
            similarMoviesAdapter.notifyDataSetChanged();
        }
    }

    private void bindSerieCategories(List<SerieRespModel.SerieDetailRespModel.SerieCategories> categoriesObject) {
        StringBuilder categories = new StringBuilder();
        for (int o = 0; o < categoriesObject.size(); o++) {
            if (o != 0) {
                categories.append(getSeparator());
            }
            categories.append(categoriesObject.get(o).getName());
        }
        viewModel.contentState.categories.set(categories.toString());
    }

    /**
     * Like bindMovieMetadata, except a null value at any position, not only the first, clears the
     * flag and returns.
     */
    private void bindSerieMetadata(List<SerieRespModel.SerieDetailRespModel.SerieMetaData> metadatas) {
        StringBuilder director = new StringBuilder();
        try {
            String type = metadatas.get(0).getType() + ": ";
            viewModel.contentState.directorLabel.set(type);
            for (int o = 0; o < metadatas.get(0).getValues().size(); o++) {
                if (metadatas.get(0).getValues().get(o) == null) {
                    viewModel.contentState.hasDirector.set(false);
                    return;
                }
                if (o == 0) {
                    if (metadatas.get(0).getValues().get(o).isEmpty()) {
                        viewModel.contentState.hasDirector.set(false);
                    }
                    director.append(metadatas.get(0).getValues().get(o));
                } else {
                    director.append(getSeparator()).append(metadatas.get(0).getValues().get(o));
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        viewModel.contentState.directors.set(director.toString());

        StringBuilder starring = new StringBuilder();
        try {
            String type2 = metadatas.get(1).getType() + ": ";
            viewModel.contentState.starringLabel.set(type2);
            for (int o = 0; o < metadatas.get(1).getValues().size(); o++) {
                if (metadatas.get(1).getValues().get(o) == null) {
                    viewModel.contentState.hasStarring.set(false);
                    return;
                }
                if (o == 0) {
                    if (metadatas.get(1).getValues().get(o).isEmpty()) {
                        viewModel.contentState.hasStarring.set(false);
                    }
                    starring.append(metadatas.get(1).getValues().get(o));
                } else {
                    starring.append(getSeparator()).append(metadatas.get(1).getValues().get(o));
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        viewModel.contentState.starring.set(starring.toString());
    }

    /**
     * The caller checks for null. An empty list leaves the previous similar titles and hasSimilar
     * as they were.
     */
    private void bindSimilarSeries(List<ListRailsModel> list) {
        if (list.size() > 0) {
            similarSeries.clear();
            viewModel.contentState.hasSimilar.set(true);
            similarSeries.addAll(list);
            similarSeriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the shared seasons list so the season adapter sees the new seasons.
     */
    private void bindSeasons(List<SerieRespModel.SerieDetailRespModel.SerieSeasonDetails> seasonsData) {
        seasons.clear();
        seasons.addAll(seasonsData);
        seasonsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the content adapters and their backing lists and attaches them to the recyclers. The
     * episode adapter starts on the selected season, and this fragment serves as two of its
     * listeners. The similar-title adapters receive onPause as their callback, which pauses the
     * trailer.
     */
    private void setupAdapters(Context context) {
        int selectedSeason = viewModel.getDownloadProgress();
        episodesAdapter = new SeasonEpisodesAdapter(context, selectedSeason, this, this, viewModel.userSessionManager, viewModel.cachingRepository, requireActivity(), viewModel.downloadEnabled);
        similarSeries = new ArrayList<>();
        similarSeriesAdapter = new SimilarSeriesAdapter(context, similarSeries, this::onPause);
        seasons = new ArrayList<>();
        seasonsAdapter = new SeasonAdapter(context, seasons, this);
        similarMovies = new ArrayList<>();
        similarMoviesAdapter = new SimilarMovieAdapter(context, similarMovies, this::onPause);
        // The similar row shows series or movie items, chosen by isSeries.
        binding.similarRecycler.setAdapter(viewModel.isSeries ? similarSeriesAdapter : similarMoviesAdapter);
        binding.episodesRecycler.setAdapter(episodesAdapter);
        binding.seasonsRecycler.setAdapter(seasonsAdapter);
    }

    /**
     * Replaces subscriptions with a new empty list owned by the new adapter. bindSubscriptions
     * fills it afterwards.
     */
    public void setupSubscriptionAdapter(Context context, FinishListener listener) {
        subscriptions = new ArrayList<>();
        subscriptionsAdapter = new PlanDiscreetAdapter(context, subscriptions, listener);
    }

    public void onArtistLoaded(ArtistsRespModel response) {
        requireActivity().runOnUiThread(() -> bindArtistDetails(response));
    }

    /**
     * Builds a new adapter on every call, with an empty page list and the shared songs list, and
     * sets this fragment as its listener.
     */
    public void setupSongsAdapter() {
        ArrayList<PageWindow> pages = new ArrayList<>();
        songsAdapter = new ArtistRailAdapter(pages, songs, requireContext(), null, true);
        songsAdapter.setListener(this);
    }

    private void handleSubscriptionState(int state) {
        // State 1 builds only the subscription adapter, whose finish callback opens the main
        // screen. Every other state builds the content adapters.
        if (state == 1) {
            setupSubscriptionAdapter(requireContext(), new FinishListener() {
                @Override
                public void onFinish() {
                    viewModel.openMain();
                }

                @Override
                public void onMessage(int message) {

                }
            });
        } else {
            setupAdapters(requireContext());
        }
    }

    /**
     * Runs only after DownloadUtil.isLicenseRequested is set. A movie whose id equals
     * lastDownloadId, or else the first episode of the selected season whose id equals
     * lastLicenseId, gets profileId as its audio type and profileName as its subtitle type. When
     * movieData is set, the series is not checked.
     */
    public void updateTrackSettings() {
        if (DownloadUtil.isLicenseRequested) {
            if (viewModel.movieData != null) {
                if (viewModel.movieData.getDetails().getId() == DownloadUtil.lastDownloadId) {
                    viewModel.movieData.getDetails().setAudioType(DownloadUtil.profileId);
                    viewModel.movieData.getDetails().setSubtitleType(DownloadUtil.profileName);

                }
            } else if (serie != null) {
                if (serie.getDetails() != null) {
                    if (serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()) != null) {
                        for (int i = 0; i < serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().size(); i++) {
                            if (serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get(i).getId() == DownloadUtil.lastLicenseId) {
                                serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get(i).setAudioType(DownloadUtil.profileId);
                                serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get(i).setSubtitleType(DownloadUtil.profileName);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks for the episode id stored under "EPISODE" in the selected season only. On a match it
     * stores the "LAST_PROGRESS" value as that episode's elapsed time, caches the series as JSON
     * with type 3, and stops. Ids of 0 or less, or no series, do nothing.
     */
    @Override
    public void onDismiss() {
        long episodeId = viewModel.userSessionManager.getPrefLong("EPISODE");
        if (episodeId > 0 && serie != null) {

            for (int i = 0; i < serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().size(); i++) {
                if (serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get(i).getId() == episodeId) {
                    serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get(i).setElapsedTime(viewModel.userSessionManager.getPrefInt("LAST_PROGRESS"));
                    viewModel.updateCaching(new Gson().toJson(serie), new Date(), viewModel.contentState.lastUpdated, 3);
                    break;
                }
            }
        }
    }

    @Override
    public void onFinished() {
        Bundle myBundle = new Bundle();
        // Opens the login screen with IS_LOGIN set to true.
        myBundle.putBoolean("IS_LOGIN", true);
        onNavigate(NewLoginActivity.class, false, true, myBundle);
    }

    /**
     * The position is used as a season index. The adapter selection and the stored selection
     * change before loadEpisodes rebuilds episodeIds. A bad index is printed rather than thrown.
     */
    @Override
    public void onFileSaved(long position, String filePath) {
        episodesAdapter.selectSeason((int) position);
        viewModel.setDownloadProgress((int) position);
        try {
            loadEpisodes((int) position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * On a non-rooted device, prepares the download for the episode row at position, then requests
     * it with that row's id from episodeIds. A rooted device only gets the not-allowed message.
     */
    @Override
    public void onIdRemoved(long position) {
        if(!LauncherActivity.isRootedDevice) {
            DownloadUtil.getInstance().getDownloadRepository().prepareEpisodeDownload(serie, viewModel.getDownloadProgress(), position);
            ResponseListener<Object> listener = new ResponseListener<Object>() {
                @Override
                public void onError(int error) {
                    // Registers a retry that calls onIdRemoved again with the same position, and
                    // shows the error screen.
                    viewModel.retryRequest(error, () -> retryDownload(position));
                    showPlayerScreen(error, false);

                }

                private void retryDownload(long position) {
                    onIdRemoved(position);
                }

                @Override
                public void onSuccess(Object value) {
                    String episodeData = serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get((int) position).getName();
                    long episodeNumber = serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get((int) position).getEpisodeNumber();
                    // Only an empty name, not a null one, is replaced by the episode label and
                    // number, such as the label followed by 4.
                    if (episodeData != null && episodeData.isEmpty()) {
                        String name = getString(R.string.episode) + " " + episodeNumber;
                        serie.getDetails().getSeasonDetails().get(viewModel.getDownloadProgress()).getEpisodeDetails().get((int) position).setName(name);

                    }
                }
            };
            viewModel.downloadVideo(new DownloadReqModel(0, episodeIds.get((int) position), 0, true), listener);
        }else{
            showPlayerScreen(R.string.youre_not_allowed_to_do_this_action_because_you_have_a_rooted_device,false);
        }
    }

    @Override
    public void onIdAdded(long position) {
        // Removes the download for the episode id at that row.
        long id = episodeIds.get((int) position);
        DownloadUtil.getInstance().getDownloadRepository().removeDownload(id, viewModel.contentState.lastUpdated);
    }

    @Override
    public void onIdNamed(long position, String name) {
        // Updates the stored name of the downloaded episode at that row.
        long id = episodeIds.get((int) position);
        DownloadUtil.getInstance().getDownloadRepository().updateEpisode(id, viewModel.contentState.lastUpdated, name);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host context leaves host null.
        if (context instanceof ExploreActivity) {
            host = (FragmentHost) context;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the separator language and rebinds the last series from serieData. Movies are
        // not rebound here.
        language = viewModel.userSessionManager.getCurrentLanguage() > 1 ? "ar" : "en";
        if (viewModel != null)
            if (viewModel.serieData != null) bindSerieDetails(viewModel.serieData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and drops both references, so a later setupTrailerPlayer builds a
        // new player and view.
        if (player != null) {
            player.release();
            player = null;
            playerView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver even when the loading state never unregistered it.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screen-off is applied and any open full-screen panel is closed on every pause. The
        // player is detached and paused only while this fragment is added and current.
        TrailerUtils.screenOff(requireActivity());
        if (viewModel != null) if (viewModel.isPanelOpen) setFullScreen(false);
        if (player != null) {
            if (isAdded() && isCurrentFragment()) {
                releasePlayerView();
                binding.fullScreenPlayer.setVisibility(View.GONE);
                binding.fullScreenPlayer.setPlayer(null);
                binding.fullScreenPlayer.onPause();
                player.pause();
                // Records the pause so the delayed start in playIfNotPaused does not play the
                // trailer.
                paused = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied and the track settings refreshed on every resume.
        if (LauncherActivity.languageId > 1) {
            Helper.setLanguage(requireActivity(), "ar");
        } else {
            Helper.setLanguage(requireActivity(), "en");
        }
        TrailerUtils.screenOn(requireActivity());
        if (viewModel != null) updateTrackSettings();
        if (player != null) {
            // Playback restarts only when DownloadUtil.isAutoResume is set and this fragment is
            // current. A fresh inline PlayerView replaces any existing one before play, because
            // onPause removed the old view from the container.
            if (DownloadUtil.isAutoResume) {
                if (isAdded() && isCurrentFragment()) {
                    binding.fullScreenPlayer.setVisibility(View.VISIBLE);
                    if (playerView != null) {
                        releasePlayerView();
                        attachPlayerView();
                    }
                    player.play();
                    paused = false;
                }
            }
        }
        // Hides the keyboard after a 600 ms delay.
        uiHandler.postDelayed(this::hideKeyboardSafely, 600);
    }

    private void setupCast() {
        // Failures to obtain the shared CastContext are logged and the page keeps working.
        CastButtonFactory.setUpMediaRouteButton(requireActivity(), binding.castButton);
        try {
            CastContext.getSharedInstance(requireActivity());
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Detaches the player from the inline view and empties the trailer container. It runs before
     * attachPlayerView, so the container never holds two player views.
     */
    private void releasePlayerView() {
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.onPause();
        }
        binding.trailerContainer.removeAllViews();
    }

    /**
     * Each call creates a new PlayerView without controls and binds it to the current player.
     */
    private void attachPlayerView() {
        playerView = new PlayerView(getActivity());
        playerView.setControllerAutoShow(false);
        playerView.setUseController(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setPlayer(player);
        playerView.onResume();
        binding.trailerContainer.addView(playerView);
    }

    /**
     * The click listeners are rebound on every call. The player is built only when none exists and
     * the view model reports trailers.
     */
    private void setupTrailerPlayer(boolean isComingSoon) {
        ImageView close = requireView().findViewById(R.id.close);
        ImageView repeat = requireView().findViewById(R.id.imgRepeatVideo);
        RelativeLayout playPause = requireView().findViewById(R.id.play_pause_button);
        TextView title = requireView().findViewById(com.hbb20.R.id.title);
        ImageView fastRewind = requireView().findViewById(R.id.fast_rewind);
        requireView().findViewById(R.id.fast_forward).setOnClickListener(this::onFastForward);
        fastRewind.setOnClickListener(this::onRewind);
        close.setOnClickListener(this::onCloseTrailer);
        repeat.setOnClickListener(this::onRestartTrailer);
        if (player == null) {
            if (viewModel.hasTrailers()) {
                TrailerUtils.screenOn(requireActivity());
                binding.trailerLoadingLayout.setVisibility(View.VISIBLE);
                player = new SimpleExoPlayer.Builder(requireActivity()).build();
                String resultPath;
                // contentState.selected picks the series trailer from serieData. Otherwise the
                // movie trailer from movieData is used, and in both cases the first trailer's
                // path.
                if (viewModel.contentState.selected) {
                    title.setText(requireActivity().getString(R.string.trailer_player) + " " + viewModel.serieData.getDetails().getName());
                    resultPath = viewModel.serieData.getDetails().getTrailers().get(0).getPath();
                } else {
                    title.setText(requireActivity().getString(R.string.trailer_player) + " " + viewModel.movieData.getDetails().getName());
                    resultPath = viewModel.movieData.getDetails().getTrailers().get(0).getPath();
                }

                DrmSessionManager drmSessionManager = null;
                // Every "m3u8" in the path becomes "mpd" before the DRM choice and the media
                // source use it.
                resultPath = resultPath.replace("m3u8", "mpd");
                // A DRM manager is chosen only on API 18 or higher with Widevine support. Paths
                // without "drm" get DRM_UNSUPPORTED, and paths containing it get a session manager
                // from DownloadUtil.
                if (Util.SDK_INT >= 18) {
                    if (MediaDrm.isCryptoSchemeSupported(Objects.requireNonNull(Util.getDrmUuid("widevine")))) {
                        if (!resultPath.contains("drm")) {
                            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                        } else {
                            drmSessionManager = DownloadUtil.getInstance().createDrmSessionManager(resultPath);
                        }
                    }
                }
                // With no DRM manager chosen, the method returns after building the player and
                // before any media source is set.
                if (drmSessionManager == null) {
                    return;
                }

                MediaSource mediaSource = TrailerUtils.createLeafMediaSource(Uri.parse(resultPath),drmSessionManager);
                player.setAudioAttributes(AudioAttributes.DEFAULT, true);
                player.setMediaSource(mediaSource);
                player.prepare();
                player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_OFF);
                // The trailer is prepared paused and muted. The previous volume goes into
                // savedVolume so an unmute can restore it.
                player.setPlayWhenReady(false);

                attachPlayerView();
                savedVolume = player.getVolume();
                player.setVolume(0f);
                binding.youtubeOverlay.attachPlayer(player);
                player.addListener(new Player.Listener() {
                    // Set once the trailer has reached STATE_READY; an error re-prepares only after that.
                    private boolean recoverable;

                    @Override
                    public void onPlaybackStateChanged(int state) {
                        Player.Listener.super.onPlaybackStateChanged(state);
                        // At the end, the replay layout is shown, full screen is left, the mute
                        // state follows isDescriptionExpanded, and the full-screen exit is applied
                        // again after 1 second.
                        if (state == SimpleExoPlayer.STATE_ENDED) {
                            binding.trailerProgress.setVisibility(View.GONE);
                            binding.trailerLoadingLayout.setVisibility(View.GONE);
                            playPause.setVisibility(View.VISIBLE);
                            setFullScreen(false);
                            updateMuteIcon(viewModel.isDescriptionExpanded);
                            binding.replayLayout.setVisibility(View.VISIBLE);
                            uiHandler.postDelayed(this::exitFullScreen, 1000);
                        } else if (state == SimpleExoPlayer.STATE_BUFFERING) {
                            binding.trailerProgress.setVisibility(View.VISIBLE);
                            playPause.setVisibility(View.GONE);
                            binding.trailerLoadingLayout.setVisibility(View.VISIBLE);
                            binding.replayLayout.setVisibility(View.GONE);
                        } else if (state == SimpleExoPlayer.STATE_READY) {
                            recoverable = true;
                            binding.trailerProgress.setVisibility(View.GONE);
                            binding.trailerLoadingLayout.setVisibility(View.GONE);
                            playPause.setVisibility(View.VISIBLE);
                            binding.replayLayout.setVisibility(View.GONE);
                        } else {
                            binding.trailerLoadingLayout.setVisibility(View.GONE);
                            binding.replayLayout.setVisibility(View.GONE);
                        }
                    }

                    private void exitFullScreen() {
                        TrailerUtils.outFullScreen(requireActivity(), false);
                    }

                    @Override
                    public void onPlayerError(@NonNull PlaybackException error) {
                        // On an error after the trailer was ready, the same media source is
                        // prepared again, once.
                        Player.Listener.super.onPlayerError(error);
                        if (player != null && recoverable) {
                            recoverable = false;
                            player.prepare();
                        }
                    }
                });

                binding.youtubeOverlay.j(new YouTubeOverlay.b_2() {
                    @Override
                    public void onAnimationEnd() {
                        binding.youtubeOverlay.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(int count) {

                    }

                    @Override
                    public void b(int secs) {

                    }

                    @Override
                    public void c() {
                        binding.youtubeOverlay.setVisibility(View.VISIBLE);
                    }
                });
                // Playback starts 3 seconds after setup, unless a pause happens in between.
                uiHandler.postDelayed(this::playIfNotPaused, 3000);
                // Coming-soon titles clear isDescriptionExpanded and restore savedVolume, so their
                // trailer plays with sound.
                if (isComingSoon) {
                    viewModel.isDescriptionExpanded = false;
                    updateMuteIcon(false);
                }
            }
        }
    }

    /**
     * Skipped if onPause ran during the 3-second delay, or the view and its player were released.
     */
    private void playIfNotPaused() {
        if (!paused && player != null)
            player.setPlayWhenReady(true);
    }

    /**
     * Skips 10 seconds forward, clamped to the duration. For example, position 55,000 and duration
     * 60,000 seek to 60,000.
     */
    private void onFastForward(View view) {
        if(player!=null)
        player.seekTo(Math.min(player.getCurrentPosition() + 10_000, player.getDuration()));
    }

    /**
     * Skips 10 seconds back, clamped at 0. For example, 7,000 seeks to 0 and 25,000 seeks to
     * 15,000.
     */
    private void onRewind(View view) {
        if (player != null) {
            if (player.getCurrentPosition() - 10_000 <= 0) {
                player.seekTo(0);
            } else {
                player.seekTo(player.getCurrentPosition() - 10_000);
            }
        }
    }

    private void onFullScreenEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            setFullScreen(event.peekContent());
        }
    }

    /**
     * Pauses the trailer without changing paused, so a later onResume can still restart it.
     */
    private void onPauseEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            if (player != null) player.pause();
        }
    }

    private void onReplayEvent(Event<Boolean> event) {
        // Hides the replay layout and restarts the trailer from 0.
        if (event.getContentIfNotHandled() != null) {
            if(player!=null){
                binding.replayLayout.setVisibility(View.GONE);
                player.seekTo(0);
                player.play();
            }
        }
    }


    private void onMuteEvent(Event<Boolean> event) {
        if (event.getContentIfNotHandled() != null) {
            updateMuteIcon(event.peekContent());
        }
    }


    /**
     * The host's music bar is updated 500 ms later. Entering full screen moves the player from the
     * inline view to fullScreenPlayer and hides the details. Leaving reverses this, rebuilds the
     * inline view and clears isPanelOpen. Both paths end by restoring savedVolume.
     */
    private void setFullScreen(boolean fullScreen) {
        uiHandler.postDelayed(() -> updateHostVisibility(fullScreen),500);
        if (fullScreen) {
            // Sends player action 13 with progress 0 before taking over the screen.
            NewPlayerActivity.sendPlayerActionWithProgress(requireContext(), 13, 0);
            releasePlayerView();
            TrailerUtils.fullScreen(requireActivity(), true);
            binding.fullScreenLayout.setVisibility(View.VISIBLE);
            binding.fullScreenPlayer.setVisibility(View.VISIBLE);
            binding.fullScreenPlayer.setPlayer(player);
            binding.fullScreenPlayer.onResume();
            ((ExploreActivity) host).setBottomBarVisible(true);
            binding.detailsLayout.setVisibility(View.GONE);
            viewModel.isDescriptionExpanded = false;
        } else {
            releasePlayerView();
            TrailerUtils.outFullScreen(requireActivity(), true);
            binding.fullScreenLayout.setVisibility(View.GONE);
            binding.fullScreenPlayer.setPlayer(null);
            binding.fullScreenPlayer.onPause();
            attachPlayerView();
            ((ExploreActivity) host).setBottomBarVisible(false);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            viewModel.isPanelOpen = false;
        }
        updateMuteIcon(false);
    }

    private void updateHostVisibility(boolean value) {
        // The music bar is hidden while in full screen and shown otherwise.
        host.setMusicBarVisible(!value);

    }

    /**
     * The total is divided by 60 twice. The remainder of the second division becomes the "m" part
     * and the quotient the "h" part. For example, 7500 gives 125, then 2 and 5, so "2h5m"; 3600
     * gives "1h", 1800 gives "30m", and 0 gives "0h0m".
     */
    private String formatDuration(int total) {
        int hours = total / 60;
        int days = hours / 60;
        hours = hours % 60;
        String time;
        if (days == 0 && hours != 0) {
            time = hours + "m";
        } else if (days != 0 && hours == 0) {
            time = days + "h";
        } else time = days + "h" + hours + "m";
        return time;
    }

    private void onCloseTrailer(View view) {
        // Leaves full screen now and applies the full-screen exit again after 1 second.
        setFullScreen(false);
        uiHandler.postDelayed(() -> onExitFullScreen(), 1000);
    }

    private void onExitFullScreen() {
        TrailerUtils.outFullScreen(requireActivity(), true);
    }

    private void onRestartTrailer(View view) {
        if (player != null) {
            player.seekTo(0);
        }
    }

    /**
     * A mute stores the current volume only when it is above 0, so muting twice keeps the real
     * level. For example, a volume of 0.8 is saved, the player is set to 0, and a later unmute
     * restores 0.8.
     */
    private void updateMuteIcon(boolean muted) {
        if (muted) {
            if (player.getVolume() > 0f) savedVolume = player.getVolume();
            player.setVolume(0f);
            binding.muteButton.setImageResource(R.drawable.ic_unmute);
        } else {
            player.setVolume(savedVolume);
            binding.muteButton.setImageResource(R.drawable.ic_mute);
        }
    }

    private void hideKeyboardSafely() {
        // The delayed call can run after the fragment detaches. requireActivity then throws
        // IllegalStateException, which is printed.
        try {
        Helper.hideSoftKeyboard(requireActivity());
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    private void observeEvents() {
        viewModel.getReminderEventLive().observe(this, this::onReminderEvent);
    }

    private String getSeparator() {
        // Any language containing "ar" uses the Arabic comma. Every other language uses a Latin
        // comma and space.
        return !language.contains("ar") ? ", " : "\u060c ";
    }

    private void registerProgressReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("UpdateEpisodesProgress");
        filter.addAction("eventUpdateLanguage");
        filter.addAction("UpdateMovieProgress");
        filter.addAction("eventCloseNewPlayer");
        // Unregistering first keeps a repeated registration from adding the same receiver twice
        // and delivering each broadcast twice.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiver);
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(progressReceiver, filter);

    }

    /**
     * Driven by the loading-state LiveData: true registers the receiver and false removes it.
     */
    private void toggleProgressReceiver(Boolean register) {
        if (register) {
            registerProgressReceiver();
        } else {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(progressReceiver);
        }
    }
}
