/*
 * Reports playback of the current content to the Youbora analytics library. startTracking fills an
 * Options object from the activity's player config and user session and creates the Plugin once;
 * createAdapter then attaches an ExoPlayer adapter to that plugin, so it must follow
 * startTracking. configureOptions records the title and stream URL it used, and refreshOptions
 * compares them with the current playback state to rewrite the plugin's options only when the
 * content changed. setStopWhenResourceChanged needs createAdapter to have created the adapter.
 */
package app.player;

import android.os.Bundle;

import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;
import com.norretra.ios.R;
import com.norretra.ios.exoPlayer.exoplayerBackup.NewPlayerActivity;
import com.norretra.ios.utils.Helper;

import app.model.AdvertisementConfig;

import java.util.Date;

public class YouboraPlayerTracker {

    private final NewPlayerActivity activity;

    /**
     * Created by createAdapter; stays null for offline downloads, trailers, or when no plugin
     * exists.
     */
    Exoplayer2Adapter adapter;
    /**
     * Created once by startTracking and reused; null when the session or profile was missing when
     * tracking started.
     */
    private com.npaw.youbora.lib6.plugin.Plugin plugin;
    /**
     * Title and stream URL last written by configureOptions; refreshOptions compares against
     * these. Both are empty strings until the first configure.
     */
    private String lastTitle = "";
    private String lastResourceUrl = "";

    public YouboraPlayerTracker(NewPlayerActivity activity) {
        this.activity = activity;
    }

    private static void onWindowChanged(Exoplayer2Adapter adapter, int index) {
    }

