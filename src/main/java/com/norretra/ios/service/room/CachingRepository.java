/*
 * Declares storage operations for cached model values, for downloaded items with their episodes or
 * tracks, and for offline DRM keys; most of the download and key operations take a profile id so
 * each profile works on its own rows. Reads come either as blocking calls that return the row or
 * list directly or as RxJava Singles that emit the result when subscribed. Each operation has a
 * Room query with the same name in TentimeDao.
 */
package com.norretra.ios.service.room;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public interface CachingRepository {
    void insert(CachingModel cashingModel);

    void insert(CashingDrmKeyOffLine cashingDrmKeyOffLine);

    /**
     * The TentimeDao query of this name removes caching rows last updated before date whose type
     * is above 0, so type 0 rows are kept; deleteWithType applies the same cutoff to one type
     * only.
     */
    void deleteWeekly(Date date);

    void deleteWithType(Date date, int type);

    /**
     * The DAO version removes every caching row with a positive type whatever its date, while
     * clearDatabase also removes type 0 rows; neither touches the download or DRM key tables.
     */
    void deleteCachingOnLogout();

    /**
     * The DAO inserts with REPLACE, so a row with an existing key is replaced, and the returned
     * long is the SQLite row id of the inserted row.
     */
    long insertDownload(CachingDownloadModel model);

    void updateDownloadCachingElapsedTime(long id, long elapsedTime, long profileId);

    void updateEpisodeDownloadCachingElapsedTime(long id, long elapsedTime, long profileId);

    void updateDownloadEpisodeCachingElapsedTime(long id, long elapsedTime, long profileId);

    void clearDatabase();

    int getCountForMusic(String url, long profileId);

    CachingModel findByIdSync(long id, int type);

    Single<CachingModel> findByIdSyncSingle(long id, int type);

    Single<CachingModel> findById(long id, int type);

    /**
     * value and mLastUpdatedDate are the values written; id and type together pick the row,
     * matched against modelId and type in the DAO.
     */
    void updateCaching(String value, Date mLastUpdatedDate, long id, int type);

    void insertDownloadEpisode(CachingEpisodeDownloadModel episodeDownloadCachingModel);

    Single<CachingDownloadModel> findDownloadByIdSingle(long id, int type, long profileId);

    List<CachingDownloadModel> findMusicDownloadById(long id, long profileId);

    CachingDownloadModel findDownloadById(long id, int type, long profileId);

    CachingDownloadModel findDownloadById(long id, long profileId);

    Single<List<CachingModelWithEpisode>> findAllDownloads(long profileId);

    Single<List<CachingModelWithEpisode>> findAllDownloadedMusic(long profileId);

    Single<List<CachingModelWithEpisode>> findAllDownloadedVideo(long profileId);

    /**
     * The series id comes second and the profile id last here, in the same order as the DAO that
     * runs (TentimeDao_Impl.findEpisodeDownloadByIdSync), so they pass through unchanged.
     */
    CachingEpisodeDownloadModel findEpisodeDownloadByIdSync(long id, long modelSeriesId, long profileId);

    List<CachingEpisodeDownloadModel> findAllEpisodeOfSerieSync(long id, long profileId);

    Single<List<CachingEpisodeDownloadModel>> findAllEpisodeOfSerie(long id, long profileId);

    List<CachingDownloadModel> findExpiredDownloads(long profileId, Date currentDate);

    List<CachingDownloadModel> findDRMExpiredDownloads(long profileId, Date currentDate);

    List<CachingEpisodeDownloadModel> findDRMExpiredEpisodesDownloads(long profileId, Date currentDate);

    void updateDownloadEpisodeCachingDownloaded(long id, boolean downloaded, long profileId);

    Single<List<CachingEpisodeDownloadModel>> findAllMusicForAlbumPlayList(long cachingDownloadModelId, long profileId);

    int getCountOfMusicForAlbumPlayList(String url, long profileId);

    void deleteMusicFromAlbumPlayList(long id, long modelId, long profileId);

    void updateDownloadEpisodeCachingProgress(long id, int mProgress, long profileId);

    void deleteEpisode(long id, long profileId);

    void deleteMovieSeries(long id, long profileId);

    /**
     * In TentimeDao this query covers only downloadCaching; the episode table has its own
     * updateDRMExpiredEpisode query there.
     */
    void updateDRMExpired(long profileId, Date currentDate);

    void updateOffLineAudioMovie(long id, String audioMovie, long profileId);

    void updateOffLineSubTitleMovie(long id, String audioMovie, long profileId);

    void deleteAllDownloadedEpisodes(long profileId);

    void deleteAllDownloadedVideo(long profileId);

    void updateOffLineAudioSeries(long id, String mAudioMovie, long profileId);

    void updateOffLineSubTitleSeries(long id, String mSelectedSubTitle, long profileId);

    /**
     * The DAO sums originalSize over rows still queued for the profile (not downloaded, no error,
     * not paused); episode rows are summed by findEpisodeOriginalSizeFromQueue instead.
     */
    long findOriginalSizeFromQueue(long profileId);

    long findEpisodeOriginalSizeFromQueue(long profileId);

    void updateDrmOffLineKey(String url, byte[] drmOffLineKey, long profileId);

    void deleteDrmOffLineKey(String url, long profileId);

    CashingDrmKeyOffLine findByUrl(String url, long profileId);
}
