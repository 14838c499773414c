package com.lorvidex.confirmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The host's view of the manifest: what it starts first, where a confirmed:// link goes, and where
 * the app's settings send it (the back-end stand-in on this machine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestStartTest {

    @Test
    public void launcherIsTheLandingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // This returns null when no activity has a MAIN / LAUNCHER filter, so the null check must
        // come before the component is read.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals("com.lorvidex.confirmed.ui.landing.LandingActivity",
                launch.getComponent().getClassName());
    }

    @Test
    public void confirmedLinksOpenTheDeepLinkScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The BROWSABLE category and the package limit match the link only against this app's
        // filters that accept browser links.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("confirmed://terms"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(info);
        assertEquals("com.lorvidex.confirmed.ui.DeepLinkingActivity", info.activityInfo.name);
    }

    @Test
    public void settingsPointAtTheLocalBackEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // Only the joined string is checked, so the base URL and the path may split it either way.
        String base = meta.getString("com.lorvidex.confirmed.restApiBaseUrl")
                + meta.getString("com.lorvidex.confirmed.apiBasePath");
        assertEquals("http://127.0.0.1:8765/", base);
        assertEquals("http://127.0.0.1:8765/v3/socket-servers",
                meta.getString("com.lorvidex.confirmed.socketUrl"));
    }
}
