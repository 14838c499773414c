/*
 * Base for the Howto pages: a subclass passes its layout id to createView, which inflates the
 * layout, binds the bottom views and starts a one-time height report. The bottom text block's
 * height goes to the listener after its first layout, and setBottomLayoutHeight lets a caller
 * resize the bottom container.
 */
package com.lorvidex.confirmed.pages.introduction.howto.fragments;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

public abstract class HowtoBaseFragment extends Fragment
{
	private static final String TAG = HowtoBaseFragment.class.getSimpleName();

	public interface HowtoBaseFragmentListener
	{
		void onBottomLayoutHeightUpdated(int height);
	}

	@BindView(R.id.bottom_container) protected LinearLayout _bottomLayout;
	@BindView(R.id.bottom_text) protected LinearLayout _bottomTextLayout;

	protected HowtoBaseFragmentListener _listener;

	/**
	 * Inflates the page's layout, binds its views and runs init.
	 */
	protected View createView(int layoutId, LayoutInflater inflater, ViewGroup container)
	{
		View view = inflater.inflate(layoutId, container, false);
		// Binding must come before init, because init reads _bottomTextLayout.
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	protected void init()
	{
		_bottomTextLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
		{
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
			{
				if(_listener != null)
				{
					_listener.onBottomLayoutHeightUpdated(v.getHeight());
				}

				// The listener removes itself after its first call, so the height is reported
				// once; a listener set after that layout never receives it.
				v.removeOnLayoutChangeListener(this);
			}
		});
	}

	public void setBottomLayoutHeight(int height)
	{
		// The views exist only after createView has bound them, so a call before that does
		// nothing.
		if(_bottomLayout != null)
		{
			// Fresh params replace any the layout declared, keeping full width and forcing the
			// given height.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
			_bottomLayout.setLayoutParams(params);
		}
	}

	public void setListener(HowtoBaseFragmentListener $listener)
	{
		_listener = $listener;
	}
}
