package com.lorvidex.confirmed.data.socket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.lorvidex.confirmed.data.events2.EventMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's websocket client against the back-end stand-in (stubs/backend, port 8765 as the
 * manifest's socketUrl says): it loads the server list, connects, and the stand-in's "init"
 * envelope goes through the handler chain into the app's server time (an EventMarker is posted).
 */
@RunWith(BackendRunner.class)
public class NavigatorSocketTest {

    private volatile boolean timeSynced;

    @Before
    public void register() {
        BackendRunner.connectApp();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServerTime(EventMarker marker) {
        timeSynced = true;
    }

    @Test
    public void connectsAndSyncsTimeFromTheInitEnvelope() throws Exception {
        // the app's own Navigator, as every socket handler is given it
        Navigator navigator = new SocketMessageHandler() {
            @Override
            public boolean handleMessage(Gson gson, SocketMessageMetadata metadata, String message) {
                return false;
            }
        }.connection;
        timeSynced = false;

        navigator.setSocketEnabled(true);
        for (int i = 0; i < 200 && !(navigator.isConnected() && timeSynced); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("not connected", navigator.isConnected());
        assertTrue("no server time from the socket", timeSynced);

        navigator.setSocketEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("still connected after disabling", !navigator.isConnected());
    }
}
