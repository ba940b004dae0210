package com.norretra.ios.service.room;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the downloadCaching table. Every lookup maps all columns of one row
 * into a CachingDownloadModel by hand, so the column list, nullability checks and constructor
 * order must match the entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
    // Database every query in this class runs against.
    private final RoomDatabase __db;

    // Blocking lookup of one cached download by modelId, type and profileId. Returns null when no
    // row matches.
    @Override
    public CachingDownloadModel findDownloadById(final long modelId, final int type, final long profileId) {
        final String _sql = "SELECT * from downloadCaching WHERE modelId=? And type=? AND profileId=?";
        // The statement comes from Room's pool, sized for three arguments. Binding indexes are
        // 1-based and must follow the order of the ? placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        // The int type is widened to long for binding, and it compares equal to the INTEGER type
        // column.
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, profileId);
        // This is a blocking read on the calling thread. It must not be called from within a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. If a column is
            // renamed or dropped from downloadCaching, this throws at query time, and the finally
            // block still closes the cursor and releases the statement.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
            final int _cursorIndexOfModelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "modelValue");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            // Start and expiry dates are separate nullable columns, each converted on its own.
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
            final CachingDownloadModel _result;
            // Only the first matching row is read. If several rows share these ids, the rest are
            // ignored, and since the query has no ORDER BY, which row comes first is up to SQLite.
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
                // Dates are stored as long timestamps. A NULL column is passed on as null, not as
                // 0, so the converter can tell a missing date from the epoch.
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
                // Booleans are stored as integers. Any nonzero value reads as true, for example 2
                // gives true and 0 gives false, while a NULL column stays a null Boolean, not
                // false.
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
                // Columns read without an isNull check go straight into primitives, so a NULL in
                // size, progress, the id columns and the like cannot reach the model as null.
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
                // Arguments go by position. Size, originalSize, elapsedTime, accountId, profileId
                // and labelId are all long, so swapping two of them would still compile but put
                // values in the wrong fields.
                _result = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                // id and drmExpired are not constructor parameters, so they are set after
                // construction. The row's primary key is copied from the id column, so the object
                // can be matched to its row later.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                // drmExpired is read after construction because it is applied through its setter.
                // A NULL column leaves it null.
                final Boolean _tmpDrmExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                }
                _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                _result.setDrmExpired(_tmpDrmExpired);
            } else {
                // No matching row gives null here, unlike the Single variant, which fails instead.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking lookup by modelId and profileId only, with null when no row matches.
    @Override
    public CachingDownloadModel findDownloadById(final long modelId, final long profileId) {
        // This overload does not filter on type, so a row of any type with this modelId and
        // profileId can be returned, and the first one found wins.
        final String _sql = "SELECT * from downloadCaching WHERE modelId=? AND profileId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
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
            final CachingDownloadModel _result;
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
                _result = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final Boolean _tmpDrmExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                }
                _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                _result.setDrmExpired(_tmpDrmExpired);
            } else {
                // No matching row gives null, so callers must null-check.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Deferred form of the three-argument lookup. It emits the first matching row, or errors when
    // there is none.
    @Override
    public Single<CachingDownloadModel> findDownloadByIdSingle(final long modelId, final int type, final long profileId) {
        // Same SQL as the blocking three-argument lookup. A change to one filter should be made in
        // both, or the two calls will disagree on which row they find.
        final String _sql = "SELECT * from downloadCaching WHERE modelId=? And type=? AND profileId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, profileId);
        return RxRoom.createSingle(new Callable<CachingDownloadModel>() {
            @Override
            public CachingDownloadModel call() throws Exception {
                // The query runs each time the Single is subscribed, on whatever scheduler the
                // subscriber uses, not when findDownloadByIdSingle is called. Only the arguments
                // are bound up front.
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
                    final CachingDownloadModel _result;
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
                        _result = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        final Boolean _tmpDrmExpired;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfDrmExpired);
                        }
                        _tmpDrmExpired = _tmp_5 == null ? null : _tmp_5 != 0;
                        _result.setDrmExpired(_tmpDrmExpired);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result is turned into an error:
                    // subscribers get EmptyResultSetException through onError instead of a null
                    // value. The message holds the SQL text with its placeholders, not the bound
                    // ids.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must stay usable for the next
                    // subscription.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is finalized, not after each
            // query, because every subscription to the returned Single runs call() again with the
            // same bound statement. Releasing it in the finally block below would leave later
            // subscriptions reading a statement already returned to the pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
