/*
 * Wraps a horizontal size picker together with a text view that shows the chosen size in the
 * current metric. onCreate binds the child views and must run before any other call, since every
 * other method uses the bound list. A selection in the list shows the text, and a touch or drag
 * hides it. A metric change rewrites the item labels and, if the text is visible, the shown size.
 * The initial selection waits for the first layout pass so scrolling works on measured views.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

import java.util.ArrayList;

public class SizeContainer extends FrameLayout {

	private static final String TAG = SizeContainer.class.getSimpleName();

	@BindView(R.id.sizes_scrollview)
	protected SizeList _sizeList;

	@BindView(R.id.selected_size_text)
	protected MultiLanguageTextView _selectedSizeText;

	/**
	 * Size id to select after layout; it is 0 until scrollSizesTo sets one, and an id that no item
	 * has makes the list fall back to its middle item.
	 */
	private int _savedSizeSelection = 0;
	/**
	 * Null until updateSizeMetric runs, so a selection made before then passes null to
	 * getSizeByMetric.
	 */
	private String _selectedMetricId;

	public SizeContainer(Context context) {
		this(context, null);
	}

	public SizeContainer(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public SizeContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	public int getSelectedSizeId() {
		return _sizeList.getSelectedSizeId();
	}

	public SizeVO getSelectedSize() {

		return _sizeList.getSelectedSize();
	}

	public void onCreate() {
		ButterKnife.bind(this);

		_sizeList.setSizeSelectedListener(new SizeList.SizeSelectedListener() {
			@Override
			public void onSizeSelected(SizeVO size) {
				_selectedSizeText.setText(size.getSizeByMetric(_selectedMetricId));
				_selectedSizeText.setVisibility(VISIBLE);
			}

			@Override
			public void onDeselect() {
				_selectedSizeText.setVisibility(GONE);
			}
		});
	}

	public void setSizeButtons(ArrayList<SizeVO> sizes) {
		_sizeList.setItems(sizes);
		selectDefaultSize();
	}

	public void updateSizeMetric(String symbol) {
		_selectedMetricId = symbol;
		_sizeList.updateItems(_selectedMetricId);
		// Only a visible text is refreshed, because a hidden one is rewritten on the next
		// selection anyway.
		if (_selectedSizeText.getVisibility() == VISIBLE) {
			_selectedSizeText.setText(_sizeList.getSelectedSize().getSizeByMetric(_selectedMetricId));
		}
	}

	public void scrollSizesTo(int sizeId) {
		_savedSizeSelection = sizeId;
		_sizeList.selectValue(sizeId);
	}

	private void selectDefaultSize() {
		_sizeList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				_sizeList.selectValue(_savedSizeSelection);
				try {
					_sizeList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} catch (IllegalStateException e) {
				}
			}
		});
	}
}
