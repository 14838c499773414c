/*
 * Side navigation menu that maps menu item ids to pages, localized title keys and analytics event
 * names registered through registerPage. Selecting an item closes the drawer, asks the PageManager
 * to show the registered page and logs the item's event with Flurry. The account item instead
 * opens the login page, or a logout confirmation when a user is logged in. Each time the drawer
 * starts settling, login-dependent items and all registered titles are refreshed. setPageManager
 * and setDrawerLayout must both be called before use, because their fields are dereferenced
 * without null checks.
 */
package com.lorvidex.confirmed.ui.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.services.AdidasService;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.ui.dialogs.ConfirmDialog;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.ui.spans.CustomTypefaceSpan;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import common.FontLoader;

import o.FontType;

public class SlideMenu extends NavigationView implements NavigationView.OnNavigationItemSelectedListener {

    static final String TAG = SlideMenu.class.getSimpleName();

    /**
     * All three maps are keyed by menu item id, and registerPage fills them together.
     */
    private HashMap<Integer, PageVO> pageVos = new HashMap<Integer, PageVO>();
    private HashMap<Integer, String> menuTitles = new HashMap<Integer, String>();
    private HashMap<Integer, String> analyticsEvents = new HashMap<Integer, String>();

    /**
     * Field initializers run after the NavigationView constructor returns, so these read the menu
     * as that constructor left it.
     */
    private Menu menu = getMenu();
    PageManager pageManager;

    public DrawerLayout drawerLayout;
    /**
     * Remembered so the check mark can be put back after a tap on the account item, which never
     * stays checked.
     */
    public MenuItem selectedItem = menu.findItem(R.id.event_list_pageview);

    // Constructors

    public SlideMenu(Context context) {
        super(context);

        setNavigationItemSelectedListener(this);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        setNavigationItemSelectedListener(this);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setNavigationItemSelectedListener(this);
    }

    // Public Methods

