/*
 * Lists locations by city name in a RecyclerView with one highlighted row. A tapped row becomes
 * the selected index, both the old and new rows are rebound so the highlight moves, and the
 * listener receives the position. Each row's label width is fixed from _itemTextWidth when its
 * holder is created, so setItemTextWidth affects only holders created after the call.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

    private static final String TAG = ZoneAdapter.class.getSimpleName();

    private final List<LocationVO> _locations;
    private final LayoutInflater _inflater;

    /**
     * Index of the highlighted row; starts at 0 and is not range-checked.
     */
    private int _selectedIndex;
    private ItemSelectedListener _itemSelectedListener;
    /**
     * Read only in ZoneViewHolder's constructor, so holders that already exist keep their old
     * width.
     */
    private int _itemTextWidth;

    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }

    public int getSelectedIndex() {
        return _selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        _selectedIndex = selectedIndex;
    }

    public ZoneAdapter(Context context, List<LocationVO> locations) {
        _locations = locations;
        _inflater = LayoutInflater.from(context);
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneViewHolder(_inflater.inflate(R.layout.listitem_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        // bind sets the row's selected state by comparing with the current _selectedIndex.
        holder.bind(_locations.get(position));
    }

    /**
     * Return the position in the list of the location whose id matches the provided id
     * @param cityId id of the location to look for
     * @return Position of the location. If the provided id isn't found, 0 is returned
     */
    public int getPosition(int cityId) {
        // Linear search by id; a missing id or a null list both yield 0, which is also the first
        // row's position.
        if (_locations != null) {

            // Search for the location id that matches the provided id
            for (int i = 0; i < _locations.size(); i++) {

                if (_locations.get(i).id == cityId) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Get the LocationVO at the provided position.
     * @param position position in the list
     * @return LocationVO at the provided position
     */
    public LocationVO getItem(int position) {
        if (_locations != null) {
            return _locations.get(position);
        }

        return _locations.get(0);
    }

    @Override
    public int getItemCount() {
        return _locations.size();
    }

    public void setItemTextWidth(int width) {
        _itemTextWidth = width;
    }

    private void onItemSelected(int position) {
        // Rebinds the old row first so it loses the highlight, then the new row; tapping the
        // selected row notifies it twice and still calls the listener.
        notifyItemChanged(_selectedIndex);

        _selectedIndex = position;

        notifyItemChanged(_selectedIndex);

        if (_itemSelectedListener != null) {
            _itemSelectedListener.onItemSelected(position);
        }
    }

    public void setItemSelectedListener(ItemSelectedListener l) {
        _itemSelectedListener = l;
    }

    class ZoneViewHolder extends AbstractViewHolder<LocationVO> {

        @BindView(R.id.name_label)
        protected MultiLanguageTextView _countryLabel;

        public ZoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _countryLabel.getLayoutParams();
            layoutParams.width = _itemTextWidth;
            _countryLabel.setLayoutParams(layoutParams);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    onItemSelected(getAdapterPosition());
                }
            });
        }

        @Override
        public void bind(LocationVO locationVO) {
            _countryLabel.setText(locationVO.city.name);

            // The comparison uses the adapter position, not the item, so the highlight follows the
            // index.
            itemView.setSelected(getAdapterPosition() == _selectedIndex);
        }

        @Override
        public void onDestroy() {
        }

    }
}
