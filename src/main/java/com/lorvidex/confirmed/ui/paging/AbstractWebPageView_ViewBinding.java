/*
 * Binds the web page screen's toolbar, WebView and progress bar from the layout into the target's
 * fields. The base constructor calls bind and then records the binding for the target.
 */
package com.lorvidex.confirmed.ui.paging;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class AbstractWebPageView_ViewBinding<T extends AbstractWebPageView> extends ViewBinderBase<T> {
  public AbstractWebPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    // The explicit type argument sets what castView returns, and it must match the field's type. A
    // required view that is absent throws IllegalStateException naming the field before this cast
    // is reached.
    target._toolBar = finder.<ToolBar>castView(view, R.id.toolbar, "field '_toolBar'");
    view = finder.findRequiredView(source, R.id.web_container, "field '_webContainer'");
    target._webContainer = finder.<WebView>castView(view, R.id.web_container, "field '_webContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
    target._progressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field '_progressBar'");
  }

  /**
   * Reached from ViewBinderBase.release in onDestroy. The fields are null afterwards.
   */
  @Override
  public void unbind(T target) {
    target._toolBar = null;
    target._webContainer = null;
    target._progressBar = null;
  }
}
