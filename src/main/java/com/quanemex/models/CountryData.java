/*
 * Holds a country's name and a timestamp, each kept as text with a plain getter and setter;
 * nothing here parses or checks either value.
 */
package com.quanemex.models;

public class CountryData extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String countryName;
	// Milliseconds since the epoch, as a string
	private String timeStamp;

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
