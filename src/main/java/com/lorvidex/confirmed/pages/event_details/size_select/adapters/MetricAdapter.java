/*
 * Shows a list of size metrics as tappable rows and keeps one row marked as selected. Each row's
 * label joins the localized text for the metric's symbol with the localized word for sizes. A tap
 * stores the new index and rebinds the previously and newly selected rows so their selected state
 * redraws. It then reports the position to the registered listener. setItemTextWidth must be
 * called before rows are created, because each holder reads the width only once, in its
 * constructor.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.List;

public class MetricAdapter extends RecyclerView.Adapter<AbstractViewHolder> {

	private static final String TAG = MetricAdapter.class.getSimpleName();

	private final List<MetricVO> _metrics;
	private final LayoutInflater _inflater;
	private ItemSelectedListener _itemSelectedListener;

	private int _itemTextWidth;
	/**
	 * Position of the selected row; it starts at 0, so the first row shows as selected until a tap
	 * or setSelectedIndex changes it.
	 */
	private int _selectedIndex;

	public MetricAdapter(Context context, List<MetricVO> metrics) {
		_metrics = metrics;
		_inflater = LayoutInflater.from(context);
	}

	@Override
	public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MetricViewHolder(_inflater.inflate(R.layout.listitem_normal, parent, false));
	}

	@Override
	public void onBindViewHolder(AbstractViewHolder holder, int position) {
		holder.bind(_metrics.get(position));
	}

	@Override
	public int getItemCount() {
		return _metrics.size();
	}

	public void setItemTextWidth(int width) {
		_itemTextWidth = width;
	}

	public void setSelectedIndex(int selectedIndex) {
		_selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return _selectedIndex;
	}

	/**
	 * Both the old and the new index are notified so the row losing selection rebinds as well;
	 * tapping the already selected row just notifies that row twice.
	 */
	private void onItemSelected(int position) {
		notifyItemChanged(_selectedIndex);
		_selectedIndex = position;
		notifyItemChanged(_selectedIndex);
		if (_itemSelectedListener != null) {
			_itemSelectedListener.onItemSelected(position);
		}
	}

	public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
		_itemSelectedListener = itemSelectedListener;
	}

	public interface ItemSelectedListener {
		void onItemSelected(int position);
	}

	class MetricViewHolder extends AbstractViewHolder<MetricVO> {
		@BindView(R.id.name_label)
		protected MultiLanguageTextView _countryLabel;

		/**
		 * Constructor
		 *
		 * @param itemView item view
		 */
		public MetricViewHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);

			// The width is copied from _itemTextWidth at creation, so a later setItemTextWidth
			// call does not resize rows that already exist.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) _countryLabel.getLayoutParams();
			layoutParams.width = _itemTextWidth;

			_countryLabel.setLayoutParams(layoutParams);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemSelected(MetricViewHolder.this.getAdapterPosition());
				}
			});
		}

		@Override
		public void onDestroy() {

		}

		@Override
		public void bind(MetricVO data) {
			_countryLabel.setText(LanguageManager.getStringById(data.symbol) + " " + LanguageManager.getStringById("sizes"));
			// Selection is worked out at bind time from _selectedIndex, which is why
			// onItemSelected notifies rows instead of changing their views directly.
			itemView.setSelected(getAdapterPosition() == _selectedIndex);
		}
	}
}