    public void setPageManager(PageManager pageManager) {
        this.pageManager = pageManager;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        // Replaces any listener already set on the drawer. Only state changes are acted on.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int state) {
                // Settling happens while the drawer animates toward open or closed, so the
                // login-dependent items are refreshed around each opening.
                if (DrawerLayout.STATE_SETTLING == state) {
                    // Resolves the current page's resource name; the result is not used
                    getResources().getResourceEntryName(pageManager.getCurrentPageId());

                    updateForLoginState();
                }
            }
        });
    }

    /**
     * Registering the same id again overwrites all three entries.
     */
    public final void registerPage(int resourceId, PageVO pageVo, String title, String analyticsEventName) {
        pageVos.put(resourceId, pageVo);
        menuTitles.put(resourceId, title);
        analyticsEvents.put(resourceId, analyticsEventName);
    }

    public final void updateForLoginState() {
        boolean loggedIn = AdidasApplication.getUserModel().isLoggedIn();

        // Stores a title key rather than text. styleMenuTitles resolves it through
        // LanguageManager.
        menuTitles.put(R.id.account_email_pageview, loggedIn ? "menu_logout" : "menu_login_register");

        // The check is restored on the remembered item on every refresh.
        if (selectedItem != null) {
            selectedItem.setChecked(true);
        }

        MenuItem inboxItem;
        // The inbox item is optional. When present, it is shown only to logged-in users.
        if ((inboxItem = menu.findItem(R.id.inbox_pageview)) != null) {
            inboxItem.setVisible(loggedIn);
        }

        styleMenuTitles();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer closes on every tap, including ids that trigger nothing else.
        drawerLayout.closeDrawers();

        int resourceId = menuItem.getItemId();
        switch (resourceId) {
            case R.id.event_overview_page:
                menuItem.setChecked(true);
                selectedItem = menuItem;

                // Navigates to a new overview page with view id 0 instead of the registered
                // PageVO, while the analytics event still comes from the registration.
                pageManager.goPage(new PageVO(R.id.event_overview_page, 0));

                FlurryAgent.logEvent(analyticsEvents.get(resourceId));

                break;
            case R.id.account_email_pageview:
                // The account row is unchecked and the earlier selection re-checked, so the
                // highlight stays on the page being shown.
                menuItem.setChecked(false);

                if (selectedItem != null) {
                    selectedItem.setChecked(true);
                }

                // Logout
                if (AdidasApplication.getUserModel().isLoggedIn()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "account_logout_title", "account_logout_confirm", "button_log_out", "button_cancel");
                    confirmDialog.listener = new ConfirmDialog.Listener() {
                        @Override
                        public void onCancel() {
                            Map<String, String> params = new HashMap<>();
                            params.put("Status", "Cancel");
                            FlurryAgent.logEvent("Go To Logout", params);
                        }

                        @Override
                        public void onConfirm() {
                            // Both services are logged out before the analytics event is recorded.
                            UserService.logOut(getContext());
                            AdidasService.logOut(getContext());

                            Map<String, String> params = new HashMap<>();
                            params.put("Status", "Confirm");
                            FlurryAgent.logEvent("Go To Logout", params);
                        }
                    };
                    confirmDialog.show();
                }
                // Login
                else {
                    // A logged-out user goes to the page registered for the account item.
                    navigateToPage(resourceId);
                }

                break;
            default:
                // Unregistered ids are ignored apart from closing the drawer.
                if (pageVos.containsKey(resourceId)) {
                    menuItem.setChecked(true);

                    selectedItem = menuItem;

                    navigateToPage(resourceId);
                }
                break;
        }

        return true;
    }

    // Private Methods

    private void navigateToPage(int resourceId) {

        // The id is expected to be registered. An unregistered id yields a null PageVO here, which
        // is passed on to goPage.
        PageVO pageVo = pageVos.get(resourceId);
        pageManager.goPage(pageVo);

        FlurryAgent.logEvent(analyticsEvents.get(resourceId));
    }

    private void styleMenuTitles() {

        // Without loaded language content, the titles are left as they are.
        if (!LanguageManager.hasContent()) { return; }

        int size = menu.size();
        for (int i=0; i<size; i++) {
            MenuItem menuItem = menu.getItem(i);

            String resourceLabel = menuTitles.get(menuItem.getItemId());
            if (resourceLabel != null) {
                // Three leading spaces pad every localized title. Items without a title key keep
                // their current title.
                String menuTitle = "   " + LanguageManager.getStringById(resourceLabel.toString());

                Typeface boldTypeface = FontLoader.load(getContext().getApplicationContext(), FontType.ADINEUE_BOLD.getFileName());

                SpannableString spannableString = new SpannableString(menuTitle);
                // The bold span covers the whole string, including the padding.
                spannableString.setSpan(new CustomTypefaceSpan(boldTypeface, 0, -1), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                menuItem.setTitle(spannableString);
            }
        }
    }

    public final MenuItem findMenuItemForPage(PageVO pageVo) {
        // Event details page gets mapped to overview
        if (pageVo.pageId == R.id.event_details_page) {
            pageVo = new PageVO(R.id.event_overview_page, 0);
        }

        // First, check plain matching
        for (HashMap.Entry<Integer, PageVO> entry : pageVos.entrySet()) {
            PageVO pageVoEntry = entry.getValue();
            if (pageVo.pageId == pageVoEntry.pageId && pageVo.viewId == pageVoEntry.viewId) {
                return menu.findItem(entry.getKey());
            }
        }
        // Then, check Id matching only
        for (HashMap.Entry<Integer, PageVO> entry : pageVos.entrySet()) {
            PageVO pageVoEntry = entry.getValue();
            if (pageVo.pageId == pageVoEntry.pageId) {
                return menu.findItem(entry.getKey());
            }
        }

        // Null when nothing matches. menu.findItem can also return null if a registered id is not
        // in the menu.
        return null;
    }
}
