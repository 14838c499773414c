/*
 * Keeps one socket connection alive through a bound service, for as long as the socket model says
 * a socket is required. When a socket is required, the helper downloads the server list (once,
 * retrying on error), starts and binds the service, wires its connection and sync callbacks, then
 * starts it. When a socket is no longer required, it stops the service. Each connector event is
 * saved in the socket model as the connection state and also sent as a local broadcast with the
 * same action string. Going to the background arms a ten-minute teardown timer and stops the
 * service from reconnecting on its own; returning to the foreground cancels the timer and checks
 * the service again.
 */
package com.lorvidex.confirmed.data.sockets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.models.SocketModel;
import com.lorvidex.confirmed.data.sockets.connection.AutoBahnSocketConnector;
import com.lorvidex.confirmed.data.sockets.connection.SocketConnector;
import com.lorvidex.confirmed.data.sockets.connection.SocketSyncHelper;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessageHandler;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketServersVO;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.utils.security.SSLUtils;

import java.util.Date;

import android.support.v4.content.LocalBroadcastManager;

public class SocketHelper implements SocketModel.SocketRequiredListener
{
	// Private Static Constants
	// ==================================================
	private static final String TAG = SocketHelper.class.getSimpleName();
	/**
	 * 1000 ms × 60 × 10 = 600000 ms, the time a backgrounded app keeps its socket before the timer
	 * stops the service.
	 */
	private static final long BACKGROUND_DISCONNECT_TIME = 1000l * 60l * 10l; // 10 minutes

	// Private Member Variables
	// ==================================================
	private boolean _debug;
	/**
	 * Written only by setInBackground; the max-latency callback reads it to choose between
	 * stopping the service and restarting the connection.
	 */
	private boolean _isInBackground;
	/**
	 * String resource holding the server-list URL prefix; loadServers appends the user's country
	 * code to it.
	 */
	private int _serverDataUrlResId;
	private SocketService _socketService;
	/**
	 * Null until the first successful download. checkStartSocketService treats null as "fetch
	 * first", so after one success the list is reused for every later start.
	 */
	private SocketServersVO _socketServersVO;
	/**
	 * Created once and reused, so removeCallbacks can cancel the exact instance that was posted.
	 */
	private Runnable _backgroundDisconnectRunnable;
	private final LocalBroadcastManager _broadcastManager;
	private Context _context;
	private final SocketModel _socketModel;
	/**
	 * A Handler built without a Looper argument binds to the constructing thread, so the
	 * disconnect timer and the load retries run on that thread.
	 */
	private Handler _handler = new Handler();
	private final SocketMessageHandler _messageHandler;
	private final SocketConnector.SocketEventHandler _socketEventHandler;
	private final SocketSyncHelper.SocketSyncEventHandler _socketSyncEventHandler;
	private final SocketService.SocketConnectionServiceBinder _socketServiceBinder;

