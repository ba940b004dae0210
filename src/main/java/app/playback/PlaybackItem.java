/*
 * Builds a playback description from a PlayerState: fromSource switches on the state's numeric
 * type (1, 2, 3, 4, 5 or 12). For types 1, 2 and 5 it also branches on whether the content was
 * downloaded. Offline items parse the metadata JSON stored with the download and stream from the
 * local file path, while online items read the already-loaded response models. Audio and subtitle
 * preferences come from UserSessionManager, with the DOWNLOAD_ keys for offline movies and
 * episodes and the plain keys for online ones. Callers then read the result through getters, and
 * getStreamUrl rewrites the stored URL when it is read.
 */
package app.playback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel.SerieDetailRespModel.SerieSeasonDetails;
import com.norretra.ios.service.repository.model.resp.SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails;
import com.norretra.ios.service.repository.model.resp.VideoRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;

import app.model.AdvertisementConfig;
import app.logging.Logger;

/**
 * Holds one resolved item; apart from streamUrl, which getStreamUrl rewrites, nothing here changes
 * its fields after construction.
 */
public class PlaybackItem {

    private final String title;
    private final String name;
    /**
     * Not final because getStreamUrl writes its m3u8-to-mpd rewrite back into this field.
     */
    private String streamUrl;
    private final String thumbnail;
    private final long type;
    /**
     * Starts true in fromSource and is set from data only in the online series-episode branch;
     * isPipAllowed returns it too.
     */
    private final boolean canWatch;
    private final String subtitlePreference;
    private final String audioPreference;
    private long duration;
    private final String singers;
    private final String mediaLanguageCode;


    /**
     * Stores every value as given, with no null checks; the audio preference comes before the
     * subtitle preference in the parameter list.
     */
    public PlaybackItem(String title, String name, String streamUrl, String thumbnail, boolean canWatch, long type, String audioPrefrence, String subtitlePreference,long duration,String singers,String mediaLanguageCode) {
        this.streamUrl = streamUrl;
        this.title = title;
        this.name = name;

        this.thumbnail = thumbnail;
        this.canWatch = canWatch;
        this.type = type;
        this.duration = duration;
        this.audioPreference = audioPrefrence;
        this.subtitlePreference = subtitlePreference;
        this.singers = singers;
        this.mediaLanguageCode = mediaLanguageCode;
    }


