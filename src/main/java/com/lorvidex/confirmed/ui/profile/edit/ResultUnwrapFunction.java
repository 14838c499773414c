package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.cache.CacheEntry;

/**
 * Stateless, so one shared instance serves every chain. The input must be a CacheEntry, or the
 * cast throws.
 */
final class ResultUnwrapFunction implements io.reactivex.c.f
{
	private static final ResultUnwrapFunction INSTANCE = new ResultUnwrapFunction();
	
	private ResultUnwrapFunction()
	{
		// prevent singleton initialization from external
	}

	public static io.reactivex.c.f getInstance()
	{
		return INSTANCE;
	}

	
	@Override
	public Object a(Object cacheEntry) 
	{
		return ((CacheEntry<?>) cacheEntry).getValue(); 
	}
}
