/*
 * Holds a request's addresses, query parameters, result types and its cache, refresh, online and
 * progress flags as mutable fields. Each field sits behind a plain getter or setter, with no
 * validation and no value derived from another, so callers must set whatever they later read.
 */
package com.managers;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Describes one feed request: its URL (or base URL and parameters), the object type it parses
 * to, and how it may be cached. It travels inside cached feeds, so it is Serializable.
 */
public class URLManager implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	public enum BusinessObjectType {
		Tracks, History, Albums, Artists, Geners, Playlists, TopCharts, User, Discover, Radios, AppDetails
	}

	public enum UserType {
		PUBLIC, PRIVATE
	}

	private String finalUrl;
	private String baseUrl;
	private String userUrl;
	/**
	 * Insertion-ordered and created with the object, so it is never null; getParams hands out this
	 * same map, and parameters are added by mutating it in place.
	 */
	private LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
	private UserType userType;
	private BusinessObjectType businessObjectType;
	private BusinessObjectType parentBusinessObjectType;
	private String className;
	private boolean secure;
	/**
	 * The boxed flags default to cacheable, no forced refresh, online and no progress; their
	 * setters accept null, which the Boolean getters return unchanged.
	 */
	private Boolean cacheable = true;
	private Boolean forceRefresh = false;
	private Boolean online = true;
	private Boolean loadingFlag = false;

	public String getFinalUrl() {
		return finalUrl;
	}

	public void setFinalUrl(String finalUrl) {
		this.finalUrl = finalUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public LinkedHashMap<String, String> getParams() {
		return params;
	}

	public UserType getUserType() {
		return userType;
	}

	public BusinessObjectType getBusinessObjectType() {
		return businessObjectType;
	}

	public void setBusinessObjectType(BusinessObjectType businessObjectType) {
		this.businessObjectType = businessObjectType;
	}

	public BusinessObjectType getParentBusinessObjectType() {
		return parentBusinessObjectType;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public Boolean isCacheEnabled() {
		return cacheable;
	}

	public void setCacheable(Boolean cacheable) {
		this.cacheable = cacheable;
	}

	public Boolean isRefreshRequired() {
		return forceRefresh;
	}

	public void setForceRefresh(Boolean forceRefresh) {
		this.forceRefresh = forceRefresh;
	}

	public Boolean isOnline() {
		return online;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	// The loading flag decides whether the activity's progress bar shows while the feed loads.
	public void setLoadingFlag(Boolean loadingFlag) {
		this.loadingFlag = loadingFlag;
	}

	/**
	 * Unboxes loadingFlag, so after setLoadingFlag(null) this throws NullPointerException; pass
	 * true or false.
	 */
	public boolean shouldShowProgress() {
		return loadingFlag;
	}
}
