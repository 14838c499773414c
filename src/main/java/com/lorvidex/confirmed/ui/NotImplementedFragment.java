package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gpshopper.adidas.R;

/**
 * Place holder fragment for sections of the app which has not been implemented yet.
 *
 * @see {@link BaseFragment}
 */
public class NotImplementedFragment extends BaseFragment {



	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the view itself. parent only
		// supplies layout params.
		return inflater.inflate(R.layout.fragment_not_implemented, parent, false);
	}
}
