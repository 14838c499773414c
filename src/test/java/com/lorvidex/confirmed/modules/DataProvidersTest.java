/*
 * Exercises the disk cache returned by DataProviders.provideLruCache. In the first test a country
 * list is saved through CountryListStore and loaded through a second cache built over the same
 * folder, so what it returns must come from disk. In the second test the stored entry files are
 * overwritten with plain text, and the test expects a miss rather than an exception.
 */
package com.lorvidex.confirmed.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.CountryListStore;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app's disk cache keeps what it is given across a restart, and drops what it cannot read. */
@RunWith(RobolectricTestRunner.class)
public class DataProvidersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countriesSurviveARestart() {
        Country[] countries = new Gson().fromJson("[{\"name\":\"Germany\",\"code\":\"DE\"},{\"name\":\"Spain\",\"code\":\"ES\"}]",
                Country[].class);
        // blockingAwait makes the save finish before the second cache opens the folder.
        new CountryListStore(DataProviders.provideLruCache(context))
                .save(new CacheEntry<>(new BaseResponse<>(countries), 1000L, 60L, true)).blockingAwait();

        // A new cache over the same folder, as after a restart of the app.
        CacheEntry<BaseResponse<Country[]>> loaded =
                new CountryListStore(DataProviders.provideLruCache(context)).load().blockingGet();

        assertEquals(2, loaded.getValue().getData().length);
        assertEquals("ES", loaded.getValue().getData()[1].getCode());
        // The stored-at time comes back as given (1000), not replaced by the clock.
        assertEquals(1000L, loaded.getStoredAt());
    }

    @Test
    public void unreadableEntryCountsAsMissing() throws Exception {
        ResourceCache cache = DataProviders.provideLruCache(context);
        cache.put("key", new CacheEntry<>("value", true));
        // The cache's files sit in lrucache under the app's cache folder. The version file is
        // skipped, and every other file there is overwritten.
        File dir = new File(context.getCacheDir(), "lrucache");
        for (File file : dir.listFiles()) {
            if (!file.getName().equals("version")) {
                Files.write(file.toPath(), "not a cache entry".getBytes("UTF-8"));
            }
        }

        // A new cache instance reads the overwritten file and answers null for the key.
        assertNull(DataProviders.provideLruCache(context).get("key", String.class));
    }
}
