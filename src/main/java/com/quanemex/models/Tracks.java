/*
 * Wraps a list of tracks with a count and a favorite count, and lets the base class's generic list
 * getter and setter read and replace that list. Each track keeps its title, album, artist, artwork
 * and duration as strings, reports its title as its name, and has a playing flag set through
 * setIsPlaying.
 */
package com.quanemex.models;

import java.util.ArrayList;

public class Tracks extends BusinessObject {

	private static final long serialVersionUID = 1L;

	private ArrayList<Track> tracks;
	private String count;
	private String favorite_count;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public ArrayList<BusinessObject> getArrListBusinessObj() {
		return (ArrayList) tracks;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void setArrListBusinessObj(ArrayList<BusinessObject> arrListBusinessObj) {
		// Keeps the given list itself through a raw cast; an element that is not a Track is
		// accepted here and only fails when it is read as one.
		tracks = (ArrayList) arrListBusinessObj;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFavoriteCount(String favoriteCount) {
		this.favorite_count = favoriteCount;
	}

	public static class Track extends BusinessObject {

		private static final long serialVersionUID = 1L;

		private String track_title;
		private String album_id;
		private String album_title;
		private String artist;
		private String artwork;
		private String artwork_large;
		/**
		 * Starts as "0", so getDuration gives text and not null when no duration was filled in.
		 */
		private String duration = "0";

		protected boolean isPlaying;

		// A track made in the app, such as live radio's placeholder, has the id "0".
		public Track() {
			setBusinessObjId("0");
		}

		@Override
		public String getName() {
			// Code that asks a base object for its name gets the track title.
			return track_title;
		}

		public String getTrackTitle() {
			return track_title;
		}

		public void setTracktitle(String trackTitle) {
			this.track_title = trackTitle;
		}

		public String getAlbumId() {
			return album_id;
		}

		public String getAlbumTitle() {
			return album_title;
		}

		public String getArtistNames() {
			return artist;
		}

		public String getArtwork() {
			return artwork;
		}

		// Falls back to the small artwork when the feed has no large one.
		public String getArtworkLarge() {
			return artwork_large != null ? artwork_large : artwork;
		}

		public void setArtwork(String artwork) {
			this.artwork = artwork;
		}

		public String getDuration() {
			return duration;
		}

		public void setIsPlaying(boolean isPlaying) {
			this.isPlaying = isPlaying;
		}
	}
}
