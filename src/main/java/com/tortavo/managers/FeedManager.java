package com.tortavo.managers;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.quanemex.models.Albums;
import com.quanemex.models.Artists;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.DiscoverTags;
import com.quanemex.models.Genres;
import com.quanemex.models.Playlists;
import com.quanemex.models.Radios;
import com.quanemex.models.Tracks;
import com.quanemex.models.User;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.db.helper.FeedDBHelper;
import com.tortavo.gaana.models.AppDetails;
import com.tortavo.services.BusinessObjectJson;
import com.tortavo.services.HttpResponse;
import com.tortavo.services.HttpManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.managers.URLManager;
import com.managers.URLManager.BusinessObjectType;
import com.managers.URLManager.UserType;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.http.client.ClientProtocolException;

public class FeedManager
{
	private static final String				TAG						= "FeedManager";
	private static FeedManager				mInstance;
	// Http Manager
	private HttpManager						mHttpManager			= new HttpManager();
	// Feed DB Helper
	private FeedDBHelper					mFeedDBHelper;

	private String							mTrackDownloadPath		= null;

	private static HashMap<BusinessObjectType, Class<?>> hmpBusinessObjectClassName = new HashMap<BusinessObjectType, Class<?>>();
	private static HashMap<String, BusinessObject> hmpCacheOthers = new HashMap<String, BusinessObject>();
	private static HashMap<String, BusinessObject> hmpCacheMyZone = new HashMap<String, BusinessObject>();
	private static HashMap<String, String> hmpUrlTimeStamp 		= new HashMap<String, String>();

	protected static final int 				PAUSE_DOWNLOAD 			= 0;
	private LinkedHashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

	private FeedManager()
	{

		// On a new instance this field is always null here, so a helper is always created.
		if(mFeedDBHelper == null)
			mFeedDBHelper = new FeedDBHelper(GaanaApplication.getInstance().getApplicationContext());

	}

	public static FeedManager getInstance()
	{
		// The type-to-class table is filled on first creation. Refilling it after clearFeedManager
		// just overwrites the same keys.
		if (mInstance == null)
		{
			mInstance = new FeedManager();

			hmpBusinessObjectClassName.put(BusinessObjectType.Tracks, Tracks.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.History, Tracks.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Albums, Albums.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Artists, Artists.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Geners, Genres.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Playlists, Playlists.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.TopCharts, Playlists.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.User, User.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Discover, DiscoverTags.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.Radios, Radios.class);
			hmpBusinessObjectClassName.put(BusinessObjectType.AppDetails, AppDetails.class);
		}
		return mInstance;
	}

	private String getUrl(URLManager paramURLManager, boolean paramBoolean)
	{
		String str1 = "";

		if (paramURLManager.getFinalUrl() != null)
		{
			str1 = paramURLManager.getFinalUrl();
		}
		else
		{
			if (paramBoolean)
				str1 = paramURLManager.getUserUrl();
			else
				str1 = paramURLManager.getBaseUrl();

			// The query is built in the map's key order with no leading separator. Whatever g() or
			// d() returns must already end where the first parameter starts.
			Object[] keys = paramURLManager.getParams().keySet().toArray();

			for (int i = 0; i < paramURLManager.getParams().size() ; i++)
			{
				if (i == paramURLManager.getParams().size()-1)
				{
					str1 += keys[i] + "=" + paramURLManager.getParams().get(keys[i].toString());
				}
				else
				{
					str1 += keys[i] + "=" + paramURLManager.getParams().get(keys[i].toString()) + "&";
				}				
			}
			paramURLManager.setFinalUrl(str1);			
		}
		
		// The token is appended after the URL is stored through d(), so the stored URL carries no
		// token unless j() already had one. A URL that already contains "token" is left alone.
		User local = UserManager.getInstance().getCurrentUser();

		if (local != null)
		{
			if (local.getLoginStatus() && !str1.contains("token"))
				str1 = str1 + "&token=" + local.getAuthToken();

		}
		// Spaces are escaped last, so the appended token is escaped too.
		str1 = str1.replace(" ", "%20");
		return str1;
	}

	private Boolean haveToRefreshData(URLManager paramURLManager, String paramString)
	{
		Boolean localBoolean = Boolean.valueOf(false);
		if (!GaanaApplication.getInstance().isAppInOfflineMode())
		{
			if(paramURLManager.isOnline().booleanValue())
			{
				if	((paramURLManager.isRefreshRequired().booleanValue()) || (hasCachingTimeExpired(paramString).booleanValue()) || (!paramURLManager.isCacheEnabled().booleanValue())) {
					localBoolean = Boolean.valueOf(true);
				}	
			}
		}
		return localBoolean;
	}

