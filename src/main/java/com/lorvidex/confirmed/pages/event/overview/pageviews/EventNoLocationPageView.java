/*
 * Stands in for the event list while location cannot be used, and leaves once an accurate location
 * is stored. Each resume sorts the device into one of three states: no permission, permission but
 * no location fix, or ready. The enable button acts on the state recorded at that resume. Without
 * a fix the page polls LocationTracker every three seconds. Once ready, it starts location
 * updates, listens for them and shows a progress dialog until a fix passes the accuracy test, then
 * navigates to ErrorPage's target.
 */
package com.lorvidex.confirmed.pages.event.overview.pageviews;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.google.android.gms.location.LocationRequest;
import com.gpshopper.adidas.R;

import common.AppSession;
import common.BasePageView;
import common.ErrorPage;
import common.LocalizedStrings;
import common.LocationTracker;
import common.PageHost;
import common.PageState;

public class EventNoLocationPageView extends BasePageView implements LocationTracker.ConnectionListener
{
   @Bind(R.id.enable_button) protected MultiLanguageButton _enableButton;

   /**
    * Both flags are set only in onResume, so a button click acts on the state seen at the last
    * resume.
    */
   private boolean locationEnabled;
   private boolean permissionGranted;

   @Override public final int getLayoutResId()
   {
      return R.layout.pageview_event_no_location;
   }

   @Override public final void onViewCreated(PageHost pageHost, PageState state, View view, Bundle savedInstanceState)
   {
      super.onViewCreated(pageHost, state, view, savedInstanceState);
   }

   @Override public final void onResume()
   {
      super.onResume();

      this.locationEnabled = LocationTracker.getInstance().hasLocationFix();
      this.permissionGranted = AppSession.getSettings().hasLocationPermission();
      if (!this.permissionGranted)
      {
         // Only this branch changes the button text; the other branches leave it as it was.
         this._enableButton.setText(LocalizedStrings.get("button_settings"));
      }
      else if (!this.locationEnabled)
      {
         // The handler and poll task are made once and reused by later resumes.
         if (this.handler == null)
         {
            this.handler = new Handler();
            // polls every 3 seconds until a location fix is available
            this.pollTask = new Runnable()
            {
               @Override public void run()
               {
                  if (LocationTracker.getInstance().hasLocationFix())
                  {
                     requestLocation();
                  }
                  else
                  {
                     handler.postDelayed(pollTask, 3000);
                  }
               }
            };
         }
         // Cancelling any pending run first keeps repeated resumes from starting a second poll
         // chain.
         this.handler.removeCallbacks(this.pollTask);
         this.handler.postDelayed(this.pollTask, 3000);
      }
      else
      {
         requestLocation();
      }
   }

   private void requestLocation()
   {
      // If the location is already accurate there is nothing to wait for, so the page navigates at
      // once. Otherwise it starts updates, joins the tracker's listeners and shows the dialog,
      // skipping the dialog when there is no page host.
      if (!AppSession.getSettings().hasAccurateLocation())
      {
         // (re)start updates only when the request differs from the active one
         LocationTracker updatesTracker = LocationTracker.getInstance();
         LocationRequest request = LocationTracker.locationRequest;
         if (!request.equals(updatesTracker.activeRequest))
         {
            updatesTracker.activeRequest = request;
            updatesTracker.requestUpdates();
         }
         LocationTracker listenerTracker = LocationTracker.getInstance();
         if (!listenerTracker.listeners.contains(this))
         {
            listenerTracker.listeners.add(this);
         }
         if (this.pageHost != null)
         {
            ProgressDialog.show((Context) this.pageHost);
         }
      }
      else
      {
         this.navigateTo(ErrorPage.getTargetId());
      }
   }

   @Override public final void onLocationUpdated(Location location)
   {
      // Every fix is stored; the dialog closes and the page leaves only once the stored location
      // counts as accurate, while removal from the listeners is left to onDestroy.
      AppSession.getSettings().setLocation(location);
      AppSession.getSettings().hasAccurateLocation();
      if (AppSession.getSettings().hasAccurateLocation())
      {
         ProgressDialog.close();
         this.navigateTo(ErrorPage.getTargetId());
      }
   }

   @Override public final void onLocationUnavailable()
   {
   }

   @OnClick(R.id.enable_button)
   protected void onEnableButtonClick()
   {
      if (!this.permissionGranted)
      {
         Intent intent = new Intent();
         intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
         // Builds a package URI for this app so the settings screen opens on this app's details.
         Uri uri = Uri.fromParts("package", this.getAppContext().getPackageName(), null);
         intent.setData(uri);
         // Each settings screen is started only when some activity resolves the intent; otherwise
         // the click does nothing.
         boolean intentAvailable = (getPageHost().getPackageManager().queryIntentActivities(intent, 0).size() > 0);
         if (intentAvailable)
         {
            getPageHost().startActivity(intent);
         }
      }
      else if (!this.locationEnabled)
      {
         Intent intent = new Intent();
         intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
         boolean intentAvailable = (getPageHost().getPackageManager().queryIntentActivities(intent, 0).size() > 0);
         if (intentAvailable)
         {
            getPageHost().startActivity(intent);
         }
      }
      else
      {
         // With permission and a fix, the button makes the same request that a resume would.
         requestLocation();
      }
   }

   private Handler handler;
   private Runnable pollTask;

   @Override public final void onDestroy()
   {
      ProgressDialog.close();
      LocationTracker tracker = LocationTracker.getInstance();
      tracker.listeners.remove(this);
      if (tracker.listeners.size() == 0)
      {
         tracker.stopUpdates();
      }
      super.onDestroy();

      // Cancels any pending poll so the task cannot fire on a destroyed page, and clears both
      // fields so a later resume would rebuild them.
      if(this.handler != null)
      {
         this.handler.removeCallbacks(this.pollTask);
         this.handler = null;
         this.pollTask = null;
      }
   }
}
