package com.lorvidex.confirmed.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Abstract view holder to be used in adapters.
 *
 */
public abstract class AbstractViewHolder<T> extends RecyclerView.ViewHolder
{
    /**
     * Class constructor.
     *
     * @param itemView the item view passed to {@link RecyclerView.ViewHolder}.
     */
    public AbstractViewHolder(View itemView)
    {
        // The item view passed here is the one bind() fills in and onDestroy() releases.
        super(itemView);
    }

    /**
     * Binds the given data to the view holder.
     *
     * @param data the data source.
     */
    public abstract void bind(T data);

    /**
     * Release all listeners.
     *
     */
    public abstract void onDestroy();
}
