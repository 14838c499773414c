/*
 * Tests CachedApi.load with a real DiskResourceCache and an InvalidatedCache built over shared
 * preferences, feeding it calls that never reach the network. FakeCall answers with a fixed body
 * and a Cache-Control max-age, so each test controls whether the stored entry is fresh (60 s) or
 * already stale (0 s). A test then checks whether load answers only from the store, or from the
 * store first and then from the call, by looking at the emitted entries and at whether the second
 * call ran. A separate test checks CachingInterceptor on an OkHttp client, where a fake network
 * interceptor answers 200 and then 304.
 */
package com.lorvidex.confirmed.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache.InvalidatedCache;
import com.lorvidex.confirmed.data.repository.cache.DiskResourceCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** CachedApi.load: a fresh stored entry answers alone; a stale one is shown first, then the network. */
@RunWith(RobolectricTestRunner.class)
public class CachedApiTest {

    /**
     * Rebuilt before each test, together with its two stores.
     */
    private CachedApi api;

    @Before
    public void setUp() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        InvalidatedCache invalidated = new InvalidatedCache(context.getSharedPreferences("test", Context.MODE_PRIVATE));
        DiskResourceCache memory = new DiskResourceCache(new File(context.getCacheDir(), "api"), 1, 1 << 20,
                new SecretKeySpec(new byte[16], "AES"));
        api = new CachedApi(context, invalidated, memory);
    }

    /**
     * A max-age of 60 keeps "one" fresh for the second load, so load emits only the stored entry
     * and never runs the second call.
     */
    @Test
    public void freshEntryIsServedWithoutASecondRequest() {
        FakeCall first = new FakeCall("one", 60);
        api.load(first, null, false, true).blockingLast();

        FakeCall second = new FakeCall("two", 60);
        List<CacheEntry<String>> entries = api.load(second, null, false, true).toList().blockingGet();

        assertEquals(1, entries.size());
        assertEquals("one", entries.get(0).getValue());
        assertFalse(second.executed);
    }

    /**
     * A max-age of 0 makes "old" stale as soon as it is stored, so load emits it first and then
     * the network's "new", which is flagged as invalidated.
     */
    @Test
    public void staleEntryIsFollowedByTheNetworkAnswer() {
        api.load(new FakeCall("old", 0), null, false, true).blockingLast();

        FakeCall second = new FakeCall("new", 0);
        List<CacheEntry<String>> entries = api.load(second, null, false, true).toList().blockingGet();

        assertEquals(2, entries.size());
        assertEquals("old", entries.get(0).getValue());
        assertEquals("new", entries.get(1).getValue());
        assertTrue(entries.get(1).isInvalidated());
        assertTrue(second.executed);
    }

    /**
     * Checks only the last entry, because the stored "one" may or may not be emitted before "two";
     * the test holds either way.
     */
    @Test
    public void invalidatedEntryIsRefetchedEvenWhenFresh() {
        FakeCall first = new FakeCall("one", 60);
        api.load(first, null, false, true).blockingLast();
        api.invalidate(first);

        FakeCall second = new FakeCall("two", 60);
        List<CacheEntry<String>> entries = api.load(second, null, false, true).toList().blockingGet();

        assertEquals("two", entries.get(entries.size() - 1).getValue());
        assertTrue(second.executed);
    }

    /**
     * The caching interceptor is added first, so it wraps the fake network interceptor and sees
     * its replies.
     */
    @Test
    public void notModifiedReplyIsServedFromTheStoredBody() throws IOException {
        CachingInterceptor caching = new CachingInterceptor("localhost");
        caching.registerPath("/api/app/init");
        final int[] calls = {0};
        // The counter is read in the code step and then incremented. First call: 0 == 0 gives 200,
        // and the counter becomes 1, so the message is "OK" and the body is {"v":1}. Second call:
        // 1 == 0 is false, which gives 304, and the counter becomes 2, so the message is "Not
        // Modified" and the body is empty.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(caching)
                .addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(calls[0]++ == 0 ? 200 : 304)
                        .message(calls[0] == 1 ? "OK" : "Not Modified")
                        .header("Last-Modified", "Mon, 01 May 2017 10:00:00 GMT")
                        .body(ResponseBody.create(okhttp3.MediaType.parse("application/json"), calls[0] == 1 ? "{\"v\":1}" : ""))
                        .build())
                .build();
        Request request = new Request.Builder().url("http://localhost/api/app/init").build();
        client.newCall(request).execute().close();

        // The 304 must come back as a 200 that carries the body stored from the first reply.
        okhttp3.Response second = client.newCall(request).execute();

        assertEquals(200, second.code());
        assertEquals("{\"v\":1}", second.body().string());
    }

    /** A call that answers with a fixed body and max-age, always for the same URL. */
    private static final class FakeCall implements Call<String> {
        /**
         * Returned by every execute; a clone keeps the same body.
         */
        private final String body;
        /**
         * Seconds written into the Cache-Control header of each reply.
         */
        private final int maxAge;
        /**
         * Package-visible, so that tests can see whether load ran this call.
         */
        boolean executed;

        FakeCall(String body, int maxAge) {
            this.body = body;
            this.maxAge = maxAge;
        }

        /**
         * Stamps the reply as received now, so its max-age counts from the moment of this call.
         */
        @Override
        public Response<String> execute() {
            executed = true;
            okhttp3.Response raw = new okhttp3.Response.Builder()
                    .request(request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK")
                    .header("Cache-Control", "max-age=" + maxAge)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
            return Response.success(body, raw);
        }

        /**
         * Any path through enqueue fails the test, because only execute is supported.
         */
        @Override
        public void enqueue(Callback<String> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        /**
         * Returns a new call with the same body and max-age, whose executed flag starts false.
         */
        @Override
        public Call<String> clone() {
            return new FakeCall(body, maxAge);
        }

        /**
         * Builds the same URL on every call, so both calls in a test carry identical requests.
         */
        @Override
        public Request request() {
            return new Request.Builder().url("http://localhost/v3/events").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
