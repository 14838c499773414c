/*
 * Shows the events near the user and keeps the list current from pull-to-refresh, load-result
 * actions and socket pushes. Until the session has an accurate location, the list is hidden behind
 * a spinner and the page listens to LocationTracker; the first accurate fix stops the listening
 * and starts the event load. A loadEvents result chains into loadEventDetails whenever joined
 * events exist. Both results end the same way: with exactly one event the page selects it and
 * opens its details, otherwise it gives the adapter the new filtered list and toggles the empty
 * view.
 */
package com.lorvidex.confirmed.pages.event.overview.pageviews;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.lorvidex.confirmed.pages.event.overview.adapters.EventAdapter;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.google.android.gms.location.LocationRequest;
import com.gpshopper.adidas.R;

import java.util.ArrayList;

import common.ActionClient;
import common.ActionReceiver;
import common.AppSession;
import common.BasePageView;
import android.support.v4.content.ContextCompat;
import common.ErrorDialogs;
import common.ItemSpacingDecoration;
import common.LocalizedStrings;
import common.LocationTracker;
import common.NetworkMonitor;
import common.PageHost;
import common.PageState;
import common.RefreshLayout;

public class EventListPageView extends BasePageView
      implements NetworkMonitor.NetworkListener, LocationTracker.AccurateLocationListener, LocationTracker.ConnectionListener
{
   static final String TAG = EventListPageView.class.getSimpleName();
   @Bind(R.id.swipeRefreshLayout) protected RefreshLayout _swipeRefreshLayout;
   @Bind(R.id.listview) protected RecyclerView _listView;
   @Bind(R.id.no_event_view) protected LinearLayout _noEventView;
   @Bind(R.id.progress_container) protected LinearLayout _progressContainer;
   @Bind(R.id.progress_bar) ProgressBar _progressBar;

   /**
    * Created at the end of onViewCreated; the load handlers and socket handlers replace its event
    * list on every result.
    */
   EventAdapter adapter;
   EventModel eventModel;

   @Override public final int getLayoutResId()
   {
      return R.layout.pageview_event_list;
   }

   @Override public final void onViewCreated(PageHost pageHost, PageState state, View view, Bundle savedInstanceState)
   {
      super.onViewCreated(pageHost, state, view, savedInstanceState);

      // With no stored location, the white-tinted spinner replaces the list until handleLocation
      // swaps them back.
      if (!AppSession.getSettings().hasLocation())
      {
         this._progressBar.getIndeterminateDrawable()
               .setColorFilter(ContextCompat.getColor(getPageHost(), R.color.white), PorterDuff.Mode.SRC_IN);
         this._progressContainer.setVisibility(View.VISIBLE);

         this._swipeRefreshLayout.setVisibility(View.GONE);
      }
      this.eventModel = AppSession.getEventModel();
      this._noEventView.setVisibility(View.GONE);
      //Pulling the SwipeRefreshLayout over a quarter of the screen height triggers the refresh
      DisplayMetrics displaymetrics = new DisplayMetrics();
      pageHost.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

      // On a 1920-pixel-tall screen the pull must travel 1920 * 0.25 = 480 pixels.
      this._swipeRefreshLayout.setDistanceToTriggerSync((int) (displaymetrics.heightPixels * 0.25f));
      this._swipeRefreshLayout.setOnRefreshListener(new RefreshLayout.RefreshListener()
      {
         @Override public void onRefresh()
         {
            // Blocks repeated pulls while loading. Only a failure or the result paths with more or
            // fewer than one event re-enable pulling.
            _swipeRefreshLayout.setRefreshing(true);
            _swipeRefreshLayout.setEnabled(false);
            ProgressDialog.show(getPageHost());
            String locale = AppSession.getSettings().getLocaleString();
            EventService.loadEvents(getPageHost(), locale, AppSession.getUserProfile().getCountryForUser());
         }
      });

      // A failure of any registered action closes the progress dialog, stops the refresh indicator
      // and re-enables pulling.
      ActionClient.FailureCallback onEventError = new ActionClient.FailureCallback()
      {
         @Override public void onFailure(String action, Intent sourceIntent)
         {
            ProgressDialog.close();
            _swipeRefreshLayout.setRefreshing(false);
            _swipeRefreshLayout.setEnabled(true);
         }
      };

      // One client carries the three page actions, which all share onEventError. It is kept in
      // actionClients along with the network monitor and the socket receiver.
      ActionClient client = new ActionClient(getPageHost());
      client.register("event_action_loadEvents", new ActionReceiver.EventRequestListener()
      {
         @Override public void onEvent(String actionName, Intent event)
         {
            // When joined events exist, this path calls loadEventDetails and ends without closing
            // the dialog or the refresh indicator; with none joined, or with no page host, it
            // finishes here.
            ArrayList<JoinedEventVO> events = eventModel.getJoinedEvents();
            if (getPageHost() != null && events.size() > 0)
            {
               String locale = AppSession.getSettings().getLocaleString();
               String country = AppSession.getUserProfile().getCountryForUser();
               EventService.loadEventDetails(getPageHost(), events, locale, country);
            }
            else
            {
               ProgressDialog.close();
               _swipeRefreshLayout.setRefreshing(false);
               // A single event skips the list: the page selects it and opens its details. delayMs
               // is raised to the medium animation time so the next layout-ready refresh waits
               // that long; with a 400 ms animation time the refresh is posted 400 ms after layout
               // instead of 1 ms.
               if (eventModel.getEventCount() == 1)
               {
                  int duration = getPageHost().getResources().getInteger(android.R.integer.config_mediumAnimTime);
                  delayMs = duration;
                  int eventId = eventModel.getFilteredEvents().get(0).getEventId();
                  EventModel eventModel = AppSession.getEventModel();

                  eventModel.setSelectedEventId(eventId);

                  EventListPageView.this.navigateTo(R.id.event_details_page);
               }
               else
               {
                  // Any other count, zero included, shows the list: pulling is allowed again, the
                  // adapter gets the current filtered list, the empty view follows it, and the
                  // socket is turned on or off as the model requires.
                  _swipeRefreshLayout.setEnabled(true);
                  adapter._events = AppSession.getEventModel().getFilteredEvents();
                  adapter.d.a();
                  updateEmptyView();

                  AppSession.getSocketManager().setSocketRequired(AppSession.getEventModel().needSocketConnection());
               }
            }
         }
      }, onEventError);

      client.register("action_loadEventDetails", new ActionReceiver.EventRequestListener()
      {
         @Override public void onEvent(String actionName, Intent event)
         {
            ProgressDialog.close();
            _swipeRefreshLayout.setRefreshing(false);
            // Finishes the load the same way as the no-joined-events branch of the loadEvents
            // handler, single-event shortcut included.
            if (eventModel.getEventCount() == 1)
            {
               int duration = getPageHost().getResources().getInteger(android.R.integer.config_mediumAnimTime);
               delayMs = duration;
               int eventId = eventModel.getFilteredEvents().get(0).getEventId();
               EventModel eventModel = AppSession.getEventModel();

               eventModel.setSelectedEventId(eventId);

               EventListPageView.this.navigateTo(R.id.event_details_page);
            }
            else
            {
               _swipeRefreshLayout.setEnabled(true);
               adapter._events = AppSession.getEventModel().getFilteredEvents();
               adapter.d.a();
               updateEmptyView();

               AppSession.getSocketManager().setSocketRequired(AppSession.getEventModel().needSocketConnection());
            }
         }
      }, onEventError);

      // After logout the events are reloaded for the current locale and user country; the swipe
      // state is left as it was.
      client.register("user_action_logOut", new ActionReceiver.EventRequestListener()
      {
         @Override public void onEvent(String actionName, Intent event)
         {
            ProgressDialog.show(getPageHost());
            String locale = AppSession.getSettings().getLocaleString();
            EventService.loadEvents(getPageHost(), locale, AppSession.getUserProfile().getCountryForUser());
         }
      }, onEventError);
      this.actionClients.add(client);

      // Connectivity changes arrive in onNetworkChanged.
      NetworkMonitor networkMonitor = new NetworkMonitor(getPageHost(), this);
      this.actionClients.add(networkMonitor);

      // Socket pushes swap in the current filtered list, redraw and update the empty view.
      ActionReceiver.EventRequestListener listener = new ActionReceiver.EventRequestListener()
      {
         @Override public void onEvent(String actionName, Intent event)
         {
            adapter._events = AppSession.getEventModel().getFilteredEvents();
            adapter.d.a();
            updateEmptyView();
         }
      };
      // All four socket actions share one listener, and the receiver is kept in actionClients with
      // the other clients.
      ActionReceiver socketReceiver = new ActionReceiver(getPageHost());
      socketReceiver.register("SocketActions.count_down", listener);
      socketReceiver.register("SocketActions.event_opened", listener);
      socketReceiver.register("SocketActions.event_closed", listener);
      socketReceiver.register("SocketActions.client_identified", listener);
      this.actionClients.add(socketReceiver);

      // This runs before the adapter exists, since it reads the session model's filtered events
      // and not the adapter.
      updateEmptyView();

      this.eventModel.getFilteredEvents();
      this.adapter = new EventAdapter(this.pageHost);
      // Rows use this holder to call selectEvent on this page when tapped.
      this.adapter.pageHolder = new EventAdapter.PageHolder(this);
      this._listView.setAdapter(this.adapter);

      int globalMargin = (int) getPageHost().getResources().getDimension(R.dimen.global_margin);
      // getDimension returns pixels as a float, so a 16.5 px margin truncates to 16 px of spacing
      // between rows.
      this._listView.a(new ItemSpacingDecoration(globalMargin));

      PageHost host = getPageHost();
      this._listView.setLayoutManager(new LinearLayoutManager(host));
   }

   @Override public final void onResume()
   {
      super.onResume();
      AppSession.getSettings().hasAccurateLocation();
      // With an accurate location already stored, events load at once and the refresh indicator is
      // cleared; otherwise the page waits for fixes from LocationTracker.
      if (AppSession.getSettings().hasAccurateLocation())
      {
         ProgressDialog.show(getPageHost());
         String locale = AppSession.getSettings().getLocaleString();
         EventService.loadEvents(getPageHost(), locale, AppSession.getUserProfile().getCountryForUser());
         _swipeRefreshLayout.setRefreshing(false);
      }
      else
      {
         LocationTracker LAT = LocationTracker.getInstance();

         // register for location callbacks once
         if (!LAT.listeners.contains(this))
         {
            LAT.listeners.add(this);
         }

         // (re)start updates only when the request differs from the active one
         LocationTracker tracker = LocationTracker.getInstance();
         LocationRequest request = LocationTracker.locationRequest;
         if (!request.equals(tracker.activeRequest))
         {
            tracker.activeRequest = request;
            tracker.requestUpdates();
         }
      }
   }

   /**
    * Entry point for row taps from the adapter: stores the id as the session's selected event,
    * then opens the details page from the given page.
    */
   public static void selectEvent(EventListPageView rootView, int eventId)
   {
      EventModel eventModel = AppSession.getEventModel();

      eventModel.setSelectedEventId(eventId);

      rootView.navigateTo(R.id.event_details_page);
   }

   @Override public final void onPause()
   {
      super.onPause();
      // Clears only the indicator; pulling stays disabled if a started load has not yet reported
      // back.
      this._swipeRefreshLayout.setRefreshing(false);
   }

   @Override public final void onDestroy()
   {
      // Removes this page as a listener, stopping location updates if none remain, before the
      // base teardown.
      LocationTracker tracker = LocationTracker.getInstance();
      tracker.listeners.remove(this);
      if (tracker.listeners.size() == 0)
      {
         tracker.stopUpdates();
      }
      super.onDestroy();
   }

   /**
    * Only a lost connection is reported; regaining it does nothing.
    */
   @Override public void onNetworkChanged(boolean connected)
   {
      if (!connected)
      {
         ErrorDialogs.showError(getPageHost(), LocalizedStrings.get("error_internet_access"), null);
      }
   }

   /**
    * Decides from the session model's filtered events, so it can disagree with the adapter's list
    * until the adapter is given the same list.
    */
   final void updateEmptyView()
   {
      if (AppSession.getEventModel().getFilteredEvents().size() > 0)
      {
         this._listView.setVisibility(View.VISIBLE);
         this._noEventView.setVisibility(View.GONE);
      }
      else
      {
         this._listView.setVisibility(View.GONE);
         this._noEventView.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Delay in milliseconds before the refresh posted by onLayoutReady; it starts at 1 and is
    * raised only on the single-event paths.
    */
   int delayMs = 1;

   @Override public final void onLayoutReady()
   {
      // paused is checked when the runnable runs, so a page paused during the delay skips that
      // refresh.
      new Handler().postDelayed(new Runnable()
      {
         public void run()
         {
            if (!paused)
            {
               refresh();
            }
         }
      }, this.delayMs);
   }

   /**
    * Accurate-location callbacks and ordinary updates both go through handleLocation, which
    * applies the same accuracy test.
    */
   @Override public final void onAccurateLocation(Location location)
   {
      handleLocation(location);
   }

   /**
    * Stores every fix but acts only once it counts as accurate. It then stops listening, loads
    * events and swaps the spinner for the list.
    */
   private void handleLocation(Location location)
   {
      AppSession.getSettings().setLocation(location);
      AppSession.getSettings().hasAccurateLocation();
      if (AppSession.getSettings().hasAccurateLocation())
      {
         LocationTracker tracker = LocationTracker.getInstance();
         // Leaving the listeners first means later fixes cannot start more loads; updates stop
         // only when no other listener remains.
         tracker.listeners.remove(this);
         if (tracker.listeners.size() == 0)
         {
            tracker.stopUpdates();
         }

         ProgressDialog.show(getPageHost());
         String locale = AppSession.getSettings().getLocaleString();
         EventService.loadEvents(getPageHost(), locale, AppSession.getUserProfile().getCountryForUser());
         this._progressContainer.setVisibility(View.GONE);
         this._swipeRefreshLayout.setVisibility(View.VISIBLE);

      }
   }

   @Override public final void onLocationUpdated(Location location)
   {
      handleLocation(location);
   }

   /**
    * Nothing happens here, so the spinner stays until a fix arrives.
    */
   @Override public final void onLocationUnavailable()
   {
   }
}
