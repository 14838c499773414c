package com.lorvidex.confirmed.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Simple adapter implementation of {@link PagerAdapter} that performs the following:
 * <ul>
 *  <li>Destroys views</li>
 *  <li>Determine if a view is from an object.</li>
 * </ul>
 * Items must inherits from {@link android.view.View}.
 */
public class AbstractPagerAdapter extends PagerAdapter
{
    public static final String TAG = AbstractPagerAdapter.class.getSimpleName();

    /** Context reference */
    protected Context _context;

    protected LayoutInflater _inflater;

    /**
     * Class constructor.
     *
     * @param context the context provided.
     */
    public AbstractPagerAdapter(Context context)
    {
        _context = context;
        _inflater = LayoutInflater.from(_context);
    }

    /**
     * Returns no pages, so every subclass that shows content has to override this.
     */
    @Override
    public int getCount()
    {
        return 0;
    }

    /**
     * Casts the page object to a View, so instantiateItem must return the same View it added to
     * the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    /**
     * Identity check. It only matches when the page object is the page view itself.
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
