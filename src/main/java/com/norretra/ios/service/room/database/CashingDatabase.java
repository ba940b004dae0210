/*
 * Declares the Room database holding the four caching entities at schema version 4, with
 * DatabaseConverters for column types Room cannot store directly, and exposes the TentimeDao
 * through homeDao. The three Migration constants step an existing file from version 1 to 2, 2 to 3
 * and 3 to 4. Room runs them in sequence when it opens an older file, provided they are registered
 * on the database builder.
 */
package com.norretra.ios.service.room.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norretra.ios.service.room.TentimeDao;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CashingDrmKeyOffLine;
import com.norretra.ios.utils.DatabaseConverters;

@Database(entities= {CachingModel.class,
        CachingDownloadModel.class,
        CachingEpisodeDownloadModel.class,
        CashingDrmKeyOffLine.class},version = 4, exportSchema = false)
@TypeConverters({DatabaseConverters.class})
public abstract class CashingDatabase extends RoomDatabase {

    // Holds the same number as the annotation's version; nothing here ties the two together, so
    // both need updating when a migration is added.
    final static int VERSION = 4;

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override public void migrate(SupportSQLiteDatabase database) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a default is given, so every
            // existing row receives 0 for each new column; for example, downloads saved under
            // version 1 get accountId 0 and profileId 0.
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN originalSize INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN originalSize INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN elapsedTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN elapsedTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN accountId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN accountId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN profileId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN profileId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN labelId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN drmExpired INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN drmExpired INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN seasonIndex INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN episodeIndex INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override public void migrate(SupportSQLiteDatabase database) {
            String SQL_CREATE_ENTRIES =
                    "CREATE TABLE drmCashing (id INTEGER PRIMARY KEY NOT NULL,url TEXT,offLineKey BLOB ,title TEXT ,profileId INTEGER NOT NULL)";

            // Creates the DRM key table; its columns must match the CashingDrmKeyOffLine entity,
            // or Room's schema check fails when the database opens.
            database.execSQL(SQL_CREATE_ENTRIES);

            // Marks every row in both download tables as DRM-expired, so all downloads saved
            // before the key table existed are treated as expired.
            database.execSQL("UPDATE downloadCaching SET drmExpired=1");
            database.execSQL("UPDATE episodeDownloadCaching SET drmExpired=1");

        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override public void migrate(SupportSQLiteDatabase database) {

            // Existing rows take the defaults written in these statements; the new columns are NOT
            // NULL, so the defaults are required.
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN audio TEXT DEFAULT 'ar' NOT NULL");
            database.execSQL("ALTER TABLE downloadCaching ADD COLUMN subtitle TEXT  NOT NULL DEFAULT ''");

            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN audio TEXT DEFAULT 'ar' NOT NULL");
            database.execSQL("ALTER TABLE episodeDownloadCaching ADD COLUMN subtitle TEXT  NOT NULL DEFAULT ''");
        }
    };

    // Room generates the body, which returns the DAO bound to this database.
    public abstract TentimeDao homeDao();
}
