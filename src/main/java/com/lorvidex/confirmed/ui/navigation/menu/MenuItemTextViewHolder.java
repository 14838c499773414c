/*
 * Binds a text row that shows localized text and, if the data has a button content id, a button.
 * Only that button reports taps to the menu listener, so the rest of the row does not respond to
 * taps.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.Reflectable;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class MenuItemTextViewHolder extends BaseMenuItemViewHolder implements Reflectable {

    @BindView(R.id.item_button)
    protected MultiLanguageTextView _itemButton;

    private MenuItemData _data;

    private View.OnClickListener _clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes -1 instead of an adapter position, so Menu leaves the background letter alone
            // for these taps.
            _onMenuItemSelectListener.onMenuItemSelected(_data, -1);
        }
    };

    public MenuItemTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MenuItemData data) {
        _data = data;
        _menuTextView.setText(LanguageManager.getStringById(data.getContentId()));

        // The welcome row has no button content id, so its button is hidden; the login row shows
        // its register/login button.
        if (!TextUtils.isEmpty(data.getButtonContentId())) {
            _itemButton.setText(LanguageManager.getStringById(data.getButtonContentId()));
            _itemButton.setVisibility(View.VISIBLE);
            _itemButton.setOnClickListener(_clickListener);
        } else {
            _itemButton.setVisibility(View.GONE);
        }
    }
}
