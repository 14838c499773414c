/*
 * Hosts the main screen. It inflates a drawer layout holding a toolbar and side menu, and it wires
 * a page manager that swaps mapped page fragments into a container. It also reacts to local
 * broadcasts for login, logout, events, language content and socket state. onCreate restores saved
 * state only when the language content is present and the device locale is unchanged; otherwise it
 * starts at the landing page. Each page change flows through onPageViewChange into toolbar and
 * menu updates. The receivers register in onResume and unregister in onPause, while the socket
 * helper follows onStart, onStop and onDestroy.
 */
package com.lorvidex.confirmed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.api.services.GatewayService;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.data.constants.Broadcasts;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.data.constants.NavigationBroadcasts;
import com.lorvidex.confirmed.data.sockets.SocketHelper;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.PushTokenVO;
import com.lorvidex.confirmed.pages.about.AboutPage;
import com.lorvidex.confirmed.pages.account.AccountPage;
import com.lorvidex.confirmed.pages.account.AccountPageDialog;
import com.lorvidex.confirmed.pages.event_details.EventDetailsPage;
import com.lorvidex.confirmed.pages.event_details.pickup.PickupPage;
import com.lorvidex.confirmed.pages.event_details.pickup.PickupPageDialog;
import com.lorvidex.confirmed.pages.event_overview.EventOverviewPage;
import com.lorvidex.confirmed.pages.inbox.InboxPage;
import com.lorvidex.confirmed.pages.introduction.IntroductionPage;
import com.lorvidex.confirmed.pages.introduction.howto.HowToPage;
import com.lorvidex.confirmed.pages.landing.LandingPage;
import com.lorvidex.confirmed.pages.profile.ProfilePage;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.dialogs.SocketConnectingDialog;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.navigation.menu.Menu;
import com.lorvidex.confirmed.ui.paging.PageContainer;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.PatternedImageGenerator;
import com.lorvidex.confirmed.utils.PushNotificationHelper;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.EnumSet;
import java.util.Locale;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import common.DrawerToggle;
import o.HostActivity;
import android.support.v4.content.LocalBroadcastManager;
import common.PermissionManager;
import o.Prefs;

/**
 * Implements PageManager.PageManagerListener so the page manager reports page changes, transitions
 * and an empty history back to this activity. onHistoryEmpty finishes the activity.
 */
