/*
 * Fetches server feeds as BusinessObject models, caches them in memory and in a database, and
 * downloads and caches bitmaps. getFeedData builds the request URL with getUrl and strips the auth
 * token with removeTokenFromUrl to form the cache key. It serves the cached object unless a
 * refresh is due, in which case retrieveFeed downloads and parses the feed and stores it again.
 * The two static feed caches, the timestamp map and the class map are shared by every instance and
 * are cleared together by clearFeedManager.
 */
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

import java.lang.ref.SoftReference;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class FeedManager
{
	private static final String				TAG						= "FeedManager";
	private static FeedManager				mInstance;
	// Http Manager
	private HttpManager						mHttpManager			= new HttpManager();
	// Feed DB Helper
	private FeedDBHelper					mFeedDBHelper;

	private String							mTrackDownloadPath		= null;

	/**
	 * Gives the Gson target class for each BusinessObjectType, so History parses as Tracks and
	 * TopCharts as Playlists; it is filled on the first getInstance call.
	 */
	private static HashMap<BusinessObjectType, Class<?>> hmpBusinessObjectClassName = new HashMap<BusinessObjectType, Class<?>>();
	/**
	 * Feeds for public requests, keyed by the URL with its token removed.
	 */
	private static HashMap<String, BusinessObject> hmpCacheOthers = new HashMap<String, BusinessObject>();
	/**
	 * Feeds for requests whose user type is PRIVATE, keyed the same way as hmpCacheOthers.
	 */
	private static HashMap<String, BusinessObject> hmpCacheMyZone = new HashMap<String, BusinessObject>();
	/**
	 * Fetch time in epoch milliseconds, stored as a string per token-less URL and shared by both
	 * feed caches; hasCachingTimeExpired reads it.
	 */
	private static HashMap<String, String> hmpUrlTimeStamp 		= new HashMap<String, String>();

	protected static final int 				PAUSE_DOWNLOAD 			= 0;
	/**
	 * Holds bitmaps through SoftReference, so the garbage collector can reclaim an image while its
	 * URL key stays in the map.
	 */
	private LinkedHashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

	/**
	 * Opens the feed database through the application context, so GaanaApplication must exist
	 * before the first getInstance call.
	 */
	private FeedManager()
	{

		if(mFeedDBHelper == null)
			mFeedDBHelper = new FeedDBHelper(GaanaApplication.getInstance().getApplicationContext());

	}

	/**
	 * The first call creates the instance and registers the type-to-class entries that
	 * retrieveFeed needs to parse any response.
	 */
	public static FeedManager getInstance()
	{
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

	/**
	 * Returns the request URL, plus the user's token when logged in, and caches the token-free
	 * form through setFinalUrl so later calls reuse it.
	 */
	private String getUrl(URLManager urlManager, boolean isPrivate)
	{
		String url = "";

		if (urlManager.getFinalUrl() != null)
		{
			url = urlManager.getFinalUrl();
		}
		else
		{
			if (isPrivate)
				url = urlManager.getUserUrl();
			else
				url = urlManager.getBaseUrl();

			// The query is built in the map's key order with no leading separator. Whatever
			// getUserUrl() or getBaseUrl() returns must already end where the first parameter starts.
			Object[] keys = urlManager.getParams().keySet().toArray();

			// The last pair gets no trailing "&"; for example, params {a=1, b=2} in that key order
			// give "a=1&b=2".
			for (int i = 0; i < urlManager.getParams().size() ; i++)
			{
				if (i == urlManager.getParams().size()-1)
				{
					url += keys[i] + "=" + urlManager.getParams().get(keys[i].toString());
				}
				else
				{
					url += keys[i] + "=" + urlManager.getParams().get(keys[i].toString()) + "&";
				}				
			}
			urlManager.setFinalUrl(url);			
		}
		
		// The token is appended after the URL is stored through setFinalUrl(), so the stored URL
		// carries no token unless getFinalUrl() already had one. A URL that already contains
		// "token" is left alone.
		User user = UserManager.getInstance().getCurrentUser();

		if (user != null)
		{
			if (user.getLoginStatus() && !url.contains("token"))
				url = url + "&token=" + user.getAuthToken();

		}
		// Only spaces are escaped here; the parameter values themselves are added unencoded.
		url = url.replace(" ", "%20");
		return url;
	}

	/**
	 * Offline mode or isOnline() being false always gives false here, so a cached object is
	 * reused.
	 */
	private Boolean haveToRefreshData(URLManager urlManager, String urlWithoutToken)
	{
		Boolean refresh = false;
		if (!GaanaApplication.getInstance().isAppInOfflineMode())
		{
			if(urlManager.isOnline())
			{
				if	((urlManager.isRefreshRequired()) || (hasCachingTimeExpired(urlWithoutToken)) || (!urlManager.isCacheEnabled())) {
					refresh = true;
				}	
			}
		}
		return refresh;
	}

	private BusinessObject getDataFromInLocalCache(URLManager urlManager)
	{
		Boolean isPrivate = false;
		// A missing user type counts as public.
		if ((urlManager.getUserType() != null) && (urlManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
			isPrivate = true;

		String url = getUrl(urlManager, isPrivate);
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

		// The map is never reloaded from the database here; getDataFromCache falls back to
		// getDataFromDB on a miss.
		if (cacheHashMap.containsKey(urlWihtoutToken))
		{
			return cacheHashMap.get(urlWihtoutToken);
		}

		return null;
	}

	/**
	 * Returns null when no "token" pair is present, and callers then key the cache on the full
	 * URL.
	 */
	private String removeTokenFromUrl(String url)
	{
		String baseUrl = null;
		String []BaseUrlDataParts = url.split("&");

		for (int i = 0; i < BaseUrlDataParts.length; i++)
		{
			String keyVal = BaseUrlDataParts[i].split("=")[0];
			// For "a=1&token=XYZ" the pair "token=XYZ" matches, "&token=XYZ" becomes a space, and
			// trimming leaves "a=1".
			if (keyVal.compareToIgnoreCase("token") == 0)
				baseUrl = url.replace("&"+keyVal+"="+BaseUrlDataParts[i].split("=")[1], " ").trim();
		}

		return baseUrl;
	}

	/**
	 * Builds the same token-less key as getFeedData, so the database lookup matches entries that
	 * retrieveFeed stored.
	 */
	private BusinessObject getDataFromDB(URLManager urlManager)
	{
		String Url = null;
		String URLWithoutToken = null;

		Boolean isPrivate = false;

		if ((urlManager.getUserType() != null) && (urlManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
			isPrivate = true;

		Url = getUrl(urlManager, isPrivate);
		URLWithoutToken = removeTokenFromUrl(Url);

		if (URLWithoutToken == null) 
		{
			URLWithoutToken = Url;
		}

		return getDataFromDB(URLWithoutToken, isPrivate);
	}

	private BusinessObject getDataFromDB(String urlWithoutToken, Boolean isPrivate)
	{
		HashMap<String, BusinessObject> cacheHashMap;
		BusinessObject businessObject = null;

		if (isPrivate)
			cacheHashMap = hmpCacheMyZone;
		else
			cacheHashMap = hmpCacheOthers;

		// getFeed is handed both the cache map and the timestamp map; only when it returns true is
		// the entry read back from the cache map.
		if(mFeedDBHelper.getFeed(urlWithoutToken, cacheHashMap, hmpUrlTimeStamp))
			businessObject = cacheHashMap.get(urlWithoutToken);

		return businessObject;
	}

	/**
	 * Requests the feed, parses it into the class registered for the request's type, and caches it
	 * when allowed; a failed request, an empty body or a parse error yields null.
	 */
	private BusinessObject retrieveFeed(URLManager urlManager, boolean isPrivate, String url, String urlWithoutToken)
	{
		// Gson skips static and protected fields when parsing.
		Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC, Modifier.PROTECTED).create();
		HashMap<String, BusinessObject> cacheHashMap;

		if (isPrivate)
			cacheHashMap = hmpCacheMyZone;
		else
			cacheHashMap = hmpCacheOthers;

		// url still carries the token, while urlWithoutToken is used only as the cache key.
		HttpResponse response = mHttpManager.request(url);
		if (response.isSuccessful())
		{
			String body = response.getBody();
			Log.i(TAG, "Data: " + body);
			if (!TextUtils.isEmpty(body)) 
			{
				BusinessObject businessObject = null;
				try {
					// A NullPointerException on this path, such as a null parse result, is caught
					// below and the method returns null.
					businessObject = (BusinessObject)gson.fromJson(body, hmpBusinessObjectClassName.get(urlManager.getBusinessObjectType()));
					businessObject.setBusinessObjType(urlManager.getBusinessObjectType());
					String auth_token_status = businessObject.getUserTokenStatus();

					/*
					 * We will receive auth token status as 0 or 1.
					 * 1 ->  Normal working 
					 * 0 -> Problem with the token 
					 * 
					 * Based on this we would disable or enable the application
					 */

					Log.d("Test", "url "+urlWithoutToken+" auth_token_status "+auth_token_status);

					if(GaanaApplication.getInstance().getCurrentUser().getLoginStatus()) 
					{
						if(auth_token_status != null)
						{
							// A "0" status marks the user unauthenticated and replaces the new
							// response with the cached copy when one exists, keeping previously
							// valid data on screen.
							if(auth_token_status.equals("0") )
							{
								GaanaApplication.getInstance().setAuthenticationStatus(false);

								BusinessObject temp = cacheHashMap.get(urlWithoutToken);
								if(temp !=null)
								{
									temp.setBusinessObjType(urlManager.getBusinessObjectType());
									businessObject = temp;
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
					if(businessObject != null && businessObject.getArrListBusinessObj() != null)
					{
						// Every child item takes this request's object type, and the parent
						// type as well when getParentBusinessObjectType() is set.
						for(BusinessObject subObject :businessObject.getArrListBusinessObj())
						{
							subObject.setBusinessObjType(urlManager.getBusinessObjectType());
							if(urlManager.getParentBusinessObjectType() != null)
							{

								subObject.setParentBusinessObjType(urlManager.getParentBusinessObjectType());
							}
						}
					}

					// The token-bearing URL becomes the final URL of the returned object's
					// URLManager.
					urlManager.setFinalUrl(url);
					businessObject.setUrlManager(urlManager);
					// A feed is only cached in memory and on disk while authentication holds
					// and isCacheEnabled() is true. A response parsed with a bad token is
					// therefore never stored.
					if ((businessObject != null) && (GaanaApplication.getInstance().isAuthenticationStatus()) && (urlManager.isCacheEnabled())) 
					{
						// The timestamp written here is the start of the 10-hour window that
						// hasCachingTimeExpired checks.
						cacheHashMap.put(urlWithoutToken, businessObject);
						hmpUrlTimeStamp.put(urlWithoutToken, String.valueOf(new Date().getTime()));
						try {
							mFeedDBHelper.insertFeed(urlWithoutToken, BusinessObjectJson.toJson(businessObject), isPrivate);
						} catch (Exception e) {
							// persisting is best effort; the in-memory cache already holds the feed
						}
					}
					return businessObject;
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	/**
	 * A key with no timestamp never counts as expired.
	 */
	private Boolean hasCachingTimeExpired(String urlWithoutToken)
	{
		Boolean expired = false;
		if (hmpUrlTimeStamp.containsKey(urlWithoutToken))
		{
			long storedTime = Long.parseLong(hmpUrlTimeStamp.get(urlWithoutToken));
			long now = new Date().getTime();
			long elapsedSeconds = (int)((now - storedTime) / 1000L);
			// 36000 seconds is 10 hours; an entry fetched 36000 seconds ago is still fresh, and
			// one fetched 36001 seconds ago has expired.
			if (elapsedSeconds > 36000)
				expired = true;
		}
		return expired;
	}

	/**
	 * Empties both feed caches, the timestamps and the database, and drops the singleton, so the
	 * next getInstance builds a new instance with an empty bitmap cache.
	 */
	public void clearFeedManager()
	{
		mInstance = null;
		hmpCacheOthers.clear();
		hmpCacheMyZone.clear();
		hmpUrlTimeStamp.clear();
		mFeedDBHelper.clearData();
	}

	/**
	 * Returns the cached bitmap when it is still reachable, otherwise downloads it and caches it
	 * on success.
	 */
	public Bitmap downloadBitmap(String url)
	{
		Bitmap bitmap = fetchBitmapFromCache(url);
		if (bitmap == null)
		{
			try
			{
				bitmap = mHttpManager.downloadBitmap(url);
				if (bitmap != null)
				{
					synchronized (this.bitmapCache) { this.bitmapCache.put(url, new SoftReference<Bitmap>(bitmap)); }
				}
			}
			catch (Exception e)
			{
				// A failed download is retried once; an exception from this retry is not caught
				// and reaches the caller.
				bitmap = mHttpManager.downloadBitmap(url);
				if (bitmap != null)
					synchronized (this.bitmapCache) { this.bitmapCache.put(url, new SoftReference<Bitmap>(bitmap)); }
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Returns null for an unknown URL and also when the soft reference has been cleared.
	 */
	public Bitmap fetchBitmapFromCache(String url)
	{
		// Lookups and downloadBitmap's writes lock the map.
		synchronized (this.bitmapCache)
		{
			SoftReference<Bitmap> reference = this.bitmapCache.get(url);
			Bitmap bitmap = null;
			if ((reference != null) && (reference.get() != null))
			{
				bitmap = reference.get();
				// Removing and re-adding the entry moves it to the end of the LinkedHashMap's
				// insertion order, so the most recently read URLs come last.
				this.bitmapCache.remove(url);
				this.bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
			}
			return bitmap;
		}
	}

	/**
	 * Returns the live map, not a copy, so callers' changes affect what getFeedData serves.
	 */
	public HashMap<String, BusinessObject> getCache(boolean isPrivate)
	{
		if(isPrivate)
			return hmpCacheMyZone;
		return hmpCacheOthers;
	}
	
	/**
	 * Reads from memory first, then from the database, and never from the network.
	 */
	public BusinessObject getDataFromCache(URLManager urlManager)
	{
		BusinessObject businessObject = getDataFromInLocalCache(urlManager);
		if (businessObject == null)
			businessObject = getDataFromDB(urlManager);
		return businessObject;
	}

	/**
	 * Returns the cached feed unless it is missing or due for a refresh, in which case it
	 * downloads the feed and may return null on failure.
	 */
	public BusinessObject getFeedData(URLManager urlManager)
	{
		BusinessObject businessObject = null;

	    Boolean isPrivate = false;

	    if ((urlManager.getUserType() != null) && (urlManager.getUserType().ordinal() == UserType.PRIVATE.ordinal()))
	      isPrivate = true;

	    String url = getUrl(urlManager, isPrivate);
	    String urlWihtoutToken = removeTokenFromUrl(url);

	    if (urlWihtoutToken == null) {
	      urlWihtoutToken = url;
	    }

	    // With caching disabled the memory cache is skipped, so businessObject stays null and the
	    // feed is always downloaded.
	    if (urlManager.isCacheEnabled()) 
	    {
	      businessObject = getDataFromInLocalCache(urlManager);
	    }

	    // A refresh happens on a cache miss, or when online and isOnline() is true and either
	    // isRefreshRequired() is true, the 10-hour limit has passed, or isCacheEnabled() is
	    // false.
	    if ((businessObject == null) || (haveToRefreshData(urlManager, urlWihtoutToken))) 
	    {
	      businessObject = retrieveFeed(urlManager, isPrivate, url, urlWihtoutToken);
	    }
	    else 
	    {
	      // A cache hit sets the object's final URL to the token-less form, unlike retrieveFeed,
	      // which stores the token-bearing one.
	      businessObject.getUrlManager().setFinalUrl(urlWihtoutToken);
	    }

	    return businessObject;
	}

	/**
	 * Appends the encoded parameters to url in the HashMap's iteration order and returns the raw
	 * response without parsing or caching it.
	 */
	public HttpResponse getFeedData(String url, HashMap<String, String> params)
	{
		Object[] keys = params.keySet().toArray();

		for (int i = 0; i < params.size() ; i++)
		{
			if (i == params.size()-1)
			{
				// Only values are URL-encoded, with the platform default charset, so a value "a b"
				// is sent as "a+b", while keys go out as given.
				url += keys[i] + "=" + URLEncoder.encode(params.get(keys[i].toString()));
			}
			else
			{
				url += keys[i] + "=" + URLEncoder.encode(params.get(keys[i].toString())) + "&";
			}				
		}
		return mHttpManager.request(url);
	}

}