	// Constructor(s)
	// ==================================================
	public SocketHelper(Context context, int serverDataUrlResId)
	{
		_serverDataUrlResId = serverDataUrlResId;
		_context = context;
		_messageHandler = new SocketMessageHandler(_context);
		_messageHandler.setDebug(false);
		_socketModel = AdidasApplication.getSocketModel();
		_socketModel.setSocketRequiredListener(this);
		_broadcastManager = LocalBroadcastManager.getInstance(_context);

		// Added to the service when it binds. Each event stores its action string as the model's
		// connection state and broadcasts an Intent with that action.
		_socketEventHandler = new SocketConnector.SocketEventHandler()
		{
			@Override public void onOpening() {

				_socketModel.setSocketConnectionState("SocketActions.connection.opening");
				sendBroadcast("SocketActions.connection.opening");
			}

			@Override public void onOpen() {

				// onOpen is the only place the connected flag becomes true; close, fail and the
				// background timer clear it through handleConnectionClosed.
				_socketModel.setSocketConnected(true);
				_socketModel.setSocketConnectionState("SocketActions.connection.opened");
				sendBroadcast("SocketActions.connection.opened");
			}

			@Override public void onClose() {

				_socketModel.setSocketConnectionState("SocketActions.connection.closed");
				handleConnectionClosed("SocketActions.connection.closed");
			}

			@Override public void onFail() {

				_socketModel.setSocketConnectionState("SocketActions.connection.failed");
				handleConnectionClosed("SocketActions.connection.failed");
			}

			// Raw text is ignored here; the same frame arrives already parsed through
			// onSocketMessage.
			@Override public void onTextMessage(String data) {

			}

			@Override
			public void onSocketMessage(SocketMessage message)
			{
				if (_debug)
				{
					// Debug-only server time lookup, result unused
					new Date(_socketModel.getSocketServerTime());
				}
				// The message handler received the service reference on bind, so it can reply
				// through it.
				_messageHandler.handleSocketMessage(message);
			}
		};

		// Records the server time stamp and the latency level in the model, and broadcasts each
		// latency level.
		_socketSyncEventHandler = new SocketSyncHelper.SocketSyncEventHandler()
		{
			@Override public void onServerTimeSet(SocketSyncHelper.ServerTimeStamp timeStamp) {

				_socketModel.setSocketServerTimeStamp(timeStamp);
			}

			@Override public void onLatencyOk(long latency) {

				// This means we are good
				_socketModel.setHighLatency(false);
				sendBroadcast("sync.ok");
			}

			/**
			 * Latency is high, but connection status is still ok
			 *
			 */
			@Override public void onLatencyHigh(long latency) {

				_socketModel.setHighLatency(true);
				sendBroadcast("SocketActions.sync.highLatency");
			}

			/**
			 * Latency is way too high, restart connection (or stop the service when in background)
			 *
			 */
			@Override public void onLatencyMax() {

				sendBroadcast("SocketActions.sync.maxLatency");
				// In the background the whole service is stopped; in the foreground the bound
				// service closes and reopens its connection.
				if (_isInBackground)
				{
					stopSocketService();
				}
				else
				{
					_socketServiceBinder.getSocketService().restartSocketConnection();
				}
			}
		};

		_socketServiceBinder = new SocketService.SocketConnectionServiceBinder(context);
		// On bind, the service is configured in a fixed order: servers, event handler, sync
		// handler, connector with trust manager, message handler, and only then
		// startSocketConnection. That method throws if the servers are unset, and connect
		// dereferences the connector. The servers are non-null here because startSocketService
		// runs only after a successful load.
		_socketServiceBinder.setServiceConnectionChangeHandler(new SocketService.SocketConnectionServiceBinder.ServiceConnectionChangeHandler()
		{
			@Override public void onServiceConnectionStateChange(boolean connected) {

				if (connected)
				{
					_socketService = _socketServiceBinder.getSocketService();
					_socketService.setServers(_socketServersVO);
					_socketService.addSocketEventHandler(_socketEventHandler);
					_socketService.setSocketSyncHandler(_socketSyncEventHandler);
					SocketConnector connector = new AutoBahnSocketConnector();
					connector.setTrustManager(SSLUtils.getTrustManager());
					_socketService.setSocketConnector(connector);
					_messageHandler.setService(_socketService);
					_socketService.startSocketConnection();
				}
				else
				{
					// Runs on unbind or when the service drops. It detaches this helper's handlers
					// and forgets the service reference.
					_socketService.removeActionHandler(_socketEventHandler);
					_socketService.setSocketSyncHandler(null);
					_socketService = null;
				}
			}
		});

		_socketModel.setSocketRequiredListener(this);
	}

	/**
	 * Shared by close, fail and the background timer. It clears the connected flag and the
	 * user-identified flag before broadcasting the given action.
	 */
	private void handleConnectionClosed(String reason)
	{
		_socketModel.setSocketConnected(false);
		AdidasApplication.getEventModel().setUserIdentified(false);
		sendBroadcast(reason);
	}

	private boolean isInBackground()
	{
		return _isInBackground;
	}

	/**
	 * The pending timer is cancelled on every call, so calls do not stack. Example:
	 * setInBackground(true) twice; the first call arms the timer, and the second cancels it and
	 * does not re-arm it, because wasInBackground is already true. Transitions act only while the
	 * model requires a socket.
	 */
	public void setInBackground(boolean inBackground)
	{
		if (_debug)
		{
			// Debug-only lookup, result unused
			_socketModel.isSocketRequired();
		}
		boolean wasInBackground = _isInBackground;
		_isInBackground = inBackground;
		stopBackgroundDisconnectTimeout();
		if (_socketModel.isSocketRequired())
		{
			if (!wasInBackground && inBackground)
			{
				startBackgroundDisconnectTimeout();
				if (_socketServiceBinder.isConnectedToService())
				{
					// Tell service we should not be connected now
					_socketServiceBinder.getSocketService().setShouldBeConnected(false);
				}
			}
			else
			{
				// Went from background to foreground
				if (wasInBackground && !isInBackground())
				{
					// Reconnect attempts were paused while in background, so check now
					checkStartSocketService();
				}
			}
		}
	}

