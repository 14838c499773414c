package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The event timeline: its rows one under the other, in the order they are added.
 */
public class TimelineView extends LinearLayout {

	public TimelineView(Context context) {
		this(context, null);
	}

	public TimelineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	void clear() {
		removeAllViews();
	}

	void addItem(TimelineItem item) {
		addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		item.onBind(getContext());
	}
}
