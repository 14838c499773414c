/*
 * Holds the socket connection's flags and its state string, plus an estimate of the server clock.
 * The server time is derived from the last sync timestamp: the local elapsedRealtime that has
 * passed since the sync is added to the server time captured then. Until a timestamp is set, a
 * fixed initial value is returned instead. Time listeners are told whenever a new timestamp
 * arrives. The single required-listener is called only when the required flag actually flips.
 */
package com.lorvidex.confirmed.data.models;

import android.os.SystemClock;

import com.lorvidex.confirmed.data.sockets.connection.SocketSyncHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Socket model class.
 */
public class SocketModel
{
    private static final String TAG = SocketModel.class.getSimpleName();

    private List<SocketServerTimeListener> _socketServerTimeListeners;

    private SocketSyncHelper.ServerTimeStamp _socketServerTimeStamp;

    private long _initialSocketServerTime;

    private String _socketConnectionState;

    private boolean _isSocketRequired;

    private boolean _isSocketConnected;

    private boolean _isHighLatency;

    private SocketRequiredListener _socketRequiredListener;


    public SocketModel()
    {
        _socketServerTimeListeners = new ArrayList<>();
        // Starts closed, so isSocketConnecting is false until a state is set.
        _socketConnectionState = "SocketActions.connection.closed";
    }

    public boolean isSocketRequired()
    {
        return _isSocketRequired;
    }

    public void setSocketRequired( boolean value )
    {
        // The change check makes repeated calls with the same value silent: the listener sees only
        // transitions.
        boolean isChanged = _isSocketRequired != value;
        _isSocketRequired = value;
        if( isChanged && _socketRequiredListener != null ) {
            _socketRequiredListener.onSocketRequired( _isSocketRequired );
        }
    }

    public boolean isSocketConnected()
    {
        return _isSocketConnected;
    }

    public void setSocketConnected( boolean value )
    {
        _isSocketConnected = value;
    }

    public void setSocketConnectionState( String state )
    {
        _socketConnectionState = state;
    }

    public String getSocketConnectionState()
    {
        return _socketConnectionState;
    }

    public boolean isSocketConnecting()
    {
        // Only this exact state string counts as connecting; any other value, or null, gives
        // false.
        return _socketConnectionState != null && _socketConnectionState
                .equals( "SocketActions.connection.opening" );
    }

    public long getSocketServerTime()
    {
        if( _socketServerTimeStamp == null ) {
            // The initial value is returned as is and does not advance with local time.
            return _initialSocketServerTime;
        } else {
            long localElapsedTime = SystemClock.elapsedRealtime();
            // Example: serverTimeMs 5,000,000, localTimeMs 100,000 and elapsedRealtime now 103,000
            // give 5,003,000. elapsedRealtime is monotonic and counts deep sleep, so changes to
            // the wall clock do not shift the estimate.
            return _socketServerTimeStamp.serverTimeMs + ( localElapsedTime - _socketServerTimeStamp.localTimeMs );
        }
    }

    public void setSocketServerTimeStamp( SocketSyncHelper.ServerTimeStamp timeStamp )
    {
        _socketServerTimeStamp = timeStamp;
        // Listeners get the value from getSocketServerTime, in the same unit as serverTimeMs.
        // Passing null falls back to the initial time.
        long currentTimeSeconds = getSocketServerTime();
        for( SocketServerTimeListener timeListener : _socketServerTimeListeners ) {
            timeListener.onSocketServerTimeChanged( currentTimeSeconds );
        }
    }

    public void setInitialSocketServerTime( long initialServerTime )
    {
        // Does not notify listeners, and is read only while no sync timestamp has been set.
        _initialSocketServerTime = initialServerTime;
    }

    public boolean isHighLatency()
    {
        return _isHighLatency;
    }

    public void setHighLatency( boolean isHighLatency )
    {
        _isHighLatency = isHighLatency;
    }

    public void setSocketRequiredListener( SocketRequiredListener listener )
    {
        _socketRequiredListener = listener;
    }

    public void addSocketServerTimeListener( SocketServerTimeListener timeListener )
    {
        // contains uses equals, so a listener registered twice is still notified once per change.
        if( !_socketServerTimeListeners.contains( timeListener ) ) {
            _socketServerTimeListeners.add( timeListener );
        }
    }

    public void removeSocketServerTimeListener( SocketServerTimeListener timeListener )
    {
        if( _socketServerTimeListeners.contains( timeListener ) ) {
            _socketServerTimeListeners.remove( timeListener );
        }
    }

    public interface SocketServerTimeListener
    {
        void onSocketServerTimeChanged( long serverTimeSeconds );
    }

    public interface SocketRequiredListener
    {
        void onSocketRequired( boolean isSocketRequired );
    }
}
