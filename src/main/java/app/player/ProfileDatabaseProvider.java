package app.player;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.database.DatabaseProvider;

/**
 * The download index database of one profile: each profile keeps its own SQLite file, so its
 * downloads stay apart from the other profiles' ones. ExoPlayer creates and versions its own
 * tables in it.
 */
public class ProfileDatabaseProvider extends SQLiteOpenHelper implements DatabaseProvider {
    private static final int VERSION = 1;

    public ProfileDatabaseProvider(Context context, long profileId) {
        super(context.getApplicationContext(), "exoplayer_internal_" + profileId + ".db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables are created by ExoPlayer's own classes on first use.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only one version exists.
    }
}
