package si.garratia.inuit.android.dataloader;

/**
 * Loader listener receiving data updates.
 *
 * @param <TPreloadResult>  Preloaded (intermediate) data object.
 * @param <TFinishedResult> Finished data object.
 */
public interface LoaderResultListener<TPreloadResult, TFinishedResult> {

    /**
     * Called with a preloaded result of the loader with the given id.
     *
     * @param loaderId loader id
     * @param result   preloaded result
     */
    void onPreload(int loaderId, TPreloadResult result);

    /**
     * Called with the finished result of the loader with the given id.
     *
     * @param loaderId loader id
     * @param result   finished result
     */
    void onFinished(int loaderId, TFinishedResult result);

}
