/*
 * A compound button that inflates its own layout and shows a city name together with a zone
 * status. setInZone switches three child views between two looks: green line, "in the zone" label
 * and zone icon, or red line, "not in the zone" label and no-zone icon. The constructor does not
 * set the status, so it shows whatever the layout defines until setInZone is called.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.buttons;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class CityButton extends LinearLayout {

    @BindView(R.id.bottom_line)
    protected View _bottomLine;

    @BindView(R.id.button_label)
    protected MultiLanguageTextView _buttonLabel;

    @BindView(R.id.city_name)
    protected MultiLanguageTextView _cityLabel;

    @BindView(R.id.button_icon)
    protected ImageView _buttonIcon;

    /**
     * Both shorter constructors delegate down to the three-argument one, so inflation and binding
     * happen exactly once whichever one is used.
     */
    public CityButton(Context context) {
        this(context, null);
    }

    public CityButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as the root adds the layout's views as children of the button
        // itself. ButterKnife.bind must come after this, because the bound views only exist once
        // the layout is inflated.
        LayoutInflater.from(context).inflate(R.layout.button_city, this);
        ButterKnife.bind(this);
    }

    /**
     * Every call sets the line, the label and the icon, so the button can switch between the two
     * states in either direction.
     */
    public void setInZone(boolean inZone) {
        if (inZone) {
            // The theme-aware getColor is used from API 23 on; older versions use the
            // single-argument form.
            _bottomLine.setBackgroundColor(
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M ? getResources().getColor(R.color.green, null) :
                            getResources().getColor(R.color.green));
            // The label is looked up by key each time this is called, so it reflects the language
            // current at that moment.
            _buttonLabel.setText(LanguageManager.getStringById("event_joined_in_the_zone"));
            _buttonIcon.setImageDrawable(
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.zone_icon, null) :
                            getResources().getDrawable(R.drawable.zone_icon));
        }

        else {
            _bottomLine.setBackgroundColor(
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M ? getResources().getColor(R.color.red, null) :
                            getResources().getColor(R.color.red));
            _buttonLabel.setText(LanguageManager.getStringById("event_joined_not_in_the_zone"));
            _buttonIcon.setImageDrawable(
                    Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP ? getResources().getDrawable(R.drawable.no_zone_icon, null) :
                            getResources().getDrawable(R.drawable.no_zone_icon));

        }
    }

    public void setCityName(String name) {
        _cityLabel.setText(name);
    }
}
