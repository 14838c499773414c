package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.main.MainActivity;
import com.gpshopper.adidas.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    Navigator busRegistry;

    // Toolbar items
    private View toolbarContainer;
    private AdidasToolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injected before super.onCreate so busRegistry is set before it is used below.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        // Every activity turns the socket on. Only a finishing MainActivity turns it off in
        // onDestroy.
        busRegistry.setSocketEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isFinishing() && this instanceof MainActivity) {
            // Unregister socket if this is main activity and is being destroyed.
            busRegistry.setSocketEnabled(false);
        }
    }

    @CallSuper
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Post create, try to obtain toolbar with default id.
        toolbar = (AdidasToolbar) ButterKnife.findById(this, R.id.toolbar);
        // May be absent, in which case setToolbarContainerVisible does nothing.
        toolbarContainer = ButterKnife.findById(this, R.id.toolbar_container);

        // Check even for something to show in the default toolbar.
        if (toolbar != null) {

            // Set is as the actual action bar for this activity.
            setSupportActionBar(toolbar);

            // Enable home as up.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());

            // Update default toolbar title.
            updateToolbarTitle();


        }
    }

    /**
     * Return toolbar title here to be shown in title section by default.
     *
     * @return The activity's actual title {@link String}.
     */
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Sets if home as up button should appear in activity.
     *
     * @return {@code true} if home as up is shown.
     */
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    /**
     * Gets default activity toolbar, {@code null} if there is no default toolbar to show.
     *
     * @return The {@link AdidasToolbar} for the activity if exists.
     */
    public AdidasToolbar getToolbar() {
        return toolbar;
    }

    protected void setToolbarContainerVisible(boolean toolbarContainerVisible) {
        if (toolbarContainer != null) {
            toolbarContainer.setVisibility(toolbarContainerVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean selected;

        switch (item.getItemId()) {

            // The home/up button acts as back.
            case android.R.id.home:
                onBackPressed();

                selected = true;

                break;

            default:
                selected = super.onOptionsItemSelected(item);

                break;
        }

        return selected;
    }

    /**
     * A null title hides the toolbar container. An empty string still shows it.
     */
    protected void updateToolbarTitle() {
        if (toolbar != null) {
            final String title = getToolbarTitle();
            boolean titleAvailable = title != null;

            setToolbarContainerVisible(titleAvailable);

            // Update default toolbar title.
            if (titleAvailable) {
                toolbar.setTitle(title);
                invalidateOptionsMenu();

                // Override default content inset for this toolbar.
                toolbar.setContentInsetStartWithNavigation(0);
            }
        }
    }
}
