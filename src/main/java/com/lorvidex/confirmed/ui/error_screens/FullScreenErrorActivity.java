/*
 * Hosts one fragment that shows a full-screen ErrorLayout for the ErrorScreenType found in its
 * arguments. The fragment is the button's click listener. For UPDATE it opens the store link and
 * ends the task; for any other type it finishes the activity with RESULT_OK.
 */
package com.lorvidex.confirmed.ui.error_screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class FullScreenErrorActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        // newInstance() sets no arguments, but onCreate below needs them.
        return FullscreenErrorFragment.newInstance();
    }

    public static class FullscreenErrorFragment extends BaseFragment implements View.OnClickListener {
        @BindView(R.id.error_screen_view)
        ErrorLayout errorLayout;
        /**
         * Read from the arguments in onCreate, before onViewCreated passes it to showError, which
         * calls its methods and so needs it non-null.
         */
        private ErrorScreenType errorType;


        public static FullscreenErrorFragment newInstance() {
            return new FullscreenErrorFragment();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The value must be an ErrorScreenType stored under ExtraKeys.fullscreenErrorType;
            // enums are Serializable, so they fit in a Bundle this way.
            errorType = (ErrorScreenType) getArguments().getSerializable(ExtraKeys.fullscreenErrorType);
        }

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_error_screen, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            errorLayout.showError(errorType, this);
        }

        @Override
        public void onClick(View v) {
            FragmentActivity activity = getActivity();
            if (errorType == ErrorScreenType.UPDATE) {
                // stringProvider comes from the base fragment's injection; the URL opens in
                // whichever app handles ACTION_VIEW for it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(stringProvider.getString(R.string.appstore_url))));
                ActivityNavigator.finishTaskCompat(activity);
            } else {
                // RESULT_OK reaches a caller that started this activity for a result, once the
                // button is pressed.
                activity.setResult(RESULT_OK);
                activity.finish();
            }

        }
    }
}
