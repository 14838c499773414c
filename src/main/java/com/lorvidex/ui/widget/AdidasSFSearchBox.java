/*
 * A horizontal search box that builds three child views in code: an auto-complete text input, a
 * clear button and a "go" button. The box itself listens for focus changes on the input, and that
 * decides the look. Idle, it shows a search icon and white text. While focused, the icon is
 * removed, the text turns black and the two buttons appear. The public setters only pass text,
 * adapters and listeners through to the input.
 */
package com.lorvidex.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import common.DateListeners;
import common.TextStyleHelper;

public class AdidasSFSearchBox extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener {
	private ImageButton clearButton;
	private Button goButton;

	/**
	 * First child of the box; every public setter below delegates to this view.
	 */
	private AutoCompleteTextView searchInput;

	/**
	 * Right padding captured when this box is constructed.
	 */
	private int rightPadding;

	/**
	 * End-side icon on the input, shown only while the input is idle (unfocused).
	 */
	private int searchIconRes = R.drawable.ic_menu_negative_search;

	private int spareInt = 0;

	private DateListeners.DateChangeListener goClickListener = null;

	public AdidasSFSearchBox(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Constructors that receive attributes also apply the text style and the android:hint value to
	 * the input. Both are skipped in the layout editor preview, and the context-only constructor
	 * does neither.
	 */
	public AdidasSFSearchBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		if (!isInEditMode()) {
			TextStyleHelper.applyTextStyle(context, attrs, searchInput);

			String hint = readHintAttribute(attrs);
			searchInput.setHint(hint);
		}
	}

	@TargetApi(11)
	public AdidasSFSearchBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		if (!isInEditMode()) {
			TextStyleHelper.applyTextStyle(context, attrs, searchInput);

			String hint = readHintAttribute(attrs);
			searchInput.setHint(hint);
		}
	}

	public void setOnGoClickListener(DateListeners.DateChangeListener listener) {
		goClickListener = listener;
	}

	private void initViews() {
		// rightPadding must be captured first, because setupAutoComplete calls applyIdleStyle,
		// which reads it. The setup calls must also run before addView, since they create the
		// children, which are then added input, clear, go.
		rightPadding = getPaddingRight();

		setupAutoComplete();
		setupDeleteButton();
		setupGoButton();
		addView(searchInput);
		addView(clearButton);
		addView(goButton);
	}

	public void setupAutoComplete() {
		searchInput = new AutoCompleteTextView(getContext());
		searchInput.setOnFocusChangeListener(this);

		// Weight 1 lets the input take up the row beside the two wrap-content buttons.
		LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1);
		searchInput.setLayoutParams(params);
		searchInput.setDropDownVerticalOffset(1);
		// The keyboard action key is labelled with the "go" string but reports IME_ACTION_NONE.
		searchInput.setImeActionLabel(getContext().getString(R.string.go), EditorInfo.IME_ACTION_NONE);
		searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		applyIdleStyle();
	}

	public void setupDeleteButton() {
		clearButton = new ImageButton(getContext());
		clearButton.setImageResource(R.drawable.adidas_searchbox_close);
		clearButton.setBackgroundColor(getResources().getColor((R.color.white)));
		LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		clearButton.setLayoutParams(params2);
		// Stays hidden until the input gains focus; the same applies to the go button.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(clearClickListener);
	}

	public void setupGoButton() {
		goButton = new Button(getContext());
		goButton.setText(getResources().getString(R.string.go));
		LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		goButton.setLayoutParams(params3);
		goButton.setBackgroundResource(R.drawable.adidas_searchbox_go);
		goButton.setTextColor(getResources().getColor(R.color.white));

		goButton.setIncludeFontPadding(false);

		goButton.setOnClickListener(this);
		goButton.setGravity(Gravity.CENTER);
		goButton.setVisibility(View.GONE);
	}

	private void applyIdleStyle() {
		// Puts the search icon back at the input's end; right padding is reset to this box's
		// rightPadding value.
		searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, searchIconRes, 0);
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = rightPadding;
		int bottom = getPaddingBottom();
		setPadding(left, top, right, bottom);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On focus the icon is removed and both buttons are shown. On losing focus, applyIdleStyle
		// puts the icon back and the buttons are hidden again.
		if (hasFocus) {
			searchInput.setTextColor(getResources().getColor(R.color.black));
			searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

			int left = getPaddingLeft();
			int top = getPaddingTop();
			int right = rightPadding;
			int bottom = getPaddingBottom();
			setPadding(left, top, right, bottom);

			goButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		} else {
			searchInput.setTextColor(getResources().getColor(R.color.white));
			applyIdleStyle();
			goButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}

	}

	private OnClickListener clearClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Works in two steps: the first click empties non-empty text, and a click on
			// already-empty text clears focus instead.
			if (!searchInput.getText().toString().equals("")) {
				searchInput.setText("");
			} else {
				// Losing focus runs onFocusChange(false), which restores white text and the search
				// icon and hides both buttons.
				searchInput.clearFocus();
			}
		}
	};

	@Override
	public void onClick(View v) {
	}

	private String readHintAttribute(AttributeSet attrs) {
		String hintAttrKey = "hint";
		// Reads the raw android:hint value from the attribute set, so a resource reference arrives
		// as "@" followed by its numeric id rather than as resolved text.
		String hintattr = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", hintAttrKey);

		String hintText = "";

		// Null or single-character values give an empty hint. For example "@2131" is parsed to id
		// 2131 and resolved through getString, while "Search" is used as is.
		if ((hintattr) != null && (hintattr.length() > 1)) {
			if (hintattr.charAt(0) == '@') {
				// If the part after "@" is not a decimal number, parseInt throws
				// NumberFormatException out of the constructor.
				int rid = Integer.parseInt(hintattr.substring(1));
				hintText = getContext().getString(rid);
			} else {
				hintText = hintattr;
			}
		}

		return hintText;
	}

	/**
	 * Sets the text displayed in the search box.
	 *
	 * @param text the text
	 */
	public void setText(CharSequence text) {
		searchInput.setText(text);
	}

	/**
	 * Sets the adapter to use for auto-complete suggestions.
	 *
	 * @param adapter the adapter containing the suggestions
	 */
	public <T extends ListAdapter&Filterable> void setAdapter(T adapter) {
		searchInput.setAdapter(adapter);
	}

	/**
	 * Sets the callback to call when the user selects an item from the suggestions list.
	 *
	 * @param listener called when an item is selected
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		searchInput.setOnItemClickListener(listener);
	}

	/**
	 * Sets the callback to call when the user performs an action on the search box.
	 *
	 * @param listener called when the user performs an action
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		searchInput.setOnEditorActionListener(listener);
	}
}