	private void startBackgroundDisconnectTimeout()
	{
		if (_backgroundDisconnectRunnable == null)
		{
			_backgroundDisconnectRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					handleConnectionClosed("SocketActions.connection.closed");
					stopSocketService();
				}
			};
		}
		// The delay restarts from now; setInBackground and stopSocketService cancel any earlier
		// post first.
		_handler.postDelayed(_backgroundDisconnectRunnable, BACKGROUND_DISCONNECT_TIME);
	}

	private void stopBackgroundDisconnectTimeout()
	{
		if (_backgroundDisconnectRunnable != null)
		{
			_handler.removeCallbacks(_backgroundDisconnectRunnable);
		}
	}

	private void sendBroadcast(String action)
	{
		Intent intent = new Intent(action);
		_broadcastManager.sendBroadcast(intent);
	}

	// SocketModel.SocketRequiredListener Methods
	// ==================================================
	@Override
	public void onSocketRequired(boolean required)
	{
		if (required)
		{
			checkStartSocketService();
		}
		else
		{
			stopSocketService();
		}
	}

	/**
	 * With no server list yet, a request triggers a download; otherwise the service is started
	 * directly.
	 */
	private void checkStartSocketService()
	{
		if (_socketServersVO == null)
		{
			loadServers();
		}
		else
		{
			startSocketService();
		}
	}

	/**
	 * The URL is the resource string plus the country code. On success, the service starts only if
	 * a socket is still required, since that flag may change during the download.
	 */
	private void loadServers()
	{
		ProgressDialog.showProgress(_context);
		SocketServerLoaderTask task = new SocketServerLoaderTask(new SocketServerLoaderTask.TaskCompleteListener()
		{
			@Override public void onTaskCompleted(SocketServersVO servers) {

				ProgressDialog.hideProgress();
				_socketServersVO = servers;

				if (_socketModel.isSocketRequired())
				{
					startSocketService();
				}
			}

			@Override public void onTaskLoadError() {

				// Retry after random amount of time
				_handler.postDelayed(new Runnable()
				{
					public void run()
					{
						checkStartSocketService();
					}

				}, 3000 + (int) (Math.random() * 3000));
			}
		});
		task.execute(_context.getString(_serverDataUrlResId) + AdidasApplication.getUserModel().getUserCountryCode());
	}

	/**
	 * If the service is already bound, this only opens the connection. Otherwise it starts the
	 * service and binds; the wiring and the first connect happen in
	 * onServiceConnectionStateChange(true).
	 */
	private void startSocketService()
	{
		if (_socketServiceBinder.isConnectedToService())
		{
			_socketService.startSocketConnection();
		}

		else if (_context != null)
		{
			_context.startService(new Intent(_context, SocketService.class));
			_socketServiceBinder.bind();
		}
	}

	/**
	 * Unbinding goes through the binder's unbind, which fires the disconnected branch of the
	 * change handler before unbindService. The event model's user identification and socket
	 * locations are then cleared.
	 */
	private void stopSocketService()
	{
		if (_socketServiceBinder.isConnectedToService())
		{
			if (_socketService.isConnected())
			{
				_socketService.stopSocketConnection();
			}
			_socketServiceBinder.unbind();
		}

		if (_context != null)
		{
			_context.stopService(new Intent(_context, SocketService.class));
		}

		AdidasApplication.getEventModel().setUserIdentified(false);
		AdidasApplication.getEventModel().clearSocketLocations();

		stopBackgroundDisconnectTimeout();
	}

	/**
	 * Clearing the context makes later startSocketService and stopSocketService calls skip their
	 * service start and stop calls.
	 */
	public void destroy() {

		stopBackgroundDisconnectTimeout();
		_messageHandler.destroy();
		_context = null;
		_socketModel.setSocketRequiredListener(null);
	}

	public void setDebug(boolean debug) {

		_debug = debug;
	}

	public boolean getDebug() {

		return _debug;
	}
}
