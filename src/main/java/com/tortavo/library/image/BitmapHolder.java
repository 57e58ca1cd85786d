package com.tortavo.library.image;

import android.graphics.Bitmap;

//Holds the bitmap loaded in the background for the display callback.
class BitmapHolder 
{
    private Bitmap bitmap;
    final ImageLoader loader;
	BitmapHolder(ImageLoader l)
	{
		loader = l;
	}
    final Bitmap getBitmap() 
    {
        return bitmap;
    }
    final void setBitmap(Bitmap b) 
    {
        bitmap = b;
    }
}
