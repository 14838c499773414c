/*
 * A list item that asks its LoadMoreListener for more data whenever it is bound while enabled and
 * not already loading, and shows a progress view while a load runs. The caller turns it on with
 * setEnabled and reports the end of each load through setLoadingFinished. saveState and
 * restoreState carry the loading flag across recreation. A failed load rebinds the item once
 * without firing another request, so a failure does not retry in a loop.
 */
package com.lorvidex.confirmed.ui.recyclerview;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.Logger;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;
import si.garratia.inuit.android.adapter.MultiTypeAdapter;

@ItemBinding(
        layoutId = R.layout.item_lazy_load,
        holderClass = LazyLoadItem.Holder.class
)
public class LazyLoadItem extends AnnotatedItem {

    private final LoadMoreListener listener;
    /**
     * True from the moment onLoadMore fires until setLoadingFinished, which blocks duplicate
     * requests from repeated binds.
     */
    private boolean loading;
    private boolean enabled;
    /**
     * Set only by a failed load, so the rebind it triggers refreshes the progress view instead of
     * requesting again.
     */
    private boolean skipNextLoad;

    public LazyLoadItem(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void restoreState(Bundle savedInstanceState) {
        // A null bundle leaves loading at its current value.
        if (savedInstanceState != null) {
            loading = savedInstanceState.getBoolean("LazyLoadItem.loading");
        }
    }

    public void saveState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("LazyLoadItem.loading", loading);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int relativePosition) {
        // Example: enabled, not loading, no skip pending: loading becomes true, the listener is
        // called once, and the progress view is shown below.
        if (!skipNextLoad && enabled) {
            if (!loading) {
                loading = true;
                listener.onLoadMore();
            }
        }

        // Cleared on every bind, so at most one bind is suppressed per failure.
        skipNextLoad = false;

        Holder holder = (Holder) viewHolder;
        holder.showProgress(loading);
    }

    public void setEnabled(boolean enabled) {
        Logger.logDebug("LazyLoadItem::setEnabled -> " + enabled);
        this.enabled = enabled;
    }

    public void setLoadingFinished(boolean success, MultiTypeAdapter adapter) {
        Logger.logDebug("LazyLoadItem::setLoadingFinished " + success);

        if (!success) {
            int position = adapter.positionOf(this);
            // -1 means the item is not in the adapter; then nothing is rebound and skipNextLoad
            // stays false.
            if (position != -1) {
                skipNextLoad = true;
                adapter.notifyItemChanged(position);
            }
        }

        // By the time the requested rebind runs, loading is false, so the progress view hides and
        // skipNextLoad stops a new request.
        loading = false;
    }
    public boolean isLoading() {
        return loading;
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.lazy_load_progress)
        View progress;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void showProgress(boolean show) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
