/*
 * Extends AdidasIndexableSpinner with a phone-number row. createExpandedHeader builds a horizontal
 * row holding a prefix view, which shows the spinner's current value or its hint, and an edit
 * field for the number. createDivider builds a black bar with a collapsible SearchView. The hints,
 * the preset number, its left margin and the extra IME flags are plain fields that are read only
 * when these views are built, so their setters affect only views built afterwards. Tapping the
 * prefix or focusing the number field closes the popup window if it is open and reports
 * onNothingSelected(null) to the item-selected listener.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvidex.sso_lib.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("RtlHardcoded")
public class AdidasCountryCodeSpinner<T extends Parcelable> extends AdidasIndexableSpinner<T> {
    /**
     * Query hint for the SearchView; applied only when non-empty.
     */
    private String prefixCodeHint;
    /**
     * Shown in the number field only while phoneNumberValue is empty; an empty hint is never set.
     */
    private String phoneNumberHint = " Hint ";
    private String phoneNumberValue;

    /**
     * Left margin of the number field in dp, converted to pixels when the header is built; the
     * default of 4 gives 8px at density 2.0.
     */
    private int phoneNumberViewLeftMarginDp = 4;
    /**
     * -1 means no extra IME flags are added to the SearchView.
     */
    private int additionalSearchViewImeOptions = -1;

    private List<T> predefinedItems = new ArrayList();
    /**
     * Position stored by setSelection; -1 until a position is set.
     */
    private int selectedPosition = -1;
    private T selectedItem = null;

    public static void noOp() {
    }

    public AdidasCountryCodeSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Both constructors turn off setShouldScrollToSelectedItem after the superclass is built.
        setShouldScrollToSelectedItem(false);
    }

    public AdidasCountryCodeSpinner(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setShouldScrollToSelectedItem(false);
    }

    public void setPrefixCodeHint(String prefixCodeHint) {
        this.prefixCodeHint = prefixCodeHint;
    }

    public void setPhoneNumberHint(String phoneNumberHint) {
        this.phoneNumberHint = phoneNumberHint;
    }

    public void setPhoneNumberValue(String phoneNumberValue) {
        this.phoneNumberValue = phoneNumberValue;
    }

    public void setPhoneNumberViewLeftMarginDp(int phoneNumberViewLeftMarginDp) {
        this.phoneNumberViewLeftMarginDp = phoneNumberViewLeftMarginDp;
    }

    public void setPredefinedItems(List<T> predefinedItems) {
        this.predefinedItems = predefinedItems;
    }

    @Override
    protected final LinearLayout createDivider() {
        // The outer bar fills the width, wraps its height, has a black background and stacks the
        // focus container and the SearchView vertically.
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.BLACK);
        LinearLayout container = new LinearLayout(getContext());
        // The empty container can hold focus even in touch mode, which the requestFocus call below
        // relies on.
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        final SearchView searchView = new SearchView(getContext());

        // ORs the extra flags onto the options already read from searchView.a, so existing flags
        // are kept.
        if(additionalSearchViewImeOptions != -1) {
            searchView.setImeOptions(searchView.a.getImeOptions() | additionalSearchViewImeOptions);
        }

        searchView.setOnQueryTextListener(new SearchView.c(this));
        // The focus listener's body is empty, so gaining or losing focus changes nothing here.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            public final void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                }
            }
        });

        // Uses reflection to set TextView's private mCursorDrawableRes on the query field to the
        // light cursor drawable. Any failure lands in the empty catch and leaves the default
        // cursor.
        try {
            TextView field = (TextView) searchView.findViewById(R.id.search_src_text);
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                declaredField.setInt(field, com.gpshopper.adidas.R.drawable.text_cursor_light);
            }
        } catch (Exception e) {}

        searchView.setOnCloseListener(new SearchView.b(this, searchView, container));
        // When the search icon is tapped, the SearchView is given full width and wrap height.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                searchView.setLayoutParams(params1);
            }
        });
        // Starts collapsed to its icon with no focus on the query field.
        searchView.clearFocus();
        searchView.setIconifiedByDefault(true);

        if(!TextUtils.isEmpty(prefixCodeHint)) {
            searchView.setQueryHint(prefixCodeHint);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        // Weight 1 gives the SearchView the remaining width.
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        // Asks for focus on the empty container rather than on the query field.
        container.requestFocus();
        linearLayout.addView(container);
        linearLayout.addView(searchView, params);
        // Tapping anywhere on the bar expands the SearchView, but only while searchView.d is true.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (searchView.d) {
                    searchView.setIconified(false);
                }
            }
        });

        // Minimum height is 48dp; at density 2.0 that is 96px.
        linearLayout.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F,
                getContext().getResources().getDisplayMetrics()));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        return linearLayout;
    }

    @Override
    protected final View createExpandedHeader() {
        LinearLayout container = new LinearLayout(getContext());
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int containerPaddingDefaultPx = getResources().getDimensionPixelSize(com.gpshopper.adidas.R.dimen.activity_vertical_margin);
        // The top margin defaults to activity_vertical_margin; a non-empty label switches it to
        // 12dp, for example 24px at density 2.0.
        int containerPaddingTopPx = containerPaddingDefaultPx;

        if (!TextUtils.isEmpty(label)) {
            int topMarginDp = 12;
            containerPaddingTopPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) topMarginDp,
                    getContext().getResources().getDisplayMetrics());
        }

        // Left and right margins both use activity_horizontal_margin; the bottom margin is 0.
        containerParams.setMargins(getResources().getDimensionPixelSize(com.gpshopper.adidas.R.dimen.activity_horizontal_margin), containerPaddingTopPx,
                getResources().getDimensionPixelSize(com.gpshopper.adidas.R.dimen.activity_horizontal_margin), 0);

        container.setLayoutParams(containerParams);
        container.setOrientation(LinearLayout.HORIZONTAL);

        AdidasTextView prefixCodeView = new AdidasTextView(getContext(), null);
        prefixCodeView.setBackgroundResource(com.gpshopper.adidas.R.drawable.adidas_spinner_down_always_focused);

        // The prefix view is as wide as the spinner is now; getWidth returns 0 before the spinner
        // has been laid out.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A bottom margin of -4dp (-8px at density 2.0) lets the view extend that far past the
        // bottom edge of the row.
        layoutParams.bottomMargin = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F,
                getContext().getResources().getDisplayMetrics());
        prefixCodeView.setLayoutParams(layoutParams);
        prefixCodeView.setLines(1);
        prefixCodeView.setSingleLine(true);
        prefixCodeView.setEllipsize(TextUtils.TruncateAt.END);

        // Adds 13dp to the existing right padding, for example 26 extra pixels at density 2.0.
        int paddingRightPx = prefixCodeView.getPaddingRight() +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, this.getContext().getResources().getDisplayMetrics());
        prefixCodeView.setPadding(prefixCodeView.getPaddingLeft(), prefixCodeView.getPaddingTop(), paddingRightPx, prefixCodeView.getPaddingBottom());

        // Shows the spinner's current value, falling back to its hint when the value is empty.
        if (TextUtils.isEmpty(this.valueView.getText())) {
            prefixCodeView.setText(valueView.getHint());
        } else {
            prefixCodeView.setText(this.valueView.getText());
        }

        prefixCodeView.setOnClickListener(new PrefixCodeClickListener(this));

        container.addView(prefixCodeView);
        // Holds the phone number next to the prefix; like the prefix it is one line, ellipsized at
        // the end.
        AdidasEditText countryCodeNumberView = new AdidasEditText(getContext(), null);
        countryCodeNumberView.setLines(1);
        countryCodeNumberView.setSingleLine(true);
        countryCodeNumberView.setEllipsize(TextUtils.TruncateAt.END);

        // A preset number wins over the hint; with neither, the field is left blank.
        if (TextUtils.isEmpty(this.phoneNumberValue)) {
            if (!TextUtils.isEmpty(this.phoneNumberHint)) {
                countryCodeNumberView.setHint(this.phoneNumberHint);
            }
        } else {
            countryCodeNumberView.setText(this.phoneNumberValue);
        }

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are worked out each time the header is built, so a changed
        // phoneNumberViewLeftMarginDp applies only to headers built afterwards.
        layoutParams1.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.phoneNumberViewLeftMarginDp,
                getContext().getResources().getDisplayMetrics());
        layoutParams1.bottomMargin = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F,
                getContext().getResources().getDisplayMetrics());
        countryCodeNumberView.setLayoutParams(layoutParams1);
        // Focusing the number field closes any open popup and reports that nothing is selected.
        countryCodeNumberView.setOnFocusChangeListener(new CountryCodeNumberFocusListener(this));

        container.addView(countryCodeNumberView);
        return container;
    }

    @Override
    protected final View createListView() {
        return super.createListView();
    }

    /**
     * Only records the position; the superclass's selection handling is not called, so
     * getSelection returns whatever was last stored here.
     */
    @Override
    public void setSelection(int position) {
        this.selectedPosition = position;
    }

    @Override
    public final int getSelection() {
        return this.selectedPosition;
    }

    public void setAdditionalSearchViewImeOptions(int additionalSearchViewImeOptions) {
        this.additionalSearchViewImeOptions = additionalSearchViewImeOptions;
    }

    /**
     * Static, so it reaches the spinner only through this explicit reference.
     */
    static final class PrefixCodeClickListener implements View.OnClickListener {
        private AdidasCountryCodeSpinner spinner;

        PrefixCodeClickListener(AdidasCountryCodeSpinner spinner) {
            this.spinner = spinner;
        }

        public final void onClick(View view) {
            // The popup and the listener may each be null, so both are checked before use; the
            // listener gets null as the parent view.
            if (this.spinner.popupWindow != null) {
                this.spinner.popupWindow.dismiss();
            }
            if(this.spinner.onItemSelectedListener != null) {
                this.spinner.onItemSelectedListener.onNothingSelected(null);
            }
        }
    }

    /**
     * Takes the same actions as PrefixCodeClickListener, but only when the field gains focus;
     * losing focus does nothing.
     */
    static final class CountryCodeNumberFocusListener implements View.OnFocusChangeListener {
        private AdidasCountryCodeSpinner spinner;

        CountryCodeNumberFocusListener(AdidasCountryCodeSpinner spinner) {
            this.spinner = spinner;
        }

        public final void onFocusChange(View view, boolean hasFocus) {
            if(hasFocus) {
                if (this.spinner.popupWindow != null) {
                    this.spinner.popupWindow.dismiss();
                }
                if(this.spinner.onItemSelectedListener != null) {
                    this.spinner.onItemSelectedListener.onNothingSelected(null);
                }
            }
        }
    }
}