    /**
     * Writes fixed account and app settings and the user identity, then content fields chosen by
     * playerConfig.getType(). The username is the phone preference, or the email preference when
     * phone is empty, joined to the profile id with a colon, e.g. phone 555 and id 7 give 555:7.
     * Any type other than 1, 2, 4, 5 or 12 returns before content type is set, leaving only the
     * common fields and the resource URL.
     */
    public void configureOptions(Options opts) {

        opts.setAccountCode("YOUR_YOUBORA_ACCOUNT_CODE");
        opts.setNonFatalErrors(new String[]{"com.google.android.exoplayer2.ext.cronet.CronetDataSource$OpenException"});
        opts.setHttpSecure(true);

        // Customized options for this user and app
        opts.setUsername((activity.viewModel.userSessionManager.getPref("phone").equals("")
                ? activity.viewModel.userSessionManager.getPref("email")
                : activity.viewModel.userSessionManager.getPref("phone"))
                + ":" + activity.viewModel.userSessionManager.getProfile().getId());
        // User type is Paid for a current subscription value above 0, UnPaid for 0 or below.
        opts.setDeviceType(Helper.getIsTablet() ? "Tablet" : "Android");
        opts.setUserType(activity.viewModel.userSessionManager.getCurrentSubscription() > 0 ? "Paid" : "UnPaid");
        opts.setAppName(activity.getStringRes(R.string.app_name));
        opts.setAppReleaseVersion("3.8.4");

        // Ad custom dimension
        opts.setAdCustomDimension1("Exoplayer");

        String stream_type = null;
        // Stored so refreshOptions can tell when the playback state has moved to other content.
        lastTitle = activity.playerConfig.getPlaybackState().getTitle();
        lastResourceUrl = activity.playerConfig.getPlaybackState().getStreamUrl();
        opts.setContentResource(lastResourceUrl);
        // Type 1 reads the movie. In trailer mode the title gets a _Trailer suffix and duration
        // and id come from the first trailer, so the trailer list must be non-empty; otherwise
        // they come from the movie details. Both paths add cast and release year in a metadata
        // bundle.
        if (activity.playerConfig.getType() == 1L) {
            if (activity.playerConfig.isTrailer()) {
                opts.setContentTitle(activity.playerConfig.getPlaybackState().getTitle() + "_Trailer");                               //string
                opts.setContentDuration((double) activity.playerConfig.getMovie().getDetails().
                        getTrailers().get(0).getDuration());
                opts.setContentId("" + activity.playerConfig.getMovie().getDetails().getTrailers().get(0).getId());
                opts.setProgram(activity.playerConfig.getPlaybackState().getTitle());                //string

                Bundle bundle = new Bundle();
                bundle.putString("Casts", activity.playerConfig.joinMovieMetaData(activity.playerConfig.getMovie().getDetails().getMetadata()));
                bundle.putString("Year", String.valueOf(activity.playerConfig.getMovie().getDetails().getReleaseYear()));

                opts.setContentGenre(activity.playerConfig.joinMovieCategories(activity.playerConfig.getMovie().getDetails().getCategories()));//string
                opts.setContentMetadata(bundle);//dic

                stream_type = "VOD_TRAILER_MOVIE";
            } else {
                opts.setContentTitle(activity.playerConfig.getPlaybackState().getTitle());                               //string
                opts.setContentDuration((double) activity.playerConfig.getMovie().getDetails().
                        getDuration());
                opts.setContentId("" + activity.playerConfig.getMovie().getDetails().getId());
                opts.setProgram(activity.playerConfig.getPlaybackState().getTitle());                //string

                Bundle bundle = new Bundle();
                bundle.putString("Casts", activity.playerConfig.joinMovieMetaData(activity.playerConfig.getMovie().getDetails().getMetadata()));
                bundle.putString("Year", String.valueOf(activity.playerConfig.getMovie().getDetails().getReleaseYear()));

                opts.setContentGenre(activity.playerConfig.joinMovieCategories(activity.playerConfig.getMovie().getDetails().getCategories()));//string
                opts.setContentMetadata(bundle);//dic

                stream_type = "VOD_MOVIE";
            }
        } else if (activity.playerConfig.getType() == 4L) {
            // Type 4 takes duration and id from getLiveRails and is flagged live. The program is
            // the current program's button text only when Helper.canPlayProgram accepts it for the
            // present time, else an empty string.
            opts.setContentTitle(activity.playerConfig.getPlaybackState().getTitle());                               //string
            opts.setContentDuration((double) activity.playerConfig.getLiveRails().getDuration());
            opts.setContentId("" + activity.playerConfig.getLiveRails().getId());
            opts.setContentIsLive(true);

            AdvertisementConfig advertisementConfig = activity.playerConfig.getCurrentProgram();
            boolean canShowProgram = advertisementConfig != null && Helper.canPlayProgram(advertisementConfig, new Date());

            if (canShowProgram)
                opts.setProgram(advertisementConfig.getButtonText());                //string
            else opts.setProgram("");//string

            stream_type = "VOD_LIVE_STREAMING";
        } else if (activity.playerConfig.getType() == 5L) {
            // Title joins singers and name, e.g. singers A and name B give A_B_Video; genre is set
            // only when categories exist, using their toString form.
            opts.setContentTitle(activity.playerConfig.getMusicRails().getSingers() + "_" +
                    activity.playerConfig.getMusicRails().getName() + "_Video");                               //string
            opts.setContentDuration((double) activity.playerConfig.getMusicRails().getDuration());
            opts.setContentId("" + activity.playerConfig.getMusicRails().getId());
            opts.setProgram(activity.playerConfig.getMusicRails().getName());                //string

            Bundle bundle = new Bundle();
            bundle.putString("Casts", activity.playerConfig.getMusicRails().getSingers());

            opts.setContentMetadata(bundle);

            if (activity.playerConfig.getMusicRails().getCategories() != null) {
                opts.setContentGenre(activity.playerConfig.getMusicRails().getCategories().toString());
            }

            stream_type = "VOD_AUDIO";
        } else if (activity.playerConfig.getType() == 12L) {
            // Type 12 sets no duration or program; it is flagged live with the concert's singers
            // as cast.
            Bundle bundle = new Bundle();
            bundle.putString("Casts", activity.playerConfig.getConcertLive().getSingers());
            opts.setContentMetadata(bundle);

            opts.setContentTitle(activity.playerConfig.getPlaybackState().getTitle());                               //string
            opts.setContentId("" + activity.playerConfig.getConcertLive().getId());
            opts.setContentIsLive(true);

            stream_type = "CONCERT";
        } else if (activity.playerConfig.getType() == 2L) {
            // Type 2 has three cases checked in order: isSerieTrailer uses the first series
            // trailer, isTrailer uses the first trailer of the season at
            // getEpisodePosition().getSeasonIndex(), otherwise the selected episode. That season
            // index must lie within getSeasonDetails().
            if (activity.playerConfig.isSerieTrailer()) {
                opts.setContentTitle(activity.playerConfig.getSerie().getDetails().getName() + "_Trailer");
                long seriesTrailerDuration = activity.playerConfig.getSerie().getDetails().getTrailers().get(0).getDuration();
                opts.setContentTvShow(activity.playerConfig.getSerie().getDetails().getName());
                opts.setContentId("" + activity.playerConfig.getSerie().getDetails().getTrailers().get(0).getId());
                opts.setProgram(activity.playerConfig.getSerie().getDetails().getName());

                opts.setContentDuration((double) seriesTrailerDuration);
                Bundle bundle = new Bundle();
                bundle.putString("Casts", activity.playerConfig.joinSerieMetaData(activity.playerConfig.getSerie().getDetails().getMetadata()));
                bundle.putString("Year", String.valueOf(activity.playerConfig.getSerie().getDetails().getReleaseYear()));
                opts.setContentMetadata(bundle);//dic

                opts.setContentGenre(activity.playerConfig.joinSerieCategories(activity.playerConfig.getSerie().getDetails().getCategories()));//string

                stream_type = "VOD_TRAILER_SERIES";
            } else if (activity.playerConfig.isTrailer()) {
                opts.setContentTitle(activity.playerConfig.getSerie().getDetails().getName() + "_Seasons" +
                        activity.playerConfig.getSerie().getDetails().getSeasonDetails()
                                .get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonNumber() + "_Trailer");
                long seasonTrailerDuration = activity.playerConfig.getSerie().getDetails().getSeasonDetails().
                        get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonTrailers().get(0).getDuration();
                long seasonNo = activity.playerConfig.getSerie().getDetails().getSeasonDetails().
                        get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonNumber();
                opts.setContentTvShow(activity.playerConfig.getSerie().getDetails().getName());
                opts.setContentId("" + activity.playerConfig.getSerie().getDetails()
                        .getSeasonDetails().get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonTrailers().get(0).getId());
                opts.setContentSeason(seasonNo + "");

                Bundle bundle = new Bundle();
                bundle.putString("Casts", activity.playerConfig.joinSerieMetaData(activity.playerConfig.getSerie().getDetails().getMetadata()));
                bundle.putString("Year", String.valueOf(activity.playerConfig.getSerie().getDetails().getReleaseYear()));
                opts.setContentMetadata(bundle);//dic

                opts.setContentGenre(activity.playerConfig.joinSerieCategories(activity.playerConfig.getSerie().getDetails().getCategories()));//string

                opts.setProgram(activity.playerConfig.getSerie().getDetails().getName());

                opts.setContentDuration((double) seasonTrailerDuration);

                stream_type = "VOD_TRAILER_SEASON";
            } else {
                // Series Show, season number 2 and episode 5 give Show_Seasons2_Ep5. The content
                // id here is the series id, and the episode number goes into the episode title
                // field.
                opts.setContentTitle(activity.playerConfig.getSerie().getDetails().getName() + "_Seasons" +
                        activity.playerConfig.getSerie().getDetails().getSeasonDetails()
                                .get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonNumber()
                        + "_Ep" + activity.playerConfig.getSelectedEpisode().getEpisodeNumber());
                opts.setContentTvShow(activity.playerConfig.getSerie().getDetails().getName());
                long seasonNo = activity.playerConfig.getSerie().getDetails().getSeasonDetails().get(activity.playerConfig.getEpisodePosition().getSeasonIndex()).getSeasonNumber();
                long episode = activity.playerConfig.getSelectedEpisode().getEpisodeNumber();
                opts.setContentId("" + activity.playerConfig.getSerie().getDetails().getId());
                opts.setProgram(activity.playerConfig.getSerie().getDetails().getName());

                opts.setContentSeason(seasonNo + "");

                Bundle bundle = new Bundle();
                bundle.putString("Casts", activity.playerConfig.joinSerieMetaData(activity.playerConfig.getSerie().getDetails().getMetadata()));
                bundle.putString("Year", String.valueOf(activity.playerConfig.getSerie().getDetails().getReleaseYear()));
                opts.setContentMetadata(bundle);//dic

                opts.setContentGenre(activity.playerConfig.joinSerieCategories(activity.playerConfig.getSerie().getDetails().getCategories()));//string

                opts.setContentEpisodeTitle(episode + "");
                opts.setContentDuration((double) activity.playerConfig.getSelectedEpisode().getDuration());

                stream_type = "VOD_EPISODE";
            }
        } else {
            // Unknown types leave here, before content type and playback type are written.
            return;
        }
        // The same label fills both content type and playback type.
        opts.setContentType(stream_type);
        opts.setContentPlaybackType(stream_type);
    }

