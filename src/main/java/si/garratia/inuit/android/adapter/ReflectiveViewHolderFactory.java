/*
 * Turns an ItemBinding into view holders: the holder class's View-taking constructor is looked up
 * once, then each createViewHolder call inflates the bound layout and passes the view to it.
 */
package si.garratia.inuit.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

/**
 * Annotation based creation of item view holders through reflection.
 */
/*package*/ class ReflectiveViewHolderFactory
    implements ViewHolderFactory<RecyclerView.ViewHolder> {
  private int layoutRes;
  private Constructor<? extends RecyclerView.ViewHolder> holderConstructor;

  public ReflectiveViewHolderFactory(ItemBinding binding) {
    layoutRes = binding.layoutId();
    try {
      holderConstructor = (Constructor<? extends RecyclerView.ViewHolder>) binding
          .holderClass()
          .getDeclaredConstructor(View.class);
    } catch (Exception e) {
      // A missing View constructor fails here, when the factory is built rather than when holders
      // are created.
      throw new IllegalStateException("Can't create holder");
    }
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false, so RecyclerView attaches the view; parent only supplies layout
    // params.
    final View view = inflater.inflate(layoutRes, parent, false);
    try {
      return holderConstructor.newInstance(view);
    } catch (Exception e) {
      // Exceptions from the holder constructor surface here, unchecked.
      throw new IllegalStateException(e);
    }
  }
}
