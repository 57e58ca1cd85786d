package com.tortavo.library.controls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanemex.hindibhajan.R;
import com.tortavo.library.helpers.Enums.ConnectionType;
import com.tortavo.library.image.ConnectionUtils;
import com.tortavo.library.image.ImageLoader;
import com.tortavo.library.image.StorageUtils;

/**
 * Image view to show the images along with the fade effect
 *
 */
public class CrossFadeImageView extends ImageView implements View.OnClickListener {

	/** Image is moving */
	static final int DRAG = 1;
	// Last event
	PointF last = new PointF();
	/** Initial finger point */
	PointF start = new PointF();
	// Touch states
	static final int NONE = 0;
	static final int ZOOM = 2;
	static final int CLICK = 3;
	Matrix matrix;
	protected float origHeight;
	protected float origWidth;
	int oldMeasuredHeight;
	int oldMeasuredWidth;
	int viewHeight;
	int viewWidth;
	private ConnectionType[] mBandwidthModes;
	// Current state
	int mode = NONE;

	private final float SCALE_IMAGE = 1.2f;
	private Boolean mEnableDebugging = true;
	private int mScreenWidth = -1;
	private Context mContext = null;
	private String mUrl = null;
	private Drawable mDefaultDrwable = null;
	private Boolean isDiscCacheEnabled = true;
	private Boolean isCacheEnabled = true;
	private Boolean isFullScreen = false;
	private Boolean isCrossFadeEnabled = false;
	private Bitmap mBmpResized = null;
	private ImageType mImageType = null;
	private ScaleMode mScaleMode = ScaleMode.DEFAULT;
	private ImageLoadingCompletedListener mOnImageLodingCompeleted = null;
	private Boolean isCacheOnly = false;
	private Boolean isScrolling = false;
	private Boolean isFromDisk = false;
	private Boolean isMultipleCallAllowed = true;
	private ScaleType mPostBindScaleType = null;

	boolean enableZoom = false;
	boolean doubleTap = false;
	float[] matrixValues;

	float minScale = 1f;
	float maxScale = 3f;
	float saveScale = 1f;
	ScaleGestureDetector mScaleDetector;

	/**
	 * Type of the image source.
	 */
	public enum ImageType {
		DEFAULT, THUMBS
	}

	/**
	 * It helps to scale the image.
	 * DEFAULT: regular scaling.
	 * NO_SCALE: Image will not be scaled
	 */
	public enum ScaleMode {
		DEFAULT,  NO_SCALE
	}

	/***
	 * Default constructor
	 * 
	 * @param context
	 */
	public CrossFadeImageView(Context context) {
		super(context);
		init(context);
	}

	public CrossFadeImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
		setEnabled(true);

