/*
 * Shows an event's product header by inflating its layout into itself and filling the title,
 * price, subtitle, a bulleted description and a localized status line from an EventsDataVO. It
 * also toggles a collapsible details panel. Each constructor inflates and then binds, so the bound
 * fields are set once construction finishes. The more-info button and the price text both run
 * onMoreInfoButtonClick, which reads the container's visibility to choose between expanding and
 * collapseMoreInfo, and each path logs a Flurry event. The two hide methods clear moreInfoEnabled,
 * after which clicks do nothing; the Flurry event names can be replaced through the two setters.
 */
package com.lorvidex.confirmed.pages.event.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelCountryVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import o.AppSession;
import o.LocalizedStrings;
import o.StyleableAttrs;

public class EventHeader extends LinearLayout
{
	private EventsDataVO			eventData;

	@Bind(R.id.information_container)
	protected LinearLayout			_informationContainer;

	@Bind(R.id.more_info_button)
	protected LinearLayout			_moreInfoButton;

	@Bind(R.id.more_info_label)
	protected MultiLanguageTextView	_moreInfoLabel;

	@Bind(R.id.more_info_icon)
	protected ImageView				_moreInfoIcon;

	@Bind(R.id.title_text)
	protected MultiLanguageTextView	_titleLabel;

	@Bind(R.id.price_text)
	protected MultiLanguageTextView	_priceLabel;

	@Bind(R.id.subtitle_text)
	protected MultiLanguageTextView	_subtitleLabel;

	@Bind(R.id.status_text)
	protected MultiLanguageTextView	_statusText;

	@Bind(R.id.description_text)
	protected MultiLanguageTextView	_descriptionText;

	/**
	 * When false, onMoreInfoButtonClick returns at once; only the two hide methods clear it, and
	 * nothing here sets it back to true.
	 */
	private boolean					moreInfoEnabled			= true;

	private String					moreInfoOpenFlurryEvent	= "Launch Event More Info Open";
	private String					moreInfoCloseFlurryEvent	= "Launch Event More Info Close";

	public EventHeader(Context context)
	{
		super(context);

		LayoutInflater.from(context).inflate(R.layout.component_event_header, this);

		// Binding must follow the inflate call, because it looks up the header's child views by id
		// inside the layout just added to this view.
		ButterKnife.bind(this);

		if (!isInEditMode())
		{
			TypedArray custom = context.obtainStyledAttributes(null, StyleableAttrs.ToolBar);
			custom.recycle();

		}
	}

	public EventHeader(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.component_event_header, this);

		ButterKnife.bind(this);

