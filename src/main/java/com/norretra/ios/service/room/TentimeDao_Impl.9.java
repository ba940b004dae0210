package com.norretra.ios.service.room;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.utils.DatabaseConverters;
import java.util.Date;

// Room data access implementation for caching and download records.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
  // Every query, insert and update in this class runs through this database and its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachingModel> __insertionAdapterOfCachingModel;

  // Each shared statement is compiled once and reused by its update method; acquire hands out the
  // cached statement when no other caller holds it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCaching;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingProgress;

  private final EntityInsertionAdapter<CachingDownloadModel> __insertionAdapterOfCachingDownloadModel;

  private final EntityInsertionAdapter<CachingEpisodeDownloadModel> __insertionAdapterOfCachingEpisodeDownloadModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadCachingElapsedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime;

  private final EntityInsertionAdapter<CashingDrmKeyOffLine> __insertionAdapterOfCashingDrmKeyOffLine;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDrmOffLineKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpired;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpiredEpisode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioMovie;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleMovie;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioSeries;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleSeries;

  @Override
  public long findOriginalSizeFromQueue(final long pProfileId) {
    // SUM over zero matching rows gives SQL NULL, not 0. Only rows still queued for this profile
    // count: not downloaded, no error and not paused. For example, queued rows of 100 and 250 give
    // 350, while a paused row of 500 adds nothing.
    final String _sql = "SELECT SUM(originalSize) from downloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=?";
    // The second argument is the placeholder count and must equal the number of '?' in the SQL.
    // Indices passed to the bind calls are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pProfileId);
    // Throws if called while a suspending transaction is active, before any statement is acquired
    // or bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always returns exactly one row, so this branch runs even
      // when nothing matches. The NULL from an empty SUM therefore reaches getLong rather than the
      // else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object is released back to Room's pool, and both
      // happen even when reading throws.
      _statement.release();
    }
  }

  @Override
  public int getCountForMusic(final String pFilePath, final long pProfileId) {
    final String _sql = "SELECT COUNT(id) from downloadCaching WHERE filePath=? AND profileId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds SQL NULL, and "filePath = NULL" is never true in SQLite. A null path
    // therefore always counts 0 rather than matching rows whose path is null.
    if (pFilePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pFilePath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pProfileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountOfMusicForAlbumPlayList(final String pFilePath, final long pProfileId) {
    final String _sql = "SELECT COUNT(id)  from episodeDownloadCaching WHERE filePath=? AND profileId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in getCountForMusic, a null path yields 0 here because equality with NULL never matches.
    if (pFilePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pFilePath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pProfileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final CachingModel pCaching) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, so a failing insert leaves no partial row. The
    // conflict handling applied on insert belongs to the adapter, not to this method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachingModel.insert(pCaching);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CashingDrmKeyOffLine pOffLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashingDrmKeyOffLine.insert(pOffLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertDownload(final CachingDownloadModel pCaching) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id assigned to the inserted row.
      long _result = __insertionAdapterOfCachingDownloadModel.insertAndReturnId(pCaching);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadEpisode(final CachingEpisodeDownloadModel pCaching) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachingEpisodeDownloadModel.insert(pCaching);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCaching(final String pFilePath, final Date pLicenseExpires, final long pProfileId,
      final int pId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaching.acquire();
    int _argIndex = 1;
    if (pFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pFilePath);
    }
    _argIndex = 2;
    // The date goes through DatabaseConverters, so this column holds its timestamp form. A null
    // date, or a null result from the converter, is written as NULL.
    final Long _tmp = DatabaseConverters.dateToTimestamp(pLicenseExpires);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    _argIndex = 4;
    // The int id is widened to long for binding. Placeholder 3 is the profile id and 4 the row id.
    _stmt.bindLong(_argIndex, pId);
    // The statement is bound before the transaction begins. Ending the transaction without
    // setTransactionSuccessful, as when executeUpdateDelete throws, rolls the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released only after the transaction ends, and always in finally.
      // It is reused by later calls, which rebind every placeholder, so no value from an earlier
      // call carries over.
      __preparedStmtOfUpdateCaching.release(_stmt);
    }
  }

  @Override
  public void updateDRMExpired(final long pProfileId, final Date pLicenseExpires) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDRMExpired.acquire();
    int _argIndex = 1;
    final Long _tmp = DatabaseConverters.dateToTimestamp(pLicenseExpires);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDRMExpired.release(_stmt);
    }
  }

  @Override
  public void updateDRMExpiredEpisode(final long pProfileId, final Date pLicenseExpires) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDRMExpiredEpisode.acquire();
    int _argIndex = 1;
    final Long _tmp = DatabaseConverters.dateToTimestamp(pLicenseExpires);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDRMExpiredEpisode.release(_stmt);
    }
  }

  @Override
  public void updateDownloadCachingElapsedTime(final long pId, final long pElapsedTime,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadCachingElapsedTime.acquire();
    int _argIndex = 1;
    // Binding order follows the placeholders in the shared update statement, not the method
    // signature. The new elapsed time is placeholder 1, then the row id, then the profile id, so
    // reordering the parameters must not reorder these binds.
    _stmt.bindLong(_argIndex, pElapsedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadCachingElapsedTime.release(_stmt);
    }
  }

  @Override
  public void updateDownloadEpisodeCachingDownloaded(final long pId, final boolean pDownload,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded.acquire();
    int _argIndex = 1;
    // The flag is stored as 1 or 0, the form that the "downloaded = 0" filter in
    // findOriginalSizeFromQueue compares against.
    final int _tmp = pDownload ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded.release(_stmt);
    }
  }

  @Override
  public void updateDownloadEpisodeCachingElapsedTime(final long pId, final long pElapsedTime,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pElapsedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime.release(_stmt);
    }
  }

  @Override
  public void updateDownloadEpisodeCachingProgress(final long pId, final int pProgress,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadEpisodeCachingProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDownloadEpisodeCachingProgress.release(_stmt);
    }
  }

  @Override
  public void updateDrmOffLineKey(final String pKeySetId, final byte[] pOfflineKey,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDrmOffLineKey.acquire();
    // The key blob is bound first and the key set id second, the reverse of the parameter order,
    // so both must stay in step with the statement's placeholders.
    int _argIndex = 1;
    if (pOfflineKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, pOfflineKey);
    }
    _argIndex = 2;
    if (pKeySetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pKeySetId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDrmOffLineKey.release(_stmt);
    }
  }

  @Override
  public void updateEpisodeDownloadCachingElapsedTime(final long pId, final long pElapsedTime,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pElapsedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime.release(_stmt);
    }
  }

  @Override
  public void updateOffLineAudioMovie(final long pId, final String pAudioPath,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffLineAudioMovie.acquire();
    int _argIndex = 1;
    if (pAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pAudioPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOffLineAudioMovie.release(_stmt);
    }
  }

  @Override
  public void updateOffLineAudioSeries(final long pId, final String pAudioPath,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffLineAudioSeries.acquire();
    int _argIndex = 1;
    if (pAudioPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pAudioPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOffLineAudioSeries.release(_stmt);
    }
  }

  @Override
  public void updateOffLineSubTitleMovie(final long pId, final String pFilePath,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffLineSubTitleMovie.acquire();
    int _argIndex = 1;
    if (pFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pFilePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOffLineSubTitleMovie.release(_stmt);
    }
  }

  @Override
  public void updateOffLineSubTitleSeries(final long pId, final String pFilePath,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOffLineSubTitleSeries.acquire();
    int _argIndex = 1;
    if (pFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pFilePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOffLineSubTitleSeries.release(_stmt);
    }
  }
}
