/*
 * Binds one pickup process info item, an image plus a text, by looking each up by id and casting
 * it to ImageView or TextView; unbind sets both back to null.
 */
package com.lorvidex.confirmed.pages.event.pickup.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.gpshopper.adidas.R;

public class PickupProcessInfoItem_ViewBinding<T extends PickupProcessInfoItem> extends ViewBinderBase<T> {
    public PickupProcessInfoItem_ViewBinding(T target, View source) {
        super(target, source);
    }

    @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pp_img_item_image, "field '_imageView'");
        target._imageView = finder.<ImageView>castView(view, R.id.pp_img_item_image, "field '_imageView'");
        view = finder.findRequiredView(source, R.id.pp_txt_item_text, "field '_text'");
        target._text = finder.<TextView>castView(view, R.id.pp_txt_item_text, "field '_text'");
    }

    /**
     * Dropping these references means the item no longer holds the views once nothing else does.
     */
    @Override public void unbind(T target) {
        target._imageView = null;
        target._text = null;
    }
}
