/*
 * Builds the drawer's row list and binds it to view holders. The four main items are fixed. Fixed
 * user and privacy item lists are filtered by login state into _currentData, which sits after the
 * main items and a spacer row. View types are ViewType ordinals, and each holder is created by
 * reflection from the holder class and layout id of its type. A single selected position is
 * tracked across rebuilds, and it draws the side lines on MenuItemViewHolder rows.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.PageVO;

import java.util.ArrayList;
import java.util.List;

class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final String TAG = MenuAdapter.class.getSimpleName();

	/**
	 * Menu implements this: row taps report the item and its position, and wrapped main-item text
	 * asks for a resize.
	 */
	interface OnMenuItemSelectedListener {
		void onMenuItemSelected(MenuItemData data, int position);
		void onResize();
	}

	private List<MenuItemData>  _mainItems;
	private List<MenuItemData> _userData;
	private List<MenuItemData> _privacyData;

	/**
	 * The list currently shown; it always starts with the main items, and createMenu rebuilds
	 * everything after them.
	 */
	private ArrayList<MenuItemData> _currentData;

	/**
	 * -1 means no row is selected.
	 */
	private int _currentPosition = -1;
	private OnMenuItemSelectedListener _listener;
	private boolean _isLoggedIn;

	private boolean _multiline;

	/**
	 * Each constant pairs a layout with a holder class; its ordinal is the int view type
	 * RecyclerView passes back to onCreateViewHolder.
	 */
	enum ViewType {
		MAIN_MENU_ITEM(R.layout.listitem_menu_button, MenuItemViewHolder.class),
		MENU_ITEM(R.layout.listitem_menu_button, MenuItemViewHolder.class),
		MENU_ITEM_TEXT(R.layout.listitem_menu_text_button, MenuItemTextViewHolder.class),
		SPACER(R.layout.listitem_menu_spacer, MenuSpacerViewHolder.class);

		private int _layoutId;

		private Class<? extends RecyclerView.ViewHolder> _clz;
		ViewType(int layoutId, Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
			_layoutId = layoutId;
			_clz = viewHolderClass;
		}

		public final int getLayoutId() {
			return _layoutId;
		}

		public final Class<? extends RecyclerView.ViewHolder> getViewHolderClass() {
			return _clz;
		}
	}

	MenuAdapter(OnMenuItemSelectedListener listener) {
		_listener = listener;

        _mainItems = new ArrayList<>();
        _mainItems.add(new MenuItemData(ViewType.MAIN_MENU_ITEM, new PageVO(R.id.event_overview_page, 0), "menu_home", "Go To Home"));
        _mainItems.add(new MenuItemData(ViewType.MAIN_MENU_ITEM, new PageVO(R.id.about_page, R.id.about_pageview), "menu_about", "Go To About"));
        _mainItems.add(new MenuItemData(ViewType.MAIN_MENU_ITEM, new PageVO(R.id.howto_page, R.id.howto_pageview), "menu_boarding", "Go To How To"));
        _mainItems.add(new MenuItemData(ViewType.MAIN_MENU_ITEM, new PageVO(R.id.about_page, R.id.faq_pageview), "menu_faq", "Go To Faq"));

        _userData = new ArrayList<>();
        // needLogin false with hideOnLoggedIn true makes this row appear only while logged out;
        // its button text comes from the button content id.
        MenuItemData loginData = new MenuItemData(ViewType.MENU_ITEM_TEXT, new PageVO(R.id.account_page, R.id.account_email_pageview), "menu_hi", "Go To Signup", false, "menu_login_register", true);
        loginData.setLoginOutButton(true);
        _userData.add(loginData);
        // Has no page and is not a log-in/out button, so it is never selected and never navigates.
        _userData.add(new MenuItemData(ViewType.MENU_ITEM_TEXT, null, "menu_welcome_back", null, true));
        MenuItemData logOutData = new MenuItemData(ViewType.MENU_ITEM, new PageVO(R.id.event_overview_page, 0), "menu_logout", "Go To Logout", true);
        logOutData.setLoginOutButton(true);
        _userData.add(logOutData);
        _userData.add(new MenuItemData(ViewType.MENU_ITEM, new PageVO(R.id.profile_page, R.id.profile_pageview), "menu_edit_profile", "Go To Profile", true));

        _privacyData = new ArrayList<>();
        _privacyData.add(new MenuItemData(ViewType.MENU_ITEM, new PageVO(R.id.inbox_page, R.id.inbox_pageview), "menu_notifications", "Go To Notifications", true));
        _privacyData.add(new MenuItemData(ViewType.MENU_ITEM, new PageVO(R.id.about_page, R.id.terms_pageview), "menu_terms", "Go To Terms & Conditions"));
        _privacyData.add(new MenuItemData(ViewType.MENU_ITEM, new PageVO(R.id.about_page, R.id.privacy_pageview), "menu_privacy", "Go To Privacy Policy"));

		createMenu();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeIndex) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The index is the ordinal returned by getItemViewType, so it always maps back to a valid
		// constant.
		ViewType type = ViewType.values()[viewTypeIndex];
		View itemView = inflater.inflate(type.getLayoutId(), parent, false);
		try {
			// Each holder class needs a public constructor that takes one View; if the call fails,
			// the trace is printed and null is returned.
			return type.getViewHolderClass().getConstructor(View.class).newInstance(itemView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Spacer rows have no data binding and no listener.
		if (holder instanceof MenuSpacerViewHolder) {
			return;
		}

		// Only button-style rows show selection and take the multiline flag, and both are set
		// before bind, which reads the flag.
		if (holder instanceof MenuItemViewHolder) {
			((MenuItemViewHolder) holder).setSelected(_currentPosition == position);
			((MenuItemViewHolder) holder).setMultiline(_multiline);
		}

		MenuItemData data = _currentData.get(position);
		((BaseMenuItemViewHolder) holder).setMenuItemSelectListener(_listener);
		((BaseMenuItemViewHolder) holder).bind(data);
	}

	@Override
	public int getItemViewType(int position) {
		return _currentData.get(position).getViewType().ordinal();
	}

	@Override
	public int getItemCount() {
		return _currentData.size();
	}

	MenuItemData getData(int position) {
		// Returns null past the end or before the list exists; callers pass non-negative
		// positions, as createMenu checks first.
		if (_currentData != null && position < _currentData.size()) {
			return _currentData.get(position);
		}
		return null;
	}

	public void setIsLoggedIn(boolean isLoggedIn) {
		// Skips a rebuild and refresh when the state has not changed.
		if (isLoggedIn == _isLoggedIn)
			return;

		_isLoggedIn = isLoggedIn;
		createMenu();
	}

	void selectItemWithPage(PageVO pageVO) {
		// The loop does not stop at a match, so the last matching row wins. Rows without a page
		// and log-in/out rows are never selected. A null pageVO is not allowed.
		for (int i = 0; i < _currentData.size(); i++) {
			MenuItemData data = _currentData.get(i);
			if (data.getPageVO() == null) {
				continue;
			}

			if (data.isLoginOutButton()) {
				continue;
			}

			// An item whose viewId is 0 matches any view of its page. For example,
			// {event_overview_page, 0} selects Home, because the Logout row with the same page is
			// skipped as a log-in/out row. If nothing matches, the old selection stays.
			if (data.getPageVO().pageId == pageVO.pageId &&
					(data.getPageVO().viewId == 0 || data.getPageVO().viewId == pageVO.viewId)) {
				if (_currentPosition != i) {
					setItemSelected(i);
				}
			}
		}
	}

	private void setItemSelected(int position) {
		// Both the old and the new row are refreshed so the old row's lines are hidden.
		if (_currentPosition != -1) {
			notifyItemChanged(_currentPosition);
		}
		_currentPosition = position;
		notifyItemChanged(_currentPosition);
	}

	void setMultiline(boolean multiline) {
		_multiline = multiline;
		notifyDataSetChanged();
	}

	private void createMenu() {
		// The selected item object is kept so its new index can be found after the rebuild.
		MenuItemData selectedData = _currentPosition >= 0 ? getData(_currentPosition) : null;
		// the main items stay, everything after them is rebuilt
		if (_currentData == null) {
			_currentData = new ArrayList<MenuItemData>();
			_currentData.addAll(_mainItems);
		} else {
			// Drops the spacers and filtered rows from the last build and leaves the main items in
			// place.
			_currentData.subList(_mainItems.size(), _currentData.size()).clear();
		}
		_currentData.add(new MenuItemData(ViewType.SPACER));
		for (MenuItemData data : _userData) {
			// A row shows if it needs neither login nor hiding when logged in, or if its needLogin
			// equals the state. Logged out: the login row passes (false == false) and the three
			// login-only rows fail. Logged in: the login row fails and the other three pass.
			if ((!data.needLogin() && !data.hideOnLoggedIn()) || data.needLogin() == _isLoggedIn) {
				_currentData.add(data);
			}
		}
		_currentData.add(new MenuItemData(ViewType.SPACER));
		for (MenuItemData data : _privacyData) {
			// Privacy rows that need login are left out while logged out; the others always show.
			if (data.needLogin() && data.needLogin() != _isLoggedIn) {
				continue;
			}
			_currentData.add(data);
		}
		// MenuItemData does not override equals, so this matches the same object. It gives -1 when
		// the selected row was filtered out, for example Edit Profile after logging out.
		_currentPosition = _currentData.indexOf(selectedData);
		notifyDataSetChanged();
	}
}
