package com.lorvidex.confirmed;

import static com.lorvidex.confirmed.OlderEventDetailsTest.*;
import static com.lorvidex.confirmed.OlderHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.ui.login.SignInStandIn;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.confirmed.utils.QRCodeGenerator;
import com.lorvidex.confirmed.utils.WakeLockUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.EnumMap;
import java.util.Map;

/**
 * A claim over the older socket, from the older main activity, against the back-end stand-in and, for
 * the pickup, the sign-in stand-in (its own class: the stand-in's clock moves on to the release).
 */
@RunWith(AppStart.Runner.class)
public class OlderEventClaimTest {

    /**
     * Signed up, the release opens on the stand-in's clock: over the older socket the claim page's tap
     * reserves the size, the size page confirms it, then the success page, the claim summary, the
     * pickup location and, on the pickup day, the pickup dialog (load, QR voucher, complete).
     */
    @Test
    public void aClaimOverTheOlderSocketThenItsSummaryAndThePickup() throws Exception {
        signUpUntilTheReleaseOpens();
        clickId(R.id.button_tapnow);
        settle(30);
        assertEquals(R.id.event_claim_confirm_size_pageview, pageManager().getCurrentPage().viewId);
        assertEquals("9", ((TextView) findShown(R.id.selected_size_text)).getText().toString());
        clickId(R.id.btn_ok);
        settle(30);
        assertEquals(R.id.event_claim_success_pageview, pageManager().getCurrentPage().viewId);

        // The confirm reloads the joined events (v3/me) with the claim: its summary shows the pickup store.
        clickId(R.id.btn_event_claim_success_your_res);
        settle(10);
        assertEquals(R.id.event_claim_summary_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Pick up your Runner Alpha at:\nFlatiron Store\n1 Example Ave, New York, NY 10010"));
        activity.findViewById(R.id.got_it_button).performClick();
        settle(10);
        assertEquals(R.id.event_details_pageview, pageManager().getCurrentPage().viewId);
        RecyclerView list = activity.findViewById(R.id.content_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pump(2);
        clickId(R.id.pickup_button);
        settle(10);
        assertEquals(R.id.event_pickup_location_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Flatiron Store\n1 Example Ave, New York, NY 10010"));

        // On the pickup day, signed in with the sign-in stand-in too: the voucher opens the pickup dialog,
        // its load step starts the pickup (the stand-in moves the claim on), the QR voucher shows the claim.
        SignInStandIn.ensureRunning();
        String email = "older-pickup-" + System.nanoTime() + "@example.com";
        new Connect.Builder(RuntimeEnvironment.getApplication()).setService(Connect.SERVICE_SCV)
                .setClientId("confirmed-app").setValidatorId("local").setCountryOfSite("US").setLegalEntity("local")
                .setEnvironment(Environment.PRODUCTION).setSourceId("1960").setAccessTokenManagerId("jwt").build()
                .createUser(new CreateUserRequest(email, "Secret123", "1990-03-02")).runAndWait();
        AdidasApplication.getAccountService().login(activity, email, "Secret123");
        // The device's clock moves on with the stand-in's (the socket's time counts from its last sync).
        BackendRunner.advance(2 * 24 * 3600);
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        settle(30);
        activity.onBackPressed();
        settle(10);
        clickId(R.id.event_detail_button);
        settle(20);
        String uuid = AdidasApplication.getEventModel().getEventById(101).getClaimUuid();
        assertEquals(uuid.toUpperCase(), ((TextView) findShown(R.id.code_text)).getText().toString());
        // The store scans the voucher and takes the payment: the claim updates over the socket end on the complete step.
        for (int i = 0; i < 3; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(activity.getString(R.string.base_url) + "v3/"
                    + AdidasApplication.getAppModel().getLocaleString() + "/claims/" + uuid + "/pickup").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("X-Authorization", AdidasApplication.getUserModel().getUserAccessToken());
            c.setRequestProperty("X-Authorization-SCV", "store");
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes("UTF-8"));
            assertEquals(200, c.getResponseCode());
        }
        settle(20);
        View complete = (View) findShown(R.id.done_button).getParent();
        assertEquals("Enjoy your Runner Alpha.", ((TextView) complete.findViewById(R.id.name_text)).getText().toString());
    }

    /** The claim page's clock: a digit given a new value while its flip still runs ends on that value. */
    @Test
    public void aClockDigitChangedDuringItsFlipShowsTheNewValue() throws Exception {
        com.lorvidex.confirmed.pages.event_details.claim.ui.ClockDigit digit =
                new com.lorvidex.confirmed.pages.event_details.claim.ui.ClockDigit(RuntimeEnvironment.getApplication());
        digit.setCurrentValue(5);
        digit.setValue(4);
        digit.setValue(3);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("3", ((TextView) digit.findViewById(R.id.item)).getText().toString());
    }

    /** The voucher's QR code: each module (x, y) of the code is drawn at column x, row y. */
    @Test
    public void theVoucherCodeDrawsEachModuleAtItsColumnAndRow() throws Exception {
        QRCodeGenerator.QRCodeData data = new QRCodeGenerator.QRCodeData();
        data.uuid = "A1B2C3D4";
        android.graphics.Bitmap code = QRCodeGenerator.createQRBitmap(data, 100, Color.WHITE, Color.BLACK);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        BitMatrix matrix = new QRCodeWriter().encode(data.getJSONString(), BarcodeFormat.QR_CODE, 100, 100, hints);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                assertEquals(x + "," + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE, code.getPixel(x, y));
            }
        }
    }

    /** The claim pages each take the wake lock; the one release when they end frees it. */
    @Test
    public void aWakeLockTakenTwiceIsFreedByTheRelease() {
        WakeLockUtils.release();
        WakeLockUtils.partialLock(RuntimeEnvironment.getApplication());
        WakeLockUtils.partialLock(RuntimeEnvironment.getApplication());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        WakeLockUtils.release();
        assertFalse(lock.isHeld());
    }
}
