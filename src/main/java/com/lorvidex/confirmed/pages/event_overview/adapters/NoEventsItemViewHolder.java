/*
 * Fills a placeholder row shown when there are no events. bind ignores its data and always sets
 * the same localized title and body, and updateHeight stretches the row over the screen space left
 * below an offset.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class NoEventsItemViewHolder<T> extends AbstractEventViewHolder<T> {

  private static final String TAG = NoEventsItemViewHolder.class.getSimpleName();

  @BindView(R.id.title)      protected MultiLanguageTextView _titleText;
  @BindView(R.id.body)       protected MultiLanguageTextView _bodyText;

  public NoEventsItemViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(T data) {
    AdidasApplication.getUserModel().isLoggedIn();

    _titleText.setText(LanguageManager.getStringById("home_nothing_here_title_notify"));
    _bodyText.setText(LanguageManager.getStringById("home_nothing_here_message_notifications_enabled"));
  }

  /**
   * Height is the full display height minus topOffset minus spacer_x5, truncated to int; e.g. a
   * 1920 px display, topOffset 400 and a 100 px spacer give 1420 px. The display height comes from
   * system metrics, not from the holder's window.
   */
  public void updateHeight(int topOffset) {
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - topOffset - (int) itemView.getContext().getResources().getDimension(R.dimen.spacer_x5);
    itemView.setLayoutParams(layoutParams);
  }

  @Override
  public void onDestroy() {
    ViewBinderBase.release(this);
  }

}
