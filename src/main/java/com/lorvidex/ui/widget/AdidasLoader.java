/*
 * Builds a loader from an inflated layout: an animated image plus an optional description and
 * sub-description, all set from styled attributes. The constructor reads the image, texts and text
 * appearances from the layout attributes, with the theme's adidasLoaderStyle as fallback, and
 * starts the image animation right away. The setters later replace the texts.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import common.TextStyleHelper;

/**
 * An animated loader.
 *
 * You can define {@link R.attr#adidasLoaderStyle} attribute in your theme in order to set up default values. <p/>
 *
 * You can also specify descriptions and their text appearances in your layout: <p/>
 *
 * <ul>
 *     <li>description</li>
 *     Main description.
 *     <li>subDescription</li>
 *     Sub description.
 *     <li>descriptionTextAppereance</li>
 *     Reference to text appearance for description.
 *     <li>subDescriptionTextAppereance</li>
 *     Reference to text appearance for subDescription.
 * </ul>
 * <p/>
 */
public class AdidasLoader extends RelativeLayout {

    private TextView descriptionView;
    private TextView subDescriptionView;

    public AdidasLoader(Context context, AttributeSet attrs) {
        // Passes adidasLoaderStyle as the default style attribute, so theme defaults apply where
        // the layout leaves a value out.
        this(context, attrs, R.attr.adidasLoaderStyle);    }

    public AdidasLoader(Context context) {
        this(context, null);
    }

    public AdidasLoader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loader_animation);
        // Inflated with attachToRoot true, so the loader's children are added directly and
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.loader, this, true);

        ImageView loaderImageView = (ImageView)findViewById(R.id.loader_image);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasLoader, defStyle, 0);

        loaderImageView.setImageDrawable(a.getDrawable(R.styleable.AdidasLoader_loaderImage));
        // Started in the constructor, so the image animates from creation.
        loaderImageView.startAnimation(animation);

        descriptionView = ((TextView)findViewById(R.id.description));
        subDescriptionView = ((TextView)findViewById(R.id.sub_description));

        // A missing description hides its view with GONE so it takes no space; the text is still
        // set, which leaves it empty.
        if (a.getString(R.styleable.AdidasLoader_description) == null) {
            descriptionView.setVisibility(GONE);
        }

        descriptionView.setText(a.getString(R.styleable.AdidasLoader_description));

        if (a.getString(R.styleable.AdidasLoader_subDescription) == null) {
            subDescriptionView.setVisibility(GONE);
        }

        subDescriptionView.setText(a.getString(R.styleable.AdidasLoader_subDescription));
        int descriptionAppearance = a.getResourceId(R.styleable.AdidasLoader_descriptionTextAppereance, 0);
        // A zero resource id means no appearance was given, so the view keeps the layout's own
        // styling.
        if (descriptionAppearance != 0) {
            descriptionView.setTextAppearance(context, descriptionAppearance);
            TextStyleHelper.applyTextAppearance(context, null, 0, descriptionAppearance, descriptionView);
        }
        int subDescriptionAppearance = a.getResourceId(R.styleable.AdidasLoader_subDescriptionTextAppereance, 0);
        if (subDescriptionAppearance != 0) {
            subDescriptionView.setTextAppearance(context, subDescriptionAppearance);
            TextStyleHelper.applyTextAppearance(context, null, 0, subDescriptionAppearance, subDescriptionView);
        }
        a.recycle();
    }

    /**
     * A null argument is ignored. This only sets text and never changes visibility, so a view
     * hidden at construction stays hidden.
     */
    public void setDescription(String description) {
        if (description != null) {
            descriptionView.setText(description);
        }
    }

    public void setSubDescription(String subDescription) {
        if (subDescription != null) {
            subDescriptionView.setText(subDescription);
        }
    }
}
