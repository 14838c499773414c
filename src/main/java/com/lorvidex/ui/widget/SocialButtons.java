/*
 * Builds a horizontal row of equally weighted icon buttons, one per social network. The networks
 * come either from a "|"-separated theme attribute read in the constructor or from
 * setSocialNetworks. Each button carries its network as its tag, and the shared click listener
 * forwards that tag to the registered listener. A touch listener on every button dims it while
 * pressed and restores it shortly after release.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gpshopper.adidas.R;

import common.DateListeners;
import common.SocialNetwork;

public class SocialButtons extends LinearLayout implements View.OnTouchListener {
    /**
     * Opaque black, used when the theme gives no tint or a tint of 0.
     */
    private int defaultTintColor = 0xFF000000;
    /**
     * Shared by all buttons. It reads the network from the tag set in setSocialNetworks and does
     * nothing until a listener is registered.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onSocialButtonClick((SocialNetwork) v.getTag());
            }
        }
    };
    private DateListeners.DateChangeListener clickListener;
    private int buttonsType;
    private int tintColor;

    public SocialButtons(Context context) {
        this(context, null);
    }

    public SocialButtons(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setClickable(true);

        int padding = getResources().getDimensionPixelSize(R.dimen.social_button_group_padding);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SocialButtonsStyle, R.attr.socialButtonsStyle, 0);
        String socialNetworksString;
        try {
            socialNetworksString = ta.getString(R.styleable.SocialButtonsStyle_socialNetworks);
            buttonsType = ta.getInt(R.styleable.SocialButtonsStyle_buttonsType, 0);
            // A missing colour reads as 0 and is replaced by the default, so tintColor is never 0
            // after construction.
            tintColor = ta.getColor(R.styleable.SocialButtonsStyle_socialTintColor, 0);
            if (tintColor == 0) {
                tintColor = defaultTintColor;
            }
        } finally {
            ta.recycle();
        }
        if (!TextUtils.isEmpty(socialNetworksString)) {
            // Only the whole string is trimmed; a name that sits between bars keeps any spaces
            // around it when passed to fromName.
            setSocialNetworks(parseSocialNetworks(socialNetworksString.trim().split("\\|")));
        }
    }

    public void setOnClickSocialButtonListener(DateListeners.DateChangeListener listener) {
        clickListener = listener;
    }


    public void setSocialNetworks(SocialNetwork[] networks) {
        // Replaces any earlier buttons, so repeated calls do not stack rows.
        removeAllViews();

        Context context = getContext();

        for (SocialNetwork network : networks) {
            AdidasIconButton accessoryButton = new AdidasIconButton(context);
            // mutate gives this button its own drawable state, so tinting it does not change other
            // users of the same resource.
            Drawable compoundDrawable = getResources().getDrawable(network.iconResId).mutate();
            accessoryButton.setCompoundDrawablesWithIntrinsicBounds(compoundDrawable, null, null, null);
            accessoryButton.setBackgroundResource(R.drawable.button_transparent);
            accessoryButton.setTag(network);
            accessoryButton.setOnTouchListener(this);

            // Type 1 shows the icon alone; any other type adds the network title with padding
            // between icon and text.
            if (buttonsType == 1) {
                accessoryButton.setText("");
            } else {
                accessoryButton.setText(network.title);
                accessoryButton.setDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.social_view_group_drawable_padding));
            }
            accessoryButton.setOnClickListener(buttonClickListener);
            if (tintColor != 0) {
                accessoryButton.setTintColor(tintColor);
            }
            // Weight 1 on every button splits the row evenly among the networks.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            addView(accessoryButton, params);
        }
    }

    private static SocialNetwork[] parseSocialNetworks(String[] socialNetworksStringArray) {
        SocialNetwork[] socialNetworkArray = new SocialNetwork[socialNetworksStringArray.length];
        for (int i = 0; i < socialNetworksStringArray.length; i++) {
            socialNetworkArray[i] = SocialNetwork.fromName(socialNetworksStringArray[i]);
        }
        return socialNetworkArray;
    }

    /**
     * Tints only the buttons already present and does not update tintColor, so a later
     * setSocialNetworks call uses the constructor's colour again.
     */
    public void setTintColor(int tintColor) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            if (this.getChildAt(i) instanceof AdidasIconButton)
                ((AdidasIconButton) getChildAt(i)).setTintColor(tintColor);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof AdidasIconButton) {
            final AdidasIconButton button = (AdidasIconButton) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A button whose alpha was changed elsewhere keeps it; only a fully opaque
                    // button is dimmed to 0.7.
                    if (button.getAlpha() == 1.0f) {
                        button.setAlpha(0.7f);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restores full opacity 200 ms after release or cancel, which leaves the press
                    // visible briefly.
                    button.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            button.setAlpha(1.0f);
                        }
                    }, 200);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the button still runs its normal click
        // handling.
        return false;
    }
}
