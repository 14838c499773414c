/*
 * Drives whole app screens against a local back end under AppStart's runner. The landing's start
 * is tested in three outcomes: a required update, a raised terms version, and a failed start
 * followed by a retry. The file also covers the full-screen error buttons, the web view, deep
 * links, the terms screen's accept and decline, and the XML loading of terms-update entries. Steps
 * supplies the shared helpers: the per-test reset, the next started intent, idling, screen text
 * and dialog answers. Tests that need a changed back end start their own process in backend, which
 * the After method stops.
 */
package com.lorvidex.confirmed.ui.error_screens;

import static com.lorvidex.confirmed.ui.login.Steps.answer;
import static com.lorvidex.confirmed.ui.login.Steps.awaitStarted;
import static com.lorvidex.confirmed.ui.login.Steps.idle;
import static com.lorvidex.confirmed.ui.login.Steps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.ui.login.Steps;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.ui.DeepLinkingActivity;
import com.lorvidex.confirmed.ui.landing.LandingActivity;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.lorvidex.confirmed.ui.more.privacy.InfoScreenActivity;
import com.lorvidex.confirmed.ui.onboarding.CountrySelectionActivity;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;
import com.lorvidex.confirmed.utils.xml.XmlLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Full-screen errors, the web view, the deep links and the updated-terms screen. */
@RunWith(AppStart.Runner.class)
public class Ui2ScreensTest {

    /** A stand-in of a test's own, beside the runner's. */
    private Process backend;

    @Before
    public void newProcess() throws Exception {
        // Runs before every test, so each one starts from Steps' new process rather than from what
        // the previous test left.
        Steps.newProcess();
    }

    @After
    public void stopBackend() throws Exception {
        // Only tests that start their own back end set this field. Calling waitFor after destroy
        // ensures the process has exited before the next test frees the port.
        if (backend != null) {
            backend.destroy();
            backend.waitFor();
        }
    }

    /** The landing as the launcher starts it. */
    private static Activity launch() {
        // Builds the landing with the package's launch intent, the one the launcher sends, so the
        // landing takes its normal start path.
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LandingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Test
    public void aRequiredUpdateOpensTheUpdateScreenFromTheLanding() throws Exception {
        // Writes a copy of the stub back end's data with android_version changed from 35 to 36;
        // served from it, the landing is expected to open the UPDATE error screen. The basedir
        // property falls back to the working directory.
        File data = new File(System.getProperty("basedir", "."), "target/update-required/data.json");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), new String(Files.readAllBytes(new File(System.getProperty("basedir", "."),
                "stubs/backend/data.json").toPath()), StandardCharsets.UTF_8)
                .replace("\"android_version\": \"35\"", "\"android_version\": \"36\"").getBytes(StandardCharsets.UTF_8));
        // The port is freed first, then a back end is started on the modified file, and only after
        // that is connectApp called.
        BackendRunner.freePort();
        backend = BackendRunner.start(data.getPath());
        BackendRunner.connectApp();

        Activity landing = launch();
        Intent next = awaitStarted();
        assertEquals(FullScreenErrorActivity.class.getName(), next.getComponent().getClassName());
        // The error type travels as a Serializable inside the arguments bundle, not as a top-level
        // extra.
        assertEquals(ErrorScreenType.UPDATE, next.getBundleExtra("FragmentPlaceHolderActivity.arguments")
                .getSerializable(ExtraKeys.fullscreenErrorType));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void raisedTermsOpenTheTermsScreenFromTheLanding() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The user is onboarded but the stored terms version is 2, so the landing must route to
        // the terms screen before the main screen.
        AppStart.seedOnboarded(app);
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("appTermsVersion", "2").commit(); // the US terms are at 3 (data.json)

