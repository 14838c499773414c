/*
 * Holds the spacer row drawn between events, which shows a patterned image on the left, on the
 * right, or on neither side. The side comes from the alignment the adapter sets, and the event
 * passed to bind is ignored.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.PatternedImage;

public class EventSpacer extends AbstractEventViewHolder<EventVO> 
{
	@BindView(R.id.left_spacer)
	protected PatternedImage _leftSpacer;
	
	@BindView(R.id.right_spacer)
	protected PatternedImage _rightSpacer;
	
	public EventSpacer(View v) 
	{
		super(v);
		
		ButterKnife.bind(this, v);
	}

	@Override
	public void bind(EventVO vo) 
	{
		// The adapter passes index % 3, so successive spacers cycle left, none, right. Any other
		// value leaves the visibility from the previous bind. INVISIBLE keeps the image's space in
		// the layout.
		switch (_alignment)
		{
			case 0:
				_leftSpacer.setVisibility(View.VISIBLE);
				_rightSpacer.setVisibility(View.INVISIBLE);
				break;
				
			case 1:
				_leftSpacer.setVisibility(View.INVISIBLE);
				_rightSpacer.setVisibility(View.INVISIBLE);
				break;
				
			case 2:
				_leftSpacer.setVisibility(View.INVISIBLE);
				_rightSpacer.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
		
	}

	@Override
	public void onDestroy() 
	{
		// Both patterned images are destroyed before the bindings are released.
		_leftSpacer.onDestroy();
		_rightSpacer.onDestroy();
		
		ViewBinderBase.release(this);
	}
}
