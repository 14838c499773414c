/*
 * Base pager adapter over a replaceable list, where each page's key object is the page view
 * itself. Subclasses inflate one view per position with the shared inflater, and this class adds
 * it to the container and removes it on destroy.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ListPagerAdapter<T> extends PagerAdapter {
    private List<T> items;
    private final LayoutInflater inflater;

    public ListPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A null list yields null here and a count of zero, so an adapter with no items set shows
        // no pages.
        return this.items != null?this.items.get(position):null;
    }

    @Override
    public int getCount() {
        return this.items != null?this.items.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object pageItem) {
        container.removeView((View)pageItem);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // createView must return a view without a parent, since addView below throws for a view
        // that is already attached.
        View pageView = this.createView(this.inflater, container, position);
        container.addView(pageView);
        return pageView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, int position);
}
