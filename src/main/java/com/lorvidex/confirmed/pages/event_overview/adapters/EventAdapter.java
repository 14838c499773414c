/*
 * Turns a list of events into a flat list of typed rows for a RecyclerView: toolbar padding, a
 * header, an optional no-events notice, a divider before finished events, and item/spacer pairs
 * that alternate sides. createDataList builds that list in the constructor and in updateEvents.
 * getItemViewType returns an enum ordinal, which onCreateViewHolder maps back to a layout and
 * holder class. The toolbar height may arrive before or after the matching holders are created, so
 * both paths apply it. Every holder created is kept so that onDestroy can release it.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;
import com.lorvidex.confirmed.ui.adapters.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<AbstractViewHolder<EventVO>>
{
	private final static String TAG = EventAdapter.class.getSimpleName();

	/**
	 * Rebuilt whole by createDataList; each index is the adapter position of one row.
	 */
	private List<ViewHolderData> _listItems;

	private Context _context;
	private LayoutInflater _inflater;
	private EventAdapterListener _listener;
	/**
	 * Every holder ever created, kept for onDestroy.
	 */
	private List<AbstractViewHolder> _viewHolders;
	private NoEventsItemViewHolder _noEventsItemViewHolder;
	/**
	 * 0 means the height is not known yet, and updateToolbarHeaderHeight then does nothing.
	 */
	private int _toolBarHeaderHeight;
	private SimpleViewHolder _toolbarHeader;

	public EventAdapter(Context context, List<EventVO> events)
	{
		super();

		_viewHolders = new ArrayList<>();
		_context = context;
		_inflater = LayoutInflater.from(context);
		createDataList(events);
	}

	@Override
	public AbstractViewHolder<EventVO> onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// viewType is the ordinal returned by getItemViewType, so it indexes straight back into
		// values().
		ViewType t = ViewType.values()[viewType];
		View v = _inflater.inflate(t.getLayoutId(), parent, false);

		AbstractViewHolder<EventVO> viewHolder;

		switch (t)
		{
			case IMAGE_SPACER:
				viewHolder = new EventSpacer(v);
				break;

			case ITEM:
				viewHolder = new EventViewHolder(v, _listener);
				break;

			case HEADER:
			case DIVIDER:
				viewHolder = new SimpleViewHolder<>(v);
				break;

			case NO_EVENTS:
				// Only the most recent no-events holder is kept; createDataList adds at most one
				// NO_EVENTS row.
				_noEventsItemViewHolder = new NoEventsItemViewHolder(v);
				if (_toolBarHeaderHeight > 0)
				{
					_noEventsItemViewHolder.updateHeight(_toolBarHeaderHeight);
				}

				// If the toolbar header already exists, this applies the known height to it and to
				// the new no-events holder.
				updateToolbarHeaderHeight();

				viewHolder = _noEventsItemViewHolder;
				break;

			case TOOLBAR_HEADER:
				_toolbarHeader = new SimpleViewHolder(v);
				updateToolbarHeaderHeight();
				viewHolder = _toolbarHeader;
				break;

			default:
				viewHolder = new SimpleViewHolder<>(new View(_context));
				break;
		}

		_viewHolders.add(viewHolder);

		return viewHolder;
	}

	private void updateToolbarHeaderHeight()
	{

		// Waits until both the header holder and a non-zero height exist; whichever arrives last
		// triggers the resize.
		if (_toolbarHeader == null || _toolbarHeader.itemView == null || _toolBarHeaderHeight == 0)
		{
			return;
		}

		RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) _toolbarHeader.itemView.getLayoutParams();
		lp.height = _toolBarHeaderHeight;
		_toolbarHeader.itemView.setLayoutParams(lp);

		if (_noEventsItemViewHolder != null)
		{
			_noEventsItemViewHolder.updateHeight(_toolBarHeaderHeight);
		}

	}

	@Override
	public void onBindViewHolder(AbstractViewHolder<EventVO> holder, int position)
	{
		ViewHolderData data = _listItems.get(position);

		// Only event holders take an alignment: items get 0 or 2, spacers 0 to 2, and rows built
		// without one hold -1.
		if (holder instanceof AbstractEventViewHolder)
		{
			AbstractEventViewHolder abstractEventViewHolder = (AbstractEventViewHolder) holder;
			abstractEventViewHolder.setAlignment(data.getAlignment());
		}

		// Header, divider, spacer and no-events rows have no event and are bound with null.
		holder.bind(data.getEvent());
	}

	@Override
	public int getItemViewType(int position)
	{
		return _listItems.get(position).getViewType().ordinal();
	}

	@Override
	public int getItemCount()
	{
		if (_listItems != null)
		{
			return _listItems.size();
		}
		else
		{
			return 0;
		}
	}

	public void setListener(EventAdapterListener listener)
	{
		_listener = listener;
	}

	public void updateEvents(List<EventVO> data, boolean animate)
	{
		// Create a new data list
		createDataList(data);

		// Refresh the whole list
		notifyDataSetChanged();
	}

	public void setToolbarHeaderHeight(int headerHeight)
	{
		_toolBarHeaderHeight = headerHeight;
		updateToolbarHeaderHeight();
	}

	private void createDataList(List<EventVO> data)
	{
		_listItems = new ArrayList<>();

		_listItems.add(new ViewHolderData(ViewType.TOOLBAR_HEADER));

		_listItems.add(new ViewHolderData(ViewType.HEADER));

		// Counts events only, not rows, and drives both the left/right alternation and the spacer
		// pattern.
		int index = 0;
		boolean addDivider = true;
		boolean addNoEventsItem = true;

		// The event list is iterated while holding EventList.EVENT_LIST_LOCK.
		synchronized(EventList.EVENT_LIST_LOCK)
		{
			// An empty list gives just three rows: toolbar header, header, no-events.
			if (data.size() > 0)
			{
				for (EventVO vo : data)
				{
					// If the first event is already finished there are no upcoming events.
					if (addNoEventsItem)
					{
						addNoEventsItem = false;
						if (vo.finished)
						{
							_listItems.add(new ViewHolderData(ViewType.NO_EVENTS));
						}
					}

					// The divider goes in once, before the first finished event. For example,
					// [upcoming, finished, finished] gives toolbar, header, item 0, spacer 0,
					// divider, item 2, spacer 1, item 0, spacer 2.
					if (addDivider && vo.finished)
					{
						addDivider = false;
						_listItems.add(new ViewHolderData(ViewType.DIVIDER));
					}

					// Event entry, alternating left and right.
					_listItems.add(new ViewHolderData(ViewType.ITEM, index % 2 == 0 ? 0 : 2, vo));

					// Spacer.
					_listItems.add(new ViewHolderData(ViewType.IMAGE_SPACER, index % 3));

					index++;
				}
			}
			else
			{
				_listItems.add(new ViewHolderData(ViewType.NO_EVENTS));
			}
		}
	}

	public void onDestroy()
	{
		for (AbstractViewHolder viewHolder : _viewHolders)
		{
			viewHolder.onDestroy();
		}

		// References are dropped here, so the adapter cannot create holders after onDestroy.
		_context = null;
		_inflater = null;
		_listener = null;
	}

	public interface EventAdapterListener
	{
		void onItemClicked(int id, EventVO vo);
	}

	/**
	 * The declaration order fixes the ordinals used as view types.
	 */
	enum ViewType
	{
		HEADER(R.layout.listitem_eventoverview_header),
		NO_EVENTS(R.layout.listitem_eventoverview_noevents),
		DIVIDER(R.layout.listitem_eventoverview_divider),
		ITEM(R.layout.listitem_eventoverview_item),
		IMAGE_SPACER(R.layout.listitem_eventoverview_spacer),
		TOOLBAR_HEADER(R.layout.listitem_toolbar_padding);

		private int _layoutId;

		ViewType(int layout)
		{
			_layoutId = layout;
		}

		public final int getLayoutId()
		{
			return _layoutId;
		}
	}

	private class ViewHolderData
	{
		private ViewType _viewType;
		private int _alignment;
		private EventVO _event;

		public ViewHolderData(ViewType viewType, int alignment)
		{
			this(viewType, alignment, null);
		}

		public ViewHolderData(ViewType viewType)
		{
			// Rows that have no alignment get -1.
			this(viewType, -1);
		}

		public ViewHolderData(ViewType viewType, int alignment, EventVO vo)
		{
			_viewType = viewType;
			_event = vo;
			_alignment = alignment;
		}

		public ViewType getViewType()
		{
			return _viewType;
		}

		public EventVO getEvent()
		{
			return _event;
		}

		public int getAlignment()
		{
			return _alignment;
		}
	}
}
