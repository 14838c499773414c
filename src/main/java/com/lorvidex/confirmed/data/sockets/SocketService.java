/*
 * An Android service that holds one socket connection and works through a list of servers. A
 * client binds through SocketConnectionServiceBinder, calls setServers and setSocketConnector,
 * then calls startSocketConnection, which calls connect() on the server at _currentServerIndex.
 * Connector events return to this service. On an unexpected close it moves to the next server
 * after 500 ms, or waits 3000–5999 ms after trying every server, and it passes events to
 * registered handlers through SocketEventHandlerNotifier. _shouldBeConnected gates every automatic
 * reconnect: the delayed runnable, both network callbacks and onClose. stopSocketConnection clears
 * it.
 */
package com.lorvidex.confirmed.data.sockets;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.lorvidex.confirmed.data.sockets.connection.SocketConnector;
import com.lorvidex.confirmed.data.sockets.connection.SocketSyncHelper;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessage;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessageConverter;
import com.lorvidex.confirmed.data.sockets.messages.SocketMessageConverterImpl;
import com.lorvidex.confirmed.data.sockets.messages.vo.SocketServersVO;

import java.util.ArrayList;
import java.util.List;

import lib.NetworkConnectionReceiver;
import o.NetworkMonitor;

public class SocketService extends Service implements SocketConnector.SocketEventHandler, NetworkMonitor.NetworkListener
{
	/**
	 * Base delay in ms before retrying once every server has failed; onClose adds 0–2999 ms at
	 * random.
	 */
	public static final int RECONNECT_TIME = 3000;

	// Private Static Constants
	// ==================================================
	private final static String TAG = SocketService.class.getSimpleName();

	// Private Member Variables
	// ==================================================
	private NetworkConnectionReceiver _networkConnectionReceiver;

	private SocketServersVO _servers;                                   // List of all available servers
	/**
	 * Index into _servers.getList(); onClose wraps it to 0 after the last server.
	 */
	private int _currentServerIndex;                                    // Index of the server currently used
	private boolean _shouldBeConnected;                                 // Should the SocketService actively try and reconnect?

	/**
	 * Bound to the thread that creates the service, so reconnect and restart runnables run there.
	 */
	private Handler _handler = new Handler();                           // Handles connection redos
	private ServiceBinder _serviceBinder = new ServiceBinder();
	private SocketConnector _socketConnector;
	private SocketMessageConverter _messageConverter = new SocketMessageConverterImpl();
	private SocketSyncHelper _syncHelper;

	/**
	 * Checks the flag when it runs, because setShouldBeConnected(false) does not remove an
	 * already-posted reconnect.
	 */
	private Runnable _reconnectRunnable = new Runnable()
	{
		@Override public void run() {

			if (_shouldBeConnected)
			{
				connect();
			}
		}
	};

	/**
	 * Posted 500 ms after restartSocketConnection tears the connection down.
	 */
	private Runnable _restartRunnable = new Runnable()
	{
		@Override public void run() {

			startSocketConnection();
		}
	};

	/**
	 * -1 means no connection has opened yet. In that case the preferred server is both the
	 * starting point and the cycle-end marker in onClose.
	 */
	private int _lastKnownWorkingServerIndex = -1;

	private boolean _debug = false;
	private SocketEventHandlerNotifier _socketEventHandlerNotifier = new SocketEventHandlerNotifier();

	/**
	 * Must be called before any connect. It registers this service as the connector's event
	 * handler, so onOpen, onClose and message events land here.
	 */
	public void setSocketConnector(SocketConnector socketConnector)
	{
		_socketConnector = socketConnector;
		_socketConnector.setSocketEventHandler(this);
	}

	public void setDebug(boolean debug)
	{
		_debug = debug;
	}

	public boolean getDebug()
	{
		return _debug;
	}

	// Service Overrides
	// ==================================================
	@Override public IBinder onBind(Intent intent)
	{
		return _serviceBinder;
	}

