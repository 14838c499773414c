/*
 * Feeds the session's filtered events into a list of rows, each showing an event header and the
 * event's first product image. The constructor takes the list from the session event model and
 * sizes the image area from the screen width. The view holder inflates each row, binds its views
 * and fills them in bindData. A row tap reads the owning adapter's list and pageHolder to select
 * the tapped event on the list page, so the page must set pageHolder before any row can be tapped.
 */
package com.lorvidex.confirmed.pages.event.overview.adapters;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.pages.event.overview.pageviews.EventListPageView;
import com.lorvidex.confirmed.pages.event.ui.EventHeader;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.gpshopper.adidas.R;

import java.util.List;

import common.AppSession;
import common.ImageLoader;
import common.ImageRequest;
import common.LocalizedStrings;
import common.PageHost;

public final class EventAdapter extends RecyclerView.a<RecyclerView.p>
{
   /**
    * The list page replaces this after each load result or socket push; a null list counts as zero
    * rows.
    */
   public List<EventsDataVO> _events;
   PageHost _activity;
   private LayoutInflater _inflater;
   private int _layoutId;
   public PageHolder pageHolder;
   int imageWidth;

   public EventAdapter(PageHost activity)
   {
      _activity = activity;
      _inflater = LayoutInflater.from(_activity);
      _layoutId = R.layout.adapter_event_item;

      this._events = AppSession.getEventModel().getFilteredEvents();

      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

      // Two thirds of the screen width, in whole pixels: a 1080-pixel-wide screen gives 6 * 1080 /
      // 9 = 720.
      imageWidth = ( 6 * metrics.widthPixels ) / 9;
   }

   @Override public final RecyclerView.p a(RecyclerView parent, int viewType)
   {
      return new ViewHolder(_inflater.inflate(_layoutId, parent, false));
   }

   @Override public final void a(RecyclerView.p holder, int position)
   {
      ViewHolder h = (ViewHolder) holder;
      // The cast holds because the creating method above builds only ViewHolder instances;
      // position indexes straight into _events.
      EventsDataVO feedObj = this._events.get(position);
      h.bindData(feedObj);
   }

   @Override public final int a()
   {
      return this._events != null ? this._events.size() : 0;
   }

   /**
    * Wraps the list page so that rows can call back into it for selection; the no-argument
    * constructor leaves pageView null.
    */
   public static final class PageHolder
   {
      public EventListPageView pageView;

      public PageHolder(EventListPageView pageView)
      {
         this.pageView = pageView;
      }

      public PageHolder()
      {
      }
   }

   protected class ViewHolder extends RecyclerView.p
   {

      @Bind(R.id.header) protected EventHeader _header;
      @Bind(com.lorvidex.sso_lib.R.id.image) protected ImageView _image;
      @Bind(R.id.image_holder) protected LinearLayout _imageHolder;

      public ViewHolder(View itemView)
      {
         super(itemView);
         ButterKnife.bind(this, itemView);

         final ViewHolder holder = this;

         itemView.setOnClickListener(new View.OnClickListener()
         {
            @Override public void onClick(View v)
            {
               // adapter position of this holder, -1 when it is not attached
               int position = holder.m == null ? -1 : RecyclerView.b(holder.m, holder);
               if (position >= 0)
               {
                  PageHolder pageHolder = holder.getOwningAdapter().pageHolder;
                  if (holder.m != null)
                  {
                     RecyclerView.b(holder.m, holder);
                  }
                  EventsDataVO event = holder.getOwningAdapter()._events
                        .get(holder.m == null ? -1 : RecyclerView.b(holder.m, holder));
                  // Closes any open progress dialog before handing the event id to the page, which
                  // stores it as selected and opens the details page.
                  ProgressDialog.close();
                  EventListPageView.selectEvent(pageHolder.pageView, event.getEventId());
               }
            }
         });
      }

      final EventAdapter getOwningAdapter()
      {
         return EventAdapter.this;
      }

      public final void bindData(EventsDataVO eventWrapper)
      {
         // Rows with no event or no product are not filled, so they keep whatever an earlier bind
         // put in them.
         if (eventWrapper != null && eventWrapper.getProduct() != null)
         {
            String dateString = AppSession.getSettings().getDateFormatterById("format_date_short_numeral")
                  .format(eventWrapper.getEvent().retailIntroDate);
            String pickUpFormat = LocalizedStrings.get("event_header_pickup_date");
            // A missing localized format gives a null pickup text instead of a format error.
            String pickUpText = pickUpFormat == null ? null : String.format(pickUpFormat, dateString);
            this._header.setData(eventWrapper, pickUpText, eventWrapper.getNearestLocation().city.country.code);
            this._header.hideMoreInfoButtonShowStatus();
            // The image holder spans the parent's width and takes imageWidth as its height.
            this._imageHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth));

            PageHost activity = getOwningAdapter()._activity;
            // Needs at least one product image, since it reads index 0.
            ImageRequest request = ImageLoader.with(activity).load(eventWrapper.getProduct().images.get(0));
            // RGB_565 stores two bytes per pixel with no alpha, half the memory of the default
            // ARGB_8888.
            request.builder.config = Bitmap.Config.RGB_565;
            request.into(_image);

         }
      }
   }
}
