/*
 * Binds a PickupConditionsDialog on top of the full-screen info dialog binding. After the parent
 * binds its views, the congratulation text, the store info and the pickup-date text are found by
 * id and cast to MultiLanguageTextView. unbind calls the parent first and then clears the three
 * fields.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class PickupConditionsDialog_ViewBinding<T extends PickupConditionsDialog> extends FullScreenInfoDialog_ViewBinding<T> {
    public PickupConditionsDialog_ViewBinding(T target, View source) {
        super(target, source);
    }

    @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.txt_pickup_cond_congrats, "field '_congratsText'");
        // The explicit type argument makes castView return MultiLanguageTextView, matching the
        // field's type; the id and description passed again tie the cast to this same view.
        target._congratsText = finder.<MultiLanguageTextView>castView(view, R.id.txt_pickup_cond_congrats, "field '_congratsText'");
        view = finder.findRequiredView(source, R.id.txt_store_info, "field '_storeInfo'");
        target._storeInfo = finder.<MultiLanguageTextView>castView(view, R.id.txt_store_info, "field '_storeInfo'");
        view = finder.findRequiredView(source, R.id.txt_pickup_cond_date, "field '_pickupText'");
        target._pickupText = finder.<MultiLanguageTextView>castView(view, R.id.txt_pickup_cond_date, "field '_pickupText'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target._congratsText = null;
        target._storeInfo = null;
        target._pickupText = null;
    }
}