    /**
     * Every local starts at a default (null strings, empty singers and language code, canWatch
     * true, duration 0), and only the branch matching state.getType() overwrites some of them. A
     * type outside 1, 2, 3, 4, 5 and 12 therefore yields an item with just those defaults. Several
     * branches wrap their reads in try blocks that log through Logger.g and keep whatever was
     * assigned before the exception, so a partly filled item is returned rather than an error.
     */
    public static PlaybackItem fromSource(PlayerState state,UserSessionManager userSessionManager) {

        String title = null, name = null, streamUrl = null, thumbnail = null,singers = "",mediaLanguageCode = "";
        boolean canWatch = true;
        long duration = 0;
        String subtitlePreference = null,audioPrefrence=null;

        long type = state.getType();

        if (type == 1) {
            if (state.isOfflineDownloaded()) {
                CachingDownloadModel downloadModel = state.getDownloadModel();
                // The download record keeps the full movie response as JSON; parsing it restores
                // the metadata, while the stream points at the downloaded file path instead.
                GetMovieDetailsRespModel model = new Gson().fromJson(downloadModel.getModelValue(), GetMovieDetailsRespModel.class);
                title = model.getDetails().getName();
                name = model.getDetails().getName();
                streamUrl = downloadModel.getFilePath();
                thumbnail = model.getDetails().getThumbnail();
                duration = model.getDetails().getDuration();
                audioPrefrence = userSessionManager.getPref("DOWNLOAD_DEFAULT_AUDIO");
                subtitlePreference = userSessionManager.getPref("DOWNLOAD_DEFAULT_SUBTITLE");
                mediaLanguageCode = model.getDetails().getVideo().getMediaLanguageCode();
                singers = name;
            } else {

                GetMovieDetailsRespModel.MovieDetailRespModel movie = state.getMovie().getDetails();

                try {
                    // For a trailer, the first trailer's title is used when it is non-empty, else
                    // the movie name; for example, a trailer titled "" gives the movie name. An
                    // empty trailers list throws here, and the catch leaves title, duration,
                    // thumbnail and streamUrl unset.
                    title = !state.isTrailer()? movie.getName(): (!TextUtils.isEmpty(movie.getTrailers().get(0).getTitle())) ?movie.getTrailers().get(0).getTitle():movie.getName();
                    duration = movie.getDuration();
                    thumbnail = movie.getThumbnail();
                    streamUrl = (state.isTrailer() ?movie.getTrailers().get(0).getPath(): movie.getVideo().getPath());
                } catch (Exception e) {
                    Logger.g(e);
                }

                // These reads sit outside the try, so the preferences and language code are filled
                // even when the lookups above failed; the language always comes from the main
                // video, including for trailers.
                audioPrefrence = userSessionManager.getPref("DEFAULT_AUDIO");
                subtitlePreference = userSessionManager.getPref("DEFAULT_SUBTITLE");
                mediaLanguageCode = state.getMovie().getDetails().getVideo().getMediaLanguageCode();
                // name copies title, so it is null when the title lookup threw.
                name = title;
                singers = name;

            }

        } else if (type == 2) {
            if (state.isOfflineDownloaded()) {
                // The episode is picked by index in the cached episode list; this read has no try,
                // so an out-of-range index propagates out of fromSource.
                CachingEpisodeDownloadModel offlineEpisode = state.getCachingEpisodeList().getCachingEpisodeDownloadModels().get(state.getCachingEpisodeIndex());
                EpisodeDetails episodeDetails = new Gson().fromJson(offlineEpisode.getModelValue(), EpisodeDetails.class);
                // Gson yields null for a null or empty model value; then only the URL and language
                // come from getVideo() and the title stays null.
                if (episodeDetails!=null) {
                    title = episodeDetails.getName();
                    name = episodeDetails.getName();
                    streamUrl = offlineEpisode.getFilePath();
                    thumbnail = episodeDetails.getThumbnail();
                    duration = episodeDetails.getDuration();
                    audioPrefrence = userSessionManager.getPref("DOWNLOAD_DEFAULT_AUDIO");
                    subtitlePreference = userSessionManager.getPref("DOWNLOAD_DEFAULT_SUBTITLE");
                    mediaLanguageCode = episodeDetails.getVideo().getMediaLanguageCode();
                    singers = name;
                }else{
                    VideoRespModel model = state.getVideo();
                    streamUrl = model.getPath();
                    mediaLanguageCode = model.getMediaLanguageCode();
                }
            } else {
                SerieRespModel showModel = state.getSerie();
                // The season and episode indexes in EpisodePosition select entries in the series
                // details further down.
                EpisodePosition position = state.getEpisodePosition();
                // A series trailer is checked before the season-trailer flag, and both paths use
                // element 0 of their trailer list.
                if (state.isSerieTrailer()) {
                    // Any failure skips the remaining fields
                    try {
                        title = showModel.getDetails().getTrailers().get(0).getTitle();
                        name = showModel.getDetails().getTrailers().get(0).getTitle();
                        singers = name;
                        streamUrl = showModel.getDetails().getTrailers().get(0).getPath();
                        thumbnail = showModel.getDetails().getThumbnail();
                        mediaLanguageCode = showModel.getDetails().getVideo().getMediaLanguageCode();
                    }catch (Exception e){Logger.g(e);}
                } else {
                    // This lookup is outside any try, so an invalid season index propagates out of
                    // fromSource.
                    SerieSeasonDetails seasonDetails = showModel.getDetails().getSeasonDetails().get(position.getSeasonIndex());
                    boolean isSeasonTrailer = state.isTrailer();
                    if (isSeasonTrailer) {
                        try {
                            title = seasonDetails.getSeasonTrailers().get(0).getTitle();
                            name = seasonDetails.getSeasonTrailers().get(0).getTitle();
                            singers = name;
                            streamUrl = seasonDetails.getSeasonTrailers().get(0).getPath();
                            // Season-trailer playback sets no preferences, duration or language,
                            // which stay null, 0 and empty.
                            thumbnail = seasonDetails.getSeasonTrailers().get(0).getThumbnail();
                        }catch (Exception e){Logger.g(e);}
                    } else {
                        try {
                            EpisodeDetails episodeDetails = seasonDetails.getEpisodeDetails().get(position.getEpisodeIndex());
                            // title is the series name, while name is the episode name, falling
                            // back to the series name when that is null or empty; for example,
                            // series "A" with an unnamed episode gives "A" for both.
                            title = showModel.getDetails().getName();
                            if (episodeDetails.getName() == null || episodeDetails.getName().isEmpty()) {
                                name = title;
                            } else {
                                name = episodeDetails.getName();
                            }
                            singers = name;

                            streamUrl = episodeDetails.getVideo().getPath();
                            // The only assignment of canWatch from data, so this branch alone can
                            // yield an item where isCanWatch and isPipAllowed are false.
                            canWatch = episodeDetails.isCanWatch();
                            thumbnail = episodeDetails.getThumbnail();

                            duration = episodeDetails.getDuration();
                            audioPrefrence = userSessionManager.getPref("DEFAULT_AUDIO");
                            subtitlePreference = userSessionManager.getPref("DEFAULT_SUBTITLE");
                            mediaLanguageCode = episodeDetails.getVideo().getMediaLanguageCode();
                        }catch (Exception e){Logger.g(e);}
                    }
                }
            }

        } else if (type == 3) {
            // Live channel: name stays null and singers stays empty, and getStreamUrl still
            // applies the mpd rewrite to this URL.
            ListRailsModel model = state.getLiveRails();
            title = model.getName();
            streamUrl = model.getStreamingUrl();
            thumbnail = model.getThumbnail();
        } else if (type == 4) {

            ListRailsModel model = state.getLiveRails();
            try {
                AdvertisementConfig currentEPG = state.getCurrentProgram();
                // Uses "#" plus the current program title when an EPG list exists and the title is
                // non-empty, otherwise the channel name; for example, program "News" gives
                // "#News".
                title = (state.getEpgPrograms() != null && !currentEPG.getTitle().isEmpty()) ? "#" + currentEPG.getTitle() : model.getName();
                name = title;
                singers = currentEPG.getDescription();
                // Stream and thumbnail come from the button text and subtitle fields of the
                // current program object, and getStreamUrl leaves this URL unchanged.
                streamUrl = currentEPG.getButtonText();
                thumbnail = currentEPG.getSubtitle();
            } catch (Exception e) {
                Logger.g(e);
            }


        } else if (type == 5) {
            if (state.isOfflineDownloaded()) {
                // The track is chosen by getSelectedIndex, in the download list here and in the
                // rails list in the online branch.
                CachingDownloadModel downloadModel = state.getMusicModel().getDownloads().get(state.getSelectedIndex());
                ListRailsModel model = new Gson().fromJson(downloadModel.getModelValue(), ListRailsModel.class);
                title = model.getName();
                name = model.getName();
                singers = model.getSingers();
                streamUrl = downloadModel.getFilePath();
                thumbnail = model.getThumbnail();
                // getDuration() yields an object value that is converted through intValue() and
                // then widened to the long duration.
                duration = model.getDuration().intValue();
            } else {
                ListRailsModel model = state.getMusicModel().getRails().get(state.getSelectedIndex());
                // A null track entry falls back to getVideo(), which supplies only the stream
                // URL.
                if (model != null) {
                    title = model.getName();
                    name = model.getName();
                    singers = model.getSingers();
                    streamUrl = model.getVideo().getPath();
                    thumbnail = model.getThumbnail();
                    duration = model.getDuration().intValue();
                } else {
                    VideoRespModel respModel = state.getVideo();
                    streamUrl = respModel.getPath();
                }
            }

        }
        else if (type == 12) {
            // Concert live uses the MP3 URL and the landscape thumbnail; duration and preferences
            // keep their defaults.
            ListRailsModel model = state.getConcertLive();
            title = model.getName();
            name = model.getName();
            singers = model.getSingers();
            streamUrl = model.getMp3Url();
            thumbnail = model.getLandscapeThumbnail();
        }

        // Arguments follow the constructor order, with the audio preference before the subtitle
        // preference.
        return new PlaybackItem(title, name, streamUrl, thumbnail, canWatch, type, audioPrefrence, subtitlePreference,duration,singers,mediaLanguageCode);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAudioPreference() {
        return audioPreference;
    }

    public long getDuration() {
        return duration;
    }

    public String getMediaLanguageCode() {
        return mediaLanguageCode;
    }

    public String getSingers() {
        return singers;
    }

    public String getName() {
        return name;
    }

    public String getSubtitlePreference() {
        return subtitlePreference;
    }

    public String getTitle() {
        return title;
    }

    public String getStreamUrl() {
        // Every type except 4 is switched from the m3u8 url to the mpd one
        if(type != 4 && streamUrl != null) {
            // Replaces every occurrence of "m3u8" and stores the result, so later calls find
            // nothing left to replace; for example, "media/index.m3u8" becomes "media/index.mpd".
            streamUrl = streamUrl.replace("m3u8", "mpd");
        }
        // A null URL is reported as an empty string, so callers never receive null.
        return streamUrl != null ? streamUrl : "";
    }

    public boolean isCanWatch() {
        return canWatch;
    }

    /**
     * Picture-in-picture keeps playing what may be watched; locked content doesn't get it.
     */
    public boolean isPipAllowed() {
        // Returns the same flag as isCanWatch.
        return canWatch;
    }
}
