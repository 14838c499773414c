/*
 * Shows a full-screen list of size metrics as a dialog fragment; the list starts at a given
 * vertical offset, with the current metric marked and scrolled into view. newInstance packs the
 * metrics, selected index and offset into the fragment arguments, which onCreate reads back, so
 * they survive recreation. The listener is only kept in a field. onCreateView builds every label
 * to find a common item width and wires up the adapter. The dialog dismisses when the background
 * is touched, or after a chosen index has been passed to the listener.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event_details.size_select.adapters.MetricAdapter;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.app.DialogFragment;

public class MetricListDialog extends DialogFragment {

	public interface MetricSelectedListener {
		/**
		 * Receives the position of the tapped metric within the list given to newInstance.
		 */
		void onMetricSelected(int index);
	}

	private static final String TAG = MetricListDialog.class.getSimpleName();

	private static final String KEY_METRICS = "key_metrics";
	private static final String KEY_SELECTED_INDEX = "key_selectedIndex";
	private static final String KEY_Y_LOCATION = "key_yLocation";

	//================================================================================
	// Static Methods
	//================================================================================

	public static MetricListDialog newInstance(List<MetricVO> metrics, int selectedIndex, int yLocation, MetricSelectedListener metricSelectedListener) {
		Bundle args = new Bundle();
		// The cast requires metrics to be an ArrayList; any other List implementation throws
		// ClassCastException here.
		args.putParcelableArrayList(KEY_METRICS, (ArrayList<? extends Parcelable>) metrics);
		args.putInt(KEY_SELECTED_INDEX, selectedIndex);
		args.putInt(KEY_Y_LOCATION, yLocation);
		MetricListDialog fragment = new MetricListDialog();
		// Set on the instance rather than in the arguments, so a fragment recreated by the system
		// has no listener.
		fragment.setMetricSelectedListener(metricSelectedListener);
		fragment.setArguments(args);
		return fragment;
	}

	//================================================================================
	// Properties
	//================================================================================

	@BindView(R.id.list) protected RecyclerView _list;
	/**
	 * The touch target behind the list; any touch on it closes the dialog.
	 */
	@BindView(R.id.background) View _background;

	private List<MetricVO> _metrics;
	private int _selectedPosition;
	/**
	 * Top margin, in pixels, given to the list so it opens at the height the caller chose.
	 */
	private int _yLocation;

	private MetricSelectedListener _metricSelectedListener;

	//================================================================================
	// Constructor
	//================================================================================

	public MetricListDialog() {
		// Set in the constructor so the style is in place before onCreateDialog builds the dialog.
		setStyle(2, R.style.ListDialog);
	}

	//================================================================================
	// Overridden Methods
	//================================================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Expects the arguments written by newInstance; an instance created any other way has none
		// to read.
		Bundle args = getArguments();
		_metrics = args.getParcelableArrayList(KEY_METRICS);
		_selectedPosition = args.getInt(KEY_SELECTED_INDEX);
		_yLocation = args.getInt(KEY_Y_LOCATION);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_listview_fullscreen, container, false);
		ButterKnife.bind(this, view);

		// Gather Text Values
		String optionText = " " + LanguageManager.getStringById("sizes");
		List<String> values = new ArrayList<>();
		for (MetricVO metric : _metrics)
			values.add(LanguageManager.getStringById(metric.symbol) + optionText);

		// Calculate Width
		int width = ResUtils.getMaxTextWidth(getActivity(), R.layout.listitem_normal, container, R.id.name_label, values);

		// Adapter
		MetricAdapter adapter = new MetricAdapter(getActivity(), _metrics);
		adapter.setSelectedIndex(_selectedPosition);
		adapter.setItemTextWidth(width);
		adapter.setItemSelectedListener(new MetricAdapter.ItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// The listener is called before dismiss. It is not restored on recreation, so it may
				// be null.
				if (_metricSelectedListener != null)
					_metricSelectedListener.onMetricSelected(index);
				// Dismissed only after the listener has run, so the caller sees the choice while
				// the dialog still exists.
				dismiss();
			}
		});

		// Layout Manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		// Opens with the selected metric scrolled into view.
		layoutManager.scrollToPosition(_selectedPosition);

		// List
		_list.setLayoutManager(layoutManager);
		_list.setAdapter(adapter);
		// The rows keep the same size whatever the adapter content, so the RecyclerView can skip
		// relayout of the list itself.
		_list.setHasFixedSize(true);

		// List offset and background touch to dismiss
		MarginLayoutParams marginParams = (MarginLayoutParams) _list.getLayoutParams();
		// Pushes the list down by the caller's offset; the area above it is background, where a
		// touch dismisses the dialog.
		marginParams.topMargin = _yLocation;
		_list.setLayoutParams(marginParams);

		_background.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				MetricListDialog.this.dismiss();
				// Returning true consumes the event, so the first touch, even a press, dismisses
				// the dialog.
				return true;
			}
		});

		return view;
	}

	//================================================================================
	// Properties
	//================================================================================

	public void setMetricSelectedListener(MetricSelectedListener metricSelectedListener) {
		_metricSelectedListener = metricSelectedListener;
	}
}
