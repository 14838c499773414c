package si.garratia.inuit.android.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Pluggable element of the {@link MultiTypeAdapter}: the item creates the factory for its view
 * holders and binds its state to them.
 */
public abstract class AdapterItem {
  private String typeKey;
  private int viewType;

  /**
   * All instances of one class share a type key, and so share one view type and one holder
   * factory.
   */
  public AdapterItem() {
    typeKey = getClass().getName();
  }

  protected String getTypeKey() {
    return typeKey;
  }

  /*package*/ void setViewType(int viewType) {
    // Set by MultiTypeAdapter.addItem; the value is 0 until then.
    this.viewType = viewType;
  }

  /*package*/ int getViewType() {
    return viewType;
  }

  public abstract ViewHolderFactory<? extends RecyclerView.ViewHolder> createHolderFactory();

  public abstract void bind(RecyclerView.ViewHolder holder, int holderPosition);
}
