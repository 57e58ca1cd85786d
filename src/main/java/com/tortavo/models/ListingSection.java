package com.tortavo.models;

import com.quanemex.models.BusinessObject;

import java.util.ArrayList;

/**
 * One section of a listing: its items, the object they came from, and the class name of the view
 * that draws each row.
 */
public class ListingSection {

	/**
	 * A wildcard list, so any item type fits; readers must cast each item.
	 */
	private ArrayList<?> items;
	private BusinessObject businessObject;
	/**
	 * Stored as given; nothing here checks that the named class exists.
	 */
	private String itemViewName;

	public ArrayList<?> getItems() {
		return items;
	}

	public void setItems(ArrayList<?> items) {
		this.items = items;
	}

	public BusinessObject getBusinessObject() {
		return businessObject;
	}

	public void setBusinessObject(BusinessObject businessObject) {
		this.businessObject = businessObject;
	}

	public String getItemViewName() {
		return itemViewName;
	}

	public void setItemViewName(String itemViewName) {
		this.itemViewName = itemViewName;
	}
}
