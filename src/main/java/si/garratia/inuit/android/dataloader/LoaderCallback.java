package si.garratia.inuit.android.dataloader;

/**
 * Callback through which a loader reports its results.
 *
 * @param <TPreload>  Preloaded data object.
 * @param <TFinished> Finished data object.
 */
public interface LoaderCallback<TPreload, TFinished> {

    /**
     * Load intermediate object.
     */
    void onPreload(TPreload result);

    /**
     * Load finished object.
     */
    void onFinished(TFinished result);

}
