/*
 * One size cell in the picker: it inflates its own label layout, holds a SizeVO and its position,
 * and writes the size text for a given metric symbol. Selecting it hides the cell but keeps its
 * space. Deselecting shows it again with a light font, its original text color and a fixed text
 * size.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.ResUtils;

import common.FontLoader;
import o.FontType;

public class SizeListItem extends FrameLayout {

	public static final String TAG = SizeListItem.class.getSimpleName();

	@BindView(R.id.label)
	protected MultiLanguageTextView _label;

	private SizeVO _sizeVO;

	/**
	 * _textColorDefault is read from the freshly inflated label, before any change, so
	 * setSelected(false) can restore it; it stays 0 in the layout editor, where parseAttributes
	 * returns early.
	 */
	private int _index, _textColorDefault;

	public SizeListItem(Context context) {
		super(context);

		init(context, null);
	}

	public SizeListItem(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		init(context, attributeSet);
	}

	public SizeListItem(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		init(context, attributeSet);
	}

	private void init(Context context, AttributeSet attributeSet) {

		// Inflate layout
		LayoutInflater.from(context).inflate(R.layout.button_size, this);

		// Binding must follow inflation so that _label exists when parseAttributes reads its
		// color.
		ButterKnife.bind(this);

		// Get attributes
		parseAttributes(context, attributeSet);
	}

	private void parseAttributes(Context context, AttributeSet attributeSet) {

		if (isInEditMode())
			return;

		// Obtain styleable attributes
		TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.sizeButton);

		// Set default text color
		_textColorDefault = _label.getTextColors().getDefaultColor();

		array.recycle();
	}

	public void setText(String text) {
		_label.setText(text);
	}

	public void setSizeVO(SizeVO sizeVO) {
		_sizeVO = sizeVO;
	}

	/**
	 * setSizeVO must have been called first; SizeList calls it right after constructing each item.
	 */
	public int getSizeId() {
		return _sizeVO.id;
	}

	public MultiLanguageTextView getLabel() {
		return _label;
	}

	public SizeVO getSize() {
		return _sizeVO;
	}

	@Override
	public void setSelected(boolean selected) {

		super.setSelected(selected);

		if (selected) {
			_label.getText();
		}

		// INVISIBLE rather than GONE keeps the cell's width, so item positions and snap offsets in
		// SizeList stay aligned while an item is selected.
		setVisibility(selected ? INVISIBLE : VISIBLE);

		if (!selected) {
			Typeface tf = FontLoader.load(getContext(), FontType.ADINEUE_LIGHT.getFileName());
			_label.setTypeface(tf);
			_label.setTextColor(_textColorDefault);
			_label.setTextSize(ResUtils.pxToSp(12));
		}
	}

	public void setIndex(int index) {
		_index = index;
	}

	/**
	 * The text comes from the held SizeVO for the given symbol, so setSizeVO must be called before
	 * this.
	 */
	public void setMetric(String symbol) {
		setText(_sizeVO.getSizeByMetric(symbol));
	}

	public int getIndex() {
		return _index;
	}
}
