/*
 * Supplies the full-screen pages of a photo pager. Each page inflates its own layout, shows a
 * tinted spinner, and has Picasso fetch the image for its position from the inherited URL list
 * into a zoomable image view. When the download succeeds, the spinner is hidden and the zoom is
 * reset. Every image view created is also added to the inherited image list, and the page count
 * follows the URL list, falling to zero when no list was set.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.details.gallery.PhotoGalleryAdapter;
import com.lorvidex.confirmed.ui.imageviews.TouchImageView;

import android.support.v4.content.ContextCompat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FullscreenPhotoGalleryAdapter extends PhotoGalleryAdapter
{
    private static final String TAG = FullscreenPhotoGalleryAdapter.class.getSimpleName();

    public FullscreenPhotoGalleryAdapter(Context context)
    {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Inflated with attachToRoot false because the pager expects the adapter to add the page
        // to the container itself, which happens at the end of this method.
        View view = _inflater.inflate(R.layout.listitem_photo_gallery_fullscreen, container, false);
        if (view != null)
        {
            // Setup progress indicator
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            if (progressBar != null)
            {
                progressBar.setVisibility(View.VISIBLE);
                // The spinner's drawable is tinted in place with SRC_IN, so it keeps its shape but
                // takes the white_61 colour.
                progressBar.getIndeterminateDrawable()
                        .setColorFilter(ContextCompat.getColor(_context, R.color.white_61),
                                PorterDuff.Mode.SRC_IN);
            }
            
            // Setup image view
            final TouchImageView image = (TouchImageView) view.findViewById(R.id.image);
            if (image != null)
            {
                RequestCreator request = Picasso.with(_context).load(_urls.get(position));
                // RGB_565 stores two bytes per pixel and drops alpha, which halves the memory a
                // full-screen photo needs compared with ARGB_8888.
                request.config(Bitmap.Config.RGB_565);
                request.into(image, new Callback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                if (progressBar != null)
                                {
                                    progressBar.setVisibility(View.GONE);
                                }

                                // Resets the zoom to 1 once the bitmap is in place, so a newly
                                // loaded photo starts unzoomed.
                                image.setZoom(1);
                            }

                            @Override
                            public void onError()
                            {
                            }
                        });
                _images.add(image);
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public int getCount()
    {
        return (_urls != null) ? _urls.size() : 0;
    }
}
