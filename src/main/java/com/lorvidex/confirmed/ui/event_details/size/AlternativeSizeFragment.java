/*
 * Shows one alternative size to the user, and the presenter fills it in through the view callbacks
 * with a size label, a metric line and a countdown in seconds. The presenter is attached when the
 * content view is inflated and asked to reload once the view exists. Confirming starts a socket
 * subscription through the presenter, and a back press cancels through it. While progress shows,
 * the confirm button is disabled so it can't start a second subscription.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.CountdownTextView;
import com.gpshopper.adidas.R;

public class AlternativeSizeFragment
    extends PresenterFragment<AlternativeSizePresenter>
    implements AlternativeSizeView {
  @Override protected View createContentView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    getPresenter().setView(this);
    return inflater.inflate(R.layout.fragment_alternative_size, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Reloading only after the view is created lets the presenter's calls to setTitle, setSubtitle
    // and showCountdown write into the text views.
    getPresenter().reloadSizes();
  }

  @BindView(R.id.alternative_size_tv_size)
  TextView tvSize;

  @BindView(R.id.alternative_size_tv_metric)
  TextView tvMetric;

  @BindView(R.id.alternative_size_tv_time_left)
  CountdownTextView tvTimeLeft;

  @BindView(R.id.alternative_size_btn_confirm)
  View btnConfirm;

  @Override public void showProgress() {
    super.showProgress();

    // The null check covers progress calls that arrive while btnConfirm is unbound; unbind sets it
    // to null.
    if (btnConfirm != null) {
      btnConfirm.setEnabled(false);
    }
  }

  @Override public void hideProgress() {
    super.hideProgress();

    if (btnConfirm != null) {
      btnConfirm.setEnabled(true);
    }
  }

  @Override public void setTitle(String size) {
    tvSize.setText(size);
  }

  @Override public void setSubtitle(String subtitle) {
    tvMetric.setText(subtitle);
  }

  /**
   * The value is passed on as seconds, so the presenter must supply seconds, not milliseconds.
   */
  @Override public void showCountdown(long timeLeft) {
    tvTimeLeft.setTimeLeftSeconds(timeLeft);
  }

  @OnClick(R.id.alternative_size_btn_confirm)
  void onConfirmClicked() {
    getPresenter().startSocketSubscription();
  }

  /**
   * Returning true reports the back press as consumed here, so the presenter's cancel decides what
   * happens next.
   */
  @Override public boolean handleBackPressed() {
    getPresenter().cancel();
    return true;
  }
}
