package com.tortavo.library.controls;

import android.graphics.Bitmap;

/**
 * A callback used by the {@link CrossFadeImageView} when an image has been
 * loaded
 * 
 *
 */
public interface ImageLoadingCompletedListener {
	/**
	 * Receives the loaded bitmap before it is shown in the view.
	 */
	public void onImageLoaded(Bitmap bmp);
}
