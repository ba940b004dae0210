package com.norretra.ios.service.room;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query acquires a pooled RoomSQLiteQuery with two bound arguments and maps the cursor
 * columns by name into the room models.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
  // This is the database every synchronous query in this class runs against.
  private final RoomDatabase __db;

  // The query runs when the Single is subscribed, not when this method is called. With no matching
  // row the Single fails with EmptyResultSetException, because a Single cannot emit null. Only the
  // first matching row is used, and with no ORDER BY, which row comes first among duplicates is
  // not fixed.
  @Override
  public Single<CachingModel> findByIdSyncSingle(final long id, final int type) {
    final String _sql = "SELECT * from Caching WHERE modelId=? And type=?";
    // The argument count 2 must equal the number of ? placeholders. Bind indexes start at 1, and
    // index 1 is modelId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // The int type is widened to long for binding. SQLite compares it as an integer against the
    // type column.
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<CachingModel>() {
      @Override
      public CachingModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
          final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final CachingModel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpModelId;
            _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpModelValue;
            if (_cursor.isNull(_cursorIndexOfModelValue)) {
              _tmpModelValue = null;
            } else {
              _tmpModelValue = _cursor.getString(_cursorIndexOfModelValue);
            }
            final Date _tmpLastUpdatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdatedDate);
            }
            _tmpLastUpdatedDate = DatabaseConverters.fromTimestamp(_tmp);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // id is not a constructor argument, so it is assigned after construction. Here it is
            // read with getInt, while the other tables read id with getLong.
            _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          // The only path to this throw is moveToFirst() returning false, that is, an empty
          // result.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not in the finally block.
      // Each subscription calls call() again with the same bound statement, so releasing it after
      // the first run would leave later subscriptions without a usable query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread and returns null when no row matches, instead of
  // throwing. Only the first matching row is read.
  @Override
  public CashingDrmKeyOffLine findByUrl(final String url, final long profileId) {
    final String _sql = "SELECT * from drmCashing WHERE url=? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null url is bound as SQL NULL. Since "url = NULL" is never true in SQLite, a null url
    // always yields a null result.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    // Blocking queries must not run inside a suspending Room transaction; this check throws if
    // they do.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOffLineKey = CursorUtil.getColumnIndexOrThrow(_cursor, "offLineKey");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final CashingDrmKeyOffLine _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpOffLineKey;
        if (_cursor.isNull(_cursorIndexOfOffLineKey)) {
          _tmpOffLineKey = null;
        } else {
          // The offline key is read as raw bytes. A NULL column gives a null array, not an empty
          // one.
          _tmpOffLineKey = _cursor.getBlob(_cursorIndexOfOffLineKey);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpProfileId;
        _tmpProfileId = _cursor.getLong(_cursorIndexOfProfileId);
        // The constructor takes url, title, profileId and then the key blob. This order differs
        // from the column order, so a swap of String arguments would not be caught by the
        // compiler.
        _result = new CashingDrmKeyOffLine(_tmpUrl,_tmpTitle,_tmpProfileId,_tmpOffLineKey);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. After release the
      // statement may be reused by another query and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachingDownloadModel> findDRMExpiredDownloads(final long profileId, final Date currentDate) {
    // If currentDate converts to null, "startDate < NULL" is never true and the list is empty.
    // Rows whose drmExpired is NULL fail "drmExpired=0" and are left out, as are rows with type 3.
    final String _sql = "SELECT * from downloadCaching WHERE startDate <? AND profileId=? AND type<>3 AND drmExpired=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // The date is stored as a Long timestamp through DatabaseConverters, so the comparison in SQL
    // is numeric.
    _tmp = DatabaseConverters.dateToTimestamp(currentDate);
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
      // The column is named "audio", while the model field is the audio track id. Renaming either
      // side breaks getColumnIndexOrThrow.
      final int _cursorIndexOfAudioTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      // The column is named "subtitle", not after the subtitle track field, so both names must
      // change together.
      final int _cursorIndexOfSubtitleTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // getCount() only presizes the list. With no rows an empty list is returned, never null.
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
        // Booleans are stored as integers. NULL stays null, 0 becomes false and any other value
        // becomes true, so 2 reads as true.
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
        // Size, originalSize, progress, elapsedTime and the id columns are read as primitives, so
        // a NULL in any of them reads as 0.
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
        final String _tmpAudioTrackId;
        if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
          _tmpAudioTrackId = null;
        } else {
          _tmpAudioTrackId = _cursor.getString(_cursorIndexOfAudioTrackId);
        }
        final String _tmpSubtitleTrackId;
        if (_cursor.isNull(_cursorIndexOfSubtitleTrackId)) {
          _tmpSubtitleTrackId = null;
        } else {
          _tmpSubtitleTrackId = _cursor.getString(_cursorIndexOfSubtitleTrackId);
        }
        // The constructor arguments follow the model's constructor order, which holds 19 values.
        // Id and drmExpired are not among them and are set afterwards.
        _item = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudioTrackId,_tmpSubtitleTrackId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        // drmExpired may be passed as null when the column is NULL. The query only returns rows
        // where it is 0, so here it is false in practice.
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
  public List<CachingEpisodeDownloadModel> findDRMExpiredEpisodesDownloads(final long profileId,
      final Date currentDate) {
    // Unlike the movie query, this one has no type filter. Every non-expired episode of the
    // profile that started before currentDate qualifies.
    final String _sql = "SELECT * from episodeDownloadCaching WHERE startDate <? AND profileId=? AND drmExpired=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DatabaseConverters.dateToTimestamp(currentDate);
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
      // Each episode row carries the id of its parent download row in cachingDownloadModelId. It
      // is read as a plain long with no null check, so NULL reads as 0.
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
      final int _cursorIndexOfAudioTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfSubtitleTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final List<CachingEpisodeDownloadModel> _result = new ArrayList<CachingEpisodeDownloadModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachingEpisodeDownloadModel _item;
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
        final long _tmpCachingDownloadModelId;
        _tmpCachingDownloadModelId = _cursor.getLong(_cursorIndexOfCachingDownloadModelId);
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
        final int _tmpSeasonIndex;
        _tmpSeasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        final String _tmpAudio;
        if (_cursor.isNull(_cursorIndexOfAudioTrackId)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = _cursor.getString(_cursorIndexOfAudioTrackId);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitleTrackId)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitleTrackId);
        }
        // Season and episode indexes are passed between profileId and the track ids. The argument
        // order must match CachingEpisodeDownloadModel's constructor.
        _item = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        // This is set after construction for the same reason as in the movie list, since the
        // constructor has no drmExpired parameter.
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
