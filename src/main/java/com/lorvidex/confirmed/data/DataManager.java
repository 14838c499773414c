package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.api.CachedApi;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.cache2.UserStore;
import com.lorvidex.confirmed.data.database.SecureDatabase;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

/**
 * The app's data access point: the AccountRepository (server API joined with the local stores)
 * under the name the screens and services use. ManagerProvider builds it.
 */
public class DataManager extends AccountRepository {

    public DataManager(CachedApi requestExecutor, RestApi restApi, AppModel sessionStore,
                       UserStore userModelSource,
                       ResourceCache localStore, LocalStrings contentVersionChecker,
                       KeyValueStore preferences, KeyValueStore configStore,
                       LocalStrings copyStore, ResourceCache cacheManager,
                       SecureDatabase secureDatabase, SessionStore authManager,
                       JoinedEventsDao joinedEventRepo, EventMapper joinedEventMerger,
                       EventSelectedLocationTable eventLocationRepo, InboxRepository pushRegistrar) {
        super(requestExecutor, restApi, sessionStore, userModelSource, localStore, contentVersionChecker,
                preferences, configStore, copyStore, cacheManager, secureDatabase, authManager,
                joinedEventRepo, joinedEventMerger, eventLocationRepo, pushRegistrar);
    }

    /**
     * Drops the server responses kept in the response cache, so the next requests go to the
     * server (after a login or logout, when they belong to another user).
     */
    public void clearCachedResponses() {
        cacheManager.clear();
    }
}
