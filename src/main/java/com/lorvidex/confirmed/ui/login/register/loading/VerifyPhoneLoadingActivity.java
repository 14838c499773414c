/*
 * Hosts a loading dialog fragment that listens on the default EventBus and finishes the activity
 * with a result chosen by which event arrives. The fragment stays registered from onCreate until
 * onDestroy. An EventRecord swaps the spinner for the text and finishes with RESULT_OK 1500 ms
 * later through DismissRunnable. An EventTag hides the spinner and finishes at once with
 * RESULT_CANCELED.
 */
package com.lorvidex.confirmed.ui.login.register.loading;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvidex.confirmed.data.events2.EventRecord;
import com.lorvidex.confirmed.data.events2.EventTag;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.dialog.BaseDialogFragment;
import com.gpshopper.adidas.R;

import org.greenrobot.eventbus.Subscribe;

public class VerifyPhoneLoadingActivity extends FragmentPlaceholderActivity {

  @Override
  protected BaseFragment createFragment() {
    return VerifyPhoneLoadingFragment.newInstance();
  }

  public static class VerifyPhoneLoadingFragment extends BaseDialogFragment {

    @BindView(R.id.loading_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.loading_dialog_text)
    TextView loadingText;

    public static VerifyPhoneLoadingFragment newInstance() {
      return new VerifyPhoneLoadingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Paired with the unregister in onDestroy; both handlers receive events only while
      // registered.
      org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected View createDialogContent(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_verify_phone_loading, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The indeterminate drawable is wrapped so DrawableCompat can tint it white across API
      // levels, then unwrapped and set back.
      Drawable wrapped = android.support.v4.graphics.drawable.DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
      android.support.v4.graphics.drawable.DrawableCompat.setTint(wrapped, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.white));
      progressBar.setIndeterminateDrawable(android.support.v4.graphics.drawable.DrawableCompat.unwrap(wrapped));

    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean handleBackPressed() {
      // Always returns true, so whatever the base class does with a handled back press happens
      // every time.
      return true;
    }

    @Subscribe
    public void onMessageEvent(final EventRecord event) {
      progressBar.setIndeterminate(false);
      progressBar.setVisibility(View.GONE);
      loadingText.setVisibility(View.VISIBLE);
      // The 1500 ms delay keeps the text visible before finishing; the runnable itself checks for
      // a detached fragment.
      new Handler(Looper.getMainLooper()).postDelayed(DismissRunnable.create(this), 1500);
    }

    @Subscribe
    public void onMessageEvent(final EventTag event) {
      progressBar.setIndeterminate(false);
      progressBar.setVisibility(View.GONE);
      FragmentActivity activity = getActivity();
      if(activity != null) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
      }

    }
  }
}
