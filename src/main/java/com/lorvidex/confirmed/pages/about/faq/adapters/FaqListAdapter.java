/*
 * Flattens FAQ groups into one list of rows: a header for each group followed by its items, an
 * optional contact row, then a spacer. Each row's layout id also serves as its view type, so
 * onCreateViewHolder inflates that layout and chooses the matching holder. The collapse state
 * lives in each row's ViewHolderData, is toggled by item clicks and is passed to the holder on
 * bind. Every holder created is remembered, so onDestroy can release it.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.app.FaqGroupVO;
import com.lorvidex.confirmed.data.vo.app.FaqItemVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class FaqListAdapter<VH extends AbstractViewHolder> extends RecyclerView.Adapter<VH> {

    private static final String TAG = FaqListAdapter.class.getSimpleName();

    private FaqListListener _listener;

    /**
     * The flattened rows, where a row's index is its adapter position. The list is built only in
     * the constructor.
     */
    private List<ViewHolderData> _adapterData;
    /**
     * Every holder ever created is added here for onDestroy, and none are removed when they are
     * recycled.
     */
    private List<VH> _viewHolders = new ArrayList<>();


    // click listeners from sub-holders //
    private FaqItemViewHolder.ListItemClickListener _listItemClickListener = new FaqItemViewHolder.ListItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // The position comes from the holder's getLayoutPosition and indexes the rows
            // directly.
            ViewHolderData data = _adapterData.get(position);
            // Rows start collapsed, so the first click flips true to false and is tracked as
            // "Open".
            data.isCollapsed = !data.isCollapsed;

            // track action if tracking event is available
            String tracking = ((FaqItemVO)data.getData()).flurryEvent;

            if(tracking != null) {
                TrackingUtils.trackEvent(tracking, "Action", data.isCollapsed ? "Close" : "Open");
            }

            // Re-binds the row so the holder picks up the new state.
            notifyItemChanged(position);

            if(_listener != null) {
                // The listener receives the state after the toggle, and FaqPageView scrolls only
                // when it is false.
                _listener.onItemClick(view, data.isCollapsed);
            }
        }
    };

    private FaqContactViewHolder.ListContactClickListener _listContactClickListener = new FaqContactViewHolder.ListContactClickListener() {
        @Override
        public void onClick() {
            if(_listener != null) {
                _listener.onContactClick();
            }
        }
    };

    public FaqListAdapter(List<FaqGroupVO> data, FaqListListener listener) {
        _listener = listener;

        _adapterData = new ArrayList<>();

        // For example, group A with two items and group B with one item give header A, item, item,
        // header B, item, then contact and spacer, for seven rows.
        for (FaqGroupVO groupVO : data) {
            // add group
            ViewHolderData groupData = new ViewHolderData(R.layout.listitem_faq_group, groupVO);
            _adapterData.add(groupData);

            for(FaqItemVO item : groupVO.getItems()) {
                _adapterData.add(new ViewHolderData(R.layout.listitem_faq_item, item));
            }
        }

        // add contact item at bottom
        if(LanguageManager.getStringById("faq_customer_service") != null && LanguageManager.getStringById("faq_contact") != null) {
            _adapterData.add(new ViewHolderData(R.layout.listitem_faq_contact, null));
        }

        // add spacer at bottom
        _adapterData.add(new ViewHolderData(R.layout.listitem_faq_spacer, null));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is a layout resource id, so it is inflated directly.
        View view = inflater.inflate(viewType, parent, false);

        VH holder = null;

        switch (viewType) {
            case ViewHolderData.HEADER_ID:
                holder = (VH) new FaqHeaderViewHolder(view);
                break;
            case ViewHolderData.ITEM_ID:
                holder = (VH) new FaqItemViewHolder(view, _listItemClickListener);
                break;
            case ViewHolderData.CONTANT_ID:
                holder = (VH) new FaqContactViewHolder(view, _listContactClickListener);
                break;
            case ViewHolderData.SPACER_ID:
                holder = (VH) new FaqSpacerViewHolder(view);
                break;
        }

        if(holder == null) {
            return null;
        }

        _viewHolders.add(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ViewHolderData viewHolderData = _adapterData.get(position);

        // Only the first row's header hides its top line.
        if(holder instanceof FaqHeaderViewHolder) {
            ((FaqHeaderViewHolder)holder).showTopLine(position != 0);
        } else if(holder instanceof FaqItemViewHolder) {
            ((FaqItemViewHolder)holder).setCollapsed(viewHolderData.isCollapsed);
        }

        // bind data to view //
        holder.bind(viewHolderData.getData());
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, and rows never move after construction.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return _adapterData.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return _adapterData.size();
    }

    /**
     * Releases every holder ever created, then drops the listeners so holders and click callbacks
     * can no longer reach the page.
     */
    public void onDestroy() {
        // destroy all holders //
        for(VH holder : _viewHolders) {
            holder.onDestroy();
        }

        // remove all references //
        _listener = null;

        _listItemClickListener = null;
        _listContactClickListener = null;
    }

    /**** Data for sub-holders ****/
    private class ViewHolderData<T> {

        /**
         * These constants equal the layout ids used in the constructor, which lets the switch in
         * onCreateViewHolder match view types.
         */
        static final int HEADER_ID = R.layout.listitem_faq_group;
        static final int ITEM_ID = R.layout.listitem_faq_item;
        static final int CONTANT_ID = R.layout.listitem_faq_contact;
        static final int SPACER_ID = R.layout.listitem_faq_spacer;

        private int _type;
        private T _data;
        /**
         * Every row starts collapsed, and only item rows read this flag.
         */
        boolean isCollapsed = true;

        public T getData() {
            return _data;
        }

        int getViewType() {
            return _type;
        }

        ViewHolderData(int itemType, T data) {
            _type = itemType;
            _data = data;
        }
    }

    // interface for listeners
    public interface FaqListListener {
        /**
         * isCollapsed is the item's state after the click toggled it.
         */
        void onItemClick(View view, boolean isCollapsed);
        void onContactClick();
    }
}
