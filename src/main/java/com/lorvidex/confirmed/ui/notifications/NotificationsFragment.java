/*
 * Shows the inbox as a RecyclerView list fed by NotificationsListPresenter, and can open one
 * message by itself. onCreate reads an optional event ID. onLoaded rebuilds the adapter with one
 * row per message, or a single empty-state row, and opens the message that matches that ID.
 * setPendingEvent sets the ID and the authenticated flag, which onLoaded reads and then
 * recomputes. Auth and no-content errors become the empty-state row instead of the base error
 * handling.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.data.models.InboxMessageList;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.gpshopper.adidas.R;

import java.util.List;

/**
 * Notifications list fragment
 */
public class NotificationsFragment extends PresenterFragment<NotificationsListPresenter>
        implements NotificationsView {

    LocalStrings resources;
    DataManager dataRepository;
    KeyValueStore preferences;
    private si.garratia.inuit.android.adapter.MultiTypeAdapter adapter;
    private int eventId;
    private boolean authenticated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // -1 means no event is pending. The key is removed so the ID is acted on only once.
        eventId = arguments != null ? arguments.getInt("Notification.eventId", -1) : -1;
        if (arguments != null) {
            getArguments().remove("Notification.eventId");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_recycler_view_refresh, container, false);

        RecyclerView mRecyclerView = (RecyclerView) ButterKnife.findById(root, R.id.recycler_view);
        adapter = KeyboardUtils.setupRecyclerView(getContext(), mRecyclerView);
        getPresenter().setView(this);
        return root;
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.header_notifications_upper);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adapter is null outside the view's lifetime; only clearItems checks for that.
        adapter = null;
    }

    @Override
    public void onLoaded(InboxMessageList event) {
        adapter.clearItems();

        InboxMessage handle = null;
        List<InboxMessage> contents = event.getMessages();
        if (contents.isEmpty()) {
            adapter.addItem(new NoNotificationsRecyclerItem(getPresenter(), false));
        } else {
            NotificationsListPresenter presenter = getPresenter();
            if (!contents.isEmpty()) {
                for (InboxMessage model : contents) {
                    adapter.addItem(new NotificationRecyclerItem(presenter, model));
                    // A message matches when eventId is set, equals its type, and its view is an
                    // event detail or support view. With several matches, the last one wins.
                    if (eventId != -1 &&
                            eventId == model.getType() &&
                            (InboxMessage.isEventDetailView(model.getView()) ||
                                    InboxMessage.isSupportView(model.getView()))) {
                        handle = model;
                    }
                }
            }
        }

        // eventId is cleared before opening so the same message is not opened again on the next
        // load.
        if (handle != null && (!getPresenter().isDataPresent() || authenticated)) {
            eventId = -1;
            getPresenter().openNotification(handle);
        }

        // After a match has been opened, eventId is -1, so this becomes false. It stays true only
        // while an event is pending and the presenter reports preloaded.
        authenticated = eventId != -1 && getPresenter().isPreloaded();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWarning(Throwable error) {
        // An error.auth warning for a logged-out user shows the empty-state row with authenticated
        // set to true.
        if (error instanceof ServerError &&
                "error.auth".equals(((ServerError) error).getError().getCode()) &&
                !dataRepository.getUserModel().isLoggedIn()) {
            showEmptyState(true);
        } else {
            super.onWarning(error);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (e instanceof NoContentException) {
            // The flag passed in is true exactly when the user is not logged in.
            showEmptyState(!dataRepository.getUserModel().isLoggedIn());
        } else {
            super.onFailure(e);
        }
    }

    private void showEmptyState(boolean isNotAuthenticated) {
        adapter.clearItems();
        adapter.addItem(new NoNotificationsRecyclerItem(getPresenter(), isNotAuthenticated));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPendingEvent(int type, boolean isError) {
        eventId = type;
        authenticated = isError;
    }

    @Override
    public void clearItems() {
        // The list is cleared only when it is showing the empty-state row.
        if (adapter != null && adapter.getItemCount() > 0) {
            if (adapter.getItem(0) instanceof NoNotificationsRecyclerItem) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