    public void startTracking() {

        // Tracking starts only with a user session and a profile, because configureOptions reads
        // the profile id for the username.
        if (activity.viewModel.userSessionManager != null
                && activity.viewModel.userSessionManager.getProfile() != null) {
            // Create the Options object and fill it with the current content
            Options options = new Options();
            configureOptions(options);

            // Plugin: main object in charge of the library, created with the Options object
            if (plugin == null) {
                // The plugin is built once; later calls still run configureOptions on a new
                // Options object, which updates lastTitle and lastResourceUrl but not the existing
                // plugin's options.
                plugin = new Plugin(options, activity.getContext());
                plugin.setActivity(activity);
            }
        }
    }

    public void createAdapter() {
        // Requires startTracking to have created the plugin; offline downloads and trailers get no
        // adapter, so their player events are not reported.
        if (!activity.playerConfig.isOfflineDownloaded() && !activity.playerConfig.isTrailer() && plugin != null) {
            // Object that connects the youbora library with the player
            adapter = new Exoplayer2Adapter(activity.exoPlayerController.getExoPlayer());

            plugin.setAdapter(adapter);
            adapter.setWindowChangedListener((adapter1, windowIndex) -> onWindowChanged(adapter1, windowIndex));
        }
    }

    public void setStopWhenResourceChanged(boolean enabled) {
        // Requires createAdapter to have run, since the adapter is null before that.
        adapter.setStopWhenResourceChangedEnabled(enabled);
    }

    public void refreshOptions() {
        try {
            // Reconfigures the plugin's own options only when the title or stream URL differs from
            // the last configured values. A NullPointerException, for example when no plugin was
            // created or the playback state is missing, is printed and otherwise ignored.
            if (!lastTitle.equals(activity.playerConfig.getPlaybackState().getTitle()) || !lastResourceUrl.equals(activity.playerConfig.getPlaybackState().getStreamUrl())) {
                configureOptions(plugin.getOptions());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
