/*
 * Carries one image request through two steps. load fetches a bitmap from disk or the network,
 * fills the caches and parks the result in the BitmapHolder. display then puts that bitmap on the
 * view, but only if the view still wants the same url. display only reads what load left in the
 * holder and never loads anything itself.
 */
package com.tortavo.library.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.tortavo.library.config.LibraryConfig;
import com.tortavo.library.controls.CrossFadeImageView;
import com.tortavo.library.controls.CrossFadeImageView.ScaleMode;
import com.tortavo.library.managers.Task;

//Task which runs to download the image. Is sent to the TaskmanagerLIFO. 
class ImageTask implements Task {
	final ImageLoader loader;
	final CrossFadeImageView view;
	final String url;
	final BitmapHolder holder;
	
	ImageTask(ImageLoader l, CrossFadeImageView iv, String url, BitmapHolder bh) {
		this.loader = l;
		this.view = iv;
		this.url = url;
		this.holder = bh;
	}
	
	@Override
	public void load()
	{
		Bitmap bitmap = null;
	    //Runs in async task.
	    if(view.isDiscCacheEnabled())
	    {
		    // A disk hit is copied into the memory cache whether or not the view enables memory
		    // caching; a miss passes null, which cacheBitmap ignores.
		    bitmap = ImageLoader.diskCache.getBitmap(url);
		    if(bitmap != null)
		    {
		    	view.setDiskStatus(true);
		    }
		    if(LibraryConfig.LOGGING_ENABLED)
	        {
		    	Log.i("ImageSize_KB","FromSDCardImageSize : " + loader.getBitmapSize(bitmap)/1024);		    	
	        }
		    loader.cacheBitmap(url, bitmap);
	    }	    
	    if (bitmap == null && !view.isCacheOnly())  
        { 
        	// NO_SCALE passes 0 to skip resampling; a view not yet laid out has width 0, so its
        	// layout params supply the target size instead.
        	if(view.getScaleMode() == ScaleMode.NO_SCALE)
        	{
        		bitmap = loader.downloadBitmap(url,0,0);
        	}
        	else if(view.getWidth() == 0)
        	{
        		bitmap = loader.downloadBitmap(url,view.getLayoutParams().width,view.getLayoutParams().height);
        	}
        	else
        	{
        		bitmap = loader.downloadBitmap(url,view.getWidth(),view.getHeight());
        	}
        	
		    if(LibraryConfig.LOGGING_ENABLED)
	        {
		    	if (bitmap != null)
		    	{
		    		Log.i("ImageDownload","SERVER" + url);
		    	}
		    	else
		    	{
		    		Log.e("ImageDownload","Download failed" + url);
		    	}
	        }
		    if(view.isCacheEnabled())
		    {
		    	loader.cacheBitmap(url, bitmap);  //Caching bitmap in memory.
		    }
		    // Only successful downloads reach the disk here; disk hits never enter this block, so
		    // they are not written again.
		    if(view.isDiscCacheEnabled() && bitmap != null) // Caching bitmap on disk
		    {
		    	ImageLoader.diskCache.store(url, bitmap);  
		    }
        }
	    holder.setBitmap(bitmap);
	}
	@Override
	public void display()
	{
		String loadedUrl = loader.viewUrls.get(view);
        // viewUrls holds the view's latest request; if the view has since been given another url,
        // this stale result is dropped.
        if (loadedUrl != null && loadedUrl.equals(url)) 
        {
            if (holder.getBitmap() != null)
            {
            	if(LibraryConfig.LOGGING_ENABLED)
        	    {
        	    Log.i("ImageDownload","Call for "+ url + "ImgView "+view.getId());
        	    }
            	
            	view.setBitmapToImageView(holder.getBitmap(),false);
            }
            else
            {
                if(LibraryConfig.LOGGING_ENABLED)
        	    {
                Log.e("ImageDownload","Bitmap null for " + url);
        	    }
            }              
        }
	}
}
