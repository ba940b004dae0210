package com.norretra.ios.service.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.DatabaseConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * unchecked covers the raw LongSparseArray handed through in fetchEpisodeDownloadCaching.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDrmOffLineKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedEpisodes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekly;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithType;

  private final SharedSQLiteStatement __preparedStmtOfClearDatabase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachingOnLogout;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicFromAlbumPlayList;

  private void __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(
      final LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> map) {
    if (map.isEmpty()) {
      return;
    }
    // Each key needs one bind argument, so maps larger than RoomDatabase.MAX_BIND_PARAMETER_CNT
    // are split and fetched recursively in chunks of that size. With the limit at 999, 2500 keys
    // run as batches of 999, 999 and 502.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> __tmpInnerMap = new LongSparseArray<ArrayList<CachingEpisodeDownloadModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = map.size();
      while (__mapIndex < __limit) {
        // The chunk holds the same list objects as the caller's map, so rows fetched for a chunk
        // still land in the caller's lists.
        __tmpInnerMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(__tmpInnerMap);
          __tmpInnerMap = new LongSparseArray<ArrayList<CachingEpisodeDownloadModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit, the
      // loop has already sent everything and this is skipped.
      if (__tmpIndex > 0) {
        __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(__tmpInnerMap);
      }
      // The chunks covered every key, so the single query below must not also run on the oversized
      // map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`modelId`,`modelValue`,`startDate`,`expiryDate`,`cachingDownloadModelId`,`filePath`,`downloaded`,`hasError`,`paused`,`size`,`originalSize`,`folderPath`,`progress`,`elapsedTime`,`accountId`,`profileId`,`drmExpired`,`seasonIndex`,`episodeIndex`,`audio`,`subtitle` FROM `episodeDownloadCaching` WHERE `cachingDownloadModelId` IN (");
    final int _inputSize = map.size();
    // Adds one "?" per key, comma separated. Three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1 and follow key order, so each key lines up with its placeholder.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cachingDownloadModelId");
      // Without the key column no row can be matched to a list, so the lists are left as they
      // were. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfCachingDownloadModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "cachingDownloadModelId");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasError");
      final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "paused");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfDrmExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpired");
      final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      while (_cursor.moveToNext()) {
        // A row with a null key has no parent list and is dropped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are only appended to lists already present in the map. The map never gains keys,
        // and earlier list contents are kept.
        final ArrayList<CachingEpisodeDownloadModel> _tmpRelation = map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CachingEpisodeDownloadModel _item_1;
          final long _tmpModelId;
          _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
          final String _tmpModelValue;
          if (_cursor.isNull(_cursorIndexOfModelValue)) {
            _tmpModelValue = null;
          } else {
            _tmpModelValue = _cursor.getString(_cursorIndexOfModelValue);
          }
          final Date _tmpStartDate;
          final Long _tmp;
          // A NULL column is passed on as null rather than read as a number, so a missing date is
          // not turned into a timestamp.
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = DatabaseConverters.fromTimestamp(_tmp);
          final Date _tmpExpiryDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfExpiryDate);
          }
          _tmpExpiryDate = DatabaseConverters.fromTimestamp(_tmp_1);
          final long _tmpCachingDownloadModelId;
          _tmpCachingDownloadModelId = _cursor.getLong(_cursorIndexOfCachingDownloadModelId);
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final Boolean _tmpDownloaded;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDownloaded)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfDownloaded);
          }
          if (_tmp_2 == null) {
            _tmpDownloaded = null;
          } else {
            // Any nonzero stored value reads as true. A NULL column stays null instead of becoming
            // false.
            _tmpDownloaded = _tmp_2 != 0;
          }
          final Boolean _tmpHasError;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfHasError)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasError);
          }
          if (_tmp_3 == null) {
            _tmpHasError = null;
          } else {
            _tmpHasError = _tmp_3 != 0;
          }
          final Boolean _tmpPaused;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfPaused)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfPaused);
          }
          if (_tmp_4 == null) {
            _tmpPaused = null;
          } else {
            _tmpPaused = _tmp_4 != 0;
          }
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          final long _tmpOriginalSize;
          _tmpOriginalSize = _cursor.getLong(_cursorIndexOfOriginalSize);
          final String _tmpFolderPath;
          if (_cursor.isNull(_cursorIndexOfFolderPath)) {
            _tmpFolderPath = null;
          } else {
            _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
          }
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
          final long _tmpElapsedTime;
          _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
          final long _tmpAccountId;
          _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
          final long _tmpProfileId;
          _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
          final int _tmpSeasonIndex;
          _tmpSeasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
          final int _tmpEpisodeIndex;
          _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
          final String _tmpAudio;
          if (_cursor.isNull(_cursorIndexOfAudio)) {
            _tmpAudio = null;
          } else {
            _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
          }
          final String _tmpSubtitle;
          if (_cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
          } else {
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
          }
          // id and drmExpired are not constructor parameters, so they are set on the built object
          // afterwards.
          _item_1 = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Boolean _tmpDrmExpired;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
          }
          if (_tmp_5 == null) {
            _tmpDrmExpired = null;
          } else {
            _tmpDrmExpired = _tmp_5 != 0;
          }
          _item_1.setDrmExpired(_tmpDrmExpired);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Gives code in the same package access to the private database handle.
  static RoomDatabase getDatabase(TentimeDao_Impl impl) {
    return impl.__db;
  }

  // The raw map is passed through unchecked. Its keys must be cachingDownloadModelId values and
  // its values ArrayList instances, or the cast on lookup fails at run time.
  static void fetchEpisodeDownloadCaching(TentimeDao_Impl impl, LongSparseArray map) {
    impl.__fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(map);
  }

  // Dates go through DatabaseConverters' static methods, so no converter instances have to be
  // supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearDatabase() {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDatabase.acquire();
    // setTransactionSuccessful is reached only when the statement runs without throwing. Otherwise
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so a failed call still returns the shared
      // statement for reuse.
      __preparedStmtOfClearDatabase.release(_stmt);
    }
  }

  @Override
  public void deleteAllDownloadedEpisodes(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadedEpisodes.acquire();
    // Parameters are bound before the transaction opens. Indexes are 1-based, in the statement's
    // placeholder order.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloadedEpisodes.release(_stmt);
    }
  }

  @Override
  public void deleteAllDownloadedVideo(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadedVideo.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDownloadedVideo.release(_stmt);
    }
  }

  @Override
  public void deleteCachingOnLogout() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachingOnLogout.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachingOnLogout.release(_stmt);
    }
  }

  @Override
  public void deleteDrmOffLineKey(final String key, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrmOffLineKey.acquire();
    if (key == null) {
      // A null key is bound as SQL NULL instead of being passed to bindString.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDrmOffLineKey.release(_stmt);
    }
  }

  @Override
  public void deleteEpisode(final long firstId, final long secondId) {
    // Same sequence as clearDatabase: bind, run inside one transaction, then release the shared
    // statement in finally.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisode.acquire();
    _stmt.bindLong(1, firstId);
    _stmt.bindLong(2, secondId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEpisode.release(_stmt);
    }
  }

  @Override
  public void deleteMovieSeries(final long firstId, final long secondId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovieSeries.acquire();
    _stmt.bindLong(1, firstId);
    _stmt.bindLong(2, secondId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMovieSeries.release(_stmt);
    }
  }

  @Override
  public void deleteMusicFromAlbumPlayList(final long firstId, final long secondId,
      final long thirdId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicFromAlbumPlayList.acquire();
    _stmt.bindLong(1, firstId);
    _stmt.bindLong(2, secondId);
    _stmt.bindLong(3, thirdId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicFromAlbumPlayList.release(_stmt);
    }
  }

  @Override
  public void deleteWeekly(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeekly.acquire();
    // The date is bound as the converter's timestamp. A null result binds SQL NULL.
    final Long _tmp = DatabaseConverters.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWeekly.release(_stmt);
    }
  }

  @Override
  public void deleteWithType(final Date date, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithType.acquire();
    final Long _tmp = DatabaseConverters.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // The int type is widened to a long for binding.
    _stmt.bindLong(2, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWithType.release(_stmt);
    }
  }
}
