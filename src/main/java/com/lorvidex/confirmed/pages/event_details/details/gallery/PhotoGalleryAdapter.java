/*
 * Supplies the gallery pager with one page per URL. Each page loads its image with Picasso while a
 * tinted spinner shows, and opens a photo dialog when tapped. Every image view created is kept in
 * _images so that destroyItem and onDestroy can strip its drawable and click listener. setUrls
 * replaces the list and notifies the pager, which then reads getCount and instantiates pages by
 * index.
 */
package com.lorvidex.confirmed.pages.event_details.details.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.dialogs.PhotoGalleryDialog;
import com.lorvidex.confirmed.ui.adapters.AbstractPagerAdapter;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.MemoryPolicy;
import android.support.v4.content.ContextCompat;
import o.HostActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoGalleryAdapter extends AbstractPagerAdapter {

    private static final String TAG = PhotoGalleryAdapter.class.getSimpleName();

    /**
     * Every page instantiated appends its ImageView here. destroyItem removes a page's entry
     * when the pager drops it. onDestroy releases the rest.
     */
    protected List<ImageView> _images;
    protected List<String> _urls;

    public PhotoGalleryAdapter(Context context) {
        super(context);
        _images = new ArrayList<>();
    }

    public void setUrls(List<String> urls) {
        _urls = urls;
        // Tells the pager the data changed so it reads getCount again.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false and then added to the container below. The returned
        // view is the object the pager later passes to destroyItem.
        View view = _inflater.inflate(R.layout.listitem_photo_gallery, container, false);
        if (view != null) {
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            final ProgressBar progress = progressBar;
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
                // Tints the spinner's indeterminate drawable. SRC_IN keeps the drawable's shape
                // and replaces its color.
                progressBar.getIndeterminateDrawable().setColorFilter(
                        ContextCompat.getColor(_context, R.color.black_20),
                        PorterDuff.Mode.SRC_IN);
            }
            ImageView image = (ImageView) view.findViewById(R.id.image);
            if (image != null) {
                // position must be below _urls.size(). The pager only asks for indexes under
                // getCount.
                RequestCreator request = Picasso.with(_context).load(_urls.get(position));
                // RGB_565 stores two bytes per pixel instead of four. NO_CACHE skips both reading
                // from and writing to Picasso's memory cache, so images are reloaded each time in
                // exchange for lower memory use.
                request.config(Bitmap.Config.RGB_565);
                request.memoryPolicy(MemoryPolicy.NO_CACHE);
                request.into(image, new Callback() {
                            @Override
                            public void onSuccess() {
                                if (progress != null) {
                                    progress.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap with no current activity does nothing, because the dialog needs
                        // that activity's fragment manager.
                        HostActivity activity = AdidasApplication.getActivity();
                        if (activity == null) {
                            return;
                        }
                        EventVO event = AdidasApplication.getEventModel().getSelectedEvent();
                        if (event != null) {
                            // Opens the dialog on the selected event's product images at this
                            // page's captured position, so the tapped index is looked up in that
                            // list rather than in _urls.
                            PhotoGalleryDialog dialog = PhotoGalleryDialog.newInstance(
                                    event.getProductImages(), position);
                            dialog.show(activity.getFragmentManager(),
                                        PhotoGalleryDialog.class.getCanonicalName());
                            TrackingUtils
                                    .trackEvent("Product/Event Image Zoom", "Launch Event Name",
                                                event.name
                                               );
                        }
                    }
                });
                _images.add(image);
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setUrls, counts as zero pages.
        return _urls != null ? _urls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base implementation runs first. The page's image then loses its bitmap and listener
        // and leaves _images, so onDestroy only touches pages still alive.
        super.destroyItem(container, position, object);
        if (object instanceof View) {
            ImageView image = (ImageView) ((View) object).findViewById(R.id.image);
            if (image != null) {
                image.setImageDrawable(null);
                image.setOnClickListener(null);
                _images.remove(image);
            }
        }
    }

    public void onDestroy() {
        // Clears each image that is still tracked. Pages already destroyed were removed from the
        // list in destroyItem.
        for (ImageView image : _images) {
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        }
    }
}
