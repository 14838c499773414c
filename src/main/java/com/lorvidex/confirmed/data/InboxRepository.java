package com.lorvidex.confirmed.data;

import android.util.Pair;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.RegisterPushTokenRequest;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.domain.UserInboxMessage;
import com.lorvidex.confirmed.data.domain.UserInboxMessageExtra;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.data.models.InboxMessageList;
import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.cache2.ReleaseEventStore;
import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

/**
 * class used for communication with inbox service
 */
public class InboxRepository {

    private final CachedApi service;
    private final RestApi api;
    private final SecureDatabase secureDatabase;

    public InboxRepository(CachedApi service, RestApi api, SecureDatabase secureDatabase) {
        this.service = service;
        this.api = api;
        this.secureDatabase = secureDatabase;
    }

    /**
     * method for fetching {@link InboxMessageList} containing list of messages for specific user
     *
     * @return {@link Observable} containing {@link CacheEntry} with {@link InboxMessageList}
     * as the value
     */
    public Observable<CacheEntry<InboxMessageList>> fetchInbox(String scvToken, EventMapper eventMapper, AccountModel user) {
        // The inbox is always requested with -1 as the last argument; refreshInbox invalidates a
        // request built the same way. A null user fails here with NullPointerException.
        final Observable<CacheEntry<Response<UserInboxMessage[]>>> ob = service.load(api.getInbox(user.getUserToken(), scvToken, -1), null, false, true);
        return ob.observeOn(ExecutorSchedulers.getMainScheduler())
                .flatMap(InboxFetchMapper.create(this, user, eventMapper))
                .doOnError(ErrorRethrowConsumer.getInstance());
    }

    /**
     * The new CacheEntry is built from the converted list and the original source entry.
     */
    static CacheEntry wrapInboxEntry(CacheEntry source, InboxMessageList list) throws Exception {
        return new CacheEntry<>(list, source);
    }

    static ObservableSource mapInboxResponse(InboxRepository repository, AccountModel user, EventMapper eventMapper,
                                             CacheEntry result) throws Exception {
        // Converts the raw response, then rewraps the resulting list together with the original
        // entry through InboxEntryMapper.
        return repository.toInboxMessages(result, user, eventMapper).toObservable().map(InboxEntryMapper.create(result));
    }

    /**
     * Errors reaching fetchInbox's error consumer are reported here.
     */
    static void logInboxError(Throwable e) throws Exception {
        Reporter.reportException(e);
    }

    /**
     * method used for updating push token on server
     *
     * @param token push token
     * @return {@link Observable} containing {@link CacheEntry} containing {@link BaseResponse}
     * as the value
     */
    public Observable<CacheEntry<BaseResponse<Object>>> registerPushToken(String scvToken, AccountModel user, String token) {
        final RegisterPushTokenRequest request = new RegisterPushTokenRequest(token);
        // Unlike fetchInbox, the last load flag is false and no conversion step follows.
        return service.load(api.registerPushToken(user.getUserToken(), scvToken, request), null, false, false);
    }

    /**
     * invalidates the cached inbox request
     */
    public void refreshInbox() {
        // Only the request's shape is given here: both tokens are null and the last
        // argument is -1.
        service.invalidate(api.getInbox(null, null, -1));
    }

    private Single<InboxMessageList> toInboxMessages(CacheEntry<Response<UserInboxMessage[]>> result,
                                                     AccountModel user,
                                                     EventMapper eventMapper) {
        // A null value or null data array in the entry fails here. Each message is converted on
        // its own, then ListToMessageListFunction wraps the collected list.
        return Observable.fromArray(result.getValue().getData())
                .concatMap(InboxMessageMapper.create(this, user, eventMapper))
                .toList()
                .map(ListToMessageListFunction.getInstance());
    }

    static ObservableSource toInboxMessageSource(InboxRepository repository, AccountModel user, EventMapper eventMapper,
                                                 UserInboxMessage message) throws Exception {
        return repository.toInboxMessage(message, user, eventMapper).toObservable();
    }

