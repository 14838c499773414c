package si.garratia.inuit.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter that delegates the creation and binding of the items to the {@link
 * AdapterItem items}.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Data items come first and extras follow, so position p is an extra when p is at least
   * getDataCount().
   */
  private List<AdapterItem> items = new ArrayList<>();
  private SparseArray<ViewHolderFactory<?>> factories = new SparseArray<>();

  // holds extra items
  private SparseArray<ExtraItem> extraTypes = new SparseArray<>();
  private List<ExtraItem> extraItems = new ArrayList<>();

  private int viewTypeCounter = 0;
  private HashMap<String, Integer> typeIds = new HashMap<>();

  /**
   * Adds extra item to be displayed after the data items. The extra items are shown in the order
   * they were added.
   *
   * <p>Example: If current item count is 2 (child count of 2) and you add a footer, by calling
   * <code>addExtra(2, footer)</code>, the new item count = 3 and you can access the footer at the
   * position 2.
   *
   * <p>Only one extra item is usable with the same key, consecutive calls will replace the old
   * item.
   *
   * @param key key to bind a new item to.
   * @param item item to bind to the key <var>key</var>
   */
  public void addExtra(final int key, final AdapterItem item) {
    // Removing first keeps at most one extra per key; a replaced extra moves to the end of the
    // extras order.
    removeExtra(key);

    int index = -1;
    // test if we've seen this extra
    for (int i = 0; i < extraTypes.size(); i++) {
      int viewType = extraTypes.keyAt(i);
      ExtraItem extraItem = extraTypes.get(viewType);
      if (extraItem.key == key) {
        index = extraItem.viewType;
        break;
      }
    }

    // if not create new
    if (index == -1) {
      index = nextTypeId();
    }
    final ExtraItem extra = new ExtraItem(key, index, item.createHolderFactory(), item);
    // For a reused view type, this replaces the old factory and item under that type.
    extraTypes.put(extra.viewType, extra);
    extraItems.add(extra);
  }

  /**
   * Removes item bound to <var>key</var>, if added in {@link #addExtra(int,
   * AdapterItem) addExtra(...)}
   *
   * @param key key to remove
   * @return true if item has been removed
   */
  public boolean removeExtra(int key) {
    ExtraItem item = findExtra(key);
    if (item != null) {
      extraItems.remove(item);
      return true;
    }
    return false;
  }

  private ExtraItem findExtra(int key) {
    for (ExtraItem e : extraItems) {
      if (e.key == key) {
        return e;
      }
    }
    return null;
  }

  /**
   * Extras fill the last count positions. Example: 2 data items and 1 extra give 3 positions, and
   * position 2 is the extra.
   */
  private boolean isExtraPosition(int pos) {
    final int count = extraItems.size();
    return count > 0 && pos >= getItemCount() - count;
  }

  /**
   * Example: with 2 data items, position 3 maps to extra index 1.
   */
  private int toItemIndex(int pos) {
    return pos - getDataCount();
  }

  /**
   * Adds an item to the end of the data items.
   *
   * @param item item to add
   */
  public void addItem(AdapterItem item) {
    int typeId = typeIdFor(item);
    item.setViewType(typeId);
    items.add(item);
    // Called after the item is appended, with its index; the default does nothing.
    onItemInserted(items.size() - 1);
  }

  protected void onItemInserted(int index) {
  }

  /**
   * Gives access to items bound in this adapter.
   *
   * @param pos position of the item
   * @return item bound at this position
   */
  public AdapterItem getItem(int pos) {
    return isExtraPosition(pos)
        ? extraItems.get(toItemIndex(pos)).item
        : items.get(pos);
  }

  /**
   * position of an extra item given as an instance
   *
   * @param item item to get the position from
   * @return position of the item, -1 if it is not an extra item in this adapter.
   */
  public int positionOf(AdapterItem item) {
    // Items are compared by identity, and the result is the data count plus the item's index among
    // the extras.
    int ordinal = 0;
    for (ExtraItem extraItem : extraItems) {
      if (extraItem.item == item) {
        return items.size() + ordinal;
      }
      ordinal++;
    }
    return -1;
  }

  /**
   * Clears all the items in this adapter.
   */
  public void clearItems() {
    // Only data items are cleared; extras, type ids and factories are kept.
    items.clear();
  }

  /**
   * @return number of added items
   */
  public int getDataCount() {
    return items.size();
  }

  @Override
  public int getItemCount() {
    return items.size() + extraItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    return isExtraPosition(position)
        ? extraItems.get(toItemIndex(position)).viewType
        : items.get(position).getViewType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isExtraPosition(position)) {
      ExtraItem extra = extraItems.get(toItemIndex(position));
      extra.item.bind(holder, position);
    } else {
      items.get(position).bind(holder, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Extra types and data types take their ids from the same counter, so extraTypes is checked
    // first and the data factory is the fallback.
    ExtraItem extra = extraTypes.get(viewType);
    return (extra != null)
        ? extra.factory.createViewHolder(parent)
        : factories.get(viewType).createViewHolder(parent);
  }

  /**
   * There is one view type per type key; the factory of the first item with a key serves every
   * later item with that key.
   */
  private int typeIdFor(AdapterItem item) {
    String typeKey = item.getTypeKey();
    Integer typeId = typeIds.get(typeKey);

    if (typeId == null) {
      typeId = nextTypeId();
      typeIds.put(typeKey, typeId);
      factories.put(typeId, item.createHolderFactory());
    }

    return typeId;
  }

  private int nextTypeId() {
    // Ids start at 1. When the counter reaches Integer.MAX_VALUE, it restarts at 0 and earlier ids
    // can come back.
    viewTypeCounter++;
    if (viewTypeCounter >= Integer.MAX_VALUE) {
      // unlikely, to happen at all
      viewTypeCounter = 0;
    }

    return viewTypeCounter;
  }

  /**
   * Holds an extra's key, its view type, the factory for that type and the item itself.
   */
  private static class ExtraItem {
    private int key;
    private ViewHolderFactory<?> factory;
    private int viewType;
    private AdapterItem item;

    public ExtraItem(int key, int viewType, ViewHolderFactory<?> factory, AdapterItem item) {
      this.key = key;
      this.viewType = viewType;
      this.factory = factory;
      this.item = item;
    }
  }
}
