package com.lorvidex.confirmed.ui.error_screens;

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

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.AppStart;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.ui.DeepLinkingActivity;
import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;
import com.lorvidex.confirmed.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Full-screen errors, the web view, the deep links and the updated-terms screen. */
@RunWith(AppStart.Runner.class)
public class Ui2ScreensTest {

    private static Intent fullScreenError(ErrorScreenType type) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ExtraKeys.fullscreenErrorType, type);
        return new Intent(RuntimeEnvironment.getApplication(), FullScreenErrorActivity.class)
                .putExtra("FragmentPlaceHolderActivity.arguments", arguments);
    }

    @Test
    public void probe() throws Exception {
        Activity update = Robolectric.buildActivity(FullScreenErrorActivity.class, fullScreenError(ErrorScreenType.UPDATE)).setup().get();
        System.out.println("[s] " + screen(update));
        update.findViewById(R.id.error_screen_btn).performClick();
        System.out.println("[s] " + shadowOf(update).getNextStartedActivity() + " finishing " + update.isFinishing());

        Activity net = Robolectric.buildActivity(FullScreenErrorActivity.class, fullScreenError(ErrorScreenType.NET_ERROR)).setup().get();
        System.out.println("[s] " + screen(net));
        net.findViewById(R.id.error_screen_btn).performClick();
        System.out.println("[s] result " + shadowOf(net).getResultCode() + " finishing " + net.isFinishing());

        Bundle args = new Bundle();
        args.putString("WebViewActivity.url", "http://127.0.0.1:8765/pages/customer-service");
        args.putString("WebViewActivity.title", "Customer service");
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("FragmentPlaceHolderActivity.arguments", args)).setup().get();
        idle(500);
        System.out.println("[s] " + screen(web) + " url " + shadowOf((android.webkit.WebView) web.findViewById(R.id.webview_webview)).getLastLoadedUrl());

        for (String link : new String[]{"confirmed://terms", "confirmed://privacy", "confirmed://other"}) {
            Activity deep = Robolectric.buildActivity(DeepLinkingActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
            Intent next = shadowOf(deep).getNextStartedActivity();
            System.out.println("[s] " + link + " -> " + next + " " + (next == null ? "" : next.getExtras()) + " finishing " + deep.isFinishing());
        }

        Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        idle(2000);
        System.out.println("[s] " + screen(terms));
        terms.findViewById(R.id.legal_continue).performClick();
        Intent dialog = awaitStarted();
        System.out.println("[s] accept -> " + dialog + " " + (dialog == null ? "" : dialog.getExtras()));
        terms.findViewById(R.id.legal_decline).performClick();
        Intent decline = awaitStarted();
        System.out.println("[s] decline -> " + decline + " " + (decline == null ? "" : decline.getExtras()));
    }
}
