/*
 * Base for screens built on a shared shell: onCreateView wraps the subclass's content in a layout
 * holding lazily inflated loading and error stubs plus an interaction overlay. Errors arrive
 * through the ErrorView callbacks, and socket errors arrive through the Navigator bus, which the
 * fragment joins in onResume and leaves in onPause. Session-invalid errors go to onWarning, which
 * suppresses repeats by tracking a pending request code and the last exception's class name.
 * onActivityResult clears that state on an OK result and acts on specific codes, such as logging
 * out or finishing the activity, and both values survive recreation through the saved-state
 * bundle.
 */
package com.lorvidex.confirmed.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.support.AndroidSupportInjection;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.views.ErrorView;
import com.lorvidex.confirmed.data.ErrorMessage;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.lorvidex.confirmed.data.exceptions.ClaimToSoonException;
import com.lorvidex.confirmed.data.exceptions.NewTermsConditionsException;
import com.lorvidex.confirmed.data.exceptions.NewVersionRequiredException;
import com.lorvidex.confirmed.data.exceptions.RootedDeviceException;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.exceptions.UserAlreadyClaimedException;
import com.lorvidex.confirmed.data.exceptions.UserBlacklistedException;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.location.LocationTracker.Priority;
import com.lorvidex.confirmed.ui.common.LoadingView;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.ui.error_screens.ErrorLayout;
import com.lorvidex.confirmed.ui.error_screens.ErrorScreenType;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

