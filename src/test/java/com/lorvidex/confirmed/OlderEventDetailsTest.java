package com.lorvidex.confirmed;

import static com.lorvidex.confirmed.OlderHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.dialogs.PhotoGalleryDialog;
import com.lorvidex.confirmed.pages.event_details.size_select.SizeConfirmationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The older event-details pages, from the older main activity's event list, against the back-end stand-in. */
@RunWith(AppStart.Runner.class)
public class OlderEventDetailsTest {

    /**
     * Tap an event in the list: its details and its photo gallery; sign up (logged in): the size page,
     * the metric list (EU), the size confirmation, the join on the server; then the older socket
     * connects (pinned TLS) and the zone row opens the zone page.
     */
    @Test
    public void detailsSignUpWithSizeAndMetricThenTheZonePage() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        click("Runner Alpha");
        pump(25);
        assertEquals(R.id.event_details_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("Runner Alpha\n$180"));
        // A tap on the gallery's image opens the photo gallery with the event's product images.
        findShown(R.id.viewpager).findViewById(R.id.image).performClick();
        pump(5);
        PhotoGalleryDialog photos = (PhotoGalleryDialog) activity.getFragmentManager().findFragmentByTag(PhotoGalleryDialog.class.getCanonicalName());
        assertEquals(AdidasApplication.getEventModel().getEventById(101).getProductImages().size(),
                ((ViewPager) photos.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        photos.dismiss();
        pump(2);

        signIn();
        click("Sign up");
        pump(10);
        clickId(R.id.metric_container);
        pump(5);
        click("EU sizes");
        pump(5);
        clickId(R.id.savesize_button);
        pump(5);
        // The confirmation shows the chosen size (the middle, 9) in the chosen metric.
        assertEquals("42 2/3", ((TextView) findShown(R.id.selected_size_text)).getText().toString());
        click("OK");
        pump(15);

        EventVO event = AdidasApplication.getEventModel().getEventById(101);
        assertTrue(event.hasJoined());
        assertEquals(9, event.getSelectedSizeId());
        assertEquals(R.id.event_details_pageview, pageManager().getCurrentPage().viewId);
        // The older socket connects to the server list's websocket over TLS, its pinned key checked.
        awaitSocket();

        RecyclerView list = activity.findViewById(R.id.content_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pump(2);
        clickId(R.id.zone);
        pump(10);
        assertEquals(R.id.event_zone_pageview, pageManager().getCurrentPage().viewId);
        assertTrue(texts(), texts().contains("New York"));
    }

    /** The size confirmation as the system recreates it after a rotation (empty constructor): it closes itself. */
    @Test
    public void aRecreatedSizeConfirmationClosesItself() throws Exception {
        start(true);
        SizeConfirmationDialog dialog = new SizeConfirmationDialog();
        dialog.show(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), "size");
        pump(2);
        assertFalse(dialog.isAdded());
    }

    /** Two offline notices on the details page show one no-connection alert, which goes once back online. */
    @Test
    public void offlineTwiceThenOnlineLeavesNoConnectionAlert() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        click("Runner Alpha");
        pump(25);
        assertEquals(R.id.event_details_pageview, pageManager().getCurrentPage().viewId);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.DISCONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            pump(2);
        }
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        pump(2);
        assertNull(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("EventDetailsPage"));
    }

    /** Signed in and signed up to Runner Alpha (size 9), the stand-in's clock at the release: the claim page. */
    static void signUpUntilTheReleaseOpens() throws Exception {
        o.Prefs.putBoolean("introShown", true);
        start(true);
        click("Runner Alpha");
        pump(25);
        signIn();
        click("Sign up");
        pump(10);
        clickId(R.id.savesize_button);
        pump(5);
        click("OK");
        pump(15);
        awaitSocket();

        com.lorvidex.confirmed.data.BackendRunner.advance(45 * 60 + 2);
        settle(30);
        assertEquals(R.id.event_claim_soon_pageview, pageManager().getCurrentPage().viewId);
    }

    /** Signed in as the account dialog leaves it: the stand-in's app token and the account. */
    static void signIn() throws Exception {
        AdidasApplication.getUserModel().setUserAccessToken(registerUser("older-details-" + System.nanoTime() + "@example.com"));
        AdidasApplication.getUserModel().setAccountVO(new com.lorvidex.confirmed.data.vo.user.AccountVO());
        AdidasApplication.getUserModel().setUserLoggedIn();
    }

    static void awaitSocket() throws Exception {
        for (int i = 0; i < 50 && !AdidasApplication.getSocketModel().isSocketConnected(); i++) {
            settle(1);
        }
        assertTrue(AdidasApplication.getSocketModel().isSocketConnected());
    }

    /** Lets real time pass too, for the socket's messages. */
    static void settle(int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(100);
            pump(1);
        }
    }

    static View findShown(int id) {
        View view = null;
        for (View root : roots()) {
            View hit = root.findViewById(id);
            if (hit != null && hit.isShown()) view = hit;
        }
        assertTrue(name(id) + " not shown", view != null);
        return view;
    }

    static void clickId(int id) {
        View view = findShown(id);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The windows' root views: the activity's and each dialog's. */
    @SuppressWarnings("unchecked")
    static java.util.List<View> roots() {
        return new java.util.ArrayList<>((java.util.List<View>) org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews"));
    }

    static String name(int id) {
        return activity.getResources().getResourceEntryName(id);
    }

    /** Taps the view that shows the text (or the nearest clickable view around it). */
    static void click(String text) {
        View view = find(activity.getWindow().getDecorView().getRootView(), text);
        for (View root : roots()) {
            if (view == null) view = find(root, text);
        }
        assertTrue(text + " not shown:\n" + texts(), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
