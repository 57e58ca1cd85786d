package com.tortavo.models;

import com.quanemex.models.Tracks.Track;

import java.io.Serializable;

/**
 * A track in the player's queue, with the source it was played from. It travels as an Intent
 * extra, so it is Serializable.
 */
public class PlayerTrack implements Serializable {

	/**
	 * Set explicitly, so the stream id stays 1 instead of being computed from the class.
	 */
	private static final long serialVersionUID = 1L;

	private Track track;
	private String sourceId;
	private int sourceType;

	public PlayerTrack(Track track, String sourceId, int sourceType) {
		this.track = track;
		this.sourceId = sourceId;
		this.sourceType = sourceType;
	}

	public Track getTrack() {
		return track;
	}

	public String getSourceId() {
		return sourceId;
	}

	public int getSourceType() {
		return sourceType;
	}

	/**
	 * Both id getters read the wrapped track, so a null track throws here.
	 */
	public String getTrackId() {
		return track.getBusinessObjId();
	}

	public String getBusinessObjId() {
		return track.getBusinessObjId();
	}
}
