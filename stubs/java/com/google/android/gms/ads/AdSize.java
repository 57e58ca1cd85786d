// Stand-in for the Google Mobile Ads SDK's ad size (width and height in dp).
package com.google.android.gms.ads;

public final class AdSize {
	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