		if (!isInEditMode())
		{
			TypedArray custom = context.obtainStyledAttributes(attrs, StyleableAttrs.ToolBar);
			custom.recycle();
		}
	}

	public EventHeader(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		LayoutInflater.from(context).inflate(R.layout.component_event_header, this);

		ButterKnife.bind(this);

		if (!isInEditMode())
		{
			TypedArray custom = context.obtainStyledAttributes(attrs, StyleableAttrs.ToolBar);
			custom.recycle();
		}
	}

	@OnClick({ R.id.more_info_button, R.id.price_text })
	protected void onMoreInfoButtonClick()
	{
		if (!moreInfoEnabled)
		{
			return;
		}

		// Any state other than VISIBLE, such as GONE or INVISIBLE, counts as collapsed, so the
		// click expands the panel.
		boolean expand = _informationContainer.getVisibility() != View.VISIBLE;

		if (expand)
		{
			_informationContainer.setVisibility(View.VISIBLE);
			_moreInfoLabel.setText(LocalizedStrings.get("event_header_less_info"));
			_moreInfoIcon.setImageResource(R.drawable.toolbar_cross);
			FlurryAgent.logEvent(moreInfoOpenFlurryEvent);
		}
		else
		{
			collapseMoreInfo();
		}
	}

	/**
	 * Not gated by moreInfoEnabled and not checked against the current state, so calling it on a
	 * panel that is already collapsed still logs a close event.
	 */
	public final void collapseMoreInfo()
	{
		_informationContainer.setVisibility(View.GONE);
		_moreInfoLabel.setText(LocalizedStrings.get("event_header_more_info"));
		_moreInfoIcon.setImageResource(R.drawable.toolbar_plus);
		FlurryAgent.logEvent(moreInfoCloseFlurryEvent);
	}

	/**
	 * eventData is stored even when locationId is null, but the method then returns before
	 * touching any view, so earlier text stays. Otherwise the product picked by country code
	 * supplies the title and price, and the shared product supplies the description and bullets.
	 * statusText is parsed as HTML for the subtitle, while the separate status line is chosen from
	 * the event state.
	 */
	public void setData(EventsDataVO data, String statusText, String locationId)
	{
		this.eventData = data;

		if (locationId == null)
		{
			return;
		}

		int eventState = AppSession.getEventModel().getEventState(eventData);

		String countryCode = locationId;

		// A joined event overrides the caller's locationId: the country code of the city for the
		// joined location picks the product, and so the shown name and price.
		if (eventData.getJoinedEvent() != null)
		{
			String joinedLocationId = eventData.getJoinedEvent().locationId;
			countryCode = eventData.getCityByLocationId(joinedLocationId).country.code;
		}

		// productModel is dereferenced below without a check, so a product must exist for
		// countryCode.
		ProductModelCountryVO productModel = eventData.getProductByCountryCode(countryCode);

		_titleLabel.setText(productModel.name);
		_priceLabel.setText(productModel.price);
		_subtitleLabel.setText(Html.fromHtml(statusText));

		SpannableStringBuilder descriptionString = new SpannableStringBuilder();
		descriptionString.append(eventData.getProduct().description);

		int len = eventData.getProduct().bullets.size();

		// Bullets are added unless the list is empty or holds a single empty string; for example,
		// [""] yields the description alone, while ["", "A"] proceeds and the empty entry is
		// skipped inside the loop.
		if (len > 0 && (len != 1 || !TextUtils.isEmpty(eventData.getProduct().bullets.get(0))))
		{
			if (!TextUtils.isEmpty(eventData.getProduct().description))
			{
				// The blank line separating the description from the first bullet is added only
				// when there is a description.
				descriptionString.append("\n\n");
			}

			for (int n = 0; n < len; n++)
			{
				String text = eventData.getProduct().bullets.get(n);

				if (!TextUtils.isEmpty(text))
				{
					int pos = descriptionString.length();
					descriptionString.append(text);

					// The newline goes after each non-empty bullet except the one at the last
					// index, so ["A", ""] still leaves "A" with a trailing newline.
					if (n < len - 1)
					{
						descriptionString.append("\n");
					}

					// The span covers only the bullet's first character, but BulletSpan is a
					// paragraph span, so it marks the whole line starting at pos, with a 30 pixel
					// gap.
					descriptionString.setSpan(new BulletSpan(30), pos, pos + 1, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
		}

		_descriptionText.setText(descriptionString);

		// Stays empty for any state outside 0 to 7, which blanks the status text.
		String statusString = "";

		switch (eventState)
		{
			case 0:
				statusString = LocalizedStrings.get("event_status_signup_open");
				break;

			case 1:
				statusString = LocalizedStrings.get("event_status_signup_ended");
				break;

			case 2:
				statusString = LocalizedStrings.get("event_status_signed_up");
				break;

			case 3:
				statusString = LocalizedStrings.get("event_status_claim_countdown");
				break;

			case 4:
				statusString = LocalizedStrings.get("event_status_claim_open");
				break;

			// State 5 shows the pickup-day text when pickup is ready and the claim-confirmed text
			// otherwise.
			case 5:
				if (AppSession.getEventModel().isPickupReady(eventData))
				{
					statusString = LocalizedStrings.get("event_status_pickup_day");
				}
				else
				{
					statusString = LocalizedStrings.get("event_status_claim_confirmed");
				}
				break;

			case 6:
			case 7:
				statusString = LocalizedStrings.get("event_status_ended");
				break;
		}

		_statusText.setText(statusString);
	}

	/**
	 * INVISIBLE rather than GONE keeps the button's space in the layout; clearing the flag also
	 * stops the price text from toggling the details.
	 */
	public final void hideMoreInfoButton()
	{
		_moreInfoButton.setVisibility(View.INVISIBLE);
		moreInfoEnabled = false;
	}

	/**
	 * Same as hideMoreInfoButton, and it also makes the status line visible.
	 */
	public final void hideMoreInfoButtonShowStatus()
	{
		_moreInfoButton.setVisibility(View.INVISIBLE);
		moreInfoEnabled = false;
		_statusText.setVisibility(View.VISIBLE);
	}

	public void setMoreInfoOpenFlurryEvent(String event)
	{
		moreInfoOpenFlurryEvent = event;
	}

	public void setMoreInfoCloseFlurryEvent(String event)
	{
		moreInfoCloseFlurryEvent = event;
	}
}
