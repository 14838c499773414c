/*
 * Renders one event card in the event overview list. bind picks a subtitle text and colours from
 * the state number the event model reports for the event. It then fills the title, price, zone and
 * claim label, sets the image holder's margins from the base class alignment, and loads the
 * thumbnail with Picasso. The holder is reused across events, so every bind resets the signed-up
 * label, spinner, margins and image. The click listener reads _event, so each click reports
 * whichever event was bound last, and onDestroy detaches the listener and image before releasing
 * the view bindings.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.DateUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.Calendar;
import java.util.Date;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.MarginLayoutParamsCompat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class EventViewHolder extends AbstractEventViewHolder<EventVO> {

  private static final String TAG = EventViewHolder.class.getSimpleName();

  @BindView(R.id.image_holder)   protected FrameLayout _imageHolder;
  @BindView(R.id.image_progress) protected ProgressBar _imageProgress;
  @BindView(R.id.image)          protected ImageView _image;
  @BindView(R.id.title)          protected MultiLanguageTextView _titleLabel;
  @BindView(R.id.subtitle)       protected MultiLanguageTextView _subtitleLabel;
  @BindView(R.id.price)          protected MultiLanguageTextView _priceLabel;
  @BindView(R.id.location)       protected MultiLanguageTextView _locationLabel;
  @BindView(R.id.signedup_label) protected MultiLanguageTextView _signedUpLabel;
  @BindView(R.id.confirmed_label)   protected MultiLanguageTextView _confirmedLabel;

  private EventVO _event;
  private int _margin;


  /**
   * The listener is captured once here and used for every event this holder is later bound to.
   */
  public EventViewHolder(View view, final EventAdapter.EventAdapterListener listener) {
    super(view);
    ButterKnife.bind(this, view);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the holder is detached
        // or its position is pending, so such clicks are dropped instead of being passed on with
        // an invalid index.
        if (getAdapterPosition() >= 0) {
          listener.onItemClicked(getAdapterPosition(), _event);
        }
      }
    });

    // Resolved once per holder in pixels; bind reuses it as the image holder's start or end margin
    // depending on alignment.
    _margin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacer_x2);
  }

  @Override
  public void bind(EventVO data) {
    if (data != null) {

      // These defaults survive when a state sets nothing: an unlisted state, or state 5 without a
      // usable claim, leaves an empty subtitle in primary colours.
      String subTitleText = "";
      int subTitleColor = R.color.textColorPrimary;
      int priceColor = R.color.textColorPrimary;

      // Stored so the click listener reports this event; location is read unconditionally below,
      // so it must be non-null.
      _event = data;
      LocationVO location = _event.getLocation();

      // Hidden first because a recycled holder may still show it from an earlier event; only
      // states 2 to 4 turn it back on.
      _signedUpLabel.setVisibility(View.GONE);

      int eventState = AdidasApplication.getEventModel().getEventState(data);
      AdidasApplication.getAppModel().getDateFormatterById("format_date_full_written");

      // Every "today" check below compares against this calendar rather than building its own
      // current time.
      Calendar currentDate = AdidasApplication.getEventModel().getCorrectedDateTime();

      switch (eventState) {

        case 0: {
          // The deadline must be set, since Calendar.setTime dereferences the date.
          Date date = data.signUpDeadlineDate;
          Calendar dateCompare = Calendar.getInstance();
          dateCompare.setTime(date);

          // check signup day
          if (DateUtils.isToday(dateCompare, currentDate)) {
            // signUp today
            subTitleText = LanguageManager.getStringById("home_product_signup_open", AdidasApplication.getAppModel().getTimeFormatter(date).format(date));
            subTitleColor = R.color.colorAccent;
          } else {
            // signup later
            subTitleText = LanguageManager.getStringById("home_product_signup", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(date));
            subTitleColor = R.color.textColorPrimary;
          }
        } break;

        case 1: {
          // Finished events dim both subtitle and price and show the reservation date; otherwise
          // only the closed text is shown, in primary colours.
          if (data.finished) {
            // event done
            subTitleColor = R.color.textColorSecondary;
            priceColor = R.color.textColorSecondary;
            subTitleText = LanguageManager.getStringById("home_product_released", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(data.reservationDate));

          } else {
            subTitleText = LanguageManager.getStringById("home_product_signup_closed");
          }
        } break;

        case 2:
        case 3:
        case 4: {
          // user is signed up
          _signedUpLabel.setVisibility(View.VISIBLE);

          // These states take the date from the location, not from the event itself.
          Date date = location.reservationDate;

          Calendar dateCompare = Calendar.getInstance();
          dateCompare.setTime(date);

          if (DateUtils.isToday(dateCompare, currentDate)) {
            // reservation is today
            subTitleText = _event.getLocation().isConfirmed ?
                    LanguageManager.getStringById("home_product_reserve_today", AdidasApplication.getAppModel().getTimeFormatter(date).format(date)) :
                    LanguageManager.getStringById("home_product_reserve_today_unconfirmed");
            subTitleColor = R.color.colorAccent;
          } else {
            // reservation someday
            subTitleText = _event.getLocation().isConfirmed ?
                    LanguageManager.getStringById("home_product_reserve_confirmed", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(date), AdidasApplication.getAppModel().getTimeFormatter(date).format(date)) :
                    LanguageManager.getStringById("home_product_reserve", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(date));
            subTitleColor = R.color.textColorPrimary;
          }
        } break;

        case 5: {
          if (data.finished) {
            // event done
            subTitleColor = R.color.textColorSecondary;
            priceColor = R.color.textColorSecondary;
            subTitleText = LanguageManager.getStringById("home_product_released", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(data.reservationDate));

          } else {
            ClaimVO claim = data.getClaim();
            // Without a claim or a pickup start the subtitle stays empty; when pickupDate is set,
            // closePickupDate must be set too, because it is passed to setTime and formatted.
            if (claim != null && claim.pickupDate != null) {
              Date pickupDate = claim.pickupDate;
              Date closePickupDate = claim.closePickupDate;

              Calendar pickupCompare = Calendar.getInstance();
              pickupCompare.setTime(pickupDate);
              Calendar closePickupCompare = Calendar.getInstance();
              closePickupCompare.setTime(closePickupDate);

              // check if pickup open today
              if (DateUtils.isToday(pickupCompare, currentDate) || DateUtils.isToday(closePickupCompare, currentDate)) {
                // pickup open today
                subTitleText = LanguageManager.getStringById("home_product_pickup_today", AdidasApplication.getAppModel().getTimeFormatter(pickupDate).format(pickupDate), AdidasApplication.getAppModel().getTimeFormatter(closePickupDate).format(closePickupDate));
                subTitleColor = R.color.colorAccent;
              } else {
                // Here the day comes from retailIntroDate while the two times come from the pickup
                // window, and the colour stays primary.
                subTitleText = LanguageManager.getStringById("home_product_pickup_date", AdidasApplication.getAppModel().getDateFormatterById("format_date_day_short_written").format(data.retailIntroDate), AdidasApplication.getAppModel().getTimeFormatter(pickupDate).format(pickupDate), AdidasApplication.getAppModel().getTimeFormatter(closePickupDate).format(closePickupDate));
              }
            }
          }
        } break;

        case 6:
        case 7: {
          // reservation closed
          if (data.finished) {
            // event done
            subTitleColor = R.color.textColorSecondary;
            priceColor = R.color.textColorSecondary;
          }

          // The text is the same whether or not the event is finished; finished only dims the
          // colours.
          subTitleText = LanguageManager.getStringById("home_product_reserve_closed");
        } break;


      }

      // Driven by the claim alone, independent of the event state chosen above.
      _confirmedLabel.setVisibility(data.hasClaim() ? View.VISIBLE : View.GONE);
      _titleLabel.setText(LanguageManager.getStringById("home_product_name", data.getProductName(_event.getLocation())));
      _priceLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), priceColor));
      // Title and price are both resolved against the bound location.
      _priceLabel.setText(LanguageManager.getStringById("home_product_price", data.getProductPrice(location)));
      _subtitleLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), subTitleColor));
      _subtitleLabel.setText(subTitleText);

      // The zone text needs location.city to be non-null.
      _locationLabel.setText(LanguageManager.getStringById("home_product_zone", location.city.name));

      if (_imageProgress != null) {
        // Shown again on every bind. A successful image load or a missing thumbnail URL hides it.
        _imageProgress.setVisibility(View.VISIBLE);
        // The tint is reapplied on every bind, together with making the spinner visible.
        _imageProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black_20), PorterDuff.Mode.SRC_IN);
      }

      // The cast requires the parent layout to give the holder MarginLayoutParams.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) _imageHolder.getLayoutParams();

      // _alignment comes from the base class; only 0 and 2 change the margins, and any other value
      // keeps whatever margins the params already hold from an earlier bind.
      switch (_alignment) {
        case 0: {
          MarginLayoutParamsCompat.setMarginStart(layoutParams, _margin);
          MarginLayoutParamsCompat.setMarginEnd(layoutParams, 0);
        }
        break;

        case 2: {
          MarginLayoutParamsCompat.setMarginStart(layoutParams, 0);
          MarginLayoutParamsCompat.setMarginEnd(layoutParams, _margin);
        }
        break;

      }

      // Setting the params back makes the view apply the changed margins.
      _imageHolder.setLayoutParams(layoutParams);

      if (!TextUtils.isEmpty(_event.getProductThumbUrl())) {
        Picasso.with(itemView.getContext())
                .load(_event.getProductThumbUrl())
                .into(_image, new Callback() {
                  @Override
                  public void onSuccess() {
                    if (_imageProgress != null) {
                      _imageProgress.setVisibility(View.GONE);
                    }
                  }

                  // A failed load changes nothing, so the spinner stays visible over the empty
                  // image.
                  @Override
                  public void onError() {
                  }
                });
      } else {
        // Cancelling keeps a load started in an earlier bind from landing in this reused ImageView
        // after it has been cleared.
        Picasso.with(itemView.getContext()).cancelRequest(_image);
        _image.setImageDrawable(null);
        if (_imageProgress != null) {
          _imageProgress.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Clears the image and the click listener so the view no longer holds the bitmap or this holder,
   * then releases the bindings.
   */
  @Override
  public void onDestroy() {
    if (_image != null) {
      _image.setImageDrawable(null);
    }
    if (itemView != null) {
      itemView.setOnClickListener(null);
    }
    ViewBinderBase.release(this);
  }
}
