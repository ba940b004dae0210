/*
 * Holds the state of one playback session, built from the launching Intent. The constructor reads
 * the extras and branches on the numeric type: it resolves the item to play, which may be a movie,
 * a series episode, a live channel with its programme guide, a music clip or a concert. It also
 * sets the video, the resume position and the restriction flag, and then builds a PlaybackItem
 * snapshot from itself. Later calls such as selectEpisode, selectProgram, selectChannel and
 * refreshPlaybackState change the selection and rebuild that snapshot. Offline playback reads
 * cached download models and parses their stored JSON with Gson in place of the online response
 * models.
 */
package app.playback;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel.MovieDetailRespModel.MovieCategories;
import com.norretra.ios.service.repository.model.resp.GetMovieDetailsRespModel.MovieDetailRespModel.MovieMetaData;
import com.norretra.ios.service.repository.model.resp.GetMusicDetailsRespModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel.SerieDetailRespModel.SerieCategories;
import com.norretra.ios.service.repository.model.resp.SerieRespModel.SerieDetailRespModel.SerieMetaData;
import com.norretra.ios.service.repository.model.resp.SerieRespModel.SerieDetailRespModel.SerieSeasonDetails.EpisodeDetails;
import com.norretra.ios.service.repository.model.resp.VideoRespModel;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.ListCachingEpisodeModels;
import com.norretra.ios.utils.Methods;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config2.DownloadUtil;
import app.logging.Logger;
import app.model.AdvertisementConfig;
import app.model.ItemListResponse;
import app.onboarding.ContentCache;

/**
 * Mutable holder that the player reads through getters; the snapshot in playbackState reflects
 * only the changes made before its last rebuild.
 */
public class PlayerState {

    /**
     * Starts as an empty list, so getEpgPrograms and the index searches that loop over it see zero
     * programmes until the type 4 branch replaces it.
     */
    private ItemListResponse epg = new ItemListResponse(new ArrayList<>());

    private GetMovieDetailsRespModel movie;
    private long elapsedTime = 0;
    private long clipElapsedTime = 0;
    private SerieRespModel serie;
    private EpisodePosition episodePosition;
    private ListRailsModel concertLive;
    private long type;
    private ListRailsModel musicRails;
    private VideoRespModel video;
    private boolean offlineDownloaded;
    /**
     * Position of the current episode inside cachingEpisodeList; it defaults to 0 when
     * selectCachingEpisode finds no matching id.
     */
    private int cachingEpisodeIndex;
    private CachingDownloadModel downloadModel;
    private CachingEpisodeDownloadModel cachingEpisodeDownload;
    /**
     * Position of the current item in the music model, either in its rails (online) or in its
     * downloads (offline), depending on which selector set it.
     */
    private int selectedIndex;
    private boolean fromFullScreen;
    private boolean deepLink;
    private PlaybackItem playbackState;
    private GetMusicDetailsRespModel musicDetails;
    private String filePath;
    /**
     * Read back through isUnrestricted as its negation; it is set from the download repository's
     * isRestrictedPath check on the video path.
     */
    private boolean restricted;
    private boolean portrait;
    private String watermarkThumbnail;
    private boolean trailer;
    private boolean serieTrailer;
    private boolean lastWatched;
    private boolean fromAttended = false;
    private UserSessionManager userSessionManager;
    private ContentCache videoList;

    private ListCachingEpisodeModels cachingEpisodeList;

    // live tv
    private ListRailsModel liveRails;
    private ChannelList liveData;
    private int channelIndex;
    private ContentCache musicModel;
    /**
     * Set by findFirstScheduledIndex and updateProgramIndex, and can hold -1 when
     * findCurrentProgramIndex finds no current programme.
     */
    public int programIndex;
    private long audioPosition;
    private long audioDuration;
    /**
     * True when the channel list from the user session is null, has null rails or has no rails; it
     * is computed only for type 4.
     */
    public boolean emptyList = false;

