/*
 * Base class for a loader that a fragment registers with DataLoaderManager. Subclasses implement
 * fetch and report through the LoaderCallback they receive, and the manager routes those results
 * back to the listener given here. registerLoader must run before load, reload, loadWith or
 * cancel, because it is the only place that sets the manager, fragment id and loader id.
 */
package si.garratia.inuit.android.dataloader;

public abstract class DataLoader<TInput, TPreloadResult, TFinishedResult> {

    /**
     * Each LoaderTask copies this value. When it is false, DataLoaderManager ignores that task
     * when it works out the loading and loaded states.
     */
    protected boolean shouldRetain() {
        return true;
    }

    private LoaderResultListener<TPreloadResult, TFinishedResult> callback;
    private String fragmentId;
    private int loaderId;
    private DataLoaderManager manager;

    public DataLoader(LoaderResultListener<TPreloadResult, TFinishedResult> callback) {
        this.callback = callback;
    }

    public abstract void fetch(TInput input, LoaderCallback<TPreloadResult, TFinishedResult> callback);

    /**
     * A running task counts as full once it holds this many preload results. With the default of
     * 1, a single preload is enough.
     */
    protected int getExpectedCount() {
        return 1;
    }

    public void load() {
        reload(false);
    }

    public void reload(boolean restart) {
        manager.runLoader(this, null, restart);
    }

    public void loadWith(TInput input) {
        loadWithRestart(input, false);
    }

    public void loadWithRestart(TInput input, boolean restart) {
        manager.runLoader(this, input, restart);
    }

    public void cancel() {
        manager.cancelLoaders(this);
    }

    protected void onCancelled() {

    }

    @SuppressWarnings("unchecked")
    void deliverPreload(Object result) {
        if (callback != null) {
            callback.onPreload(loaderId, (TPreloadResult) result);
        }
    }

    @SuppressWarnings("unchecked")
    void deliverFinished(Object result) {
        if (callback != null) {
            callback.onFinished(loaderId, (TFinishedResult) result);
        }
    }

    void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }

    String getFragmentId() {
        return fragmentId;
    }

    void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }

    int getLoaderId() {
        return loaderId;
    }

    void setManager(DataLoaderManager manager) {
        this.manager = manager;
    }

}
