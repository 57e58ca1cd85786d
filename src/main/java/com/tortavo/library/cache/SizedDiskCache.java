/*
 * Stores bitmaps as files in one folder through StorageUtils and keeps that folder near a 10 MB
 * cap. All size state is static, so every instance shares one running total and one lock. store
 * measures the folder on first use, trims 25 percent when the total passes the cap, re-measures,
 * then adds each saved file's length.
 */
package com.tortavo.library.cache;

import android.graphics.Bitmap;

import com.tortavo.library.image.StorageUtils;

public class SizedDiskCache implements DiskCache 
{
	//Size to start trimming
	private static long maxSize = 1024* 1024 * 10; //10 MB
	//Percentage to be trimmed when maxSize is reached
	private static int trimPercent = 25;	
	private static final Object lock = new Object();
	private static long currentSize = 0;
	private static String directoryName = "App_Images";
	
	public Bitmap getBitmap(String id) 
	{
		return StorageUtils.loadBitmapFromDisk(id, directoryName);
	}
	
	public CacheResult store(String id, Bitmap value) 
	{
		// Result codes: 2 storage not mounted, 1 less free space than maxSize, 3 save failed, 0
		// stored.
		if(!StorageUtils.isExternalStorageMounted()) //Check is SDCard is removed. 
		{
				return new CacheResult(2);
		}
		else if(StorageUtils.getAvailableBytes() < maxSize)  //Less than maxSize space left 
		{
			return new CacheResult(1);
		}
		else if(currentSize == 0)
		{
			currentSize = StorageUtils.getFolderSize(directoryName);
		}
		synchronized(lock)
		{
			if (currentSize > maxSize)
			{
				StorageUtils.trimFolderByName(directoryName,trimPercent);
				currentSize = StorageUtils.getFolderSize(directoryName);
			} 	
		}
		SizeCounter size = new SizeCounter();
		if(StorageUtils.saveBitmapToDisk(value,id,directoryName,size))
		{
			synchronized(lock)
			{
				currentSize = currentSize + size.getSize();
			}
			return new CacheResult(0);
		}
		else  //Disk cache failed 
		{
			return new CacheResult(3);
		}
	}
}
