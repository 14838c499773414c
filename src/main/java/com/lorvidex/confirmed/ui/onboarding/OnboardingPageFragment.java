/*
 * Generic onboarding page driven by its argument bundle: an icon, title and subtitle string
 * resources, an extra-image flag, an optional button label, an optional clickable subtitle part
 * and a skip flag. Factories pack these under the KEY constants. onViewCreated reads them back,
 * resolves strings through the localizer and sets the visibility of each bound view. Subclasses
 * reuse createArguments and may override setSubtitleWithLink to render the link.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class OnboardingPageFragment extends BaseFragment {

    public static final String KEY_ICON = "key_icon";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SUBTITLE = "key_subtitle";
    public static final String KEY_SHOW_AC = "key_show_ac";
    public static final String KEY_BUTTON_TEXT = "key_button_text";
    public static final String KEY_CLICKABLE_TEXT = "key_clickable_text";
    public static final String KEY_SHOW_SKIP = "key_show_skip";

    LocalStrings localizer;

    @BindView(R.id.onboarding_page_icon)
    ImageView icon;

    @BindView(R.id.onboarding_page_title)
    AdidasTextView title;

    @BindView(R.id.onboarding_page_subtitle)
    AdidasTextView subtitle;

    @BindView(R.id.onboarding_page_ac)
    ImageView acView;

    @BindView(R.id.onboarding_button)
    AdidasButton button;

    @BindView(R.id.onboarding_skip)
    AdidasTextView skip;

    public static OnboardingPageFragment newInstance(int icon, int title, int subtitle, boolean showAc) {
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        fragment.setArguments(createArguments(icon, title, subtitle, showAc, 0));
        return fragment;
    }

    protected static Bundle createArguments(int icon, int title, int subtitle, boolean showAc, int buttonResId) {
        // This is the shorter form for pages without a link or skip view: clickable text 0 and
        // showSkip false.
        return createArguments(icon, title, subtitle, showAc, buttonResId, 0, false);
    }

    protected static Bundle createArguments(int icon, int title, int subtitle, boolean showAc,
                                            int buttonResId, int clickableText, boolean showSkip) {
        Bundle args = new Bundle();
        args.putInt(KEY_ICON, icon);
        args.putInt(KEY_TITLE, title);
        args.putInt(KEY_SUBTITLE, subtitle);
        args.putBoolean(KEY_SHOW_AC, showAc);
        args.putInt(KEY_BUTTON_TEXT, buttonResId);
        args.putInt(KEY_CLICKABLE_TEXT, clickableText);
        args.putBoolean(KEY_SHOW_SKIP, showSkip);
        return args;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must have been set by a factory; a page created without them fails here with a
        // NullPointerException.
        Bundle extras = getArguments();
        // A 0 icon id means no image, so the icon view is left as laid out and the title gets the
        // onboarding title size instead.
        if (extras.getInt(KEY_ICON) != 0) {
            icon.setImageResource(extras.getInt(KEY_ICON));
        } else {
            // The dimension is already in pixels, so the PX unit stops the size from being scaled
            // a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.onboarding_title_font_size));
        }

        int buttonMessage = extras.getInt(KEY_BUTTON_TEXT);
        if(buttonMessage != 0) {
            button.setText(localizer.getString(buttonMessage));
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        acView.setVisibility(extras.getBoolean(KEY_SHOW_AC) ? View.VISIBLE : View.GONE);

        // Skip is bound as optional, so a layout without it leaves this field null.
        if(skip != null)
            skip.setVisibility(extras.getBoolean(KEY_SHOW_SKIP) ? View.VISIBLE : View.GONE);

        title.setText(localizer.getString(extras.getInt(KEY_TITLE)));
        String subtitleMessage = localizer.getString(extras.getInt(KEY_SUBTITLE));
        int clickTextId = extras.getInt(KEY_CLICKABLE_TEXT);

        // With a link id, this class does not set the subtitle itself. The override is responsible
        // for all of the subtitle text, and the default no-op leaves the layout's own text.
        if(clickTextId != 0) {
            setSubtitleWithLink(subtitleMessage, localizer.getString(clickTextId));
        } else {
            subtitle.setText(subtitleMessage);
        }
    }

    // Subclasses render a subtitle that contains a clickable part
    protected void setSubtitleWithLink(String subtitle, String link) {

    }
}
