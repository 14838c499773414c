/*
 * Base view holder for menu rows. It finds the row's text view by id when it is built, and it
 * keeps the selection listener that MenuAdapter sets before each bind, so subclasses can report
 * clicks and resize requests.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.Reflectable;

public class BaseMenuItemViewHolder extends RecyclerView.ViewHolder implements Reflectable {
    protected MultiLanguageTextView _menuTextView;

    protected MenuAdapter.OnMenuItemSelectedListener _onMenuItemSelectListener;

    public BaseMenuItemViewHolder(View itemView) {
        super(itemView);
        _menuTextView = (MultiLanguageTextView) itemView.findViewById(R.id.item_text);
    }

    public void setMenuItemSelectListener(MenuAdapter.OnMenuItemSelectedListener listener) {
        _onMenuItemSelectListener = listener;
    }

    /**
     * Does nothing here; the text and button row holders override it to fill the row from the
     * data.
     */
    public void bind(MenuItemData data) {}

}
