/*
 * Runs a multi-step sign-up in one activity. AccountSignUpFragment holds a ViewPager whose pages
 * are chosen from the SignUpType argument, and the activity adds a close action guarded by a
 * confirm dialog. Forward moves come through goToNextPage, and back moves come through
 * handleBackPressed. Each page change calls onNextPressed on the page fragment if it is a
 * SignUpStepListener. That callback works only because the adapter keeps a map from position to
 * live fragment.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.common.SignUpPagerIndicator;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.gpshopper.adidas.R;

public class AccountSignUpActivity extends FragmentPlaceholderActivity {

  /**
   * Supplies the toolbar and dialog strings. It is not assigned in this class, so it must be set
   * before getToolbarTitle or showQuitDialog runs.
   */
  LocalStrings stringResolver;

  @Override public boolean shouldShowToolbar() {
    return true;
  }

  @Override protected String getToolbarTitle() {
    return stringResolver.getString(R.string.account_register_title_register);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // While the fragment has interaction disabled, every item, including close and home, is
    // ignored by returning false.
    if (!getFragment().isUserInteractionEnabled()) {
      return false;
    }

    if (item.getItemId() == R.id.action_close) {
      showQuitDialog();
      return true;
    } else if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return false;
  }

  private void showQuitDialog() {
    // The OK button gets id 2 and Cancel gets id 1; onActivityResult acts only on id 2, and
    // request code 702 links this dialog to that handler.
    ActivityNavigator.showMessageDialog(this, 702,
        stringResolver.getString(R.string.account_register_quit_menu_title),
        stringResolver.getString(R.string.account_register_quit_menu_message), null,
        new DialogButton(2, stringResolver.getString(R.string.button_ok), null),
        new DialogButton(1, stringResolver.getString(R.string.button_cancel), null));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only result 11 for request 702 is read, and the chosen button comes from the
    // "MessageDialog.resButton" extra. Any other button, such as Cancel with id 1, leaves the
    // activity open.
    if (requestCode == 702 && resultCode == 11) {
      DialogButton button = data.getParcelableExtra("MessageDialog.resButton");
      if (button.getId() == 2) {
        // Sets result code 14 for the calling activity before finishing.
        setResult(14);
        finish();
      }
    }
  }

  @Override protected BaseFragment createFragment() {
    return AccountSignUpFragment.newInstance();
  }

  /**
   * Assumes getFragment returns the AccountSignUpFragment from createFragment; advance first
   * cancels any pending auto-advance task.
   */
  public void goToNextPage() {
    ((AccountSignUpFragment) getFragment()).advance();
  }

  public enum SignUpType {
    FULL,
    CONFIRM_NUMBER,
    UPGRADE_ACCOUNT
  }

  public static class AccountSignUpFragment extends BaseFragment {
    @BindView(R.id.account_signup_pager) ViewPager pager;
    @BindView(R.id.account_signup_pager_indicator) SignUpPagerIndicator indicator;

    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs the
     * fragment, so the posted task runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Built once per fragment by AccountSignUpFragmentRunnable; it is posted 250 ms after each
     * resume and removed in onPause and in advance.
     */
    private Runnable autoAdvanceTask = AccountSignUpFragmentRunnable.create(this);

    private AccountSignUpFragment.PagerAdapter adapter;

    // Notifies the page currently shown in the pager.
    static void notifyCurrentPage(AccountSignUpFragment fragment) {
      // Re-sends the selection callback for the page the pager currently shows; it needs both
      // pager and adapter to be set.
      fragment.onPageSelected(fragment.pager.getCurrentItem());
    }

    public static AccountSignUpFragment newInstance() {
      return new AccountSignUpFragment();
    }

    @Override protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_account_signup, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // The arguments must hold a SignUpType under "SignUp.type". FULL and UPGRADE_ACCOUNT get
      // five pages, while CONFIRM_NUMBER gets four, without PASSWORD.
      SignUpType type = (SignUpType) getArguments().getSerializable("SignUp.type");
      assert type != null : "SignUpType should never be null";
      switch (type) {
        case FULL:
        case UPGRADE_ACCOUNT:
          setPages(Page.NAME, Page.BIRTHDAY, Page.PASSWORD, Page.PHONE, Page.CONFIRM);
          break;
        case CONFIRM_NUMBER:
          setPages(Page.NAME, Page.BIRTHDAY, Page.PHONE, Page.CONFIRM);
          break;
      }

      // The adapter was just created by setPages in the switch above, so it exists before it is
      // attached to the pager and the indicator.
      pager.setAdapter(adapter);
      indicator.setViewPager(pager);
    }

    @Override public void onResume() {
      super.onResume();

      // The null checks stop a resume that comes before onViewCreated from scheduling the task.
      if (adapter != null && pager != null) {
        scheduleAutoAdvance();
      }
    }

    @Override public void onPause() {
      super.onPause();

      // Removing the task here keeps it from running while the fragment is paused.
      handler.removeCallbacks(autoAdvanceTask);
    }

    private void scheduleAutoAdvance() {
      handler.postDelayed(autoAdvanceTask, 250);
    }

    private void setPages(Page... pages) {
      adapter = new PagerAdapter(getFragmentManager(), pages);
    }

    public void advance() {
      handler.removeCallbacks(autoAdvanceTask);

      // There is no upper bound check. ViewPager clamps a position past the end to the last page.
      // onPageSelected then gets the out-of-range position, getCachedFragment returns null for it,
      // and the callback is skipped.
      int nextPos = pager.getCurrentItem() + 1;

      pager.setCurrentItem(nextPos);
      onPageSelected(nextPos);
    }

    @Override public boolean handleBackPressed() {
      BaseFragment child = adapter.getCachedFragment(pager.getCurrentItem());
      // Back moves one page only when the cached child (or no child) and this fragment both accept
      // interaction and the pager is not on its last page. With five pages: position 2 goes to 1,
      // position 0 finishes the activity, and position 4 does nothing. The press is reported as
      // handled in every case.
      if ((child == null || child.isUserInteractionEnabled()) && isUserInteractionEnabled()
          && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
        int nextPos = pager.getCurrentItem() - 1;
        if (nextPos < 0) {
          getActivity().finish();
        } else {
          pager.setCurrentItem(nextPos);
          onPageSelected(nextPos);
        }
      }

      return true;
    }

    /**
     * A position with no live fragment in the map yields null, and nothing is called.
     */
    private void onPageSelected(int position) {
      BaseFragment current = adapter.getCachedFragment(position);
      if (current instanceof SignUpStepListener) {
        ((SignUpStepListener) current).onNextPressed();
      }
    }

    /**
     * Keeps a map from position to live page fragment so onPageSelected and handleBackPressed can
     * reach the current step.
     */
    private class PagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
      /**
       * Filled in instantiateItem and pruned in destroyItem, so it only holds fragments the pager
       * currently keeps.
       */
      SparseArray<BaseFragment> fragments;

      private final Page[] pages;

      PagerAdapter(FragmentManager fm, Page... pages) {
        super(fm);
        fragments = new SparseArray<>();
        this.pages = pages;
      }

      @Override public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment already exists for the
        // position. instantiateItem may return an existing fragment instead, which is why the map
        // is filled there rather than here.
        return pages[position].createFragment(AccountSignUpFragment.this);
      }

      @Override public int getCount() {
        return pages.length;
      }

      @Override public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
      }

      BaseFragment getCachedFragment(int position) {
        return fragments.get(position);
      }
    }

    interface FragmentSupplier {
      BaseFragment create();
    }

    /**
     * Pairs each sign-up step with the supplier that creates its fragment and that fragment's TAG.
     */
    private enum Page {
      NAME(AccountNameFragmentProvider.getInstance(), AccountNameFragment.TAG),
      BIRTHDAY(AccountAgeFragmentProvider.getInstance(), AccountAgeFragment.TAG),
      PASSWORD(AccountCreatePasswordFragmentProvider.getInstance(), AccountCreatePasswordFragment.TAG),
      PHONE(AccountPhoneFragmentProvider.getInstance(), AccountPhoneFragment.TAG),
      CONFIRM(AccountConfirmFragmentProvider.getInstance(), AccountConfirmFragment.TAG);

      private final String tag;
      private final FragmentSupplier factory;

      Page(FragmentSupplier factory, String tag) {
        this.tag = tag;
        this.factory = factory;
      }

      public BaseFragment createFragment(BaseFragment parent) {
        BaseFragment fragment = factory.create();
        // Each page is given the parent's arguments Bundle, so every step sees the same
        // "SignUp.type" and any other extras.
        fragment.setArguments(parent.getArguments());
        return fragment;
      }
    }
  }
}
