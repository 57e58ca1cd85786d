/*
 * Fills a song row from the first object of the row's item, which must be a Track: its title,
 * album and artwork. The title is orange when the track's id matches the track GaanaApplication
 * reports as current, and white otherwise. A recycled view is reused only if it contains a
 * songTitle view.
 */
package com.tortavo.gaana.view.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.Tracks.Track;
import com.tortavo.fragments.BaseGaanaFragment;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.library.controls.CrossFadeImageView;
import com.tortavo.models.PlayerTrack;

/**
 * A song row: the track's title, album and artwork; the title of the track playing is marked in
 * orange.
 */
public class SongsItemView extends BaseItemView {

	public SongsItemView(Context context, BaseGaanaFragment fragment) {
		super(context, fragment);
	}

	@Override
	public View getPoplatedView(View view, BusinessObject item, ViewGroup parent, boolean isFirstRow, Boolean isAnimate,
			int position) {
		// A recycled view from another row layout has no songTitle, so it is replaced by a newly
		// inflated song row.
		if (view == null || view.findViewById(R.id.songTitle) == null) {
			view = mInflater.inflate(R.layout.view_item_song, parent, false);
		}
		// Index 0 of the item's list is this row's track; an empty list throws here.
		Track track = (Track) item.getArrListBusinessObj().get(0);
		TextView title = (TextView) view.findViewById(R.id.songTitle);
		title.setText(track.getTrackTitle());
		PlayerTrack playing = GaanaApplication.getInstance().getCurrentTrack();
		boolean isPlaying = playing != null && track.getBusinessObjId().equals(playing.getBusinessObjId());
		// The color is set on every bind, so a recycled row does not keep an earlier highlight.
		title.setTextColor(isPlaying ? Color.parseColor("#ff3c00") : Color.WHITE);
		((TextView) view.findViewById(R.id.songAlbum)).setText(track.getAlbumTitle());
		// With no artwork the image is left as it was, which may be the artwork of the row this
		// view last showed.
		if (track.getArtwork() != null) {
			((CrossFadeImageView) view.findViewById(R.id.songArtwork)).bindImage(track.getArtwork());
		}
		return view;
	}
}
