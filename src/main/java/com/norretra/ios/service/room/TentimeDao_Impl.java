/*
 * Stores and reads cache entries, offline DRM keys and per-profile download records, for whole
 * items and for their episodes or tracks, in four SQLite tables through Room. Writes use either
 * the four INSERT OR REPLACE adapters or shared prepared statements that the constructor sets up
 * once. Each such write acquires its statement, binds arguments, runs in its own transaction and
 * releases the statement in finally. Reads acquire a pooled RoomSQLiteQuery per call and map each
 * cursor row, column by column, into the model classes, with dates passed through
 * DatabaseConverters and booleans stored as 0 or 1. Methods returning Single run their query only
 * on subscription. The three listing queries over downloadCaching attach child rows from
 * episodeDownloadCaching through the chunked relationship loader.
 */
package com.norretra.ios.service.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.utils.DatabaseConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link TentimeDao}. The constructor prepares the insert adapters
 * and the SQL statements used for caching and download records.
 */
// unchecked covers the raw LongSparseArray handed through in fetchEpisodeDownloadCaching.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TentimeDao_Impl implements TentimeDao {
  // The Room database that every adapter, shared statement and query in this class runs against,
  // and whose transactions wrap each write. The Callables behind the Single-returning methods
  // reach it either through getDatabase or through this field directly. Both paths give the same
  // object, because the field is final and set once in the constructor.
  private final RoomDatabase __db;

  // Writes whole CachingModel rows into the caching table for insert(CachingModel). The five bind
  // indexes in its bind method follow the order of the column list in its INSERT text, so adding a
  // column means adding it to both at the same position.
  private final EntityInsertionAdapter<CachingModel> __insertionAdapterOfCachingModel;

  // Writes CashingDrmKeyOffLine rows into drmCashing for insert(CashingDrmKeyOffLine). The key
  // bytes go in as a blob, and findByUrl, updateDrmOffLineKey and deleteDrmOffLineKey later find
  // the row by its url and profileId.
  private final EntityInsertionAdapter<CashingDrmKeyOffLine> __insertionAdapterOfCashingDrmKeyOffLine;

  // Writes CachingDownloadModel rows into downloadCaching. insertDownload uses it through
  // insertAndReturnId, so callers get back the id that the episode rows later store in their
  // cachingDownloadModelId column.
  private final EntityInsertionAdapter<CachingDownloadModel> __insertionAdapterOfCachingDownloadModel;

  // Writes CachingEpisodeDownloadModel rows into episodeDownloadCaching for insertDownloadEpisode.
  // The value placed in cachingDownloadModelId is the key that the relationship loader,
  // findAllEpisodeOfSerie and the album and playlist queries match on.
  private final EntityInsertionAdapter<CachingEpisodeDownloadModel> __insertionAdapterOfCachingEpisodeDownloadModel;

  // Reused by updateDrmOffLineKey. Argument 1 is the new key blob, 2 is matched against url and 3
  // against profileId, so a call changes every drmCashing row of that profile with that url.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDrmOffLineKey;

  // Reused by deleteDrmOffLineKey: argument 1 is matched against url and argument 2 against
  // profileId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDrmOffLineKey;

  // Reused by updateCaching. The four arguments are, in order, the new modelValue, the new
  // lastUpdatedDate, the modelId to match and the type to match. It never inserts, so a missing
  // row stays missing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCaching;

  // Reused by deleteEpisode: argument 1 is the episodeDownloadCaching row id and argument 2 the
  // profileId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisode;

  // Reused by deleteMovieSeries: argument 1 is the downloadCaching row id and argument 2 the
  // profileId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieSeries;

  // Reused by deleteAllDownloadedVideo. Its single argument is the profileId, and it has no type
  // filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedVideo;

  // Reused by deleteAllDownloadedEpisodes. Its single argument is the profileId, and every episode
  // row of that profile matches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedEpisodes;

  // Reused by updateDownloadCachingElapsedTime: the new elapsedTime, then the downloadCaching row
  // id, then the profileId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadCachingElapsedTime;

  // Reused by updateEpisodeDownloadCachingElapsedTime: the new elapsedTime, then the episode row
  // id, then the profileId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime;

  // Reused by updateDownloadEpisodeCachingProgress: the new progress, then the episode row id,
  // then the profileId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingProgress;

  // Reused by updateDownloadEpisodeCachingElapsedTime. It runs the same UPDATE of
  // episodeDownloadCaching.elapsedTime as the statement above, through its own shared instance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime;

  // Reused by updateDownloadEpisodeCachingDownloaded: the flag as 0 or 1, then the episode row id,
  // then the profileId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded;

  // Reused by deleteWeekly. It takes a single cut-off timestamp and only touches caching rows
  // whose type is above 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekly;

  // Reused by deleteWithType: a cut-off timestamp, then the exact type whose older rows go.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithType;

  // Reused by clearDatabase. It takes no arguments and empties the caching table.
  private final SharedSQLiteStatement __preparedStmtOfClearDatabase;

  // Reused by deleteCachingOnLogout. It takes no arguments and keeps caching rows whose type is 0
  // or below.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCachingOnLogout;

  // Reused by updateDRMExpired: the cut-off compared with startDate, then the profileId. It
  // matches the same rows that findDRMExpiredDownloads selects.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpired;

  // Reused by updateDRMExpiredEpisode, the episode-table counterpart of the statement above,
  // without a type condition.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpiredEpisode;

  // Reused by updateOffLineAudioMovie: the new audio value, then a modelId, then the profileId,
  // limited to type 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioMovie;

  // Reused by updateOffLineSubTitleMovie: the new subtitle value, then a modelId, then the
  // profileId, limited to type 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleMovie;

  // Reused by updateOffLineAudioSeries. Every episode row with the given modelId and profileId
  // gets the new audio value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioSeries;

  // Reused by updateOffLineSubTitleSeries. Every episode row with the given modelId and profileId
  // gets the new subtitle value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleSeries;

  // Reused by deleteMusicFromAlbumPlayList: modelId, then cachingDownloadModelId, then profileId,
  // so it deletes one child row from one parent.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicFromAlbumPlayList;

  // Only stores the database and wires up the adapters and statements; no SQL runs here. Each
  // SharedSQLiteStatement compiles its query the first time it is acquired, so a typo in one of
  // the strings below only surfaces when the method that uses it is first called.
  public TentimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachingModel = new EntityInsertionAdapter<CachingModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite gives the row a new key. Two models
        // that both carry id 0 therefore become two rows. A non-zero id that already exists hits
        // OR REPLACE instead, which drops the old row and writes this one in its place.
        return "INSERT OR REPLACE INTO `caching` (`id`,`modelId`,`modelValue`,`lastUpdatedDate`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachingModel value) {
        // Index 1 feeds the nullif above. Every later index must match its position in the column
        // list of createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModelId());
        // A null string is bound with bindNull because bindString does not accept null. The same
        // check guards every nullable text or blob column in these adapters.
        if (value.getModelValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelValue());
        }
        final Long _tmp;
        // The date passes through DatabaseConverters. When the converter gives null, NULL is
        // stored, and such a row never matches lastUpdatedDate<? in deleteWeekly or
        // deleteWithType, since any comparison with NULL is not true.
        _tmp = DatabaseConverters.dateToTimestamp(value.getLastUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // type is a primitive, so it is always stored as a number. deleteWeekly, deleteWithType,
        // deleteCachingOnLogout and the findById queries filter on it.
        stmt.bindLong(5, value.getType());
      }
    };
    this.__insertionAdapterOfCashingDrmKeyOffLine = new EntityInsertionAdapter<CashingDrmKeyOffLine>(__db) {
      @Override
      public String createQuery() {
        // The id follows the same nullif rule as in the caching adapter. The five columns are
        // bound in the order listed here, so the blob key lands at index 3 and profileId at index
        // 5.
        return "INSERT OR REPLACE INTO `drmCashing` (`id`,`url`,`offLineKey`,`title`,`profileId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashingDrmKeyOffLine value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getOffLineKey() == null) {
          stmt.bindNull(3);
        } else {
          // The key bytes are stored unchanged as a blob. findByUrl reads them back with getBlob
          // into the same byte array form.
          stmt.bindBlob(3, value.getOffLineKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // profileId is bound as a plain long. Lookups pair it with url, so a key saved for one
        // profile is not found for another.
        stmt.bindLong(5, value.getProfileId());
      }
    };
    this.__insertionAdapterOfCachingDownloadModel = new EntityInsertionAdapter<CachingDownloadModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one columns map to twenty-one bind indexes in the bind method below. Index 1 is
        // the id through nullif, and the remaining indexes follow this list exactly, so adding a
        // column needs a new index here and in bind.
        return "INSERT OR REPLACE INTO `downloadCaching` (`id`,`modelId`,`modelValue`,`startDate`,`expiryDate`,`type`,`filePath`,`downloaded`,`hasError`,`paused`,`size`,`originalSize`,`folderPath`,`progress`,`elapsedTime`,`accountId`,`profileId`,`labelId`,`drmExpired`,`audio`,`subtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachingDownloadModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModelId());
        if (value.getModelValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelValue());
        }
        final Long _tmp;
        // The start date goes through the same converter as other dates. updateDRMExpired,
        // findDRMExpiredDownloads and the episode variants compare this stored value with their
        // cut-off, so a row stored with a NULL start date is never marked as DRM expired.
        _tmp = DatabaseConverters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        // The expiry date is stored the same way. findExpiredDownloads compares it against its
        // argument, so a NULL expiry date is never reported as expired.
        _tmp_1 = DatabaseConverters.dateToTimestamp(value.getExpiryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getType());
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
        final Integer _tmp_2;
        // Nullable Boolean flags become 1 for true, 0 for false and NULL for null. The queue-size
        // queries test downloaded = 0, hasError=0 and paused=0, so a row with a NULL flag is left
        // out of those sums.
        final Boolean _tmp_3 = value.getDownloaded();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.getHasError();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.getPaused();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        // The column named size is filled from getBandwidth(). When a row is read back, that value
        // goes to the constructor argument in the size position.
        stmt.bindLong(11, value.getBandwidth());
        stmt.bindLong(12, value.getOriginalSize());
        if (value.getFolderPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFolderPath());
        }
        // progress, elapsedTime, accountId, profileId and labelId are primitives and are always
        // stored as numbers, never NULL.
        stmt.bindLong(14, value.getProgress());
        stmt.bindLong(15, value.getElapsedTime());
        stmt.bindLong(16, value.getAccountId());
        stmt.bindLong(17, value.getProfileId());
        stmt.bindLong(18, value.getLabelId());
        final Integer _tmp_8;
        // drmExpired uses the same 1, 0 or NULL mapping. updateDRMExpired only touches rows
        // holding 0, so a row inserted with a null flag is never switched to expired by it.
        final Boolean _tmp_9 = value.getDrmExpired();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_8);
        }
        // audio and subtitle are nullable strings. updateOffLineAudioMovie and
        // updateOffLineSubTitleMovie later overwrite them in place for type 1 rows.
        if (value.getAudio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAudio());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubtitle());
        }
      }
    };
    this.__insertionAdapterOfCachingEpisodeDownloadModel = new EntityInsertionAdapter<CachingEpisodeDownloadModel>(__db) {
      @Override
      public String createQuery() {
        // This list has twenty-two columns: it adds cachingDownloadModelId, seasonIndex and
        // episodeIndex and drops type and labelId compared with downloadCaching. Bind indexes 1 to
        // 22 follow it in order.
        return "INSERT OR REPLACE INTO `episodeDownloadCaching` (`id`,`modelId`,`modelValue`,`startDate`,`expiryDate`,`cachingDownloadModelId`,`filePath`,`downloaded`,`hasError`,`paused`,`size`,`originalSize`,`folderPath`,`progress`,`elapsedTime`,`accountId`,`profileId`,`drmExpired`,`seasonIndex`,`episodeIndex`,`audio`,`subtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachingEpisodeDownloadModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModelId());
        if (value.getModelValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelValue());
        }
        final Long _tmp;
        _tmp = DatabaseConverters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DatabaseConverters.dateToTimestamp(value.getExpiryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // getSerieModelId() fills cachingDownloadModelId, the column that ties this row to its
        // parent download row. The relationship loader groups episodes by this value.
        stmt.bindLong(6, value.getSerieModelId());
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getDownloaded();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.getHasError();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.getPaused();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        // As in the download adapter, the size column is filled from getBandwidth().
        stmt.bindLong(11, value.getBandwidth());
        stmt.bindLong(12, value.getOriginalSize());
        if (value.getFolderPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFolderPath());
        }
        stmt.bindLong(14, value.getProgress());
        stmt.bindLong(15, value.getElapsedTime());
        stmt.bindLong(16, value.getAccountId());
        stmt.bindLong(17, value.getProfileId());
        final Integer _tmp_8;
        final Boolean _tmp_9 = value.getDrmExpired();
        if (_tmp_9 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_9 ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_8);
        }
        // Season and episode indexes are stored as plain numbers. findAllEpisodeOfSerie sorts on
        // them in that order.
        stmt.bindLong(19, value.getSeasonIndex());
        stmt.bindLong(20, value.getEpisodeIndex());
        if (value.getAudio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAudio());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSubtitle());
        }
      }
    };
    this.__preparedStmtOfUpdateDrmOffLineKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument order follows the placeholders: the key blob first, then url, then profileId.
        final String _query = "UPDATE drmCashing SET offLineKey=? WHERE url=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDrmOffLineKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL url bound here matches no row, because url=NULL is never true in SQL.
        final String _query = "DELETE FROM drmCashing WHERE url=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaching = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only existing rows change. If no caching row has this modelId and type, the statement
        // affects zero rows and nothing signals it.
        final String _query = "UPDATE caching SET modelValue=?, lastUpdatedDate=? WHERE modelId=? AND type=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id here is the row id of the episode, not its modelId.
        final String _query = "DELETE FROM episodeDownloadCaching WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMovieSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id here is the row id in downloadCaching, the one returned by insertDownload.
        final String _query = "DELETE FROM downloadCaching WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadedVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no type condition, so music and video rows of the profile are removed alike.
        final String _query = "DELETE FROM downloadCaching WHERE profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadedEpisodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episodeDownloadCaching WHERE profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadCachingElapsedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloadCaching SET elapsedTime=? WHERE id=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodeDownloadCaching SET elapsedTime=? WHERE id=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadEpisodeCachingProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodeDownloadCaching SET progress=? WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodeDownloadCaching SET elapsedTime=? WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadEpisodeCachingDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodeDownloadCaching SET downloaded=? WHERE id=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWeekly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with a cut-off date, rows of type 1 or 5 updated before it are deleted, while
        // rows of type 0, and rows whose lastUpdatedDate is NULL, stay.
        final String _query = "DELETE FROM caching WHERE lastUpdatedDate<? AND type > 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the weekly delete, this targets a single type, and it can also reach type 0 rows
        // when 0 is passed.
        final String _query = "DELETE FROM caching WHERE lastUpdatedDate<? AND type=? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every caching row goes, whatever its type or age.
        final String _query = "DELETE  FROM caching";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachingOnLogout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows of type 0 or below survive a logout; every other caching row is deleted.
        final String _query = "DELETE  FROM caching WHERE type > 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDRMExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching rows are flagged expired and have both paths emptied, so they drop out of later
        // runs of this statement and of findDRMExpiredDownloads, which both require drmExpired=0.
        // Rows of type 3 are never touched.
        final String _query = "UPDATE downloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <? AND profileId=? AND drmExpired=0 AND type<>3";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDRMExpiredEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has the same effect on episode rows, with no type condition, since
        // episodeDownloadCaching has no type column.
        final String _query = "UPDATE episodeDownloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <? AND profileId=? AND drmExpired=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineAudioMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument is the new audio value. The match is on modelId rather than the row
        // id, and only rows of type 1 qualify.
        final String _query = "UPDATE downloadCaching SET audio=? WHERE modelId=? AND profileId=? AND type=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineSubTitleMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument is the new subtitle value. The match is on modelId and profileId, and
        // only rows of type 1 qualify.
        final String _query = "UPDATE downloadCaching SET subtitle=? WHERE modelId=? AND profileId=? AND type=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineAudioSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no type condition here, so every episode row of the profile with that modelId
        // is updated.
        final String _query = "UPDATE episodeDownloadCaching SET audio=? WHERE modelId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineSubTitleSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every episode row of the profile with that modelId gets the new subtitle value.
        final String _query = "UPDATE episodeDownloadCaching SET subtitle=? WHERE modelId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicFromAlbumPlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three ids must match, so one child row is removed from one specific parent for one
        // profile.
        final String _query = "DELETE FROM episodeDownloadCaching WHERE modelId=? AND cachingDownloadModelId=? AND profileId=? ";
        return _query;
      }
    };
  }

  // Fills each list in the map with the episodeDownloadCaching rows whose cachingDownloadModelId
  // equals that list's key. The caller supplies one empty list per parent download id, and this
  // method adds rows to those same list objects instead of returning anything. Matching uses only
  // the parent id, with no profileId condition. When the same parent id appears in several rows,
  // the episodes are still added once, because keys in a LongSparseArray are unique.
  private void __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(
      final LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> map) {
    // Returning early on an empty map avoids running a query with an empty IN list.
    if (map.isEmpty()) {
      return;
    }
    // SQLite limits how many ? placeholders one statement can bind. Larger maps are split into
    // chunks of at most MAX_BIND_PARAMETER_CNT keys, and each chunk recurses into the query path
    // below. Example with the Room limit of 999: a map of 2,100 keys runs three queries of 999,
    // 999 and 102 keys.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> __tmpInnerMap = new LongSparseArray<ArrayList<CachingEpisodeDownloadModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = map.size();
      while (__mapIndex < __limit) {
        // Each chunk holds the caller's own list objects, not copies, so rows added while a chunk
        // is processed show up in the caller's map without any merge step.
        __tmpInnerMap.put(map.keyAt(__mapIndex), map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(__tmpInnerMap);
          __tmpInnerMap = new LongSparseArray<ArrayList<CachingEpisodeDownloadModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // This flushes the last, partly filled chunk. Without it, the remainder, the 102 keys in the
      // example above, would never be queried and their lists would stay empty.
      if (__tmpIndex > 0) {
        __fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(__tmpInnerMap);
      }
      return;
    }
    // This builds one placeholder per key. For three keys the text ends with IN (?,?,?), and
    // _argCount is 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`modelId`,`modelValue`,`startDate`,`expiryDate`,`cachingDownloadModelId`,`filePath`,`downloaded`,`hasError`,`paused`,`size`,`originalSize`,`folderPath`,`progress`,`elapsedTime`,`accountId`,`profileId`,`drmExpired`,`seasonIndex`,`episodeIndex`,`audio`,`subtitle` FROM `episodeDownloadCaching` WHERE `cachingDownloadModelId` IN (");
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, starting at index 1, which fills the placeholders one
    // to one.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // false means the cursor is used as returned, with no copy. It is read only once, in the loop
    // below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up leniently. If the cursor has no such column, the method
      // returns before reading any rows, and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cachingDownloadModelId");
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
        // A row whose parent key is NULL cannot belong to any list and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose parent id is in this map are attached; any other row is ignored.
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
          // The constructor takes nineteen fields in this exact order. The row id and drmExpired
          // are not among them and are set on the object afterwards.
          _item_1 = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // The row id has to be set after construction, because the constructor has no parameter
          // for it.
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
          // The row is appended to the list owned by the caller's map, so the parent sees its
          // episodes in the order the cursor returned them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so the rows read so far stay in the lists even if mapping
      // fails partway.
      _cursor.close();
    }
  }

  // This lets the anonymous Callables in this class reach the private database field.
  static RoomDatabase getDatabase(TentimeDao_Impl impl) {
    return impl.__db;
  }

  // Passes a raw LongSparseArray through to the typed loader; the unchecked suppression on the
  // class covers this call. Its values must be ArrayLists, because the loader adds
  // CachingEpisodeDownloadModel objects to them.
  static void fetchEpisodeDownloadCaching(TentimeDao_Impl impl, LongSparseArray map) {
    impl.__fetchRelationshipepisodeDownloadCachingAscomNorretraIosServiceRoomRoomModelCachingEpisodeDownloadModel(map);
  }

  // Returns an empty list because DatabaseConverters is only called through static methods here,
  // so Room has no converter instance to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes every row of the caching table. downloadCaching, episodeDownloadCaching and drmCashing
  // keep their rows. This method sets out the steps that every update and delete method below
  // repeats: assert, acquire the shared statement, bind, execute inside a transaction, then in
  // finally end the transaction and release the statement.
  @Override
  public void clearDatabase() {
    // This fails fast if the call is made from inside a suspending transaction, where a blocking
    // write on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must be given back with release in the
    // finally below, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDatabase.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This is reached only when executeUpdateDelete returns normally. If it throws,
      // endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is never handed to another caller
      // while this transaction is still open.
      __preparedStmtOfClearDatabase.release(_stmt);
    }
  }

  // Removes every episode row of one profile, with no check on the parent download. The number of
  // deleted rows is not returned.
  @Override
  public void deleteAllDownloadedEpisodes(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDownloadedEpisodes.acquire();
    // The id argument is bound as the profileId; there is no row id in this statement.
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

  // Removes every downloadCaching row of one profile, whatever its type, so music rows of types 2,
  // 12, 14, 15 and 16 go too.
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

  // Deletes caching rows of type 1 and above. Rows of type 0 or below remain, as do all rows in
  // the other three tables.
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

  // Deletes the drmCashing rows of the profile whose url equals key. A null key is bound as NULL,
  // which matches nothing, so the call then deletes nothing.
  @Override
  public void deleteDrmOffLineKey(final String key, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrmOffLineKey.acquire();
    if (key == null) {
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

  // firstId is the episode row id and secondId the profileId. When the row belongs to another
  // profile, nothing is deleted.
  @Override
  public void deleteEpisode(final long firstId, final long secondId) {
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

  // firstId is the downloadCaching row id and secondId the profileId. Only the downloadCaching row
  // matching both is deleted by this statement.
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

  // The three ids bind as modelId, cachingDownloadModelId and profileId. Example: (7, 40, 1)
  // removes track 7 from parent 40 for profile 1, and leaves track 7 under any other parent in
  // place.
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

  // Deletes caching rows with type above 0 whose lastUpdatedDate is older than date. A null date,
  // or one the converter maps to null, is bound as NULL, so the comparison is never true and
  // nothing is deleted.
  @Override
  public void deleteWeekly(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeekly.acquire();
    // Dates bound here go through the same converter that the caching adapter uses on insert, so
    // both sides of lastUpdatedDate<? are in the same form.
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

  // Like deleteWeekly, but restricted to one type, and type 0 can be passed, which deleteWeekly
  // never reaches. A null date again deletes nothing.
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

  /*
   * Room DAO that reads downloadCaching rows for one profile and attaches each row's episode
   * downloads, split into a music query and a video query.
   */
  // Emits the rows whose type is one of 2, 12, 14, 15 or 16 for the given profile, ordered by
  // type, each paired with its episode list. An empty table gives an empty list, not an error.
  @Override
  public Single<List<CachingModelWithEpisode>> findAllDownloadedMusic(long profileId) {
    // profileId is the only bound argument. The type list is literal SQL, so changing which types
    // count as music means editing this string and the NOT IN list in findAllDownloadedVideo
    // together, or a row can land in both lists or in neither.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from downloadCaching WHERE type In (2, 12, 14, 15 ,16) AND profileId=? ORDER By type", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    // Each subscription calls call() again, so a subscriber that resubscribes reads the table
    // afresh.
    return RxRoom.createSingle(new Callable<List<CachingModelWithEpisode>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CachingModelWithEpisode> call() {
        // The row query and the episode query in fetchEpisodeDownloadCaching run in one
        // transaction, so both see the same database state. Nothing is written, so a rollback on
        // failure loses no data.
        TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).beginTransaction();
        try {
          // Passing true allows DBUtil to swap the cursor for an in-memory copy. The rows are
          // walked twice here, and the episode query runs between the two passes.
          final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), _statement, true, null);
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
            // First pass: one empty list per distinct download id. A repeated id reuses the list
            // already created, so rows with that id share a single list.
            final LongSparseArray<ArrayList> _collectionEpisodes = new LongSparseArray<ArrayList>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                if (_collectionEpisodes.get(_key) == null) {
                  _collectionEpisodes.put(_key, new ArrayList());
                }
              }
            }
            // Rewinds to just before the first row. Without this, the second loop's first
            // moveToNext would fail at the end of the cursor and the result would be empty.
            _cursor.moveToPosition(-1);
            // This fills the lists collected above in place. It must run before the second pass,
            // which hands those same list objects to the results.
            TentimeDao_Impl.fetchEpisodeDownloadCaching(TentimeDao_Impl.this, _collectionEpisodes);
            // Capacity is the row count, because each row gives exactly one result element.
            final List<CachingModelWithEpisode> _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CachingDownloadModel _item;
              // This row yields a wrapper with a null cachingDownloadModel only when every one of
              // the twenty-one columns is NULL; any set column leads to full mapping.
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
                // type is read as an int and passed in the constructor's fifth position.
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
                // Example: a stored 1 gives true, 0 gives false, and NULL gives null; any other
                // non-zero value, such as 2, also gives true.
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
                // Constructor arguments follow the entity's constructor order, not the column
                // order; labelId comes right after profileId.
                _item = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                // The id and drmExpired flags are applied after construction, because the
                // constructor does not take them.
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
              // A row with a NULL id, or with an id not found in the map, still gets an empty list
              // rather than null, so callers can loop over episodes without checking.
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
            // The read is marked successful only after every row is mapped. An exception skips
            // this line, and the outer finally ends the transaction without committing.
            TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).endTransaction();
        }
      }
    });
  }

  // Reads the downloads of a profile whose type is outside the music set, together with their
  // episodes, using the same two-pass read as findAllDownloadedMusic. The result has no ORDER BY,
  // so row order is up to SQLite.
  @Override
  public Single<List<CachingModelWithEpisode>> findAllDownloadedVideo(long profileId) {
    // A row whose type is NULL would match neither this NOT IN nor the IN of the music query. Rows
    // written through the download adapter always carry a number, because type is bound as a long.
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
        // As in the music variant, the parent query and the episode query share one transaction,
        // so both passes see the same snapshot.
        TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), _statement, true, null);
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
            // The raw ArrayList values are later read through the typed episode field of
            // CachingModelWithEpisode.
            final LongSparseArray<ArrayList> _collectionEpisodes = new LongSparseArray<ArrayList>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                if (_collectionEpisodes.get(_key) == null) {
                  _collectionEpisodes.put(_key, new ArrayList());
                }
              }
            }
            // Rewinds before the second pass, for the same reason as in the music variant.
            _cursor.moveToPosition(-1);
            // The episode lists must be filled before the loop below hands them to the wrappers.
            TentimeDao_Impl.fetchEpisodeDownloadCaching(TentimeDao_Impl.this, _collectionEpisodes);
            final List<CachingModelWithEpisode> _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CachingDownloadModel _item;
              // Only a row with every column NULL gives a null model; otherwise every field is
              // mapped below.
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
              // Each wrapper gets the list filled by the loader, or a new empty list when the id
              // is NULL or missing.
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
            // This commits only after the last row has been added to _result.
            TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).endTransaction();
        }
      }
    });
  }

    // Reads every download row of a profile, whatever its type, each paired with its episodes. For
    // one profile, the result covers the rows returned by findAllDownloadedMusic and
    // findAllDownloadedVideo together, in no fixed order.
    @Override
    public Single<List<CachingModelWithEpisode>> findAllDownloads(final long profileId) {
        // profileId is the only filter; no type condition applies.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from downloadCaching WHERE profileId=?", 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, profileId);
        return RxRoom.createSingle(new Callable<List<CachingModelWithEpisode>>() {

            @Override
            public List<CachingModelWithEpisode> call() throws Exception {
                // The read runs in a transaction, so the parent rows and the episode rows come
                // from one consistent state.
                TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).beginTransaction();
                // Declared outside the try blocks so the list can be returned after endTransaction
                // has run.
                List<CachingModelWithEpisode> _result;
                try {
                    final Cursor _cursor = DBUtil.query(TentimeDao_Impl.getDatabase(TentimeDao_Impl.this), statement, true, null);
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
                        // Collect the download ids first so their episodes can be loaded in one pass
                        final LongSparseArray<ArrayList<CachingEpisodeDownloadModel>> _collectionEpisodes = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                if (_collectionEpisodes.get(_tmpKey) == null) {
                                    _collectionEpisodes.put(_tmpKey, new ArrayList<>());
                                }
                            }
                        }
                        // Moves the cursor back before the first row so the second loop maps every
                        // row again.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in place before the second pass reads them.
                        TentimeDao_Impl.fetchEpisodeDownloadCaching(TentimeDao_Impl.this, _collectionEpisodes);
                        // Sized to the row count, one wrapper per row.
                        _result = new ArrayList<CachingModelWithEpisode>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CachingDownloadModel _tmpCachingDownloadModel;
                            // A wrapper gets a null model only when all twenty-one columns are
                            // NULL.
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
                                // A NULL timestamp becomes a null Date through the converter; a
                                // stored number is converted back to a Date.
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
                                // Arguments follow the constructor order: labelId after profileId,
                                // then audio and subtitle.
                                _tmpCachingDownloadModel = new CachingDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpType,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpLabelId,_tmpAudio,_tmpSubtitle);
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                // The id is applied after construction, because the constructor
                                // has no id parameter.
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
                            // A NULL id, or one not in the map, falls through to a new empty list,
                            // so episodes is never null.
                            ArrayList<CachingEpisodeDownloadModel> _tmpEpisodesCollection;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpEpisodesCollection = _collectionEpisodes.get(_cursor.getLong(_cursorIndexOfId));
                            } else {
                                _tmpEpisodesCollection = null;
                            }
                            if (_tmpEpisodesCollection == null) {
                                _tmpEpisodesCollection = new ArrayList<>();
                            }
                            final CachingModelWithEpisode _item = new CachingModelWithEpisode();
                            _item.cachingDownloadModel = _tmpCachingDownloadModel;
                            _item.episodes = _tmpEpisodesCollection;
                            _result.add(_item);
                        }
                        // Marked successful only when the whole cursor has been mapped; otherwise
                        // endTransaction rolls back.
                        TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    TentimeDao_Impl.getDatabase(TentimeDao_Impl.this).endTransaction();
                }
                // The list is returned after the finally blocks have closed the cursor and ended
                // the transaction.
                return _result;
            }

            // Returns the pooled query to Room when this Callable is collected; until then the
            // bound statement is kept for resubscriptions.
            @Override
            protected void finalize() {
                statement.release();
            }
        });

    }

    // Emits the episodes of one parent download for one profile, sorted by season and then
    // episode. Example: rows (season 2, episode 1), (1, 5) and (1, 2) come out as (1, 2), (1, 5),
    // (2, 1). An empty list is emitted when nothing matches.
    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllEpisodeOfSerie(final long serieId, final long profileId) {
        // serieId is matched against cachingDownloadModelId, the parent's row id, not its modelId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=? ORDER BY seasonIndex ASC, episodeIndex ASC", 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, serieId);
        _argIndex = 2;
        statement.bindLong(_argIndex, profileId);
        return RxRoom.createSingle(new Callable<List<CachingEpisodeDownloadModel>>() {

            @Override
            public List<CachingEpisodeDownloadModel> call() throws Exception {
                // This read runs without a transaction or cursor copy, because the cursor is
                // walked only once.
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
                    // Capacity is the number of matching rows.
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
                        // Constructor order: cachingDownloadModelId sits in the fifth position,
                        // and seasonIndex and episodeIndex follow profileId.
                        _item = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // The id and drmExpired are set after construction, because the
                        // constructor has no parameters for them.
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
                    // Rows appear in the list in the order given by ORDER BY.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this Callable is collected, not after each run.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    // Blocking form of the episode lookup for one parent download and one profile, with no ORDER
    // BY, so episode order is not fixed. It returns an empty list when nothing matches.
    @Override
    public List<CachingEpisodeDownloadModel> findAllEpisodeOfSerieSync(long cachingDownloadModelId,
            long profileId) {
        final String _sql = "SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cachingDownloadModelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        // Checked before the query, so a call from inside a suspending transaction fails instead
        // of blocking.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        List<CachingEpisodeDownloadModel> list;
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
            // The list is created inside the try, so it exists only if the cursor opened and every
            // column index was found.
            list = new ArrayList<CachingEpisodeDownloadModel>(_cursor.getCount());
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
                // Same constructor order as in the other episode readers.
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
                list.add(_item);
            }
        } finally {
            _cursor.close();
            // The pooled query is released at once in this blocking form, because nothing can
            // reuse it after return.
            _statement.release();
        }
        return list;
    }

    // Emits the child rows of one album or playlist parent for one profile, oldest startDate
    // first. Rows with a NULL startDate sort before all others, because SQLite orders NULL lowest
    // in ascending order.
    @Override
    public Single<List<CachingEpisodeDownloadModel>> findAllMusicForAlbumPlayList(
            long cachingDownloadModelId, long profileId) {
        // Argument 1 is the parent row id, matched against cachingDownloadModelId; argument 2 is
        // the profileId.
        final String _sql = "SELECT * from episodeDownloadCaching WHERE cachingDownloadModelId=? AND profileId=? ORDER BY startDate ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cachingDownloadModelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, profileId);
        return RxRoom.createSingle(new Callable<List<CachingEpisodeDownloadModel>>() {
            @Override
            public List<CachingEpisodeDownloadModel> call() {
                // The query runs on the database field directly, which is the same object that
                // getDatabase returns.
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
                    // Sized to the row count; an empty cursor gives an empty list, which the
                    // Single emits normally.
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
                        // Constructor order matches the other episode readers. The row id and
                        // drmExpired follow as setters.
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
                    // Returned in startDate order, as given by the ORDER BY.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query stays bound until this Callable is collected, so repeated
            // subscriptions reuse it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the caching row with this modelId and type. The table is named Caching here, which
    // SQLite resolves to caching because table names are case-insensitive. With no match, the
    // Single fails with EmptyResultSetException, because a Single cannot emit null.
    @Override
    public Single<CachingModel> findById(long modelId, int type) {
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
                    // Only the first row is read. With no ORDER BY, which row that is among
                    // duplicates is not fixed.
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
                        // CachingModel takes modelId, modelValue, lastUpdatedDate and type; the id
                        // is set afterwards.
                        _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
                        final int _tmpId;
                        // The id is read with getInt, matching the int parameter type of
                        // CachingModel.setId.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    }
                    else {
                        _result = null;
                    }
                    // An empty cursor leaves _result null, and this turns it into an error signal
                    // for the subscriber.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking counterpart of findById. It returns null instead of failing when no caching row has
    // this modelId and type.
    @Override
    public CachingModel findByIdSync(long modelId, int type) {
        final String _sql = "SELECT * from Caching WHERE modelId=? And type=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        // This runs before the query, so a call from inside a suspending transaction fails at
        // once.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            }
            else {
                _result = null;
            }
            // null here means no row matched; callers must check it.
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is released as soon as the cursor is closed, because this blocking
            // form is finished with it.
            _statement.release();
        }
    }

  /*
   * Every query acquires a pooled RoomSQLiteQuery with two bound arguments and maps the cursor
   * columns by name into the room models.
   */
  // The query runs when the Single is subscribed, not when this method is called. With no matching
  // row the Single fails with EmptyResultSetException, because a Single cannot emit null. Only the
  // first matching row is used, and with no ORDER BY, which row comes first among duplicates is
  // not fixed.
  @Override
  public Single<CachingModel> findByIdSyncSingle(final long id, final int type) {
    // Same SQL and bindings as findById, with id bound as modelId.
    final String _sql = "SELECT * from Caching WHERE modelId=? And type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    return RxRoom.createSingle(new Callable<CachingModel>() {
      @Override
      public CachingModel call() throws Exception {
        // The query goes through getDatabase, which returns the same database object as the field.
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
            _result = new CachingModel(_tmpModelId,_tmpModelValue,_tmpLastUpdatedDate,_tmpType);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The id is read as an int and set after the four-argument constructor.
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first drmCashing row for this url and profile, or null. A null url is bound as
  // NULL, matches no row, and so also gives null.
  @Override
  public CashingDrmKeyOffLine findByUrl(final String url, final long profileId) {
    final String _sql = "SELECT * from drmCashing WHERE url=? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    // This runs before the blocking query, so a call from a suspending transaction fails at once.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOffLineKey = CursorUtil.getColumnIndexOrThrow(_cursor, "offLineKey");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final CashingDrmKeyOffLine _result;
      // Only the first matching row is used. With no ORDER BY, which one comes first among
      // duplicates is not fixed.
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
        // The constructor order differs from the column order: url, title, profileId, then the key
        // bytes.
        _result = new CashingDrmKeyOffLine(_tmpUrl,_tmpTitle,_tmpProfileId,_tmpOffLineKey);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      // null when the cursor was empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the profile's downloads whose startDate is before currentDate, whose drmExpired is 0 and
  // whose type is not 3. These are the rows updateDRMExpired would change, so calling this first
  // and that second, with the same date, shows exactly which rows get flagged.
  @Override
  public List<CachingDownloadModel> findDRMExpiredDownloads(final long profileId, final Date currentDate) {
    // drmExpired=0 leaves out rows where the flag is 1 or NULL. A NULL startDate never satisfies
    // startDate <?.
    final String _sql = "SELECT * from downloadCaching WHERE startDate <? AND profileId=? AND type<>3 AND drmExpired=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // A null currentDate, or one the converter maps to null, is bound as NULL, and the query then
    // returns no rows.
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
      // These indexes read the audio and subtitle columns; the names only differ in the local
      // variables.
      final int _cursorIndexOfAudioTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfSubtitleTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // Sized to the row count; no match gives an empty list.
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
        // Arguments follow the constructor order, with the audio and subtitle values last.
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
        _item.setDrmExpired(_tmpDrmExpired);
        _result.add(_item);
      }
      // Returned in the order SQLite delivered the rows; there is no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Episode counterpart of findDRMExpiredDownloads. It has no type condition and matches the same
  // rows that updateDRMExpiredEpisode would flag.
  @Override
  public List<CachingEpisodeDownloadModel> findDRMExpiredEpisodesDownloads(final long profileId,
      final Date currentDate) {
    final String _sql = "SELECT * from episodeDownloadCaching WHERE startDate <? AND profileId=? AND drmExpired=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    // As above, a null date binds NULL and yields an empty list.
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
      // One element per matching episode row.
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
        // Constructor order: cachingDownloadModelId in the fifth position, and season and episode
        // indexes after profileId.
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
        _item.setDrmExpired(_tmpDrmExpired);
        _result.add(_item);
      }
      // Unordered, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room DAO implementation for the downloadCaching table. Every lookup maps all columns of one row
   * into a CachingDownloadModel by hand, so the column list, nullability checks and constructor
   * order must match the entity.
   */
    // Blocking lookup of one cached download by modelId, type and profileId. Returns null when no
    // row matches.
    @Override
    public CachingDownloadModel findDownloadById(final long modelId, final int type, final long profileId) {
        // Three arguments, bound in order as modelId, type and profileId.
        final String _sql = "SELECT * from downloadCaching WHERE modelId=? And type=? AND profileId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, modelId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, profileId);
        // This runs before the blocking query, so a call from a suspending transaction fails at
        // once.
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
            // Only the first matching row is mapped; any further rows for the same modelId, type
            // and profile are ignored.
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
                // The id is set after the nineteen-argument constructor, which does not take it.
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
            // null means no row matched all three values.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same lookup as the three-argument overload but without the type condition, so it returns
    // null when nothing matches. If two rows of different types share the modelId for this
    // profile, whichever SQLite returns first wins.
    @Override
    public CachingDownloadModel findDownloadById(final long modelId, final long profileId) {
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
            // The first row is taken; with no ORDER BY, which one that is among several matches is
            // not fixed.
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
                // The id is applied after construction, as in the other download readers.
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Single form of the three-argument findDownloadById. It fails with EmptyResultSetException
    // when no row matches instead of returning null, and it queries only on subscription.
    @Override
    public Single<CachingDownloadModel> findDownloadByIdSingle(final long modelId, final int type, final long profileId) {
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
                // The query uses the database field directly and runs without a transaction,
                // because it reads a single row.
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
                        // The id and drmExpired are set after construction.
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
                    // A Single cannot emit null, so an empty result becomes
                    // EmptyResultSetException for the subscriber.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released when this Callable is collected, which allows repeated
            // subscriptions until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  // Blocking lookup of one episode row, returning null when none matches. The argument named
  // seasonId is matched against modelId, serialId against cachingDownloadModelId, and profileId
  // against profileId.
  @Override
  public CachingEpisodeDownloadModel findEpisodeDownloadByIdSync(long seasonId, long serialId,
                                                                 long profileId) {
    final String _sql = "SELECT * from episodeDownloadCaching WHERE modelId=? AND profileId=? And cachingDownloadModelId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The bind order follows the placeholders: modelId, then profileId, then
    // cachingDownloadModelId, which is why serialId is bound third.
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, profileId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, serialId);
    __db.assertNotSuspendingTransaction();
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
      final CachingEpisodeDownloadModel _result;
      // Only the first match is mapped.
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
        _result = new CachingEpisodeDownloadModel(_tmpModelId,_tmpModelValue,_tmpStartDate,_tmpExpiryDate,_tmpCachingDownloadModelId,_tmpFilePath,_tmpDownloaded,_tmpHasError,_tmpPaused,_tmpSize,_tmpOriginalSize,_tmpFolderPath,_tmpProgress,_tmpElapsedTime,_tmpAccountId,_tmpProfileId,_tmpSeasonIndex,_tmpEpisodeIndex,_tmpAudio,_tmpSubtitle);
        // The id is set after construction, and drmExpired follows.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
      // null when no episode row matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums originalSize over the profile's episode rows whose downloaded, hasError and paused flags
  // are all 0. Example: rows of 300 and 200 waiting, plus one paused row of 500, give 500. Rows
  // with a NULL in any of the three flags are not counted.
  @Override
  public long findEpisodeOriginalSizeFromQueue(long profileId) {
    final String _sql = "SELECT SUM(originalSize) from episodeDownloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, profileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always returns one row, so moveToFirst succeeds. When
      // nothing matches, that row holds SQL NULL, and the value returned is whatever getLong gives
      // for NULL.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, the SUM.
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

  // Lists the profile's downloads whose expiryDate is before the given date. Rows with a NULL
  // expiryDate never match. A null argument, or one the converter maps to null, binds NULL and
  // gives an empty list.
  @Override
  public List<CachingDownloadModel> findExpiredDownloads(long profileId, Date expiryDate) {
    final String _sql = "SELECT * from downloadCaching WHERE expiryDate <? AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = DatabaseConverters.dateToTimestamp(expiryDate);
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
      // One element per expired row, in no fixed order.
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
        // Constructor order as in the other download readers; the id and drmExpired follow as
        // setters.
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

  // Lists the downloadCaching rows of the profile with this modelId whose type is 2 or 12. These
  // are two of the five types that findAllDownloadedMusic reads.
  @Override
  public List<CachingDownloadModel> findMusicDownloadById(long id, long profileId) {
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
      // A list is returned rather than one row, because several rows can share modelId and type
      // for the same profile.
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
        // The nineteen-argument constructor is followed by setId and setDrmExpired.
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
      // Empty when no type 2 or 12 row matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room data access implementation for caching and download records.
  @Override
  public long findOriginalSizeFromQueue(final long pProfileId) {
    // Sums originalSize over the profile's downloadCaching rows that are not downloaded, have no
    // error and are not paused, each flag compared with 0. A NULL flag keeps a row out of the sum.
    final String _sql = "SELECT SUM(originalSize) from downloadCaching WHERE downloaded = 0 And hasError=0 And paused=0 AND profileId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pProfileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // As with the episode sum, the aggregate always gives one row, and when no row matches it
      // holds NULL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the profile's downloadCaching rows whose filePath equals the given path. COUNT(id)
  // skips rows with a NULL id. A null path is bound as NULL, which equals nothing, so the count is
  // then 0.
  @Override
  public int getCountForMusic(final String pFilePath, final long pProfileId) {
    final String _sql = "SELECT COUNT(id) from downloadCaching WHERE filePath=? AND profileId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      // COUNT always returns a single row, so the else branch only guards against an empty cursor.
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

  // Episode-table counterpart of getCountForMusic. It returns how many child rows of the profile
  // point at this file path, and 0 for a null path.
  @Override
  public int getCountOfMusicForAlbumPlayList(final String pFilePath, final long pProfileId) {
    final String _sql = "SELECT COUNT(id)  from episodeDownloadCaching WHERE filePath=? AND profileId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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

  // Writes one caching row with INSERT OR REPLACE in its own transaction. An id of 0 gives a new
  // row, and a clash with an existing row replaces it.
  @Override
  public void insert(final CachingModel pCaching) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement. An exception skips setTransactionSuccessful, so
      // endTransaction rolls back.
      __insertionAdapterOfCachingModel.insert(pCaching);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one drmCashing row in its own transaction. An id of 0 gives a new row, and a clash on a
  // unique key replaces the old row.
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

  // Writes one downloadCaching row and returns the id SQLite gives it. That id is what episode
  // rows store as cachingDownloadModelId and what deleteMovieSeries and
  // updateDownloadCachingElapsedTime take.
  @Override
  public long insertDownload(final CachingDownloadModel pCaching) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is read before the commit and returned only after endTransaction has run in
      // finally.
      long _result = __insertionAdapterOfCachingDownloadModel.insertAndReturnId(pCaching);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one episode row in its own transaction, without returning its id. The parent id must
  // already be set on the model, because it is what the relationship loader and the per-series
  // queries use.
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

  // Updates the caching row matched by modelId and type. pFilePath becomes modelValue,
  // pLicenseExpires becomes lastUpdatedDate, pProfileId is matched against modelId and pId against
  // type. If no row matches, nothing is written.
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
    // A null date is bound as NULL, so the row's lastUpdatedDate becomes NULL, and deleteWeekly
    // and deleteWithType can no longer match it.
    final Long _tmp = DatabaseConverters.dateToTimestamp(pLicenseExpires);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, pProfileId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, pId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCaching.release(_stmt);
    }
  }

  // Flags the profile's downloads with a startDate before pLicenseExpires, drmExpired 0 and a type
  // other than 3. Each such row gets drmExpired 1 and empty filePath and folderPath. A second call
  // with the same date changes nothing, because the flag is no longer 0.
  @Override
  public void updateDRMExpired(final long pProfileId, final Date pLicenseExpires) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDRMExpired.acquire();
    int _argIndex = 1;
    // A null date binds NULL, so startDate <NULL is never true and no row changes.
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

  // Episode counterpart of updateDRMExpired, with no type exclusion. It also clears both paths and
  // sets drmExpired to 1.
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

  // Sets elapsedTime on one downloadCaching row, picked by row id and profileId. The bind order,
  // time first, follows the placeholders, not the parameter list.
  @Override
  public void updateDownloadCachingElapsedTime(final long pId, final long pElapsedTime,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadCachingElapsedTime.acquire();
    int _argIndex = 1;
    // elapsedTime fills placeholder 1, so it is bound before pId even though pId is the first
    // parameter.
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

  // Sets the downloaded flag of one episode row: true is stored as 1 and false as 0. Setting it to
  // 1 takes the row out of findEpisodeOriginalSizeFromQueue, which only sums rows still at 0.
  @Override
  public void updateDownloadEpisodeCachingDownloaded(final long pId, final boolean pDownload,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded.acquire();
    int _argIndex = 1;
    // A primitive boolean can never be null, so the column always receives 0 or 1 here.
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

  // Sets elapsedTime on one episode row by row id and profileId. It has the same effect as
  // updateEpisodeDownloadCachingElapsedTime, through a separate shared statement.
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

  // Sets progress on one episode row. The value is stored as given, with no range check here.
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

  // Replaces the stored key blob of the profile's drmCashing rows whose url equals pKeySetId. A
  // null blob clears the key to NULL, and a null pKeySetId matches no row.
  @Override
  public void updateDrmOffLineKey(final String pKeySetId, final byte[] pOfflineKey,
      final long pProfileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDrmOffLineKey.acquire();
    int _argIndex = 1;
    // The blob fills placeholder 1, so it is bound before the url even though the url comes first
    // in the parameter list.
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

  // Sets elapsedTime on one episode row, picked by row id and profileId.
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

  // Sets audio on the profile's type 1 downloadCaching rows whose modelId equals pId. pId is
  // compared with modelId, not with the row id, and rows of other types are left unchanged.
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

  // Sets audio on every episode row of the profile whose modelId equals pId. There is no type
  // column in this table, so no type check applies.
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

  // Sets subtitle on the profile's type 1 downloadCaching rows with this modelId. A null path is
  // stored as NULL.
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

  // Sets subtitle on every episode row of the profile with this modelId. A null path clears the
  // column to NULL.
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