		final TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CrossFade, 0, 0);

		isFullScreen = mTypedArray.getBoolean(R.styleable.CrossFade_fullScreen, false);
		// Fade defaults to on when the attribute is absent, unlike the field initializer, so
		// XML-inflated views fade by default.
		isCrossFadeEnabled = mTypedArray.getBoolean(R.styleable.CrossFade_isCrossFadeEnabled, true);
		mDefaultDrwable = getDrawable();
		// A drawable set in XML becomes the placeholder; otherwise white for fading views and
		// transparent for the rest.
		if (mDefaultDrwable == null) {
			if (!isCrossFadeEnabled) {
				mDefaultDrwable = context.getResources().getDrawable(
						android.R.color.transparent);
			} else {
				mDefaultDrwable = context.getResources().getDrawable(
						R.drawable.shape_bg_white);
			}

		}
		mTypedArray.recycle();
		final ApplicationInfo appInfo = context.getApplicationInfo();
		// Debuggable builds make an empty url throw in bindImage, while release builds silently
		// ignore it.
		mEnableDebugging = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	private int getScreenWidth() {

		// The width is read once and cached; -1 marks it as not yet read.
		if (mScreenWidth == -1)
			mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		return mScreenWidth;
	}

	/**
	 * Uses the modes set on this view when present, else the manager-wide modes; true only if the
	 * current connection type is one of them.
	 */
	private Boolean isToBeDownloaded() {
		Boolean isAllowed = false;
		ConnectionType[] mModeToDownload = mBandwidthModes;
		if (mBandwidthModes == null) {
			mModeToDownload = ImageLoader.getInstance().getConnectionTypes();
		}

		ConnectionType currentConnection = ConnectionUtils
				.getConnectionType(getContext());
		for (ConnectionType mode : mModeToDownload) {
			if (mode == currentConnection) {
				isAllowed = true;
				break;
			}
		}
		return isAllowed;

	}

	/**
	 * Fades from the placeholder to the new bitmap over 1000 ms; the placeholder must be non-null,
	 * which setBitmapToImageView checks first.
	 */
	private void setFadeEffect() {
		Drawable[] array = new Drawable[2];
		array[0] = mDefaultDrwable;
		array[1] = new BitmapDrawable(getResources(), mBmpResized);
		TransitionDrawable transitionDrawable = new TransitionDrawable(array);
		transitionDrawable.setCrossFadeEnabled(true);
		setImageDrawable(transitionDrawable);
		transitionDrawable.startTransition(1000);
	}

	/**
	 * Make the aspect Ratio of the Image view to Image resolution
	 * 
	 * @param bmpResized
	 */
	private void setImageViewToFullScreen(Bitmap bmpResized) {
		// Before layout the width is 0, so the screen width is used instead.
		int measuredWidth = getWidth();
		if (measuredWidth == -1 || measuredWidth == 0)
			measuredWidth = getScreenWidth();
		float ratio = ((float) bmpResized.getWidth())
				/ ((float) bmpResized.getHeight());
		// Height keeps the bitmap aspect ratio, e.g. a 1080 wide view and a 1600x900 bitmap give
		// ratio 1.78 and height 608.
		int height = Math.round((measuredWidth / ratio));
		// Layout params are changed in place without requestLayout, so the new size applies on the
		// next layout pass.
		getLayoutParams().width = measuredWidth;
		getLayoutParams().height = height;

	}

	public void bindImage(String url) {
		bindImage(url, ScaleType.FIT_CENTER, ScaleMode.DEFAULT);
	}

	public void bindImage(String url, ScaleType scaleType) {
		bindImage(url, scaleType, ScaleMode.DEFAULT);
	}

	/**
	 * Main method to be called to bind image to the Image view
	 * 
	 * @param url
	 * @param scaleType
	 * @param scaleMode
	 */
	public void bindImage(String url, ScaleType scaleType, ScaleMode scaleMode) {

		// Null and empty urls are treated alike.
		if (url == null || url.length() == 0) {
			if (mEnableDebugging) {
				throw new NullPointerException(
						"Bind Image called with url Null." + "Url can't be null");
			} else {
				return;
			}
		}
		setScaleType(scaleType);
		setScaleMode(scaleMode);

		this.mUrl = url;
		// The placeholder is shown at once so a recycled view does not keep its previous image
		// while loading.
		if (mDefaultDrwable != null && isCrossFadeEnabled)
			setImageDrawable(mDefaultDrwable);
		if (isDiscCacheEnabled) {
			StorageUtils
					.setRootDirectory(getContext().getApplicationContext()
							.getExternalFilesDir(null));
		}

		// While scrolling only the url is stored; the image is requested on a later bind.
		if (!isScrolling)
			ImageLoader.getInstance().displayImage(mUrl, this);
	}

	public void bindImage(String url, ScaleMode scaleMode) {
		bindImage(url, ScaleType.FIT_CENTER, scaleMode);
	}

	/**
	 * Bind the image and call the callback listener when the image is downloaded
	 * 
	 * @param url
	 * @param listener
	 */
	public void bindImage(String url, ImageLoadingCompletedListener listener) {
		this.mOnImageLodingCompeleted = listener;
		bindImage(url);
	}

	/**
	 * Bind the image with the given scale type and call the callback listener
	 * when the image is downloaded
	 * 
	 * @param url
	 * @param imgLoadingListener
	 * @param scaleType
	 */
	public void bindImage(String url,
			ImageLoadingCompletedListener imgLoadingListener, ScaleType scaleType) {
		this.mOnImageLodingCompeleted = imgLoadingListener;
		bindImage(url, scaleType);
	}

	/**
	 * Bind the image and call the callback listener when the image is downloaded
	 * 
	 * @param url
	 * @param imgLoadingListener
	 * @param iscacheonly
	 */
	public void bindImage(String url,
			ImageLoadingCompletedListener imgLoadingListener, boolean iscacheonly) {
		this.isCacheOnly = iscacheonly;
		this.mOnImageLodingCompeleted = imgLoadingListener;
		bindImage(url);
	}

	/**
	 * To bind the image to the imageview
	 * 
	 * @param url
	 * @param isCaceOnly
	 *            : only cache call is allowed.
	 */
	public void bindImage(String url, Boolean isCaceOnly) {
		this.isCacheOnly = isCaceOnly;
		bindImage(url, ScaleType.FIT_CENTER, ScaleMode.DEFAULT);
	}

	/**
	 * To bind the image to the imageview
	 * 
	 * @param url
	 * @param isCacheOnly
	 * 
	 * @param isAllowMultiCall
	 *            : whether multiple calls are allowed.
	 * @param scaleType
	 */
	public void bindImage(String url, boolean isCacheOnly,
			Boolean isAllowMultiCall, ScaleType scaleType) {
		this.isCacheOnly = isCacheOnly;
		setMultipleCallAllowed(isAllowMultiCall);
		bindImage(url, scaleType);
	}

	/**
	 * disable cross fade effect only image will be shown without any fade
	 * 
	 * @param mDisableCrossFade
	 */
	public void disableCrossFadeEffect(boolean mDisableCrossFade) {
		this.isCrossFadeEnabled = !mDisableCrossFade;
	}

	public ImageType getImageType() {
		if (mImageType == null) {
			mImageType = ImageType.DEFAULT;
		}
		return mImageType;
	}

	public ScaleMode getScaleMode() {
		return mScaleMode;
	}

	/**
	 * Used for initialization; makes the view fill its parent
	 * 
	 * @param context
	 */
	protected void init(Context context) {
		this.mContext = context;
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	public Boolean isCacheEnabled() {
		return isCacheEnabled;
	}

	public boolean isCacheOnly() {
		// Cache-only also holds when the current connection is not in the allowed modes, so the
		// loader must not download.
		return isCacheOnly || !isToBeDownloaded();
	}

	public Boolean isDiscCacheEnabled() {
		return isDiscCacheEnabled;
	}

	/**
	 * Check whether the data is loaded from disk or not.
	 * 
	 * @return
	 */
	public Boolean isFromDisk() {
		return isFromDisk;
	}

	public Boolean isFullScreen() {
		return isFullScreen;
	}

	/**
	 * 
	 * @return isMutiple call allowed or not
	 */
	public Boolean isMultipleCallAllowed() {
		return isMultipleCallAllowed;
	}

	@Override
	public void onClick(View v) {
		// A tap forces a download on any of the three connection types and rebinds the stored url
		// with the current scale settings.
		isCacheOnly = false;
		setBandwithMode(ConnectionType.WIFI, ConnectionType.H_SPEED,
				ConnectionType.L_SPEED);
		bindImage(mUrl, getScaleType(), getScaleMode());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Reset to default Image view background
	 */
	public void resetToDefault() {
		setImageDrawable(mDefaultDrwable);
	}

	/**
	 * Sets the connection types on which images may be downloaded
	 * 
	 * @param enums
	 */
	public void setBandwithMode(ConnectionType... enums) {
		mBandwidthModes = enums;
	}

	public void setBitmapToImageView(int resourceId) {
		final Drawable resourceDrawable = mContext.getResources().getDrawable(
				resourceId);
		// The resource must be a bitmap drawable; any other drawable type fails the cast with
		// ClassCastException.
		setImageBitmap(((BitmapDrawable) resourceDrawable).getBitmap());
	}

	/**
	 * Bitmap to be set to the image view and perform the operation.
	 */
	public void setBitmapToImageView(Bitmap mBmp, Boolean isAlreadyCallDone) {
		setVisibility(View.VISIBLE);
		// The listener runs before the bitmap is applied, so it sees the view still showing the
		// placeholder.
		if (mOnImageLodingCompeleted != null) {
			mOnImageLodingCompeleted.onImageLoaded(mBmp);
		}

		if (isFullScreen) {
			setImageViewToFullScreen(mBmp);
		}
		// The post-bind scale type replaces the one set by bindImage only once a bitmap arrives.
		if (mPostBindScaleType != null) {
			setScaleType(mPostBindScaleType);
		}
		mBmpResized = mBmp;

		if (mDefaultDrwable != null && !isAlreadyCallDone && isCrossFadeEnabled) {
			setFadeEffect();
		} else {
			setImageBitmap(mBmpResized);
		}
	}

	/**
	 * Disable or enable the cache, disc cache included
	 * 
	 * @param isCacheEnabled
	 */
	public void setCacheEnabled(Boolean isCacheEnabled) {
		// Turning the cache off also turns the disk cache off; turning it on turns the disk cache
		// back on.
		this.isCacheEnabled = isCacheEnabled;
		setDiscCacheEnabled(isCacheEnabled);
	}

	/**
	 * Disable or enable Disc Cache
	 * 
	 * @param isDiskCacheEnabled
	 */
	public void setDiscCacheEnabled(Boolean isDiskCacheEnabled) {
		this.isDiscCacheEnabled = isDiskCacheEnabled;
	}

	/**
	 * Information whether the image is loaded from disk or not
	 * 
	 * @param param
	 */
	public void setDiskStatus(Boolean param) {
		isFromDisk = param;

	}

	public void setImageType(ImageType imageType) {
		this.mImageType = imageType;
	}

	/**
	 * Sets whether multiple calls are allowed
	 * 
	 * @param isMultipleCallAllowed
	 */

	public void setMultipleCallAllowed(Boolean isMultipleCallAllowed) {
		this.isMultipleCallAllowed = isMultipleCallAllowed;
	}

	/**
	 * Set the scale type applied once a bitmap is set
	 * 
	 * @param mScaleType
	 */
	public void setPostBindScaleType(ScaleType mScaleType) {
		this.mPostBindScaleType = mScaleType;
	}

	public void setScaleMode(ScaleMode scaleMode) {
		this.mScaleMode = scaleMode;
	}

	/**
	 * Sets whether the view is scrolling; no image is requested while scrolling
	 * 
	 * @param param
	 */
	public void setScrolling(Boolean param) {

		this.isScrolling = param;
	}

}
