/*
 * Shared base for the introduction page views. create looks up the text, bottom text and button
 * containers and stores half the display height as a floor. After the first global layout,
 * layoutChanged resizes the text container from the measured heights. startTransitionIn fades the
 * page in and reports completion whether the fade ends or is cancelled, and onStop cancels a
 * running fade; startTransitionOut completes at once with no animation.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.AbstractPageView;
import com.lorvidex.confirmed.ui.paging.Page;

import o.HostActivity;

public abstract class AbstractIntroductionPageView extends AbstractPageView
{
	protected LinearLayout _textContainer;
	protected ViewGroup _bottomTextContainer;
	protected ViewGroup _buttonContainer;
	protected int _minHeight;

	private ObjectAnimator _animator;

	@Override
	public void create(HostActivity activity, Page page, View view, Bundle savedInstance)
	{
		super.create(activity, page, view, savedInstance);

		_textContainer = (LinearLayout) view.findViewById(R.id.text_container);
		_bottomTextContainer = (ViewGroup) view.findViewById(R.id.bottom_text);
		_buttonContainer = (ViewGroup) view.findViewById(R.id.button_container);

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// For example, a display 2000 px tall gives a floor of 1000 px.
		_minHeight = (int) (metrics.heightPixels * 0.5);

		_textContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The listener is removed first; layoutChanged sets new layout params, which
				// triggers another layout and would otherwise call it again on every pass.
				_textContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				layoutChanged();
			}
		});
	}

	protected void layoutChanged()
	{
		int height = _bottomTextContainer.getHeight() + _buttonContainer.getHeight();
		// With bottom text 300 and buttons 200, max(500, 1000) - 200 = 800, so text plus buttons
		// fill the 1000 px floor; with bottom text 1200, the text container simply takes 1200.
		height = Math.max(height, _minHeight) - _buttonContainer.getHeight();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		_textContainer.setLayoutParams(params);
	}

	@Override
	public void onStop()
	{
		// Cancelling fires onAnimationCancel, which still reports transitionInComplete.
		if (_animator != null && _animator.isRunning())
		{
			_animator.cancel();
			_animator = null;
		}

		super.onStop();
	}

	@Override
	public void startTransitionIn()
	{
		// The fade runs from 0.1 to full opacity over 350 ms, slowing toward the end.
		_animator = ObjectAnimator.ofFloat(getView(), "alpha", 0.1f, 1f);
		_animator.setInterpolator(new DecelerateInterpolator());
		_animator.setDuration(350);
		_animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				transitionInComplete();
			}

			@Override
			public void onAnimationCancel(Animator animation)
			{
				transitionInComplete();
			}
		});

		_animator.start();
	}

	@Override
	public void startTransitionOut()
	{
		transitionOutComplete();
	}
}
