package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.views.ErrorView;

/**
 * Screen contract the pickup presenter drives with a product image URL and a message.
 */
interface PickupCompleteView extends ErrorView {
  void showProductImage(String imageUrl);

  void showMessage(String message);
}
