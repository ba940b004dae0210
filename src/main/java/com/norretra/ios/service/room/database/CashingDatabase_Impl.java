/*
 * Defines the Room database behind four tables, caching, downloadCaching, episodeDownloadCaching
 * and drmCashing, at schema version 4, and supplies the open helper, invalidation tracker and DAO
 * that callers use. Room calls createOpenHelper when the database is built. The delegate it
 * installs creates the tables on first use, drops them for a destructive migration, and checks
 * each table's real columns against the expected layout. On each open it stores the database
 * handle and starts the invalidation tracker before it notifies the registered callbacks. The four
 * table names recur in every method here, so a table added or renamed must change in all of them
 * together.
 */
package com.norretra.ios.service.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.TentimeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; each schema detail here must agree with the entities and with the
 * identity hash stored in room_master_table.
 */
public final class CashingDatabase_Impl extends CashingDatabase
{
    /**
     * Holds the DAO once it is built; volatile so that the unlocked read in homeDao sees a fully
     * constructed instance published by another thread.
     */
    private volatile TentimeDao _tentimeDao;
    
    @Override
    public void clearAllTables() {
        // Deleting rows is blocking disk work, so this fails fast when called from the main thread
        // instead of stalling the UI.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction, so either every table is emptied or, if any
            // statement throws, none are.
            super.beginTransaction();
            // The order of the deletes does not matter: the schema declares no foreign keys
            // between these tables.
            writableDatabase.execSQL("DELETE FROM `caching`");
            writableDatabase.execSQL("DELETE FROM `downloadCaching`");
            writableDatabase.execSQL("DELETE FROM `episodeDownloadCaching`");
            writableDatabase.execSQL("DELETE FROM `drmCashing`");
            super.setTransactionSuccessful();
        }
        finally {
            // Runs even when a DELETE throws, so the transaction is always closed; without
            // setTransactionSuccessful having run, ending it rolls the deletes back.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file, so the
            // VACUUM that follows can rebuild a file holding the current, emptied state.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the compaction is skipped if a
            // caller's outer transaction is still open after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the tracker watches only the four
        // named tables, and queries observing them are notified when they change.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "caching", "downloadCaching", "episodeDownloadCaching", "drmCashing");
    }
    
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration databaseConfiguration) {
        // The 4 passed to the delegate is the schema version; raising it without a matching
        // migration makes Room treat existing databases as needing migration.
        final RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column order and nullability in these statements must match the TableInfo
                // columns in onValidateSchema, or the validation below reports a mismatch.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `caching` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelId` INTEGER NOT NULL, `modelValue` TEXT, `lastUpdatedDate` INTEGER, `type` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `downloadCaching` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelId` INTEGER NOT NULL, `modelValue` TEXT, `startDate` INTEGER, `expiryDate` INTEGER, `type` INTEGER NOT NULL, `filePath` TEXT, `downloaded` INTEGER, `hasError` INTEGER, `paused` INTEGER, `size` INTEGER NOT NULL, `originalSize` INTEGER NOT NULL, `folderPath` TEXT, `progress` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL, `drmExpired` INTEGER NOT NULL, `audio` TEXT NOT NULL, `subtitle` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `episodeDownloadCaching` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modelId` INTEGER NOT NULL, `modelValue` TEXT, `startDate` INTEGER, `expiryDate` INTEGER, `cachingDownloadModelId` INTEGER NOT NULL, `filePath` TEXT, `downloaded` INTEGER, `hasError` INTEGER, `paused` INTEGER, `size` INTEGER NOT NULL, `originalSize` INTEGER NOT NULL, `folderPath` TEXT, `progress` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `drmExpired` INTEGER NOT NULL, `seasonIndex` INTEGER NOT NULL, `episodeIndex` INTEGER NOT NULL, `audio` TEXT NOT NULL, `subtitle` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `drmCashing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `offLineKey` BLOB, `title` TEXT, `profileId` INTEGER NOT NULL)");
                // Room's own bookkeeping table, holding one row that records which schema created
                // the file.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash; it is the same string passed to RoomOpenHelper
                // below, which Room compares on open to detect a schema that has changed without a
                // version bump.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2a4f5022fa8c700fffa512ebc9da7f7')");
            }
            
            @Override
            public void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used when Room falls back to a destructive migration: each table is dropped,
                // then callbacks are told, and Room recreates the tables through createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `caching`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `downloadCaching`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `episodeDownloadCaching`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `drmCashing`");
                // Callbacks are optional, so a null list just skips notification; the size is read
                // once because the list is not expected to change during the loop.
                if (CashingDatabase_Impl.this.mCallbacks != null) {
                    final int size = CashingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; ++i) {
                        CashingDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            protected void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only when the database file is first created, after createAllTables, so
                // callbacks can seed data into the new tables.
                if (CashingDatabase_Impl.this.mCallbacks != null) {
                    final int size = CashingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; ++i) {
                        CashingDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onOpen(final SupportSQLiteDatabase mDatabase) {
                // The handle must be stored and the invalidation tracker set up before the
                // callbacks run, so that a callback which queries or observes already has a
                // working database.
                CashingDatabase_Impl.this.mDatabase = mDatabase;
                CashingDatabase_Impl.this.internalInitInvalidationTracker(mDatabase);
                if (CashingDatabase_Impl.this.mCallbacks != null) {
                    final int size = CashingDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; ++i) {
                        CashingDatabase_Impl.this.mCallbacks.get(i).onOpen(mDatabase);
                    }
                }
            }
            
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
            }
            
            // Before any migration step, Room's full-text sync triggers are removed so they cannot
            // fire against tables being altered; Room re-adds them after migrating.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }
            
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each block builds the expected TableInfo for one table, reads the real one from
                // the open database, and returns a failure naming the entity on the first table
                // that differs, so later tables are not checked.
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(5);
                // The fourth argument is the column's primary-key position: 1 for id and 0 for
                // every other column; the third is true exactly where the CREATE statement says
                // NOT NULL, including the primary key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, 1));
                hashMap.put("modelValue", new TableInfo.Column("modelValue", "TEXT", false, 0, null, 1));
                hashMap.put("lastUpdatedDate", new TableInfo.Column("lastUpdatedDate", "INTEGER", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected, so a table that gained either in
                // the file would fail the equality check.
                final HashSet<TableInfo.ForeignKey> set = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> set2 = new HashSet<TableInfo.Index>(0);
                final TableInfo tableInfo = new TableInfo("caching", hashMap, set, set2);
                final TableInfo read = TableInfo.read(supportSQLiteDatabase, "caching");
                // For example, a file whose caching table lacks lastUpdatedDate yields a failure
                // whose message shows both the Expected and Found layouts.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "caching(com.norretra.ios.service.room.roomModel.CachingModel).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
                }
                // Capacity 21 matches the 21 columns of downloadCaching, which differs from the
                // episode table by having type and labelId instead of cachingDownloadModelId,
                // seasonIndex and episodeIndex.
                final HashMap<String, TableInfo.Column> hashMap2 = new HashMap<String, TableInfo.Column>(21);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, 1));
                hashMap2.put("modelValue", new TableInfo.Column("modelValue", "TEXT", false, 0, null, 1));
                hashMap2.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap2.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                hashMap2.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", false, 0, null, 1));
                hashMap2.put("hasError", new TableInfo.Column("hasError", "INTEGER", false, 0, null, 1));
                hashMap2.put("paused", new TableInfo.Column("paused", "INTEGER", false, 0, null, 1));
                hashMap2.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap2.put("originalSize", new TableInfo.Column("originalSize", "INTEGER", true, 0, null, 1));
                hashMap2.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, 1));
                hashMap2.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                hashMap2.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, 1));
                hashMap2.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                hashMap2.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0, null, 1));
                hashMap2.put("drmExpired", new TableInfo.Column("drmExpired", "INTEGER", true, 0, null, 1));
                hashMap2.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, 1));
                hashMap2.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> set3 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> set4 = new HashSet<TableInfo.Index>(0);
                final TableInfo tableInfo2 = new TableInfo("downloadCaching", hashMap2, set3, set4);
                final TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "downloadCaching");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "downloadCaching(com.norretra.ios.service.room.roomModel.CachingDownloadModel).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + read2);
                }
                // Capacity 22 matches the episode table's 22 columns; audio and subtitle are NOT
                // NULL here as in the download table.
                final HashMap<String, TableInfo.Column> hashMap3 = new HashMap<String, TableInfo.Column>(22);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, 1));
                hashMap3.put("modelValue", new TableInfo.Column("modelValue", "TEXT", false, 0, null, 1));
                hashMap3.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("cachingDownloadModelId", new TableInfo.Column("cachingDownloadModelId", "INTEGER", true, 0, null, 1));
                hashMap3.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                hashMap3.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", false, 0, null, 1));
                hashMap3.put("hasError", new TableInfo.Column("hasError", "INTEGER", false, 0, null, 1));
                hashMap3.put("paused", new TableInfo.Column("paused", "INTEGER", false, 0, null, 1));
                hashMap3.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap3.put("originalSize", new TableInfo.Column("originalSize", "INTEGER", true, 0, null, 1));
                hashMap3.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, 1));
                hashMap3.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                hashMap3.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
                hashMap3.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0, null, 1));
                hashMap3.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                hashMap3.put("drmExpired", new TableInfo.Column("drmExpired", "INTEGER", true, 0, null, 1));
                hashMap3.put("seasonIndex", new TableInfo.Column("seasonIndex", "INTEGER", true, 0, null, 1));
                hashMap3.put("episodeIndex", new TableInfo.Column("episodeIndex", "INTEGER", true, 0, null, 1));
                hashMap3.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, 1));
                hashMap3.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> set5 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> set6 = new HashSet<TableInfo.Index>(0);
                final TableInfo tableInfo3 = new TableInfo("episodeDownloadCaching", hashMap3, set5, set6);
                final TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "episodeDownloadCaching");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "episodeDownloadCaching(com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel).\n Expected:\n" + tableInfo3 + "\n" + " Found:\n" + read3);
                }
                // The DRM table stores offLineKey as a BLOB; only id and profileId are NOT NULL.
                final HashMap<String, TableInfo.Column> hashMap4 = new HashMap<String, TableInfo.Column>(5);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                hashMap4.put("offLineKey", new TableInfo.Column("offLineKey", "BLOB", false, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap4.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> set7 = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> set8 = new HashSet<TableInfo.Index>(0);
                final TableInfo tableInfo4 = new TableInfo("drmCashing", hashMap4, set7, set8);
                final TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "drmCashing");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "drmCashing(com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine).\n Expected:\n" + tableInfo4 + "\n" + " Found:\n" + read4);
                }
                // Reached only after all four tables have matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c2a4f5022fa8c700fffa512ebc9da7f7", "3c4b3c0bb81731d69d4bcb5664219f21");
        // The configured SQLite helper factory builds the real helper under the configured
        // database name, with RoomOpenHelper as its callback so that every create, upgrade and
        // open goes through the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }
    
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO class to the type converter classes it needs, so Room can check that they
        // were provided when the database was built.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(TentimeDao.class, TentimeDao_Impl.getRequiredConverters());
        return hashMap;
    }
    
    @Override
    public TentimeDao homeDao() {
        // Fast path without locking once the DAO exists; this relies on the field being volatile.
        if (this._tentimeDao != null) {
            return this._tentimeDao;
        }
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // saw null from each building a DAO, so every caller gets the same instance.
        synchronized (this) {
            if (this._tentimeDao == null) {
                this._tentimeDao = new TentimeDao_Impl(this);
            }
            return this._tentimeDao;
        }
    }
}
