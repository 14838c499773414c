/*
 * Fills a PickupBasePageView's container, code, bottom sheet, arrow and text fields from its
 * layout, and empties them on unbind. bind walks the ids in a fixed order, each time reassigning
 * one local view with findRequiredView and casting it to the field's type with castView. The first
 * missing id therefore stops binding and leaves all later fields unassigned. unbind nulls the same
 * twelve fields in the same order and touches nothing else.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Binds twelve views, each one required, so a layout missing any of these ids fails at bind time.
 * _scrollView is bound to R.id.bottom_sheet.
 */
public class PickupBasePageView_ViewBinding<T extends PickupBasePageView> extends ViewBinderBase<T> {
  /**
   * Adds no fields; the target and root view go to ViewBinderBase.
   */
  public PickupBasePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source) {
        View view;
        // The explicit casts match each field's type: a ViewGroup accepts any layout, but
        // code_container must be a LinearLayout and bottom_sheet a FrameLayout.
        view = finder.findRequiredView(source, R.id.container, "field '_container'");
        target._container = (ViewGroup) finder.castView(view, R.id.container, "field '_container'");
        view = finder.findRequiredView(source, R.id.code_container, "field '_codeContainer'");
        target._codeContainer = (LinearLayout) finder.castView(view, R.id.code_container, "field '_codeContainer'");
        view = finder.findRequiredView(source, R.id.explanation_text, "field '_explanationText'");
        // The seven text fields are MultiLanguageTextView, so a plain TextView under any of these
        // ids would fail at the cast.
        target._explanationText = (MultiLanguageTextView) finder.castView(view, R.id.explanation_text, "field '_explanationText'");
        view = finder.findRequiredView(source, R.id.code_image, "field '_codeImage'");
        target._codeImage = (ImageView) finder.castView(view, R.id.code_image, "field '_codeImage'");
        view = finder.findRequiredView(source, R.id.code_text, "field '_codeText'");
        target._codeText = (MultiLanguageTextView) finder.castView(view, R.id.code_text, "field '_codeText'");
        view = finder.findRequiredView(source, R.id.bottom_sheet, "field '_scrollView'");
        target._scrollView = (FrameLayout) finder.castView(view, R.id.bottom_sheet, "field '_scrollView'");
        view = finder.findRequiredView(source, R.id.arrow_image, "field '_arrowImage'");
        target._arrowImage = (ImageView) finder.castView(view, R.id.arrow_image, "field '_arrowImage'");
        view = finder.findRequiredView(source, R.id.address_text, "field '_addressText'");
        target._addressText = (MultiLanguageTextView) finder.castView(view, R.id.address_text, "field '_addressText'");
        view = finder.findRequiredView(source, R.id.release_text, "field '_releaseText'");
        target._releaseText = (MultiLanguageTextView) finder.castView(view, R.id.release_text, "field '_releaseText'");
        view = finder.findRequiredView(source, R.id.size_text, "field '_sizeText'");
        target._sizeText = (MultiLanguageTextView) finder.castView(view, R.id.size_text, "field '_sizeText'");
        view = finder.findRequiredView(source, R.id.name_text, "field '_nameText'");
        target._nameText = (MultiLanguageTextView) finder.castView(view, R.id.name_text, "field '_nameText'");
        view = finder.findRequiredView(source, R.id.dob_text, "field '_dobText'");
        target._dobText = (MultiLanguageTextView) finder.castView(view, R.id.dob_text, "field '_dobText'");
    }

    /**
     * unbind takes only the target and never touches the root view, so it can run even after the
     * layout is gone.
     */
    @Override
    public void unbind(T target) {
        // Every field is set to null here, so callbacks that can run after unbind must null-check,
        // as the bottom sheet callback does for _arrowImage.
        target._container = null;
        // Nulling does not detach the views from the layout; it only drops the page view's
        // references to them.
        target._codeContainer = null;
        target._explanationText = null;
        target._codeImage = null;
        target._codeText = null;
        target._scrollView = null;
        target._arrowImage = null;
        target._addressText = null;
        target._releaseText = null;
        target._sizeText = null;
        target._nameText = null;
        target._dobText = null;
    }
}
