/*
 * Shows error messages as alert dialogs on the current host activity, filling an empty title or
 * message with localized defaults. Every show overload ends in the three-argument show, which
 * builds one dialog with an OK button and calls the optional CloseListener on any response. The
 * Intent variant turns an ErrorVO extra's code into a localized message. The socket variant maps
 * numeric codes to localized messages and, for some codes, broadcasts a logout instead of showing
 * a dialog. Every path returns quietly when the application has no current activity.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.services.GatewayService;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;

/*
    A convenience class showing error messages as alert dialogs
 */

public class ErrorAlertDialog {

    private static final String TAG = ErrorAlertDialog.class.getSimpleName();

    /*
    ==================================================================
        METHODS
    ==================================================================
     */

    public static void show(String message) {
        show(null, message, null);
    }

    public static void show(String title, String message) {
        show(title, message, null);
    }

    public static void show(String message, CloseListener closeListener) {
        show(null, message, closeListener);
    }

    public static void show(Intent intent) {
        show(intent, null);
    }

    public static void showSocketError(final int errorCode) {
        showSocketError(errorCode, null);
    }

    /**
     * Title and message are each checked separately, so a caller can supply only one and get the
     * localized default for the other.
     */
    public static void show(String title, String message, final CloseListener closeListener) {
        HostActivity activity = AdidasApplication.getActivity();

        // With no activity there is no fragment manager to host the dialog, so nothing is shown
        // and closeListener is never called.
        if (activity == null) return;

        if (TextUtils.isEmpty(title)) {
            title = LanguageManager.getStringByIdWithFallback(activity, "error_title");
        }

        if (TextUtils.isEmpty(message)) {
            message = LanguageManager.getStringByIdWithFallback(activity, "error_default");
        }

        new AlertDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setRightButtonText(LanguageManager.getStringByIdWithFallback(activity, "button_ok"))
                .setAlertResponseListener(new AlertDialog.AlertResponseListener() {
                    @Override
                    public void onResponse(AlertDialog.AlertResponse response) {
                        // Runs for whatever response the dialog reports; a null listener means the
                        // dialog just closes.
                        if (closeListener != null) closeListener.onDialogClose();
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), TAG);
    }

    public static void show(Intent intent, CloseListener closeListener) {
        HostActivity activity = AdidasApplication.getActivity();

        if (activity == null) return;

        // The ErrorVO travels under the same extra key that the logout broadcast below uses.
        ErrorVO errorVo = intent.getParcelableExtra("key_response_error_vo");
        String message = "";
        if (errorVo != null && errorVo.code != null) {
            // Dots in the code become underscores to form the string id, e.g. "auth.failed" is
            // looked up as "auth_failed".
            message = LanguageManager.getStringById(errorVo.code.replace(".", "_"));
        }

        // A missing ErrorVO, a null code or an empty lookup all fall back to the default error
        // text; the title is left null, so the default title is used.
        show(TextUtils.isEmpty(message) ? LanguageManager.getStringByIdWithFallback(activity, "error_default") : message, closeListener);
    }


    public static void showSocketError(final int errorCode, final CloseListener closeListener) {
        HostActivity activity = AdidasApplication.getActivity();

        if (activity == null) return;

        // Codes not listed in the switch keep this default message and show it without logging
        // out.
        String message = LanguageManager.getStringById("error_default");
        boolean logout = false;
        switch (errorCode) {
            case 2001:
            case 2002:
            case 2003:
                message = LanguageManager.getStringById("socket_error_2001_2002_2003");
                logout = true;
                break;

            case 3001:
                message = LanguageManager.getStringById("socket_error_3001");
                break;

            case 3002:
            case 3003:
                message = LanguageManager.getStringById("socket_error_3002_3003");
                break;

            // A null message means neither a dialog nor a logout happens for these two codes.
            case 3004:
            case 3005:
                message = null;
                break;

            case 4001:
                message = LanguageManager.getStringById("error_auth");
                logout = true;
                break;
        }

        // Logout codes broadcast instead of showing a dialog, so closeListener is never called on
        // this path; e.g. 4001 sends an ErrorVO with code "error_auth" and the localized auth
        // message.
        if (logout) {
            ErrorVO errorVO = new ErrorVO();
            errorVO.code = "error_auth";
            errorVO.message = message;

            LocalBroadcastManager.getInstance(AdidasApplication.getContext()).sendBroadcast(new Intent(GatewayService.BROADCAST_LOGOUT_USER).putExtra("key_response_error_vo", errorVO));
        } else if (message != null) {
            show(message, closeListener);
        }
    }

    /*
    ==================================================================
        LISTENERS
    ==================================================================
     */

    public interface CloseListener {
        /**
         * Called once, when the user answers the error dialog.
         */
        public void onDialogClose();
    }
}
