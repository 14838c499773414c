/*
 * Process-wide registry that ties fragments to their loaders, running tasks and state listeners,
 * with each map keyed by a string id assigned to the fragment. A fragment calls assignFragmentId
 * first, then registers its loaders and listeners. DataLoader.load goes through runLoader to
 * create a LoaderTask, whose results come back through deliverPreload and deliverFinished to the
 * matching registered loader. Every start, cancel, delivery and pause recomputes an idle, loading
 * or loaded state and pushes it to the fragment's listeners.
 */
package si.garratia.inuit.android.dataloader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataLoaderManager {

    private static DataLoaderManager instance;

    /**
     * Maps each fragment object to its id; every other map is keyed by that id.
     */
    private final HashMap<Object, String> fragmentIds = new HashMap<>();
    private final HashMap<String, List<DataLoader<?, ?, ?>>> loaders = new HashMap<>();
    private final HashMap<String, List<LoaderTask>> loaderTasks = new HashMap<>();
    private final HashMap<String, List<ListenerWrapper>> listeners = new HashMap<>();
    /**
     * Per-fragment flag written by pause and resume; it has no entry until one of them is called.
     */
    private final HashMap<String, Boolean> activeStates = new HashMap<>();

    public static DataLoaderManager getInstance() {
        if (instance == null) {
            instance = new DataLoaderManager();
        }
        return instance;
    }

    DataLoaderManager() {
    }

    public void addListener(Fragment fragment, LoadingListener listener) {
        addListener((Object) fragment, listener);
    }

    public void removeListener(Fragment fragment, LoadingListener listener) {
        removeListener((Object) fragment, listener);
    }

    public void registerLoader(Fragment fragment, int loaderId, DataLoader<?, ?, ?> loader) {
        registerLoader((Object) fragment, loaderId, loader);
    }

    private void addListener(Object fragment, LoadingListener listener) {
        String fragmentId = getFragmentId(fragment);
        List<ListenerWrapper> list = listeners.get(fragmentId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(fragmentId, list);
        }
        // The new wrapper gets the current state straight away, so a listener added mid-load hears
        // onLoading or onLoaded without waiting for the next change. When nothing is loading it
        // stays silent, because a fresh wrapper ignores onIdle.
        ListenerWrapper wrapper = new ListenerWrapper(listener);
        list.add(wrapper);
        notifyListeners(fragmentId, wrapper);
    }

    private void removeListener(Object fragment, LoadingListener listener) {
        List<ListenerWrapper> list = listeners.get(getFragmentId(fragment));
        if (list != null) {
            // A fresh wrapper finds the stored one because ListenerWrapper equality delegates to
            // the wrapped listener.
            list.remove(new ListenerWrapper(listener));
        }
    }

    private void registerLoader(Object fragment, int loaderId, DataLoader<?, ?, ?> loader) {
        String fragmentId = getFragmentId(fragment);
        // The id exists only after assignFragmentId, so registering earlier throws here.
        if (fragmentId == null) {
            throw new IllegalStateException("Must be called after onCreate");
        }

        loader.setFragmentId(fragmentId);
        loader.setLoaderId(loaderId);
        loader.setManager(this);

        List<DataLoader<?, ?, ?>> list = loaders.get(fragmentId);
        if (list == null) {
            list = new ArrayList<>();
            loaders.put(fragmentId, list);
        }
        // Duplicate loader ids are not rejected; deliveries go to the first registered loader with
        // a matching id.
        list.add(loader);
    }

    public void assignFragmentId(Fragment fragment, Bundle savedInstanceState) {
        assignFragmentId(fragment.getContext(), fragment, savedInstanceState);
    }

    private void assignFragmentId(Context context, Object fragment, Bundle savedInstanceState) {
        // A non-null bundle brings back the id written by saveState, so the re-created fragment
        // reaches tasks kept across a configuration change. Otherwise a new id comes from the
        // persisted counter.
        if (savedInstanceState != null) {
            // restore
            String id = savedInstanceState.getString("dataloader.DataLoaderManager.fragmentId");
            fragmentIds.put(fragment, id);
        } else {
            // create
            String id = IdGenerator.getInstance(context).nextId();
            fragmentIds.put(fragment, id);
        }
    }

    public void pause(Fragment fragment) {
        pauseLoaders(getFragmentId(fragment));
    }

    public void resume(Fragment fragment) {
        resumeLoaders(getFragmentId(fragment));
    }

    public void saveState(Fragment fragment, Bundle outState) {
        putFragmentId(fragment, outState);
    }

    private void putFragmentId(Object fragment, Bundle outState) {
        outState.putString("dataloader.DataLoaderManager.fragmentId", fragmentIds.get(fragment));
    }

    public void destroy(Fragment fragment) {
        String fragmentId = getFragmentId(fragment);
        Activity activity = fragment.getActivity();
        // During a configuration change the tasks and the active flag are kept for the restored
        // id; otherwise every task is cancelled. In both cases the fragment mapping and the
        // registered loaders are dropped, so results that arrive before re-registration find no
        // loader.
        if (activity == null || !activity.isChangingConfigurations()) {
            destroyLoaders(getFragmentId(fragment));
            activeStates.remove(fragmentId);
        }
        fragmentIds.remove(fragment);
        loaders.remove(fragmentId);
    }

    private String getFragmentId(Object fragment) {
        return fragmentIds.get(fragment);
    }

    <TInput, TPreloadResult, TFinishedResult> void runLoader(DataLoader<TInput, TPreloadResult,
            TFinishedResult> loader, TInput input, boolean restart) {
        String fragmentId = loader.getFragmentId();
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LoaderTask task = list.get(i);
                // A task with the same loader id is either replaced, when restart cancels and
                // removes it, or left alone without restart, in which case no new fetch starts.
                if (task.getLoaderId() == loader.getLoaderId()) {
                    if (restart) {
                        task.cancel();
                        list.remove(i);
                    } else {
                        return;
                    }
                    break;
                }
            }
        } else {
            list = new ArrayList<>();
            loaderTasks.put(fragmentId, list);
        }

        LoaderTask task = new LoaderTask<>(loader, input, this);
        list.add(task);

        // deliveries are held back unless the state was explicitly set to false
        Boolean resume = activeStates.get(fragmentId);
        if (resume == null || resume) {
            task.pause();
        }

        // start calls fetch synchronously, so a loader that reports at once delivers inside this
        // call, subject to the hold just applied.
        task.start();

        notifyListeners(fragmentId, null);
    }

    void cancelLoaders(DataLoader<?, ?, ?> loader) {
        String fragmentId = loader.getFragmentId();
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null) {
            // Matching tasks are cancelled, so their later onFinished delivers nothing, and they
            // are removed from the list.
            for (int i = 0; i < list.size(); i++) {
                LoaderTask task = list.get(i);
                if (task.getLoaderId() == loader.getLoaderId()) {
                    task.cancel();
                    list.remove(i);
                }
            }
            notifyListeners(fragmentId, null);
        }
    }

    private void pauseLoaders(String fragmentId) {
        // Records false and calls resume on each task, which lets deliveries through and replays a
        // held final result or every buffered preload.
        activeStates.put(fragmentId, false);
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null) {
            for (LoaderTask task : list) {
                task.resume();
            }
        }
        notifyListeners(fragmentId, null);
    }

    private void resumeLoaders(String fragmentId) {
        // Records true and holds back every task's deliveries, while the tasks keep buffering
        // their results.
        activeStates.put(fragmentId, true);
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null) {
            for (LoaderTask task : list) {
                task.pause();
            }
        }
    }

    private void destroyLoaders(String fragmentId) {
        // Cancels every task of the fragment and forgets them, so a later runLoader starts fresh.
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null) {
            for (LoaderTask task : list) {
                task.cancel();
            }
            loaderTasks.remove(fragmentId);
        }
    }

    @SuppressWarnings("unchecked")
    void deliverPreload(String fragmentId, int loaderId, Object result) {
        // Forwards to the first registered loader with this id. If destroy removed the fragment's
        // loaders the result is dropped, but listeners are still told the current state.
        List<DataLoader<?, ?, ?>> list = loaders.get(fragmentId);
        if (list != null) {
            for (DataLoader<?, ?, ?> loader : list) {
                if (loader.getLoaderId() == loaderId) {
                    ((DataLoader) loader).deliverPreload(result);
                    break;
                }
            }
        }
        notifyListeners(fragmentId, null);
    }

    @SuppressWarnings("unchecked")
    void deliverFinished(String fragmentId, int loaderId, Object result) {
        List<DataLoader<?, ?, ?>> list = loaders.get(fragmentId);
        if (list != null) {
            for (DataLoader<?, ?, ?> loader : list) {
                if (loader.getLoaderId() == loaderId) {
                    ((DataLoader) loader).deliverFinished(result);
                    break;
                }
            }
        }
        notifyListeners(fragmentId, null);
    }

    /**
     * Counts only tasks that are running and retainable: none means idle, all of them full means
     * loaded, otherwise loading. Example: two such tasks with an expected count of 1, one holding
     * a preload and one holding none, give loading; once the second also has one, the state is
     * loaded. A non-null toListener alone receives the state; null broadcasts it to all wrappers.
     */
    private void notifyListeners(String fragmentId, LoadingListener toListener) {
        List<LoaderTask> list = loaderTasks.get(fragmentId);
        if (list != null && !list.isEmpty()) {
            boolean loaded = !list.isEmpty();
            boolean loading = false;
            for (LoaderTask task : list) {
                if (!task.isFull() && task.isRunning() && task.isRetainable()) {
                    loaded = false;
                }
                if (task.isRunning() && task.isRetainable()) {
                    loading = true;
                }
            }

            // not loading
            if (!loading) {
                if (toListener != null) {
                    toListener.onIdle();
                } else {
                    notifyIdle(fragmentId);
                }
            }

            // loaded
            else if (loaded) {
                if (toListener != null) {
                    toListener.onLoaded();
                } else {
                    notifyLoaded(fragmentId);
                }
            }

            // loading
            else {
                if (toListener != null) {
                    toListener.onLoading();
                } else {
                    notifyLoading(fragmentId);
                }
            }
        } else {
            // A missing or empty task list reports idle.
            if (toListener != null) {
                toListener.onIdle();
            } else {
                notifyIdle(fragmentId);
            }
        }
    }

    private void notifyLoading(String fragmentId) {
        List<ListenerWrapper> list = listeners.get(fragmentId);
        if (list != null) {
            // Iterates a copy so a listener that adds or removes listeners during its callback
            // does not disturb this loop.
            list = new ArrayList<>(list);
            for (LoadingListener listener : list) {
                listener.onLoading();
            }
        }
    }

    private void notifyLoaded(String fragmentId) {
        List<ListenerWrapper> list = listeners.get(fragmentId);
        if (list != null) {
            list = new ArrayList<>(list);
            for (LoadingListener listener : list) {
                listener.onLoaded();
            }
        }
    }

    private void notifyIdle(String fragmentId) {
        List<ListenerWrapper> list = listeners.get(fragmentId);
        if (list != null) {
            list = new ArrayList<>(list);
            for (LoadingListener listener : list) {
                listener.onIdle();
            }
        }
    }

}
