/*
 * A single list row shown in place of messages when the inbox is empty or cannot be shown. The
 * constructor fills strings through the app's Dagger component. bind uses the authenticated flag
 * given at construction to choose the text and whether the button shows, and the button sends the
 * user to the presenter's login screen.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.gpshopper.adidas.R;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_no_notifications, holderClass = NoNotificationsRecyclerItem.Holder.class)
public class NoNotificationsRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem implements View.OnClickListener {

    /**
     * Set by the inject call in the constructor, so it is present before bind runs.
     */
    LocalStrings strings;
    private final NotificationsListPresenter presenter;
    private final boolean authenticated;

    public NoNotificationsRecyclerItem(NotificationsListPresenter presenter, boolean authenticated) {
        AdidasApplication.getInstance().getAppComponent().inject(this);
        this.presenter = presenter;
        this.authenticated = authenticated;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // True shows the button, picks the not_authenticated string and attaches the click
        // listener. False hides the button with GONE and picks the description string.
        h.setButtonVisible(authenticated);
        h.setText(strings.getString(authenticated
                ? R.string.notifications_empty_inbox_not_authenticated
                : R.string.notifications_empty_inbox_description));
        // No listener is set when the flag is false, because the button is then hidden.
        if (authenticated) {
            h.button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        presenter.openLogin();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_no_notifications_text) TextView tvText;
        @BindView(R.id.item_no_notifications_button) TextView button;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        public void setButtonVisible(boolean authenticated) {
            button.setVisibility(authenticated ? View.VISIBLE : View.GONE);
        }

        public void setText(String text) {
            tvText.setText(text);
        }
    }
}
