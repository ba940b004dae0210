package com.norretra.ios.service.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO that reads downloadCaching rows for one profile and attaches each row's episode
 * downloads, split into a music query and a video query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {

  // Emits the rows whose type is one of 2, 12, 14, 15 or 16 for the given profile, ordered by
  // type, each paired with its episode list. An empty table gives an empty list, not an error.
  @Override
  public Single<List<CachingModelWithEpisode>> findAllDownloadedMusic(long profileId) {
    // This type set must stay identical to the NOT IN set in findAllDownloadedVideo, or rows will
    // fall into both results or neither. A row with a NULL type matches neither IN nor NOT IN, so
    // it appears in no result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from downloadCaching WHERE type In (2, 12, 14, 15 ,16) AND profileId=? ORDER By type", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    return RxRoom.createSingle(new Callable<List<CachingModelWithEpisode>>() {
      // The statement is bound once, outside call(), so every subscription reruns the same bound
      // query. It is handed back to Room only when this callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CachingModelWithEpisode> call() {
        // The row query and the episode query in fetchCachingEpisodeDownloads run in one
        // transaction, so both see the same database state. Nothing is written, so a rollback on
        // failure loses no data.
        TentimeDao_Impl.getDb(TentimeDao_Impl.this).beginTransaction();
        try {
          // The true argument lets Room copy the cursor, so it can be walked twice below.
          final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDb(TentimeDao_Impl.this), _statement, true, null);
          try {
            // Each index lookup throws if the column is missing from SELECT *, so a renamed column
            // fails here rather than yielding wrong values.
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
            // Maps each row id to the list its episodes will be added to. It is filled before any
            // model is built, because the episodes are fetched in one batch for all ids.
            final LongSparseArray<ArrayList> _collectionEpisodes = new LongSparseArray<ArrayList>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                // Two rows with the same id share one list instead of the second replacing the
                // first.
                if (_collectionEpisodes.get(_key) == null) {
                  _collectionEpisodes.put(_key, new ArrayList());
                }
              }
            }
            // Rewinds to before the first row. Without this the second loop would see no rows and
            // the result would be empty.
            _cursor.moveToPosition(-1);
            TentimeDao_Impl.fetchCachingEpisodeDownloads(TentimeDao_Impl.this, _collectionEpisodes);
            // Capacity equals the row count because exactly one result is added per row, including
            // rows whose model is null.
            final List<CachingModelWithEpisode> _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CachingDownloadModel _item;
              // The model is null only when every column is NULL. A single non-NULL column is
              // enough to build it, with the other columns read as described below.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfModelValue) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfDownloaded) && _cursor.isNull(_cursorIndexOfHasError) && _cursor.isNull(_cursorIndexOfPaused) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfOriginalSize) && _cursor.isNull(_cursorIndexOfFolderPath) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfElapsedTime) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfDrmExpired) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfSubtitle)) {
                _item = null;
              } else {
                final long _tmpModelId;
                // Primitive columns are read without a NULL check, so a NULL here is not kept as
                // null in the model.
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
                // A NULL timestamp is passed on as a null Long, and the converter decides what
                // Date, if any, it becomes.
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
                // Booleans are stored as integers: 0 gives false, any other value gives true (for
                // example 2 gives true), and NULL stays null.
                _tmpDownloaded = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpHasError;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfHasError)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfHasError);
                }
                _tmpHasError = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpPaused;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPaused)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfPaused);
                }
                _tmpPaused = _tmp_4 == null ? null : _tmp_4 != 0;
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
                // The id is not a constructor argument, so it is set here after construction.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final Boolean _tmpDrmExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                }
                _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                // drmExpired is not a constructor argument either, so it keeps its NULL/0/nonzero
                // mapping through the setter.
                _item.setDrmExpired(_tmpDrmExpired);
              }
              // A row with a NULL id is not in the map, so it is given a new empty list. episodes
              // is therefore never null.
              ArrayList _tmpEpisodesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpEpisodesCollection = _collectionEpisodes.get(_key_1);
              }
              if (_tmpEpisodesCollection == null) {
                _tmpEpisodesCollection = new ArrayList();
              }
              final CachingModelWithEpisode _tmpItem = new CachingModelWithEpisode();
              _tmpItem.cachingDownloadModel = _item;
              _tmpItem.episodes = _tmpEpisodesCollection;
              _result.add(_tmpItem);
            }
            // This is reached only if every row was mapped without throwing. Otherwise
            // endTransaction rolls back.
            TentimeDao_Impl.getDb(TentimeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on success and on failure alike.
            _cursor.close();
          }
        } finally {
          TentimeDao_Impl.getDb(TentimeDao_Impl.this).endTransaction();
        }
      }
    });
  }

  // Emits every other type for the given profile, with episodes attached in the same way as
  // findAllDownloadedMusic.
  @Override
  public Single<List<CachingModelWithEpisode>> findAllDownloadedVideo(long profileId) {
    // This query has no ORDER BY, so callers must not rely on row order. The type set must match
    // the music query exactly, and NULL types are excluded here too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from downloadCaching WHERE type Not In (2, 12, 14, 15 ,16) AND profileId=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    return RxRoom.createSingle(new Callable<List<CachingModelWithEpisode>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CachingModelWithEpisode> call() {
        // Same single transaction as in the music query, for the same reason.
        TentimeDao_Impl.getDb(TentimeDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDb(TentimeDao_Impl.this), _statement, true, null);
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
            // Filled in a first pass so that all episodes can be fetched in one batch. Rows with a
            // duplicate id share one list.
            final LongSparseArray<ArrayList> _collectionEpisodes = new LongSparseArray<ArrayList>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                if (_collectionEpisodes.get(_key) == null) {
                  _collectionEpisodes.put(_key, new ArrayList());
                }
              }
            }
            // Without this rewind the second loop would find no rows.
            _cursor.moveToPosition(-1);
            TentimeDao_Impl.fetchCachingEpisodeDownloads(TentimeDao_Impl.this, _collectionEpisodes);
            final List<CachingModelWithEpisode> _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CachingDownloadModel _item;
              // The model is null only when every column is NULL. Primitive columns read below do
              // not keep NULL.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModelId) && _cursor.isNull(_cursorIndexOfModelValue) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfDownloaded) && _cursor.isNull(_cursorIndexOfHasError) && _cursor.isNull(_cursorIndexOfPaused) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfOriginalSize) && _cursor.isNull(_cursorIndexOfFolderPath) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfElapsedTime) && _cursor.isNull(_cursorIndexOfAccountId) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfLabelId) && _cursor.isNull(_cursorIndexOfDrmExpired) && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfSubtitle)) {
                _item = null;
              } else {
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
                // Same integer-to-Boolean rule: 0 gives false, any other value gives true, NULL
                // gives null.
                _tmpDownloaded = _tmp_2 == null ? null : _tmp_2 != 0;
                final Boolean _tmpHasError;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfHasError)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfHasError);
                }
                _tmpHasError = _tmp_3 == null ? null : _tmp_3 != 0;
                final Boolean _tmpPaused;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPaused)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfPaused);
                }
                _tmpPaused = _tmp_4 == null ? null : _tmp_4 != 0;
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
                // The id and drmExpired are set after construction because the constructor does
                // not take them.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final Boolean _tmpDrmExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                }
                _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                _item.setDrmExpired(_tmpDrmExpired);
              }
              ArrayList _tmpEpisodesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpEpisodesCollection = _collectionEpisodes.get(_key_1);
              }
              // A row with a NULL id gets a fresh empty list, so episodes is never null.
              if (_tmpEpisodesCollection == null) {
                _tmpEpisodesCollection = new ArrayList();
              }
              final CachingModelWithEpisode _tmpItem = new CachingModelWithEpisode();
              _tmpItem.cachingDownloadModel = _item;
              _tmpItem.episodes = _tmpEpisodesCollection;
              _result.add(_tmpItem);
            }
            // Reached only after every row has been mapped. An exception skips this, and
            // endTransaction rolls back.
            TentimeDao_Impl.getDb(TentimeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          TentimeDao_Impl.getDb(TentimeDao_Impl.this).endTransaction();
        }
      }
    });
  }

}
