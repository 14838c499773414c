/*
 * Builds the holder factory from the subclass's ItemBinding annotation, read at runtime.
 */
package si.garratia.inuit.android.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Annotation supporting item.
 */
public abstract class AnnotatedItem extends AdapterItem {
  @Override
  public ViewHolderFactory<? extends RecyclerView.ViewHolder> createHolderFactory() {
    // Without the annotation this is null, and the factory constructor then fails.
    ItemBinding binding = getClass().getAnnotation(ItemBinding.class);
    return new ReflectiveViewHolderFactory(binding);
  }
}