    private Maybe<InboxMessage> toInboxMessage(UserInboxMessage message,
                                               AccountModel user,
                                               EventMapper eventMapper) {
        return Observable.create(InboxMessageOnSubscribe.create(message))
                .flatMap(InboxMessageMapFunction.create(this, user, eventMapper))
                .firstElement();
    }

    /**
     * Emits exactly one message, then completes. Without extra, only date and text are set.
     * The event id and view are copied whenever extra exists, but the linked flag and target only
     * when hasLinkedView accepts it.
     */
    static void emitInboxMessage(UserInboxMessage message, ObservableEmitter emitter) throws Exception {
        InboxMessage inboxMessage = new InboxMessage();
        // InboxMessage keeps the sent date as its date, the text as its title, the event id as
        // its type, the linked flag as read and the target image as priority (-1: none).
        inboxMessage.setDate(message.getSentAt());
        inboxMessage.setMessage(message.getMessage());
        inboxMessage.setTitle(message.getMessage());
        UserInboxMessageExtra extra = message.getExtra();
        if (extra != null) {
            inboxMessage.setType(extra.getEventId());
            inboxMessage.setView(extra.getView());
            if (hasLinkedView(extra)) {
                inboxMessage.setRead(true);
                inboxMessage.setPriority(targetForView(extra.getView()));
            }
        }
        emitter.onNext(inboxMessage);
        emitter.onComplete();
    }

    static ObservableSource attachEventSource(InboxRepository repository, AccountModel user, EventMapper eventMapper,
                                              InboxMessage msg) throws Exception {
        return repository.attachEvent(msg, user, eventMapper);
    }

    private Observable<InboxMessage> attachEvent(InboxMessage msg,
                                                 AccountModel user,
                                                 EventMapper eventMapper) {
        Observable<InboxMessage> t;
        // The lookup runs only for linked messages with a positive event id. For example,
        // eventId 0 skips it and the message passes through unchanged.
        if (msg.isRead() && msg.getType() > 0) {
            t = ReleaseEventStore.loadEventById(msg.getType(), secureDatabase)
                    .toObservable()
                    .map(InboxResultFunction.create(msg))
                    .flatMap(ConfigResultFunction.create(eventMapper, user))
                    .map(PairResultFunction.create(msg));
        } else {
            t = Observable.just(msg);
        }
        return t;
    }

    /**
     * The second slot starts as the raw CacheEntry; mapEventEntry relies on that cast.
     */
    static Pair pairWithEvent(InboxMessage msg, CacheEntry entry) throws Exception {
        return new Pair<>(msg, entry);
    }

    static ObservableSource mapEventEntry(EventMapper eventMapper, AccountModel user, Pair pair) throws Exception {
        // pair.second must still be a CacheEntry at this stage.
        return eventMapper.mapReleaseEvent((CacheEntry) pair.second, user).toObservable().map(PairSecondMapper.create(pair));
    }

    static Pair replaceSecond(Pair pair, CacheEntry entry) throws Exception {
        // Unwraps the entry, so pair.second becomes its value, which applyEvent casts to
        // EventModel.
        return new Pair<>(pair.first, entry.getValue());
    }

    /**
     * With no event, the target keeps its emitInboxMessage value and the event is set to null.
     * With one, the target image is cleared. All writes go to pair.first, which is returned.
     */
    static InboxMessage applyEvent(InboxMessage msg, Pair pair) throws Exception {
        if (pair.second != null) {
            // An attached event shows its own image, so the message keeps no target image.
            ((InboxMessage) pair.first).setPriority(-1);
        }
        ((InboxMessage) pair.first).setEvent((EventModel) pair.second);
        return (InboxMessage) pair.first;
    }

    /** Event-detail and support views lead somewhere, so their messages are linked. */
    private static boolean hasLinkedView(UserInboxMessageExtra extra) {
        return InboxMessage.isEventDetailView(extra.getView()) || InboxMessage.isSupportMessage(extra);
    }

    /** Support views show their image; event-detail views show the event's image (-1). */
    private static int targetForView(String view) {
        return InboxMessage.isSupportView(view) ? InboxMessage.getImageResource(view) : -1;
    }
}
