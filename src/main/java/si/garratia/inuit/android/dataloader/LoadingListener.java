package si.garratia.inuit.android.dataloader;

/**
 * Listener notified of loading state changes.
 */
public interface LoadingListener {

    void onLoading();

    /**
     * Every running retainable task has delivered its expected number of preloads.
     */
    void onLoaded();

    void onIdle();

}
