/*
 * Drives one ManagedRequest that loads a TResult for a DataView, registered under a fixed id when
 * restoreState calls initLoaders. Loading starts in onViewCreated unless shouldAutoLoad returns
 * false, and it can be restarted through reload, refresh or a swipe-driven onRefresh. A non-empty
 * preload result is shown early. The final result then leads to shown data, a warning, a one-time
 * error or a full failure, depending on whether data is already on screen. manualRefresh survives
 * through the saved state bundle, and toastErrorShown survives only across configuration changes.
 */
package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ErrorMessage;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

/**
 * Base presenter for fragments loading data from server into a view.
 *
 * @param <TView> the view type
 * @param <TInput> parameter to the loader
 * @param <TResult> result type of the loader
 */
public abstract class ServerDataPresenter<TView extends DataView<TResult>, TInput, TResult> extends FragmentPresenter<TView> implements LoaderResultListener {

	public ServerDataPresenter(Fragment fragment, DataManager manager, ManagedRequest.Loader<TInput, TResult> loader, ManagedRequest.Preloader<TInput> preloader) {
		super(fragment);

		// Passes the presenter itself to the request, so this loader's onPreload and onFinished
		// callbacks arrive here.
		this.loader = new ManagedRequest<TInput, TResult>(manager, this, loader, preloader);
	}

	@Override
	public void onFinished(int id, Object result) {
		// The unchecked cast relies on this loader delivering a Result of TResult.
		onLoadResult(id, (Result<TResult>)result);
	}

	protected boolean shouldAutoLoad() {
		return true;
	}

	protected TInput getInput() { return input; }

	public boolean isDataPresent() {
		return hasData;
	}

	public boolean isPreloaded() { return preloaded; }

	@Override
	protected void initLoaders() {
		addLoader(R.id.server_data_presenter_dataloader, loader);
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
		if (savedInstanceState != null) {
			manualRefresh = savedInstanceState.getBoolean(MANUAL_REFRESH, false);
			toastErrorShown = savedInstanceState.getBoolean(TOAST_ERROR_SHOWN, false);
		}
	}

	@Override
	public void saveState(Bundle outState) {
		super.saveState(outState);
		outState.putBoolean(MANUAL_REFRESH, manualRefresh);
		// The toast flag is saved only across configuration changes, so after any other restore it
		// reads false and an error can be shown again.
		if (getFragment().getActivity().isChangingConfigurations()) {
			outState.putBoolean(TOAST_ERROR_SHOWN, toastErrorShown);
		}
	}

	@Override
	public void onViewCreated() {
		super.onViewCreated();

		if (shouldAutoLoad()) {
			loadInput(getInput(), false, true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Once the view is gone no data is on screen, so the next result is handled as a first
		// load.
		hasData = false;
	}

	public void refresh() {
		// While data is already shown the request is disabled before the input is set;
		// onLoadResult enables it again.
		loader.setEnabled(!hasData);
		loader.setInput(getInput(), false);
	}

	public void reload(boolean forced) {
		loadInput(getInput(), forced, false);
	}

	protected void loadInput(TInput input, boolean forced, boolean keepToastState) {
		// The auto-load from onViewCreated keeps the flag, so an error already shown before a
		// configuration change is not repeated; reload clears it.
		if (!keepToastState) {
			toastErrorShown = false;
		}
		this.input = input;
		loader.loadWithRestart(input, forced);
	}

	@Override
	public void onRefresh() {
		toastErrorShown = false;
		manualRefresh = true;
		loader.setInput(getInput(), true);
	}

	@Override
	public void onLoaded() {
		// A user pull keeps the spinner on until the result arrives, even when shouldShowProgress
		// is false.
		if (manualRefresh || shouldShowProgress()) {
			setActive(true);
			getView().showProgress();
		} else {
			setActive(false);
			getView().hideProgress();
		}
	}

	@Override
	public void onPreload(int id, Object result) {
		// Empty preloads are ignored, so the view does not show empty data before the real result.
		if (id == R.id.server_data_presenter_dataloader && !isEmpty((TResult)result)) {
			preloaded = true;
			showData((TResult)result);
			hasData = true;
		}
	}

	public void onLoadResult(int id, Result<TResult> result) {
		if (id == R.id.server_data_presenter_dataloader) {
			preloaded = false;
			loader.setEnabled(true);

			TView view = getView();
			// The empty state is set first; any branch below that shows data replaces it.
			view.showEmpty();

			if (result.isFailure()) {
				TResult data = result.getValue();
				Throwable error = result.getError();

				// Session errors only produce a warning, after showing any data the failure still
				// carried.
				if (ErrorMessage.isSessionInvalid(error)) {
					if (data != null) {
						showResult(data);
					}
					view.onWarning(error);
				} else if (!hasData && (data != null)) {
					showResult(data);
					if (error != null && !toastErrorShown) {
						view.onError(error);
						toastErrorShown = true;
					}
				} else if (hasData && !(error instanceof NoContentException)) {
					if (!toastErrorShown) {
						view.onError(error);
						toastErrorShown = true;
					}
				} else {
					// Reached when nothing is shown and the failure has no data, or when data is
					// shown but the error is a NoContentException.
					view.onFailure(error);
				}
			} else {
				showResult(result.getValue());
			}

			// Cleared only for this loader's result, so the next onLoaded follows
			// shouldShowProgress again.
			manualRefresh = false;
		}
	}

	private void showResult(TResult data) {
		// An empty value, as judged by the subclass, becomes a NoContentException failure and
		// counts as no data.
		if (isEmpty(data)) {
			getView().onFailure(new NoContentException());
			hasData = false;
		} else {
			showData(data);
			hasData = true;
		}
	}

	protected void showData(TResult data) {
		getView().onLoaded(data);
	}

	protected abstract boolean isEmpty(TResult data);


	private static final String MANUAL_REFRESH = "ServerDataPresenter.manualRefresh";
	private static final String TOAST_ERROR_SHOWN = "ServerDataPresenter.toastErrorShown";

	//region Fields
	private boolean toastErrorShown;
	/**
	 * True from a swipe refresh until this loader's next result arrives.
	 */
	private boolean manualRefresh;
	private final ManagedRequest<TInput, TResult> loader;
	/**
	 * True while non-empty data, preloaded or loaded, is on the view; reset when the view is
	 * destroyed.
	 */
	private boolean hasData;
	/**
	 * True between a non-empty preload and the final result.
	 */
	private boolean preloaded;
	private TInput input;
	//endregion
}