    /**
     * Everything runs inside one try block: the first exception is logged and construction stops,
     * so any field not yet reached keeps its default, and playbackState may stay null.
     */
    public PlayerState(Intent intentExtra, UserSessionManager userSessionManager) {
        try {
            this.userSessionManager = userSessionManager;
            type = intentExtra.getLongExtra("TYPE", 0);
            deepLink = intentExtra.getBooleanExtra("INTENT_IS_DEEP_LINK", false);
            fromAttended = intentExtra.getBooleanExtra("INTENT_IS_FROM_ATTENDED", false);
            offlineDownloaded = intentExtra.getBooleanExtra("IS_OFFLINE_DOWNLOADED", false);
            portrait = intentExtra.getBooleanExtra("IS_PORTRAIT", false);
            downloadModel = (CachingDownloadModel) intentExtra.getSerializableExtra("DOWNLOAD_CACHING_MODEL");
            filePath = intentExtra.getStringExtra("FILEPATH");
            // The MOVIE extra is taken only when type is 1, so a movie passed with any other type
            // is ignored.
            movie = (intentExtra.hasExtra("MOVIE") && type == 1) ? (GetMovieDetailsRespModel) intentExtra.getSerializableExtra("MOVIE") : null;
            trailer = intentExtra.getBooleanExtra("ISTRAILER", false);
            serieTrailer = intentExtra.getBooleanExtra("ISSERIETRAILER", false);
            lastWatched = intentExtra.getBooleanExtra("LASTWATCHED", false);
            serie = intentExtra.hasExtra("SERIE") ? (SerieRespModel) intentExtra.getSerializableExtra("SERIE") : null;
            clipElapsedTime = intentExtra.getLongExtra("ELAPSEDTIMECLIP", 0);
            fromFullScreen = intentExtra.getBooleanExtra("IS_FROM_FULL_SCREEN", false);

            // Runs before the episode position is chosen, and it always uses the SEASON and
            // EPISODE extras (default 0), even when the last-watched search later picks another
            // episode.
            if (serie != null) {
                applyNewEpisodeName(serie, intentExtra);
            }
            if (type == 2) {
                // Offline series read the cached list and model first, because
                // selectCachingEpisode matches on the model's id to set cachingEpisodeIndex, which
                // the type 2 branch further down needs.
                if (isOfflineDownloaded()) {
                    cachingEpisodeList = (ListCachingEpisodeModels) intentExtra.getSerializableExtra("EPISODE_CACHING_LIST");
                    cachingEpisodeDownload = (CachingEpisodeDownloadModel) intentExtra.getSerializableExtra("EPISODE_CACHING_MODEL");
                    selectCachingEpisode();
                } else {
                    episodePosition = (serie == null)
                            ? null
                            : findEpisodePosition(intentExtra, serie, isLastWatched());
                }
            }
            if (type == 12) {
                elapsedTime = 0;
                concertLive = intentExtra.hasExtra("INTENT_CONCERT_3D_LIVE")
                        ? (ListRailsModel) intentExtra.getSerializableExtra("INTENT_CONCERT_3D_LIVE")
                        : null;
            }

            if (type == 4) {
                // -2 marks the channel index as not resolved yet
                channelIndex = -2;
                liveRails = intentExtra.hasExtra("LIVE") ? (ListRailsModel) intentExtra.getSerializableExtra("LIVE") : null;
                liveData = intentExtra.hasExtra("LIVE_DATA") ? (ChannelList) intentExtra.getSerializableExtra("LIVE_DATA") : null;
                // The channel list comes from the user session, not the Intent; only emptyList
                // reads it here.
                videoList = Methods.getVideoList(userSessionManager.getListChannels());
                List<ListRailsModel> listRailsModels = new ArrayList<>();
                listRailsModels.add(liveRails);
                // The guide is built from the single live rail wrapped in a list, so
                // getEpgPrograms holds that channel's programmes only.
                ItemListResponse model = new ItemListResponse(Helper.getArrayEPGModel(listRailsModels, userSessionManager.getCurrentLanguage()));
                epg = model;

                // Resolution order: first the programme that is current now; if none is found
                // (-1), the first with a zero start time, else 0. Example: start times [0, t1
                // current, t2] give 1; with nothing current they give 0.
                if (channelIndex == -2) {
                    channelIndex = findCurrentProgramIndex();
                }
                if (channelIndex == -1) {
                    channelIndex = findFirstScheduledIndex();

                }
                emptyList=videoList==null||videoList.getRails() == null || videoList.getRails().size() <= 0;

                // programIndex is still 0 here unless findFirstScheduledIndex set it, so this
                // takes the branch that reads getCurrentProgram at the resolved channelIndex.
                updateProgramIndex();

                watermarkThumbnail = liveRails.getWatermarkThumbnail();
            }

            // The MUSIC extra may hold one of three model types; each is stored in its own field,
            // and the rest leave those fields unchanged.
            if (intentExtra.hasExtra("MUSIC")) {
                if (intentExtra.getSerializableExtra("MUSIC") instanceof GetMusicDetailsRespModel) {
                    musicDetails = (GetMusicDetailsRespModel) intentExtra.getSerializableExtra("MUSIC");
                } else if (intentExtra.getSerializableExtra("MUSIC") instanceof ListRailsModel) {
                    musicRails = (ListRailsModel) intentExtra.getSerializableExtra("MUSIC");
                    if (DownloadUtil.getInstance().getDownloadRepository().isRestrictedPath(musicRails.getVideo().getPath())) {
                        setRestricted(true);
                    }
                } else if (intentExtra.getSerializableExtra("MUSIC") instanceof CachingDownloadModel) {
                    downloadModel = (CachingDownloadModel) intentExtra.getSerializableExtra("MUSIC");
                }
                // This must come before the type 5 branch, which indexes the music model's rails
                // with the selectedIndex chosen here.
                if (intentExtra.getSerializableExtra("MUSIC_MODEL") instanceof ContentCache) {
                    musicModel = (ContentCache) intentExtra.getSerializableExtra("MUSIC_MODEL");
                    if (isOfflineDownloaded()) {
                        selectCachingDownload();
                    } else {
                        selectMusicInRails();
                    }
                }
            }
            if (type == 1) {
                if (!isOfflineDownloaded()) {
                    video = movie.getDetails().getVideo();
                    elapsedTime = movie.getDetails().getElapsedTime();
                    if (movie.getDetails().getVideo() != null) {
                        setRestricted(DownloadUtil.getInstance().getDownloadRepository().isRestrictedPath(movie.getDetails().getVideo().getPath()));
                    }
                } else {
                    elapsedTime = downloadModel.getElapsedTime();
                    video = new Gson().fromJson(downloadModel.getModelValue(), GetMovieDetailsRespModel.class).getDetails().getVideo();
                }
            } else if (type == 5) {
                if (!isOfflineDownloaded()) {
                    video = getMusicModel().getRails().get(getSelectedIndex()).getVideo();
                }
                elapsedTime = clipElapsedTime;
            } else if (type == 2) {
                if (!isOfflineDownloaded()) {
                    video = serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getVideo();
                    elapsedTime = serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getElapsedTime();
                    setRestricted(DownloadUtil.getInstance().getDownloadRepository().isRestrictedPath(serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getVideo().getPath()));
                } else {
                    // Both the resume time and the video come from the cached episode at
                    // cachingEpisodeIndex; the video is parsed from the JSON stored in its model
                    // value.
                    elapsedTime = getCachingEpisodeList().getCachingEpisodeDownloadModels().get(getCachingEpisodeIndex()).getElapsedTime();
                    Gson gson = new Gson();
                    video = gson.fromJson(getCachingEpisodeList().getCachingEpisodeDownloadModels().get(getCachingEpisodeIndex()).getModelValue(), EpisodeDetails.class).getVideo();
                }
            } else if (type == 4) {
                video = liveRails.getVideo();
                elapsedTime = 0;
                watermarkThumbnail = liveRails.getWatermarkThumbnail();
            } else {
                video = null;
            }

            // Built last, after video, elapsed time and restriction are set, so the snapshot sees
            // the finished state.
            playbackState = PlaybackItem.fromSource(this, userSessionManager);


        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Returns the first programme whose start time is exactly 0 and stores it in programIndex; if
     * there is none it returns 0 and leaves programIndex unchanged.
     */
    private int findFirstScheduledIndex() {
        for (int i = 0; i < getEpgPrograms().size(); i++) {
            if (getEpgPrograms().get(i).getStartTime()==0L) {
                programIndex = i;
                return i;
            }
        }
        return 0;
    }
    /**
     * When programIndex is -1, only findFirstScheduledIndex runs, and it may leave programIndex at
     * -1. Otherwise, if the programme at channelIndex has a zero start time, programIndex becomes
     * the current programme's index (possibly -1). If not, it becomes channelIndex.
     */
    private void updateProgramIndex() {
        if (programIndex == -1) {
            findFirstScheduledIndex();
        } else {
            programIndex = getCurrentProgram().getStartTime() == 0L

                     ? findCurrentProgramIndex()
                    : getChannelIndex();
        }
    }

    public GetMovieDetailsRespModel getMovie() {
        return movie;
    }

    public ListRailsModel getMusicRails() {
        return musicRails;
    }

    /**
     * Matches the download model's id against the music model's downloads; the loop doesn't stop,
     * so the last match wins. With ids [4, 7, 7] and target 7, selectedIndex becomes 2. With no
     * match, selectedIndex keeps its previous value.
     */
    public void selectCachingDownload() {
        if (getMusicModel() != null)
            for (int i = 0; i < getMusicModel().getDownloads().size(); i++) {
                if (getDownloadModel().getId() == getMusicModel().getDownloads().get(i).getId()) {
                    setSelectedIndex(i);
                }
            }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Same matching as selectCachingDownload, but against the music model's rails using the MUSIC
     * rail's id; the last match wins and no match leaves the index unchanged.
     */
    public void selectMusicInRails() {
        if (getMusicModel() != null)
            for (int i = 0; i < getMusicModel().getRails().size(); i++) {

                if (getMusicRails().getId() == getMusicModel().getRails().get(i).getId()) {
                    setSelectedIndex(i);
                }
            }
    }

    public boolean isOfflineDownloaded() {
        return offlineDownloaded;
    }

    public EpisodePosition getEpisodePosition() {
        return episodePosition;
    }

    public SerieRespModel getSerie() {
        return serie;
    }

    public PlaybackItem getPlaybackState() {
        return playbackState;
    }

    public long getType() {
        return type;
    }

    public VideoRespModel getVideo() {
        return video;
    }

    public String getWatermarkThumbnail() {
        return watermarkThumbnail;
    }

    public boolean isFromAttended() {
        return fromAttended;
    }

    public boolean isFromFullScreen() {
        return fromFullScreen;
    }

    public boolean isLastWatched() {
        return lastWatched;
    }

    public boolean isDeepLink() {
        return deepLink;
    }

    public boolean isSerieTrailer() {
        return serieTrailer;
    }

    public boolean isTrailer() {
        return trailer;
    }

    public boolean isConcert3d() {
        // Checks concertLive only for type 12, so other types return false without touching it.
        return type == 12 && concertLive.getMp3Url().contains("360");
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setClipElapsedTime(long clipElapsedTime) {
        this.clipElapsedTime = clipElapsedTime;
    }

    public void setCachingEpisodeIndex(int val) {
        cachingEpisodeIndex = val;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setSelectedIndex(int val) {
        selectedIndex = val;
    }

    /**
     * Parses the JSON stored for the cached episode at cachingEpisodeIndex; call it after
     * setCachingEpisodeIndex so the index points at the episode wanted.
     */
    public void loadEpisodeVideo() {
        video = new Gson().fromJson(getCachingEpisodeList().getCachingEpisodeDownloadModels().get(getCachingEpisodeIndex()).getModelValue(), EpisodeDetails.class).getVideo();
    }

    /**
     * An index of -1 is replaced by the first zero-start programme (or 0). The chosen index then
     * becomes channelIndex, which getCurrentProgram uses to index the guide, and the snapshot is
     * rebuilt.
     */
    public void selectProgram(int index) {

        if (index == -1) {
            index = findFirstScheduledIndex();
        }
        channelIndex = index;
        updateProgramIndex();
        playbackState = PlaybackItem.fromSource(this, userSessionManager);

    }

    /**
     * Plays the live channel at this index of the channel list.
     */
    public void selectChannel(int index) {
        // Only the channel list's current index moves; channelIndex and the guide stay as they
        // are. getLiveRails returns liveRails whenever it is set, so this index is seen there only
        // when liveRails is null.
        liveData.setCurrentIndex(index);
        playbackState = PlaybackItem.fromSource(this, userSessionManager);
    }

    /**
     * The URL to play when the item gives none, e.g. the next clip of a playlist.
     */
    public void setMediaUrl(String url) {
        // Overwrites whatever FILEPATH the Intent supplied; getFilePath returns the new value.
        filePath = url;
    }

    /**
     * A clip without a video is audio: the music player plays it.
     */
    public boolean isAudio() {
        // A video whose path is null or empty also counts as audio.
        return video == null || TextUtils.isEmpty(video.getPath());
    }

    public void setAudioPosition(long audioPosition) {
        this.audioPosition = audioPosition;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    /**
     * Call this after changing fields through setters, since the snapshot is not updated by them.
     */
    public void refreshPlaybackState() {
        playbackState = PlaybackItem.fromSource(this, userSessionManager);
    }

    public void refreshElapsedTime() {
        // Reads the cached episode at cachingEpisodeIndex, so it needs the offline episode list
        // and a valid index.
        elapsedTime = getCachingEpisodeList().getCachingEpisodeDownloadModels().get(getCachingEpisodeIndex()).getElapsedTime();
    }

    /**
     * Skips programmes with a zero start time and asks Helper whether each other programme is
     * current at the present moment; the first such programme wins, and -1 means none was found.
     */
    public int findCurrentProgramIndex() {
        for (int i = 0; i < getEpgPrograms().size(); i++) {
            if (getEpgPrograms().get(i).getStartTime() != 0L && Helper.isThisCurrentProgram(getEpgPrograms().get(i), new Date())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the new position first, because the lines after it read the season and episode
     * through episodePosition. The restriction check also requires the episode to be non-null.
     */
    public void selectEpisode(int seasonIndex, int episodeIndex) {
        episodePosition = new EpisodePosition(seasonIndex, episodeIndex);
        playbackState = PlaybackItem.fromSource(this, userSessionManager);
        video = serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getVideo();
        setRestricted(serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()) != null && DownloadUtil.getInstance().getDownloadRepository().isRestrictedPath(serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getVideo().getPath()));
        elapsedTime = serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex()).getElapsedTime();
    }

    /**
     * Joins the category names with ", ". For example, names [Drama, Crime] give "Drama, Crime",
     * and an empty list gives an empty string.
     */
    public String joinMovieCategories(List<MovieCategories> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(list.get(i).getName());
        }

        return builder.toString();
    }

    /**
     * Returns the values of the second metadata entry joined with ", ", for example [A, B] gives
     * "A, B". If the list has fewer than two entries, the exception is logged and whatever was
     * built so far (often an empty string) is returned.
     */
    public String joinMovieMetaData(List<MovieMetaData> list) {
        try {
            for (int i = 0; i < list.get(0).getValues().size(); i++) {
                String val = (i == 0)
                        ? list.get(0).getValues().get(i)
                        : ", " + list.get(0).getValues().get(i);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < list.get(1).getValues().size(); i++) {
                String val = (i == 0)
                        ? list.get(1).getValues().get(i)
                        : ", " + list.get(1).getValues().get(i);
                builder.append(val);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }


        return builder.toString();
    }

    /**
     * Joins the names with ", " as joinMovieCategories does, for series categories.
     */
    public String joinSerieCategories(List<SerieCategories> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(list.get(i).getName());
        }

        return builder.toString();
    }

    /**
     * Returns the second series metadata entry's values joined with ", ". An error while reading
     * an entry is logged, and the text built up to that point is returned.
     */
    public String joinSerieMetaData(List<SerieMetaData> list) {
        try {
            for (int i = 0; i < list.get(0).getValues().size(); i++) {
                String val = (i == 0)
                        ? list.get(0).getValues().get(i)
                        : ", " + list.get(0).getValues().get(i);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        StringBuilder builder = new StringBuilder();
        try {
            for (int i = 0; i < list.get(1).getValues().size(); i++) {
                String val = (i == 0)
                        ? list.get(1).getValues().get(i)
                        : ", " + list.get(1).getValues().get(i);
                builder.append(val);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }


        return builder.toString();
    }

    public CachingDownloadModel getDownloadModel() {
        return downloadModel;
    }

    public CachingEpisodeDownloadModel getCachingEpisodeDownload() {
        return cachingEpisodeDownload;
    }

    public ListRailsModel getConcertLive() {
        return concertLive;
    }

    /**
     * Valid only when episodePosition is set, which happens on the online series path or after
     * selectEpisode; otherwise the lookup throws.
     */
    public EpisodeDetails getSelectedEpisode() {
        return serie.getDetails().getSeasonDetails().get(episodePosition.getSeasonIndex()).getEpisodeDetails().get(episodePosition.getEpisodeIndex());
    }

    public AdvertisementConfig getCurrentProgram() {
        // channelIndex is used as an index into the guide programmes here, so it must lie within
        // getEpgPrograms.
        return epg.getItems().get(channelIndex);
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public int getCachingEpisodeIndex() {
        return cachingEpisodeIndex;
    }

    /**
     * Finds the cached episode with the same id as the launched one; the last match wins, and no
     * match leaves cachingEpisodeIndex as it was.
     */
    public void selectCachingEpisode() {
        if (getCachingEpisodeList() != null)
            for (int i = 0; i < getCachingEpisodeList().getCachingEpisodeDownloadModels().size(); i++) {
                if (getCachingEpisodeDownload().getId() == getCachingEpisodeList().getCachingEpisodeDownloadModels().get(i).getId()) {
                    setCachingEpisodeIndex(i);
                }
            }
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isUnrestricted() {
        return !restricted;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public ListCachingEpisodeModels getCachingEpisodeList() {
        return cachingEpisodeList;
    }

    public List<AdvertisementConfig> getEpgPrograms() {
        return epg.getItems();
    }

    /**
     * Prefers the rail from the LIVE extra. Without it, the rail comes from the channel list at
     * its current index, and null is returned when neither is available.
     */
    public ListRailsModel getLiveRails() {
        if (liveRails != null)
            return liveRails;
        else if (liveData != null)
            if (liveData.getItems() != null)
                return liveData.getItems().get(liveData.getCurrentIndex());
        return null;
    }

    public ChannelList getLiveData() {
        return liveData;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public ContentCache getVideoList() {
        return videoList;
    }


    public ContentCache getMusicModel() {
        return musicModel;
    }

    /**
     * With lastWatched, the search scans seasons and then episodes in order and returns the first
     * episode not yet watched. If every episode is watched, it returns (0, 0). Without
     * lastWatched, the SEASON and EPISODE extras are used, each defaulting to 0.
     */
    private EpisodePosition findEpisodePosition(Intent intentExtra, SerieRespModel serie, boolean lastWatched) {
        if (lastWatched) {
            for (int r = 0; r < serie.getDetails().getSeasonDetails().size(); r++) {
                for (int y = 0; y < serie.getDetails().getSeasonDetails().get(r).getEpisodeDetails().size(); y++) {
                    if (!serie.getDetails().getSeasonDetails().get(r).getEpisodeDetails().get(y).isWatched()) {
                        return new EpisodePosition(r, y);
                    }
                }
            }
            return new EpisodePosition(0, 0);
        } else {
            return new EpisodePosition(
                    intentExtra.hasExtra("SEASON") ? intentExtra.getIntExtra("SEASON", 0) : 0,
                    intentExtra.hasExtra("EPISODE") ? intentExtra.getIntExtra("EPISODE", 0) : 0);
        }
    }

    /**
     * Only an empty name is replaced with the NEWNAME extra, and the change is made on the serie
     * object itself; a null name is left as it is.
     */
    private void applyNewEpisodeName(SerieRespModel serie, Intent intentExtra) {
        String name = serie.getDetails().getSeasonDetails().get(intentExtra.getIntExtra("SEASON", 0)).getEpisodeDetails().get(intentExtra.getIntExtra("EPISODE", 0)).getName();
        if (name != null) {
            if (name.isEmpty()) {
                serie.getDetails().getSeasonDetails().get(intentExtra.getIntExtra("SEASON", 0)).getEpisodeDetails().get(intentExtra.getIntExtra("EPISODE", 0)).setName(intentExtra.getStringExtra("NEWNAME"));
            }
        }
    }

}