        Activity landing = launch();
        Intent request = awaitStarted();
        assertEquals(TermsAndConditionsActivity.class.getName(), request.getComponent().getClassName());
        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, request).setup().get();
        idle(500);

        // Decline opens the info screen about declining, while the terms screen stays in place so
        // that continue can be tried next.
        terms.findViewById(R.id.legal_decline).performClick();
        Activity declining = Robolectric.buildActivity(InfoScreenActivity.class, awaitStarted()).setup().get();
        idle(300);
        assertTrue(screen(declining), screen(declining).contains("Declining the updated terms"));

        terms.findViewById(R.id.legal_continue).performClick();
        // Continue asks through a dialog, which is answered with the positive button. The terms
        // screen's result code is then handed to the landing as the result of its request. The
        // landing must follow it to MainActivity and store version 3.
        answer(terms, awaitStarted(), R.id.message_dialog_btn_pos);
        shadowOf(landing).receiveResult(request, shadowOf(terms).getResultCode(), null);
        idle(300);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("3", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getString("appTermsVersion", null));
    }

    @Test
    public void tryAgainAfterAFailedStartLoadsTheLandingAgain() throws Exception {
        // The port is freed but nothing is started on it, so the landing's first load fails and
        // shows Try again.
        BackendRunner.freePort(); // nothing listens there yet
        BackendRunner.connectApp();

        Activity landing = launch();
        idle(1000);
        assertTrue(screen(landing), screen(landing).contains("Try again"));

        // A back end started only now lets the retry button's second load succeed and go on to
        // country selection.
        backend = BackendRunner.start();
        landing.findViewById(R.id.error_screen_btn).performClick();
        assertEquals(CountrySelectionActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * Builds the intent FullScreenErrorActivity reads, with the type nested inside the placeholder
     * arguments bundle.
     */
    private static Intent fullScreenError(ErrorScreenType type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.fullscreenErrorType, type);
        return new Intent(RuntimeEnvironment.getApplication(), FullScreenErrorActivity.class)
                .putExtra("FragmentPlaceHolderActivity.arguments", arguments);
    }

    @Test
    public void updateRequiredOpensTheStoreAndNetworkErrorRetries() throws Exception {
        Activity update = Robolectric.buildActivity(FullScreenErrorActivity.class, fullScreenError(ErrorScreenType.UPDATE)).setup().get();
        assertTrue(screen(update), screen(update).contains("Update required"));
        // UPDATE's button starts the store intent and finishes the screen. NET_ERROR's button
        // instead finishes with RESULT_OK, for the caller to retry.
        update.findViewById(R.id.error_screen_btn).performClick();
        assertEquals("market://details?id=com.gpshopper.adidas", shadowOf(update).getNextStartedActivity().getDataString());
        assertTrue(update.isFinishing());

        Activity net = Robolectric.buildActivity(FullScreenErrorActivity.class, fullScreenError(ErrorScreenType.NET_ERROR)).setup().get();
        net.findViewById(R.id.error_screen_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(net).getResultCode());
        assertTrue(net.isFinishing());
    }

    @Test
    public void theWebViewLoadsItsAddressUnderItsTitle() throws Exception {
        Bundle args = new Bundle();
        // The URL and title go in the placeholder arguments. The shadow WebView records the last
        // URL passed to it for loading, and the check reads that record.
        args.putString("WebViewActivity.url", "http://127.0.0.1:8765/pages/customer-service");
        args.putString("WebViewActivity.title", "Customer service");
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("FragmentPlaceHolderActivity.arguments", args)).setup().get();
        idle(300);
        assertTrue(screen(web), screen(web).contains("Customer service"));
        assertEquals("http://127.0.0.1:8765/pages/customer-service",
                shadowOf((WebView) web.findViewById(R.id.webview_webview)).getLastLoadedUrl());
    }

    @Test
    public void deepLinksOpenTermsAndPrivacyAndOthersTheLanding() throws Exception {
        // The link's host picks the target: terms and PRIVACY (upper case still matched) open an
        // info screen with their body id, and any other host goes to the landing.
        assertEquals("terms_and_conditions_android_html", deepLink("confirmed://terms").getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
        assertEquals("privacy_policy_html", deepLink("confirmed://PRIVACY").getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
        assertEquals(LandingActivity.class.getName(), deepLink("confirmed://other").getComponent().getClassName());
    }

    private static Intent deepLink(String link) {
        Activity deep = Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Each link must finish the deep-link activity, and the intent it started is returned for
        // checking.
        assertTrue(deep.isFinishing());
        return shadowOf(deep).getNextStartedActivity();
    }

    @Test
    public void updatedTermsAreAcceptedOrDeclined() throws Exception {
        // Built without an intent, unlike the landing route. The idle lets the screen load before
        // continue is pressed.
        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        idle(500);
        terms.findViewById(R.id.legal_continue).performClick();
        Activity dialog = answer(terms, awaitStarted(), R.id.message_dialog_btn_pos);
        assertTrue(screen(dialog), screen(dialog).contains("Do you accept the updated Terms and Conditions"));
        // Accepting the dialog must leave RESULT_OK and finish the terms screen.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());

        Activity again = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        again.findViewById(R.id.legal_decline).performClick();
        // A second terms screen's decline must open the info screen with the declining body id.
        assertEquals("terms_declining_android_html", awaitStarted()
                .getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
    }

    /** The updated terms' entries: an empty entry keeps the entries after it. */
    @Test
    public void anEmptyTermsUpdateEntryKeepsTheEntriesAfterIt() {
        // Loads inline XML with three items, the middle one empty. That entry must become null
        // rather than being dropped, so the list stays three long with B last.
        AppModel model = AdidasApplication.getAppModel();
        XmlLoader.loadLanguage(model, () -> new ByteArrayInputStream(("<tc_updates date=\"2024-01-01\">"
                + "<item>A</item><item></item><item>B</item></tc_updates>").getBytes(StandardCharsets.UTF_8)));
        assertEquals(Arrays.asList("A", null, "B"), model.getLegalContent().getTags());
    }
}
