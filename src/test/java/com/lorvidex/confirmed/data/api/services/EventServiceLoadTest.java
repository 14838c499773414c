/*
 * Checks the older event loading path against a running back end. In the first test, loadEvents
 * only queues a service start. The test takes that intent from the shadow application and runs it
 * in place through an IntentService controller, then reads the filled store back through the
 * application's event model. In the second test, the service's error handler is called directly
 * with a 502 response whose body is HTML, and the test counts what arrives on the local broadcast
 * bus under the error action.
 */
package com.lorvidex.confirmed.data.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import o.Broadcast;
import android.support.v4.content.LocalBroadcastManager;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * The older event list loads from the back-end stand-in into the event store, fields mapped. The older
 * REST client reads the base_url string (port 8765), so the stand-in runs there (AppStart.Runner).
 */
@RunWith(AppStart.Runner.class)
public class EventServiceLoadTest {

    @Test
    public void loadEventsFillsTheStoreFromTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric a started service does not run on its own, so the intent is fetched
        // from the shadow's list of started services before anything is loaded.
        EventService.loadEvents(app, "en_US", "US", null);
        Intent request = shadowOf(app).getNextStartedService();
        assertNotNull(request);

        // handleIntent runs the work on the test thread, so the store is already filled when the
        // next line reads it.
        Robolectric.buildIntentService(EventService.class, request).create().handleIntent();

        EventVO event = AdidasApplication.getEventModel().getEventById(101);
        assertNotNull(event);
        assertEquals("Runner Alpha", event.getProductName(event.getLocation()));
        LocationVO location = event.getLocationById(1001);
        assertEquals("New York", location.city.name);
        // Size 8 at location 1001 must give 7.5 under the metric key the test passes; all these
        // values come from the server's data.
        assertEquals("7.5", location.getSizeData(8).getSizeByMetric("2"));
        assertTrue(event.getProductThumbUrl().contains("/thumb/images/"));
    }

    @Test
    public void errorPageThatIsNotJsonIsStillBroadcastAsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> errors = new ArrayList<>();
        // The receiver is registered before the error is raised, because a local broadcast reaches
        // only the receivers registered when it is sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent);
            }
        }, new IntentFilter(Broadcast.ACTION_ERROR));
        EventService service = Robolectric.buildIntentService(EventService.class).create().get();

        // The error body is HTML, not JSON, so this checks that a body that cannot be parsed still
        // yields one error broadcast carrying the HTTP status.
        service.handleError(EventService.ACTION_LOAD_EVENTS, retrofit2.Response.<ResultVO<Object>>error(502,
                ResponseBody.create(MediaType.parse("text/html"), "<html><body>Bad Gateway</body></html>")));
        // LocalBroadcastManager delivers sendBroadcast through the main looper, so the looper is
        // idled before the receiver's list is counted.
        ShadowLooper.idleMainLooper();

        assertEquals(1, errors.size());
        assertEquals(502, errors.get(0).getIntExtra(Broadcast.EXTRA_CODE, 0));
    }
}
