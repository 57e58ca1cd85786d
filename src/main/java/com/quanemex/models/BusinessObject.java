/*
 * Common base for the feed models: server identity fields, a child list, two type tags and the
 * request descriptor, all plain fields behind accessors with no checks. getArrlistItem goes
 * through getArrListBusinessObj, so a subclass override such as the one in Artists changes both.
 */
package com.quanemex.models;

import com.managers.URLManager;
import com.managers.URLManager.BusinessObjectType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of every model read from the feeds. Fields read from the server are private; client-side
 * state is protected, so the feed parser skips it.
 */
public class BusinessObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String user_token_status;

	/**
	 * Starts null, so the getter returns null until a list is set.
	 */
	protected ArrayList<BusinessObject> arrListBusinessObj;
	protected BusinessObjectType businessObjType;
	protected BusinessObjectType parentBusinessObjType;
	protected URLManager urlManager;

	public String getBusinessObjId() {
		return id;
	}

	public void setBusinessObjId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// "0" means the server rejected the user's token.
	public String getUserTokenStatus() {
		return user_token_status;
	}

	public ArrayList<BusinessObject> getArrListBusinessObj() {
		return arrListBusinessObj;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through the getter.
	 */
	public void setArrListBusinessObj(ArrayList<BusinessObject> arrListBusinessObj) {
		this.arrListBusinessObj = arrListBusinessObj;
	}

	public ArrayList<?> getArrlistItem() {
		return getArrListBusinessObj();
	}

	public BusinessObjectType getBusinessObjType() {
		return businessObjType;
	}

	public void setBusinessObjType(BusinessObjectType businessObjType) {
		this.businessObjType = businessObjType;
	}

	public BusinessObjectType getParentBusinessObjType() {
		return parentBusinessObjType;
	}

	public void setParentBusinessObjType(BusinessObjectType parentBusinessObjType) {
		this.parentBusinessObjType = parentBusinessObjType;
	}

	public URLManager getUrlManager() {
		return urlManager;
	}

	/**
	 * Stores the reference, so this object shares that URLManager's mutable params map and flags
	 * with anything else holding it.
	 */
	public void setUrlManager(URLManager urlManager) {
		this.urlManager = urlManager;
	}
}
