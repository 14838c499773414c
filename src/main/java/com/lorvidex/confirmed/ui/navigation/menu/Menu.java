/*
 * A navigation drawer panel that inflates its layout, sets up a vertical RecyclerView backed by
 * MenuAdapter, and acts as that adapter's listener. A tapped item either goes to the item's page
 * through the PageManager and closes the drawer, or, for the log-in/out button, is handed to the
 * MenuItemListener. After each tap, further taps are ignored for a short delay. The big background
 * letter shows the first character of the chosen item's localized text. The page manager, drawer
 * layout and menu listener must be set before the first tap, because onMenuItemSelected uses them
 * without checks.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.decorators.MenuDecorator;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class Menu extends FrameLayout implements MenuAdapter.OnMenuItemSelectedListener {
	private static final String	TAG						= Menu.class.getSimpleName();
	/**
	 * The time after a tap during which further taps are dropped; the reset runnable clears the
	 * flag when it runs on the main looper.
	 */
	private static final int	MENU_DISABLED_DELAY_MS	= 750;

	@BindView(R.id.menu_list)
	protected RecyclerView _menuListView;

	@BindView(R.id.background_letter)
	protected MultiLanguageTextView _backgroundLetter;

	@BindView(R.id.background)
	protected PatternedImage _background;

	private MenuAdapter		_adapter;
	private MenuItemListener _menuListener;
	private PageManager _pageManager;
	private DrawerLayout	_drawerLayout;
	private Handler			_handler;
	private boolean			_ignoreClicks;
	private MenuDecorator	_decorator;
	private Runnable		_reenableClicksRunnable	= new Runnable() {
														@Override
														public void run() {
															_ignoreClicks = false;
														}
													};


	public Menu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public Menu(Context context) {
		this(context, null);
	}

	public Menu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.component_menu, this);
		ButterKnife.bind(this);
		// Two spacer dimensions go to the decorator; notifyAdapter later changes its top margin
		// when rows switch to multiline.
		_decorator = new MenuDecorator(getContext().getResources().getDimensionPixelSize(R.dimen.spacer_x4), getContext().getResources().getDimensionPixelSize(R.dimen.spacer_x2));
		_adapter = new MenuAdapter(this);
		_menuListView.addItemDecoration(_decorator);
		_menuListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		_menuListView.setHasFixedSize(false);
		_menuListView.setAdapter(_adapter);
		_handler = new Handler(Looper.getMainLooper());
		// Seeds the letter from the first row, which is the first main item, before any tap.
		updateBackgroundLetter(_adapter.getData(0), 0);
	}

	public void setPageManager(PageManager pageManager) {
		_pageManager = pageManager;
	}

	public void setMenuListener(MenuItemListener menuListener) {
		_menuListener = menuListener;
	}

	public void setDrawerLayout(DrawerLayout drawerLayout) {
		_drawerLayout = drawerLayout;
	}

	/**
	 * Rebuilding happens only if the state actually changed, since the adapter ignores a repeated
	 * value.
	 */
	public void updateLoginState() {
		_adapter.setIsLoggedIn(AdidasApplication.getUserModel().isLoggedIn());
	}

	public void selectMenuItem(PageVO pageVO) {
		// Login state is refreshed first, so the search runs over the rows that match the current
		// state.
		_adapter.setIsLoggedIn(AdidasApplication.getUserModel().isLoggedIn());
		_adapter.selectItemWithPage(pageVO);
	}

	@Override
	public void onMenuItemSelected(MenuItemData data, int position) {
		// Drops taps that come within MENU_DISABLED_DELAY_MS of the last accepted one.
		if (_ignoreClicks) {
			return;
		}
		disableClicks();
		// Text rows pass position -1, so their taps leave the background letter unchanged.
		updateBackgroundLetter(data, position);
		if (data.isLoginOutButton()) {
			_menuListener.onLogInOutSelected();
		} else {
			// Only page navigation closes the drawer; the log-in/out path leaves it to the
			// listener.
			_drawerLayout.closeDrawers();
			_pageManager.goPage(data.getPageVO());
		}
		TrackingUtils.trackEvent(data.getTrackingId());
	}

	private void disableClicks() {
		_ignoreClicks = true;
		_handler.postDelayed(_reenableClicksRunnable, MENU_DISABLED_DELAY_MS);
	}

	@Override
	public void onResize() {
		// Called by a main-menu row whose text wrapped to more than one line.
		notifyAdapter();
	}

	private void notifyAdapter() {
		// Guards against calls that come before init has created the handler.
		if (_handler == null) {
			return;
		}
		_handler.post(new Runnable() {
			@Override
			public void run() {
				// retry on the next loop until the list is ready to be changed
				if (_menuListView.isComputingLayout()) {
					notifyAdapter();
				} else {
					// Switching the adapter to multiline rebinds every row with the multiline
					// style. Those rows then skip onResize, so this runs only until multiline mode
					// is on.
					_decorator.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacer_x1_5));
					_adapter.setMultiline(true);
				}
			}
		});
	}

	public void updateContent() {
		_adapter.notifyDataSetChanged();
		updateBackgroundLetter(_adapter.getData(0), 0);
	}

	private void updateBackgroundLetter(MenuItemData data, int position) {
		// Negative positions come from text-row taps and are skipped. When the localized string is
		// empty, the previous letter stays.
		if (position >= 0) {
			String text = LanguageManager.getStringById(data.getContentId());
			if(!TextUtils.isEmpty(text)) {
				_backgroundLetter.setText(text.substring(0, 1));
			}
		}
	}

	public interface MenuItemListener {
		public void onLogInOutSelected();
	}

	public void lock() {
		// Keeps the drawer closed and blocks swipe opening until unlock is called.
		_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void unlock() {
		_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}
}
