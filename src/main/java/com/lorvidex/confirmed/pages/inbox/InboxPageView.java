/*
 * The inbox screen loads the user's messages and shows them in a list, with pull to refresh.
 * create sets up a receiver and then starts the load behind a progress dialog. The
 * "user_action_inbox" listeners hide the progress and show either the list or the empty text. Pull
 * to refresh runs the same load again and is enabled only while the list sits at its top. A login
 * state change returns to the event overview page. The toolbar's menu button sends a local
 * broadcast, and its settings button opens the app's system settings screen.
 */
package com.lorvidex.confirmed.pages.inbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.vo.user.UserInboxMessageVO;
import com.lorvidex.confirmed.pages.inbox.adapters.InboxListAdapter;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.ResUtils;

import java.util.ArrayList;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;

public class InboxPageView extends AbstractReceiverPageView
{
    private static final String TAG = InboxPageView.class.getSimpleName();

    //=========================================================================
    // BOUND VIEWS
    //=========================================================================

    @BindView(R.id.toolbar)
    protected ToolBar _toolBar;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout _swipeRefreshLayout;

    @BindView(R.id.listview)
    protected ListView _listView;

    @BindView(R.id.no_items_text)
    protected MultiLanguageTextView _noItemsText;

    //=========================================================================
    // PRIVATE FIELDS
    //=========================================================================

    private int _transitionOutDelay = 1;

    //=========================================================================
    // PUBLIC LIFE CYCLE METHODS
    //=========================================================================

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_inbox;
    }

    @Override
    public void create(HostActivity hostActivity, Page page, View rootView, Bundle savedInstanceState)
    {
        super.create(hostActivity, page, rootView, savedInstanceState);

        // The receiver is set up before the first load so the inbox result can be handled when it
        // arrives.
        createReceiver();

        // Start loading the inbox
        ProgressDialog.showProgress(getActivity());
        UserService.loadInbox(getContext());

        // Determine amount of screen pixels needed to scroll in order to trigger a refresh.
        DisplayMetrics metrics = new DisplayMetrics();
        // The trigger distance is a quarter of the display height, so a 1920 pixel tall display
        // needs a 480 pixel pull.
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Set the distance in pixels that the user needs to pull before a refresh is triggered.
        _swipeRefreshLayout.setDistanceToTriggerSync((int) (metrics.heightPixels * 0.25f));

        // Set pull down refresh listener
        _swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner stays visible until the success or error listener clears it.
                _swipeRefreshLayout.setRefreshing(true);
                UserService.loadInbox(getContext());
            }
        });

        // Only enable pull to refresh when the list is scrolled to the top
        _listView.setOnScrollListener(new ListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // top is the first visible row's offset. When it is negative, that row is partly
                // scrolled off, so refresh stays disabled even at item 0. An empty list counts as
                // being at the top.
                int top = (_listView == null || _listView.getChildCount() == 0) ? 0 : _listView.getChildAt(0).getTop();
                _swipeRefreshLayout.setEnabled((firstVisibleItem == 0 && top >= 0));
            }
        });

        // Setup the listener for the toolbar buttons
        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener()
        {
            @Override
            public void onButtonClick(ToolBar.UiElement uiElement)
            {
                switch (uiElement)
                {
                    case MENU:
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ToolbarActions.menuButtonClick"));
                        break;

                    case SETTINGS:
                        // This opens the app's details page in the system settings. It is started
                        // only when ResUtils.isIntentSafe returns true for the intent.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        if (ResUtils.isIntentSafe(getContext(), intent))
                        {
                            getContext().startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resetting the spinner on both pause and resume means a refresh that was pending when the
        // page left the screen does not leave it showing.
        _swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        _swipeRefreshLayout.setRefreshing(false);
    }

    //=========================================================================
    // PRIVATE METHODS
    //=========================================================================

    private void createReceiver()
    {
        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
        receiver.subscribe("user_action_inbox", new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                _swipeRefreshLayout.setRefreshing(false); // Hide pull to refresh animation
                ProgressDialog.hideProgress();

                AdidasApplication.getUserModel().getInboxMessages();

                ArrayList<UserInboxMessageVO> messages = AdidasApplication.getUserModel().getInboxMessages();
                // A null or empty result shows the no-items text instead of an empty list.
                if (messages != null && messages.size() > 0)
                {
                    // Create adapter and set data
                    InboxListAdapter inboxListAdapter = new InboxListAdapter(getContext(), _page.getPageManager(), AdidasApplication.getUserModel().getInboxMessages());
                    _listView.setAdapter(inboxListAdapter);
                    _listView.setVisibility(View.VISIBLE);
                    _noItemsText.setVisibility(View.GONE);
                }
                else
                {
                    _listView.setVisibility(View.GONE);
                    _noItemsText.setVisibility(View.VISIBLE);
                }
            }
        },
        new ActionErrorReceiver.ErrorListener()
        {
            @Override
            public void onError(String action, Intent intent)
            {
                // On error the list is hidden even if earlier messages were showing, and the error
                // dialog is built from the broadcast intent.
                ProgressDialog.hideProgress();
                _swipeRefreshLayout.setRefreshing(false);
                _listView.setVisibility(View.GONE);
                _noItemsText.setVisibility(View.VISIBLE);

                ErrorAlertDialog.show(intent);
            }
        });

        // Go back to the event overview when the login state changes.
        receiver.listen(Broadcasts.LOGIN_STATE_CHANGE, new ActionReceiver.ActionListener()
        {
            @Override
            public void onAction(String action, Intent intent)
            {
                goPage(R.id.event_overview_page);
            }
        });

        addReceiver(receiver);
    }

    //=========================================================================
    // PUBLIC METHODS
    //=========================================================================

    @Override
    public void onDestroy()
    {
        // The refresh and scroll listeners and the adapter are detached, and the toolbar is
        // destroyed, before the base class onDestroy runs.
        _swipeRefreshLayout.setOnRefreshListener(null);
        _listView.setOnScrollListener(null);
        _listView.setAdapter(null);

        _toolBar.onDestroy();

        super.onDestroy();
    }
}
