/*
 * Base holder for event rows that carries an alignment value, set by the adapter before each bind
 * and defaulting to 0.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;

public abstract class AbstractEventViewHolder<T> extends AbstractViewHolder<T> 
{
	protected int _alignment;
	
	public AbstractEventViewHolder(View v) 
	{
		super(v);
		
		//Default is left
		_alignment = 0;
	}
	
	public void setAlignment(int alignment)
	{
		_alignment = alignment;
	}
}
