/*
 * Binds a button-style menu row. It picks a text style and top margin from the item's view type
 * and the adapter's multiline flag, and it shows the selection lines. The whole row reports taps
 * with its adapter position. After layout it asks the menu to resize when the text wraps while in
 * single-line mode. The adapter sets the multiline flag and the selection before it calls bind.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.Reflectable;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import android.support.v4.widget.TextViewCompat;

public class MenuItemViewHolder extends BaseMenuItemViewHolder implements Reflectable {
    private static final String TAG = MenuItemViewHolder.class.getSimpleName();

    @BindView(R.id.line_left)
    protected View _lineLeft;

    @BindView(R.id.line_right)
    protected View _lineRight;

    private MenuItemData _data;
    /**
     * Set by the adapter before each bind; it chooses the multiline style and stops repeated
     * resize requests.
     */
    private boolean _isMultiline;

    private View.OnClickListener _clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which Menu uses to update the
            // background letter.
            _onMenuItemSelectListener.onMenuItemSelected(_data, getAdapterPosition());
        }
    };

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setMultiline(boolean isMultiline) {
        _isMultiline = isMultiline;
    }

    public void bind(MenuItemData data) {
        _data = data;

        itemView.setOnClickListener(_clickListener);
        int styleId;
        int marginTop;
        // Main items use the big style, or the multiline big style with a smaller top margin made
        // of two dimensions. All other items use the small style.
        if (data.getViewType() == MenuAdapter.ViewType.MAIN_MENU_ITEM) {
            if (_isMultiline) {
                styleId = R.style.MenuItemBigMultiline;
                marginTop = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.top_margin_h2) +
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacer_x0_5);
            } else {
                styleId = R.style.MenuItemBig;
                marginTop = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.top_margin_h1);
            }
        } else {
            styleId = R.style.MenuItemSmall;
            marginTop = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.top_margin_h3) +
                    itemView.getContext().getResources().getDimensionPixelSize(R.dimen.spacer);
        }
        // The view is a RecyclerView child, so its layout params are RecyclerView.LayoutParams;
        // setting them again applies the new margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        itemView.setLayoutParams(layoutParams);

        TextViewCompat.setTextAppearance(_menuTextView, styleId);
        // once laid out, ask for the multiline layout if the text wraps
        _menuTextView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed on the first call, so each bind checks the line count once.
                _menuTextView.removeOnLayoutChangeListener(this);
                // Only single-line mode asks for a resize; once Menu switches to multiline,
                // wrapped rows do not ask again.
                if (_menuTextView.getLineCount() > 1 && !_isMultiline) {
                    _onMenuItemSelectListener.onResize();
                }
            }
        });
        _menuTextView.setText(LanguageManager.getStringById(data.getContentId()));
    }

    public void setSelected(boolean isSelected) {
        // INVISIBLE keeps the lines' space, so the row layout does not shift when the selection
        // moves.
        int visibility = isSelected ? View.VISIBLE : View.INVISIBLE;
        _lineLeft.setVisibility(visibility);
        _lineRight.setVisibility(visibility);
    }

}
