/*
 * Wraps the list of discover tags and exposes it through the base class's generic list getter.
 * Each tag carries artwork, a favorite count, an entity type and a store URL, all read-only here.
 */
package com.quanemex.models;

import java.util.ArrayList;

public class DiscoverTags extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private ArrayList<DiscoverTag> tags;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ArrayList<BusinessObject> getArrListBusinessObj() {
		// The raw cast returns the same list object, not a copy.
		return (ArrayList) tags;
	}

	public static class DiscoverTag extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private String artwork;
		private String favorite_count;
		private String tag_entity_type;
		private String google_play_url;

		public String getArtwork() {
			return artwork;
		}

		public String getFavoriteCount() {
			return favorite_count;
		}

		public String getTagEntityType() {
			return tag_entity_type;
		}

		public String getGoogle_play_url() {
			return google_play_url;
		}
	}
}
