/*
 * Runs the landing screen flow. It loads app content and the user model through PageLoadFunction.
 * For each delivered model it then runs an emulator-signature check and a Google Play services
 * check. Finally it opens the first setup screen still needed, or the main activity. Navigation
 * waits until the screen has been visible for minDisplayMillis, using a Handler and a single
 * runnable. The paused flag and removeCallbacks let pause stop a pending or repeated attempt.
 */
package com.lorvidex.confirmed.ui.landing;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.exceptions.RootedDeviceException;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.ServerDataPresenter;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.error_screens.ErrorScreenType;
import com.lorvidex.confirmed.ui.main.MainActivityArgs;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.DataView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.gpshopper.adidas.R;

public class LandingPresenter extends ServerDataPresenter<LandingFragment, Object, AccountModel> {
    /**
     * new Handler() binds to the Looper of the constructing thread, so delayed navigation runs on
     * that thread.
     */
    private Handler handler = new Handler();
    // Minimum time the landing screen stays visible before moving on
    private static long minDisplayMillis = 500;

    /**
     * Last model shown. resume re-runs the checks only when this is non-null, and navigateNext
     * reads it.
     */
    private AccountModel content;
    private boolean paused;

    /**
     * Set in restoreState. If it stays 0, the display time equals the current epoch time, which is
     * far above 500, so navigation happens at once.
     */
    private long startTimeMillis;

    /**
     * One shared instance, so that removeCallbacks in pause cancels exactly the runnable that
     * postDelayed queued.
     */
    private Runnable nextStepRunnable = DelayedNavigationRunnable.create(this);
    private final LocalStrings settings;
    private final KeyValueStore preferences;

    public LandingPresenter(LandingFragment view,
                            DataManager dataManager,
                            AppModel appModel,
                            KeyValueStore preferences,
                            LocalStrings settings,
                            AccountService accountService) {
        // PageLoadFunction becomes the loader used by the ServerDataPresenter base.
        super(view, dataManager, PageLoadFunction.create(appModel, accountService), null);
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);

        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected boolean isEmpty(AccountModel content) {
        // shouldRedirect returns false here, so a model counts as empty only if a subclass
        // overrides it.
        return shouldRedirect(content);
    }

    @Override
    protected void showData(AccountModel content) {
        setContent(content);
    }

    /**
     * The model is stored before checkDevice because that check can lead straight into
     * navigateNext, which reads content.
     */
    protected void setContent(AccountModel content) {
        super.showData(content);

        this.content = content;

        checkDevice();
    }

    protected boolean shouldRedirect(AccountModel account) {
        return false;
    }

    public void pause() {
        // The flag blocks navigateNext even if the runnable has already run; removeCallbacks drops
        // any attempt still queued.
        this.paused = true;
        handler.removeCallbacks(nextStepRunnable);
    }

    public void resume() {
        this.paused = false;

        if(content != null) {
            checkDevice();
        }
    }

    /**
     * Example: 200 ms after restoreState it reposts itself with a 300 ms delay. At 500 ms or more,
     * or at 0 or less, it navigates at once. When paused, it does nothing.
     */
    final void navigateNext() {
        long displayTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if(!paused) {
            if(displayTimeMillis > 0 && displayTimeMillis < minDisplayMillis) {
                long delay = minDisplayMillis - displayTimeMillis;
                handler.postDelayed(nextStepRunnable, delay);
            } else {
                FragmentActivity activity = getFragment().getActivity();

                // The first missing item wins, in this order: stored country code, then the
                // introShown key, the pushEnabled key, and the showLoactionOnboarding key. Only
                // when all of these are present does the main activity open.
                if (!content.hasStoredCountryCode()) {
                    ActivityNavigator.openCountrySelection(activity);
                } else if (!preferences.contains("introShown")) {
                    ActivityNavigator.openOnboarding(activity);
                } else if (!preferences.contains("pushEnabled")) {
                    ActivityNavigator.openPushNotificationsSetup(activity);
                } else if(!preferences.contains("showLoactionOnboarding")) {
                    ActivityNavigator.openEnableLocation(getFragment());
                } else {
                    Intent intent = getFragment().getActivity().getIntent();
                    // Forwards any MainActivity.args parcelable from the launch intent; with no
                    // intent, null args are passed.
                    MainActivityArgs args = intent != null ? (MainActivityArgs) intent.getParcelableExtra("MainActivity.args") : null;

                    ActivityNavigator.openMainActivity(activity, args);
                }

                // Every route finishes the landing activity, and pause then stops any further
                // queued attempt.
                activity.finish();

                pause();
            }
        }
    }

