/*
 * Howto page showing the event layout; newInstance builds it, and all view setup and height
 * reporting comes from the base createView.
 */
package com.lorvidex.confirmed.pages.introduction.howto.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.R;

public class HowtoEventFragment extends HowtoBaseFragment
{
	private static final String TAG = HowtoEventFragment.class.getSimpleName();

	public static HowtoEventFragment newInstance()
	{
		return new HowtoEventFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The base inflates and binds this layout, then runs init.
		return createView(R.layout.fragment_howto_event, inflater, container);
	}
}
