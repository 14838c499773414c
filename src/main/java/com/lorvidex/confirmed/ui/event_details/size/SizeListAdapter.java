/*
 * Adapts a list of ProductStock entries to SizeList.Adapter. Each entry is labelled by
 * formatFraction against the one SizeOption given at construction. getItemLabel and createItemView
 * build the same text, so a row's label and its inflated view always agree.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.ProductStock;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.gpshopper.adidas.R;

import java.util.List;

class SizeListAdapter implements SizeList.Adapter {

    private final List<ProductStock> sizes;
    private final SizeOption product;

    /**
     * The list is stored by reference, so later changes to it show up through getCount and
     * getItem.
     */
    SizeListAdapter(List<ProductStock> sizes, SizeOption product) {
        this.sizes = sizes;
        this.product = product;
    }

    @Override
    public int getCount() {
        return sizes.size();
    }

    @Override
    public String getItemLabel(int position) {
        // position must be in 0..getCount()-1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return sizes.get(position).formatFraction(product);
    }

    @Override
    public ProductStock getItem(int position) {
        return sizes.get(position);
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_size_selector, parent, false);
        TextView tv = ButterKnife.findById(view, R.id.item_size_tv);
        tv.setText(getItem(position).formatFraction(product));
        return view;
    }
}
