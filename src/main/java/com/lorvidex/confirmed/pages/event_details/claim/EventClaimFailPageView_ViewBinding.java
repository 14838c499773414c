/*
 * Binds the page shown when a claim fails. After the base event-details binding runs, bind looks
 * up a title, an explanation text, a more-info label and a return button by id. Taps on the last
 * two call onMoreButtonClick and onHomeButtonClick on the page. unbind clears the base fields
 * first, then these four.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class EventClaimFailPageView_ViewBinding<T extends com.lorvidex.confirmed.pages.event_details.claim.EventClaimFailPageView> extends com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding<T> {
  public EventClaimFailPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field '_titleText'");
    target._titleText = finder.castView(view, R.id.title_text, "field '_titleText'");
    view = finder.findRequiredView(source, R.id.explanation_text, "field '_explanationText'");
    target._explanationText = finder.castView(view, R.id.explanation_text, "field '_explanationText'");
    // The description names both the field and the handler because this one view is stored as a
    // field and also serves as a click source.
    view = finder.findRequiredView(source, R.id.more_info_label, "field '_moreInfo' and method 'onMoreButtonClick'");
    target._moreInfo = finder.castView(view, R.id.more_info_label, "field '_moreInfo'");
    // Debouncing drops repeated taps in quick succession, so one press runs onMoreButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_event_claim_fail_return, "field '_homeButton' and method 'onHomeButtonClick'");
    target._homeButton = finder.castView(view, R.id.btn_event_claim_fail_return, "field '_homeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHomeButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._titleText = null;
    target._explanationText = null;
    target._moreInfo = null;
    target._homeButton = null;
  }
}
