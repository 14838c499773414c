package com.lorvidex.confirmed.data.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.ApplicationStateTracker;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.SocketServers;
import com.lorvidex.confirmed.data.domain.socket.request.ReservationClaimRequest;
import com.lorvidex.confirmed.data.domain.socket.request.ReservationConfirmRequest;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.lorvidex.confirmed.data.events2.FlagEvent;
import com.lorvidex.confirmed.data.events.SocketServersMapper;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.PageSequence;
import com.lorvidex.confirmed.utils.Reporter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The websocket client. While enabled (or locked by a running countdown) it loads the server list,
 * connects to the preferred server on OkHttp's websocket, hands every text frame to the handler
 * chain, and on a failure or close retries after a random delay with the next server in the list.
 */
public class Navigator {

    /**
     * Screens that want to hear about the socket register while they are resumed.
     */
    public interface BusListener {
        void onSocketConnected();

        void onSocketDisconnected();

        void onSocketError(SocketError error);
    }

    private final OkHttpClient httpClient;
    private final DataManager repository;
    private final Context context;
    private final ApplicationStateTracker stateTracker;
    private final AppModel appModel;
    private final Gson gson;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BusListener> listeners = new CopyOnWriteArrayList<>();

    /** True while a connection is wanted; read by SocketRetryFunction. */
    volatile boolean running;
    /** Set by SocketConnectedConsumer each time the link opens. */
    volatile boolean connected;

    private boolean enabled;
    private boolean locked;
    private boolean identified;
    private int attempt;
    private PageSequence servers;
    private String currentUrl;
    private WebSocket webSocket;
    private Disposable connection;
    private CompositeSocketMessageHandler messageHandler;

    public Navigator(OkHttpClient httpClient, DataManager repository, Context context,
                     ApplicationStateTracker stateTracker, AppModel appModel, Gson gson) {
        this.httpClient = httpClient;
        this.repository = repository;
        this.context = context;
        this.stateTracker = stateTracker;
        this.appModel = appModel;
        this.gson = gson;
        EventBus.getDefault().register(this);
    }

    //region public API

    /**
     * Activities turn the socket on when created and the main activity turns it off when it
     * finishes. While locked the socket stays connected whatever this says.
     */
    public void setSocketEnabled(boolean enabled) {
        this.enabled = enabled;
        updateConnection();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        updateConnection();
    }

    public boolean isConnected() {
        return connected && webSocket != null;
    }

    public boolean isIdentified() {
        return identified;
    }

