/*
 * Connects a photo gallery dialog to its layout: a rotating container, a ViewPager with a stripe
 * indicator, and a back button whose clicks go to the dialog's onBackButtonClick. bind finds each
 * view by id, casts it to its widget type and stores it on the dialog. unbind nulls those four
 * fields.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.indicators.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.ui.layouts.RotateLayout;

public class PhotoGalleryDialog_ViewBinding<T extends com.lorvidex.confirmed.pages.event_details.dialogs.PhotoGalleryDialog> extends ViewBinderBase<T>
{
  public PhotoGalleryDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.rotate_layout, "field '_rotateLayout'");
        target._rotateLayout = (RotateLayout) finder.castView(view, R.id.rotate_layout, "field '_rotateLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field '_viewPager'");
        target._viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field '_viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field '_indicator'");
        target._indicator = (ViewPagerStripesIndicator) finder.castView(view, R.id.indicator, "field '_indicator'");
        // One lookup serves both the field and the click handler, as its description says. The
        // cast result goes to the field, and the listener is set on the same view.
        view = finder.findRequiredView(source, R.id.back_button, "field '_backButton' and method 'onBackButtonClick'");
        target._backButton = (ImageView) finder.castView(view, R.id.back_button, "field '_backButton'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been handled, so a fast double tap runs the back action once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onBackButtonClick();
            }
        });
    }

    /**
     * Nulls the four fields, but the click listener stays attached to the back button view itself.
     */
    @Override
    public void unbind(T target)
    {
        target._rotateLayout = null;
        target._viewPager = null;
        target._indicator = null;
        target._backButton = null;
    }
}
