/*
 * Binds EventZoneFragment's annotated fields to views under the given root and wires the spinner
 * container's click to onEventZoneSpinnerClicked, on top of the base binding. unbind reverses this
 * by clearing those fields and the listener.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class EventZoneFragment_ViewBinding<T extends EventZoneFragment> extends BaseFragment_ViewBinding<T> {

    private View spinnerZoneContainerView;

    public EventZoneFragment_ViewBinding(final T target, View view) {
        super(target, view);

        // findRequiredView throws if the id is absent, and the description names the field and
        // method that needed it.
        View containerView = Utils.findRequiredView(view, R.id.event_zone_spinner_container, "field 'spinnerZoneContainer' and method 'onEventZoneSpinnerClicked'");
        target.spinnerZoneContainer = containerView;
        // Kept here so unbind can still remove the listener after the target's field is nulled.
        this.spinnerZoneContainerView = containerView;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap opens
        // the dropdown once.
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEventZoneSpinnerClicked();
            }
        });

        target.spinnerZone = Utils.findRequiredViewAsType(view, R.id.event_zone_spinner, "field 'spinnerZone'", Spinner.class);
        target.spinnerZoneImg = Utils.findRequiredView(view, R.id.evenz_zone_spinner_img, "field 'spinnerZoneImg'");
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.event_zone_tv_title, "field 'tvTitle'", AdidasTextView.class);
        target.tvBody = Utils.findRequiredViewAsType(view, R.id.event_zone_tv_body, "field 'tvBody'", AdidasTextView.class);
        target.textContainer = Utils.findRequiredView(view, R.id.event_zone_bottom_text_container, "field 'textContainer'");
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.spinnerZoneContainer = null;
        target.spinnerZone = null;
        target.spinnerZoneImg = null;
        target.tvTitle = null;
        target.tvBody = null;
        target.textContainer = null;

        // Removing the listener stops the container view holding the fragment through the
        // anonymous listener.
        this.spinnerZoneContainerView.setOnClickListener(null);
        this.spinnerZoneContainerView = null;
    }
}
