/*
 * Wraps the int status code that SizedDiskCache.store returns for each attempt.
 */
package com.tortavo.library.cache;

public class CacheResult {
	private int value;
	public CacheResult(int result)
	{
		this.value = result;
	}
}
