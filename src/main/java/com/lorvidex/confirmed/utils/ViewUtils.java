/*
 * Walks a view hierarchy depth-first to collect every view, filters that list by type, and
 * switches a view between visible and gone.
 */
package com.lorvidex.confirmed.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
    /**
     * Collects the whole tree first, then filters with isInstance. Subclasses of type therefore
     * match too, and the root itself is included.
     */
    public static<T> List<T> getViewsByType(View root, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (View view : getAllViewsFromRoots(root)) {
            if (type.isInstance(view)) {
                list.add(type.cast(view));
            }
        }
        return list;
    }

    public static List<View> getAllViewsFromRoots(View... roots) {
        List<View> views = new ArrayList<>();
        for (View root : roots) {
            getAllViews(views, root);
        }
        return views;
    }

    /**
     * Pre-order traversal: a group is added before its children, which are visited in child index
     * order. Recursion depth equals tree depth.
     */
    public static void getAllViews(List<View> views, View view) {
        views.add(view);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int len = group.getChildCount();
            for (int i = 0; i < len; i++) {
                getAllViews(views, group.getChildAt(i));
            }
        }
    }

    /**
     * Null views are ignored. Hiding uses GONE, so the view also stops taking up layout space.
     */
    public static void showView(final View view, final boolean show) {
        if (view == null) {
            return;
        }

        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
