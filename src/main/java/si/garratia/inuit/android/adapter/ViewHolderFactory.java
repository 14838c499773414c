package si.garratia.inuit.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Holder factory suitable for both compile-time checks and run-time annotated item.
 */
public interface ViewHolderFactory<T extends RecyclerView.ViewHolder> {
  /**
   * Called from onCreateViewHolder to build a new holder for views inside parent.
   */
  T createViewHolder(ViewGroup parent);
}
