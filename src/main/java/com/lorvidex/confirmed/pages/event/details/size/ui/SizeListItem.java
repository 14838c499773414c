/*
 * One tappable size cell. Each constructor inflates the button layout into the frame, binds the
 * label and line views, then reads colours from style attributes; this order is needed because the
 * colour step reads the label's current text colour. SizeList fills the cell through setIndex and
 * setData, setMetric writes the label text for a chosen metric, and setSelected switches font and
 * colour.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.gpshopper.adidas.R;

import common.FontAsset;
import common.FontLoader;
import common.StyleableAttrs;

import temple.core.ui.CustomTextView;

/**
* Size listItem in a scroll
*/
public class SizeListItem extends FrameLayout {

    @Bind(R.id.label)
    protected CustomTextView _label;
    @Bind(R.id.line_left)
    protected View _lineLeft;
    @Bind(R.id.line_right)
    protected View _lineRight;

    private int selectedColor;
    private int defaultTextColor;
    private int unselectedColor;

    /**
     * Size shown by this cell and its position in SizeList.items; the list's click handler reads
     * both.
     */
    SizeVO size;
    int index;

    public SizeListItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.button_size, this);
        ButterKnife.bind(this);
        readStyleAttributes(context, null);
    }

    public SizeListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.button_size, this);
        ButterKnife.bind(this);
        readStyleAttributes(context, attrs);
    }

    public SizeListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.button_size, this);
        ButterKnife.bind(this);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        // Skipped in the layout editor, which leaves all colours at 0.
        if(!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.sizeButton);

            // Captured before any selection, so deselecting restores the layout's own text colour.
            defaultTextColor = _label.getTextColors().getDefaultColor();

            // attribute 1: selected color, attribute 2: unselected line color
            selectedColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(a.getResourceId(1, R.color.blue), null) : getResources().getColor(a.getResourceId(1, R.color.blue));
            // Resources.getColor with a Theme argument exists from API 23, and older devices use
            // the one-argument form; missing attributes fall back to the blue and black colour
            // resources.
            unselectedColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(a.getResourceId(2, R.color.black), null) : getResources().getColor(a.getResourceId(2, R.color.black));

            // Recycling hands the TypedArray back to the system, so it must not be read after
            // this.
            a.recycle();
        }
    }

    public void setText(String text){
        _label.setText(text);
    }
    public void setData(SizeVO size) {
        this.size = size;
    }

    public final CustomTextView getLabel() { return _label; }

    @Override
    public void setSelected(boolean selected){
        super.setSelected(selected);

        // Selected cells get the bold face and the selected colour; the others get the regular
        // face and the captured default colour.
        String fontName = selected ? FontAsset.ADINEUE_BOLD.getFontName() : FontAsset.ADINEUE_REGULAR.getFontName();
        Typeface mFont = FontLoader.getTypeface(getContext(), fontName);
        _label.setTypeface(mFont);
        _label.setTextColor(selected ? selectedColor : defaultTextColor);
    }
    public void setIndex(int index) {
        this.index = index;
        // Only item 0 keeps its left line, so that line appears once at the start of the row.
        if (index != 0) {
            _lineLeft.setVisibility(View.GONE);
        }
    }
    public void setMetric(String metric) {
        // Needs setData first, since the text comes from the stored size.
        this.setText(this.size.getSizeByMetric(metric));
    }
}
