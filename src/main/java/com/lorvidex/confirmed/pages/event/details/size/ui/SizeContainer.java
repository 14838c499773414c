/*
 * Frames a horizontal size picker made of a SizeList of size buttons and two indicators. The top
 * indicator marks the selected slot; the bottom one is shown only in range mode and spans four
 * slots. setSizeButtons must run first, because it fills the list and then reads the item width
 * the list computes. A selection made through selectSize is stored so it can be applied again once
 * the list has been laid out. setToRangeMode then moves both indicators and the list by half an
 * item.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.gpshopper.adidas.R;

import java.util.ArrayList;

/**
 * View to contain the list of size buttons as well as the range indicator
 */
public class SizeContainer extends FrameLayout {
    @Bind(R.id.sizes_scrollview)
    protected SizeList            _sizeList;
    @Bind(R.id.size_range_indicator_top)
    protected SizeRangeIndicator  _topIndicatorView;
    @Bind(R.id.size_range_indicator_bottom)
    protected SizeRangeIndicator  _bottomIndicatorView;

    private boolean rangeMode;
    /**
     * Size id to select after the next layout pass; with the default 0 and no size of id 0,
     * SizeList falls back to the middle item.
     */
    int             selectedSizeId = 0;


    public SizeContainer(Context context) {
        this(context, null);
    }

    public SizeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Get the currently selected size.
     */
    public final int getSelectedSizeId() {
        // Reads through the list's selectedIndex, so the list must hold at least one item.
        return _sizeList.items.get(_sizeList.selectedIndex).size.id;
    }
    public final SizeVO getSelectedSize() {
        return _sizeList.items.get(_sizeList.selectedIndex).size;
    }

    /**
     * Set the raw data to display.
     */
    public void setSizeButtons(ArrayList<SizeVO> sizeButtons) {
        // set items on the list
        _sizeList.setItems(sizeButtons);
        // smoothScrollTo needs measured children, so the selection waits for the first global
        // layout after the items are added, and the listener then removes itself.
        final ViewTreeObserver viewTreeObserver = _sizeList.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                _sizeList.selectSizeId(selectedSizeId);
                try {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }catch (IllegalStateException ise) { /* observer is no longer alive */ }
            }
        });

        // position indicators
        _topIndicatorView.setLayoutParams(new LinearLayout.LayoutParams(_sizeList.itemWidth, LayoutParams.WRAP_CONTENT));
        // Two item widths place the top indicator over the third slot, where the list's left
        // padding brings the selected item.
        _topIndicatorView.setX(_sizeList.itemWidth * 2);

        // Flipped vertically so the same graphic points up from below; it is four items wide,
        // starts one item in, and stays hidden until range mode.
        _bottomIndicatorView.setScaleY(-1);
        _bottomIndicatorView.setLayoutParams(new LinearLayout.LayoutParams(_sizeList.itemWidth << 2, LayoutParams.WRAP_CONTENT));
        _bottomIndicatorView.setX(_sizeList.itemWidth);
        _bottomIndicatorView.setVisibility(View.INVISIBLE);
    }

    public final void applyMetric(String metric, boolean rangeMode) {
        for (SizeListItem item: _sizeList.items) {
            item.setMetric(metric);
        }
        // The flag is only stored here; the list's range behaviour starts with setToRangeMode.
        this.rangeMode = rangeMode;
    }

    public void setToRangeMode() {
        rangeMode = true;
        _sizeList.setToRangeMode();
        // shift indicators by half an item
        _topIndicatorView.setX(_topIndicatorView.getX() -(_sizeList.itemWidth / 2));
        _bottomIndicatorView.setX(_bottomIndicatorView.getX() -(_sizeList.itemWidth / 2));
        _bottomIndicatorView.setVisibility(View.VISIBLE);
    }

    public final void selectSize(int sizeId) {
        this.selectedSizeId = sizeId;
        _sizeList.selectSizeId(sizeId);
    }
}