    private void checkPlayServices() {
        FragmentActivity activity = getFragment().getActivity();
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        // Only SUCCESS goes on to navigateNext; any other code stops the flow at this point.
        int code = api.isGooglePlayServicesAvailable(activity);
        switch(code) {
            case ConnectionResult.SUCCESS:
                navigateNext();
                break;
            default:
                // A resolvable error shows the library's own dialog, passing 404 as the request
                // code, and cancelling that dialog finishes the activity. Any other error shows a
                // message dialog with one OK button and the library's error text.
                if(api.isUserResolvableError(code)) {
                    api.showErrorDialogFragment(activity,
                            code,
                            404,
                            FinishOnCancelListener.create(this));
                } else {
                    DialogButton button = new DialogButton(0, settings.getString(R.string.button_ok), null);
                    ActivityNavigator.showMessageDialogWithoutWarning(getFragment(),
                            404,
                            settings.getString(R.string.error_title),
                            api.getErrorString(code),
                            button,
                            null);
                }
                break;
        }
    }

    // Counts emulator build signatures; more than four matches is reported as a rooted device
    public void checkDevice() {
        // Each of the seven groups below adds at most one, so the rating ranges from 0 to 7.
        int rating = 0;
        if((Build.PRODUCT.equals("sdk")) ||
                (Build.PRODUCT.equals("google_sdk")) ||
                (Build.PRODUCT.equals("sdk_x86")) ||
                (Build.PRODUCT.equals("vbox86p"))) {
            rating++;
        }

        if((Build.MANUFACTURER.equals("unknown")) ||
                (Build.MANUFACTURER.equals("Genymotion"))) {
            rating++;
        }

        if((Build.BRAND.equals("generic")) ||
                (Build.BRAND.equals("generic_x86"))) {
            rating++;
        }

        if((Build.DEVICE.equals("generic")) ||
                (Build.DEVICE.equals("generic_x86")) ||
                (Build.DEVICE.equals("vbox86p"))) {
            rating++;
        }

        if((Build.MODEL.equals("sdk")) ||
                (Build.MODEL.equals("google_sdk")) ||
                (Build.MODEL.equals("Android SDK built for x86"))) {
            rating++;
        }

        if((Build.HARDWARE.equals("goldfish")) ||
                (Build.HARDWARE.equals("vbox86"))) {
            rating++;
        }

        if((Build.FINGERPRINT.contains("generic/sdk/generic")) ||
                (Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")) ||
                (Build.FINGERPRINT.contains("generic/google_sdk/generic")) ||
                (Build.FINGERPRINT.contains("generic/vbox86p/vbox86p"))) {
            rating++;
        }

        // At a rating of five to seven, the warning goes to the view, the exception is reported,
        // and the Play services check and navigation do not run. At zero to four, the flow
        // continues.
        if(rating > 4) {
            RootedDeviceException e = new RootedDeviceException();
            ((DataView) getView()).onWarning(e);
            Reporter.reportException(e);
        } else {
            checkPlayServices();
        }
    }

    /**
     * Request code 1001 matches the case in LandingFragment.onActivityResult, where RESULT_OK
     * reloads and any other result finishes the activity.
     */
    void showOopsError() {
        ActivityNavigator.openFullScreenError(getFragment(),
                ErrorScreenType.OOPS_ERROR,
                1001);
    }
}
