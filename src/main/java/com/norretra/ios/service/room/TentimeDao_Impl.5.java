package com.norretra.ios.service.room;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over a RoomDatabase. Every method takes a pooled RoomSQLiteQuery from acquire and must
 * release it exactly once. Synchronous methods release it in their finally block; Single-returning
 * methods release it when the callable is finalized.
 */
public final class TentimeDao_Impl implements TentimeDao {
    private final RoomDatabase __db;

    @Override
    public List<CachingEpisodeDownloadModel> findAllEpisodeOfSerieSync(long cachingDownloadModelId,
            long profileId) {
        // No ORDER BY, so callers must not rely on row order. Rows are matched on both the parent
        // id and profileId, so another profile's rows for the same parent are excluded.
        final String _sql = "SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=?";
        // Two placeholders, bound by 1-based index: 1 is cachingDownloadModelId, 2 is profileId.
        // The count passed to acquire must equal the number of '?' in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cachingDownloadModelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        // Synchronous methods run the query on the calling thread. This check makes Room throw if
        // they are called while a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        List<CachingEpisodeDownloadModel> list;
        try {
            // Column positions are looked up once, before the loop. If any named column is missing
            // from the result, getColumnIndexOrThrow throws before any row is read.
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
            // getCount() only sizes the initial capacity; an empty cursor yields an empty list,
            // never null.
            list = new ArrayList<CachingEpisodeDownloadModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CachingEpisodeDownloadModel _item;
                final long _tmpModelId;
                // Columns read straight into primitives skip the isNull check. Only nullable
                // columns are mapped to null.
                _tmpModelId = _cursor.getLong(_cursorIndexOfModelId);
                final String _tmpModelValue;
                // A NULL column becomes a null String here rather than an empty one.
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
                // A NULL timestamp column reaches fromTimestamp as null, which is why the Long is
                // boxed.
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
                // Booleans are stored as integers, with a three-way mapping: NULL stays null, 0
                // becomes false, and any other value becomes true. For example, 1 and 2 both give
                // true.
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
                // The argument order must match the constructor's parameter order exactly.
                // Swapping two long arguments, such as size and originalSize, would still compile
                // and silently store wrong values.
                _item = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
                // id is not a constructor parameter, so it is set after construction.
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                // drmExpired is likewise set through a setter after construction. It uses the same
                // NULL/0/non-zero mapping as the other booleans.
                final Boolean _tmpDrmExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                }
                _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                _item.setDrmExpired(_tmpDrmExpired);
                list.add(_item);
            }
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both happen in
            // finally, so they run even when a column lookup or read throws.
            _cursor.close();
            _statement.release();
        }
        return list;
    }

    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllMusicForAlbumPlayList(
            long cachingDownloadModelId, long profileId) {
        // Rows come back in ascending startDate order. SQLite sorts NULL before any value in
        // ascending order, so rows with no startDate come first.
        final String _sql = "SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=? ORDER BY startDate ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cachingDownloadModelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        // The arguments are bound once, before the Single exists. Each subscription calls call()
        // again and reruns the same query with the same modelId and profileId, seeing whatever
        // rows exist at that moment.
        return RxRoom.createSingle(new Callable<List<CachingEpisodeDownloadModel>>() {
            @Override
            public List<CachingEpisodeDownloadModel> call() {
                // The Single path has no assertNotSuspendingTransaction; the query runs on
                // whatever thread subscribes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    // Same row mapping as findAllEpisodeOfSerieSync; a change to the entity's
                    // columns must be made in both loops.
                    final List<CachingEpisodeDownloadModel> _result = new ArrayList<CachingEpisodeDownloadModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        // The argument order must match the constructor, as in
                        // findAllEpisodeOfSerieSync.
                        _item = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final Boolean _tmpDrmExpired;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                        }
                        _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                        _item.setDrmExpired(_tmpDrmExpired);
                        _result.add(_item);
                    }
                    // With no matching rows this emits an empty list rather than an error, unlike
                    // findById.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays alive for later
                    // subscriptions until finalize.
                    _cursor.close();
                }
            }

            // The statement is released here rather than in call(), because a Single can be
            // subscribed more than once and each run needs the bound statement. Releasing it
            // inside call() would hand it back to the pool while later subscriptions still use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<CachingModel> findById(long modelId, int type) {
        // SQL keywords are case-insensitive, so "And" works like AND. Both modelId and type must
        // match.
        final String _sql = "SELECT * from Caching WHERE modelId=? And type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        return RxRoom.createSingle(new Callable<CachingModel>() {
            @Override
            public CachingModel call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
                    final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
                    final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final CachingModel _result;
                    // Only the first matching row is used. If several rows share modelId and type,
                    // the rest are ignored, and which one comes first is not fixed because the
                    // query has no ORDER BY.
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
                        // id is not passed to the constructor; it is set afterwards from the
                        // cursor.
                        _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
                        final int _tmpId;
                        // Here id is read with getInt, while the episode queries read their id
                        // with getLong.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    }
                    else {
                        _result = null;
                    }
                    // An empty result becomes an EmptyResultSetException, so the Single fails
                    // instead of emitting null. The message carries the SQL text, not the bound
                    // values.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when EmptyResultSetException is thrown above.
                    _cursor.close();
                }
            }

            // Released on finalize for the same reason as in findAllMusicForAlbumPlayList:
            // repeated subscriptions reuse the bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public CachingModel findByIdSync(long modelId, int type) {
        final String _sql = "SELECT * from Caching WHERE modelId=? And type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
            final int _cursorIndexOfLastUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedDate");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final CachingModel _result;
            // Same first-row-only rule as findById: extra rows with the same modelId and type are
            // ignored.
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
                _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            }
            else {
                _result = null;
            }
            // Unlike findById, this returns null when no row matches, so callers must null-check.
            return _result;
        } finally {
            // Cursor close and statement release both run in finally, whether or not a row was
            // found.
            _cursor.close();
            _statement.release();
        }
    }
}
