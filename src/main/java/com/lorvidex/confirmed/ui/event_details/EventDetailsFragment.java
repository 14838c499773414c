/*
 * Drives the event details screen. It shows the header, the product, a timeline, pickup and zone
 * info, a web link and the action buttons, and it hands every user action to the presenter. The
 * presenter pushes state back through the EventDetailsView setters, and most of those setters act
 * only on fields that are already present. Several sections start as view stubs and are inflated
 * once, on their first setter call; their child views are cached in fields that onDestroyView
 * clears. A location-provider broadcast receiver is live only between onResume and onPause, and
 * the expanded state of the description is kept across recreation through the saved instance
 * state.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsConstants;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.lorvidex.confirmed.ui.common.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

public class EventDetailsFragment extends PresenterFragment<EventDetailsPresenter3>
    implements EventDetailsView {

  /**
   * Bound fields are filled and later cleared by EventDetailsFragment_ViewBinding. The fields
   * declared further down without annotations are managed by this class itself.
   */
  @BindView(R.id.event_details_tv_reservation)
  TextView tvReservation;

  @BindView(R.id.event_details_tv_product_name)
  TextView tvProductName;

  @BindView(R.id.event_details_tv_size_label)
  TextView tvSizeLabel;

  @BindView(R.id.event_details_tv_size_category)
  TextView tvSizeCategory;

  @BindView(R.id.event_details_container_size)
  View sizeContainer;

  @BindView(R.id.event_details_preload_image)
  NetworkImageView imgPreload;

  @BindView(R.id.event_details_more_info_container)
  View containerMoreInfo;

  @BindView(R.id.event_details_tv_price)
  TextView tvPrice;

  @BindView(R.id.event_details_tv_more_info)
  AdidasTextView tvMoreInfo;

  @BindView(R.id.event_details_more_img)
  ImageView imgMore;

  @BindView(R.id.event_details_tv_description)
  TextView tvDescription;

  @BindView(R.id.event_details_network_content)
  ViewGroup networkContent;

  @BindView(R.id.timeline)
  TimelineView timeline;

  @BindView(R.id.event_details_view_stub_pickup)
  ViewStub viewStubPickup;

  @BindView(R.id.event_details_view_stub_zone)
  ViewStub viewStubZone;

  @BindView(R.id.event_details_view_stub_web_link)
  ViewStub viewStubWebLink;

  @BindView(R.id.event_details_container_btn_signup)
  View containerBtnSignup;

  @BindView(R.id.event_details_btn_overlay)
  AdidasButton btnOverlay;

  @BindView(R.id.event_details_view_stub_leave_button)
  ViewStub viewStubLeaveButton;

  @BindView(R.id.event_content_container)
  View contentContainer;

  @BindView(R.id.event_details_fading_toolbar)
  EventDetailsFadingToolbar toolbar;

  @BindView(R.id.timeline_calendar_stub)
  ViewStub calendarStub;

  /**
   * Read only in bindTimeline, where its login check supplies the data consent flag passed to
   * every timeline item.
   */
  AccountService accountService;

  /**
   * True while the product description is expanded. It is written to the saved state and read back
   * in onCreate, so the toggle survives recreation.
   */
  private boolean descriptionVisible;
  private EventImagesAdapter imagesAdapter;
  private ViewGroup rootView;
  private ViewPager imagesPager;
  /**
   * This and the fields down to detectingDivider live inside lazily inflated stubs. They stay null
   * until the matching setter inflates its stub, which is why the setters null-check them.
   */
  private View pickupView;
  private View zoneView;
  private View detectingLocationView;
  private View locationOffView;
  private TextView zoneNameText;
  private TextView cityText;
  private ImageView arrowIcon;
  private TextView webLinkText;
  private ReservationTimelineItem reservationItem;
  private AdidasButton leaveButton;
  private View pickupCheckParent;
  private TextView pickupStoreName;
  private TextView pickupStoreAddress;
  private View zoneContainer;
  private ProgressBar detectingProgress;
  private ImageView locationOffIcon;
  private TextView locationOffText;
  private TextView detectingText;
  private View locationOffDivider;
  private View detectingDivider;
  /**
   * One instance serves the fragment's whole life, because onPause must unregister the very object
   * that onResume registered.
   */
  private LocationProvidersReceiver receiver = new LocationProvidersReceiver();

  /** Refreshes the location once a location provider has been switched on. */
  private class LocationProvidersReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Only reacts when location has become available. Broadcasts for a provider being switched
      // off are ignored here.
      if (trackingManager.isLocationEnabled()) {
        getPresenter().updateLocation(false);
      }
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bundle is null on first creation, so the description then starts collapsed because the
    // field defaults to false.
    if (savedInstanceState != null) {
      descriptionVisible = savedInstanceState.getBoolean(STATE_DESCRIPTION_VISIBLE);
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(STATE_DESCRIPTION_VISIBLE, descriptionVisible);
  }

  @Override
  protected View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The presenter gets its view before the layout exists, and the images adapter built below
    // also talks to the presenter.
    getPresenter().setView(this);
    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_event_details, container, false);
    imagesPager = ButterKnife.findById(rootView, R.id.event_details_images_viewpager);
    imagesAdapter = new EventImagesAdapter(getContext(), getPresenter());
    imagesPager.setAdapter(imagesAdapter);

    // The stripes indicator follows the pager, so it reflects the pages of the adapter set just
    // above.
    ViewPagerStripesIndicator indicator = ButterKnife.findById(rootView, R.id.event_details_viewpager_indicator);
    indicator.setViewPager(imagesPager);

    return rootView;
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View scrollView = ButterKnife.findById(view, R.id.event_details_scrollview);
    // The scroll view is looked up by id and handed to the toolbar together with the product-name
    // view.
    toolbar.attachScroll((ScrollView) scrollView, toolbar, tvProductName);
  }

  @Override
  public void onDestroyView() {
    // Clears every view reference this class holds itself, so the fragment, which can outlive its
    // view, keeps none of the old tree. Clearing webLinkText and leaveButton also makes setWebLink
    // and the LEAVE case inflate from the new view's stubs.
    super.onDestroyView();
    rootView = null;
    imagesPager = null;
    zoneView = null;
    zoneContainer = null;
    detectingLocationView = null;
    locationOffView = null;
    locationOffText = null;
    detectingText = null;
    locationOffIcon = null;
    detectingProgress = null;
    detectingDivider = null;
    locationOffDivider = null;
    zoneNameText = null;
    cityText = null;
    arrowIcon = null;
    webLinkText = null;
    leaveButton = null;
    imagesAdapter = null;
    reservationItem = null;
    pickupView = null;
    pickupCheckParent = null;
    pickupStoreName = null;
    pickupStoreAddress = null;
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are forwarded without filtering by request code.
    getPresenter().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The receiver only listens for provider changes while resumed. Every registration here is
    // paired with the unregister in onPause.
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
    getActivity().registerReceiver(receiver, intentFilter);
  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(receiver);
  }

  @NonNull
  @Override
  protected LocationTracker.Priority getTrackingPriority() {
    return LocationTracker.Priority.HIGH;
  }

  @OnClick(R.id.ic_back)
  void onIcBackClicked() {
    getActivity().onBackPressed();
  }

  @Override
  public void setHeader(final String eventName, final String eventImageUrl) {
    setTitle(eventName);
    imgPreload.load(eventImageUrl);
  }

  @Override
  public void setPickupInfo(final boolean pickup, final boolean drawChecklistItem, final String pickupCheckTitle, final String pickupCheckSubTitle) {
    // The stub is inflated at most once. Nulling it afterwards sends later calls straight to the
    // update block below. If the first call passes pickup false, nothing is inflated and nothing
    // is shown.
    if (pickup && viewStubPickup != null) {
      pickupView = viewStubPickup.inflate();
      pickupCheckParent = pickupView.findViewById(R.id.pickup_check_list_parental_item);
      pickupStoreName = pickupView.findViewById(R.id.pickup_checklist_store_name);
      pickupStoreAddress = pickupView.findViewById(R.id.pickup_checklist_store_address);
      pickupView.findViewById(R.id.pickup_check_location).setOnClickListener(v -> getPresenter().openEventMap());

      viewStubPickup = null;
    }
    // Example: a first call with pickup true inflates and shows the section. A later call with
    // pickup false only sets it to GONE, and the texts are still updated.
    if (pickupView != null) {
      pickupView.setVisibility(pickup ? View.VISIBLE : View.GONE);
      pickupCheckParent.setVisibility(drawChecklistItem ? View.VISIBLE : View.GONE);
      pickupStoreName.setText(pickupCheckTitle);
      pickupStoreAddress.setText(pickupCheckSubTitle);
    }
  }

  @Override
  public void hideLocationInfo() {
    // Any of these parts may not be inflated yet. The click listener on the location-off view is
    // removed so that a hidden view cannot start a location update.
    if (zoneContainer != null) {
      zoneContainer.setVisibility(View.GONE);
    }
    if (detectingLocationView != null) {
      animateVisibility(false, detectingLocationView);
    }
    if (locationOffView != null) {
      animateVisibility(false, locationOffView);
      locationOffView.setOnClickListener(null);
    }
  }

  @Override
  public void setZoneStatus(final String zoneName, final ValidationState validationState) {
    // The first call inflates the zone stub and caches its views. Later calls only re-show the
    // container, which hideLocationInfo may have set to GONE.
    if (viewStubZone != null) {
      zoneView = viewStubZone.inflate();
      zoneView.setOnClickListener(v -> getPresenter().openLocationPicker());

      viewStubZone = null;

      zoneContainer = ButterKnife.findById(zoneView, R.id.event_details_zone_container);
      zoneNameText = ButterKnife.findById(zoneView, R.id.event_details_zone_tv_zone);
      cityText = ButterKnife.findById(zoneView, R.id.event_details_zone_tv_city);
      arrowIcon = ButterKnife.findById(zoneView, R.id.event_details_zone_img_arrow);
    } else {
      zoneContainer.setVisibility(View.VISIBLE);
    }

    // Both partials contain views with the same ids (invalid_location_text,
    // invalid_location_divider), so each lookup is scoped to its own parent to tell them apart.
    detectingLocationView = ButterKnife.findById(zoneView, R.id.partial_event_details_detecting_location);
    locationOffView = ButterKnife.findById(zoneView, R.id.partial_event_details_location_off);
    locationOffText = ButterKnife.findById(locationOffView, R.id.invalid_location_text);
    detectingText = ButterKnife.findById(detectingLocationView, R.id.invalid_location_text);
    detectingProgress = ButterKnife.findById(detectingLocationView, R.id.invalid_location_progress);
    locationOffIcon = ButterKnife.findById(locationOffView, R.id.location_off_icon);
    locationOffDivider = ButterKnife.findById(locationOffView, R.id.invalid_location_divider);
    detectingDivider = ButterKnife.findById(detectingLocationView, R.id.invalid_location_divider);

    // The zone name goes into the city text view. zoneNameText only has its color set here, never
    // its text.
    cityText.setText(zoneName);

    final Context context = getContext();
    int zoneColor, cityColor;
    // There are three outcomes: VALID, INVALID_COUNTDOWN, and every other state. Every other state
    // uses the valid colors except for the zone label, which gets the invalid color.
    switch (validationState) {
      case VALID:
        zoneColor = ContextCompat.getColor(context, R.color.event_details_zone_valid_zone);
        cityColor = ContextCompat.getColor(context, R.color.event_details_zone_valid_city);
        arrowIcon.setColorFilter(zoneColor);
        zoneNameText.setTextColor(zoneColor);
        cityText.setTextColor(cityColor);
        zoneContainer.setBackgroundResource(R.drawable.item_selector_dark);
        break;
      case INVALID_COUNTDOWN:
        zoneColor = ContextCompat.getColor(context, R.color.event_details_zone_countdown);
        cityColor = zoneColor;
        arrowIcon.setColorFilter(zoneColor);
        zoneNameText.setTextColor(zoneColor);
        cityText.setTextColor(cityColor);
        zoneContainer.setBackgroundResource(R.drawable.btn_error_background_selector);
        // In countdown, the background becomes the error selector and the overlay texts, icon,
        // dividers and spinner turn white. The dividers are set to 30% opacity and the spinner to
        // 70%.
        int textColor = ContextCompat.getColor(getContext(), R.color.white);
        if (locationOffIcon != null) {
          locationOffIcon.setColorFilter(textColor);
        }
        if (locationOffText != null) {
          locationOffText.setTextColor(textColor);
        }
        if (detectingText != null) {
          detectingText.setTextColor(textColor);
        }
        if (locationOffDivider != null) {
          locationOffDivider.setBackgroundColor(textColor);
          locationOffDivider.setAlpha(0.3f);
        }
        if (detectingDivider != null) {
          detectingDivider.setBackgroundColor(textColor);
          detectingDivider.setAlpha(0.3f);
        }
        if (detectingProgress != null) {
          detectingProgress.setAlpha(0.7f);
          // setIndeterminateTintList exists only from API 21, so older devices keep the spinner's
          // default color.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detectingProgress.setIndeterminateTintList(ColorStateList.valueOf(textColor));
          }
        }

        break;
      default:
        zoneColor = ContextCompat.getColor(context, R.color.event_details_zone_valid_zone);
        cityColor = ContextCompat.getColor(context, R.color.event_details_zone_valid_city);
        arrowIcon.setColorFilter(zoneColor);
        zoneNameText.setTextColor(ContextCompat.getColor(context, R.color.event_details_zone_invalid));
        cityText.setTextColor(cityColor);
        zoneContainer.setBackgroundResource(R.drawable.item_selector_dark);
        break;
    }

  }

  @Override
  public void setButton(final ButtonType buttonType, final boolean buttonActive, final String title) {
    // SIGNUP and VOUCHER share the overlay button and differ only in their click action. LEAVE
    // uses its own button, inflated from a stub the first time it is needed.
    switch (buttonType) {
      case LEAVE:
        if (viewStubLeaveButton != null) {
          leaveButton = (AdidasButton) viewStubLeaveButton.inflate();
          viewStubLeaveButton = null;
        }
        // The leave button ignores buttonActive. Only setActionsEnabled changes whether it is
        // enabled.
        leaveButton.setText(title);
        leaveButton.setVisibility(View.VISIBLE);
        leaveButton.setOnClickListener(v -> getPresenter().leaveEvent());
        break;
      case SIGNUP:
      case VOUCHER:
        btnOverlay.setText(title);
        btnOverlay.setEnabled(buttonActive);
        containerBtnSignup.setVisibility(View.VISIBLE);
        // This bottom padding goes with the visible overlay container. hideButton sets it back to
        // zero.
        contentContainer.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.event_details_content_padding_bottom_sign_in_active));
        if (buttonType == ButtonType.SIGNUP) {
          btnOverlay.setOnClickListener(v -> getPresenter().joinEvent());
        } else {
          btnOverlay.setOnClickListener(v -> getPresenter().openVoucher());
        }
        break;
    }
  }

  @Override
  public void hideButton() {
    containerBtnSignup.setVisibility(View.GONE);
    contentContainer.setPadding(0, 0, 0, 0);
    if (leaveButton != null) {
      leaveButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void setEvent(final EventModel eventModel) {
    // Swaps the preload image for the loaded content. The title set by setHeader is replaced by
    // the product name.
    imgPreload.setVisibility(View.GONE);
    networkContent.setVisibility(View.VISIBLE);
    containerMoreInfo.setVisibility(View.VISIBLE);

    imagesAdapter.setItems(eventModel.getProduct().getThumbs());
    setTitle(eventModel.getProduct().getName());
    ProfileDetails profileDetails = eventModel.getProduct();
    tvPrice.setText(profileDetails.getPrice());
    tvDescription.setText(profileDetails.getDescription());

    // Reapplies the current expanded or collapsed state to the new description text.
    updateDescription();
    // Rebuilds the timeline from this event each time setEvent is called.
    bindTimeline(eventModel);
  }

  @Override
  public void setSize(final String sizeLabel, final String sizeCategory, final boolean enabled) {
    tvSizeLabel.setText(sizeLabel);
    tvSizeCategory.setText(sizeCategory);
    // When enabled, a tap on the size row retries joining and gets a pressed background. Otherwise
    // both the listener and the background are removed.
    if (enabled) {
      sizeContainer.setOnClickListener(v -> getPresenter().retryJoin());
      sizeContainer.setBackgroundResource(R.drawable.item_selector_dark_borderless);
    } else {
      sizeContainer.setOnClickListener(null);
      sizeContainer.setBackground(null);
    }
  }

  @Override
  public void setActionsEnabled(final boolean enabled) {
    // leaveButton stays null until a LEAVE button has been set, and btnOverlay is nulled by
    // unbind.
    if (btnOverlay != null) {
      btnOverlay.setEnabled(enabled);
    }
    if (leaveButton != null) {
      leaveButton.setEnabled(enabled);
    }
  }

  @Override
  public void setWebLink(final String webLinkTitle, final String webLinkUri) {
    // A null webLinkText means the stub of the current view has not been inflated yet.
    // onDestroyView resets it so that a recreated view inflates its own stub.
    if (webLinkText == null) {
      View stubView = viewStubWebLink.inflate();
      webLinkText = ButterKnife.findById(stubView, R.id.event_details_web_link_tv);
    }

    // A null or empty title hides the link, and the URI is then left unused.
    if (TextUtils.isEmpty(webLinkTitle)) {
      webLinkText.setVisibility(View.GONE);
    } else {
      webLinkText.setVisibility(View.VISIBLE);
      webLinkText.setText(webLinkTitle);
      // Opens the URI in a web view with an empty title, then logs the visit.
      webLinkText.setOnClickListener(v -> {
        ActivityNavigator.openWebView(getActivity(), webLinkUri, "");
        trackVisitWebsite();
      });
    }
  }

  final void trackVisitWebsite() {
    // Logs the visit-website event in the Navigation category with a null final argument.
    Reporter.logEvent(AnalyticsConstants.EventNames.visitWebsiteEvent,
        EventCategory.Navigation,
        AnalyticsConstants.EventCategories.visitWebsiteAction,
        null);
  }

  @Override
  public void setDetectingLocation(final boolean detecting) {
    // The view is null until setZoneStatus has inflated the zone stub, so earlier calls do
    // nothing. While detecting, a tap restarts the location update; otherwise the listener is
    // cleared.
    if (detectingLocationView != null) {
      animateVisibility(detecting, detectingLocationView);
      detectingLocationView.setOnClickListener(detecting ? v -> getPresenter().updateLocation(true) : null);
    }
  }

  @Override
  public void setLocationState(final boolean appPermissionsGranted, final boolean locationProvidersEnabled) {
    if (locationOffView != null) {
      // The view is shown if either the permission or the providers are missing. Example: granted
      // with providers off shows the text for opening phone settings. Not granted shows the
      // tap-here text when a rationale should be shown, and the open-settings text when it should
      // not.
      boolean show = !(appPermissionsGranted && locationProvidersEnabled);
      animateVisibility(show, locationOffView);
      if (show) {
        boolean shouldShowRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        locationOffText.setText(stringProvider.getString(appPermissionsGranted ?
            R.string.location_off_open_phone_settings :
            shouldShowRequestPermissionRationale ?
                R.string.location_permission_disabled_tap_here :
                R.string.location_permission_disabled_open_settings));
        // A tap asks for a missing permission and retries the location
        locationOffView.setOnClickListener(v -> getPresenter().updateLocation(true));
      } else {
        locationOffView.setOnClickListener(null);
      }
    }
  }

  @OnClick(R.id.event_details_more_info_text_container)
  void onMoreInfoTextContainerClicked() {
    // The transition animates bounds, a fade and transforms. The toggle label and icon are
    // excluded from the fade, and the children of the more-info container are excluded entirely.
    // beginDelayedTransition must run before the flag flips so that the next layout pass is
    // animated.
    android.support.transition.TransitionSet transition = new android.support.transition.TransitionSet();
    transition.addTransition(new android.support.transition.ChangeBounds());
    transition.addTransition(new android.support.transition.Fade().excludeTarget(tvMoreInfo, true).excludeTarget(imgMore, true));
    transition.addTransition(new android.support.transition.ChangeTransform());
    transition.excludeChildren(containerMoreInfo, true);
    android.support.transition.TransitionManager.beginDelayedTransition(rootView, transition);

    descriptionVisible = !descriptionVisible;
    updateDescription();
  }

  /**
   * Keeps the description's visibility, the toggle icon and the toggle label in step with the
   * flag.
   */
  private void updateDescription() {
    if (descriptionVisible) {
      tvDescription.setVisibility(View.VISIBLE);
      imgMore.setImageResource(R.drawable.ic_button_collapse);
      tvMoreInfo.setContentId(R.string.detail_product_less_info);
    } else {
      tvDescription.setVisibility(View.GONE);
      imgMore.setImageResource(R.drawable.ic_button_expand);
      tvMoreInfo.setContentId(R.string.detail_product_more_info);
    }
  }

  private void bindTimeline(final EventModel eventModel) {
    final Context context = getContext();
    // Cleared first so that a repeated setEvent does not stack duplicate items.
    timeline.clear();
    // blockingGet blocks the calling thread until the login check yields its value.
    final boolean dataConsent = accountService.checkLoggedIn(false).blockingGet();

    // The items are added in the order info, reservation, calendar. Only the info item gets true
    // as its third argument, and the reservation item is also kept in a field.
    reservationItem = new ReservationTimelineItem(eventModel, context, false, dataConsent);
    timeline.addItem(new TimelineInfoItem(eventModel, context, true, dataConsent));
    timeline.addItem(reservationItem);
    TimelineCalendarItem calendarItem = new TimelineCalendarItem(eventModel, context, false, dataConsent);
    calendarItem.setPresenter(getPresenter());
    timeline.addItem(calendarItem);
  }

  private void setTitle(final String title) {
    // The same title goes to both the product-name view and the fading toolbar.
    tvProductName.setText(title);
    toolbar.setTitle(title);
  }

  @Override
  protected void onLoading() {
    getPresenter().joinEvent();
  }

  /**
   * Nothing happens when the view is already at the target visibility. Hiding slides the view down
   * by twice its height and fades it out; showing returns it to offset 0 and full opacity.
   * Example: a 40 px view that is hidden moves to translationY 80. The visibility itself changes
   * only when the animation ends.
   */
  private void animateVisibility(final boolean visible, final View view) {
    int visibility = visible ? View.VISIBLE : View.GONE;
    if (view.getVisibility() != visibility) {
      view.animate()
          .translationY(visible ? 0f : view.getHeight() * 2)
          .alpha(visible ? 1.0f : 0.0f)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
              // The listener is dropped before the visibility is set so that later animations of
              // the same view do not run this callback again.
              view.animate().setListener(null);
              view.setVisibility(visibility);
            }
          })
          .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime))
          .start();
    }
  }

  /**
   * The key is prefixed with the class name so it stays unique within the shared bundle.
   */
  private static final String STATE_DESCRIPTION_VISIBLE = "EventDetailsFragment.stateDescriptionVisible";
}
