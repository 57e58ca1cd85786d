/*
 * Sizes the in-memory LRU bitmap cache in kilobytes, the same unit as the budget ImageLoader
 * passes in.
 */
package com.tortavo.library.image;

import android.graphics.Bitmap;

//Memory cache for all images
class BitmapMemoryCache extends LruMemoryCache<String, Bitmap> {
		final ImageLoader loader;
        BitmapMemoryCache(ImageLoader l, int maxMemory) 
        {
            super(maxMemory);
            loader = l;
        }
        //Size of the bitmap in KB
        @Override
        protected int sizeOf(String key, Bitmap bitmap) 
        {
            // Example: 400 row bytes times 300 rows is 120000 bytes, which integer division turns
            // into 117 KB.
            return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
        }
        
        @Override
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) 
        {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }        
}
