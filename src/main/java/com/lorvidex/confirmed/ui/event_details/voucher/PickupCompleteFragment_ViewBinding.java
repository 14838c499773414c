/*
 * Binds PickupCompleteFragment's views and its done click to a layout, and releases them again.
 * The constructor looks up the image and description views by id and fails if either is missing or
 * of the wrong type. It also wires the done button to onDoneClicked. unbind clears those
 * references and the listener.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

public class PickupCompleteFragment_ViewBinding<T extends PickupCompleteFragment> extends BaseFragment_ViewBinding<T> {

  private View doneButton;

  public PickupCompleteFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.imageView = Utils.findRequiredViewAsType(source, R.id.pickup_complete_image, "field 'imageView'", NetworkImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.pickup_complete_tv_description, "field 'tvDescription'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pickup_complete_btn_done, "method 'onDoneClicked'");
    doneButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onDoneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.imageView = null;
    target.tvDescription = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
