/*
 * Renders a pickup voucher: a QR code, the holder's name and birth date, the store and the
 * product, in a coordinator layout with a bottom sheet. VoucherPresenter pushes values through the
 * VoucherView setters; the fragment attaches to it before inflation and holds the session lock
 * between onStart and onStop. When the root's measured height changes, the sheet's peek height and
 * the content's bottom margin are resized to match. The light and dark styles recolour the root,
 * the sheet and the host toolbar, and toolbar changes are posted to the root view to run later.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.AdidasToolbar;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.QrCodeImageView;
import com.gpshopper.adidas.R;

public class VoucherFragment extends PresenterFragment<VoucherPresenter>
        implements VoucherView {

    @BindView(R.id.voucher_root)
    VoucherCoordinatorLayout rootView;

    @BindView(R.id.swipe_refresh_layout)
    View viewContent;

    @BindView(R.id.voucher_bottom_sheet)
    View bottomSheet;

    @BindView(R.id.voucher_img_arrow)
    ImageView imgArrow;

    @BindView(R.id.voucher_img_qr_code)
    QrCodeImageView imgQrCode;

    @BindView(R.id.voucher_tv_explanation)
    TextView tvExplanation;

    @BindView(R.id.voucher_tv_name)
    TextView tvName;

    @BindView(R.id.voucher_tv_date_of_birth)
    TextView tvDateOfBirth;

    @BindView(R.id.voucher_tv_pickup_address)
    TextView tvPickupAddress;

    @BindView(R.id.voucher_tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.voucher_tv_product_name)
    TextView tvProductName;

    @BindView(R.id.voucher_tv_size)
    TextView tvSize;

    @BindView(R.id.voucher_tv_claim)
    TextView tvClaim;
    /**
     * Set in onViewCreated and cleared in onDestroyView; the click handlers and
     * onRootHeightChanged use it unchecked, so they must only run while the view exists.
     */
    BottomSheetBehavior<View> bottomSheetBehavior;
    @BindView(R.id.voucher_container_scrollview)
    View containerScrollView;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_voucher, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet is a direct
        // child of a CoordinatorLayout with a BottomSheetBehavior in its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The null check skips the animation when the arrow view is not bound.
                if (imgArrow != null) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        // The arrow turns to 180 degrees only when expanded, and back to 0 for
                        // every other state, including dragging and settling.
                        imgArrow.animate().rotation(180f);
                    } else {
                        imgArrow.animate().rotation(0f);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // The listener is registered only after bottomSheetBehavior is assigned, because
        // onRootHeightChanged needs it.
        rootView.setSizeListener(VoucherFragmentScrollListener.create(this));

    }

    // the bottom sheet peeks out over 30% of the root height; the content keeps clear of it
    static void onRootHeightChanged(VoucherFragment fragment, int height) {
        // For example, a root of 1000 px gives a 300 px peek and a 300 px bottom margin on the
        // content; the product is truncated, so 1001 px also gives 300.
        int peekHeight = (int) (height * 0.3F);
        fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
        // The cast assumes viewContent's parent is a CoordinatorLayout; any other parent gives
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fragment.viewContent.getLayoutParams();
        layoutParams.bottomMargin = peekHeight;
        // Setting the params again requests a new layout; changing bottomMargin alone would not
        // take effect.
        fragment.viewContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the behavior here stops it, and the sheet view it belongs to, from being kept
        // after the view is destroyed.
        bottomSheetBehavior = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unlockSession in onStop, so the socket lock is released whenever the
        // fragment stops.
        getPresenter().lockSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().unlockSession();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.voucher_bottom_sheet_content, R.id.voucher_container_arrow})
    void onBottomSheetClicked() {
        // A collapsed sheet expands; any other state, including expanded, hidden or settling, goes
        // to collapsed.
        bottomSheetBehavior.setState(
                bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ?
                        BottomSheetBehavior.STATE_EXPANDED :
                        BottomSheetBehavior.STATE_COLLAPSED
        );
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.voucher_container_content)
    void onContentClicked() {
        // A tap on the content only collapses an expanded sheet; in every other state it does
        // nothing.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setTitle(final String text) {
        // Posted to the root view, so the toolbar update runs later on the UI thread instead of
        // during this call.
        rootView.post(VoucherFragmentStringTask.create(this, text));
    }

    static void applyTitle(VoucherFragment fragment, String text) {
        // The posted task may run when the fragment has no activity, so null is checked; the cast
        // assumes the host is a FragmentPlaceholderActivity.
        FragmentPlaceholderActivity activity = (FragmentPlaceholderActivity) fragment.getActivity();
        if (activity != null) {
            AdidasToolbar toolbar = activity.getToolbar();
            if (toolbar != null) {
                toolbar.setTitle(text);
                // The new params give the toolbar full width and a height that wraps the new
                // title.
                toolbar.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void setMessage(String text) {
        tvExplanation.setText(text);
    }

    @Override
    public void setStyle(VoucherStyle style) {
        FragmentPlaceholderActivity activity = (FragmentPlaceholderActivity) getActivity();
        Context context = getContext();
        // Only LIGHT and DARK are handled; any other value, including null, changes nothing. LIGHT
        // shows the close button and DARK hides it.
        if (style == VoucherStyle.LIGHT) {
            rootView.setBackgroundResource(R.color.voucher_background_light);
            bottomSheet.setBackgroundResource(R.color.voucher_bottom_sheet_background_light);
            activity.setCloseVisible(true);
            // The toolbar colour is set in a posted task; activity and context are captured now,
            // while the fragment is attached.
            rootView.post(VoucherFragmentContextTask.create(activity, context));
        } else if (style == VoucherStyle.DARK) {
            rootView.setBackgroundResource(R.color.voucher_background_dark);
            bottomSheet.setBackgroundResource(R.color.voucher_bottom_sheet_background_dark);
            activity.setCloseVisible(false);
            rootView.post(VoucherFragmentContextRunnable.create(activity, context));
        }
    }

    static void applyLightToolbarBackground(FragmentPlaceholderActivity activity, Context context) {
        AdidasToolbar toolbar = activity.getToolbar();
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.voucher_background_light));
        }
    }

    static void applyDarkToolbarBackground(FragmentPlaceholderActivity activity, Context context) {
        AdidasToolbar toolbar = activity.getToolbar();
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.voucher_background_dark));
        }
    }

    @Override
    public void setQrCode(String data, int size) {
        // The colours are fixed black and white for both styles, so the code keeps the same
        // contrast.
        imgQrCode.setData(data, size, Color.BLACK, Color.WHITE);
    }

    @Override
    public void setEventName(String eventName) {
        tvClaim.setText(eventName);
    }

    @Override
    public void setStoreName(String storeName) {
        tvStoreName.setText(storeName);
    }

    @Override
    public void setStoreAddress(String address) {
        tvPickupAddress.setText(address);
    }

    @Override
    public void setProductName(String productName) {
        tvProductName.setText(productName);
    }

    @Override
    public void setStatusText(String sizeAndPrice) {
        // The size-and-price text from the presenter goes into the size field.
        tvSize.setText(sizeAndPrice);
    }

    @Override
    public void setFullName(String fullName) {
        tvName.setText(fullName);
    }

    @Override
    public void setBirthDate(String dateOfBirth) {
        tvDateOfBirth.setText(dateOfBirth);
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps both views' space, so the layout does not shift when
        // they reappear.
        if (visible) {
            containerScrollView.setVisibility(View.VISIBLE);
            bottomSheet.setVisibility(View.VISIBLE);
        } else {
            containerScrollView.setVisibility(View.INVISIBLE);
            bottomSheet.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onLoading() {
        super.onLoading();
        // After the base loading handling, the host activity is finished, which closes the voucher
        // screen.
        getActivity().finish();
    }
}
