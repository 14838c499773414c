/*
 * Pages through a list of image URLs: for each position, ListPagerAdapter calls createView, which
 * inflates a fullscreen item and has its NetworkImageView load the URL at that position.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.common.ListPagerAdapter;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

class ImagesFullscreenAdapter extends ListPagerAdapter<String> {

    ImagesFullscreenAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int position) {
        // A new item view is inflated on every call; earlier pages are not reused here.
        View convertView = inflater.inflate(R.layout.item_fullscreen_image, container, false);
        NetworkImageView imageView = ButterKnife.findById(convertView, R.id.fullscreen_image);
        imageView.load(getItem(position));
        return convertView;
    }
}
