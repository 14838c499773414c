/*
 * Trampoline activity that asks for one runtime permission named in its intent extra. On first
 * creation it either reports an existing grant at once or sets RESULT_CANCELED as the default
 * result and shows the system prompt. The answer arrives in onRequestPermissionsResult. A grant
 * notifies the application object, sets RESULT_OK and finishes, while a denial just finishes and
 * leaves RESULT_CANCELED.
 */
package com.lorvidex.confirmed.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lorvidex.confirmed.AdidasApplication;

/**
 * Requests a single permission from the user, showing no UI, and finishes at once if it has already been granted.
 */
public class PermissionRequestActivity extends BaseActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String KEY_PERMISSION = "PermissionRequestActivity.intent.permission";

    private String permission;

    public static Intent createIntent(Context context, String permission) {
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(KEY_PERMISSION, permission);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permission = getIntent().getStringExtra(KEY_PERMISSION);

        // Skipped after recreation so that, for example, a rotation does not show a second prompt.
        if (savedInstanceState == null) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted. Notify owner application.
                onPermissionGranted();
            } else {
                // The cancelled result is set before prompting, so the caller gets RESULT_CANCELED
                // if the activity ends without a grant.
                setResult(RESULT_CANCELED);
                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        }
    }

    private void onPermissionGranted() {
        AdidasApplication.getInstance().onPermissionGranted(permission);
        setResult(RESULT_OK);
        finish();
    }

    private void onPermissionDenied() {
        finish();
    }
}
