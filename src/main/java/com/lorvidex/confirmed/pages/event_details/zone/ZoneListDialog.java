/*
 * Shows the given locations by city name in a frameless dialog. The list is pushed down to a
 * caller-supplied vertical offset and scrolled to the current selection. newInstance packs the
 * locations, selected index and offset into the arguments bundle, which onCreate unpacks before
 * onCreateView builds the adapter. Picking a row reports its index to the listener and dismisses
 * the dialog; touching the background dismisses it without a report.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneListDialog extends DialogFragment
{
	private static final String TAG = ZoneListDialog.class.getSimpleName();
	private static final String KEY_LOCATIONS = "key_locations";
	private static final String KEY_SELECTED_INDEX = "key_selectedIndex";
	private static final String KEY_Y_LOCATION = "key_yLocation";

	public static ZoneListDialog newInstance(List<LocationVO> locations, int selectedIndex, int yLocation, ZoneSelectedListener listener)
	{
		Bundle args = new Bundle();
		// The cast requires the caller to pass an ArrayList; any other List implementation throws
		// a ClassCastException here.
		args.putParcelableArrayList(KEY_LOCATIONS, (ArrayList<LocationVO>)locations);
		args.putInt(KEY_SELECTED_INDEX, selectedIndex);
		args.putInt(KEY_Y_LOCATION, yLocation);

		ZoneListDialog fragment = new ZoneListDialog();
		fragment.setZoneSelectedListener(listener);
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.background) View _background;
	@BindView(R.id.list)       protected RecyclerView _list;

	private ZoneAdapter      _adapter;
	private List<LocationVO> _locations;
	private int              _selectedPosition;
	private int              _yLocation;
	private ZoneSelectedListener _zoneSelectedListener;

	public ZoneListDialog()
	{
		// The style is set in the constructor so it is already in place when onCreateDialog builds
		// the dialog.
		this.setStyle(STYLE_NO_FRAME, R.style.ListDialog);
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// This must run before onCreateView, which iterates _locations, and it relies on the
		// arguments having been set through newInstance.
		_locations = bundle.getParcelableArrayList(KEY_LOCATIONS);
		_selectedPosition = bundle.getInt(KEY_SELECTED_INDEX);
		_yLocation = bundle.getInt(KEY_Y_LOCATION);
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// Window.setStatusBarColor only exists from API 21, hence the version check.
		if(Build.VERSION.SDK_INT >= 21) dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

		return dialog;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_listview_fullscreen, container, false);
		ButterKnife.bind(this, view);

		List<String> nameList = new ArrayList<>();
		for(LocationVO vo : _locations) nameList.add(vo.city.name);
		// The widest city name is measured in the row layout's label, so every row can be given
		// the same text width.
		int maxTextWidth = ResUtils.getMaxTextWidth(getActivity(),
		                                            R.layout.listitem_normal,
		                                            container,
		                                            R.id.name_label,
		                                            nameList);

		_adapter = new ZoneAdapter(getActivity(), _locations);
		_adapter.setSelectedIndex(_selectedPosition);
		_adapter.setItemTextWidth(maxTextWidth);
		_adapter.setItemSelectedListener(new ZoneAdapter.ItemSelectedListener()
		{
			@Override public void onItemSelected(int index)
			{
				// The listener runs before the dialog closes. It is not restored on recreation, so it
				// may be null.
				if (_zoneSelectedListener != null)
					_zoneSelectedListener.onZoneSelected(index);
				dismiss();
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		// Scrolling is requested before the adapter is attached. With a selected index of 7, the
		// list opens with row 7 at the top.
		layoutManager.scrollToPosition(_selectedPosition);
		_list.setLayoutManager(layoutManager);
		_list.setAdapter(_adapter);
		_list.setHasFixedSize(true);

		// Position the list
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)_list.getLayoutParams();
		// The offset is used as a top margin in pixels. For example, 300 places the list 300 px
		// below the top of the layout.
		params.topMargin = _yLocation;
		_list.setLayoutParams(params);

		_background.setOnTouchListener(new View.OnTouchListener()
		{
			@Override public boolean onTouch(View v, MotionEvent event)
			{
				dismiss();
				// Returning true consumes the touch so it goes no further.
				return true;
			}
		});

		return view;
	}

	@Override public void onDestroy()
	{
		// Listeners and the adapter are detached so the views stop referring back to this fragment
		// after it is destroyed.
		_background.setOnTouchListener(null);
		_zoneSelectedListener = null;
		_adapter.setItemSelectedListener(null);
		_list.setAdapter(null);
		ViewBinderBase.release(this);

		super.onDestroy();
	}

	public interface ZoneSelectedListener
	{
		/**
		 * The index is the row's position in the locations list that was passed to newInstance.
		 */
		public void onZoneSelected(int index);
	}

	public void setZoneSelectedListener(ZoneSelectedListener listener)
	{
		_zoneSelectedListener = listener;
	}
}
