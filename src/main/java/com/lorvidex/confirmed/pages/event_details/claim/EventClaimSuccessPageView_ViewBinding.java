/*
 * Binds the claim success page. After the base event-details binding, bind stores the size and
 * name labels, a reservation button whose taps call onYourReservationButtonClick, the product
 * image and a share button. unbind clears the base fields and then these five.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class EventClaimSuccessPageView_ViewBinding<T extends EventClaimSuccessPageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventClaimSuccessPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txt_size, "field '_sizeLabel'");
    target._sizeLabel = finder.castView(view, R.id.txt_size, "field '_sizeLabel'");
    view = finder.findRequiredView(source, R.id.txt_name, "field '_nameLabel'");
    target._nameLabel = finder.castView(view, R.id.txt_name, "field '_nameLabel'");
    view = finder.findRequiredView(source, R.id.btn_event_claim_success_your_res, "field '_reservationButton' and method 'onYourReservationButtonClick'");
    target._reservationButton = finder.castView(view, R.id.btn_event_claim_success_your_res, "field '_reservationButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The listener captures only target, which is why target is declared final while finder in
        // this method is not.
        target.onYourReservationButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field '_productImage'");
    target._productImage = finder.castView(view, R.id.image, "field '_productImage'");
    // The share button is stored as a plain View with no castView, and no listener is attached to
    // it here.
    view = finder.findRequiredView(source, R.id.btn_share, "field '_shareButton'");
    target._shareButton = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._sizeLabel = null;
    target._nameLabel = null;
    target._reservationButton = null;
    target._productImage = null;
    target._shareButton = null;
  }
}
