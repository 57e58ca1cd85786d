package com.tortavo.library.cache;

//Mutable long to deliver size of the added cache data.
public class SizeCounter 
{
	private  long size;
	public long getSize() {
		return size;
	}
	/**
	 * Written by StorageUtils.saveBitmapToDisk with the saved file length so the caller can read
	 * it back.
	 */
	public void setSize(long size) {
		this.size = size;
	}
}
