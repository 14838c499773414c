/*
 * Image button that shows one share-service icon picked from its XML attributes. The constructor
 * first applies android:enabled, defaulting to true. It then reads a share type and an icon colour
 * from the styled attributes. The share type is mapped through the ShareType constants to one of
 * nine drawables, and that drawable is wrapped with pressed and disabled colours. ShareType is an
 * int-constant holder whose values() array turns the attribute index into a constant.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.gpshopper.adidas.R;

import common.TintStateDrawable;

public class AdidasSharingButton extends ImageButton {

	public AdidasSharingButton(Context context) {
		this(context, null);
	}

	public AdidasSharingButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public AdidasSharingButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads android:enabled by hand with a default of true; the finally block recycles the
		// array even if reading throws.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled});
		boolean enabled = true;
		try {
			enabled = attributes.getBoolean(0, true);
		} finally {
			attributes.recycle();
		}
		setEnabled(enabled);


		// Resolves against the theme with no default style, so a missing shareType or iconColor
		// reads as 0.
		final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasShareButton, 0, 0);
		try {
			int shareType = typedArray.getInt(R.styleable.AdidasShareButton_shareType, 0);
			int iconColor = typedArray.getInt(R.styleable.AdidasShareButton_iconColor, 0);

			// Removes the ImageButton's default background so that only the icon is drawn.
			setBackground(null);

			// iconColor 0 uses the black icon drawables with the white pressed and disabled
			// colours, and 1 uses the white drawables with the black ones. Any other value sets no
			// image at all.
			if (iconColor == 0) {
				// The attribute value indexes values(), so n selects constant n+1. For example 0
				// gives VALUES[0] = FACEBOOK (1) and 3 gives VALUES[3] = YAHOO (4). Only 0 to 8
				// fall inside the nine-entry array.
				switch (ShareType.values()[shareType]) {
					case ShareType.FACEBOOK:
						// Every case passes the same three colour arguments to TintStateDrawable;
						// only the drawable resource differs between cases.
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_facebook), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.TWITTER:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_twitter), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.GPLUS:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_g_plus), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.YAHOO:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_yahoo), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.PINTEREST:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_pinterest), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.INSTAGRAM:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_instagram), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.MAIL:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_mail), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.TUMBLR:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_tumbl), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
					case ShareType.VINE:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_black_vine), 0, getResources().getColor(R.color.share_icon_white_pressed_color), getResources().getColor(R.color.share_icon_white_disabled_color)));
						break;
				}
			} else if (iconColor == 1) {
				// Same mapping as above, using the white drawable set and the black pressed and
				// disabled colours.
				switch (ShareType.values()[shareType]) {
					case ShareType.FACEBOOK:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_facebook), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.TWITTER:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_twitter), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.GPLUS:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_g_plus), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.YAHOO:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_yahoo), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.PINTEREST:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_pinterest), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.INSTAGRAM:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_instagram), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.MAIL:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_mail), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.TUMBLR:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_tumbl), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
					case ShareType.VINE:
						setImageDrawable(new TintStateDrawable(getResources().getDrawable(R.drawable.ic_share_white_vine), 0, getResources().getColor(R.color.share_icon_black_pressed_color), getResources().getColor(R.color.share_icon_black_disabled_color)));
						break;
				}
			}
		} finally {
			// Recycled in finally so the typed array is released even when a lookup throws.
			typedArray.recycle();
		}
	}

	/**
	 * Plain int constants rather than an enum; being compile-time constants, they can serve as the
	 * switch case labels above.
	 */
	static final class ShareType {
		
		protected ShareType() {
		}

		public static final int FACEBOOK = 1;
		public static final int TWITTER = 2;
		public static final int GPLUS = 3;
		public static final int YAHOO = 4;
		public static final int PINTEREST = 5;
		public static final int INSTAGRAM = 6;
		public static final int MAIL = 7;
		public static final int TUMBLR = 8;
		public static final int VINE = 9;

		/**
		 * Array position is what links an attribute index to a constant, so reordering these
		 * entries changes which icon each XML value shows.
		 */
		private static final int[] VALUES = new int[]{
				FACEBOOK,
				TWITTER,
				GPLUS,
				YAHOO,
				PINTEREST,
				INSTAGRAM,
				MAIL,
				TUMBLR,
				VINE
		};

		public static int[] values() {
			// Returns a copy, so callers cannot alter the shared lookup array.
			return VALUES.clone();
		}
	}


}
