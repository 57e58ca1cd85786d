/*
 * RadioManager is a single shared instance that starts three kinds of radio: recommendation radio
 * seeded by one track, direct radio from a feed URL, and live radio. Each start path stops any
 * live poll, sets the mode flags on the application object and the source tags, shows a loading
 * dialog, and passes a URL with one of the FeedRetrievalListener fields to the activity's feed
 * retrieval. Each listener closes the dialog, converts the returned tracks into PlayerTrack
 * objects, and hands them to PlayerManager. Live radio runs in stages: a background stream fetch
 * fills radioLiveID, then a metadata fetch starts playback, then a Timer re-polls the metadata on
 * the UI thread. All of this shares the static mContext, which must be a BaseActivity, and the
 * single static timer.
 */
package com.tortavo.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.RadioLiveDetails;
import com.quanemex.models.Tracks;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.library.managers.BackgroundTaskListener;
import com.tortavo.models.PlayerTrack;
import com.tortavo.services.BackgroundExecutor;
import com.tortavo.services.BackgroundTask;
import com.tortavo.services.BackgroundTaskCallback;
import com.tortavo.services.FeedRetrievalListener;
import com.tortavo.services.HttpManager;
import com.tortavo.services.HttpResponse;
import com.tortavo.utilities.Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.managers.URLManager;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RadioManager {

    /**
     * Set by the constructor, and by getInstance only when the context passed in is a
     * BaseActivity. It is cast to Activity and BaseActivity for feed retrieval, the finishing
     * checks and the timer's UI-thread hand-off.
     */
    static Context mContext;
    private static RadioManager mInstance = null;
    /**
     * Replaced on every getInstance call, whatever its type. It is used only to build the loading
     * dialog and its layout.
     */
    private static Context uiContext = null;
    private LayoutInflater mInflater;
    /**
     * Holds the tracks for recommendation and direct radio. Live radio keeps its list in
     * mArrLstRadioLiveTrack.
     */
    ArrayList<PlayerTrack> mArrLstRadioTracks;
    /**
     * The one loading dialog. createRadioLoadingView dismisses the old one before replacing it,
     * and each listener dismisses it when its response arrives.
     */
    Dialog mDialog;

    /**
     * The seed track for recommendation radio. fetchRadioTrack sets it before
     * createRadioLoadingView reads its title and album.
     */
    private PlayerTrack mCurrentTrack;


    // For Live Radio Fetching
    ArrayList<PlayerTrack> mArrLstRadioLiveTrack;
    /**
     * Told after a poll switches the live track. It may be null, and every call site checks for
     * that.
     */
    RadioManager.NotifyPlayerLiveRadioUpdate mNotifyPlayerLiveRadioUpdate;

    public interface NotifyPlayerLiveRadioUpdate {

        public void onLiveRadioUpdate();
    }

     

    /**
     * Handles the recommendation feed. A null or empty result only closes the dialog and leaves
     * the player untouched.
     */
    FeedRetrievalListener onRadioTrackRetrived = new FeedRetrievalListener() {

        @Override
        public void onRetreivalComplete(BusinessObject bizObject) {
            // Dismissing can throw once the dialog's activity window is gone. The exception is
            // swallowed so the tracks still reach the player.
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
            }

            if (bizObject != null && bizObject.getArrListBusinessObj() != null
                    && bizObject.getArrListBusinessObj().size() != 0) {

                mArrLstRadioTracks = getPlayerTracks((ArrayList) bizObject.getArrListBusinessObj());

                PlayerManager.getInstance(mContext).setRadioTracks(mArrLstRadioTracks, GaanaApplication.getInstance().isDirectRadio(),true);
            }


        }
    };

    /**
     * Stops both the shared timer and its task. Every start path calls this first, so at most one
     * metadata poll runs at a time.
     */
    public void cancel_timer() {

        if (timer != null)
            timer.cancel();

        if (timer_task != null)
            timer_task.cancel();
    }

    /**
     * Filled by fetchLiveRadioStream from the first radio entry. The ID is the poll target, and
     * the artwork and name feed createDummyTrackList.
     */
    String radioLiveID = "";

    private String radioLiveArtwork = "";
    private String radioLiveName = "";


    /**
     * Replaces any running poll with one that fires first after startdelay ms and then every
     * period ms. radioLiveID is read when each tick runs, not when the timer is scheduled, so a
     * later stream fetch changes what a running timer polls.
     */
    final void create_live_radio_timer(long period, long startdelay) {
        // Simple timer schedule


        cancel_timer();
        // a finishing activity polls no more
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        timer_task = new TimerTask() {
            public void run() {
                // The metadata request is started on the UI thread
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fetchLiveRadioMetaDataforUpdate(radioLiveID);
                    }
                });
            }
        };
        // A fresh Timer is needed each time because a cancelled Timer accepts no new tasks.
        timer = new Timer();
        try {
            // A negative delay polls at once. Timer.schedule throws for a cancelled timer; on
            // failure both timer and task are cancelled, so no polling stays active.
            timer.schedule(timer_task, Math.max(0, startdelay), period);
        } catch (Exception e) {
            cancel_timer();
        } // Exception throws when time is past-due


    }
    /**
     * Used both as the poll period and as the lead time before a song ends. For a duration of
     * "245", the first poll comes after 245000 − 10000 = 235000 ms, then every 10000 ms.
     */
    long liveRadioTrackUpdateDuration = 10000;

    /**
     * Builds a one-element placeholder list from the station's artwork and name for when the
     * metadata holds no track. It is tagged with the current sourceId and sourceType through
     * getPlayerTrack.
     */
    final ArrayList<PlayerTrack> createDummyTrackList() {

        Tracks.Track dummyTrack = new Tracks.Track();
        dummyTrack.setArtwork(radioLiveArtwork);
        dummyTrack.setTracktitle(radioLiveName);

        ArrayList<PlayerTrack> temparraylist = new ArrayList<PlayerTrack>();
        temparraylist.add(getPlayerTrack(dummyTrack));
        return temparraylist;
    }


    /**
     * Handles each poll result. Only when the first returned track's ID differs from the current
     * live track does it replace the list, start playback on the running player, notify the
     * listener and reschedule from the new song's duration. When the track is the same, nothing
     * changes and the timer that fired keeps polling every 10 s.
     */
    FeedRetrievalListener onLiveRadioTrackMetaUpdated = new FeedRetrievalListener() {
        @Override
        public void onRetreivalComplete(BusinessObject bizObject) {

            if (bizObject != null && bizObject.getArrListBusinessObj() != null
                    && bizObject.getArrListBusinessObj().size() != 0) {
                ArrayList listTemp = (ArrayList) bizObject.getArrListBusinessObj();

                // Relies on mArrLstRadioLiveTrack being non-empty. onLiveRadioTrackMetaRetrived
                // always fills it before any timer exists.
                if(!((Tracks.Track) listTemp.get(0)).getBusinessObjId().equalsIgnoreCase(mArrLstRadioLiveTrack.get(0).getTrackId())){
                    mArrLstRadioLiveTrack = getPlayerTracks(listTemp);

                    GaanaApplication.getInstance().setLiveRadiowithDummyTrack(false);

                    // Setting current track
                    GaanaApplication.getInstance().setCurrentTrack(mArrLstRadioLiveTrack.get(0));

                    // Passing true keeps the running player: the player type and refresh flag stay
                    // as they are, and startUpdatePlayer is not called.
                    startLiveRadio(mArrLstRadioLiveTrack,true);


                    if (mNotifyPlayerLiveRadioUpdate != null) {
                        mNotifyPlayerLiveRadioUpdate.onLiveRadioUpdate();
                    }


                    // For "245.6", only 245 is kept, giving a first poll after 235000 ms. For
                    // "3:45", only the 3 is kept, so 3000 − 10000 is negative and polling starts
                    // at once.
                    String trackDuration = mArrLstRadioLiveTrack.get(0).getTrack().getDuration().trim();

                    // If parsing throws, no new timer is created, and the timer that fired this
                    // poll keeps running at its 10 s period.
                    try {
                        // A "m:ss" duration is split at the ':' as well.
                        if (trackDuration.contains(":"))
                            trackDuration = trackDuration.replace(":", ".");
                        if (trackDuration.contains(".")) {
                            String[] durArray = trackDuration.split("\\.");
                            create_live_radio_timer(liveRadioTrackUpdateDuration, Long.parseLong(durArray[0]) * 1000 - liveRadioTrackUpdateDuration);
                        } else {
                            // A duration under 10 s gives a negative delay, so the next poll starts
                            // at once.
                            create_live_radio_timer(liveRadioTrackUpdateDuration, Long.parseLong(trackDuration) * 1000 - liveRadioTrackUpdateDuration);
                        }
                    } catch (Exception e) {
                    }
                }
               
            } else {    
                
                    // No track came back, so the placeholder is compared with the current first
                    // track. Repeated empty answers compare placeholder to placeholder and change
                    // nothing. The first empty answer after a real song switches to dummy mode and
                    // polls again at once.
                    ArrayList<PlayerTrack> dummylisttemp = createDummyTrackList();

                    if(!dummylisttemp.get(0).getTrackId().equals(mArrLstRadioLiveTrack.get(0).getTrackId())){
                        mArrLstRadioLiveTrack = dummylisttemp;

                        GaanaApplication.getInstance().setLiveRadiowithDummyTrack(true);

                        // Setting current track
                        GaanaApplication.getInstance().setCurrentTrack(mArrLstRadioLiveTrack.get(0));

                        startLiveRadio(mArrLstRadioLiveTrack,true);

                        if (mNotifyPlayerLiveRadioUpdate != null) {
                            mNotifyPlayerLiveRadioUpdate.onLiveRadioUpdate();
                        }

                        // Zero delay because the placeholder has no duration to wait for.
                        create_live_radio_timer(liveRadioTrackUpdateDuration, 0);
                    }
                }
            }
        };

    /**
     * Handles the first metadata answer after the stream fetch. With real tracks or with the
     * placeholder, it always starts playback as a fresh player (false) and starts polling at once,
     * then every 10 s.
     */
    FeedRetrievalListener onLiveRadioTrackMetaRetrived =new FeedRetrievalListener() {
        @Override
        public void onRetreivalComplete(BusinessObject bizObject) {
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
            }


            if (bizObject != null && bizObject.getArrListBusinessObj() != null
                    && bizObject.getArrListBusinessObj().size() != 0) {


                mArrLstRadioLiveTrack = getPlayerTracks((ArrayList) bizObject.getArrListBusinessObj());
                GaanaApplication.getInstance().setLiveRadiowithDummyTrack(false);
                startLiveRadio(mArrLstRadioLiveTrack,false);

                create_live_radio_timer(liveRadioTrackUpdateDuration, 0);


            } else {
                mArrLstRadioLiveTrack = createDummyTrackList();
                GaanaApplication.getInstance().setLiveRadiowithDummyTrack(true);
                startLiveRadio(mArrLstRadioLiveTrack,false);

                create_live_radio_timer(liveRadioTrackUpdateDuration, 0);

            }
        }
        };

    /**
     * The only poll timer and task. Every start path clears them through cancel_timer before
     * anything new is scheduled.
     */
    private static Timer timer;
    private static TimerTask timer_task;



    /**
     * Handles the direct-radio feed. A non-empty result makes the player radio-typed, loads the
     * tracks, makes the first one current and starts the player. An empty result only closes the
     * dialog.
     */
    FeedRetrievalListener onDirectRadioTracksRetrived = new FeedRetrievalListener() {

        @Override
        public void onRetreivalComplete(BusinessObject bizObject) {
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
            }

            if (bizObject != null && bizObject.getArrListBusinessObj() != null
                    && bizObject.getArrListBusinessObj().size() != 0) {

                // A response that arrives after the activity is finishing starts no playback; only
                // the timer is stopped.
                if ((((Activity) mContext).isFinishing())) {
                    cancel_timer();
                } else {
                    mArrLstRadioTracks = getPlayerTracks((ArrayList) bizObject.getArrListBusinessObj());
                    PlayerManager.getInstance(mContext).setHasRadioTracksUpdated(true);
                   
                        PlayerManager.getInstance(mContext).setPlayerType(PlayerManager.PlayerType.GAANA_RADIO);

                    PlayerManager.getInstance(mContext).setPlayerToBeRefreshed(true);

                    PlayerManager.getInstance(mContext).setRadioTracks(mArrLstRadioTracks, GaanaApplication.getInstance().isDirectRadio(),true);
                    PlayerManager.getInstance(mContext).refreshRadioList();
                    
                    if (mArrLstRadioTracks != null) {

                        GaanaApplication.getInstance().setCurrentTrack(mArrLstRadioTracks.get(0));
                        GaanaApplication.getInstance().setCurrentPlayingTrackList(mArrLstRadioTracks);

                    }
                    PlayerManager.getInstance(mContext).startUpdatePlayer(mContext);
                }
            }
        }
    };

    /**
     * Carries the result of the background stream fetch to its completion callback. It is reset to
     * false at the start of every background run.
     */
    boolean liveradiofetchSuccess = false;

    /**
     * A blocking HTTP call, run only inside the background tasks of fetchLiveStreamUrl. With no
     * internet it returns early, the flag stays false and the caller shows the error. Success
     * needs a status of "true" (any case) and at least one radio entry. The first entry then
     * supplies the stream URL, the station ID, the artwork and the name.
     */
    final void fetchLiveRadioStream(String Url) {

        if (!Util.hasInternetAccess(mContext))
            return ;

        HttpManager httpManager = new HttpManager();
        HttpResponse httpResponse;
        String radioLiveStreamUrl = Url;
        try {
            httpResponse = httpManager.request(radioLiveStreamUrl);

            if (httpResponse.isSuccessful()) {
                String respString = httpResponse.getBody();

                if (respString != null) {

                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Gson skips static and protected fields of RadioLiveDetails when mapping the
                    // JSON.
                    Gson gson = gsonBuilder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.PROTECTED).create();
                    RadioLiveDetails objRadioLiveDetails = gson.fromJson(respString, RadioLiveDetails.class);


                    // Only for a logged-in user: a token status of "0" marks the app
                    // unauthenticated, and any other or missing value marks it authenticated.
                    if (GaanaApplication.getInstance().getCurrentUser().getLoginStatus()) {
                        if (objRadioLiveDetails.getUserTokenStatus() != null && objRadioLiveDetails.getUserTokenStatus().equalsIgnoreCase("0")) {
                            GaanaApplication.getInstance().setAuthenticationStatus(false);
                        } else {
                            GaanaApplication.getInstance().setAuthenticationStatus(true);
                        }

                    }
                    if (objRadioLiveDetails.getStatus().equalsIgnoreCase("true")) {

                        ArrayList<RadioLiveDetails.Radio> arrlstRadio = objRadioLiveDetails.getArrListRadioObj();

                        String radio_stream = "";
                        if (arrlstRadio != null && arrlstRadio.size() > 0) {
                            radio_stream = arrlstRadio.get(0).getRadioStream();

                            radioLiveID = arrlstRadio.get(0).getRadioId();

                            radioLiveArtwork = arrlstRadio.get(0).getArtwork();

                            radioLiveName = arrlstRadio.get(0).getName();

                            GaanaApplication.getInstance().setLiveRadioStreamUrl(radio_stream);
                          
                            // The station ID becomes the source tag for the live PlayerTracks that
                            // the metadata fetch builds.
                            sourceId = radioLiveID;
                            liveradiofetchSuccess = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, whether network, JSON or a missing status, turns live mode off and
            // closes the dialog. The flag stays false, so the completion callback shows the error
            // message.
            e.printStackTrace();
            GaanaApplication.getInstance().setLiveRadio(false);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

    }

    /**
     * These tags are copied into each PlayerTrack when it is converted, so each start path sets
     * them before its response arrives. Recommendation radio uses null and RECOMENDATION_RADIO,
     * direct radio uses the caller's family values, and live radio uses RADIO_MIRCHI with the
     * station ID.
     */
    private String sourceId = null;
    private int sourceType = GaanaLogger.SOURCE_TYPE.OTHER.ordinal();

    /**
     * Reads mArrLstRadioLiveTrack rather than arrLst; every caller passes that same field. With
     * false, it sets the player type, requests a refresh and starts the player. With true, only
     * the lists and the current track are replaced. When the activity is finishing, only the timer
     * is stopped.
     */
    final void startLiveRadio(ArrayList<PlayerTrack> arrLst, Boolean ifplayeralreadyrunning) {

        if ((((Activity) mContext).isFinishing())) {
            cancel_timer();
        } else {
            PlayerManager.getInstance(mContext).setHasRadioTracksUpdated(false);
            if (!ifplayeralreadyrunning)
                PlayerManager.getInstance(mContext).setPlayerType(PlayerManager.PlayerType.GAANA_RADIO);

            PlayerManager.getInstance(mContext).setPlayerToBeRefreshed(!ifplayeralreadyrunning);

            PlayerManager.getInstance(mContext).setArrayListTracks(mArrLstRadioLiveTrack);

            PlayerManager.getInstance(mContext).setCurrentTrack(mArrLstRadioLiveTrack.get(0));

            // Setting current track
            GaanaApplication.getInstance().setCurrentTrack(mArrLstRadioLiveTrack.get(0));
            GaanaApplication.getInstance().setCurrentPlayingTrackList(mArrLstRadioLiveTrack);

            PlayerManager.getInstance(mContext).setRadioTracks(mArrLstRadioLiveTrack, GaanaApplication.getInstance().isLiveRadio(),!ifplayeralreadyrunning);
            PlayerManager.getInstance(mContext).refreshRadioList();


            if(!ifplayeralreadyrunning)
            PlayerManager.getInstance(mContext).startUpdatePlayer(mContext);


           
        }

    }

    /**
     * The inflater comes from the first context ever passed in and is kept for the life of the
     * instance.
     */
    private RadioManager(Context context) {
        mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns null for a null track.
     */
    private PlayerTrack getPlayerTrack(Tracks.Track track) {
        if (track != null) {
            PlayerTrack playerTrack = new PlayerTrack(track, sourceId, sourceType);
            return playerTrack;
        }

        return null;
    }

    /**
     * A null input gives null and an empty input gives an empty list. Each track takes the
     * sourceId and sourceType current at the moment of conversion.
     */
    final ArrayList<PlayerTrack> getPlayerTracks(ArrayList<Tracks.Track> tracks) {

        ArrayList<PlayerTrack> playertracks = null;
        if (tracks != null) {
            playertracks = new ArrayList<PlayerTrack>();
            for (Tracks.Track track : tracks) {
                playertracks.add(new PlayerTrack(track, sourceId, sourceType));
            }
        }

        return playertracks;
    }


    /**
     * The first caller's context creates the instance. A later call with a plain Context updates
     * only uiContext, so the casts keep using the last BaseActivity passed in.
     */
    public static RadioManager getInstance(Context context) {
        uiContext = context;
        if (context instanceof BaseActivity )
            mContext = context;
            
        if (mInstance == null) {
            mInstance = new RadioManager(context);
        }
        return mInstance;

    }

    /**
     * Shows a dialog only when online with internet access; otherwise none is created. With a null
     * message the text follows the mode: direct, then live, otherwise the title and album of
     * mCurrentTrack. Any exception is printed and no dialog appears. The dialog can be cancelled
     * while the request goes on.
     */
    private void createRadioLoadingView(String message) {
        try {
            if (!GaanaApplication.getInstance().isAppInOfflineMode() && Util.hasInternetAccess(mContext)) {
                LinearLayout linearLayout = new LinearLayout(uiContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(layoutParams);
                mInflater.inflate(R.layout.view_loading_radio, linearLayout, true);
                if (message != null) {
                    ((TextView) linearLayout.findViewById(R.id.tvTrackName)).setText(message);
                } else {
                    if (GaanaApplication.getInstance().isDirectRadio())
                        ((TextView) linearLayout.findViewById(R.id.tvTrackName)).setText("Starting Tunewave radio...");
                    else if (GaanaApplication.getInstance().isLiveRadio())
                        ((TextView) linearLayout.findViewById(R.id.tvTrackName)).setText("Starting live radio...");
                    else {
                        ((TextView) linearLayout.findViewById(R.id.tvTrackName)).setText(mCurrentTrack.getTrack().getTrackTitle());
                        ((TextView) linearLayout.findViewById(R.id.tvAlbumName)).setText(mCurrentTrack.getTrack().getAlbumTitle());
                    }
                }

                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                mDialog = new Dialog(uiContext, R.style.dialog_transparent_bg);
                mDialog.setContentView(linearLayout);
                mDialog.setCancelable(true);
                mDialog.show();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an uncached, secure metadata URL for the station and appends the user token when
     * logged in with one. It is called once after the stream fetch succeeds, and its result goes
     * to onLiveRadioTrackMetaRetrived.
     */
    public void fetchLiveRadioMetaData(String radioId) {
        URLManager liveRadioMetaUrlManager = new URLManager();
        liveRadioMetaUrlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
        liveRadioMetaUrlManager.setCacheable(false);

        liveRadioMetaUrlManager.setSecure(true);

        String radioMetaFetchUrl = "https://api.tunewave.example/index.php?type=radio&subtype=metadata&id=<id>";
        radioMetaFetchUrl = radioMetaFetchUrl.replace("<id>", radioId);

        if (GaanaApplication.getInstance().getCurrentUser().getLoginStatus() && GaanaApplication.getInstance().getCurrentUser().getAuthToken() != null) {
            radioMetaFetchUrl = radioMetaFetchUrl.concat("&token=" + GaanaApplication.getInstance().getCurrentUser().getAuthToken());
        }

        liveRadioMetaUrlManager.setFinalUrl(radioMetaFetchUrl);


        ((BaseActivity) mContext).startFeedRetreival(onLiveRadioTrackMetaRetrived, liveRadioMetaUrlManager);
    }


    /**
     * Builds the same URL as fetchLiveRadioMetaData but sends the result to
     * onLiveRadioTrackMetaUpdated. It runs on every timer tick.
     */
    public void fetchLiveRadioMetaDataforUpdate(String radioId) {
        URLManager liveRadioMetaUrlManager = new URLManager();
        liveRadioMetaUrlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
        liveRadioMetaUrlManager.setCacheable(false);

        liveRadioMetaUrlManager.setSecure(true);

        String radioMetaFetchUrl = "https://api.tunewave.example/index.php?type=radio&subtype=metadata&id=<id>";
        radioMetaFetchUrl = radioMetaFetchUrl.replace("<id>", radioId);

        if (GaanaApplication.getInstance().getCurrentUser().getLoginStatus() && GaanaApplication.getInstance().getCurrentUser().getAuthToken() != null) {
            radioMetaFetchUrl = radioMetaFetchUrl.concat("&token=" + GaanaApplication.getInstance().getCurrentUser().getAuthToken());
        }

        liveRadioMetaUrlManager.setFinalUrl(radioMetaFetchUrl);

        
        ((BaseActivity) mContext).startFeedRetreival(onLiveRadioTrackMetaUpdated, liveRadioMetaUrlManager);
    }

    /**
     * Runs the stream fetch off the UI thread, through BackgroundExecutor or through
     * BackgroundTask depending on the platform version. Both paths reset the flag, fetch, and then
     * either request metadata for radioLiveID or close the dialog and show an error.
     */
    public void fetchLiveStreamUrl(String Url) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            BackgroundExecutor.getInstance().execute(new BackgroundTaskListener() {
                @Override
                public void doBackGroundTask() {
                    liveradiofetchSuccess = false;
                    fetchLiveRadioStream(Url);
                }

                @Override
                public void onBackGroundTaskCompleted() {

                    if (liveradiofetchSuccess == true) {
                        fetchLiveRadioMetaData(radioLiveID);
                    } else {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        UserManager.getInstance().displayErrorCrouton(mContext, "Unable to play live radio now. Please try again latter");
                        return;
                    }
                }
            }, -1);

        } else {

            BackgroundTask backgroundTask = new BackgroundTask(new BackgroundTaskCallback() {

                @Override
                public void onBackgroundTaskCompleted() {
                    if (liveradiofetchSuccess == true) {
                        fetchLiveRadioMetaData(radioLiveID);
                    } else {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        UserManager.getInstance().displayErrorCrouton(mContext, "Unable to play live radio now. Please try again latter");
                        return;
                    }
                }

                @Override
                public void doBackgroundTask(String[] params) {

                    liveradiofetchSuccess = false;
                    fetchLiveRadioStream(Url);

                }
            });
            backgroundTask.execute(new String[]{""});

        }


    }

   
    /**
     * While direct or live radio is active, this only clears the direct flag and returns.
     * Otherwise it stops polling, leaves the live modes, sets the recommendation tags and requests
     * recommendations for the track's ID.
     */
    public void fetchRadioTrack(Tracks.Track track) {

        if (GaanaApplication.getInstance().isDirectRadio() || GaanaApplication.getInstance().isLiveRadio()) {
            GaanaApplication.getInstance().setDirectRadio(false);
            return;
        }
        cancel_timer();

        GaanaApplication.getInstance().setLiveRadiowithDummyTrack(false);

        GaanaApplication.getInstance().setLiveRadio(false);


        URLManager urlManager = new URLManager();
        urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
        urlManager.setCacheable(false);
        String url = "http://api.tunewave.example/index.php?type=song&subtype=recommendation&track_id=" + track.getBusinessObjId();
        urlManager.setFinalUrl(url);
        sourceType = GaanaLogger.SOURCE_TYPE.RECOMENDATION_RADIO.ordinal();

        sourceId = null;

        // Must come before createRadioLoadingView, which shows this track's title and album
        // because neither radio mode is set at this point.
        mCurrentTrack = getPlayerTrack(track);

        createRadioLoadingView(null);

        ((BaseActivity) mContext).startFeedRetreival(onRadioTrackRetrived, urlManager);
    }


    public void initDirectRadio(String radioUrl, String familyId, int familyType) {

        // Runs before the already-playing check, so even the early return leaves no poll running.
        cancel_timer();
        // A request for the same URL while direct or radio-typed playback is active, and live
        // radio is off, only shows a toast.
        if ((GaanaApplication.getInstance().isDirectRadio()
                || PlayerManager.getInstance(mContext).getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO)
                && (GaanaApplication.getInstance().getDirectRadioUrl().compareTo(radioUrl.trim()) == 0)
                && !GaanaApplication.getInstance().isLiveRadio()) {
            Toast.makeText(mContext, "Radio is already playing.", Toast.LENGTH_SHORT).show();
            return;
        } else {

            this.sourceType = familyType;
            this.sourceId = familyId;

            GaanaApplication.getInstance().setLiveRadio(false);

            GaanaApplication.getInstance().setLiveRadiowithDummyTrack(false);

            GaanaApplication.getInstance().setDirectRadio(true);

            // One-touch radio is recognised only by an exact match with its template. Its track
            // placeholder is then filled from the last one-touch track stored in shared
            // preferences, or the parameter is dropped when none is stored.
            boolean isOneTouchRadio = radioUrl.equals("http://api.tunewave.example/radio.php?type=radio&subtype=oneTouch&track_id=<track_id>&limit=0,10");

            if (isOneTouchRadio) {

                String gpassed = DeviceResourceManager.getInstance(RadioManager.mContext).getDataFromSharedPref("PREFERENCE_KEY_LAST_ONE_TOUCH_RADIO_TRACK_PLAYED", true);
                if (gpassed != null) {

                    radioUrl = radioUrl.replace("<track_id>", gpassed);
                } else
                    radioUrl = radioUrl.replace("&track_id=<track_id>", "");
            }

            GaanaApplication.getInstance().setDirectRadioUrl(radioUrl);

            URLManager urlManager = new URLManager();
            urlManager.setBusinessObjectType(URLManager.BusinessObjectType.Tracks);
            urlManager.setCacheable(false);
            urlManager.setFinalUrl(radioUrl);
            if (isOneTouchRadio) {
                createRadioLoadingView(" Starting One Touch Radio...");
            } else
                createRadioLoadingView(null);

            ((BaseActivity) mContext).startFeedRetreival(onDirectRadioTracksRetrived, urlManager);

        }
    }

    
    /**
     * Stops polling, sets the live source type and switches the mode flags to live. Then it shows
     * the dialog and starts the chain: stream fetch, then metadata, then the timer.
     */
    public void initRadioLive(String radioUrl) {

        cancel_timer();

        sourceType = GaanaLogger.SOURCE_TYPE.RADIO_MIRCHI.ordinal();

        GaanaApplication.getInstance().setLiveRadio(true);

        GaanaApplication.getInstance().setDirectRadio(false);

        // Clearing the stored direct URL keeps the already-playing check in initDirectRadio from
        // matching a previous direct station.
        GaanaApplication.getInstance().setDirectRadioUrl("");

        createRadioLoadingView(null);

        fetchLiveStreamUrl(radioUrl);

    }

    /**
     * Passing null stops the notifications, because the poll listener checks for null before each
     * call.
     */
    public void setRadioLiveUpdateListener(RadioManager.NotifyPlayerLiveRadioUpdate notifyPlayerLiveRadioUpdateListener) {
        this.mNotifyPlayerLiveRadioUpdate = notifyPlayerLiveRadioUpdateListener;
    }
}