	private BusinessObject getDataFromInLocalCache(URLManager paramURLManager)
	{
		Boolean isPrivate = false;
		if ((paramURLManager.getUserType() != null) && (paramURLManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
			isPrivate = true;

		// Caches are keyed by the URL without the token, so an entry still matches after the auth
		// token changes.
		String url = getUrl(paramURLManager, isPrivate);
		String urlWihtoutToken = removeTokenFromUrl(url);

		if (urlWihtoutToken == null) 
		{
			urlWihtoutToken = url;
		}

		HashMap<String, BusinessObject> cacheHashMap;
		if (isPrivate)
			cacheHashMap = hmpCacheMyZone;
		else
			cacheHashMap = hmpCacheOthers;

		if (cacheHashMap.containsKey(urlWihtoutToken))
		{
			BusinessObject localBusinessObject = (BusinessObject)cacheHashMap.get(urlWihtoutToken);
			return (BusinessObject) localBusinessObject;
		}

		return null;
	}

	/**
	 * Returns null when no "token" key is present, so callers fall back to the full URL. Only a
	 * pair written as "&token=value" is removed. For example, "base?x=1&token=abc" becomes
	 * "base?x=1".
	 */
	private String removeTokenFromUrl(String url)
	{
		String baseUrl = null;
		String []BaseUrlDataParts = url.split("&");

		for (int i = 0; i < BaseUrlDataParts.length; i++)
		{
			// The key comparison ignores case, but the replace needs the exact "&key=value" text
			// to appear in the URL.
			String keyVal = BaseUrlDataParts[i].split("=")[0];
			if (keyVal.compareToIgnoreCase("token") == 0)
				baseUrl = url.replace("&"+keyVal+"="+BaseUrlDataParts[i].split("=")[1], " ").trim();
		}

		return baseUrl;
	}

	private BusinessObject getDataFromDB(URLManager paramURLManager)
	{
		String Url = null;
		String URLWithoutToken = null;

		Boolean isPrivate = false;

		if ((paramURLManager.getUserType() != null) && (paramURLManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
			isPrivate = true;

		Url = getUrl(paramURLManager, isPrivate);
		URLWithoutToken = removeTokenFromUrl(Url);

		if (URLWithoutToken == null) 
		{
			URLWithoutToken = Url;
		}

		return getDataFromDB(URLWithoutToken, isPrivate);
	}

	private BusinessObject getDataFromDB(String paramString, Boolean isPrivate)
	{
		HashMap<String, BusinessObject> cacheHashMap;
		BusinessObject localBusinessObject = null;

		if (isPrivate)
			cacheHashMap = hmpCacheMyZone;
		else
			cacheHashMap = hmpCacheOthers;

		// getFeed is expected to fill the given cache and timestamp map, so the object is then
		// read back from the cache.
		if(mFeedDBHelper.getFeed(paramString, cacheHashMap, hmpUrlTimeStamp))
			localBusinessObject = (BusinessObject)cacheHashMap.get(paramString);

		return localBusinessObject;
	}

	private BusinessObject retrieveFeed(URLManager paramURLManager, boolean isPrivate, String paramUrl, String paramString)
	{
		// The modifier bits 8 and 4 are Modifier.STATIC and Modifier.PROTECTED, so Gson skips
		// static and protected fields when parsing.
		Gson gson = new GsonBuilder().excludeFieldsWithModifiers(8, 4).create();
		HttpResponse localHttpResponse = null;
		HashMap<String, BusinessObject> cacheHashMap;

		if (isPrivate)
			cacheHashMap = hmpCacheMyZone;
		else
			cacheHashMap = hmpCacheOthers;

		try {
			// keeps the IOException handlers below valid
			if (false) {
				throw new IOException();
			}
			localHttpResponse = mHttpManager.request(paramUrl);
			if (localHttpResponse.isSuccessful())
			{
				String str7 = localHttpResponse.getBody();
				Log.i(TAG, "Data: " + str7);
				if (!TextUtils.isEmpty(str7)) 
				{
					BusinessObject localBusinessObject = null;
					try {
						// A response type with no entry in hmpBusinessObjectClassName, or empty
						// JSON, ends in the NullPointerException handler and a null return.
						localBusinessObject = (BusinessObject)gson.fromJson(str7, (Class)hmpBusinessObjectClassName.get(paramURLManager.getBusinessObjectType()));
						localBusinessObject.setBusinessObjType(paramURLManager.getBusinessObjectType());
						String auth_token_status = localBusinessObject.getUserTokenStatus();

						/*
						 * We will receive auth token status as 0 or 1.
						 * 1 ->  Normal working 
						 * 0 -> Problem with the token 
						 * 
						 * Based on this we would disable or enable the application
						 */

						Log.d("Test", "url "+paramString+" auth_token_status "+auth_token_status);

						// The feed's token status drives the app-wide authentication flag. A
						// missing status counts as valid.
						if(GaanaApplication.getInstance().getCurrentUser().getLoginStatus()) 
						{
							if(auth_token_status != null)
							{
								if(auth_token_status.equals("0") )
								{
									GaanaApplication.getInstance().setAuthenticationStatus(false);

									// When the server reports a bad token, the previously cached
									// object for the same URL is returned instead of the fresh
									// response, if one exists.
									BusinessObject temp = cacheHashMap.get(paramString);
									if(temp !=null)
									{
										temp.setBusinessObjType(paramURLManager.getBusinessObjectType());
										localBusinessObject = temp;
									}
								}
								else
								{
									GaanaApplication.getInstance().setAuthenticationStatus(true);
								}
							}
							else
							{
								GaanaApplication.getInstance().setAuthenticationStatus(true);
							}
						}

						/*
						 *  Propagate the business object type to the child items
						 */
						if(localBusinessObject != null && localBusinessObject.getArrListBusinessObj() != null)
						{
							// Every child item takes this request's object type, and the parent
							// type as well when k() is set.
							for(Object businessObject :localBusinessObject.getArrListBusinessObj())
							{
								BusinessObject subObject = (BusinessObject) businessObject;
								subObject.setBusinessObjType(paramURLManager.getBusinessObjectType());
								if(paramURLManager.getParentBusinessObjectType() != null)
								{

									subObject.setParentBusinessObjType(paramURLManager.getParentBusinessObjectType());
								}
							}
						}

						paramURLManager.setFinalUrl(paramUrl);
						localBusinessObject.setUrlManager(paramURLManager);
						// A feed is only cached in memory and on disk while authentication holds
						// and b() is true. A response parsed with a bad token is therefore never
						// stored.
						if ((localBusinessObject != null) && (GaanaApplication.getInstance().isAuthenticationStatus()) && (paramURLManager.isCacheEnabled().booleanValue())) 
						{
							cacheHashMap.put(paramString, (BusinessObject)localBusinessObject);
							// The timestamp is kept as a millisecond string, which
							// hasCachingTimeExpired parses back with Long.parseLong.
							hmpUrlTimeStamp.put(paramString, String.valueOf(new Date().getTime()));
							try {
								mFeedDBHelper.insertFeed(paramString, BusinessObjectJson.toJson(localBusinessObject), isPrivate);
							} catch (Exception localException) {
								// persisting is best effort; the in-memory cache already holds the feed
							}
						}
						return localBusinessObject;
					} catch (JsonSyntaxException localJsonSyntaxException) {
						localJsonSyntaxException.printStackTrace();
					} catch (JsonParseException localJsonParseException) {
						localJsonParseException.printStackTrace();
					} catch (NullPointerException localNullPointerException) {
						localNullPointerException.printStackTrace();
					}
				}
			}
		} catch (ClientProtocolException localClientProtocolException) {
			localClientProtocolException.printStackTrace();
		}	
		catch (IOException localIOException) {
			localIOException.printStackTrace();
		}

		// Null means the request failed, the body was empty, or parsing failed.
		return null;
	}

	private Boolean hasCachingTimeExpired(String paramString)
	{
		Boolean localBoolean = Boolean.valueOf(false);
		if (hmpUrlTimeStamp.containsKey(paramString))
		{
			long l1 = Long.parseLong((String)hmpUrlTimeStamp.get(paramString));
			long l2 = new Date().getTime();
			// Elapsed time is converted from milliseconds to whole seconds, truncating any
			// fraction, and expires after 36000 s, which is 10 hours. For example, a stamp of 0
			// and a current time of 36,001,000 ms gives 36001 s, which counts as expired. Exactly
			// 36000 s does not.
			long l3 = (int)((l2 - l1) / 1000L);
			if (l3 > 36000)
				localBoolean = Boolean.valueOf(true);
		}
		return localBoolean;
	}

	/**
	 * Clearing mInstance makes the next getInstance build a new manager and DB helper. The static
	 * caches are shared, so they are emptied here as well.
	 */
	public void clearFeedManager()
	{
		mInstance = null;
		hmpCacheOthers.clear();
		hmpCacheMyZone.clear();
		hmpUrlTimeStamp.clear();
		mFeedDBHelper.clearData();
	}

	public Bitmap downloadBitmap(String paramUrl)
	{
		Bitmap localBitmap = fetchBitmapFromCache(paramUrl);
		if (localBitmap == null)
		{
			try
			{
				localBitmap = mHttpManager.downloadBitmap(paramUrl);
				if (localBitmap != null)
				{
					synchronized (this.bitmapCache) { this.bitmapCache.put(paramUrl, new SoftReference<Bitmap>(localBitmap)); }
				}
			}
			catch (Exception paramException)
			{
				// One retry of the download is made. An exception thrown by the retry itself is
				// not caught here.
				localBitmap = mHttpManager.downloadBitmap(paramUrl);
				if (localBitmap != null)
					synchronized (this.bitmapCache) { this.bitmapCache.put(paramUrl, new SoftReference<Bitmap>(localBitmap)); }
				paramException.printStackTrace();
			}
		}
		return localBitmap;
	}

	public Bitmap fetchBitmapFromCache(String paramString)
	{
		// Lookups and downloadBitmap's writes lock the map.
		synchronized (this.bitmapCache)
		{
			SoftReference<Bitmap> localSoftReference = this.bitmapCache.get(paramString);
			Bitmap localBitmap = null;
			if ((localSoftReference != null) && (localSoftReference.get() != null))
			{
				// The entry is removed and re-inserted, which moves it to the end of the
				// LinkedHashMap. Insertion order then runs from least to most recently used.
				localBitmap = (Bitmap)localSoftReference.get();
				this.bitmapCache.remove(paramString);
				this.bitmapCache.put(paramString, new SoftReference<Bitmap>(localBitmap));
			}
			return localBitmap;
		}
	}

	public HashMap<String, BusinessObject> getCache(boolean z)
	{
		// true selects the private (MyZone) cache, and false selects the shared one.
		if(z)
			return hmpCacheMyZone;
		return hmpCacheOthers;
	}
	
	public BusinessObject getDataFromCache(URLManager paramURLManager)
	{
		BusinessObject localBusinessObject = getDataFromInLocalCache(paramURLManager);
		if (localBusinessObject == null)
			localBusinessObject = getDataFromDB(paramURLManager);
		return localBusinessObject;
	}

	public BusinessObject getFeedData(URLManager paramURLManager)
	{
		BusinessObject localBusinessObject = null;

	    Boolean isPrivate = false;

	    if ((paramURLManager.getUserType() != null) && (paramURLManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
	      isPrivate = true;

	    String url = getUrl(paramURLManager, isPrivate);
	    String urlWihtoutToken = removeTokenFromUrl(url);

	    if (urlWihtoutToken == null) {
	      urlWihtoutToken = url;
	    }

	    if (paramURLManager.isCacheEnabled()) 
	    {
	      localBusinessObject = getDataFromInLocalCache(paramURLManager);
	    }

	    // A refresh happens on a cache miss, or when online and c() is true and either l() is
	    // true, the 10-hour limit has passed, or b() is false.
	    if ((localBusinessObject == null) || (haveToRefreshData(paramURLManager, urlWihtoutToken))) 
	    {
	      localBusinessObject = retrieveFeed(paramURLManager, isPrivate, url, urlWihtoutToken);
	    }
	    else 
	    {
	      // A cached object is handed back with its URL set to the token-free form.
	      localBusinessObject.getUrlManager().setFinalUrl(urlWihtoutToken);
	    }

	    return localBusinessObject;
	}

	public HttpResponse getFeedData(String paramUrl, HashMap<String, String> paramHashMap)
	{
		Object[] arrayOfObject = paramHashMap.keySet().toArray();

		for (int i = 0; i < paramHashMap.size() ; i++)
		{
			if (i == paramHashMap.size()-1)
			{
				// Values are URL-encoded but keys are not. The caller's URL must already end where
				// the first parameter begins.
				paramUrl += arrayOfObject[i] + "=" + URLEncoder.encode((String)paramHashMap.get(arrayOfObject[i].toString()));
			}
			else
			{
				paramUrl += arrayOfObject[i] + "=" + URLEncoder.encode((String)paramHashMap.get(arrayOfObject[i].toString())) + "&";
			}				
		}
		return mHttpManager.request(paramUrl);
	}

}
