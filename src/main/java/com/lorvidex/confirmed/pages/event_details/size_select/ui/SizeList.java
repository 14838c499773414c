/*
 * Horizontal, snapping picker of sizes. setItems makes each item a third of the screen wide and
 * pads the row so that scrolling to index times item width puts that item in the middle third. A
 * touch or drag deselects everything, and lifting the finger starts a 200 ms timer that snaps to
 * the nearest item. A fling cancels that timer and snaps further along by its velocity. Selecting
 * an item marks it, passes its SizeVO to the listener and sends a tracking event; selectValue and
 * updateItems do nothing before setItems.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class SizeList extends HorizontalScrollView implements GestureDetector.OnGestureListener {

	private static final String TAG = SizeList.class.getSimpleName();

	private ArrayList<SizeListItem> _items;
	private int _itemWidth;

	/**
	 * Index of the centred item; it is -1 only briefly inside selectValue, before the fallback is
	 * applied.
	 */
	private int _activeItem = 0;

	private SizeSelectedListener _sizeSelectedListener;

	/**
	 * Constructor
	 *
	 * @param context
	 */
	public SizeList(Context context) {
		super(context);
	}

	public SizeList(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public SizeList(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	private GestureDetector _gestureDetector;
	private CountDownTimer _gestureTimer;

	public void setItems(List<SizeVO> sizeVOList) {
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// set item sizes (1/3 display screen)
		_itemWidth = (int) (size.x * 0.33333333f);

		// create container
		LinearLayout listItemContainer = new LinearLayout(getContext());
		listItemContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// A left padding of one item width and a right padding of one and a half let both the
		// first and the last item scroll into the middle third: on a 720 px display items are 240
		// px, and scrollX 0 puts item 0 at 240 to 480 on screen.
		listItemContainer.setPadding(_itemWidth, 0, _itemWidth + (_itemWidth / 2), 0);
		listItemContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(listItemContainer);

		// add list items
		_items = new ArrayList<SizeListItem>();
		for (int i = 0; i < sizeVOList.size(); i++) {
			final SizeListItem button = new SizeListItem(getContext());
			button.setLayoutParams(new LinearLayout.LayoutParams(_itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
			button.setIndex(i);
			button.setSizeVO(sizeVOList.get(i));

			button.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					deselectItems();
					// The index stored on the button at creation decides which item becomes active
					// and where the view scrolls.
					_activeItem = button.getIndex();
					selectItem(_activeItem);
					smoothScrollToCurrentItem();
				}
			});

			listItemContainer.addView(button);

			_items.add(button);
		}

		// Set up gesture detector
		_gestureDetector = new GestureDetector(this, new GestureListener(this));
		// Fires once, 200 ms after the finger lifts, and snaps with no extra offset; the interval
		// equals the duration, so onTick has no work to do.
		_gestureTimer = new CountDownTimer(200, 200) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				snapScroll(0);
			}
		};

		setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					_gestureTimer.start();
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {

					deselectItems();

					if (_sizeSelectedListener != null) {
						_sizeSelectedListener.onDeselect();
					}
				}

				// Only a fling returns true; for every other event false lets
				// HorizontalScrollView's own touch handling still drag the content.
				return _gestureDetector.onTouchEvent(event);
			}
		});
	}

	public int getItemWidth() {
		return _itemWidth;
	}

	/**
	 * Finds the item with a matching size id. Counting starts from -1, so a match at position p
	 * sets _activeItem to p. With no match it takes the middle item: 5 items give round(2.0) = 2,
	 * and 4 items give round(1.5) = 2.
	 */
	public void selectValue(int sizeId) {

		if (_items == null) {
			return;
		}

		int index = -1;
		_activeItem = -1;
		for (SizeListItem sizeListItem : _items) {
			if (sizeListItem.getSizeId() == sizeId) {
				_activeItem = index + 1;
				break;
			}
			index++;
		}

		if (_activeItem == -1) {
			_activeItem = Math.round((_items.size() - 1) * 0.5f); // fall back to the middle item
		}

		smoothScrollToCurrentItem();
		selectItem(_activeItem);
	}

	/**
	 * Needs at least one item, since _activeItem is used as an index here without clamping.
	 */
	public int getSelectedSizeId() {
		return _items.get(_activeItem).getSizeId();
	}

	public SizeVO getSelectedSize() {
		return _items.get(_activeItem).getSize();
	}

	public void smoothScrollToCurrentItem() {
		smoothScrollTo(_activeItem * _itemWidth, 0);
	}

	public void updateItems(String symbol) {
		if (_items == null) {
			return;
		}

		for (SizeListItem sizeListItem : _items) {
			sizeListItem.setMetric(symbol);
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent motionEvent) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent) {
		return false;
	}

	/**
	 * A drag hides the selection as soon as it starts; returning false leaves the actual scrolling
	 * to HorizontalScrollView.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		deselectItems();

		if (_sizeSelectedListener != null) {
			_sizeSelectedListener.onDeselect();
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent motionEvent) {

	}

	/**
	 * Cancelling the timer means only this snap runs. The offset is a tenth of the velocity with
	 * its sign reversed, so a leftward fling of -1500 px/s adds 150 px and lands further right.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		_gestureTimer.cancel();
		snapScroll((int) (-velocityX * 0.10f));
		return true;
	}

	private void selectItem(int index) {
		try {
			// Clamping turns an index such as -1 into the nearest valid item; with no items the
			// get throws IndexOutOfBoundsException, which is caught, and nothing is selected.
			int clampedIndex = Math.max(Math.min(index, _items.size() - 1), 0);

			SizeListItem item = _items.get(clampedIndex);

			// Views compare by identity here, so exactly the one chosen item ends up selected and
			// all the others are cleared.
			for (SizeListItem sizeListItem : _items) {
				sizeListItem.setSelected(sizeListItem.equals(item));
			}

			if (_sizeSelectedListener != null) {
				_sizeSelectedListener.onSizeSelected(item.getSize());
			}
			TrackingUtils.trackEvent("Change Size", "Shoe Size Change", item.getSize().toString());
		} catch (IndexOutOfBoundsException ex) {
		}
	}

	private void snapScroll(int offset) {
		// Adding half an item width rounds to the nearest item: with 240 px items, scrollX 350
		// gives (350+120)/240 = 1, and scrollX 370 gives 490/240 = 2.
		_activeItem = (getScrollX() + offset + (_itemWidth / 2)) / _itemWidth;
		_activeItem = Math.max(Math.min(_activeItem, _items.size() - 1), 0);
		smoothScrollTo(_activeItem * _itemWidth, 0);
		deselectItems();
		selectItem(_activeItem);
	}

	private void deselectItems() {
		for (SizeListItem sizeListItem : _items) {
			sizeListItem.setSelected(false);
		}
	}

	/**
	 * Passed to GestureDetector as its Handler; the constructor ignores its argument, and this
	 * view itself receives the gesture callbacks.
	 */
	private class GestureListener extends Handler {

		/**
		 * Constructor
		 *
		 * @param sizeList owner instance
		 */
		public GestureListener(SizeList sizeList) {

		}
	}

	public void setSizeSelectedListener(SizeSelectedListener sizeSelectedListener) {
		_sizeSelectedListener = sizeSelectedListener;
	}

	public interface SizeSelectedListener {
		public void onSizeSelected(SizeVO sizeVO);

		public void onDeselect();
	}
}
