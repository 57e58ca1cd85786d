/*
 * Albums feed model; its nested Album adds a favorite count kept as the raw string.
 */
package com.quanemex.models;

public class Albums extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public static class Album extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private String favorite_count;

		public String getFavoriteCount() {
			return favorite_count;
		}
	}
}
