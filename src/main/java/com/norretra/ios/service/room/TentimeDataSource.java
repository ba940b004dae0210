/*
 * Implements CachingRepository by forwarding every call to the single TentimeDao it is given,
 * adding only a choice of thread. Many write methods wrap the DAO call in a new Thread and return
 * at once, so callers get no result, no error and no completion signal, and two such writes may
 * land in either order. The remaining writes and the list or model reads run on the caller's
 * thread. The Single-returning reads are handed back unsubscribed.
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

public class TentimeDataSource implements CachingRepository {

    /**
     * The one DAO every method delegates to; it is set once in the constructor and never replaced.
     */
    private final TentimeDao dao;

    public TentimeDataSource(TentimeDao dao) {
        this.dao = dao;
    }

    @Override
    public void clearDatabase() {
        // Runs on its own thread and returns before the clear finishes, so a read issued right
        // after may still see the old rows.
        new Thread(dao::clearDatabase).start();
    }

    @Override
    public void deleteAllDownloadedEpisodes(long accountId) {
        new Thread(() -> dao.deleteAllDownloadedEpisodes(accountId)).start();

    }

    @Override
    public void deleteAllDownloadedVideo(long accountId) {
        new Thread(() ->dao.deleteAllDownloadedVideo(accountId)).start();

    }

    @Override
    public void deleteCachingOnLogout() {
        new Thread(dao::deleteCachingOnLogout).start();
    }

    @Override
    public void deleteDrmOffLineKey(String url, long profileId) {
        // Unlike the neighbouring deletes this runs on the caller's thread, so the DAO call has
        // finished by the time this method returns.
        dao.deleteDrmOffLineKey(url, profileId);
    }

    @Override
    public void deleteEpisode(long accountId, long profileId) {
        dao.deleteEpisode(accountId, profileId);
    }

    @Override
    public void deleteMovieSeries(long accountId, long profileId) {
        new Thread(() -> dao.deleteMovieSeries(accountId, profileId)).start();
    }

    @Override
    public void deleteMusicFromAlbumPlayList(long playListId, long accountId, long profileId) {
        dao.deleteMusicFromAlbumPlayList(playListId, accountId, profileId);
    }

    @Override
    public void deleteWeekly(Date uniqueId) {
        new Thread(() -> dao.deleteWeekly(uniqueId)).start();
    }

    @Override
    public void deleteWithType(Date uniqueId, int type) {
        new Thread(() -> dao.deleteWithType(uniqueId, type)).start();
    }

    @Override
    public Single<List<CachingModelWithEpisode>> findAllDownloadedMusic(long accountId) {
        // Returns the DAO's Single without subscribing; the caller decides when to subscribe and
        // on which scheduler.
        return dao.findAllDownloadedMusic(accountId);
    }

    @Override
    public Single<List<CachingModelWithEpisode>> findAllDownloadedVideo(long accountId) {
        return dao.findAllDownloadedVideo(accountId);
    }

    @Override
    public Single<List<CachingModelWithEpisode>> findAllDownloads(long accountId) {
        return dao.findAllDownloads(accountId);
    }

    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllEpisodeOfSerie(long seriesId, long accountId) {
        return dao.findAllEpisodeOfSerie(seriesId,accountId);
    }

    @Override
    public List<CachingEpisodeDownloadModel> findAllEpisodeOfSerieSync(long seriesId, long accountId) {
        // Blocking counterpart of findAllEpisodeOfSerie: the list is built on the caller's thread,
        // so that thread must be one where a database query may block.
        return dao.findAllEpisodeOfSerieSync(seriesId,accountId);
    }

    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllMusicForAlbumPlayList(long playListId, long accountId) {
        return dao.findAllMusicForAlbumPlayList(playListId,accountId);
    }

    @Override
    public Single<CachingModel> findById(long objectId, int uniqueId) {
        return dao.findById(objectId, uniqueId);
    }

    @Override
    public CachingModel findByIdSync(long objectId, int uniqueId) {
        return dao.findByIdSync(objectId, uniqueId);
    }

    @Override
    public Single<CachingModel> findByIdSyncSingle(long objectId, int uniqueId) {
        // Despite the Sync in its name this returns a Single, like findById; the two forward to
        // separate DAO queries with the same arguments.
        return dao.findByIdSyncSingle(objectId, uniqueId);
    }

    @Override
    public CashingDrmKeyOffLine findByUrl(String url, long profileId) {
        return dao.findByUrl(url, profileId);
    }

    @Override
    public List<CachingDownloadModel> findDRMExpiredDownloads(long accountId, Date currentDate) {
        // Which rows count as expired against currentDate is decided by the DAO query; the date is
        // passed through unchanged.
        return dao.findDRMExpiredDownloads(accountId, currentDate);
    }

    @Override
    public List<CachingEpisodeDownloadModel> findDRMExpiredEpisodesDownloads(long accountId, Date currentDate) {
        return dao.findDRMExpiredEpisodesDownloads(accountId, currentDate);
    }

    @Override
    public CachingDownloadModel findDownloadById(long profileId, int objectId, long uniqueId) {
        // Overloaded: this three-argument form looks up by profile, object and uniqueId, while the
        // two-argument form below uses object and account; objectId is an int here but a long
        // there.
        return dao.findDownloadById(profileId, objectId, uniqueId);
    }

    @Override
    public CachingDownloadModel findDownloadById(long objectId, long accountId) {
        return dao.findDownloadById(objectId, accountId);
    }

    @Override
    public Single<CachingDownloadModel> findDownloadByIdSingle(long profileId, int objectId, long uniqueId) {
        return dao.findDownloadByIdSingle(profileId, objectId, uniqueId);
    }

    @Override
    public CachingEpisodeDownloadModel findEpisodeDownloadByIdSync(long objectId, long accountId, long profileId) {
        return dao.findEpisodeDownloadByIdSync(objectId, accountId, profileId);
    }

    @Override
    public long findEpisodeOriginalSizeFromQueue(long episodeId) {
        // Episode-table counterpart of findOriginalSizeFromQueue, which takes a movieId instead.
        return dao.findEpisodeOriginalSizeFromQueue(episodeId);
    }

    @Override
    public List<CachingDownloadModel> findExpiredDownloads(long accountId, Date currentDate) {
        return dao.findExpiredDownloads(accountId, currentDate);
    }

    @Override
    public List<CachingDownloadModel> findMusicDownloadById(long profileId, long movieId) {
        return dao.findMusicDownloadById(profileId, movieId);
    }

    @Override
    public long findOriginalSizeFromQueue(long movieId) {
        return dao.findOriginalSizeFromQueue(movieId);
    }

    @Override
    public int getCountForMusic(String uniqueId, long accountId) {
        return dao.getCountForMusic(uniqueId, accountId);
    }

    @Override
    public int getCountOfMusicForAlbumPlayList(String objectId, long accountId) {
        return dao.getCountOfMusicForAlbumPlayList(objectId, accountId);
    }

    @Override
    public void insert(CachingModel model) {
        // The model is captured by the lambda and written later on the new thread, so changes made
        // to it after this call may or may not be stored.
        new Thread(()-> dao.insert(model)).start();

    }

    @Override
    public void insert(CashingDrmKeyOffLine model) {
        new Thread(() -> dao.insert(model)).start();

    }

    @Override
    public long insertDownload(CachingDownloadModel model) {
        // Stays on the caller's thread and returns the DAO's long result, which a fire-and-forget
        // thread could not hand back.
        return dao.insertDownload(model);
    }

    @Override
    public void insertDownloadEpisode(CachingEpisodeDownloadModel model) {
        dao.insertDownloadEpisode(model);
    }

    @Override
    public void updateCaching(String url, Date uniqueId, long profileId, int type) {
        new Thread(()-> dao.updateCaching(url, uniqueId, profileId, type)).start();

    }

    @Override
    public void updateDRMExpired(long movieId, Date date) {
        // Flags the movie row first and then the episode row, both on the caller's thread, using
        // the same movieId value and date as the key in each table.
        dao.updateDRMExpired(movieId, date);
        dao.updateDRMExpiredEpisode(movieId, date);
    }

    @Override
    public void updateDownloadCachingElapsedTime(long movieId, long profileId, long elapsedTime) {
        dao.updateDownloadCachingElapsedTime(movieId, profileId, elapsedTime);
    }

    @Override
    public void updateDownloadEpisodeCachingDownloaded(long episodeId, boolean isDownloadCompleted, long profileId) {
        new Thread(() -> dao.updateDownloadEpisodeCachingDownloaded(episodeId, isDownloadCompleted, profileId)).start();
    }

    @Override
    public void updateDownloadEpisodeCachingElapsedTime(long episodeId, long accountId, long elapsedTime) {
        dao.updateDownloadEpisodeCachingElapsedTime(episodeId, accountId, elapsedTime);
    }

    @Override
    public void updateDownloadEpisodeCachingProgress(long episodeId, int LessonId, long profileId) {
        // The int LessonId is forwarded unchanged on a new thread; each progress call starts its
        // own thread, so a burst of calls may be applied out of order.
        new Thread(() -> dao.updateDownloadEpisodeCachingProgress(episodeId, LessonId, profileId)).start();
    }

    @Override
    public void updateDrmOffLineKey(String url, byte[] keySetId, long profileId) {
        // Synchronous; the keySetId array is passed straight to the DAO.
        dao.updateDrmOffLineKey(url, keySetId, profileId);
    }

    @Override
    public void updateEpisodeDownloadCachingElapsedTime(long episodeId, long accountId, long elapsedTime) {
        dao.updateEpisodeDownloadCachingElapsedTime(episodeId, accountId, elapsedTime);
    }

    @Override
    public void updateOffLineAudioMovie(long accountId, String audio, long uniqueId) {
        // The movie form is keyed by accountId and uniqueId, while the series form below is keyed
        // by episodeId and accountId.
        new Thread(() -> dao.updateOffLineAudioMovie(accountId, audio, uniqueId)).start();
    }

    @Override
    public void updateOffLineAudioSeries(long episodeId, String audio, long accountId) {
        new Thread(() -> dao.updateOffLineAudioSeries(episodeId, audio, accountId)).start();

    }

    @Override
    public void updateOffLineSubTitleMovie(long accountId, String audio, long uniqueId) {
        // The parameter named audio carries the subtitle value here and is forwarded as is.
        new Thread(() -> dao.updateOffLineSubTitleMovie(accountId, audio, uniqueId)).start();

    }

    @Override
    public void updateOffLineSubTitleSeries(long episodeId, String subTitle, long accountId) {
        new Thread(() -> dao.updateOffLineSubTitleSeries(episodeId, subTitle, accountId)).start();
    }
}
