package com.lorvidex.confirmed.ui.error_screens;

import static com.lorvidex.confirmed.ui.login.Steps.answer;
import static com.lorvidex.confirmed.ui.login.Steps.awaitStarted;
import static com.lorvidex.confirmed.ui.login.Steps.idle;
import static com.lorvidex.confirmed.ui.login.Steps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ui.login.Steps;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.ui.DeepLinkingActivity;
import com.lorvidex.confirmed.ui.landing.LandingActivity;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Full-screen errors, the web view, the deep links and the updated-terms screen. */
@RunWith(AppStart.Runner.class)
public class Ui2ScreensTest {

    @Before
    public void newProcess() throws Exception {
        Steps.newProcess();
    }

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
        assertEquals("terms_and_conditions_android_html", deepLink("confirmed://terms").getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
        assertEquals("privacy_policy_html", deepLink("confirmed://PRIVACY").getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
        assertEquals(LandingActivity.class.getName(), deepLink("confirmed://other").getComponent().getClassName());
    }

    private static Intent deepLink(String link) {
        Activity deep = Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(deep.isFinishing());
        return shadowOf(deep).getNextStartedActivity();
    }

    @Test
    public void updatedTermsAreAcceptedOrDeclined() throws Exception {
        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        idle(500);
        terms.findViewById(R.id.legal_continue).performClick();
        Activity dialog = answer(terms, awaitStarted(), R.id.message_dialog_btn_pos);
        assertTrue(screen(dialog), screen(dialog).contains("Do you accept the updated Terms and Conditions"));
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());

        Activity again = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        again.findViewById(R.id.legal_decline).performClick();
        assertEquals("terms_declining_android_html", awaitStarted()
                .getBundleExtra("FragmentPlaceHolderActivity.arguments").getString("InfoScreen.bodyId"));
    }
}
