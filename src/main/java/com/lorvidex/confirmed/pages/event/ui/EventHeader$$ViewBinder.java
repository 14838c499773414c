/*
 * Wires an EventHeader's nine view fields to the views with matching ids inside source, and clears
 * them again in unbind. findRequiredView fails the bind if an id is missing, and castView checks
 * each view against its field type. The more-info button and the price text both get a debouncing
 * click listener that calls the same target.onMoreInfoButtonClick, so tapping the price toggles
 * the details just like the button.
 */
package com.lorvidex.confirmed.pages.event.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class EventHeader$$ViewBinder<T extends EventHeader> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// A single variable is reused for every lookup, so each cast and each listener attached
		// just after it act on the most recent lookup.
		View view;
		view = (View) finder.findRequiredView(source, R.id.information_container, "field \'_informationContainer\'");
		target._informationContainer = (LinearLayout) finder.castView(view, R.id.information_container, "field \'_informationContainer\'");
		// The description string is the message reported if the lookup fails; it names both the
		// field and the click method bound to this id.
		view = (View) finder.findRequiredView(source, R.id.more_info_button, "field \'_moreInfoButton\' and method \'onMoreInfoButtonClick\'");
		target._moreInfoButton = (LinearLayout) finder.castView(view, R.id.more_info_button, "field \'_moreInfoButton\'");
		((View) view).setOnClickListener(new DebouncingOnClickListener()
		{
			// DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot expand
			// and then immediately collapse the panel.
			@Override
			public void doClick(View v)
			{
				target.onMoreInfoButtonClick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.more_info_label, "field \'_moreInfoLabel\'");
		target._moreInfoLabel = (MultiLanguageTextView) finder.castView(view, R.id.more_info_label, "field \'_moreInfoLabel\'");
		view = (View) finder.findRequiredView(source, R.id.more_info_icon, "field \'_moreInfoIcon\'");
		target._moreInfoIcon = (ImageView) finder.castView(view, R.id.more_info_icon, "field \'_moreInfoIcon\'");
		view = (View) finder.findRequiredView(source, R.id.title_text, "field \'_titleLabel\'");
		target._titleLabel = (MultiLanguageTextView) finder.castView(view, R.id.title_text, "field \'_titleLabel\'");
		view = (View) finder.findRequiredView(source, R.id.price_text, "field \'_priceLabel\' and method \'onMoreInfoButtonClick\'");
		// The listener below is attached to the price view, so the price text routes to the same
		// onMoreInfoButtonClick as the more-info button.
		target._priceLabel = (MultiLanguageTextView) finder.castView(view, R.id.price_text, "field \'_priceLabel\'");
		((View) view).setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onMoreInfoButtonClick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.subtitle_text, "field \'_subtitleLabel\'");
		target._subtitleLabel = (MultiLanguageTextView) finder.castView(view, R.id.subtitle_text, "field \'_subtitleLabel\'");
		view = (View) finder.findRequiredView(source, R.id.status_text, "field \'_statusText\'");
		target._statusText = (MultiLanguageTextView) finder.castView(view, R.id.status_text, "field \'_statusText\'");
		view = (View) finder.findRequiredView(source, R.id.description_text, "field \'_descriptionText\'");
		target._descriptionText = (MultiLanguageTextView) finder.castView(view, R.id.description_text, "field \'_descriptionText\'");
	}
	
	@Override
	public void unbind(T target)
	{
		// Only the field references are cleared; the click listeners set in bind stay attached to
		// their views.
		target._informationContainer = null;
		target._moreInfoButton = null;
		target._moreInfoLabel = null;
		target._moreInfoIcon = null;
		target._titleLabel = null;
		target._priceLabel = null;
		target._subtitleLabel = null;
		target._statusText = null;
		target._descriptionText = null;
	}
}