/**
 * Base abstraction for each fragment.
 */

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ErrorView, Navigator.BusListener {

    /**
     * Keys for the dialog guard state, restored in onCreate and written in onSaveInstanceState.
     */
    private static final String KEY_CURRENT_DIALOG_REQUEST_CODE = "BaseFragment.currentDialogReqCode";
    private static final String KEY_PREV_EXCEPTION_NAME = "BaseFragment.prevExceptionClassName";

    /**
     * Argument key read by getTitle; nothing in this class writes it.
     */
    private static final String KEY_TITLE = "BaseFragment.title";

    @Inject
    public LocalStrings stringProvider;
    @Inject
    protected AppModel sessionManager;
    @Inject
    protected AccountService serviceClient;
    @Inject
    protected Navigator busRegistry;
    @Inject
    protected LocationTracker trackingManager;

    /**
     * These three views are bound in onCreateView and nulled by the unbinder in onDestroyView, so
     * they are usable only while the view exists.
     */
    @BindView(R.id.stub_loading_view)
    ViewStub loadingStub;
    @BindView(R.id.stub_error)
    ViewStub errorStub;

    @BindView(R.id.content_user_interaction_disabled)
    View userInteractionDisabled;

    private Unbinder unbinder;
    private LoadingView _loadingView;
    /**
     * Request code of the dialog or screen opened by onWarning; 0 means none pending, and
     * onWarning does nothing while it is nonzero.
     */
    private int dialogRequestCode;
    /**
     * Simple class name of the last throwable shown by onWarning, used to skip a second warning of
     * the same class until it is cleared.
     */
    private String prevExceptionClassName;
    private ErrorLayout _errorLayout;
    /**
     * Package-private so ErrorRetryListener can hide it when retry is tapped.
     */
    View _errorView;

    /**
     * Each fragment could specify tracking priority.
     *
     * @return Tracking priority. By default is equal to low.
     */
    protected Priority getTrackingPriority() {
        // Applied to the location tracker on every onResume, so an override takes effect each time
        // the fragment resumes.
        return Priority.LOW;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt yields 0 for a missing key, which reads as no dialog pending.
            dialogRequestCode = savedInstanceState.getInt(KEY_CURRENT_DIALOG_REQUEST_CODE);
            prevExceptionClassName = savedInstanceState.getString(KEY_PREV_EXCEPTION_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_DIALOG_REQUEST_CODE, dialogRequestCode);
        outState.putString(KEY_PREV_EXCEPTION_NAME, prevExceptionClassName);
    }

    /**
     * Final so every subclass gets the shell; subclasses supply only their content through
     * createContentView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        ViewGroup contentHolder = (ViewGroup) ButterKnife.findById(view, R.id.content_placeholder);
        View content = createContentView(inflater, container, savedInstanceState);
        contentHolder.addView(content);
        // A new binding on each view creation restores the stubs that showProgress and
        // onErrorWithRetry null after inflating, so a recreated view can inflate them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected before super.onAttach, so they are set before any later lifecycle
        // callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the tracking priority and joins the bus; leaving it in onPause limits
        // socket callbacks to the resumed period.
        trackingManager.setPriority(getTrackingPriority());
        busRegistry.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        busRegistry.unregister(this);
    }

    /**
     * Create view for fragment.
     *
     * @param inflater {@link LayoutInflater}.
     * @return target view.
     */
    protected abstract View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

    /**
     * Show progress for fragment.
     */
    @Override
    public void showProgress() {
        // A ViewStub can be inflated only once, so the stub reference is dropped after the first
        // call and later calls reuse _loadingView.
        if (loadingStub != null) {
            _loadingView = (LoadingView) loadingStub.inflate();
            _loadingView.show();
            loadingStub = null;
        } else if (_loadingView != null) {
            _loadingView.show();
        }
    }

    /**
     * Hide progress for fragment.
     */
    @Override
    public void hideProgress() {
        if (_loadingView != null) {
            _loadingView.hide();
        }
    }

    @Override
    public void setBlocking(boolean isBlocking) {
        userInteractionDisabled.setVisibility(isBlocking ? View.GONE : View.VISIBLE);
    }

    public boolean isUserInteractionEnabled() {
       // Returns true whenever the overlay is GONE or INVISIBLE.
       return !(userInteractionDisabled.getVisibility() == View.VISIBLE);
    }

    protected void onLoading() {
    }

    private void logout() {
        // Completion and error both run onLoading, so the logout outcome is not told apart here;
        // onActivityResult triggers this for codes 507 and 508.
        serviceClient.logout().subscribe(FragmentRetryAction.create(this), FragmentErrorConsumer.create(this));
    }

    @Override
    public void onError(Throwable throwable) {
        // Session-invalid errors take the dialog flow of onWarning; any other error only shows a
        // long snackbar with the mapped message.
        if (ErrorMessage.isSessionInvalid(throwable)) {
            onWarning(throwable);
        } else {
            ErrorMessage errorMessage = ErrorMessage.forError(stringProvider, throwable);
            showSnackbar(errorMessage.getMessage(), Snackbar.LENGTH_LONG);
        }
    }

    public void showSnackbar(String message, int duration) {
        View view = getView();
        // Nothing is shown when the fragment has no view yet or any longer.
        if (view != null) {
            ForegroundColorSpan separatorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.snackbar_text));
            SpannableStringBuilder spannable = new SpannableStringBuilder(message);
            // The color span covers the whole message, from index 0 to its length.
            spannable.setSpan(separatorSpan, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            Snackbar.make(view, spannable, duration).show();
        }
    }

    @Override
    public void onWarning(Throwable throwable) {
        // Example: a first IOException opens a plain dialog with code 0 and records "IOException",
        // so a second IOException is skipped until an OK result clears the name, while a different
        // class still shows.
        if (dialogRequestCode == 0) {
            Class<? extends Throwable> clazz = throwable.getClass();
            if (!clazz.getSimpleName().equals(prevExceptionClassName)) {
                ErrorMessage errorMessage = ErrorMessage.forError(stringProvider, throwable);
                DialogButton okButton = new DialogButton(0, stringProvider.getString(R.string.button_ok), null);
                prevExceptionClassName = clazz.getSimpleName();
                // The update case opens the full-screen update error with code 401 and finishes
                // the hosting activity at once.
                if (throwable instanceof NewVersionRequiredException) {
                    dialogRequestCode = 401;
                    ActivityNavigator.openFullScreenError(this, ErrorScreenType.UPDATE, dialogRequestCode);
                    getActivity().finish();
                } else if (throwable instanceof NewTermsConditionsException) {
                    // The recorded 403 matches the case onActivityResult handles to accept terms
                    // and reopen the main screen.
                    dialogRequestCode = 403;
                    ActivityNavigator.openTermsAndConditions(this);
                } else {
                    // Codes chosen here: 507 for an ScvException whose error is the expired token,
                    // 508 for a ServerError with code "error.auth", 405 for a rooted device,
                    // otherwise 0. Any other ScvException or ServerError clears the class name, so
                    // the next one of that class still warns.
                    int requestCode = 0;
                    if (throwable instanceof ScvException) {
                        if (((ScvException) throwable).getScvError() == ScvError.ADIDAS_TOKEN_EXPIRED) {
                            requestCode = 507;
                        } else {
                            prevExceptionClassName = null;
                        }
                    } else if (throwable instanceof ServerError) {
                        if ("error.auth".equals(((ServerError) throwable).getError().getCode())) {
                            requestCode = 508;
                        } else {
                            prevExceptionClassName = null;
                        }
                    } else if (throwable instanceof RootedDeviceException) {
                        requestCode = 405;
                    }
                    // With code 0 the pending code stays 0, so only the class-name check holds
                    // back the next warning.
                    dialogRequestCode = requestCode;
                    ActivityNavigator.showMessageDialogWithoutWarning(this, dialogRequestCode, errorMessage.getTitle(), errorMessage.getMessage(), okButton, null);
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures always offer retry.
        onErrorWithRetry(throwable, true);
    }

    @Override
    public void onErrorWithRetry(Throwable throwable, boolean allowRetry) {
        if (ErrorMessage.isSessionInvalid(throwable)) {
            onWarning(throwable);
        } else {
            // As with the loading stub, the error stub is inflated once and its reference dropped.
            if (errorStub != null) {
                _errorView = errorStub.inflate();
                _errorLayout = (ErrorLayout) ButterKnife.findById(_errorView, R.id.error_layout);
                errorStub = null;
            }

            // If the inflated view has no ErrorLayout with that id, nothing is shown.
            if (_errorView != null && _errorLayout != null) {
                // Connection errors pick NET_ERROR and anything else OOPS_ERROR; the retry button
                // hides the view and calls onRetry through ErrorRetryListener.
                ErrorScreenType errorType = ErrorMessage.isConnectionError(throwable) ? ErrorScreenType.NET_ERROR : ErrorScreenType.OOPS_ERROR;
                _errorLayout.showError(errorType, ErrorRetryListener.create(this));
                ErrorMessage errorMessage = ErrorMessage.forError(stringProvider, throwable);
                _errorLayout.setTitle(errorMessage.getTitle());
                _errorLayout.setDescription(errorMessage.getMessage());
                _errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides error view.
     */
    @Override
    public void showEmpty() {
        if (_errorView != null) {
            // INVISIBLE keeps the error view's space in the layout, unlike GONE.
            _errorView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isRefreshable() {
        return true;
    }

    @Override
    public void onRefresh() {
    }

    public void onRetry() {

    }

    /**
     * Lets the fragment handle back first.
     *
     * @return {@code true} when the fragment handled it.
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Check if fragment has custom toolbar.
     *
     * @return true when fragment has custom toolbar.
     */
    public boolean hasCustomToolbar() {
        return false;
    }

    /**
     * Gets fragment title.
     *
     * @return actual fragment title.
     */
    public String getTitle() {
        final Bundle args = getArguments();

        // Null when there are no arguments or no title under the key.
        return args != null ? args.getString(KEY_TITLE) : null;
    }

    /**
     * Update Home as UP button.
     */
    protected void setHomeAsUpEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();

        // Does nothing when the host is not an AppCompatActivity or has no support action bar.
        if (activity instanceof AppCompatActivity) {
            final ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(enabled);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        // An OK result clears the pending code only if it matches this request, and it clears the
        // last class name so the same error can warn again. With any other result both values
        // stay, so onWarning keeps quiet.
        if (resultCode == Activity.RESULT_OK) {
            if (dialogRequestCode == requestCode) {
                dialogRequestCode = 0;
            }
            prevExceptionClassName = null;
        }
        // These codes act regardless of the result, except that 403 accepts terms and opens the
        // main screen only on OK. 403 always finishes the activity, 404 and 405 finish it, and 507
        // and 508 log out.
        switch (requestCode) {
            case 403:
                if (resultCode == Activity.RESULT_OK) {
                    sessionManager.acceptRequiredTerms();
                    ActivityNavigator.openMain(activity);
                }
                activity.finish();
                break;
            case 404:
            case 405:
                getActivity().finish();
                break;
            case 507:
            case 508:
                logout();
                break;
        }
    }

    @Override
    public void onSocketConnected() {
    }

    //region socket
    /**
     * Fired when connection with the socket server is closed.
     */
    @Override
    public void onSocketDisconnected() {
    }

    /**
     * Fired when an error of any kind is received from the server.
     */
    @Override
    public void onSocketError(SocketError error) {
        // Reasons 2001 to 2003 and 4001 become expired-token failures passed to onFailure, and
        // 3001 to 3003 are only reported. Any other reason falls back to the code string, where
        // "identification_failed" also becomes an expired-token failure.
        if (error != null) {
            switch (error.getReason()) {
                case 2001:
                case 2002:
                case 2003: {
                    onFailure(new ScvException(null, ScvError.ADIDAS_TOKEN_EXPIRED, "socket_error_2001_2002_2003"));
                    break;
                }
                case 3001: {
                    Reporter.reportException(new UserAlreadyClaimedException());
                    break;
                }
                case 3002: {
                    Reporter.reportException(new UserBlacklistedException());
                    break;
                }
                case 3003: {
                    Reporter.reportException(new ClaimToSoonException());
                    break;
                }
                case 4001: {
                    onFailure(new ScvException(null, ScvError.ADIDAS_TOKEN_EXPIRED, "error_auth"));
                    break;
                }
                default: {
                    if ("identification_failed".equals(error.getCode())) {
                        onFailure(new ScvException(null, ScvError.ADIDAS_TOKEN_EXPIRED));
                    }
                    break;
                }
            }
        }
    }
    //endregion
}
