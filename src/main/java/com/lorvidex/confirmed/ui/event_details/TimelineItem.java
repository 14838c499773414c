package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

/**
 * One step of the event timeline: a state marker with a title and a description. Subclasses give
 * the state and the texts; {@link #refreshView()} redraws the row from them.
 */
abstract class TimelineItem extends FrameLayout {

	protected final EventModel event;
	protected final LocalStrings strings;
	protected final AppModel appModel;

	private final ImageView stateIcon;
	private final TextView titleText;
	private final TextView descriptionText;

	/**
	 * @param top whether this is the first row, which has no line above its marker
	 * @param bottom whether a line continues below the marker
	 */
	TimelineItem(EventModel event, Context context, boolean top, boolean bottom) {
		super(context);
		this.event = event;
		this.strings = AdidasApplication.getInstance().getAppComponent().localStrings();
		this.appModel = AdidasApplication.getInstance().getAppComponent().modelStore();
		LayoutInflater.from(context).inflate(R.layout.item_timeline, this, true);
		stateIcon = findViewById(R.id.timeline_item_icon);
		titleText = findViewById(R.id.timeline_item_title);
		descriptionText = findViewById(R.id.timeline_item_description);
		findViewById(R.id.timeline_item_line_top).setVisibility(top ? View.INVISIBLE : View.VISIBLE);
		findViewById(R.id.timeline_item_line_bottom).setVisibility(bottom ? View.VISIBLE : View.INVISIBLE);
	}

	protected abstract UiState getUIState();

	protected abstract String getTitle();

	protected abstract String getDescription();

	/** Whether the date shown is a confirmed one (today) rather than a planned one. */
	protected boolean isConfirmed() {
		return false;
	}

	/** Whether the row is drawn in the active colour. */
	protected boolean isActionable() {
		return false;
	}

	/** Called when the row is added to the timeline; draws it. */
	protected void onBind(Context context) {
		refreshView();
	}

	/** Redraws the marker and the texts from the current state. */
	protected void refreshView() {
		UiState state = getUIState();
		int color;
		switch (state) {
			case ACTIVE:
				color = R.color.timeline_active;
				break;
			case COMPLETED:
				color = R.color.timeline_completed;
				break;
			case INCOMPLETED:
				color = R.color.timeline_incompleted;
				break;
			default:
				color = R.color.timeline_inactive;
				break;
		}
		stateIcon.setColorFilter(ContextCompat.getColor(getContext(), color));
		titleText.setText(getTitle());
		descriptionText.setText(getDescription());
		setAlpha(isActionable() ? 1f : 0.6f);
	}
}
