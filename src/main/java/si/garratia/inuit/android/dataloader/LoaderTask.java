/*
 * One run of a DataLoader: start calls fetch with this task as the callback. Preload results are
 * buffered and the finished result is kept, and each is forwarded to DataLoaderManager unless the
 * task is paused; resume replays what was held back. The loader is held weakly, while its ids,
 * expected count and retain flag are copied at construction.
 */
package si.garratia.inuit.android.dataloader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class LoaderTask<TInput, TNextResult, TFinishedResult> implements LoaderCallback<TNextResult, TFinishedResult> {

    private final DataLoaderManager manager;
    private final TInput input;
    private final int loaderId;
    private final String fragmentId;
    private final boolean retainable;
    private final int expectedCount;
    private WeakReference<DataLoader<TInput, TNextResult, TFinishedResult>> loaderRef;
    /**
     * Buffered preloads, created on the first onPreload and cleared when a non-cancelled task
     * finishes.
     */
    private List<TNextResult> results;
    private boolean paused;
    private boolean cancelled;
    private boolean running;
    private TFinishedResult finalResult;

    public LoaderTask(DataLoader<TInput, TNextResult, TFinishedResult> loader, TInput input, DataLoaderManager manager) {
        loaderRef = new WeakReference<>(loader);
        fragmentId = loader.getFragmentId();
        loaderId = loader.getLoaderId();
        this.input = input;
        this.manager = manager;
        expectedCount = loader.getExpectedCount();
        retainable = loader.shouldRetain();
    }

    @Override
    public void onPreload(TNextResult result) {
        if (results == null) {
            results = new ArrayList<>();
        }
        results.add(result);
        if (!paused) {
            manager.deliverPreload(fragmentId, loaderId, result);
        }
    }

    @Override
    public void onFinished(TFinishedResult result) {
        // running becomes false even when the task is cancelled, but a cancelled task neither
        // stores nor delivers the result.
        running = false;
        if (!cancelled) {
            results = null;
            finalResult = result;
            if (!paused) {
                manager.deliverFinished(fragmentId, loaderId, finalResult);
            }
        }
    }

    public boolean isRetainable() {
        return retainable;
    }

    void start() {
        running = true;
        loaderRef.get().fetch(input, this);
    }

    boolean isFull() {
        // True when the buffered count equals the expected count, as with 1 of 1; false after
        // finishing because the buffer is cleared.
        return results != null && results.size() == expectedCount;
    }

    boolean isRunning() {
        return running;
    }

    void resume() {
        paused = false;
        // A final result takes precedence, so buffered preloads are not replayed once it exists; a
        // null finished result counts as absent.
        if (finalResult != null) {
            manager.deliverFinished(fragmentId, loaderId, finalResult);
        } else if (results != null) {
            for (TNextResult result : results) {
                manager.deliverPreload(fragmentId, loaderId, result);
            }
        }
    }

    void pause() {
        paused = true;
    }

    void cancel() {
        running = false;
        cancelled = true;
        DataLoader<TInput, TNextResult, TFinishedResult> loader = loaderRef.get();
        if (loader != null) {
            loader.onCancelled();
        }
    }

    int getLoaderId() {
        return loaderId;
    }
}
