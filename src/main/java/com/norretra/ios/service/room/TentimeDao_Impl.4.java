package com.norretra.ios.service.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for cached downloads and their episodes. Each query is bound once, when the method is
 * called, and runs again on every subscription to the returned Single.
 */
public final class TentimeDao_Impl implements TentimeDao {

    @Override
    public Single<List<CachingModelWithEpisode>> findAllDownloads(final long profileId) {
        // The statement takes one argument, profileId, at placeholder 1. The bound value stays
        // fixed for the life of this Single, so a different profile needs a new call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from downloadCaching WHERE profileId=?", 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, profileId);
        // The Callable runs on each subscription, not now. Subscribing twice runs the query twice
        // with the same bound profileId.
        return RxRoom.createSingle(new Callable<List<CachingModelWithEpisode>>() {

            @Override
            public List<CachingModelWithEpisode> call() throws Exception {
                // The download rows and their episode rows are read inside one transaction. This
                // lets the relation fetch see the same data as the parent query; a write landing
                // between the two reads could otherwise leave episode lists that don't match the
                // downloads returned.
                TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).beginTransaction();
                List<CachingModelWithEpisode> _result;
                try {
                    // The flag is true here and false in findAllEpisodeOfSerie. This cursor is
                    // walked twice, first for keys and then for rows.
                    final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), statement, true, null);
                    try {
                        // getColumnIndexOrThrow fails the Single if a column is missing. A renamed
                        // column raises an error instead of being read from the wrong index.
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
                        // Collect the download ids first so their episodes can be loaded in one pass
                        final LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> _collectionEpisodes = new LongSparseArray<>();
                        // First pass: gather the distinct download ids. A duplicate id shares one
                        // list, and a NULL id gets no entry.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionEpisodes.get(_tmpKey) == null) {
                                    _collectionEpisodes.put(_tmpKey, new ArrayList<>());
                                }
                            }
                        }
                        // Rewind to before the first row. Without this the second loop would start
                        // past the end, and the result would be empty even when rows exist.
                        _cursor.moveToPosition(-1);
                        // This must run after every key is collected and before items are built.
                        // The lists in the map are the same objects later handed to the items, so
                        // whatever this call leaves in a list is what that item's episodes hold.
                        TentimeDao_Impl.fetchEpisodeRelationship(TentimeDao_Impl.this, _collectionEpisodes);
                        // Sized from the row count, because every row yields exactly one item.
                        _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CachingDownloadModel _tmpCachingDownloadModel;
                            // The model is null only when every column is NULL. If any one column
                            // has a value, the model is built, and the primitive fields are read
                            // without a NULL check.
                            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModelId)
                                    && _cursor.isNull(_cursorIndexOfModelValue) && _cursor.isNull(_cursorIndexOfStartDate)
                                    && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfType)
                                    && _cursor.isNull(_cursorIndexOfFilePath) && _cursor.isNull(_cursorIndexOfDownloaded)
                                    && _cursor.isNull(_cursorIndexOfHasError) && _cursor.isNull(_cursorIndexOfPaused)
                                    && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfOriginalSize)
                                    && _cursor.isNull(_cursorIndexOfFolderPath) && _cursor.isNull(_cursorIndexOfProgress)
                                    && _cursor.isNull(_cursorIndexOfElapsedTime) && _cursor.isNull(_cursorIndexOfAccountId)
                                    && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfLabelId)
                                    && _cursor.isNull(_cursorIndexOfDrmExpired)
                                    && _cursor.isNull(_cursorIndexOfAudio) && _cursor.isNull(_cursorIndexOfSubtitle)) {
                                _tmpCachingDownloadModel = null;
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
                                // A NULL startDate reaches DatabaseConverters.fromTimestamp as
                                // null rather than 0. The same holds for expiryDate below.
                                _tmpStartDate = DatabaseConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate));
                                final Date _tmpExpiryDate;
                                _tmpExpiryDate = DatabaseConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getLong(_cursorIndexOfExpiryDate));
                                final int _tmpType;
                                _tmpType = _cursor.getInt(_cursorIndexOfType);
                                final String _tmpFilePath;
                                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                                    _tmpFilePath = null;
                                } else {
                                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                                }
                                final Boolean _tmpDownloaded;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfDownloaded)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
                                }
                                // Booleans are stored as integers. NULL stays null, 0 becomes
                                // false, and any other value, such as 1, 2 or -1, becomes true.
                                _tmpDownloaded = _tmp == null ? null : _tmp != 0;
                                final Boolean _tmpHasError;
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfHasError)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasError);
                                }
                                _tmpHasError = _tmp_1 == null ? null : _tmp_1 != 0;
                                final Boolean _tmpPaused;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfPaused)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfPaused);
                                }
                                _tmpPaused = _tmp_2 == null ? null : _tmp_2 != 0;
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
                                // Arguments are positional and several share a type: size,
                                // originalSize, elapsedTime, accountId, profileId and labelId are
                                // all long. Reordering the constructor parameters would swap
                                // values silently instead of failing to compile. id and drmExpired
                                // are not constructor arguments, so they are set afterwards.
                                _tmpCachingDownloadModel = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                _tmpCachingDownloadModel.setId(_tmpId);
                                final Boolean _tmpDrmExpired;
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfDrmExpired);
                                }
                                _tmpDrmExpired = _tmp_3 == null ? null : _tmp_3 != 0;
                                _tmpCachingDownloadModel.setDrmExpired(_tmpDrmExpired);
                            }
                            // Episodes are never null on the item. A row with a NULL id, or an id
                            // the map lacks, gets a fresh empty list.
                            ArrayList<CachingEpisodeDownloadModel> _tmpEpisodesCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpEpisodesCollection = _collectionEpisodes.get(_cursor.getLong(_cursorIndexOfId));
                            } else {
                                _tmpEpisodesCollection = null;
                            }
                            if (_tmpEpisodesCollection == null) {
                                _tmpEpisodesCollection = new ArrayList<>();
                            }
                            // cachingDownloadModel may be null here, for the all-NULL row case
                            // above, while episodes is still a list.
                            final CachingModelWithEpisode _item = new CachingModelWithEpisode();
                            _item.cachingDownloadModel = _tmpCachingDownloadModel;
                            _item.episodes = _tmpEpisodesCollection;
                            _result.add(_item);
                        }
                        // Marked successful only after every row is mapped. An exception while
                        // mapping skips this, so endTransaction closes the transaction without
                        // committing.
                        TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        // The cursor is closed before the transaction ends, even when mapping
                        // throws.
                        _cursor.close();
                    }
                } finally {
                    // Runs on every path, so the transaction opened at the top is always ended,
                    // including when the query or the relation fetch throws.
                    TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).endTransaction();
                }
                // Empty when no download matches the profile. No match does not produce an error.
                return _result;
            }

            // The statement is released only when this Callable is finalized. Every subscription
            // therefore reuses the same bound statement instead of acquiring a new one.
            @Override
            protected void finalize() {
                statement.release();
            }
        });

    }

    /**
     * serieId is matched against cachingDownloadModelId, not against the episode's own id. Rows
     * come sorted by season, then episode, so season 1 episode 2 comes before season 2 episode 1.
     * There is a single read with no relation fetch, so no transaction is opened.
     */
    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllEpisodeOfSerie(final long serieId, final long profileId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=? ORDER BY seasonIndex ASC, episodeIndex ASC", 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, serieId);
        // Placeholders are bound in the order they appear in the SQL: cachingDownloadModelId is 1
        // and profileId is 2. Swapping them would match a profile id against the series column.
        _argIndex = 2;
        statement.bindLong(_argIndex, profileId);
        return RxRoom.createSingle(new Callable<List<CachingEpisodeDownloadModel>>() {

            @Override
            public List<CachingEpisodeDownloadModel> call() throws Exception {
                // Read in a single forward pass, unlike findAllDownloads, which walks its cursor
                // twice.
                final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), statement, false, null);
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
                    // Sized from the row count, because each row becomes exactly one episode.
                    final List<CachingEpisodeDownloadModel> _result = new ArrayList<CachingEpisodeDownloadModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Unlike findAllDownloads, there is no all-NULL check, so every row yields
                        // a non-null episode object.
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
                        _tmpStartDate = DatabaseConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate));
                        final Date _tmpExpiryDate;
                        _tmpExpiryDate = DatabaseConverters.fromTimestamp(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getLong(_cursorIndexOfExpiryDate));
                        final long _tmpCachingDownloadModelId;
                        _tmpCachingDownloadModelId = _cursor.getLong(_cursorIndexOfCachingDownloadModelId);
                        final String _tmpFilePath;
                        if (_cursor.isNull(_cursorIndexOfFilePath)) {
                            _tmpFilePath = null;
                        } else {
                            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        }
                        final Boolean _tmpDownloaded;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfDownloaded)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
                        }
                        _tmpDownloaded = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpHasError;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHasError)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasError);
                        }
                        _tmpHasError = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Boolean _tmpPaused;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPaused)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPaused);
                        }
                        _tmpPaused = _tmp_2 == null ? null : _tmp_2 != 0;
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
                        // seasonIndex and episodeIndex are read as int, matching the ORDER BY
                        // columns that fix the list order.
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
                        // Positional like the download constructor: cachingDownloadModelId sits in
                        // the slot where the download model takes type, and seasonIndex and
                        // episodeIndex take the place of labelId. id and drmExpired are again set
                        // after construction.
                        _item = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final Boolean _tmpDrmExpired;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfDrmExpired)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfDrmExpired);
                        }
                        _tmpDrmExpired = _tmp_3 == null ? null : _tmp_3 != 0;
                        _item.setDrmExpired(_tmpDrmExpired);
                        _result.add(_item);
                    }
                    // An empty list when the series has no episodes for this profile.
                    return _result;
                } finally {
                    // Closed on both the normal and the exception path.
                    _cursor.close();
                }
            }

            // As above, the statement returns to the pool only when this Callable is finalized,
            // not after each run.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
