/*
 * Holds the inflated spacer row view with no behaviour; MenuAdapter builds it through this
 * single-View constructor and skips binding it.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvidex.confirmed.utils.Reflectable;

public class MenuSpacerViewHolder extends RecyclerView.ViewHolder implements Reflectable {
    public MenuSpacerViewHolder(View itemView) {
        super(itemView);
    }
}
