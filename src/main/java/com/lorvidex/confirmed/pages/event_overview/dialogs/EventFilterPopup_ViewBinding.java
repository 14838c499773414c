/*
 * Connects an EventFilterPopup to the views in its layout. bind looks up each required view by id
 * in source, stores it in the matching field of target, and wires the two label views to the
 * target's click handler; unbind clears those same fields. bind must run before the popup reads
 * any of these fields, and after unbind they are null again.
 */
package com.lorvidex.confirmed.pages.event_overview.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class EventFilterPopup_ViewBinding<T extends EventFilterPopup> extends ViewBinderBase<T> {
  public EventFilterPopup_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * target is final because the anonymous click listeners below capture it. Both labels call the
   * same onLabelClick and pass the clicked view, so the popup must tell the all label from the
   * mine label by that view.
   */
  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    target._filterAllText = finder.castView((View) finder.findRequiredView(source, R.id.all_text, "field '_filterAllText'"), R.id.all_text, "field '_filterAllText'");
    target._filterMineText = finder.castView((View) finder.findRequiredView(source, R.id.mine_text, "field '_filterMineText'"), R.id.mine_text, "field '_filterMineText'");
    view = finder.findRequiredView(source, R.id.all_label, "field '_allLabel' and method 'onLabelClick'");
    target._allLabel = finder.castView(view, R.id.all_label, "field '_allLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLabelClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_label, "field '_mineLabel' and method 'onLabelClick'");
    target._mineLabel = finder.castView(view, R.id.mine_label, "field '_mineLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLabelClick(v);
      }
    });
    target._background = finder.findRequiredView(source, R.id.background, "field '_background'");
  }

  @Override public void unbind(T target) {
    target._filterAllText = null;
    target._filterMineText = null;
    target._allLabel = null;
    target._mineLabel = null;
    target._background = null;
  }
}