	@Override public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}

	/**
	 * The network receiver reconnects at once when connectivity returns, but only if a connection
	 * is wanted and none is open.
	 */
	@Override public void onCreate()
	{
		super.onCreate();
		_syncHelper = new SocketSyncHelper(this);
		_networkConnectionReceiver = new NetworkConnectionReceiver(this, new NetworkConnectionReceiver.NetworkConnectionListener()
		{
			@Override public void onNetworkConnectionChanged(boolean connected) {

				if (connected && _shouldBeConnected && !isConnected())
				{
					// Immediate reconnect
					connect();
				}
			}
		});
		_networkConnectionReceiver.register();
	}

	/**
	 * Network changes from the NetworkMonitor: the same reconnect rule as the connection receiver.
	 */
	@Override public void onNetworkChanged(boolean connected)
	{
		if (connected && _shouldBeConnected && !isConnected())
		{
			connect();
		}
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		_syncHelper.destroy();
		_syncHelper = null;
		// Cancels both runnables and disconnects, so no retry fires on a destroyed service.
		stopSocketConnection();
		_networkConnectionReceiver.unregister();
		_networkConnectionReceiver = null;
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId)
	{
		// START_NOT_STICKY: the system will not recreate the service after killing it; the helper
		// starts it again when needed.
		return Service.START_NOT_STICKY;
	}

	// Public Methods
	// ==================================================

	/**
	 * Set the servers and current server when creating
	 *
	 * @param servers SocketServersVO
	 */
	public void setServers(SocketServersVO servers)
	{
		_servers = servers;
		_currentServerIndex = servers.preferred;
	}

	public SocketSyncHelper getSyncHelper()
	{
		return _syncHelper;
	}

	/**
	 * Serializes a SocketMessage and sends it immediately to the socket
	 *
	 * @param message SocketMessage
	 */
	public void sendMessage(SocketMessage message)
	{
		_socketConnector.sendMessage(_messageConverter.serialize(message));
	}

	public void sendMessage(String message)
	{
		_socketConnector.sendMessage(message);
	}

	public SocketMessageConverter getMessageConverter()
	{
		return _messageConverter;
	}

	/**
	 * Inform the SocketService that it should maintain a connection on it's own
	 *
	 * @param value boolean
	 */
	public void setShouldBeConnected(boolean value)
	{
		_shouldBeConnected = value;
	}

	/**
	 * Example: with preferred = 2 and no connection yet, the index becomes 2; once server 0 has
	 * opened, the index becomes 0.
	 */
	public void startSocketConnection()
	{
		_handler.removeCallbacks(_reconnectRunnable);
		_shouldBeConnected = true;
		if (_servers == null)
		{
			// setServers must come first, because connect indexes into the server list.
			throw new RuntimeException("Set servers before calling start");
		}

		// If there's been a previous connect, use the host connected to the last time for max performance
		// If not, use the preferred server
		_currentServerIndex = (_lastKnownWorkingServerIndex == -1) ? _servers.preferred:_lastKnownWorkingServerIndex;

		connect();
	}

	public void restartSocketConnection()
	{
		// stopSocketConnection clears the flag and cancels the runnables; the restart runnable
		// then sets the flag again through startSocketConnection.
		stopSocketConnection();
		if (_socketConnector != null)
		{
			_socketConnector.forceDisconnect(true);
		}
		_handler.postDelayed(_restartRunnable, 500);
	}

	public void stopSocketConnection()
	{
		// Cancels pending reconnect attempts
		_handler.removeCallbacks(_reconnectRunnable);
		_handler.removeCallbacks(_restartRunnable);
		// With the flag cleared, the close that the disconnect causes is reported as a plain close
		// rather than moving to the next server.
		_shouldBeConnected = false;
		if (_socketConnector != null)
		{
			_socketConnector.disconnect();
		}
	}

	public boolean isConnected()
	{
		// False while no connector is set.
		return _socketConnector != null && _socketConnector.isConnected();
	}

	// Private Methods
	// ==================================================

	/**
	 * Connects to the current server in the server list
	 */
	private void connect()
	{
		if (_debug)
		{
			// Debug-only lookup, result unused
			_servers.getList().get(_currentServerIndex);
		}

		// Returns without any event when the network is down or a connection is already open. The
		// network callbacks retry once connectivity returns.
		if (!NetworkMonitor.getInstance().isConnected())
		{
			return;
		}
		if (_socketConnector.isConnected())
		{
			return;
		}
		// onOpening reaches handlers only here, when an attempt really starts; the connector's own
		// onOpening is ignored.
		_socketEventHandlerNotifier.onOpening();
		_socketConnector.connect(_servers.getList().get(_currentServerIndex));
	}

	// SocketConnector.SocketEventHandler Methods
	// ==================================================
	@Override public void onOpening()
	{
		// Ignore, will be dispatched throughout connection tries
	}

	@Override public void onOpen()
	{
		// Remembered, so the next start resumes at this server and onClose knows where a full
		// cycle ends.
		_lastKnownWorkingServerIndex = _currentServerIndex;
		_socketEventHandlerNotifier.onOpen();
	}

	@Override public void onClose()
	{
		// The connection was terminated because of stopSocketConnection()
		if (!_shouldBeConnected)
		{
			_socketEventHandlerNotifier.onClose();
			return;
		}

		NetworkMonitor.getInstance().removeListener(this);

		if (_debug)
		{
			// Debug-only lookup, result unused
			NetworkMonitor.getInstance().isConnected();
		}
		if (!NetworkMonitor.getInstance().isConnected())
		{
			// Do not auto-reconnect if network is unavailable.
			// The network connection receiver will attempt reconnect
			// when network becomes available
			_socketEventHandlerNotifier.onClose();
			return;
		}

		// Next server in list
		_currentServerIndex++;

		if (_currentServerIndex > _servers.servers.size() - 1)
		{
			_currentServerIndex = 0; // Reset to beginning when at last
		}

		// cycled through all servers without a connection?
		if (_currentServerIndex == ((_lastKnownWorkingServerIndex == -1) ? _servers.preferred : _lastKnownWorkingServerIndex))
		{
			_socketEventHandlerNotifier.onFail();
			// Retry after a random delay
			if (_socketConnector != null)
			{
				_socketConnector.forceDisconnect(false);
			}
			_handler.postDelayed(_reconnectRunnable, RECONNECT_TIME + (int) (Math.random() * 3000));
		}
		else
		{
			_socketEventHandlerNotifier.onClose();
			if (_socketConnector != null)
			{
				_socketConnector.forceDisconnect(false);
			}
			_handler.postDelayed(_reconnectRunnable, 500);
		}
	}

	@Override public void onFail()
	{
		_socketEventHandlerNotifier.onFail();
	}

	@Override public void onTextMessage(String socketMessageAsJson)
	{
		// Heartbeat replies are dropped before any handler sees them.
		if (socketMessageAsJson.equals("pong"))
		{
			// Socket server is alive
			return;
		}

		// Handlers get the raw text first, then the parsed message, but only when the converter
		// returns non-null.
		_socketEventHandlerNotifier.onTextMessage(socketMessageAsJson);
		SocketMessage socketMessage = _messageConverter.deserialize(socketMessageAsJson);
		if (socketMessage != null)
		{
			_socketEventHandlerNotifier.onSocketMessage(socketMessage);
		}
	}

	@Override public void onSocketMessage(SocketMessage message)
	{
		// handled in onTextMessage
	}

	public void setSocketSyncHandler(SocketSyncHelper.SocketSyncEventHandler socketSyncEventHandler)
	{
		_syncHelper.setSocketSyncEventHandler(socketSyncEventHandler);
	}

	public void addSocketEventHandler(SocketConnector.SocketEventHandler socketEventHandler)
	{
		_socketEventHandlerNotifier.addHandler(socketEventHandler);
	}

	public void removeActionHandler(SocketConnector.SocketEventHandler socketEventHandler)
	{
		_socketEventHandlerNotifier.removeHandler(socketEventHandler);
	}

	// Inner Classes / Interfaces
	// ==================================================

	public static class SocketConnectionServiceBinder implements ServiceConnection
	{
		private static final String TAG = SocketConnectionServiceBinder.class.getSimpleName();

		// Private Member Variables
		// ==================================================
		private SocketService _socketService;
		/**
		 * Holds bindService's result, so unbind calls unbindService only after a successful bind.
		 */
		private boolean _bound;
		private ServiceConnectionChangeHandler _serviceConnectionChangeHandler;
		private Context _context;

		// Public Constructors
		// ==================================================
		public SocketConnectionServiceBinder(Context context)
		{
			// Keeps the application context rather than the caller's.
			_context = context.getApplicationContext();
		}

		// Public Methods
		// ==================================================
		public void bind()
		{
			_bound = _context.bindService(new Intent(_context, SocketService.class), this, Context.BIND_IMPORTANT);
		}

		public void unbind()
		{
			if (!_bound)
			{
				return;
			}

			// unbindService does not trigger onServiceDisconnected, so the handler is told about
			// the disconnect here, while the service reference is still set.
			if (_socketService != null && _serviceConnectionChangeHandler != null)
			{
				_serviceConnectionChangeHandler.onServiceConnectionStateChange(false);
			}
			_context.unbindService(this);
			_bound = false;
			_socketService = null;
		}

		// ServiceConnection Methods
		// ==================================================

		@Override public void onServiceConnected(ComponentName componentName, IBinder service)
		{
			// The cast holds because the service runs in the same process and returns its own
			// ServiceBinder.
			SocketService.ServiceBinder binder = (SocketService.ServiceBinder) service;
			_socketService = binder.getService();

			if (_serviceConnectionChangeHandler != null)
			{
				_serviceConnectionChangeHandler.onServiceConnectionStateChange(true);
			}
		}

		@Override public void onServiceDisconnected(ComponentName componentName)
		{
			_socketService = null;

			if (_serviceConnectionChangeHandler != null)
			{
				_serviceConnectionChangeHandler.onServiceConnectionStateChange(false);
			}
		}

		// Public Methods
		// ==================================================
		public SocketService getSocketService()
		{
			return _socketService;
		}

		public boolean isConnectedToService()
		{
			// True from onServiceConnected until unbind or onServiceDisconnected.
			return _socketService != null;
		}

		public void onDestroy()
		{
			_serviceConnectionChangeHandler = null;
			_context = null;
		}

		public void setServiceConnectionChangeHandler(ServiceConnectionChangeHandler serviceConnectionChangeHandler) {

			_serviceConnectionChangeHandler = serviceConnectionChangeHandler;
		}

		// Inner Classes / Interfaces
		// ==================================================
		public interface ServiceConnectionChangeHandler
		{
			void onServiceConnectionStateChange(boolean connected);
		}
	}

	/**
	 * Calls handlers in registration order. Adding the same handler twice delivers each event to
	 * it twice, and removeHandler removes only the first occurrence. Handlers must not add or
	 * remove handlers during dispatch, because the for-each loop over the ArrayList would throw.
	 */
	private class SocketEventHandlerNotifier implements SocketConnector.SocketEventHandler
	{
		// Private Member Variables
		// ==================================================
		private List<SocketConnector.SocketEventHandler> _handlers = new ArrayList<>();

		// Public Methods
		// ==================================================
		public void addHandler(SocketConnector.SocketEventHandler handler)
		{
			_handlers.add(handler);
		}

		public void removeHandler(SocketConnector.SocketEventHandler handler)
		{
			_handlers.remove(handler);
		}

		@Override
		public void onOpening()
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onOpening();
			}
		}

		@Override
		public void onOpen()
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onOpen();
			}
		}

		@Override
		public void onClose()
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onClose();
			}
		}

		@Override
		public void onFail()
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onFail();
			}
		}

		@Override
		public void onTextMessage(String data)
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onTextMessage(data);
			}
		}

		@Override
		public void onSocketMessage(SocketMessage message)
		{
			for (SocketConnector.SocketEventHandler handler : _handlers)
			{
				handler.onSocketMessage(message);
			}
		}
	}

	/**
	 * Binder to reach the SocketService externally
	 *
	 */
	public class ServiceBinder extends Binder
	{
		/**
		 * Returns a reference to this SocketService
		 *
		 * @return this SocketService
		 */
		public SocketService getService()
		{
			// Return this instance of SocketService so clients can call public methods
			return SocketService.this;
		}
	}
}
