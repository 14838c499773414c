/*
 * Spinner adapter that keeps its own list and formatter instead of using the base adapter's
 * storage. Counts and items come from that list, while the base class renders the formatted
 * labels. It holds the spinner so the selection shows in both the closed view and the drop-down.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public abstract class SpinnerArrayAdapter<T> extends ArrayAdapter {
    /**
     * Must be non-null, because getCount reads it directly.
     */
    private final List<T> items;
    private final LabelFormatter<T> formatter;
    private final Spinner spinner;
    private final int textViewId;

    @Override
    public Object getItem(int position) {
        // Returns the label, not the item, so the base view binding puts the formatted text into
        // textViewId; getItemAt returns the underlying object.
        return this.getLabel(position);
    }

    public SpinnerArrayAdapter(Spinner spinner, Context context, int layoutId, int dropDownResource, int textViewId, List<T> items, LabelFormatter<T> formatter) {
        super(context, layoutId, textViewId);
        this.setDropDownViewResource(dropDownResource);
        this.spinner = spinner;
        this.items = items;
        this.textViewId = textViewId;
        this.formatter = formatter;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public String getLabel(int position) {
        return this.formatter.format(this.items.get(position));
    }

    public T getItemAt(int position) {
        return this.items.get(position);
    }

    // The closed spinner always shows the currently selected item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(this.spinner.getSelectedItemPosition(), convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View siv = super.getDropDownView(position, convertView, parent);
        // Marks only the selected row's text view as selected, so a state-based drawable or colour
        // can highlight it.
        siv.findViewById(this.textViewId).setSelected(position == this.spinner.getSelectedItemPosition());
        return siv;
    }

    public interface LabelFormatter<T> {
        String format(T item);
    }
}
