/*
 * Image view that sizes itself with a RatioLayoutHelper and loads images by URL through Glide.
 * Constructors that receive attributes pass them to the helper, and onMeasure hands the helper's
 * adjusted specs to the superclass. load builds a Glide request from options shared by every
 * instance, optionally adds a cross-fade and a listener, then binds the request to this view.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.gpshopper.adidas.R;

/**
 * An {@link android.widget.ImageView ImageView} that loads images by URL and
 * measures itself through {@link RatioLayoutHelper}.
 */
public class NetworkImageView extends AppCompatImageView {

    /**
     * Created lazily on first use and then reused by all instances, so each load skips rebuilding
     * the same options.
     */
    private static RequestOptions sharedRequestOptions;
    private static DrawableTransitionOptions sharedTransitionOptions;

    private final RatioLayoutHelper sizer = new RatioLayoutHelper();

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizer.loadAttributes(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sizer.loadAttributes(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper turns the incoming specs into the specs given to the superclass, so the ratio
        // attributes decide the final size.
        RatioLayoutHelper.MeasuredSize size = sizer.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(size.getWidth(), size.getHeight());
    }

    /**
     * Defaults to a cross-fade and no listener.
     */
    public void load(String url) {
        load(url, true, null);
    }

    public void load(String url, boolean withAnimation, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> request =
                Glide.with(getContext()).load(url).apply(getRequestOptions());
        if (withAnimation) {
            request.transition(getTransitionOptions());
        }
        if (listener != null) {
            request.listener(listener);
        }
        // Binding with into(this) ties the request to this view, so Glide replaces any earlier
        // request still pending on it.
        request.into(this);
    }

    private static RequestOptions getRequestOptions() {
        if (sharedRequestOptions == null) {
            // Caches both source and transformed data on disk, prefers 32-bit ARGB decoding, and
            // shows the placeholder color until the image arrives.
            sharedRequestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.color.image_placeholder);
        }
        return sharedRequestOptions;
    }

    private static TransitionOptions<?, ? super Drawable> getTransitionOptions() {
        if (sharedTransitionOptions == null) {
            sharedTransitionOptions = DrawableTransitionOptions.withCrossFade();
        }
        return sharedTransitionOptions;
    }
}
