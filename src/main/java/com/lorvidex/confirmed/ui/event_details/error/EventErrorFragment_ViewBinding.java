/*
 * Binds EventErrorFragment's layout. The constructor finds the title, description and info-link
 * text views, stores them in the fragment's fields, and attaches debounced click listeners that
 * call onInfoLinkClicked and onButtonOkClicked. The two clickable views are kept here so unbind
 * can detach their listeners after it clears the fragment's view fields.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class EventErrorFragment_ViewBinding<T extends EventErrorFragment> extends BaseFragment_ViewBinding<T> {
    private View infoLinkView;
    private View okButtonView;

    public EventErrorFragment_ViewBinding(final T target, View view) {
        super(target, view);

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.event_error_tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(view, R.id.event_error_tv_description, "field 'tvDescription'", TextView.class);

        // The info link is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and also kept for unbind.
        View infoLinkViu = Utils.findRequiredView(view, R.id.event_error_tv_info_link, "field 'tvInfoLink' and method 'onInfoLinkClicked'");
        target.tvInfoLink = Utils.castView(infoLinkViu, R.id.event_error_tv_info_link, "field 'tvInfoLink'", TextView.class);
        infoLinkView = infoLinkViu;
        infoLinkViu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInfoLinkClicked();
            }
        });

        // The OK button has no field on the fragment; only its listener is bound, and the view is
        // kept here just for unbind.
        okButtonView = Utils.findRequiredView(view, R.id.event_error_btn_ok, "method 'onButtonOkClicked'");
        okButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.tvTitle = null;
        target.tvDescription = null;
        target.tvInfoLink = null;

        // Each anonymous listener holds the fragment, so removing the listeners stops the views
        // from keeping the fragment reachable after unbind.
        infoLinkView.setOnClickListener(null);
        infoLinkView = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
