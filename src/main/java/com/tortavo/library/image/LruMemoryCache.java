package com.tortavo.library.image;

import android.support.v4.util.LruCache;

//Memory cache bounded by the sum of sizeOf over its entries; the least recently used go first.
public class LruMemoryCache<K, V> extends LruCache<K, V>
{
	/**
	 * maxSize is counted in the units sizeOf returns; without an override, each entry counts as
	 * one.
	 */
	public LruMemoryCache(int maxSize)
	{
		super(maxSize);
	}
}
