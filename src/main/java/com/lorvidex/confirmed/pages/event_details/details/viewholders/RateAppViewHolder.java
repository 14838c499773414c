/*
 * Offers a rate-the-app prompt with accept and dismiss buttons. Accepting opens the app's store
 * page, hides the prompt for all events in the user model, removes this row through the adapter's
 * NotifyListener and sends a tracking event named after the bound event. Dismissing asks the page
 * listener to hide the prompt and removes the row. bind stores the event name for tracking and
 * applies the visibility set through setVisible.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.pages.event_details.details.EventDetailsAdapter;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.HostActivity;

public class RateAppViewHolder extends BaseEventDetailsViewHolder {

    private static final String TAG = RateAppViewHolder.class.getSimpleName();

    @BindView(R.id.button_positive)
    protected MultiLanguageButton _positiveButton;

    @BindView(R.id.button_negative)
    protected MultiLanguageButton _negativeButton;

    /**
     * Starts true, so the row shows unless setVisible(false) is called before bind.
     */
    private boolean _isVisible = true;
    /**
     * Set in bind; the accept handler reads it when sending the tracking event.
     */
    private String _eventName;

    /**
     * Constructor
     */
    public RateAppViewHolder(View view, final EventDetailsAdapter.NotifyListener listener, final EventDetailsListener detailsListener) {
        super(view);
        ButterKnife.bind(this, view);

        _positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HostActivity activity = AdidasApplication.getActivity();
                // Without a current activity the click does nothing: no store page, no hiding, no
                // removal and no tracking.
                if(activity == null){
                    return;
                }
                Uri marketUri = Uri.parse("market://details?id=" + "com.example.launchapp");
                // The flags ask for the store to open without a history entry, as its own task,
                // separate from this app's task.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                // NEW_DOCUMENT is the newer name of CLEAR_WHEN_TASK_RESET; both carry the same value
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Intent.FLAG_ACTIVITY_NEW_DOCUMENT : Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET));

                // Tries the store app's market URI first; if no activity can handle it, the Play
                // Store web page opens in a browser instead.
                try {
                    activity.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {

                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + "com.example.launchapp")));
                }

                // Runs only after a launch attempt; the prompt is hidden in every event, then this
                // row is removed at its current layout position.
                AdidasApplication.getUserModel().hideAppRateInAllEvents();
                listener.onRemove(getLayoutPosition());

                TrackingUtils.trackEvent("Prompt - Submit app store feedback", "Launch Event Name", _eventName);

            }
        });
        _negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page listener decides how the prompt is hidden; here the row is only removed
                // from the list.
                detailsListener.onHideRateAppClick();
                listener.onRemove(getLayoutPosition());

            }
        });
    }

    /***
     * setter
     */
    public void setVisible(boolean isVisible) {
        this._isVisible = isVisible;
    }

    @Override
    public void bind(EventVO data, int claimState) {

        _eventName = data.name;
        // GONE rather than INVISIBLE, so a hidden prompt takes up no space in the list.
        itemView.setVisibility(_isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * on destroying this view holder
     */
    @Override
    public void onDestroy() {
        // Both handlers capture the adapter and page listeners, so they are detached before the
        // bindings are released.
        _positiveButton.setOnClickListener(null);
        _negativeButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