public class MainActivity
    extends HostActivity
    implements PageManager.PageManagerListener
{
    public static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Set only by ButterKnife.bind in onCreate, so this field and the two below read null before
	 * that call.
	 */
	@BindView(R.id.drawer_layout)
	protected DrawerLayout _drawerLayout;

	@BindView(R.id.toolbar)
	protected ToolBar _toolBar;

	@BindView(R.id.menu)
	protected Menu _menu;

	/**
	 * Listens only for the toolbar menu-button action. It is registered in onResume and
	 * unregistered in onPause, and onNewIntent also registers it when a push bundle is pending.
	 */
	private ActionReceiver _toolbarReceiver;

	/**
	 * Carries every app, event and socket listener. createReceivers creates it and
	 * setupSocketEventHandlers adds to it, so that order must hold.
	 */
	private ActionErrorReceiver _broadcastReceiver;

	private PageManager _pageManager;

	private DrawerToggle _drawerToggle;

	/**
	 * Created in onCreate from the socket URL resource. onStart and onStop switch its background
	 * flag, and onDestroy destroys it.
	 */
	private SocketHelper _socketHelper;

	/**
	 * Set by a connection-opening broadcast and cleared by an identified, closed, failed or
	 * sync.ok broadcast; onStart reseeds it from the socket model. Together with the app-active
	 * flag it decides whether the connecting dialog shows.
	 */
	private boolean _isSocketConnecting;

	/**
	 * Set after the account dialog is shown and cleared in its result listener. While it is true,
	 * onNewIntent ignores every incoming intent.
	 */
	private boolean _isShowingAccountDialog;

	// =============================================================================================
	// LIFECYCLE
	// =============================================================================================

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // onDestroy sets this back to null, so the registration lasts for the activity's lifetime.
        AdidasApplication.setActivity( this );

		AdidasApplicationHelper.init( this );

		// Both helpers apply the same test, so when state was saved exactly one of appStateBundle
		// and savedInstanceState stays non-null. They must run before setDeviceLocale below,
		// because they compare the current default locale with the one stored on the previous run.
		// For example, if the stored locale is en_US and the device is now de_DE, the state is
		// copied into appStateBundle and the restore path is skipped.
		Bundle appStateBundle = extractAppStateBundle( savedInstanceState );

		savedInstanceState = getSuperSavedInstanceState( savedInstanceState );

        // Receives null when the state was discarded, so the framework restores nothing from the
        // stale bundle either.
        super.onCreate( savedInstanceState );

		// Records the locale now in effect, so the next recreation can detect a change.
		AdidasApplication.getAppModel().setDeviceLocale( Locale.getDefault() );

		setThumbWidth();

		setContentView( R.layout.activity_main );

		// activity_main also holds the current main screen; this activity inflates its drawer
		// layout over it, and its toolbar and menu are bound from inside that drawer layout.
		( ( ViewStub ) findViewById( R.id.drawer_layout_stub ) ).inflate();

		ButterKnife.bind( this );

		_socketHelper = new SocketHelper( this, R.string.socket_url );
		_socketHelper.setDebug( false );

		createReceivers();

		// Must follow createReceivers, because it adds listeners to the _broadcastReceiver created
		// there.
		setupSocketEventHandlers();

		// Added as a drawer listener here; onStop removes it and onStart adds it back.
		_drawerToggle = new DrawerToggle( this, _drawerLayout );

		_drawerLayout.addDrawerListener( _drawerToggle );

		_toolBar.setToolbarButtonClickListener( new ToolBar.ToolbarButtonClickListener()
		{
			@Override
			public void onButtonClick( final ToolBar.UiElement uiElement )
			{
				// Only the MENU element is handled; other toolbar buttons do nothing here.
				if( uiElement.equals( ToolBar.UiElement.MENU ) )
					onMenuButtonClick();
			}
		} );

		setupPageManager();

		// The menu is handed _pageManager, so setupPageManager has to run first.
		setupMenu();

		// Non-null only when the language and locale checks accepted the saved state.
		if( savedInstanceState != null )
		{
			// The app's class loader lets its own parcelable types, such as the account VO, be
			// unmarshalled from the bundle.
			savedInstanceState.setClassLoader( AdidasAccountVO.class.getClassLoader() );

			_pageManager.restoreHistory( savedInstanceState );

			// With an empty restored history, no page is shown here.
			if( _pageManager.hasHistory() )
			{
				_pageManager.goMostRecentPage();
			}
		}
		else
		{
			// saved state was discarded; prepare the extras of its most recent page
			if( appStateBundle != null )
			{
				appStateBundle.setClassLoader( AdidasAccountVO.class.getClassLoader() );

				// Only the extras of the most recent page get the loader. That page is not shown,
				// because navigation always restarts at the landing page below.
				PageVO pageVO = _pageManager.getMostRecentPage( appStateBundle );

				if( pageVO != null )
				{
					pageVO.extras.setClassLoader( AdidasAccountVO.class.getClassLoader() );
				}
			}

			// Reached both on a fresh start and after saved state was discarded.
			_pageManager.goPage( R.id.landing_page );
		}

		PushNotificationHelper.updateUATags(this);
	}

    /**
     * Returns a copy of the saved state when it is discarded because the language content is missing
     * or the device locale has changed, otherwise null.
     */
    private Bundle extractAppStateBundle(Bundle savedInstanceState)
    {
        // The condition must stay identical to the one in getSuperSavedInstanceState. Bundle.clone
        // makes a shallow copy of the bundle, and a null input makes both helpers return null.
        if( savedInstanceState != null && ( !LanguageManager.hasContent()
                || !Locale.getDefault().equals( AdidasApplication.getAppModel().getDeviceLocale() ))) return (Bundle) savedInstanceState.clone();

        return null;
    }

    /**
     * Returns the saved state to restore, or null when it is discarded.
     */
    private Bundle getSuperSavedInstanceState(Bundle savedInstanceState)
    {
        if( savedInstanceState != null && ( !LanguageManager.hasContent()
                || !Locale.getDefault().equals( AdidasApplication.getAppModel().getDeviceLocale() )) ) return null;

        return savedInstanceState;
    }

	/**
	 * Stores the display width, capped at 1080 pixels, under the "thumbWidth" preference. A
	 * 1440-pixel-wide display stores 1080 and a 720-pixel one stores 720. Throws if the shared
	 * preferences holder was never initialised.
	 */
	private void setThumbWidth()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics( dm );

		int minDimension = 1080; // thumbnail width is capped at 1080px
		int width = Math.min( minDimension, dm.widthPixels );

		if( Prefs.prefs == null )
			throw new RuntimeException( "Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate." );

		SharedPreferences.Editor editor = Prefs.prefs.edit();
		editor.putInt( "thumbWidth", width );

		// commit writes synchronously, while apply, available from Gingerbread on, writes in the
		// background.
		if( Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD )
			editor.commit();
		else
			editor.apply();
	}

	/**
	 * Toggles the start-edge drawer. An open drawer is closed; a closed one is opened, which also
	 * logs a "Menu" tracking event and hides the soft keyboard.
	 */
	@SuppressWarnings( "ConstantConditions" )
	private void onMenuButtonClick()
	{
		boolean isOpen = _drawerLayout.isDrawerOpen( GravityCompat.START );

		if( isOpen )
		{
			_drawerLayout.closeDrawer( GravityCompat.START );
		}
		else
		{
			_drawerLayout.openDrawer( GravityCompat.START );
			TrackingUtils.trackEvent( "Menu" );

			// if we have open soft keys hide them for access to menu
			Window window = getWindow();
			if( window != null && window.getCurrentFocus() != null )
			{
				InputMethodManager imm = ( InputMethodManager ) getSystemService( INPUT_METHOD_SERVICE );
				imm.hideSoftInputFromWindow( window.getCurrentFocus().getWindowToken(), 0 );
			}
		}
	}

	/**
	 * The receivers are registered before super.onResume and stay registered until onPause, so
	 * broadcasts sent while paused are not handled here. Each resume also hides any progress
	 * indicator.
	 */
	@Override
	protected void onResume()
	{
		// refresh the stored location permission status
		checkLocationPermission();

		_toolbarReceiver.register();

		_broadcastReceiver.register();

		PushNotificationHelper.updateLastOpenedTag();

		super.onResume();

		ProgressDialog.hideProgress();
	}

	/**
	 * Mirrors onResume: hides the keyboard, then unregisters both receivers before super.onPause.
	 */
	@Override
	protected void onPause()
	{
		KeyboardUtils.hideKeyboard( this );

		_toolbarReceiver.unregister();

		_broadcastReceiver.unregister();

		super.onPause();
	}

	// =============================================================================================
	// PAGE MANAGEMENT
	// =============================================================================================

    @Override
    public void onTransitionInComplete()
    {

    }

    @Override
    public void onTransitionInStarted()
    {

    }

    @Override
    public void onTransitionOutComplete()
    {

    }

    @Override
    public void onTransitionOutStarted()
    {

    }

    /**
     * Called on each page or view change. It logs the navigation, updates the toolbar, drops the
     * selected event when the event overview page comes in, and then updates the menu.
     */
    @Override
    public void onPageViewChange( PageVO pageVO )
    {
        ResUtils.logNav( this, pageVO.pageId, pageVO.viewId );

        updateToolBar( pageVO );

        switch( pageVO.pageId )
        {
            case R.id.event_overview_page:

                AdidasApplication.getEventModel().clearSelectedEvent();

                break;

        }

        updateMenu( pageVO );
    }

	/**
	 * Highlights the menu item for the page. The menu is locked on the event details page only;
	 * every other page unlocks it.
	 */
	private void updateMenu( PageVO pageVO )
	{
		_menu.selectMenuItem( pageVO );

		switch( pageVO.pageId )
		{
			case R.id.event_details_page:
				_menu.lock();
				break;

			default:
				_menu.unlock();
				break;
		}

	}

	/**
	 * Only the about and how-to pages show the toolbar, and all others hide it. On the about page
	 * the title key comes from the view: privacy_pageview, for example, shows "menu_privacy" in
	 * light mode. An about-page view not listed here leaves the toolbar unchanged.
	 */
	private void updateToolBar( PageVO pageVO )
	{
		switch( pageVO.pageId )
		{
			case R.id.about_page:

				switch( pageVO.viewId )
				{
					case R.id.about_pageview:
						showToolBar( "menu_about", ColorMode.LIGHT );
						break;

					case R.id.privacy_pageview:
						showToolBar( "menu_privacy", ColorMode.LIGHT );
						break;

					case R.id.faq_pageview:
						showToolBar( "menu_faq", ColorMode.LIGHT );
						break;

					case R.id.terms_pageview:
						showToolBar( "menu_terms", ColorMode.LIGHT );
						break;
				}

				break;

			case R.id.howto_page:
				showToolBar( "menu_boarding", ColorMode.DARK );
				break;

			default:
				_toolBar.hideToolBar();
				break;
		}
	}

	/**
	 * titleId is a language content key, not a resource id. Dark mode shows the texture element
	 * and light mode hides it, so moving between the how-to and about pages switches the texture
	 * with the colour.
	 */
	private void showToolBar( String titleId, ColorMode colorMode )
	{
		_toolBar.showToolBar();
		_toolBar.showUiElements( EnumSet.of( ToolBar.UiElement.MENU, ToolBar.UiElement.TITLE ) );
		_toolBar.setTitleTextId( titleId );
		_toolBar.setColorMode( colorMode );

		if( colorMode.equals( ColorMode.DARK ) )
		{
			_toolBar.showUiElement( ToolBar.UiElement.TEXTURE );
		}
		else
		{
			_toolBar.hideUiElement( ToolBar.UiElement.TEXTURE );
		}
	}

	// =============================================================================================
	// LISTENERS
	// =============================================================================================

	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
	{
		// Forwards every permission result to the shared PermissionManager instance.
		PermissionManager.getInstance().onRequestPermissionsResult( requestCode, permissions, grantResults );
	}

    @Override
    public void onHistoryEmpty()
    {
        // Called by the page manager once back navigation leaves no page.
        finish();
    }

    /**
     * Back is handled entirely by the page history. super.onBackPressed is never called, so back
     * closes the activity only through onHistoryEmpty.
     */
    @SuppressWarnings( "ConstantConditions" )
	@Override
	public void onBackPressed()
	{
		checkFlurryBackPress();

		_pageManager.goBack();
	}

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Returns true only for the home item while the drawer indicator is enabled. Everything
        // else, including a null item, goes to super.
        // the home button toggles the drawer unless its lock mode prevents it
        if( _drawerToggle != null && item != null && _drawerToggle.onOptionsItemSelected( item ) )
        {
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    protected void onPostCreate( Bundle savedInstanceState )
    {
        // Runs after saved state is restored, so the drawer indicator matches the drawer's
        // restored open state.
        super.onPostCreate( savedInstanceState );

        if( _drawerToggle != null )
        {
            // sync the drawer indicator with the drawer's open state
            _drawerToggle.syncState();
        }
    }

	/**
	 * Handles intents delivered to the running activity. Nothing happens for a null intent or
	 * while the account dialog is showing. Navigation happens only when the app model holds a
	 * pending push bundle.
	 */
	@Override
	protected void onNewIntent( Intent intent )
	{
		super.onNewIntent( intent );

		if( intent == null )
		{
			return;
		}

		//if the account page is shown just leave it where it is and dont handle the new intent
		if( _isShowingAccountDialog )
		{
			return;
		}

		String deepLinkPath = null;
		if( intent.hasExtra( "BundleKeys.deeplink_path" ) )
		{
			deepLinkPath = intent.getStringExtra( "BundleKeys.deeplink_path" );
		}

		AdidasApplication.getAppModel().hasRecentPushBundle();

        if(AdidasApplication.getAppModel().hasRecentPushBundle())
        {
            // onNewIntent can arrive while the activity is paused, when both receivers are
            // unregistered.
            _toolbarReceiver.register();
            _broadcastReceiver.register();

            // close any open dialogs before opening the page for the notification
            Intent forceDismiss = new Intent( "DialogActions.forceClose" );
            LocalBroadcastManager.getInstance( this.getBaseContext() ).sendBroadcast( forceDismiss );

            Bundle notificationBundle = AdidasApplication.getAppModel().getMostRecentPushBundle();

            // The bundle is cleared before navigating, so a later intent does not replay the same
            // notification.
            AdidasApplication.getAppModel().clearMostRecentPushBundle();

            PageVO requestedPage = EventNavUtils.getPageForNotification(notificationBundle,_pageManager);

            _pageManager.goPage( requestedPage );
        }
	}

	// =============================================================================================
	// HELPERS
	// =============================================================================================

	private void createReceivers()
	{
		// Toolbar receiver
		_toolbarReceiver = new ActionReceiver( this, true );
		// Routes the toolbar broadcast to the same drawer toggle as the toolbar's own menu button.
		_toolbarReceiver.addActionListener( "ToolbarActions.menuButtonClick", new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				onMenuButtonClick();
			}
		} );

		// Broadcast receiver
		_broadcastReceiver = new ActionErrorReceiver( this );
		// A gateway logout broadcast clears local user state, logs out the account service and
		// shows the error carried by the intent.
		_broadcastReceiver.addActionListener( GatewayService.BROADCAST_LOGOUT_USER, new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
                onUserLoggedOut();

				AdidasApplication.getAccountService().logOut( MainActivity.this );

                ErrorAlertDialog.show( intent );
			}
		} );

        String channelBroadcastId = PushNotificationHelper.getUpdateChannelBroadcastKey();

        // With a null key, no channel-update listener is added.
        if( channelBroadcastId != null )
        {
            _broadcastReceiver.addActionListener( channelBroadcastId, new ActionReceiver.ActionListener()
            {
                @Override
                public void onAction( final String action, final Intent intent )
                {
                    // check that we are logged in
                    if( AdidasApplication.getUserModel().isLoggedIn() )
                    {
                        // The channel id is saved only for a logged-in user; otherwise the update
                        // is dropped.
                        UserService.savePushChannelId( MainActivity.this, new PushTokenVO( AdidasApplication.getUserModel().getUaChannelID() ) );
                    }
                }
            } );
        }

		// Either outcome hides the progress indicator, but only a failure also shows the error
		// carried by the intent.
		_broadcastReceiver.addActionWithErrorListener( "action_leaveEvent", new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				ProgressDialog.hideProgress();
			}
		}, new ActionErrorReceiver.ErrorListener()
		{
			@Override
			public void onError( final String action, final Intent intent )
			{
				ProgressDialog.hideProgress();
				ErrorAlertDialog.show( intent );
			}
		} );

		// A local logout clears state and then broadcasts LOGIN_STATE_CHANGE. That broadcast also
		// reaches the listener below, which refreshes the menu's login state again.
		_broadcastReceiver.addActionListener( "user_action_logOut", new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
                onUserLoggedOut();

				LocalBroadcastManager.getInstance( MainActivity.this ).sendBroadcast( new Intent( Broadcasts.LOGIN_STATE_CHANGE ) );
			}
		} );

		_broadcastReceiver.addActionListener( NavigationBroadcasts.SHOW_ACCOUNT_DIALOG, new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				showAccountPageDialog();
			}
		} );

		// Refreshes the menu text once language content has loaded.
		_broadcastReceiver.addActionListener( "app_action_loadLanguageContent", new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				_menu.updateContent();
			}
		} );

		_broadcastReceiver.addActionListener( Broadcasts.LOGIN_STATE_CHANGE, new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				_menu.updateLoginState();
			}
		} );


		// Shared by four event actions: loading events, loading details, joining and updating.
		// Each one recomputes the socket model's required flag from the event model.
		ActionReceiver.ActionListener eventBroadcastReceiver = new ActionReceiver.ActionListener()
         {
             @Override
             public void onAction( String action, Intent intent )
             {
                 AdidasApplication.getSocketModel().setSocketRequired( AdidasApplication.getEventModel().needSocketConnection());
             }
         };

		_broadcastReceiver.addActionListener( "event_action_loadEvents", eventBroadcastReceiver);

		_broadcastReceiver.addActionListener( "action_loadEventDetails", eventBroadcastReceiver );

		_broadcastReceiver.addActionListener( "action_joinEvent", eventBroadcastReceiver );

		_broadcastReceiver.addActionListener( "action_updateEvent", eventBroadcastReceiver );
	}

    /**
     * Used by both logout listeners. It clears the user model and joined events, refreshes the
     * menu's login state and marks the socket as not required.
     */
    private void onUserLoggedOut()
    {
        AdidasApplication.getUserModel().clear();

        AdidasApplication.getEventModel().setJoinedEvents( null );

        _menu.updateLoginState();

        AdidasApplication.getSocketModel().setSocketRequired( false );
    }

    /**
     * A connection-opening broadcast sets the connecting flag. Client identification, close,
     * failure and a successful sync clear it, and every change re-evaluates the connecting dialog.
     * These listeners sit on _broadcastReceiver, so they fire only while it is registered.
     */
    private void setupSocketEventHandlers()
	{
		ActionReceiver.ActionListener onStart = new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				_isSocketConnecting = true;
				checkSocketConnectingDialog();
			}
		};

		ActionReceiver.ActionListener onEnd = new ActionReceiver.ActionListener()
		{
			@Override
			public void onAction( final String action, final Intent intent )
			{
				_isSocketConnecting = false;
				checkSocketConnectingDialog();
			}
		};

		_broadcastReceiver.addActionListener( "SocketActions.connection.opening", onStart );
		_broadcastReceiver.addActionListener( "SocketActions.client_identified", onEnd );
		_broadcastReceiver.addActionListener( "SocketActions.connection.closed", onEnd );
		_broadcastReceiver.addActionListener( "SocketActions.connection.failed", onEnd );

		//handle socket data load
		_broadcastReceiver.addActionListener( "sync.ok", onEnd );
	}

	/**
	 * Shows the dialog only while the app is active and a connection is opening; otherwise it
	 * hides the dialog if it is visible. onStart marks the app active and reseeds the flag before
	 * calling this, and onStop hides the dialog directly.
	 */
	private void checkSocketConnectingDialog()
	{
		if( AdidasApplication.getAppModel().isAppActive() && _isSocketConnecting )
		{
			SocketConnectingDialog.showConnecting( MainActivity.this );
		}
		else if( SocketConnectingDialog.isVisible() )
		{
			SocketConnectingDialog.hideConnecting();
		}
	}

	/**
	 * Maps each page id to its page class and places pages into fragment_container. The landing
	 * and event overview ids that this activity passes to goPage are among those mapped here. The
	 * listener is set last.
	 */
	private void setupPageManager()
	{
		// build page manager
		_pageManager = new PageManager.Builder()
			.setApplication( AdidasApplication.getApplication() )
			.setActivity( this )
			.setContainerLayoutId( R.id.fragment_container )
			.build();

		_pageManager.addPageMapping( R.id.about_page, AboutPage.class );

		_pageManager.addPageMapping( R.id.howto_page, HowToPage.class );

		_pageManager.addPageMapping( R.id.account_page, AccountPage.class );

		_pageManager.addPageMapping( R.id.event_overview_page, EventOverviewPage.class );

		_pageManager.addPageMapping( R.id.event_details_page, EventDetailsPage.class );

		_pageManager.addPageMapping( R.id.introduction_page, IntroductionPage.class );

		_pageManager.addPageMapping( R.id.landing_page, LandingPage.class );

        _pageManager.addPageMapping( R.id.pickup_page, PickupPage.class );

        _pageManager.addPageMapping(R.id.inbox_page, InboxPage.class);

		_pageManager.addPageMapping( R.id.profile_page, ProfilePage.class );

		_pageManager.setPageManagerListener( this );
	}

	/**
	 * The menu's log-in/out entry opens the logout confirmation for a logged-in user and the
	 * account dialog otherwise.
	 */
	private void setupMenu()
	{
		_menu.setPageManager( _pageManager );

		_menu.setDrawerLayout( _drawerLayout );

		_menu.setMenuListener(new Menu.MenuItemListener() {

		    @Override
			public void onLogInOutSelected() {

				if (AdidasApplication.getUserModel().isLoggedIn()) {
					showLogoutRequestDialog();
				}
				else
				{
					showAccountPageDialog();
				}
			}
		});
	}

	/**
	 * Shows the account page as a dialog and sets the flag that makes onNewIntent ignore intents
	 * until the dialog returns a result.
	 */
	private void showAccountPageDialog()
	{
		AccountPageDialog pageDialog = new AccountPageDialog( this, AdidasApplication.getApplication() );

		pageDialog.setPageContainerResultListener( new PageContainer.PageContainerResultListener()
		{
			@Override
			public void onResult( final Bundle data )
			{
				_isShowingAccountDialog = false;

				if( _pageManager == null )
				{
					return;
				}

				// Without a page_vo in the result, the current page is re-shown unless its view is
				// the event list, and the event overview opens when there is no current page. With
				// a page_vo, that page is opened.
				if( data == null || !data.containsKey( "BundleKeys.page_vo" ) )
				{
					if( _pageManager.getCurrentPage() != null )
					{
						if( _pageManager.getCurrentPage().viewId != R.id.event_list_pageview )
							_pageManager.goPage( _pageManager.getCurrentPage() );
					}
					else
						_pageManager.goPage( R.id.event_overview_page );
				}
				else
				{
					PageVO pg = data.getParcelable( "BundleKeys.page_vo" );
					_pageManager.goPage( pg );
				}
			}
		} );

		pageDialog.showPage();

        _isShowingAccountDialog = true;
	}

    private void showTestDialog()
    {
        PickupPageDialog testDialog = new PickupPageDialog( this, AdidasApplication.getApplication() );

        testDialog.showPage();
    }

	/**
	 * The right button confirms: it logs out through both the user service and the account service
	 * and tracks the confirmation. The middle button cancels and tracks that, and any other
	 * response does nothing.
	 */
	private void showLogoutRequestDialog()
	{
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder()
			.setTitle( LanguageManager.getStringById( "account_logout_title" ) )
			.setMessage( LanguageManager.getStringById( "account_logout_confirm" ) )
			.setRightButtonText( LanguageManager.getStringById( "button_log_out" ) )
			.setMiddleButtonText( LanguageManager.getStringById( "button_cancel" ) )
			.setAlertResponseListener( new AlertDialog.AlertResponseListener()
			{
				@Override
				public void onResponse( final AlertDialog.AlertResponse response )
				{
					switch( response )
					{
						//confirm
						case RIGHT:

                            UserService.logOut(getApplicationContext());
                            AdidasApplication.getAccountService().logOut( getApplicationContext() );

                            TrackingUtils.trackEvent( "Go To Logout", "Status", "Confirm" );

							break;

						//cancel
						case MIDDLE:

							TrackingUtils.trackEvent( "Go To Logout", "Status", "Cancel" );

							break;
					}
				}
			} );

		alertBuilder.build().show( getSupportFragmentManager(), AlertDialog.TAG );
	}

	/**
	 * Copies the fine-location permission state into the app model, but only once the "introShown"
	 * preference key exists; before that, the stored status stays as it was. Throws if preferences
	 * are not initialised.
	 */
	private void checkLocationPermission()
	{
		if( Prefs.prefs == null )
			throw new RuntimeException( "Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate." );

		boolean introShown= Prefs.prefs.contains("introShown");
		if(introShown)
		{
			boolean hasLocationPermission = PermissionManager.getInstance().hasPermission( this, PermissionManager.Permission.ACCESS_FINE_LOCATION );
			AdidasApplication.getAppModel().setLocationPermissionStatus(hasLocationPermission);
			AdidasApplication.getAppModel().getLocationPermissionStatus();
		}
	}

	private void checkFlurryBackPress()
	{
		if( _pageManager.getCurrentPage() == null )
			return;
	}

	/**
	 * Marks the app active and the socket helper as foregrounded. The connecting flag is then
	 * reseeded from the socket model, so a connection that started while the activity was stopped
	 * is reflected in the dialog.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();

		_socketHelper.setInBackground( false );

		// reattach the drawer toggle detached in onStop, without adding it twice
		if( _drawerToggle != null )
		{
			_drawerLayout.removeDrawerListener( _drawerToggle );
			_drawerLayout.addDrawerListener( _drawerToggle );
		}

		AdidasApplication.getAppModel().setAppActive( true );

		_isSocketConnecting = AdidasApplication.getSocketModel().isSocketConnecting();

		checkSocketConnectingDialog();


	}


	/**
	 * Reverses onStart: removes the drawer toggle, moves the socket helper to the background,
	 * marks the app inactive, hides the connecting dialog and stops running image-generation
	 * tasks.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();

		// detach the drawer toggle from the drawer's listeners
		DrawerLayout layout = _drawerLayout;
		DrawerToggle toggle = _drawerToggle;
		if( toggle != null )
		{
			layout.removeDrawerListener( toggle );
		}

		_socketHelper.setInBackground( true );

		AdidasApplication.getAppModel().setAppActive( false );

		SocketConnectingDialog.hideConnecting();

		PatternedImageGenerator.killRunningTasks();
	}

	/**
	 * Marks the socket as not required, destroys the helper, clears the image generator queue and
	 * detaches this activity from the application before super.onDestroy.
	 */
	@Override
	protected void onDestroy()
	{
		AdidasApplication.getSocketModel().setSocketRequired( false );

		_socketHelper.destroy();

		PatternedImageGenerator.clearQueue();

		AdidasApplication.setActivity( null );

		super.onDestroy();
	}

}
