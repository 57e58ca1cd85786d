/*
 * Wraps the list of playlists behind the base class's generic list getter; each playlist adds
 * artwork and a favorite count, both read-only.
 */
package com.quanemex.models;

import java.util.ArrayList;

public class Playlists extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private ArrayList<Playlist> playlists;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ArrayList<BusinessObject> getArrListBusinessObj() {
		// The same list comes back through a raw cast, or null if it was never filled.
		return (ArrayList) playlists;
	}

	public static class Playlist extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private String artwork;
		private String favorite_count;

		public String getArtwork() {
			return artwork;
		}

		public String getFavoriteCount() {
			return favorite_count;
		}
	}
}
