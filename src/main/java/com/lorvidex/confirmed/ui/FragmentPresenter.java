/*
 * Ties a fragment's lifecycle to DataLoaderManager and to the ManagedRequest loaders a subclass
 * registers, and maps the manager's loading callbacks onto the view's progress indicator.
 * restoreState must run first, since it assigns the fragment's id from saved state and then calls
 * initLoaders, where subclasses call addLoader. Between onViewCreated and onDestroyView the
 * presenter is registered as the fragment's loading listener. Resume, pause and hidden changes are
 * forwarded to every registered loader. The active flag records whether progress is showing, and
 * PresenterFragment reads it when handling a refresh.
 */
package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;

import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.dataloader.DataLoaderManager;
import si.garratia.inuit.android.dataloader.LoadingListener;

/**
 * Base presenter for fragments loading data into a view.
 */
public abstract class FragmentPresenter<TView extends ErrorView> extends BasePresenter<TView> implements LoadingListener {
	private final Fragment fragment;
	/**
	 * Filled by addLoader; the lifecycle forwards iterate over it, so a loader not added here gets
	 * no pause, resume or suspension calls.
	 */
	private final List<ManagedRequest<?, ?>> loaders = new ArrayList<ManagedRequest<?, ?>>();
	/**
	 * True while progress is shown; onLoading, onLoaded, onIdle and setActive update it.
	 */
	private boolean active;

	public FragmentPresenter(Fragment fragment) {
		this.fragment = fragment;
	}

	public Fragment getFragment() {
		return fragment;
	}

	/**
	 * Both steps are needed: the local list drives pause, resume and suspension here, while the
	 * manager tracks the loader per fragment and id.
	 */
	protected void addLoader(int id, ManagedRequest<?, ?> loader) {
		loaders.add(loader);
		DataLoaderManager.getInstance().registerLoader(fragment, id, loader);
	}

	protected boolean shouldShowProgress() {
		return true;
	}

	public void restoreState(Bundle savedInstanceState) {
		// The fragment id must be assigned from saved state before the loaders are registered
		// under it.
		DataLoaderManager.getInstance().assignFragmentId(fragment, savedInstanceState);
		initLoaders();
	}

	public void saveState(Bundle outState) {
		DataLoaderManager.getInstance().saveState(fragment, outState);
	}

	public void onViewCreated() {
		DataLoaderManager manager = DataLoaderManager.getInstance();
		// Paired with the resume and removeListener in onDestroyView, so the listener is attached
		// only while the view exists.
		manager.pause(fragment);
		manager.addListener(fragment, this);
	}

	public void onResume() {
		for (ManagedRequest<?, ?> loader : loaders) {
			loader.resume();
		}
	}

	public void onPause() {
		for (ManagedRequest<?, ?> loader : loaders) {
			loader.pause();
		}
	}

	public void setHiddenState(boolean hiddenState) {
		for (ManagedRequest<?, ?> loader : loaders) {
			// A hidden fragment suspends its loaders, and showing it again lifts the suspension.
			loader.setSuspended(hiddenState);
		}
	}

	public void onDestroyView() {
		clearView();

		DataLoaderManager manager = DataLoaderManager.getInstance();
		manager.resume(fragment);
		manager.removeListener(fragment, this);
	}

	public void onDestroy() {
		// Releases the manager's state for this fragment; it runs when the fragment itself is
		// destroyed, not just its view.
		DataLoaderManager.getInstance().destroy(fragment);
	}

	public void onRefresh() {
		// Nothing to reload by default
	}

	@Override
	public void onLoading() {
		active = true;
		getView().showProgress();
	}

	@Override
	public void onLoaded() {
		// Unlike onIdle, a finished load keeps progress shown unless the subclass turns
		// shouldShowProgress off.
		if (shouldShowProgress()) {
			getView().showProgress();
			active = true;
		} else {
			getView().hideProgress();
			active = false;
		}
	}

	@Override
	public void onIdle() {
		getView().hideProgress();
		active = false;
	}

	public boolean isActive() {
		return active;
	}

	protected void setActive(boolean active) {
		this.active = active;
	}

	protected abstract void initLoaders();
}
