/*
 * Supplies the rows of the country picker: one row per country, framed by an empty padding row at
 * each end, with a single selection tracked by adapter position. A click on a country row rebinds
 * the old and new selected rows and reports the choice to a listener. Callers read the chosen
 * country back through getSelectedCountry. The label width must be set before the list creates its
 * holders, and onDestroy releases every holder created.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectionAdapter extends RecyclerView.Adapter<AbstractViewHolder>
{
    private static final String TAG = CountrySelectionAdapter.class.getSimpleName();

    private static final int TYPE_PADDING_ITEM = 0;
    private static final int TYPE_COUNTRY_ITEM = 1;

    private final LayoutInflater _inflater;
    private ItemSelectedListener _itemSelectedListener;

    private final List<CountryVO> _countries;
    /**
     * This is an adapter position, not a list index; 0 is the top padding row and means nothing is
     * selected.
     */
    private int _selectedIndex = 0;
    /**
     * Read once in each country holder's constructor, so a later change does not reach holders
     * that already exist.
     */
    private int _itemTextWidth;

    private List<AbstractViewHolder> _viewHolders = new ArrayList<>();

    public CountrySelectionAdapter(Context context, List<CountryVO> countries)
    {
        _inflater = LayoutInflater.from(context);
        _countries = countries;
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        AbstractViewHolder viewHolder = null;
        switch (viewType)
        {
            case TYPE_PADDING_ITEM:
            {
                viewHolder = new PaddingViewHolder(_inflater.inflate(R.layout.listitem_country_padding, parent, false));
                break;
            }
            default:
            {
                viewHolder = new CountrySelectionViewHolder(_inflater.inflate(R.layout.listitem_normal, parent, false));
                break;
            }
        }
        // Every holder is kept so onDestroy can release it, including holders the list later
        // recycles.
        _viewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position)
    {
        // With 3 countries there are 5 positions: 0 and 4 are padding, and 1 to 3 are countries.
        if (position == 0 || position == _countries.size()+1)
        {
            return TYPE_PADDING_ITEM;
        }
        return TYPE_COUNTRY_ITEM;
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder viewHolder, int position)
    {
        // Padding positions map to indices -1 and size and are left unbound.
        int dataIndex = position-1;
        if (dataIndex >= 0 && dataIndex < _countries.size())
        {
            final CountryVO countryVO = _countries.get(dataIndex);
            viewHolder.bind(countryVO);
        }
    }

    public CountryVO getSelectedCountry()
    {
        // A position of 2 returns the country at list index 1.
        if (_selectedIndex > 0)
        {
            return _countries.get(_selectedIndex-1);
        }
        else
        {
            return null;
        }
    }

    public void selectCountry(CountryVO countryVO)
    {
        // indexOf gives -1 for null or for a country not in the list, which becomes 0, meaning no
        // selection.
        _selectedIndex = _countries.indexOf(countryVO)+1;
    }

    @Override
    public int getItemCount()
    {
        return _countries.size()+2;
    }

    public void setItemTextWidth(final int width)
    {
        _itemTextWidth = width;
    }

    public void setItemSelectedListener(ItemSelectedListener listener)
    {
        _itemSelectedListener = listener;
    }

    private void onItemSelected(int position)
    {
        // Both the old and the new row are rebound so their selected state changes on screen.
        notifyItemChanged(_selectedIndex);
        _selectedIndex = position;
        notifyItemChanged(_selectedIndex);

        if (_itemSelectedListener != null)
        {
            // The listener receives the list index, which is one less than the position.
            _itemSelectedListener.onItemSelected(position - 1);
        }
    }

    public void onDestroy()
    {
        _itemSelectedListener = null;
        for (AbstractViewHolder viewHolder : _viewHolders)
        {
            viewHolder.onDestroy();
        }
    }

    public int getSelectedItemIndex()
    {
        return _selectedIndex;
    }

    // VIEWHOLDERS
    // ----------------------------------------------------------------------------------------------------

    class CountrySelectionViewHolder extends AbstractViewHolder<CountryVO>
    {
        @BindView(R.id.name_label)
        protected MultiLanguageTextView _countryLabel;

        public CountrySelectionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // set width
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) _countryLabel.getLayoutParams();
            params.width = _itemTextWidth;
            _countryLabel.setLayoutParams(params);

            // We set listener on itemView so that the label and the normal will be clickable
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time, since this holder is reused for other
                    // rows.
                    int position = getAdapterPosition();
                    onItemSelected(position);
                }
            });
        }

        @Override
        public void bind(CountryVO countryVO)
        {
            _countryLabel.setText(countryVO.name);
            // The selected state comes from comparing this holder's position with the selected
            // position when it is bound.
            itemView.setSelected(getAdapterPosition() == _selectedIndex);
        }

        @Override
        public void onDestroy()
        {
            itemView.setOnClickListener(null);
            ViewBinderBase.release(this);
        }
    }

    /**
     * Spacer row with nothing to bind or release; it has no click listener, so a padding row can
     * never become the selection.
     */
    class PaddingViewHolder extends AbstractViewHolder
    {

        public PaddingViewHolder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onDestroy()
        {

        }

        @Override
        public void bind(Object data)
        {

        }
    }

    public interface ItemSelectedListener
    {
        void onItemSelected(int index);
    }
}
