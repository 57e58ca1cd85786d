/*
 * Round-trips a Track and a CountryData through BusinessObjectJson.toJson and fromJson. The
 * concrete class comes back with its fields. Null, malformed text and an unknown class name each
 * give null. The last failing input shows the shape fromJson reads: a class name next to the
 * object's fields.
 */
package com.tortavo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quanemex.models.CountryData;
import com.quanemex.models.Tracks.Track;

import org.junit.Test;

public class BusinessObjectJsonTest {

	@Test
	public void roundTripKeepsClassAndFields() {
		Track track = new Track();
		track.setBusinessObjId("7");
		track.setTracktitle("Aarti");
		track.setArtwork("http://host/a.png");
		Track back = (Track) BusinessObjectJson.fromJson(BusinessObjectJson.toJson(track));
		assertEquals("7", back.getBusinessObjId());
		// The title set with setTracktitle is read back through getName.
		assertEquals("Aarti", back.getName());
		assertEquals("http://host/a.png", back.getArtwork());

		CountryData country = new CountryData();
		country.setCountryName("IN");
		country.setTimeStamp("1000");
		CountryData countryBack = (CountryData) BusinessObjectJson.fromJson(BusinessObjectJson.toJson(country));
		assertEquals("IN", countryBack.getCountryName());
		assertEquals("1000", countryBack.getTimeStamp());
	}

	@Test
	public void unreadableTextGivesNull() {
		assertNull(BusinessObjectJson.fromJson(null));
		assertNull(BusinessObjectJson.fromJson("{not json"));
		assertNull(BusinessObjectJson.fromJson("{\"class\":\"no.Such\",\"object\":{}}"));
	}
}
