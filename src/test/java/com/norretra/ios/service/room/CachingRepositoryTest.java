/*
 * Builds the app's CashingDatabase with migrations 1→2, 2→3 and 3→4 and uses it through
 * TentimeDataSource as a CachingRepository. One test stores JSON responses keyed by id and type
 * with a date, reads them back, and checks which rows the weekly and per-type deletes remove. The
 * other stores a series download with two episodes and reads them back through the key value 42.
 * Writes and deletes are followed by polling until their effect is visible.
 */
package com.norretra.ios.service.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.GetAllRailsRsp;
import com.norretra.ios.service.room.database.CashingDatabase;
import com.norretra.ios.service.room.roomModel.CachingDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.room.roomModel.CachingModelWithEpisode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The response cache and the download rows, through the Room database the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CachingRepositoryTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private CashingDatabase database;
    private CachingRepository repository;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the synchronous find methods run on the test thread.
        database = Room.databaseBuilder(context, CashingDatabase.class, "cashing-db")
                .addMigrations(CashingDatabase.MIGRATION_1_2, CashingDatabase.MIGRATION_2_3, CashingDatabase.MIGRATION_3_4)
                .allowMainThreadQueries()
                .build();
        repository = new TentimeDataSource(database.homeDao());
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    @Test
    public void railsResponseIsReadBackByTypeAndAgedOutByTheDeletes() throws Exception {
        Gson gson = new Gson();
        GetAllRailsRsp rails = gson.fromJson("{\"total\":1,\"rails\":[{\"id\":5,\"name\":\"Top\",\"list\":[{\"id\":7,\"name\":\"Film\"}]}]}", GetAllRailsRsp.class);
        // Eight days old, one day past the seven-day cutoff used below, so these rows count as
        // aged.
        Date old = new Date(System.currentTimeMillis() - 8 * DAY);
        repository.insert(new CachingModel(13L, gson.toJson(rails), old, 13));
        // Types -9 and -10 are negative; the weekly delete leaves such rows in place, as asserted
        // below.
        repository.insert(new CachingModel(-9L, "[{\"id\":1,\"name\":\"English\"}]", old, -9));
        repository.insert(new CachingModel(-10L, "{}", old, -10));
        repository.insert(new CachingModel(8L, "{}", new Date(), 8));
        waitFor(() -> repository.findByIdSync(8L, 8) != null && repository.findByIdSync(13L, 13) != null
                && repository.findByIdSync(-9L, -9) != null && repository.findByIdSync(-10L, -10) != null);

        GetAllRailsRsp cached = gson.fromJson(repository.findByIdSync(13L, 13).getModelValue(), GetAllRailsRsp.class);
        assertEquals("Top", cached.getRails().get(0).getName());
        assertEquals("Film", cached.getRails().get(0).getList().get(0).getName());
        // The same id under another type finds nothing, so the type is part of the lookup.
        assertNull(repository.findByIdSync(13L, 8));

        Date weekAgo = new Date(System.currentTimeMillis() - 7 * DAY);
        // Removes only the old row of positive type 13; the negative types and the fresh row 8
        // remain.
        repository.deleteWeekly(weekAgo);
        waitFor(() -> repository.findByIdSync(13L, 13) == null);
        assertNotNull("positive types only age out", repository.findByIdSync(-9L, -9));
        assertNotNull(repository.findByIdSync(-10L, -10));
        assertNotNull("recent rows stay", repository.findByIdSync(8L, 8));

        // Removes old rows of type -10 only; the row of type -9, equally old, stays.
        repository.deleteWithType(weekAgo, -10);
        waitFor(() -> repository.findByIdSync(-10L, -10) == null);
        assertNotNull(repository.findByIdSync(-9L, -9));
        assertNotNull(repository.findByIdSync(8L, 8));
    }

    @Test
    public void downloadRowKeepsItsEpisodes() {
        Date now = new Date();
        // Model id 70. The 42L among the arguments is the value the download finders take, so 43
        // matches nothing below. The returned row id links the episodes.
        long id = repository.insertDownload(new CachingDownloadModel(70L, "{\"name\":\"Serie\"}", now, null, 2,
                "https://cdn.example/serie/70.m3u8", false, false, false, 0L, 900L, "serie/70", 0, 0L, 1L, 42L, 0L, "ar", ""));
        for (int episode = 1; episode <= 2; episode++) {
            // Episodes 701 and 702 point at their series through the row id returned by
            // insertDownload.
            repository.insertDownloadEpisode(new CachingEpisodeDownloadModel(700L + episode, "{}", now, null, id,
                    "https://cdn.example/serie/70/" + episode + ".m3u8", false, false, false, 0L, 400L, "serie/70", 0, 0L, 1L,
                    42L, 0, episode, "ar", ""));
        }

        List<CachingModelWithEpisode> downloads = repository.findAllDownloads(42L).blockingGet();
        assertEquals(1, downloads.size());
        assertEquals(70L, downloads.get(0).cachingDownloadModel.getModelId());
        assertEquals(2, downloads.get(0).episodes.size());
        assertEquals(2, repository.findAllEpisodeOfSerieSync(id, 42L).size());
        assertEquals(702L, repository.findEpisodeDownloadByIdSync(702L, id, 42L).getModelId());
        assertEquals(0, repository.findAllDownloads(43L).blockingGet().size());
    }

    /**
     * Polls every 20 ms for up to 5 s and fails with an AssertionError on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the cache did not change in time");
            }
            Thread.sleep(20);
        }
    }
}
