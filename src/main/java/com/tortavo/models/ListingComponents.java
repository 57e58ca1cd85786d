package com.tortavo.models;

import com.quanemex.models.BusinessObject;

import java.util.ArrayList;

/**
 * What a listing screen shows: the listed object, its title and its sections.
 */
public class ListingComponents {

	private BusinessObject businessObject;
	private String parentId;
	private String title;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Boolean showHeader;
	private ArrayList<ListingSection> listingSections;

	/**
	 * Null until setBusinessObject is called.
	 */
	public BusinessObject getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(BusinessObject businessObject) {
		this.businessObject = businessObject;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// The heading is the listing's title under another name.
	public void setHeading(String heading) {
		setTitle(heading);
	}

	public void setShowHeader(Boolean showHeader) {
		this.showHeader = showHeader;
	}

	public ArrayList<ListingSection> getListingSections() {
		return listingSections;
	}

	/**
	 * The caller's list itself is kept, so later changes to it show here.
	 */
	public void setListingSections(ArrayList<ListingSection> listingSections) {
		this.listingSections = listingSections;
	}
}
