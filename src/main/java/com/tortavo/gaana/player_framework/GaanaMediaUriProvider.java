package com.tortavo.gaana.player_framework;

import android.content.Context;

import com.quanemex.models.Tracks;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.UrlConstants;
import com.tortavo.managers.DeviceResourceManager;
import com.tortavo.services.HttpResponse;
import com.tortavo.services.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the stream server where a track plays from, at the streaming quality chosen in the
 * settings; live radio plays from its station's stream. Runs off the UI thread.
 */
public class GaanaMediaUriProvider implements MediaUriProvider {

    private final Context mContext;

    public GaanaMediaUriProvider(Context context) {
        mContext = context;
    }

    // Null when the server has no stream for the track.
    @Override
    public String getMediaUri(Tracks.Track track, boolean flag) {
        // Live radio returns its station stream without any request to the stream server.
        if (GaanaApplication.getInstance().isLiveRadio()) {
            return GaanaApplication.getInstance().getLiveRadioStreamUrl();
        }
        // 1 is passed as the default quality.
        int quality = DeviceResourceManager.getInstance(mContext).getDataFromSharedPref("TORTAVO_STREAMING_QUALITY_INTEGER", 1, true);
        HttpResponse response = new HttpManager().request(UrlConstants.TRACK_PLAY_BASE_URL_V1 + "track_id="
                + track.getBusinessObjId() + "&quality=" + quality);
        // An unsuccessful response, a body that fails to parse, or a status other than "1" all end
        // in null.
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                if ("1".equals(json.optString("status"))) {
                    // A missing stream_url throws JSONException, which is caught and also gives
                    // null.
                    return json.getString("stream_url");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
