/*
 * Holds one inbox message, and its static helpers map a message's view string to its kind, an
 * action code and an image resource. The helpers put the literal on the left of equals, so a null
 * view matches no kind instead of throwing.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.data.domain.UserInboxMessageExtra;
import com.gpshopper.adidas.R;

import java.util.Date;

public class InboxMessage {

	private String title;
	private String message;
	private Date date;
	private boolean read;
	private EventModel event;
	private int type;
	private String view;
	/**
	 * Starts at -1 rather than 0 until setPriority is called.
	 */
	private int priority = -1;

	public String getTitle() { return title; }

	public void setTitle(final String title) { this.title = title; }

	public Date getDate() { return date; }

	public void setDate(final Date date) {
		this.date = date;
	}

	public String getMessage() { return message; }

	public void setMessage(final String message) { this.message = message; }

	public boolean isRead() { return read; }

	public void setRead(final boolean read) { this.read = read; }

	public EventModel getEvent() { return event; }

	public void setEvent(final EventModel event) { this.event = event; }

	public int getType() { return type; }

	public void setType(final int type) {
		this.type = type;
	}

	public String getView() {
		return view;
	}

	public void setView(final String view) {
		this.view = view;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(final int priority) {
		this.priority = priority;
	}

	public static boolean isSupportMessage(final UserInboxMessageExtra messageExtra) {
		// messageExtra must not be null; only its view is tested.
		return isSupportView(messageExtra.getView());
	}

	public static boolean isEventDetailView(final String view) {
		return "event_detail".equals(view);
	}

	public static boolean isSupportView(final String view) {
		// The support views are faq, store_map and customer_service.
		return isFaqOrStoreView(view) || isCustomerServiceView(view);
	}

	public static boolean isFaqOrStoreView(final String view) {
		return "faq".equals(view) || "store_map".equals(view);
	}

	public static boolean isCustomerServiceView(final String view) {
		return "customer_service".equals(view);
	}

	/**
	 * Example: faq gives -2, store_map gives -4, and any other value, including customer_service
	 * or null, gives -3.
	 */
	public static int getActionCode(final String view) {
		return "faq".equals(view) ? -2 :
				"store_map".equals(view) ? -4 : -3;
	}

	/**
	 * Only faq and store_map get the notifications image; every other view, null included, gets
	 * the chatbot icon.
	 */
	public static int getImageResource(final String view) {
		return "faq".equals(view) || "store_map".equals(view) ?
				R.drawable.promo_notifications_image :
				R.drawable.ic_promo_chatbot;
	}
}
