/*
 * Wraps a LoadingListener so it is called only when the state actually changes. Equality and hash
 * delegate to the wrapped listener, so a new wrapper can be used to remove an old one.
 */
package si.garratia.inuit.android.dataloader;

class ListenerWrapper implements LoadingListener {

    private LoadingListener listener;
    private boolean loading, loaded, idle;

    public ListenerWrapper(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenerWrapper && listener.equals(((ListenerWrapper) o).listener);

    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }

    @Override
    public void onLoading() {
        if (!loading) {
            loading = true;
            idle = false;
            loaded = false;
            listener.onLoading();
        }
    }

    @Override
    public void onLoaded() {
        if (!loaded) {
            loaded = true;
            loading = false;
            idle = false;
            listener.onLoaded();
        }
    }

    @Override
    public void onIdle() {
        // Idle is passed on only after loading or loaded, so a fresh wrapper never starts with
        // onIdle.
        if (!idle && (loading || loaded)) {
            idle = true;
            loading = false;
            loaded = false;
            listener.onIdle();
        }
    }

}
