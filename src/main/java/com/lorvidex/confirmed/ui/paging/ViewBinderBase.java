package com.lorvidex.confirmed.ui.paging;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import butterknife.Unbinder;

/**
 * Base of the older screens' hand-kept view bindings (the *_ViewBinding classes): ButterKnife 8
 * finds a binding by its name and calls its (target, source) constructor, which runs bind() with
 * a Finder over the source view. release(target) clears the fields of the binding made last for a
 * target.
 */
public abstract class ViewBinderBase<T> implements Unbinder {

    private static final Map<Object, ViewBinderBase<?>> BINDINGS = new WeakHashMap<>();

    private WeakReference<T> target;

    protected ViewBinderBase(T target, View source) {
        this.target = new WeakReference<>(target);
        bind(new Finder(), target, source);
        synchronized (BINDINGS) {
            BINDINGS.put(target, this);
        }
    }

    public abstract void bind(Finder finder, T target, Object source);

    public abstract void unbind(T target);

    @Override
    public void unbind() {
        T target = this.target == null ? null : this.target.get();
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        this.target = null;
    }

    /** Clears the fields bound for target; does nothing when it has no live binding. */
    public static void release(Object target) {
        ViewBinderBase<?> binding;
        synchronized (BINDINGS) {
            binding = BINDINGS.remove(target);
        }
        if (binding != null && binding.target != null) {
            binding.unbind();
        }
    }

    /** Looks views up in the source view the binding was made with. */
    public static final class Finder {

        public View findRequiredView(Object source, int id, String who) {
            View view = findOptionalView(source, id, who);
            if (view == null) {
                String name = ((View) source).getResources().getResourceEntryName(id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                        + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation.");
            }
            return view;
        }

        public View findOptionalView(Object source, int id, String who) {
            return ((View) source).findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public <V> V castView(View view, int id, String who) {
            try {
                return (V) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID " + id
                        + " for " + who + " was of the wrong type. See cause for more info.", e);
            }
        }

        @SuppressWarnings("unchecked")
        public <V> V castParam(Object value, String from, int fromPosition, String to, int toPosition) {
            try {
                return (V) value;
            } catch (ClassCastException e) {
                throw new IllegalStateException("Parameter #" + (fromPosition + 1) + " of method '" + from
                        + "' was of the wrong type for parameter #" + (toPosition + 1) + " of method '" + to + "'. See cause for more info.", e);
            }
        }
    }
}
