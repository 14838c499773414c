/*
 * Builds one pager page per String item. Each page inflates the event image layout and loads the
 * item into its NetworkImageView. When a listener was given, the page also reports clicks with its
 * position.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.common.ListPagerAdapter;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

class EventImagesAdapter extends ListPagerAdapter<String> {

	interface ImageClickListener {

		void onImageClicked(int page);

	}

	final ImageClickListener clickListener;

	EventImagesAdapter(Context context, ImageClickListener clickListener) {

		super(context);
		this.clickListener = clickListener;

	}

	@Override protected View createView(LayoutInflater inflater, ViewGroup container, int position) {

		View view = inflater.inflate(R.layout.item_event_details_image, container, false);
		NetworkImageView imageView = ButterKnife.findById(view, R.id.event_details_image);
		imageView.load(getItem(position));
		// With a null listener, pages get no click handler at all.
		if (clickListener != null) {
			view.setOnClickListener(ImageClickForwarder.create(this, position));
		}
		return view;

	}

}
