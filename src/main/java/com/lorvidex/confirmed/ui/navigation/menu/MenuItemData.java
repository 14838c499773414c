/*
 * Holds the settings for one menu row: its view type, optional target page, localized content and
 * button ids, tracking id, and flags. MenuAdapter filters rows by login state using these flags,
 * and Menu uses them to choose between navigating and the log-in/out callback.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import com.lorvidex.confirmed.ui.paging.PageVO;

public class MenuItemData {

	private PageVO _pageVO;
	private String _contentId;
	private String _trackingId;
	private MenuAdapter.ViewType _viewType;
	private boolean _needLogin;
	/**
	 * Used only by the adapter's user-item filter, where true removes the row while logged in even
	 * though needLogin is false.
	 */
	private boolean _hideOnLoggedIn = false;
	/**
	 * When true, a tap goes to the log-in/out callback instead of page navigation, and the row is
	 * never selected.
	 */
	private boolean _isLoginOutButton;
	/**
	 * When empty or null, the text row hides its button.
	 */
	private String _buttonContentId;

	/**
	 * Used for spacer rows, which have no page, text or tracking id.
	 */
	public MenuItemData(MenuAdapter.ViewType viewType) {
		_viewType = viewType;
	}

	public MenuItemData(MenuAdapter.ViewType viewType, PageVO pageVO, String contentId, String trackingId, boolean needLogin) {
		_viewType = viewType;
		_pageVO = pageVO;
		_contentId = contentId;
		_trackingId = trackingId;
		_needLogin = needLogin;
	}

	public MenuItemData(MenuAdapter.ViewType viewType, PageVO pageVO, String contentId, String trackingId) {
		this(viewType, pageVO, contentId, trackingId, false);
	}

	public MenuItemData(MenuAdapter.ViewType viewType, PageVO pageVO, String contentId, String trackingId,
						boolean needLogin, String buttonContentId, boolean hideOnLoggedIn) {
		this(viewType, pageVO, contentId, trackingId, needLogin);
		_buttonContentId = buttonContentId;
		_hideOnLoggedIn = hideOnLoggedIn;
	}

	public boolean isLoginOutButton() {
		return _isLoginOutButton;
	}

	public void setLoginOutButton(boolean isLoginOutButton) {
		_isLoginOutButton = isLoginOutButton;
	}

	public PageVO getPageVO() {
		return _pageVO;
	}

	public String getContentId() {
		return _contentId;
	}

	public String getButtonContentId() {
		return _buttonContentId;
	}

	public String getTrackingId() {
		return _trackingId;
	}

	public MenuAdapter.ViewType getViewType() {
		return _viewType;
	}

	public boolean needLogin() {
		return _needLogin;
	}

	public boolean hideOnLoggedIn() {
		return _hideOnLoggedIn;
	}
}
