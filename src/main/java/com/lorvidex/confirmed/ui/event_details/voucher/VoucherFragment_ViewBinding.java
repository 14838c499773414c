/*
 * Butter Knife view binding for the voucher fragment. The constructor lets the base binding run
 * first, then looks up fourteen required views by id and stores them in the fragment's fields, and
 * attaches debounced click listeners to three more views. unbind reverses this: it clears every
 * field it set and detaches the three listeners, so the fragment stops referencing the bound
 * views.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.QrCodeImageView;
import com.gpshopper.adidas.R;

public class VoucherFragment_ViewBinding<T extends VoucherFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The three clickable views are kept here only so unbind can remove their listeners; the
   * fragment has no field for them.
   */
  private View bottomSheetContentView;

  private View containerArrowView;

  private View containerContentView;

  public VoucherFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // The findRequired lookups throw when the id is absent from the inflated layout, naming the
    // quoted field in the message; the AsType variants also cast to the given class.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.voucher_root, "field 'rootView'", VoucherCoordinatorLayout.class);
    target.viewContent = Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'viewContent'");
    target.containerScrollView = Utils.findRequiredView(source, R.id.voucher_container_scrollview, "field 'containerScrollView'");
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.voucher_tv_explanation, "field 'tvExplanation'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.voucher_img_qr_code, "field 'imgQrCode'", QrCodeImageView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.voucher_tv_claim, "field 'tvClaim'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.voucher_tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.voucher_tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.voucher_tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.voucher_tv_size, "field 'tvSize'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.voucher_tv_name, "field 'tvName'", TextView.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.voucher_tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.voucher_img_arrow, "field 'imgArrow'", ImageView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.voucher_bottom_sheet, "field 'bottomSheet'");
    // One local is reused for the three click targets, each saved into its own field before the
    // next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.voucher_bottom_sheet_content, "method 'onBottomSheetClicked'");
    bottomSheetContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBottomSheetClicked();
      }
    });
    // The arrow container triggers the same handler as the sheet content, so both areas lead to
    // onBottomSheetClicked.
    view = Utils.findRequiredView(source, R.id.voucher_container_arrow, "method 'onBottomSheetClicked'");
    containerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBottomSheetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_container_content, "method 'onContentClicked'");
    containerContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContentClicked();
      }
    });
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind runs, and the fields below are cleared
    // on that captured reference.
    T target = this.target;
    super.unbind();

    target.rootView = null;
    target.viewContent = null;
    target.containerScrollView = null;
    target.tvExplanation = null;
    target.imgQrCode = null;
    target.tvClaim = null;
    target.tvStoreName = null;
    target.tvPickupAddress = null;
    target.tvProductName = null;
    target.tvSize = null;
    target.tvName = null;
    target.tvDateOfBirth = null;
    target.imgArrow = null;
    target.bottomSheet = null;

    // Removing each listener drops the anonymous class's reference to the fragment before the view
    // field itself is cleared.
    bottomSheetContentView.setOnClickListener(null);
    bottomSheetContentView = null;
    containerArrowView.setOnClickListener(null);
    containerArrowView = null;
    containerContentView.setOnClickListener(null);
    containerContentView = null;
  }
}
