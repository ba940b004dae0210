/*
 * Defines the Room queries over four tables: caching holds per-model values keyed by modelId and
 * type, downloadCaching holds downloaded items, episodeDownloadCaching holds episodes or tracks
 * tied to a downloadCaching row through cachingDownloadModelId, and drmCashing holds offline keys
 * addressed by url and profile. Room generates the implementation from these annotations. Inserts
 * replace on conflict, so re-inserting a row with an existing key overwrites it. Synchronous
 * methods block the calling thread, while Single-returning ones run their query when subscribed.
 */
package com.norretra.ios.service.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

@Dao
public interface TentimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CachingModel cashingModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CashingDrmKeyOffLine cashingDrmKeyOffLine);

    /**
     * Refreshing lastUpdatedDate here keeps the row out of the date-based deletes below for
     * another period.
     */
    @Query("UPDATE caching SET modelValue=:value, lastUpdatedDate=:dateUpdated WHERE modelId=:id AND type=:type ")
    void updateCaching(String value, Date dateUpdated, long id, int type);

    @Query("DELETE FROM drmCashing WHERE url=:url AND profileId=:profileId ")
    void deleteDrmOffLineKey(String url, long profileId);

    /**
     * Type 0 rows are never matched: a type 0 row updated long ago survives, while a type 3 row
     * older than date is removed.
     */
    @Query("DELETE FROM caching WHERE lastUpdatedDate<:date AND type > 0 ")
    void deleteWeekly(Date date);

    /**
     * Same cutoff as deleteWeekly but for one type, so passing 0 can remove type 0 rows that
     * deleteWeekly keeps.
     */
    @Query("DELETE FROM caching WHERE lastUpdatedDate<:date AND type=:type ")
    void deleteWithType(Date date, int type);

    @Query("DELETE FROM episodeDownloadCaching WHERE id=:id AND profileId=:profileId ")
    void deleteEpisode(long id, long profileId);

    /**
     * modelId picks the track and cachingDownloadModelId picks the parent download row, so the
     * same track under another album or playlist stays.
     */
    @Query("DELETE FROM episodeDownloadCaching WHERE modelId=:modelId AND cachingDownloadModelId=:cachingDownloadModelId AND profileId=:profileId ")
    void deleteMusicFromAlbumPlayList(long modelId, long cachingDownloadModelId, long profileId);

    /**
     * Ignores dates and keeps type 0 rows; clearDatabase below drops those too.
     */
    @Query("DELETE  FROM caching WHERE type > 0 ")
    void deleteCachingOnLogout();

    @Query("DELETE FROM downloadCaching WHERE id=:id AND profileId=:profileId ")
    void deleteMovieSeries(long id, long profileId);

    /**
     * Returns the SQLite row id of the inserted row; under REPLACE a conflicting row is deleted
     * before the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDownload(CachingDownloadModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadEpisode(CachingEpisodeDownloadModel cachingModel);

    @Query("DELETE  FROM caching")
    void clearDatabase();

    @Query("UPDATE downloadCaching SET elapsedTime=:elapsedTime WHERE id=:id AND profileId=:profileId")
    void updateDownloadCachingElapsedTime(long id, long elapsedTime, long profileId);

    /**
     * Only changes an existing row; when no drmCashing row matches url and profile nothing is
     * written, unlike insert.
     */
    @Query("UPDATE drmCashing SET offLineKey=:offLineKey WHERE url=:url AND profileId=:profileId")
    void updateDrmOffLineKey(String url, byte[] offLineKey, long profileId);

    @Query("UPDATE episodeDownloadCaching SET elapsedTime=:elapsedTime WHERE id=:id AND profileId=:profileId")
    void updateEpisodeDownloadCachingElapsedTime(long id, long elapsedTime, long profileId);

    /**
     * Runs the same UPDATE as updateEpisodeDownloadCachingElapsedTime, matching the episode row by
     * its row id and profile.
     */
    @Query("UPDATE episodeDownloadCaching SET elapsedTime=:elapsedTime WHERE id=:id AND profileId=:profileId ")
    void updateDownloadEpisodeCachingElapsedTime(long id, long elapsedTime, long profileId);

    /**
     * type=1 restricts this to one kind of download row, and rows are matched by modelId rather
     * than by row id.
     */
    @Query("UPDATE downloadCaching SET audio=:audio WHERE modelId=:modelId AND profileId=:profileId AND type=1")
    void updateOffLineAudioMovie(long modelId, String audio, long profileId);

    @Query("UPDATE downloadCaching SET subtitle=:subtitle WHERE modelId=:modelId AND profileId=:profileId AND type=1")
    void updateOffLineSubTitleMovie(long modelId, String subtitle, long profileId);

    /**
     * Unlike the movie variant there is no type filter, so every episode row in the profile with
     * this modelId gets the value.
     */
    @Query("UPDATE episodeDownloadCaching SET audio=:audio WHERE modelId=:modelId AND profileId=:profileId")
    void updateOffLineAudioSeries(long modelId, String audio, long profileId);

    @Query("UPDATE episodeDownloadCaching SET subtitle=:subtitle WHERE modelId=:modelId AND profileId=:profileId")
    void updateOffLineSubTitleSeries(long modelId, String subtitle, long profileId);

    /**
     * This query and the two Single variants below run the same SELECT; a Room Single with no
     * matching row signals an error instead of emitting null.
     */
    @Query("SELECT * from Caching WHERE modelId=:id And type=:idType")
    CachingModel findByIdSync(long id, int idType);

    @Query("SELECT * from drmCashing WHERE url=:url AND profileId=:profileId")
    CashingDrmKeyOffLine findByUrl(String url, long profileId);

    @Query("SELECT * from Caching WHERE modelId=:id And type=:idType")
    Single<CachingModel> findByIdSyncSingle(long id, int idType);

    @Query("SELECT * from Caching WHERE modelId=:id And type=:idType")
    Single<CachingModel> findById(long id, int idType);

    /**
     * Without a type filter, if one modelId exists under several types in the profile, Room
     * returns only one of those rows.
     */
    @Query("SELECT * from downloadCaching WHERE modelId=:id AND profileId=:profileId")
    CachingDownloadModel findDownloadById(long id, long profileId);

    @Query("SELECT * from downloadCaching WHERE modelId=:id And type=:idType AND profileId=:profileId")
    Single<CachingDownloadModel> findDownloadByIdSingle(long id, int idType, long profileId);

    @Query("SELECT * from downloadCaching WHERE modelId=:id And type=:idType AND profileId=:profileId")
    CachingDownloadModel findDownloadById(long id, int idType, long profileId);

    @Query("SELECT * from downloadCaching WHERE profileId=:profileId")
    @Transaction
    Single<List<CachingModelWithEpisode>> findAllDownloads(long profileId);

    /**
     * Uses NOT IN over the same type set that findAllDownloadedMusic uses with IN, so a row with a
     * non-null type lands in exactly one of the two lists.
     */
    @Query("SELECT * from downloadCaching WHERE type Not In (2, 12, 14, 15 ,16) AND profileId=:profileId")
    @Transaction
    Single<List<CachingModelWithEpisode>> findAllDownloadedVideo(long profileId);

    /**
     * For example, queued rows of 100 and 250 plus a paused row of 400 give 350.
     */
    @Query("SELECT SUM(originalSize) from downloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=:profileId")
    long findOriginalSizeFromQueue(long profileId);

    @Query("SELECT SUM(originalSize) from episodeDownloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=:profileId")
    long findEpisodeOriginalSizeFromQueue(long profileId);

    @Query("SELECT * from downloadCaching WHERE type In (2, 12, 14, 15 ,16) AND profileId=:profileId ORDER By type")
    @Transaction
    Single<List<CachingModelWithEpisode>> findAllDownloadedMusic(long profileId);

    /**
     * Parameters are taken as modelId, then profileId, then modelSerieId; modelSerieId matches
     * cachingDownloadModelId, the parent download row.
     */
    @Query("SELECT * from episodeDownloadCaching WHERE modelId=:modelId AND profileId=:profileId And cachingDownloadModelId=:modelSerieId")
    CachingEpisodeDownloadModel findEpisodeDownloadByIdSync(long modelId, long profileId, long modelSerieId);

    @Query("SELECT * from downloadCaching WHERE type In (2, 12) AND modelId=:id AND profileId=:profileId")
    List<CachingDownloadModel> findMusicDownloadById(long id, long profileId);

    /**
     * Sorted by season, then by episode index; the Sync variant below returns the same rows in no
     * guaranteed order.
     */
    @Query("SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=:serieModelId AND profileId=:profileId ORDER BY seasonIndex ASC, episodeIndex ASC")
    Single<List<CachingEpisodeDownloadModel>> findAllEpisodeOfSerie(long serieModelId, long profileId);

    @Query("SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=:serieModelId AND profileId=:profileId")
    List<CachingEpisodeDownloadModel> findAllEpisodeOfSerieSync(long serieModelId, long profileId);

    @Query("SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=:modelId AND profileId=:profileId ORDER BY startDate ")
    Single<List<CachingEpisodeDownloadModel>> findAllMusicForAlbumPlayList(long modelId, long profileId);

    /**
     * Compares expiryDate, while the DRM expiry queries below compare startDate.
     */
    @Query("SELECT * from downloadCaching WHERE expiryDate <:currentDate AND profileId=:profileId")
    List<CachingDownloadModel> findExpiredDownloads(long profileId, Date currentDate);

    @Query("SELECT COUNT(id) from downloadCaching WHERE filePath=:url AND profileId=:profileId ")
    int getCountForMusic(String url, long profileId);

    /**
     * drmExpired=0 makes a repeat run skip rows already marked, and type 3 rows are never touched;
     * findDRMExpiredDownloads selects exactly the rows this would change, while their file paths
     * are still set.
     */
    @Query("UPDATE downloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <:startDate AND profileId=:profileId AND drmExpired=0 AND type<>3")
    void updateDRMExpired(long profileId, Date startDate);

    /**
     * Episode counterpart of updateDRMExpired, with no type filter.
     */
    @Query("UPDATE episodeDownloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <:startDate AND profileId=:profileId AND drmExpired=0")
    void updateDRMExpiredEpisode(long profileId, Date startDate);

    @Query("SELECT * from downloadCaching WHERE startDate <:startDate AND profileId=:profileId AND type<>3 AND drmExpired=0")
    List<CachingDownloadModel> findDRMExpiredDownloads(long profileId, Date startDate);

    @Query("SELECT * from episodeDownloadCaching WHERE startDate <:startDate AND profileId=:profileId AND drmExpired=0")
    List<CachingEpisodeDownloadModel> findDRMExpiredEpisodesDownloads(long profileId, Date startDate);

    /**
     * Room stores the boolean as 0 or 1, which the downloaded = 0 test in the queue sums relies
     * on.
     */
    @Query("UPDATE episodeDownloadCaching SET downloaded=:downloaded WHERE id=:id AND profileId=:profileId")
    void updateDownloadEpisodeCachingDownloaded(long id, boolean downloaded, long profileId);

    @Query("DELETE FROM episodeDownloadCaching WHERE profileId=:profileId")
    void deleteAllDownloadedEpisodes(long profileId);

    /**
     * Affects only downloadCaching; episode rows of the profile are removed separately by
     * deleteAllDownloadedEpisodes.
     */
    @Query("DELETE FROM downloadCaching WHERE profileId=:profileId")
    void deleteAllDownloadedVideo(long profileId);

    @Query("UPDATE episodeDownloadCaching SET progress=:progress WHERE id=:id AND profileId=:profileId ")
    void updateDownloadEpisodeCachingProgress(long id, int progress, long profileId);

    /**
     * Counts episodeDownloadCaching rows of the profile that point at this file path, as
     * getCountForMusic does for downloadCaching.
     */
    @Query("SELECT COUNT(id)  from episodeDownloadCaching WHERE filePath=:url AND profileId=:profileId ")
    int getCountOfMusicForAlbumPlayList(String url, long profileId);
}
