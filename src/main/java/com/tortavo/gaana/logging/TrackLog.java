/*
 * Keeps one track play record with its fields stored as strings. The play time is held in
 * milliseconds, and seek corrections are added to it when it is read back as whole seconds. The
 * class is Serializable, so the record can be stored or passed around as a single object.
 */
package com.tortavo.gaana.logging;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class TrackLog implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String m_trackId;
	private String m_sourceType;
	private String m_sourceId;
	private String m_playStartTime;
	/**
	 * Kept as decimal text in milliseconds; the default "0" lets getPlayDuration parse it before
	 * any value has been set.
	 */
	private String m_playDuration = "0";
	private long m_seekDelta = 0;
	private String m_totalDuration = "0";

	public TrackLog()
	{

	}

	public TrackLog(String trackId, String sourceType, String sourceId, String playStartTime, long playDuration,
			String totalDuration)
	{
		m_trackId = trackId;
		m_sourceType = sourceType;
		m_sourceId = sourceId;
		m_playStartTime = playStartTime;
		m_playDuration = playDuration + "";
		m_seekDelta = 0;
		m_totalDuration = totalDuration;
	}
	

	/**
	 * Cuts any fractional part off the stored field for good, then adds the seek delta and
	 * truncates to seconds; for example "2500.7" with delta 1000 gives 3500 ms and returns "3".
	 * Text that is not numeric throws NumberFormatException.
	 */
	public String getPlayDuration()
	{
		// Drop any fractional part of the stored duration before parsing it
		if(m_playDuration.contains("."))
		{
			String[] pDurTime = m_playDuration.split("\\.");
			if(pDurTime.length > 0){
				m_playDuration = pDurTime[0];
			}
		}

		return ((TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(m_playDuration) + m_seekDelta)) + "");
	}

	public String getPlayStartTime()
	{
		return m_playStartTime;
	}

	public long getSeekDelta()
	{
		return m_seekDelta;
	}

	public String getSourceId()
	{
		return m_sourceId;
	}

	public String getSourceType()
	{
		return m_sourceType;
	}

	public String getTotalDuration()
	{
		return m_totalDuration;
	}

	public String getTrackId()
	{
		return m_trackId;
	}

	public void setPlayDuration(String playDuration)
	{
		m_playDuration = playDuration;
	}

	public void setPlayStartTime(String playStartTime)
	{
		m_playStartTime = playStartTime;
	}

	public void setSourceId(String sourceId)
	{
		m_sourceId = sourceId;
	}

	public void setSourceType(String sourceType)
	{
		m_sourceType = sourceType;
	}

	public void setTotalDuration(String totalDuration)
	{
		m_totalDuration = totalDuration;
	}

	public void setTrackId(String trackId)
	{
		m_trackId = trackId;
	}

	@Override
	public String toString()
	{
		// Calling getPlayDuration here means printing the object can rewrite a fractional stored
		// duration.
		return m_trackId + "#" + getPlayDuration() + "#" + m_playStartTime;
	}

	/**
	 * Deltas add up over calls, and a negative delta lowers the reported duration.
	 */
	public void updateSeekDelta(long delta)
	{
		m_seekDelta += delta;
	}
}
