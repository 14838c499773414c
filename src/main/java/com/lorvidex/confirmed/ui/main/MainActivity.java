/*
 * Hosts a bottom navigation bar and switches four tab fragments, each of which lives in its own
 * container. Each Screen value pairs a container id, a tag derived from that id, and a factory.
 * showScreen hides the current fragment, then either shows the target's existing fragment, found
 * by tag, or creates one through the factory. currentScreen is the shared state: it is set on
 * first launch from optional MainActivityArgs, saved and restored across recreation, and read by
 * getToolbarTitle. An EventBus IntValueEvent, received only between onStart and onStop, forces the
 * notifications screen and passes an event id to a newly created fragment.
 */
package com.lorvidex.confirmed.ui.main;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.events2.IntValueEvent;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.BaseActivity;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.AdidasBottomNavigationView;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity which contains the main navigation with several fragments.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.navigation)
    AdidasBottomNavigationView navigationView;

    /**
     * Screen whose fragment is visible. It is null until the first showScreen call, and showScreen
     * compares it by identity so that reselecting the same screen does nothing.
     */
    private Screen currentScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        navigationView.setOnNavigationItemSelectedListener(this);
        navigationView.setTextVisibility(false);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.design_bottom_navigation_icon_size);
        navigationView.setIconSize(iconSize, iconSize);

        // A fresh start shows an initial screen. On recreation the FragmentManager restores the
        // fragments under their tags, so only currentScreen is read back.
        if (savedInstanceState == null) {
            MainActivityArgs args = getIntent().getParcelableExtra("MainActivity.args");
            if (args == null) {
                // Without args, home is shown with event id 0 in its bundle, and the bar's
                // selected item is left as it is.
                showScreen(Screen.HOME, createEventBundle(0));
            } else {
                // The screen is shown with its bundle before the tab is selected, so the
                // listener's own showScreen call finds the screen already current and does not
                // create the fragment again without args.
                showScreen(args.getScreen(), createEventBundle(args.getEventId()));
                // With args, the bar highlights the tab of the screen the args name.
                selectTab(args.getScreen());
            }
            // Removing the extra means a later read of this intent finds no args.
            getIntent().removeExtra("MainActivity.args");
        } else {
            currentScreen = (Screen) savedInstanceState.getSerializable("MainActivity.visibleScreen");
        }

        setToolbarContainerVisible(true);
    }

    /**
     * Builds the arguments bundle for a newly created screen fragment, holding only the event id.
     * A fragment that already exists never receives it (see showScreen).
     */
    private Bundle createEventBundle(int eventId) {
        Bundle eventBundle = new Bundle();
        eventBundle.putInt("Notification.eventId", eventId);
        return eventBundle;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible screen so onCreate can restore currentScreen after recreation. Screen
        // is an enum, so it serializes by name.
        outState.putSerializable("MainActivity.visibleScreen", currentScreen);
    }

    @Override
    protected String getToolbarTitle() {
        // Looks up the visible fragment by the current screen's tag and asks it for its title.
        // This needs currentScreen set and its fragment attached; showScreen ensures both before
        // it calls updateToolbarTitle.
        return ((BaseFragment) getSupportFragmentManager().findFragmentByTag(currentScreen.getTag())).getTitle();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each known tab switches to its screen, and only the home tab also logs a navigation
        // analytics event. Returning true, even for an unknown id, tells the bar to mark the item
        // as selected.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                showScreen(Screen.HOME);
                trackNavigation(AnalyticsConstants.EventNames.feedOpenEvent);
                return true;

            case R.id.navigation_help:
                showScreen(Screen.HELP);
                return true;

            case R.id.navigation_notifications:
                showScreen(Screen.NOTIFICATIONS);
                return true;

            case R.id.navigation_more:
                showScreen(Screen.MORE);
                return true;
        }
        return true;
    }

    private void showScreen(Screen screen) {
        showScreen(screen, null);
    }

    private void showScreen(Screen screen, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The switch is skipped after state has been saved, because committing then would throw,
        // and also when the requested screen is already current.
        if (!fragmentManager.isStateSaved() && currentScreen != screen) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Only the entering fragment animates; 0 means no exit animation.
            ft.setCustomAnimations(R.anim.fragment_enter_anim, 0);

            // take out the previously visible fragment
            if (currentScreen != null) {
                ft.hide((BaseFragment) fragmentManager.findFragmentByTag(currentScreen.getTag()));
            }
            currentScreen = screen;

            // reuse the existing fragment or create a new one
            Fragment attachedFragment = fragmentManager.findFragmentByTag(screen.getTag());
            // An existing fragment is shown as it is, so args passed here are dropped. A new event
            // id reaches a screen only when its fragment is first created.
            if (attachedFragment != null) {
                ft.show(attachedFragment);
            } else {

                // create new instance of fragment
                Fragment fragment = screen.createFragment();
                if (args != null) {
                    fragment.setArguments(args);
                }
                // Each screen has its own container, so replace clears only this container.
                // Fragments of the other screens stay attached but hidden.
                ft.replace(screen.getContainerId(), fragment, screen.getTag()); // put the new fragment into the screen's container
            }
            ft.commit();
            // Runs the commit at once so that findFragmentByTag in getToolbarTitle already sees
            // the fragment this transaction added.
            fragmentManager.executePendingTransactions();
            updateToolbarTitle();
        }
    }

    private void trackNavigation(String eventName) {
        // Logs under the Navigation category with the feed sub-category; the last argument is
        // passed as null.
        Reporter.logEvent(eventName, EventCategory.Navigation, AnalyticsConstants.EventCategories.feedCategory, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped are not
        // delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes fragments and the bar. The event's int value
     * becomes the event id for a new notifications fragment. If notifications is already showing,
     * no args are applied and only the tab is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueEvent event) {
        if (currentScreen != Screen.NOTIFICATIONS) {
            showScreen(Screen.NOTIFICATIONS, createEventBundle(event.getValue()));
        }
        selectNotificationsTab();
    }

    private void selectNotificationsTab() {
        // setSelectedItemId fires onNavigationItemSelected, whose showScreen call does nothing
        // once the screen is already current.
        navigationView.setSelectedItemId(R.id.navigation_notifications);
    }

    private void selectTab(Screen screen) {
        // Maps each Screen to its bar item; NOTIFICATIONS reuses the helper that the event handler
        // also calls.
        switch (screen) {
            case HOME:
                navigationView.setSelectedItemId(R.id.navigation_home);
                break;
            case HELP:
                navigationView.setSelectedItemId(R.id.navigation_help);
                break;
            case NOTIFICATIONS:
                selectNotificationsTab();
                break;
            case MORE:
                navigationView.setSelectedItemId(R.id.navigation_more);
                break;
        }
    }

    /**
     * Each value fixes the container its fragment lives in and the factory that builds it. Because
     * the tag is derived from the container id, tags stay distinct as long as the container ids
     * differ.
     */
    public enum Screen {

        HOME(R.id.fragment_placeholder_home, EventsFragmentFactory.getInstance()),
        HELP(R.id.fragment_placeholder_help, HelpFragmentFactory.getInstance()),
        NOTIFICATIONS(R.id.fragment_placeholder_notifications, NotificationsFragmentFactory.getInstance()),
        MORE(R.id.fragment_placeholder_more, MoreFragmentFactory.getInstance());

        private int containerId;
        private final String tag;
        private final ScreenFactory factory;

        Screen(int containerId, ScreenFactory factory) {
            this.containerId = containerId;
            // The tag is the container id as a decimal string; for example, id 42 gives the tag
            // "42".
            this.tag = String.valueOf(containerId);
            this.factory = factory;
        }

        public int getContainerId() {
            return containerId;
        }

        public String getTag() {
            return tag;
        }

        public BaseFragment createFragment() {
            return factory.create();
        }
    }

    /**
     * Implemented by the per-screen singleton factories. create must return a new fragment on
     * every call, because showScreen adds whatever it returns.
     */
    interface ScreenFactory {
        BaseFragment create();
    }

}
