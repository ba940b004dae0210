package com.norretra.ios.service.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.utils.DatabaseConverters;

/**
 * Room implementation of {@link TentimeDao}. The constructor prepares the insert adapters
 * and the SQL statements used for caching and download records.
 */
public final class TentimeDao_Impl implements TentimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachingModel> __insertionAdapterOfCachingModel;

  private final EntityInsertionAdapter<CashingDrmKeyOffLine> __insertionAdapterOfCashingDrmKeyOffLine;

  private final EntityInsertionAdapter<CachingDownloadModel> __insertionAdapterOfCachingDownloadModel;

  private final EntityInsertionAdapter<CachingEpisodeDownloadModel> __insertionAdapterOfCachingEpisodeDownloadModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDrmOffLineKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDrmOffLineKey;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCaching;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDownloadedEpisodes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadCachingElapsedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEpisodeDownloadCachingElapsedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingElapsedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadEpisodeCachingDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWeekly;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithType;

  private final SharedSQLiteStatement __preparedStmtOfClearDatabase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCachingOnLogout;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpired;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDRMExpiredEpisode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioMovie;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleMovie;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineAudioSeries;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOffLineSubTitleSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicFromAlbumPlayList;

  public TentimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachingModel = new EntityInsertionAdapter<CachingModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so the database assigns a fresh key; any
        // other id replaces the row already holding that key, because the statement is INSERT OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `caching` (`id`,`modelId`,`modelValue`,`lastUpdatedDate`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachingModel value) {
        // Bind indexes follow the column list in createQuery one to one, so adding, removing or
        // reordering a column means renumbering every bind below it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModelId());
        if (value.getModelValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelValue());
        }
        final Long _tmp;
        // The date goes through DatabaseConverters before binding; a null converter result is
        // stored as NULL, not as a number.
        _tmp = DatabaseConverters.dateToTimestamp(value.getLastUpdatedDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getType());
      }
    };
    this.__insertionAdapterOfCashingDrmKeyOffLine = new EntityInsertionAdapter<CashingDrmKeyOffLine>(__db) {
      @Override
      public String createQuery() {
        // Rows here keep the same rule as the caching table: id 0 means insert with a new key, a
        // nonzero id overwrites that row.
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
          // The offline key is stored as a blob, so it is written byte for byte with no text
          // conversion.
          stmt.bindBlob(3, value.getOffLineKey());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getProfileId());
      }
    };
    this.__insertionAdapterOfCachingDownloadModel = new EntityInsertionAdapter<CachingDownloadModel>(__db) {
      @Override
      public String createQuery() {
        // Twenty-one columns and twenty-one placeholders; the first one goes through nullif so
        // that id 0 creates a new row.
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
        stmt.bindLong(6, value.getType());
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
        // Nullable Booleans are stored in three states: null stays NULL, true becomes 1, false
        // becomes 0. A query testing drmExpired=0 therefore does not match rows whose flag is
        // NULL.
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
        // Index 11 is the `size` column in the list above and takes its value from getBandwidth.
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
        stmt.bindLong(18, value.getLabelId());
        final Integer _tmp_8;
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
        // Same layout as downloadCaching, except that `type` and `labelId` are absent and
        // `cachingDownloadModelId`, `seasonIndex` and `episodeIndex` are present, so the bind
        // indexes here differ from those above after position 5.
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
        // Index 6 is the `cachingDownloadModelId` column and takes its value from getSerieModelId.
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
        // Room compiles each shared statement once and reuses it; the arguments bind in
        // placeholder order, here the new key, then url, then profileId.
        final String _query = "UPDATE drmCashing SET offLineKey=? WHERE url=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDrmOffLineKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM drmCashing WHERE url=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCaching = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new value and timestamp bind first and the match keys second. A modelId with no row
        // of this type changes nothing; this statement never inserts.
        final String _query = "UPDATE caching SET modelValue=?, lastUpdatedDate=? WHERE modelId=? AND type=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only within the given profile, so the same id under another profile is
        // left alone.
        final String _query = "DELETE FROM episodeDownloadCaching WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMovieSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloadCaching WHERE id=? AND profileId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDownloadedVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
        // Every progress, elapsed-time and downloaded update is scoped by profileId as well as id;
        // a matching id under a different profile updates zero rows.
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
        // Only rows with type greater than 0 expire by date; type 0 rows are kept however old they
        // are.
        final String _query = "DELETE FROM caching WHERE lastUpdatedDate<? AND type > 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the weekly purge, this one removes only the single given type, which can include
        // type 0.
        final String _query = "DELETE FROM caching WHERE lastUpdatedDate<? AND type=? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every caching row, type 0 included.
        final String _query = "DELETE  FROM caching";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachingOnLogout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Logout keeps the type 0 rows and drops the rest, matching the weekly purge without the
        // date limit.
        final String _query = "DELETE  FROM caching WHERE type > 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDRMExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks matching downloads as DRM expired and blanks both paths in one statement. The
        // drmExpired=0 condition makes repeated runs leave already flagged rows untouched, and
        // rows of type 3 are never flagged here.
        final String _query = "UPDATE downloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <? AND profileId=? AND drmExpired=0 AND type<>3";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDRMExpiredEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Episodes follow the same rule but have no type column, so every episode of the profile
        // started before the cutoff is flagged.
        final String _query = "UPDATE episodeDownloadCaching SET drmExpired=1,filePath='',folderPath='' WHERE startDate <? AND profileId=? AND drmExpired=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineAudioMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Audio and subtitle choices for downloadCaching are matched by modelId, not id, and only
        // for rows of type 1.
        final String _query = "UPDATE downloadCaching SET audio=? WHERE modelId=? AND profileId=? AND type=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineSubTitleMovie = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE downloadCaching SET subtitle=? WHERE modelId=? AND profileId=? AND type=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineAudioSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Episode rows are matched by modelId and profileId with no type condition, so every
        // episode row with that modelId in the profile gets the same value.
        final String _query = "UPDATE episodeDownloadCaching SET audio=? WHERE modelId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOffLineSubTitleSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE episodeDownloadCaching SET subtitle=? WHERE modelId=? AND profileId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicFromAlbumPlayList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three keys must match, so a track is removed only from the one album or playlist
        // given by cachingDownloadModelId and only for that profile.
        final String _query = "DELETE FROM episodeDownloadCaching WHERE modelId=? AND cachingDownloadModelId=? AND profileId=? ";
        return _query;
      }
    };
  }
}
