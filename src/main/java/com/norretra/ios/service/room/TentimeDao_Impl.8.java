package com.norretra.ios.service.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.DatabaseConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room-generated DAO implementations carry these suppressions at class level, so individual
 * methods need none.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
  private final RoomDatabase __db;

  @Override
  public CachingEpisodeDownloadModel findEpisodeDownloadByIdSync(long seasonId, long serialId,
                                                                 long profileId) {
    // The placeholders run modelId, profileId, cachingDownloadModelId, so seasonId fills modelId
    // and serialId fills cachingDownloadModelId. The bind indexes below follow the SQL order, not
    // the parameter order, so reordering either side changes which row matches.
    final String _sql = "SELECT * from episodeDownloadCaching WHERE modelId=? AND profileId=? And cachingDownloadModelId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, serialId);
    // Room asserts that this blocking call is not made inside a suspending transaction. Calling it
    // from there fails immediately instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before any row is read. A column missing from the
      // table, for example after a schema change, throws here rather than giving a wrong value
      // later.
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
      final CachingEpisodeDownloadModel _result;
      // Only the first matching row is read, and any further matches are ignored. When nothing
      // matches, the method returns null instead of throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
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
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        // Both a present and a NULL column value are passed to the converter. Whatever it returns
        // for null becomes the model's date.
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
        // Boolean columns are kept three-valued. A stored NULL stays null, 0 becomes false, and
        // any other integer becomes true, so a stored 2 also reads as true.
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
        // Columns read straight into primitives, such as size, progress and the ids, have no null
        // check. A NULL stored there comes back from the cursor as 0.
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
        _result = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
        // The id is not a constructor argument, so it is set after construction. Every row gets
        // the id it has in the table.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        // drmExpired is also not a constructor argument. It is decoded the same three-valued way
        // and applied through its setter after the object is built.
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
        _result.setDrmExpired(_tmpDrmExpired);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findEpisodeOriginalSizeFromQueue(long profileId) {
    // Rows whose downloaded, hasError or paused flag is NULL are never counted, because NULL = 0
    // is not true in SQL. Only rows with all three flags stored as 0 for this profile add to the
    // sum.
    final String _sql = "SELECT SUM(originalSize) from episodeDownloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always returns exactly one row, even when no rows match. In that case
      // SUM yields NULL, and getLong reads that NULL as 0, so an empty queue gives 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachingDownloadModel> findExpiredDownloads(long profileId, Date expiryDate) {
    // The comparison is strict, so a row expiring exactly at expiryDate is not returned. Rows with
    // a NULL expiryDate never match.
    final String _sql = "SELECT * from downloadCaching WHERE expiryDate <? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = DatabaseConverters.dateToTimestamp(expiryDate);
    // A null converted timestamp is bound as SQL NULL. Since "expiryDate < NULL" is never true,
    // the query then returns an empty list rather than failing.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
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
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfDrmExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpired");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // The list is sized to the row count up front, so adding the rows never has to grow it. A
      // query with no matching rows returns an empty list, never null.
      final List<CachingDownloadModel> _result = new ArrayList<CachingDownloadModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachingDownloadModel _item;
        final long _tmpModelId;
        _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
        final String _tmpModelValue;
        if (_cursor.isNull(_cursorIndexOfModelValue)) {
          _tmpModelValue = null;
        } else {
          _tmpModelValue = _cursor.getString(_cursorIndexOfModelValue);
        }
        final Date _tmpStartDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = DatabaseConverters.fromTimestamp(_tmp_1);
        final Date _tmpExpiryDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpiryDate);
        }
        _tmpExpiryDate = DatabaseConverters.fromTimestamp(_tmp_2);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final Boolean _tmpDownloaded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
        }
        if (_tmp_3 == null) {
          _tmpDownloaded = null;
        } else {
          _tmpDownloaded = _tmp_3 != 0;
        }
        final Boolean _tmpHasError;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasError)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasError);
        }
        if (_tmp_4 == null) {
          _tmpHasError = null;
        } else {
          _tmpHasError = _tmp_4 != 0;
        }
        final Boolean _tmpPaused;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaused)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfPaused);
        }
        if (_tmp_5 == null) {
          _tmpPaused = null;
        } else {
          _tmpPaused = _tmp_5 != 0;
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
        final long _tmpLabelId;
        _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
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
        // The constructor takes its arguments by position. Adding or reordering columns in the
        // model means the argument order here must match the constructor exactly.
        _item = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final Boolean _tmpDrmExpired;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfDrmExpired);
        }
        if (_tmp_6 == null) {
          _tmpDrmExpired = null;
        } else {
          _tmpDrmExpired = _tmp_6 != 0;
        }
        _item.setDrmExpired(_tmpDrmExpired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachingDownloadModel> findMusicDownloadById(long id, long profileId) {
    // Only rows whose type is 2 or 12 are returned. A list is returned because several rows may
    // share the same modelId and profileId.
    final String _sql = "SELECT * from downloadCaching WHERE type In (2, 12) AND modelId=? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
      final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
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
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfDrmExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "drmExpired");
      final int _cursorIndexOfAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final List<CachingDownloadModel> _result = new ArrayList<CachingDownloadModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachingDownloadModel _item;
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
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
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
        final long _tmpLabelId;
        _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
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
        _item = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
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
        _item.setDrmExpired(_tmpDrmExpired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
