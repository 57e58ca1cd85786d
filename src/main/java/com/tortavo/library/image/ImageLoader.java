/*
 * Loads images for CrossFadeImageView from an in-memory LRU cache, a shared disk cache or the
 * network, through one lazily built shared instance. displayImage records in viewUrls the url each
 * view last asked for, shows a memory hit at once, and otherwise queues an ImageTask with the task
 * manager. The task calls back into downloadBitmap and cacheBitmap and uses the static diskCache.
 * Its display step checks viewUrls, so a view shows only the image for its latest url. getInstance
 * must run before any task, because it also creates diskCache.
 */
package com.tortavo.library.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tortavo.library.cache.SizedDiskCache;
import com.tortavo.library.config.LibraryConfig;
import com.tortavo.library.controls.CrossFadeImageView;
import com.tortavo.library.helpers.Enums;
import com.tortavo.library.managers.Task;
import com.tortavo.library.managers.TaskManagerLIFO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageLoader
{	
	private static ImageLoader instance;
	/**
	 * Static so that ImageTask can reach it; only getInstance creates it, alongside the instance.
	 */
	static SizedDiskCache diskCache = null;
	private Enums.ConnectionType[] connectionTypes;	
	//The array in which default order is provided. Priority High, Wifi & then Low.
	private Enums.ConnectionType[] defaultConnectionTypes = new Enums.ConnectionType[]{Enums.ConnectionType.H_SPEED, Enums.ConnectionType.WIFI, Enums.ConnectionType.L_SPEED};	
	/**
	 * Weak keys let views be collected; the synchronized wrapper serializes each put and get.
	 */
	Map<CrossFadeImageView, String> viewUrls;
	private TaskManagerLIFO taskManager;
	private LruMemoryCache<String, Bitmap> memoryCache;
	
	//Returns bitmap size in bytes
 	long getBitmapSize(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return 0;
		}
		return (bitmap.getRowBytes() * bitmap.getHeight()); 
	}

	private ImageLoader()
	{
		viewUrls = Collections.synchronizedMap(new WeakHashMap<CrossFadeImageView, String>());
		taskManager = new TaskManagerLIFO();
		// Heap limit in KB, because the cache counts entries in KB; one fifteenth goes to bitmaps,
		// e.g. a 64 MB heap gives 65536 / 15 = 4369 KB.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory()/1024); 
		final int cacheSize = maxMemory/15;
		memoryCache = new BitmapMemoryCache(this, cacheSize);
	}
	
    public static ImageLoader getInstance() 
    {
        // The first call creates both the instance and the shared disk cache; later calls return
        // the same instance.
        if (instance == null) 
        {
            instance = new ImageLoader();
            diskCache = new SizedDiskCache();
        }
        return instance;
    }   
    
    //Re-encodes the bitmap and decodes it again.
    private Bitmap recompress(Bitmap bitmap)  
    {  
	    ByteArrayOutputStream out = new ByteArrayOutputStream();  
	    // JPEG cannot keep transparency, so bitmaps with alpha go through lossless PNG, where the
	    // quality argument has no effect; others use JPEG at top quality.
	    if(bitmap.hasAlpha())
	    {
	    	bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
	    }
	    else
	    {
	    	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
	    }
	    // Decoding yields a new bitmap; decodeStream returns null if the bytes cannot be decoded.
	    Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()),null, null);  
	    return newBitmap;  
    }  
    
    private InputStream openStream(String url)
    {
    	DefaultHttpClient httpClient = new DefaultHttpClient();
    	HttpGet httpGet = new HttpGet(url);
    	InputStream inputStream = null;
        try 
        {
            HttpResponse response = httpClient.execute(httpGet);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) 
            {
                Log.w("ImageDownload", "Error " + statusCode + " while retrieving bitmap from " + url);
                return inputStream;
            }
            HttpEntity entity = new BufferedHttpEntity(response.getEntity());
            if (entity != null) 
            {
                try
                {
                	inputStream = entity.getContent();
                } 
                catch(Exception ex)
                {
                	System.gc();
                	ex.printStackTrace();
                }finally {
                    if (inputStream != null) 
                    {
                    	inputStream.close();
                    }  
                    entity.consumeContent();
                }
            }
        } 
        catch (Exception e) 
        {
            // Could provide a more explicit error message for IOException or IllegalStateException
            httpGet.abort();
        } 
        if (httpGet != null) 
        {
            httpGet.abort();
        }
        return inputStream;
    }
    
    public int calculateSampleSize(BitmapFactory.Options options,int desiredWidth,int desiredHeight)
    {
    	int inSampleSize = 1;
    	final int height = options.outHeight;
    	final int width = options.outWidth;
    	// Sampling happens only when either side exceeds the target, and the smaller rounded ratio
    	// keeps both sides near or above the request. Example: 1000x800 to 200x200 gives a width
    	// ratio of 5 and a height ratio of 4, so 4.
    	if (height > desiredHeight || width > desiredWidth)
    	{
    	    // Calculate ratios of height and width to requested height and width
    	    final int heightRatio = Math.round((float) height / (float) desiredHeight);
    	    final int widthRatio = Math.round((float) width / (float) desiredWidth);
    	    // Choose the smallest ratio as inSampleSize value.
    	    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    	}    	
		return inSampleSize;    	
    }    
    
    //Returns the bitmap cached in memory for the url.
    public Bitmap getFromMemory(String url)
    {
    	return memoryCache.get(url);
    }
    
    //To get the image from Url. Resample if width is specified.
   public Bitmap downloadBitmap(String url,int desiredWidth,int desiredHeight)
    {
    	Log.i("ImageDownload","Width= " + desiredWidth + "Height = "+ desiredHeight);
    	InputStream inputStream = null;
    	Bitmap bitmap = null;
        try 
        {
        	// openStream returns null on a non-200 status or a failure; reading from null then
        	// throws, the catch below logs it, and the method returns null.
        	inputStream = openStream(url);
            ByteArrayOutputStream byteArrayBuilder = new ByteArrayOutputStream(); 
            byte[] buffer = new byte[1024];
            int len;
            // The whole body is copied into a byte array because the bounds pass and the decode
            // pass each need a fresh stream over the same bytes.
            while ((len = inputStream.read(buffer)) > -1) 
            {    
                byteArrayBuilder.write(buffer, 0, len);
            }
            byteArrayBuilder.flush();   
            BitmapFactory.Options opts= new BitmapFactory.Options();
            // A width of 0 or less, as ImageTask passes for NO_SCALE, skips the bounds pass and
            // decodes at full size.
            if(desiredWidth > 0)
            {
            	opts.inJustDecodeBounds = true;
            	BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayBuilder.toByteArray()), null, opts);
            	opts.inSampleSize = calculateSampleSize(opts,desiredWidth,desiredHeight);
            	opts.inJustDecodeBounds = false;            
            }
			bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayBuilder.toByteArray()), null, opts);
			// recompress calls hasAlpha on the bitmap, so a failed decode throws here and the
			// method returns null.
			bitmap = recompress(bitmap);
			if(LibraryConfig.LOGGING_ENABLED)
            {
				Log.i("ImageSize_KB", "Resampling Scale : "+ opts.inSampleSize + " Size  : "+getBitmapSize(bitmap)/1024 +"Url is : "+url );
            }
                      
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        } finally 
        {
        	if(inputStream != null)
        	{
        		try 
            	{
					inputStream.close();
				} 
            	catch (IOException e) 
            	{
					e.printStackTrace();
				}
        	}
        }
        return bitmap;
    }    
    
    //Caches the bitmap in memory
    public void cacheBitmap(String url, Bitmap bitmap)
    {
    	// The first bitmap cached for a url is kept; later ones for the same url are ignored, and
    	// null is never stored.
    	if(bitmap != null && memoryCache.get(url) == null)
    	{
	    	memoryCache.put(url, bitmap);
    	}
    }     
    
    public void displayImage(String url,CrossFadeImageView imageView) 
    {
	    if(url == null || url.length() == 0)
	    {        
	        return;
	    }	    
	    // The url is recorded before any lookup, so a task started earlier for this view sees a
	    // different url and does not overwrite the newer image.
	    viewUrls.put(imageView, url);	    
	    Bitmap bitmap = getFromMemory(url);	  	   	
	    if(LibraryConfig.LOGGING_ENABLED)
	    {
	    	Log.i("ImageDownload","Call for "+ url + "ImgView "+imageView.getId());
	    }
	    
	    if(bitmap != null) 
	    {
	    	if(LibraryConfig.LOGGING_ENABLED)
		    {
	    		Log.i("ImageDownload","CACHE:Local"+ url + "ImgView "+imageView.getId());
		    }
	        imageView.setBitmapToImageView(bitmap,true);
	    }
	    else 
	    {
	    	loadAsync(url, imageView);
	    }
	}
    
    public void loadAsync(String url, CrossFadeImageView imgView)
    {
    	// A fresh holder per request carries the bitmap from the task's load step to its display
    	// step.
    	BitmapHolder bitmapHolder = new BitmapHolder(this);
    	Task task = new ImageTask(this, imgView, url, bitmapHolder);
    	taskManager.addTask(task, url, imgView.isMultipleCallAllowed());
    } 
    
    //Returns the order of the ConnectionTypes 
    public Enums.ConnectionType[] getConnectionTypes() 
    {
        // The default order is used when no other order has been set; the same array object is
        // returned each time, so callers share any change to it.
        if (connectionTypes == null) 
        {
            connectionTypes = defaultConnectionTypes;
        }
        return connectionTypes;
    }
}
