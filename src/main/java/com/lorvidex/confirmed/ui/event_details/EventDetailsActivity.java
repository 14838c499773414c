/*
 * Shows event details by swapping one fragment inside a placeholder and leaves the choice of
 * screen to an EventDetailsPresenter2, which gets this activity as both constructor arguments.
 * Lifecycle calls are forwarded to that presenter. allows, the ScreenGuards.Guard check, replaces
 * the fragment only while none is shown or the shown one is refreshable, and after a restore the
 * fragment is found again by its tag.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.ui.BaseActivity;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.gpshopper.adidas.R;

public class EventDetailsActivity extends BaseActivity
        implements ScreenGuards.Guard {
    private EventDetailsPresenter2 presenterHelper;
    private final ScreenFragmentFactory fragmentFactory = new ScreenFragmentFactory();
    private BaseFragment currentFragment;

    public static Intent createIntent(Context context, EventModel eventModel) {
        Intent intent = new Intent(context, EventDetailsActivity.class);

        // The args Bundle is nested inside the intent extra, so a reader must use the outer key
        // and then the inner one.
        Bundle args = new Bundle();
        EventDetailsActivityArgs eventArgs = new EventDetailsActivityArgs(eventModel);
        args.putParcelable("EventDetailsActivity.eventDetailsExtra", eventArgs);

        intent.putExtra("EventDetailsActivity.fragmentArguments", args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_placeholder_without_toolbar);
        // Created before the fragment logic below, so showDefaultFragment can use it.
        presenterHelper = new EventDetailsPresenter2(this, this);

        presenterHelper.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment by itself. Looking it up by the same tag
            // that allows uses keeps currentFragment from staying null, which would let allows
            // replace it.
            currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("EventDetailsActivity.fargmentTag");
        } else {
            showDefaultFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenterHelper.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.onSaveState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back is passed on only when no fragment is shown or the shown one has no custom toolbar;
        // otherwise the press is dropped here.
        if (currentFragment == null || !currentFragment.hasCustomToolbar()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterHelper.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after onResume's presenter call, once the fragments have resumed.
        presenterHelper.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterHelper.onPause();
    }

    public void showDefaultFragment() {
        presenterHelper.updateScreen();
    }

    public void onEventUpdated(final EventModel eventModel) {
        presenterHelper.onEventUpdated(eventModel);
    }

    @Override
    public boolean allows(Screen screen, EventDetailsActivityArgs args) {
        if (currentFragment == null || currentFragment.isRefreshable()) {

            // Set before the transaction runs, because commit() only schedules it; a second allows
            // call right after sees the new fragment.
            currentFragment = fragmentFactory.createFragment(screen, args);
            getSupportFragmentManager().beginTransaction()
                    .replace(
                            R.id.fragment_placeholder,
                            currentFragment,
                            "EventDetailsActivity.fargmentTag"
                    ).commit();
            return true;
        }

        return false;
    }
}
