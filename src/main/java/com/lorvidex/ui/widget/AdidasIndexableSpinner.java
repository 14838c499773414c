/*
 * A single-line value field that, when tapped or focused, opens a full-window popup listing the
 * adapter's items in the indexed list view and shows the chosen item as its text. The constructor
 * builds the field and a divider line from XML attributes (label, text, mandatory flag). The
 * label, fast-scroll and header setters only store values, which showPopup reads when it builds a
 * fresh popup, so they take effect on the next opening. Selection lives in selectedPosition and is
 * also passed to the adapter class through a static setter. Saved state carries the adapter's
 * items and the position, and restoring builds a new adapter from them.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gpshopper.adidas.R;

import java.util.ArrayList;

import support.IndexedArrayAdapter;
import support.StateRestoreHelper;
import common.TextStyleHelper;

@SuppressLint("NewApi")
public class AdidasIndexableSpinner<T> extends LinearLayout {

    /**
     * Empty by default, so the popup adds no label row until a label is given in XML or through
     * setLabel.
     */
    CharSequence label = "";
    /**
     * The popup opens only while this is non-null; restoring saved state can replace it.
     */
    IndexedArrayAdapter<T> adapter = null;
    AdapterView.OnItemSelectedListener onItemSelectedListener = null;
    AdidasTextView valueView;
    /**
     * Non-null only while a popup is showing: showPopup sets it and the dismiss listener clears
     * it.
     */
    PopupWindow popupWindow;
    private AdidasTextView expandedHeader;
    private boolean mandatory = false;
    /**
     * -1 means nothing is selected; createListView then skips scrolling and selection.
     */
    private int selectedPosition = -1;
    private boolean shouldScrollToSelectedItem = true;
    private boolean fastScrollEnabled = false;
    private boolean fastScrollAlwaysVisible = false;
    private boolean showHeaders = false;
    private boolean dividerAdded = false;
    /**
     * 0 selects the platform scroller and 1 the custom index; forwarded to each popup list.
     */
    private int fastScrollType = 0;
    private Context context;
    /**
     * Posted rather than called so the popup opens after the current click or focus event has
     * finished.
     */
    private Runnable showPopupTask = new Runnable() {

        @Override
        public void run() {
            showPopup();
        }
    };

    public AdidasIndexableSpinner(Context context) {
        this(context, null);
    }

    public AdidasIndexableSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdidasIndexableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        setFocusable(false);
        setFocusableInTouchMode(false);

        // Built with the spinner's own attrs so attributes on the spinner also style the value
        // text.
        valueView = new AdidasTextView(context, attrs);

        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        valueView.setLayoutParams(layoutParams);
        valueView.setBackgroundResource(R.drawable.adidas_spinner);
        valueView.setLines(1);
        valueView.setSingleLine(true);
        valueView.setFocusable(true);
        valueView.setFocusableInTouchMode(true);

        // Skipped in the layout editor preview, where these style helpers are not run.
        if (!isInEditMode()) {
            valueView.setTextAppearance(context, R.style.AdidasSpinnerValueAppereance);
            TextStyleHelper.applyStyle(context, attrs, android.R.attr.spinnerStyle, valueView);
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasIndexableSpinner, 0, 0);
        try {
            // get the label, text and mandatory flag specified using the names in attrs.xml
            String labelText = a.getString(R.styleable.AdidasIndexableSpinner_label);
            String text = a.getString(R.styleable.AdidasIndexableSpinner_android_text);
            // A missing text attribute gives null, which leaves the field empty.
            valueView.setText(text);

            if (labelText != null) {
                label = labelText;
            }

            mandatory = a.getBoolean(R.styleable.AdidasIndexableSpinner_isMandatory, false);

        } finally {
            a.recycle();
        }

        final AdidasIndexableSpinner<T> spinner = this;

        // Gaining focus while enabled acts as a click, so moving focus here opens the popup as a
        // tap does.
        valueView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (spinner.isEnabled() && hasFocus) {
                    view.performClick();
                }

            }
        });
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) spinner.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides any soft keyboard before the popup covers the window.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if (spinner.adapter != null) {
                    spinner.post(spinner.showPopupTask);
                }
            }
        });

        // Adds 13 dp of right padding; at a density of 2 that is 26 px extra.
        valueView.setPadding(valueView.getPaddingLeft(), valueView.getPaddingTop(), valueView.getPaddingRight()
                + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources()
                        .getDisplayMetrics()), valueView.getPaddingBottom());

        addView(valueView);
        // A thin divider line is added under the value field.
        if (!dividerAdded) {
            LinearLayout line = new LinearLayout(this.context);
            int lineHeight = (int) this.getResources().getDimension(R.dimen.ui_margin_4px);
            line.setBackgroundColor(getResources().getColor(R.color.list_divider_gray));
            line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
            addView(line);
            this.invalidate();
        }
        dividerAdded = true;

    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner field is enabled and disabled with the spinner, since it is the view that
        // takes clicks and focus.
        this.valueView.setEnabled(enabled);
        super.setEnabled(enabled);

    }

    public void setText(String text) {
        valueView.setText(text);
    }

    @SuppressLint("NewApi")
    final protected void showPopup() {
        final AdidasIndexableSpinner<T> spinner = this;

        // Any open popup is closed first so at most one is showing.
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }

        // The spinner stays selected while the popup is open; the dismiss listener clears it.
        setSelected(true);

        PopupWindow popupWindow = new android.widget.PopupWindow(this.getContext());

        popupWindow.setFocusable(true);

        // Height is the root view's height minus 20 units scaled by xdpi / 160; with xdpi 320 and
        // a root of 1920 px that is 1920 - 40 = 1880 px.
        popupWindow.setHeight(this.getRootView().getHeight() - Math.round(this.getContext().getResources()
                .getDisplayMetrics().xdpi / 160.0f * 20));
        popupWindow.setWidth(this.getRootView().getWidth());

        popupWindow.setAnimationStyle(R.style.AdidasSpinnerAnimation);
        popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pixel));
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                spinner.setSelected(false);
                spinner.popupWindow = null;
            }
        });

        this.popupWindow = popupWindow;
        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // The label row appears only for a non-empty label, with an asterisk view after it when
        // mandatory.
        if (!TextUtils.isEmpty(this.label)) {

            LinearLayout labelLayout = new LinearLayout(this.getContext());
            LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            labelLayoutParams.setMargins(this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                    this.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin),
                    this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0);
            labelLayout.setLayoutParams(labelLayoutParams);
            labelLayout.setOrientation(LinearLayout.HORIZONTAL);

            AdidasTextView label = new AdidasTextView(this.getContext(), null);
            label.setText(this.label);
            labelLayout.addView(label);

            if (this.mandatory) {
                LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                AdidasTextView asterisk = (AdidasTextView) inflater.inflate(R.layout.asterisk, null);
                labelLayout.addView(asterisk);
            }
            layout.addView(labelLayout);
        }

        // The popup stacks a header that mirrors the field, a divider and then the list.
        layout.addView(this.createExpandedHeader());
        layout.addView(this.createDivider());
        layout.addView(this.createListView());
        layout.setBackgroundColor(Color.WHITE);
        this.popupWindow.setContentView(layout);
        this.popupWindow.showAtLocation(this.getRootView(), Gravity.CENTER, 0, 0);
    }

    protected View createExpandedHeader() {
        final AdidasIndexableSpinner<T> spinner = this;

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new header view is inflated on each opening and kept in expandedHeader.
        this.expandedHeader = (AdidasTextView) inflater.inflate(R.layout.spinner_expanded_header, null);
        this.expandedHeader.setBackgroundResource(R.drawable.adidas_spinner_open);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = this.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        // With a label row above, the top margin is 12 dp instead of the activity vertical margin.
        if (!TextUtils.isEmpty(this.label)) {
            margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.getContext()
                    .getResources().getDisplayMetrics());
        }

        layoutParams.setMargins(this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), margin,
                this.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0);

        this.expandedHeader.setTextAppearance(this.context, R.style.AdidasSpinnerValueAppereance);
        this.expandedHeader.setLayoutParams(layoutParams);
        this.expandedHeader.setLines(1);
        this.expandedHeader.setSingleLine(true);
        this.expandedHeader.setEllipsize(TextUtils.TruncateAt.END);
        this.expandedHeader.setPadding(this.expandedHeader.getPaddingLeft(), this.expandedHeader.getPaddingTop(),
                this.expandedHeader.getPaddingRight()
                        + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, this.context.getResources()
                                .getDisplayMetrics()), this.expandedHeader.getPaddingBottom());

        // Hint and text are copied from the closed field so the popup's top row matches it.
        this.expandedHeader.setHint(this.valueView.getHint());
        this.expandedHeader.setText(this.valueView.getText());

        this.expandedHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the header closes the popup without a choice and reports
                // onNothingSelected with a null parent.
                spinner.popupWindow.dismiss();

                if (spinner.onItemSelectedListener != null) {
                    spinner.onItemSelectedListener.onNothingSelected(null);
                }

            }
        });

        return this.expandedHeader;
    }

    protected LinearLayout createDivider() {
        LinearLayout divider = new LinearLayout(this.getContext());
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(this.getContext()
                .getResources().getDisplayMetrics().xdpi / 160.0f * 1)));
        divider.setOrientation(LinearLayout.VERTICAL);
        divider.setBackgroundColor(getResources().getColor(R.color.medium_gray));
        return divider;
    }

    @SuppressLint("NewApi")
    protected View createListView() {
        final AdidasIndexableSpinner<T> spinner = this;

        // A new list view is built for every opening; the type is set before the enabled flag
        // because setFastScrollEnabled branches on the stored type.
        final AdidasIndexableListView listView = new AdidasIndexableListView(this.getContext());
        listView.setAdapter(this.adapter);
        listView.setFastScrollType(this.fastScrollType);
        listView.setFastScrollEnabled(this.fastScrollEnabled);
        listView.setFastScrollAlwaysVisible(this.fastScrollAlwaysVisible);
        listView.setShowHeaders(this.showHeaders);
        LayoutParams listViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(listViewLayoutParams);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A null item is ignored, and the popup stays open.
                Object obj = spinner.adapter.getItem(position);

                if (obj == null) {
                    return;
                }

                spinner.valueView.setText(String.valueOf(obj));
                // The stored selection is the adapter's position for the chosen item, and that
                // value, not the raw click position, is what the listener receives.
                spinner.setSelection(spinner.adapter.getPosition(obj));
                spinner.popupWindow.dismiss();

                if (spinner.onItemSelectedListener != null) {
                    spinner.onItemSelectedListener.onItemSelected(parent, view, spinner.selectedPosition, id);
                }

            }

        });

        // With a prior selection, the list scrolls to it if allowed, and setSelection refreshes
        // the field text and the adapter's selected position.
        if (spinner.selectedPosition != -1) {

            if (this.shouldScrollToSelectedItem) {
                // Goes through the list view's override, which places the row below the pinned
                // header when headers are on.
                listView.setSelection(this.selectedPosition);
            }

            spinner.setSelection(this.selectedPosition);
        }

        return listView;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setFastScrollEnabled(boolean fastScrollEnabled) {
        this.fastScrollEnabled = fastScrollEnabled;
    }

    public void setFastScrollAlwaysVisible(boolean fastScrollAlwaysVisible) {
        this.fastScrollAlwaysVisible = fastScrollAlwaysVisible;
    }

    public void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    public void setFastScrollType(int fastScrollType) {
        this.fastScrollType = fastScrollType;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * A non-negative position needs a non-null adapter holding that position; String.valueOf shows
     * a null item as the text "null".
     */
    public void setSelection(int position) {
        this.selectedPosition = position;

        if (position >= 0) {
            this.valueView.setText(String.valueOf(this.adapter.getItem(position)));
            // The position goes to a static method of the adapter class, not to this spinner's
            // adapter instance.
            IndexedArrayAdapter.setSelectedPosition(position);
        } else {
            // A negative position clears the text.
            this.valueView.setText("");
            IndexedArrayAdapter.setSelectedPosition(position);
        }

    }

    public int getSelection() {
        return this.selectedPosition;
    }

    public void setShouldScrollToSelectedItem(boolean shouldScrollToSelectedItem) {
        this.shouldScrollToSelectedItem = shouldScrollToSelectedItem;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // State is saved only when an adapter exists; getItems must return an ArrayList and its
        // items must be writable by Parcel.writeList.
        if (this.adapter != null) {
            return new AdidasIndexableSpinnerSavedState(superState, (ArrayList<Object>) this.adapter.getItems(),
                    this.getSelection());
        }

        return superState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // Any other state goes to the superclass unchanged.
        if (!(state instanceof AdidasIndexableSpinnerSavedState)) {
            super.onRestoreInstanceState(state);

            return;
        }

        StateRestoreHelper.onRestore();
        AdidasIndexableSpinnerSavedState savedState = (AdidasIndexableSpinnerSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        @SuppressWarnings("unchecked")
        IndexedArrayAdapter<T> restoredAdapter = new IndexedArrayAdapter<T>(this.context, savedState.items);

        if (restoredAdapter.getCount() > 0) {
            this.adapter = restoredAdapter;
            this.setSelection(savedState.position);
        }

    }

    public void setText(CharSequence text) {
        this.valueView.setText(text);
    }

    public void setHint(CharSequence hint) {
        this.valueView.setHint(hint);
    }

    /**
     * The saved-state class writes the items and then the position, and its Parcel constructor
     * reads them back in that same order.
     */
    public static class AdidasIndexableSpinnerSavedState extends BaseSavedState {
        public static final Parcelable.Creator<AdidasIndexableSpinnerSavedState> CREATOR = new Parcelable.Creator<AdidasIndexableSpinnerSavedState>() {
            @Override
            public AdidasIndexableSpinnerSavedState createFromParcel(Parcel source) {
                return new AdidasIndexableSpinnerSavedState(source);
            }

            @Override
            public AdidasIndexableSpinnerSavedState[] newArray(int size) {
                return new AdidasIndexableSpinnerSavedState[size];
            }
        };

        ArrayList<Object> items;

        int position;

        AdidasIndexableSpinnerSavedState(Parcel source) {
            super(source);
            this.items = new ArrayList<Object>();
            // The saved-state class's own class loader is used to unmarshal the list items.
            source.readList(this.items, this.getClass().getClassLoader());
            this.position = source.readInt();
        }

        AdidasIndexableSpinnerSavedState(Parcelable superState, ArrayList<Object> items, int position) {
            super(superState);
            this.items = items;
            this.position = position;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The superclass state is written first, matching super(source) in the reading
            // constructor.
            super.writeToParcel(out, flags);
            out.writeList(this.items);
            out.writeInt(this.position);
        }
    }
}
