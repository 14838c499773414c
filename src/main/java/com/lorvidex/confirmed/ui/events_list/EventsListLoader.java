/*
 * Loads the paged events list as an RxJava stream that merges every page fetched so far into one
 * EventCollection. Pages are kept in an insertion-ordered map, stored in the DataManager cache
 * under R.id.events_list_lazy_load_data. load fetches one page from observeEvents, stores it under
 * its filter offset and then re-merges all stored pages. For a non-null offset it first emits the
 * merge of the pages already cached. Each merge goes through eventRepository.processEvents, and
 * its events are handed to eventsStore.scheduleAll, so both injected fields must be set before
 * anything subscribes.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.support.v4.app.Fragment;

import com.lorvidex.confirmed.data.AlarmScheduler;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.events.EventMapper;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EventCollection;
import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Acts as both Loader and Preloader for the presenter; eventRepository, userAccount and
 * eventsStore are filled by EventsListLoaderMembersInjector after construction, not by the
 * constructor.
 */
class EventsListLoader implements ManagedRequest.Loader<Integer, EventCollection>, ManagedRequest.Preloader<Integer> {
    EventMapper eventRepository;
    AppModel userAccount;
    AlarmScheduler eventsStore;
    /**
     * Used only by detachFragment; load and preload work on the DataManager passed to them.
     */
    private final DataManager dataManager;

    EventsListLoader(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<CacheEntry<EventCollection>> load(final DataManager dataManager, final Integer offset) {
        Observable<CacheEntry<EventCollection>> dataLoader = null;
        // A null offset means a fresh first page, so nothing cached is emitted up front; any other
        // offset first re-emits the pages already held, each wrapped with false.
        if (offset != null) {
            dataLoader = loadEvents(dataManager)
                    .map(new Function<EventCollection, CacheEntry<EventCollection>>() {
                        @Override
                        public CacheEntry<EventCollection> apply(EventCollection value) {
                            return new CacheEntry<>(value, false);
                        }
                    });
        }

        final Observable<CacheEntry<EventCollection>> serverLoader = (Observable<CacheEntry<EventCollection>>) (Observable) dataManager.observeEvents(offset)
                .map(new Function<CacheEntry<EventCollection>, CacheEntry<EventCollection>>() {
                    @Override
                    public CacheEntry<EventCollection> apply(CacheEntry<EventCollection> entry) {
                        // On a fresh load the old pages are dropped before the new one is stored,
                        // so getCachedEvents below starts an empty map and the merge holds this
                        // page alone.
                        if (offset == null) {
                            dataManager.removeCached(R.id.events_list_lazy_load_data);
                        }
                        EventCollection value = entry.getValue();
                        // Keyed by the offset the server reports, so fetching the same offset
                        // again replaces that page; a LinkedHashMap keeps the key's original
                        // position when it is put again.
                        getCachedEvents(dataManager).put(value.getFilter().getOffset(), value);
                        return entry;
                    }

                })
                .flatMap(new Function<CacheEntry<EventCollection>, ObservableSource<CacheEntry<EventCollection>>>() {
                    @Override
                    public ObservableSource<CacheEntry<EventCollection>> apply(final CacheEntry<EventCollection> value) {
                        return loadEvents(dataManager)
                                .map(new Function<EventCollection, CacheEntry<EventCollection>>() {
                                    @Override
                                    public CacheEntry<EventCollection> apply(EventCollection collection) {
                                        // The merged collection is wrapped together with the
                                        // server entry rather than with a boolean, unlike the
                                        // cached emission above.
                                        return new CacheEntry<>(collection, value);
                                    }
                                });
                    }
                });

        if (dataLoader != null) {
            // concat subscribes to serverLoader only after dataLoader completes, so cached pages
            // reach the view before the network result; the null-offset branch adds no observeOn
            // here.
            return Observable.concat(dataLoader, serverLoader)
                    .observeOn(ExecutorSchedulers.getMainScheduler());
        } else return serverLoader;
    }

    @Override
    public void preload(DataManager dataManager, Integer offset) {
        // The offset is ignored: any preload triggers a full events refresh.
        dataManager.refreshEvents();
    }

    public void detachFragment(Fragment fragment) {
        // Keeps the cached pages across a configuration change such as rotation, and discards them
        // otherwise.
        if (!fragment.getActivity().isChangingConfigurations()) {
            dataManager.removeCached(R.id.events_list_lazy_load_data);
        }
    }

    private LinkedHashMap<Integer, EventCollection> getCachedEvents(DataManager dataManager) {
        @SuppressWarnings("unchecked")
        LinkedHashMap<Integer, EventCollection> events = (LinkedHashMap<Integer, EventCollection>) dataManager.getCached(R.id.events_list_lazy_load_data);
        // Created lazily and stored back into the cache, so later calls share this same map until
        // removeCached drops it.
        if (events == null) {
            events = new LinkedHashMap<>();
            dataManager.putCached(R.id.events_list_lazy_load_data, events);
        }
        return events;
    }

    final Observable<EventCollection> loadEvents(final DataManager dataManager) {
        return Observable.create(new ObservableOnSubscribe<EventCollection>() {
            @Override
            public void subscribe(ObservableEmitter<EventCollection> emitter) {
                LinkedHashMap<Integer, EventCollection> events = getCachedEvents(dataManager);
                // With no cached pages, nothing is emitted before emitter.onComplete() runs.
                if (events.size() > 0) {
                    EventCollection list = new EventCollection();
                    for (Map.Entry<Integer, EventCollection> entry : events.entrySet()) {
                        Integer offset = entry.getKey();
                        EventCollection value = entry.getValue();
                        list.getEvents().addAll(value.getEvents());
                        // Each page with a non-negative key overwrites the filter, so the last
                        // such page in insertion order wins; pages keyed 0 and 20 holding 20 and 5
                        // events give 25 events and the filter of page 20.
                        if (offset >= 0) {
                            list.setFilter(value.getFilter());
                        }
                    }
                    emitter.onNext(list);
                }
                emitter.onComplete();
            }
        })
                .flatMap(new Function<EventCollection, ObservableSource<EventCollection>>() {
                    @Override
                    public ObservableSource<EventCollection> apply(final EventCollection list) {
                        // processEvents receives the merged events and the current user; its
                        // result replaces the events of the same collection object, which is then
                        // emitted.
                        return eventRepository.processEvents(list.getEvents(), dataManager.getUserModel())
                                .toObservable()
                                .map(new Function<List<EventModel>, EventCollection>() {
                                    @Override
                                    public EventCollection apply(List<EventModel> value) {
                                        list.setEvents(value);
                                        return list;
                                    }
                                });
                    }
                })
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .doOnNext(new Consumer<EventCollection>() {
                    @Override
                    public void accept(EventCollection value) {
                        // Runs on the main scheduler once per emitted merge, so events from
                        // earlier pages are passed to scheduleAll again each time.
                        eventsStore.scheduleAll(value.getEvents());
                    }
                });
    }
}
