/*
 * Side menu that inflates its list and logo layout into itself and sets the logo from a styled
 * attribute. A missing logo attribute yields a null drawable, so the logo view shows no image.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.gpshopper.adidas.R;


/**
 * <p> A side menu made of a list view and a logo.
 */
public class AdidasSlideMenu extends FrameLayout {
	private Drawable logoDrawable;

	private ListView listView;


	private ImageView logoView;

	public AdidasSlideMenu(Context context) {
		this(context, null);
	}

	public AdidasSlideMenu(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.adidasSlideMenuStyle);
	}

	public AdidasSlideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Resolved with the adidasSlideMenuStyle theme attribute as default, so a theme can supply
		// the logo.
		final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasSlideMenu, defStyle, 0);

		try {
			logoDrawable = attributes.getDrawable(R.styleable.AdidasSlideMenu_logoDrawable);
		} finally {
			attributes.recycle();
		}


		// attachToRoot is true, so the inflated views become children of this FrameLayout, and the
		// findViewById lookups below search inside them.
		LayoutInflater.from(context).inflate(R.layout.side_menu, this, true);

		listView = (ListView) findViewById(R.id.list);

		logoView = (ImageView) findViewById(R.id.logo);

		logoView.setImageDrawable(logoDrawable);
	}
}
