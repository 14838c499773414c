/*
 * Connects EventDetailsFragment's annotated fields and click handlers to a given view tree. The
 * constructor looks up each required view by id, checks its type where a specific one is needed,
 * and assigns it to the fragment. It also wires the back icon and the more-info container to their
 * handler methods through debounced listeners. unbind undoes all of this by nulling the fields and
 * detaching both listeners, after the base binding has run first in each step.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

/**
 * The type parameter lets this binding serve EventDetailsFragment or any subclass of it.
 */
public class EventDetailsFragment_ViewBinding<T extends EventDetailsFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View icBackView;
  private View moreInfoTextContainerView;

  public EventDetailsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Butter Knife's required lookups throw if the id is missing, naming the field from the
    // description string. The AsType variant also checks the view's class.
    target.imgPreload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_preload_image, "field 'imgPreload'", NetworkImageView.class);
    target.tvReservation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvProductName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSizeLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_size_label, "field 'tvSizeLabel'", TextView.class);
    target.tvSizeCategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_size_category, "field 'tvSizeCategory'", TextView.class);
    target.sizeContainer = butterknife.internal.Utils.findRequiredView(source, R.id.event_details_container_size, "field 'sizeContainer'");
    target.containerMoreInfo = butterknife.internal.Utils.findRequiredView(source, R.id.event_details_more_info_container, "field 'containerMoreInfo'");
    target.tvPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_price, "field 'tvPrice'", TextView.class);
    target.tvMoreInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_more_info, "field 'tvMoreInfo'", AdidasTextView.class);
    target.imgMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_more_img, "field 'imgMore'", ImageView.class);
    target.tvDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_tv_description, "field 'tvDescription'", TextView.class);
    target.networkContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_network_content, "field 'networkContent'", ViewGroup.class);
    target.timeline = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timeline'", TimelineView.class);
    target.viewStubPickup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_view_stub_pickup, "field 'viewStubPickup'", ViewStub.class);
    target.viewStubZone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_view_stub_zone, "field 'viewStubZone'", ViewStub.class);
    target.viewStubWebLink = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_view_stub_web_link, "field 'viewStubWebLink'", ViewStub.class);
    target.containerBtnSignup = butterknife.internal.Utils.findRequiredView(source, R.id.event_details_container_btn_signup, "field 'containerBtnSignup'");
    target.btnOverlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_btn_overlay, "field 'btnOverlay'", AdidasButton.class);
    target.viewStubLeaveButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_view_stub_leave_button, "field 'viewStubLeaveButton'", ViewStub.class);
    target.contentContainer = butterknife.internal.Utils.findRequiredView(source, R.id.event_content_container, "field 'contentContainer'");
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.event_details_fading_toolbar, "field 'toolbar'", EventDetailsFadingToolbar.class);
    target.calendarStub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.timeline_calendar_stub, "field 'calendarStub'", ViewStub.class);

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ic_back, "method 'onIcBackClicked'");
    icBackView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onIcBackClicked();
      }
    });

    view = butterknife.internal.Utils.findRequiredView(source, R.id.event_details_more_info_text_container, "method 'onMoreInfoTextContainerClicked'");
    moreInfoTextContainerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onMoreInfoTextContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base unbind runs, and the field clears below go
    // through that local.
    T target = this.target;

    super.unbind();

    target.imgPreload = null;
    target.tvReservation = null;
    target.tvProductName = null;
    target.tvSizeLabel = null;
    target.tvSizeCategory = null;
    target.sizeContainer = null;
    target.containerMoreInfo = null;
    target.tvPrice = null;
    target.tvMoreInfo = null;
    target.imgMore = null;
    target.tvDescription = null;
    target.networkContent = null;
    target.timeline = null;
    target.viewStubPickup = null;
    target.viewStubZone = null;
    target.viewStubWebLink = null;
    target.containerBtnSignup = null;
    target.btnOverlay = null;
    target.viewStubLeaveButton = null;
    target.contentContainer = null;
    target.toolbar = null;
    target.calendarStub = null;

    // Listeners are removed so that the detached views no longer call back into the fragment.
    icBackView.setOnClickListener(null);
    icBackView = null;
    moreInfoTextContainerView.setOnClickListener(null);
    moreInfoTextContainerView = null;
  }
}
