/*
 * Forwards each fragment lifecycle step to an injected FragmentPresenter, so loading, state saving
 * and teardown run in the presenter while the fragment owns the views. The presenter field must be
 * injected before onCreate, which calls restoreState on it immediately. When the layout contains a
 * swipe_refresh_layout view, a pull triggers the presenter's onRefresh, and that layout's spinner
 * replaces the base progress display. Without that view, showProgress and hideProgress fall back
 * to BaseFragment.
 */
package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

/**
 * A fragment controlled by a presenter and with full support
 * for {@link SwipeRefreshLayout} and save + restore of state
 * using the presenter.
 */
public abstract class PresenterFragment<T extends FragmentPresenter<? extends ErrorView>> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Package-private so PresenterFragmentMembersInjector in the same package can set it; it stays
	 * null until injection.
	 */
	T presenter;

	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Kept separately so a setting made before the view exists is applied in onViewCreated.
	 */
	private boolean refreshEnabled = true;

	public T getPresenter() {
		return presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.restoreState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		presenter.saveState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The swipe layout is optional; a layout without this id leaves the field null, and every
		// use of it is skipped.
		swipeRefreshLayout = ButterKnife.findById(view, R.id.swipe_refresh_layout);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(this);
			swipeRefreshLayout.setEnabled(refreshEnabled);
		}

		// The listener and enabled state are set before the base class and presenter run, so a
		// progress call made during presenter.onViewCreated can already use the swipe layout.
		super.onViewCreated(view, savedInstanceState);
		presenter.onViewCreated();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		presenter.setHiddenState(hidden);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.onDestroyView();

		// Dropped so no destroyed view is held; later progress calls then go to the base class.
		swipeRefreshLayout = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void onRefresh() {
		presenter.onRefresh();
		// If the presenter started no load (the default onRefresh does nothing), the spinner
		// started by the pull is stopped at once instead of staying on.
		if (!presenter.isActive()) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	@Override
	public void showProgress() {
		// The swipe refresh layout shows the progress when it is present
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
		} else {
			super.showProgress();
		}
	}

	@Override
	public void hideProgress() {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		} else {
			super.hideProgress();
		}
	}

	/**
	 * Works before or after the view exists, because the flag is kept and reapplied in
	 * onViewCreated.
	 */
	protected void setRefreshEnabled(boolean enabled) {
		this.refreshEnabled = enabled;
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setEnabled(enabled);
		}
	}
}
