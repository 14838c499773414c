/*
 * Stateless mapping step shared as one instance. It casts each item to a CacheEntry and returns
 * the value stored in it.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.cache.CacheEntry;

final class ResultUnwrapFunction implements io.reactivex.functions.Function
{
	private static final ResultUnwrapFunction INSTANCE = new ResultUnwrapFunction();
	
	private ResultUnwrapFunction()
	{
		// prevent singleton initialization from external
	}

	public static io.reactivex.functions.Function getInstance()
	{
		return INSTANCE;
	}

	
	@Override
	public Object apply(Object cacheEntry) 
	{
		return ((CacheEntry<?>) cacheEntry).getValue(); 
	}
}