    public void register(BusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(BusListener listener) {
        listeners.remove(listener);
    }

    public Single<CacheEntry<AccountModel>> observeAccount() {
        return repository.observeUserModel();
    }

    public void doReservation(ReservationClaimRequest request) {
        send(request);
    }

    public void doJoin(ReservationConfirmRequest request) {
        send(request);
    }

    /** Serializes a request envelope and sends it. */
    public void send(Object request) {
        sendText(gson.toJson(request));
    }

    /** Sends a raw text frame; dropped (and logged) when no socket is open. */
    public void sendText(String message) {
        final WebSocket socket = webSocket;
        if (socket == null || !socket.send(message)) {
            Logger.logDebug("Socket not open, message dropped: " + message);
        }
    }

    /** An error carried by a socket response; reaches every registered screen on the main thread. */
    public void notifySocketError(SocketError error) {
        for (BusListener listener : listeners) {
            listener.onSocketError(error);
        }
    }

    /** Hands one raw message (a frame or a replayed history item) to the handler chain. */
    public void processMessage(String message) {
        final CompositeSocketMessageHandler handler = messageHandler;
        if (handler != null && !handler.handleMessage(this, message)) {
            Logger.logDebug("Socket message not handled: " + message);
        }
    }

    public void markIdentified() {
        identified = true;
        Logger.logDebug("Socket identified");
    }

    /** Pings arrive in time. */
    public void onPingHealthy() {
        Logger.logDebug("Socket ping healthy");
    }

    /** Pings are late. */
    public void onPingSlow() {
        Logger.logDebug("Socket ping slow");
    }

    /** No ping for too long: the link is dropped, and the retry connects again. */
    public void onPingStale() {
        Logger.logDebug("Socket ping stale, reconnecting");
        final WebSocket socket = webSocket;
        if (socket != null) {
            socket.cancel();
        }
    }

    /**
     * A login or logout: the link is dropped, and the retry connects again, so the new link's init
     * identifies the account stored now (a logged-out one stays a guest).
     */
    @Subscribe
    public void onMessageEvent(FlagEvent event) {
        final WebSocket socket = webSocket;
        if (socket != null) {
            socket.cancel();
        }
    }

    public Gson getGson() {
        return gson;
    }

    //endregion

    private void updateConnection() {
        final boolean wanted = enabled || locked;
        if (wanted && !running) {
            connect();
        } else if (!wanted && running) {
            disconnect();
        }
    }

    private void connect() {
        running = true;
        if (messageHandler == null) {
            messageHandler = createHandlers();
        }
        connection = Single.create(SocketSubscriber.create(this))
                .doOnSuccess(SocketEnvelopeConsumer.create(this))
                .flatMapObservable(sequence -> Observable.defer(
                        () -> (Observable<Boolean>) SocketMessageFunction.create(this, attempt++).apply(sequence)))
                .retryWhen(new SocketRetryFunction(this))
                .doOnNext(SocketConnectedConsumer.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocketStateConsumer.create(this), SocketErrorHandler.create(this));
    }

    private void disconnect() {
        running = false;
        if (connection != null) {
            connection.dispose();
            connection = null;
        }
        final WebSocket socket = webSocket;
        if (socket != null) {
            socket.close(1000, null);
        }
        onSocketClosed(this);
    }

    private CompositeSocketMessageHandler createHandlers() {
        final CompositeSocketMessageHandler composite = new CompositeSocketMessageHandler();
        final SocketSyncMessageHandler syncHandler = new SocketSyncMessageHandler(this);
        final SyncMessageHandler initHandler = new SyncMessageHandler();
        final ClientIdentifyHandler identifyHandler = new ClientIdentifyHandler();
        initHandler.addListener(syncHandler);
        initHandler.addListener(identifyHandler);

        final SocketJsonMessageHandler jsonHandler = new SocketJsonMessageHandler();
        jsonHandler.addListener(initHandler);
        jsonHandler.addListener(identifyHandler);
        jsonHandler.addListener(new ReservationClaimHandler());
        jsonHandler.addListener(new ReservationConfirmHandler());
        jsonHandler.addListener(new ReservationEventHandler());
        jsonHandler.addListener(new ReleaseOpenHandler());
        jsonHandler.addListener(new CountdownReleaseHandler());
        jsonHandler.addListener(new ReleaseCloseHandler());
        jsonHandler.addListener(new ClaimUpdateHandler());

        composite.addHandler(new PongHandler());
        composite.addHandler(syncHandler);
        composite.addHandler(jsonHandler);
        return composite;
    }

    //region steps of the connect chain, called by the holders in this package

    /** Opens the socket to the server this attempt picks; emits true once open, fails when it drops. */
    static Object openSocket(final Navigator manager, final int attempt, final PageSequence sequence) {
        final String url = sequence.getItem((sequence.getIndex() + attempt) % sequence.getCount());
        return Observable.just(url)
                .doOnNext(SocketIdConsumer.create(manager))
                .flatMap(target -> Observable.<Boolean>create(emitter -> {
                    final WebSocket socket = manager.httpClient.newWebSocket(
                            new Request.Builder().url((String) target).build(),
                            new WebSocketListener() {
                                @Override
                                public void onOpen(WebSocket webSocket, Response response) {
                                    emitter.onNext(true);
                                }

                                @Override
                                public void onMessage(WebSocket webSocket, String text) {
                                    manager.processMessage(text);
                                }

                                @Override
                                public void onClosing(WebSocket webSocket, int code, String reason) {
                                    webSocket.close(code, null);
                                }

                                @Override
                                public void onClosed(WebSocket webSocket, int code, String reason) {
                                    manager.mainHandler.post(SocketCleanupRunnable.create(manager));
                                    emitter.tryOnError(new Exception("Socket closed: " + code + " " + reason));
                                }

                                @Override
                                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                    manager.mainHandler.post(SocketCleanupRunnable.create(manager));
                                    emitter.tryOnError(t);
                                }
                            });
                    manager.webSocket = socket;
                    emitter.setCancellable(() -> socket.close(1000, null));
                }));
    }

    /** Remembers the server being dialled. */
    static void rememberServer(Navigator manager, String url) {
        manager.currentUrl = url;
        Logger.logDebug("Socket connecting to " + url);
    }

    /** Keeps the server list of this connect. */
    static void keepServers(Navigator manager, PageSequence sequence) {
        manager.servers = sequence;
    }

    /** Loads the server list for one subscription. */
    static void loadServers(final Navigator manager, final SingleEmitter emitter) {
        manager.repository.getSocketServers()
                .subscribe(result -> emitter.onSuccess(SocketServersMapper.toServersModel((SocketServers) result)),
                        emitter::tryOnError);
    }

    /** Turns a plain list of socket urls into a sequence starting at its first entry. */
    static Object toServerSequence(Navigator manager, List urls) {
        final PageSequence sequence = new PageSequence();
        sequence.setItems(new ArrayList<String>(urls));
        sequence.setIndex(0);
        return sequence;
    }

    /** The link is gone: handlers stop their timers and screens hear of it. */
    static void onSocketClosed(Navigator manager) {
        manager.webSocket = null;
        manager.connected = false;
        manager.identified = false;
        if (manager.messageHandler != null) {
            manager.messageHandler.onClosed();
        }
        for (BusListener listener : manager.listeners) {
            listener.onSocketDisconnected();
        }
    }

    /** The connect chain ended with an error (only once running was turned off). */
    static void onConnectionError(Navigator manager, Throwable throwable) {
        Logger.logError("Socket connection ended", throwable);
        if (manager.running) {
            Reporter.reportException(throwable);
        }
    }

    /** The link state changed. */
    static void logSocketState(Navigator manager, Boolean open) {
        Logger.logDebug("Socket open: " + open + " (" + manager.currentUrl + ")");
    }

    //endregion
}
