package com.lorvidex.confirmed.ui.adapters;

import android.view.View;

/**
 * Simple view holder that does nothing. Used for {@link AbstractViewHolder}
 * that are not meant to have data.
 *
 */
public class SimpleViewHolder<T> extends AbstractViewHolder<T>
{
    /**
     * Class constructor.
     *
     * @param view the view to be encapsulated by {@link AbstractViewHolder}.
     */
    public SimpleViewHolder(View view)
    {
        super(view);
    }

    /**
     * Intentionally empty. Holders of this type carry no data to bind or release.
     */
    @Override
    public void bind(T data) {}

    @Override
    public void onDestroy() {}
}
