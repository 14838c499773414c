/*
 * Hosts a rating dialog: the activity supplies a RateDialogFragment, which inflates its own
 * layout, builds a RatePresenter and treats the back key as the extra button.
 */
package com.lorvidex.confirmed.ui.dialog.rate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.dialog.MessageDialogContract;
import com.lorvidex.confirmed.ui.dialog.MessageDialogFragment;
import com.gpshopper.adidas.R;

public class RateDialogActivity extends FragmentPlaceholderActivity {

  @Override
  protected BaseFragment createFragment() {
    return new RateDialogFragment();
  }

  /**
   * The fragment is itself the View, so it is passed to RatePresenter in both roles.
   */
  public static class RateDialogFragment extends MessageDialogFragment {

    @Override
    protected MessageDialogContract.Presenter createPresenter() {
      return new RatePresenter(this, this);
    }

    @Override
    protected View createDialogContent(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_rate_dialog, container, false);
    }

    @Override
    public boolean handleBackPressed() {
      // Back press records the extra button, which dismisses the dialog and saves appRated as
      // false, before the base handling runs and its answer is returned.
      presenter.onExtraClicked();
      return super.handleBackPressed();
    }
  }
}
