/*
 * LinearLayout that cuts the height its parent offers by a top-margin dimension, with a
 * minimum-height dimension as the floor; both pixel sizes are read once from resources in every
 * constructor.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gpshopper.adidas.R;

public class VoucherLinearLayout extends LinearLayout {

  private int bottomSheetMarginTop;

  private int bottomSheetMinHeight;

  public VoucherLinearLayout(Context context) {
    super(context);
    initDimensions(context);
  }

  public VoucherLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDimensions(context);
  }

  public VoucherLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initDimensions(context);
  }

  /**
   * Each of the three constructors calls this, so both dimensions are set before the first measure
   * pass.
   */
  private void initDimensions(Context context) {
    Resources resources = context.getResources();
    bottomSheetMarginTop = resources.getDimensionPixelSize(R.dimen.voucher_bottom_sheet_margin_top);
    bottomSheetMinHeight = resources.getDimensionPixelSize(R.dimen.voucher_bottom_sheet_min_height);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Leave room for the top margin, but never go below the minimum height.
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    // For example, with 800 px offered, a 100 px margin and a 300 px minimum, the height becomes
    // 700; with 350 px offered, 250 is raised to 300.
    int newHeightSize = Math.max(bottomSheetMinHeight, heightSize - bottomSheetMarginTop);
    heightMeasureSpec =
        MeasureSpec.makeMeasureSpec(newHeightSize, MeasureSpec.getMode(heightMeasureSpec));
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
