/*
 * Click listener fixed to one list position: every click calls setActiveItem on the SizeList with
 * that position. The private constructor makes create the only way to build one.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.view.View;

final class SizeClickListener implements View.OnClickListener {

  private final SizeList list;
  private final int position;

  private SizeClickListener(SizeList list, int position) {

    this.list = list;
    this.position = position;
  }

  public static View.OnClickListener create(SizeList list, int position) {
    return new SizeClickListener(list, position);
  }

  @Override
  public void onClick(View v) {
    list.setActiveItem(this.position);
  }

}
