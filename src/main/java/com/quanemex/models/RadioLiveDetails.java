/*
 * Holds a status string and a list of radios, each with a stream URL and artwork; the list getter
 * returns the typed list itself.
 */
package com.quanemex.models;

import java.util.ArrayList;

public class RadioLiveDetails extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private String status;
	private ArrayList<Radio> radios;

	public String getStatus() {
		return status;
	}

	public ArrayList<Radio> getArrListRadioObj() {
		return radios;
	}

	public static class Radio extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private String stream_url;
		private String artwork;

		public String getRadioId() {
			// A radio keeps no id of its own; it reuses the base object's id.
			return getBusinessObjId();
		}

		public String getRadioStream() {
			return stream_url;
		}

		public String getArtwork() {
			return artwork;
		}
	}
}
