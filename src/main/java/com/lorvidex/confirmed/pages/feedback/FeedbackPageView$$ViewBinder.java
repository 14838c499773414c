/*
 * Binds FeedbackPageView's email field, message field and send button to the views with those ids
 * under source, and nulls the three fields in unbind. Each lookup is required, so a missing id
 * fails the whole bind. The send button also gets a debouncing click listener that calls
 * onFeedbackButtonClick.
 */
package com.lorvidex.confirmed.pages.feedback;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.gpshopper.adidas.R;

public class FeedbackPageView$$ViewBinder<T extends FeedbackPageView> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = (View) finder.findRequiredView(source, R.id.email_field, "field \'_emailField\'");
		target._emailField = (InputField) finder.castView(view, R.id.email_field, "field \'_emailField\'");
		view = (View) finder.findRequiredView(source, R.id.message_field, "field \'_messageField\'");
		target._messageField = (InputField) finder.castView(view, R.id.message_field, "field \'_messageField\'");
		// The failure message names both the field and the click method, because this id serves
		// both.
		view = (View) finder.findRequiredView(source, R.id.send_feedback_button, "field \'_sendFeedbackButton\' and method \'onFeedbackButtonClick\'");
		target._sendFeedbackButton = (MultiLanguageButton) finder.castView(view, R.id.send_feedback_button, "field \'_sendFeedbackButton\'");
		((View) view).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onFeedbackButtonClick();
			}
		});
	}
	
	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the click listener stays on the button view.
		target._emailField = null;
		target._messageField = null;
		target._sendFeedbackButton = null;
	}
}
