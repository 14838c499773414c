/*
 * An info dialog shown after signing up to a city's zone. onCreate fills a localized title format
 * with the zone and city names and enlarges both names in white bold type. It also colors one
 * keyword in each of two descriptions: green for in-zone and red for not-in-zone. Tapping "got it"
 * runs the parent's handling and then logs an analytics event with the city name.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.dialogs;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import butterknife.BindView;

import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.spans.CustomTypefaceSpan;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import o.FontType;
import common.FontLoader;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import o.HostActivity;

public class CitySignedUpDialog extends FullScreenInfoDialog {

    @BindView(R.id.inzone_label)
    protected MultiLanguageTextView _inZoneLabel;

    @BindView(R.id.notinzone_label)
    protected MultiLanguageTextView _notInZoneLabel;

    @BindView(R.id.title_label)
    protected MultiLanguageTextView _titleLabel;

    private String cityName;
    private String zoneName;

    public CitySignedUpDialog(HostActivity context, String zone, String city) {
        super(context);
        // The names are upper-cased here and used as-is in the title, so the indexOf searches
        // below match the exact text that was inserted. A null zone or city throws here.
        this.zoneName = zone.toUpperCase();
        this.cityName = city.toUpperCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setChildView(R.layout.dialog_city_signedup);


        // Loads the ADINEUE_BOLD font file, even though the variable name suggests a regular
        // weight.
        Typeface regularTypeface = FontLoader.load(_context.getApplicationContext(), FontType.ADINEUE_BOLD.getFileName());

        // The order matters: the format's first argument is the zone and its second is the city.
        Object[] test = {zoneName, cityName};

        String titleFormat = LanguageManager.getStringById("zone_join_title");
        String title = titleFormat == null ? null : String.format(titleFormat, test);

        SpannableStringBuilder sb = new SpannableStringBuilder(title);


        // The first occurrence wins. With the format "%s IN %s", zone "NORTH" and city "BERLIN",
        // the title is "NORTH IN BERLIN": the zone span covers 0 to 5 and the city span covers 9
        // to 15. A name that is not found gives -1, and setSpan rejects that range.
        int index = title.indexOf(zoneName);
        CustomTypefaceSpan custom = new CustomTypefaceSpan(regularTypeface, _context.getResources().getDimension(R.dimen.textsize_24), Color.WHITE);
        sb.setSpan(custom , index, index + zoneName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        index = title.indexOf(cityName);
        // A separate span object is needed, because setting the same span a second time would move
        // it instead of adding another.
        CustomTypefaceSpan custom1 = new CustomTypefaceSpan(regularTypeface, _context.getResources().getDimension(R.dimen.textsize_24), Color.WHITE);
        sb.setSpan(custom1 , index, index + cityName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        _titleLabel.setText(sb);

        _inZoneLabel.setText(buildHighlightedText("zone_join_inzone_description", "zone_join_inzone_description_green", R.color.green));
        _notInZoneLabel.setText(buildHighlightedText("zone_join_notinzone_description", "zone_join_notinzone_description_red", R.color.red));

        // Display info dialog background as 86% black
        Drawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha (220);
        getWindow().setBackgroundDrawable(colorDrawable);

    }

    @Override
    protected void onGotItButtonClick() {
        // The parent's click handling runs first, and only then is the event logged with the
        // upper-cased city name.
        super.onGotItButtonClick();
        Map<String, String> flurryEventMap = new HashMap<>();
        flurryEventMap.put("City Name", cityName);
        FlurryAgent.logEvent("Approve Zone Agreement", flurryEventMap);
    }

    /**
     * Finds the highlighted phrase inside the full text ignoring case, colors it, and writes the
     * phrase back in its own casing. For example, full text "Stay in the ZONE" with highlight
     * "zone" gives start 12 and end 16; that range turns green and then reads "zone".
     */
    private SpannableStringBuilder buildHighlightedText(String fullTextKey, String highlightedTextKey, int color) {
        String fullText = LanguageManager.getStringById(fullTextKey);
        String highlightedText = LanguageManager.getStringById(highlightedTextKey);
        SpannableStringBuilder sb = new SpannableStringBuilder(fullText);
        int start = fullText.toLowerCase().indexOf(highlightedText.toLowerCase());
        int end = start + highlightedText.length();

        // Skips coloring when the phrase is not found (start -1) or is empty (start equals end),
        // and returns the plain text.
        if (start != -1 && start < end) {
            Resources resources = _context.getResources();
            int textColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    resources.getColor(color, null) : resources.getColor(color);
            ForegroundColorSpan fcs = new ForegroundColorSpan(textColor);
            // The span is attached before the replace. The replacement has the same length as the
            // matched range, so the color still covers start to end afterwards.
            sb.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sb.replace(start, end, highlightedText);
        }

        return sb;
    }

}
