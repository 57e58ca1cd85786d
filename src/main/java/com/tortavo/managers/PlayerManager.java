/*
 * Holds the play queue for one shared instance: the track list, current track, current index and
 * cached count, plus the repeat, repeat-all and shuffle flags and the player type. getInstance
 * builds the instance on first use, registers it with GaanaPlayer and subscribes a
 * PhoneCallStateListener to call-state changes. refreshPlayerManager rebuilds the queue from the
 * application's current track list, keeping tracks that UserManager reports as playable. For
 * radio, the queue can be the fetched radio list instead; enqueueTrack inserts after the current
 * index, and shufflePlay replaces the whole list. getTrack moves the index for next or previous
 * and falls back on the application's current track, while getSecondaryNextTrack only looks ahead.
 */
package com.tortavo.managers;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.Artists;
import com.quanemex.models.BusinessObject;
import com.quanemex.models.Playlists;
import com.quanemex.models.Tracks;
import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.constants.Constants;
import com.quanemex.player.interfaces.IPlayerManager;
import com.quanemex.player.interfaces.IStreamUrlListener;
import com.tortavo.ExoPlayerAdapters.PlayerAdapters;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.gaana.logging.OnlineLogManager;
import com.tortavo.gaana.player_framework.GaanaMediaUriProvider;
import com.tortavo.models.PlayerTrack;
import com.tortavo.services.PlayerStateChangeListener;
import com.tortavo.services.RadioTrackFetchedListener;
import com.tortavo.utilities.Util;
import com.managers.URLManager;

import java.util.ArrayList;

public class PlayerManager implements IPlayerManager {
    /**
     * refreshPlayerManager sets this to true whenever it rebuilds a non-radio list; nothing in
     * this class sets it back.
     */
    public static Boolean hasTrackChangedByItent = false;
    public static Boolean hasItemBeenAddedToQueue = false;
    /**
     * Lazily created by getInstance; the static context beside it is the application context taken
     * from the first caller.
     */
    private static PlayerManager mInstance;
    private static Context mContext;
    /**
     * The active queue that mCurrentTrackIndex points into; it stays null until enqueueTrack,
     * refreshPlayerManager, refreshRadioList, shufflePlay or setArrayListTracks assigns it.
     */
    private ArrayList<PlayerTrack> mArrLstTracks;
    /**
     * Stored by setRadioTracks; refreshRadioList and refreshPlayerManager hand this same list
     * object to the queue rather than a copy.
     */
    private ArrayList<PlayerTrack> mArrLstRadioTracks;
    private PlayerTrack mCurrentTrack;
    /**
     * -1 means no current position, which is also what getTrackIndex returns for a track that is
     * not in the queue.
     */
    private int mCurrentTrackIndex = -1;
    /**
     * Cached queue size read by isLastTrack and by the repeat-all wraparound; enqueueTrack,
     * refreshPlayerManager and refreshRadioList recompute it after changing the list.
     */
    private int mTotalTrackCount;
    private Boolean isFreshListing = false;
    /**
     * Read only by areEndConditionsApplicable; getTrack does not consult it.
     */
    private Boolean isRepeat = false;
    private Boolean isRepeatAll = false;
    private Boolean isShuffled = false;
    private PlayerManager.PlayerType mPlayerType = PlayerManager.PlayerType.GAANA;
    private PlayerStateChangeListener onPlayerStateChangeListner;
    private RadioTrackFetchedListener onRadioTrackFetchedListner;
    private Boolean hasRadioTracksFetched = false;
    private boolean isPlayerToBeRefreshed = false;
    private Boolean hasRadioTracksUpdated = false;
    private PlayerManager.NotifyPlayerPagerAdapter mNotifyPlayerPagerAdapter;
    /**
     * Built during field initialization, so it already exists when the constructor body registers
     * it with TelephonyManager.
     */
    PhoneStateListener phoneStateListener = new PhoneCallStateListener(this);
    private PlayerManager$MediaUriAsync mPlayMusicHandler = null;
    /**
     * Used by getMediaUriAfterDecidingPlayingMode, so SetServiceContext has to run before a media
     * URI is requested.
     */
    Context _serviceContext;
    IStreamUrlListener _streamUrlListener;

    private PlayerManager(Context context) {
        mContext = context.getApplicationContext();
        TelephonyManager mgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {
            // From here on, every call-state change reaches
            // PhoneCallStateListener.onCallStateChanged.
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Only the first call builds and wires the instance; later calls ignore their context argument
     * and return the same object.
     */
    public static PlayerManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new PlayerManager(context);
            GaanaPlayer.getInstance().setPlayerManager(mInstance);
            GaanaPlayer.getInstance().setLogManager(OnlineLogManager.getInstance());

            int notifLogo = R.drawable.gaana_logo;
            // From Lollipop onward the notification uses the separate gaana_logo_notif drawable
            // instead of the plain logo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifLogo = R.drawable.gaana_logo_notif;
            }
            GaanaPlayer.getInstance().setNotifLogo(notifLogo);

            GaanaPlayer.getInstance().setPendingIntentClassName(GaanaActivity.class);
        }
        return mInstance;
    }

    /**
     * Cancels any handler still held from an earlier request before creating and executing a new
     * one for the given track.
     */
    private void executeMusicHandler(PlayerTrack activeTrack) {
        if (mPlayMusicHandler != null) {
            mPlayMusicHandler.cancel(true);
        }
        mPlayMusicHandler = new PlayerManager$MediaUriAsync(this);
        mPlayMusicHandler.execute(activeTrack);
    }

    final String getMediaUriAfterDecidingPlayingMode(PlayerTrack activeTrack, boolean bIsAllowHlsStream) {
        return new GaanaMediaUriProvider(_serviceContext).getMediaUri(activeTrack.getTrack(), false);
    }

    @Override
    public void GetTrackUrl() {
        // Resolves the track through getTrack with CURRENT, so when mCurrentTrack is null it uses
        // the application's current track.
        executeMusicHandler(getTrack(PlayerManager.PlaySequenceType.CURRENT));
    }

    @Override
    public void SetServiceContext(Context serviceContext) {
        _serviceContext = serviceContext;
    }

    @Override
    public void SetUrlFetchedCallback(IStreamUrlListener callback) {
        _streamUrlListener = callback;
    }

    /**
     * Returns false only for the GAANA type with repeat, repeat-all or shuffle on. For example,
     * GAANA with shuffle gives false, while GAANA_RADIO with repeat gives true.
     */
    public boolean areEndConditionsApplicable() {
        if (mPlayerType == PlayerManager.PlayerType.GAANA && (isRepeat || isRepeatAll || isShuffled)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the track right after the current one. Returns true only when the queue held no other track.
     */
    public boolean enqueueTrack(PlayerTrack trackToAdd) {

        boolean isTrackInQueue = false;
        boolean retValue = false;
        // Radio queues are filled by fetching, so an enqueue request in radio mode only shows a
        // toast and returns false.
        if (mPlayerType == PlayerManager.PlayerType.GAANA_RADIO) {
            Toast.makeText(mContext, "This feature is not available in Radio.", Toast.LENGTH_SHORT).show();
            return retValue;
        }
        isFreshListing = true;


        // When there is no list or the player status is false, the queue starts over at index -1,
        // so the next insert lands at position 0.
        if (mArrLstTracks == null || !GaanaApplication.getInstance().getPlayerStatus()) {
            mArrLstTracks = new ArrayList<PlayerTrack>();
            mCurrentTrackIndex = -1;
        }
        // Detects duplicates by comparing the new track's business object id with the id of each
        // queued track's inner track.
        for (int i = 0; i < mArrLstTracks.size(); i++) {
            if (TextUtils.equals(trackToAdd.getBusinessObjId(), mArrLstTracks.get(i).getTrack().getBusinessObjId())) {
                isTrackInQueue = true;
                break;
            }
        }

        if (isTrackInQueue) {
            Toast.makeText(mContext, "Track already in queue.", Toast.LENGTH_SHORT).show();
            GaanaApplication.getInstance().setCurrentPlayingTrackList(mArrLstTracks);
            return retValue;
        }

        Toast.makeText(mContext, "Track has been added to queue.", Toast.LENGTH_SHORT).show();
        // Inserts right after the current track. With index 2 in a five-track queue, the new track
        // goes to position 3 and the later tracks shift down by one.
        mArrLstTracks.add(mCurrentTrackIndex + 1, trackToAdd);

        // Mirrors the insert into the application's list when it is a separate list object and the
        // index is in range; when it is null, a one-track list is made.
        ArrayList<PlayerTrack> trackList = GaanaApplication.getInstance().getCurrentPlayingTrackList();
        if (trackList == null) {
            trackList = new ArrayList<PlayerTrack>();
            trackList.add(trackToAdd);
        } else
            if (trackList != mArrLstTracks && mCurrentTrackIndex < trackList.size()) {
                trackList.add(mCurrentTrackIndex + 1, trackToAdd);
            }
        GaanaApplication.getInstance().setCurrentPlayingTrackList(trackList);

        // The pager adapter hears about the change only after a track has actually been inserted.
        if (mNotifyPlayerPagerAdapter != null) {
            mNotifyPlayerPagerAdapter.on_enque();
        }

        // After a reset, index -1 puts the track at 0 and the count becomes 1, which takes the
        // branch below.
        mTotalTrackCount = mArrLstTracks.size();

        if (mTotalTrackCount == 1) {
            mCurrentTrackIndex = 0;
            mCurrentTrack = trackToAdd;
            retValue = true;
        }
        // The one-argument overload only sets the type; it neither refreshes the queue nor
        // notifies the state listener.
        setPlayerType(PlayerManager.PlayerType.GAANA);
        // The application's list ends up being this queue object itself.
        GaanaApplication.getInstance().setCurrentPlayingTrackList(mArrLstTracks);
        return retValue;
    }

    public ArrayList<PlayerTrack> getArrayListTracks() {
        return mArrLstTracks;
    }

    /**
     * Collects the business object ids of the queue, skipping null tracks and null ids, and
     * returns an empty list when the queue is null; setShuffleStatus feeds this to ShufflePlay.
     */
    public ArrayList<String> getArrayListTracpunjabi() {
        ArrayList<String> list = new ArrayList<String>();
        if (mArrLstTracks != null) {
            for (PlayerTrack p : mArrLstTracks) {
                if (p != null && p.getBusinessObjId() != null)
                    list.add(p.getBusinessObjId());
            }
        }

        return list;
    }

    @Override
    public int getCrossfadeDuration() {
        return 0;
    }

    public int getCurrentTrackIndex() {
        return mCurrentTrackIndex;
    }

    public Boolean getHasRadioTracksUpdated() {
        return hasRadioTracksUpdated;
    }

    /**
     * The item id defaults to the album id and the source type to OTHER. When the application has
     * a listing business object, the track's parent type picks the source type, and for artist,
     * playlist or top-chart parents an Artist or Playlist listing object supplies the item id. Top
     * charts are logged as PLAYLIST. For example, a track from a playlist screen gets the
     * playlist's id and PLAYLIST's ordinal.
     */
    public PlayerTrack getPlayerTrack(Tracks.Track track) {

        String itemId = track.getAlbumId();
        GaanaLogger.SOURCE_TYPE sourceType = GaanaLogger.SOURCE_TYPE.OTHER;
        if (GaanaApplication.getInstance().getListingComponents() != null && GaanaApplication.getInstance().getListingComponents().getBusinessObject() != null) {
            BusinessObject bObj = GaanaApplication.getInstance().getListingComponents().getBusinessObject();
            URLManager.BusinessObjectType sourceBojectType = track.getParentBusinessObjType();
            if (sourceBojectType == URLManager.BusinessObjectType.Albums) {
                sourceType = GaanaLogger.SOURCE_TYPE.ALBUM;
            } else if (sourceBojectType == URLManager.BusinessObjectType.Artists) {
                sourceType = GaanaLogger.SOURCE_TYPE.ARTIST;
                if (bObj != null && bObj instanceof Artists.Artist) {
                    itemId = bObj.getBusinessObjId();
                }
            } else if (sourceBojectType == URLManager.BusinessObjectType.Playlists) {
                sourceType = GaanaLogger.SOURCE_TYPE.PLAYLIST;
                if (bObj != null && bObj instanceof Playlists.Playlist) {
                    itemId = bObj.getBusinessObjId();
                }
            } else if (sourceBojectType == URLManager.BusinessObjectType.TopCharts) {
                sourceType = GaanaLogger.SOURCE_TYPE.PLAYLIST;
                if (bObj != null && bObj instanceof Playlists.Playlist) {
                    itemId = bObj.getBusinessObjId();
                }
            }
        }

        return new PlayerTrack(track, itemId, sourceType.ordinal());
    }

    public PlayerManager.PlayerType getPlayerType() {
        return mPlayerType;
    }

    public Boolean getRepeatAllStatus() {
        return isRepeatAll;
    }

    public Boolean getRepeatStatus() {
        return isRepeat;
    }

    /**
     * Looks up the track in the given direction without changing the current index.
     */
    public PlayerTrack getSecondaryNextTrack(PlayerManager.PlaySequenceType sequenceType) {
        // Works on a local copy of the index, so mCurrentTrackIndex and mCurrentTrack are left as
        // they are.
        int nextIndex = mCurrentTrackIndex;

        switch (sequenceType) {

            case PREV:
                // In shuffle mode both directions take the position given by ShufflePlay's
                // getNextItem.
                if (getShuffleStatus()) {
                    PlayerTrack playerTrack = mArrLstTracks.get(ShufflePlay.getInstance().getNextItem());
                    getTrackIndex(playerTrack);
                    return playerTrack;
                } else if (isRepeatAll) {
                    // Repeat-all wraps backwards: with four tracks at index 0 the result is index
                    // 3.
                    if (mCurrentTrackIndex == 0) {
                        nextIndex = mTotalTrackCount - 1;
                    } else {
                        nextIndex--;
                    }
                    return mArrLstTracks.get(nextIndex);
                } else if (hasPrevTrack()) {
                    nextIndex--;
                    return mArrLstTracks.get(nextIndex);
                }
                // It falls through to null when no rule applies, for example PREV at index 0 with
                // shuffle and repeat-all off.
                break;

            case NEXT:
                if (mPlayerType == PlayerManager.PlayerType.GAANA) {

                    if (isShuffled) {
                        PlayerTrack playerTrack1 = mArrLstTracks.get(ShufflePlay.getInstance().getNextItem());
                        getTrackIndex(playerTrack1);
                        return playerTrack1;
                    } else if (isRepeatAll) {
                        if (isLastTrack()) {
                            nextIndex = 0;
                        } else {
                            nextIndex++;
                        }
                        return mArrLstTracks.get(nextIndex);
                    } else if (!isLastTrack()) {
                        nextIndex++;
                        return mArrLstTracks.get(nextIndex);
                    }

                } else if ((mPlayerType == PlayerManager.PlayerType.GAANA_RADIO) && (mArrLstTracks != null)) {
                    // Radio only steps forward and never wraps, so at the last radio track the
                    // result is null.
                    if ((mArrLstTracks != null) && (mArrLstTracks.size() != 0) && !isLastTrack()) {
                        nextIndex++;
                        return mArrLstTracks.get(nextIndex);
                    }
                }
                break;
            case CURRENT:
                return mCurrentTrack;

        }
        return null;
    }

    public Boolean getShuffleStatus() {
        return isShuffled;
    }

    @Override
    public com.quanemex.player.models.PlayerTrack getTrack(Constants.PlaySequenceType sequenceType) {
        switch (sequenceType) {
            case CURRENT:
                return PlayerAdapters.wrapTrack(getTrack(PlayerManager.PlaySequenceType.CURRENT));
            case PREV:
                return PlayerAdapters.wrapTrack(getTrack(PlayerManager.PlaySequenceType.PREV));
            case NEXT:
                return PlayerAdapters.wrapTrack(getTrack(PlayerManager.PlaySequenceType.NEXT));
        }
        return null;
    }

    /**
     * Unlike getSecondaryNextTrack, this moves the current index and track. CURRENT changes
     * nothing and only goes through the fallback at the end.
     */
    public PlayerTrack getTrack(PlayerManager.PlaySequenceType sequenceType) {

        switch (sequenceType) {
            case PREV:
                if (getShuffleStatus()) {
                    mCurrentTrack = mArrLstTracks.get(ShufflePlay.getInstance().getNextItem());
                    mCurrentTrackIndex = getTrackIndex(mCurrentTrack);
                } else if (isRepeatAll) {
                    // Same wraparound as the look-ahead: index 0 of a four-track queue becomes
                    // index 3.
                    if (mCurrentTrackIndex == 0) {
                        mCurrentTrackIndex = mTotalTrackCount - 1;
                    } else {
                        mCurrentTrackIndex--;
                    }
                    mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
                } else if (hasPrevTrack()) {
                    mCurrentTrackIndex--;
                    mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
                }
                break;

            case NEXT:
                if (mPlayerType == PlayerManager.PlayerType.GAANA) {


                        if (isShuffled) {
                            mCurrentTrack = mArrLstTracks.get(ShufflePlay.getInstance().getNextItem());
                            mCurrentTrackIndex = getTrackIndex(mCurrentTrack);
                        } else if (isRepeatAll) {
                            // isLastTrack compares against the cached count, so at index 2 of
                            // three tracks repeat-all returns to index 0.
                            if (isLastTrack()) {
                                mCurrentTrackIndex = 0;
                            } else {
                                mCurrentTrackIndex++;
                            }
                            mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
                        } else if (!isLastTrack()) {
                            mCurrentTrackIndex++;
                            mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
                        } else {
                            // Without repeat the end of the queue clears the track, and the
                            // fallback below then returns the application's current track while
                            // the index stays where it was.
                            mCurrentTrack = null;

                        }
                    } else if ((mPlayerType == PlayerManager.PlayerType.GAANA_RADIO) && (mArrLstTracks != null)) {
                        if ((mArrLstTracks != null) && (mArrLstTracks.size() != 0) && !isLastTrack()) {
                            mCurrentTrackIndex++;
                            mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
                        }
                    }


                break;

        }

        // Whenever no queue track was chosen, the application's current track is returned instead.
        if (mCurrentTrack == null) {
            mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
        }

        return mCurrentTrack;
    }

    public PlayerTrack getTrackByIndex(int index) {
        PlayerTrack track = null;
        // An index outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        track = mArrLstTracks.get(index);
        return track;
    }

    /**
     * Returns the first position whose business object id matches, or -1 when none does.
     */
    public int getTrackIndex(PlayerTrack playerTrack) {
        int nextIndex = -1;
        for (int i = 0; i < mArrLstTracks.size(); i++) {
            if (TextUtils.equals(playerTrack.getBusinessObjId(), mArrLstTracks.get(i).getBusinessObjId())) {
                nextIndex = i;
                break;
            }
        }
        return nextIndex;
    }

    public boolean gethasRadioTracksFetched() {
        return hasRadioTracksFetched;
    }

    @Override
    public Boolean hasPrevTrack() {

        // False both for index -1 (no current track) and for index 0.
        return mCurrentTrackIndex > 0;
    }

    @Override
    public boolean isCrossFadeEnabled() {
        return true;
    }

    @Override
    public boolean isGaplessEnabled() {
        return true;
    }

    @Override
    public boolean isLastTrack() {
        // An empty queue counts as last: with a count of 0 and index -1, -1 >= -1 holds.
        return mCurrentTrackIndex >= (mTotalTrackCount - 1);
    }

    public boolean isPlayerToBeRefreshed() {
        return isPlayerToBeRefreshed;
    }

    @Override
    public boolean isRepeatAll() {
        return isRepeatAll;
    }

    public void playlistOperation(PlayerManager$PlaylistOpType opType) {
        switch (opType) {
            default:
                break;
        }
    }

    public void refreshPlayerManager() {

        // Skips the rebuild when the queue's current track already has the same business object id
        // as the application's current track.
        if (mCurrentTrack != null && GaanaApplication.getInstance().getCurrentTrack() != null && mCurrentTrack.getTrack() != null && mCurrentTrack.getTrack().getBusinessObjId().compareTo(GaanaApplication.getInstance().getCurrentTrack().getTrack().getBusinessObjId()) == 0) {
            return;
        }

        if (mPlayerType == PlayerManager.PlayerType.GAANA_RADIO) {
            mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
            // Until radio tracks are marked updated, the radio queue is rebuilt from the
            // application's list, filtered the same way as the normal queue.
            if (!hasRadioTracksUpdated) {
                ArrayList<PlayerTrack> trackList = GaanaApplication.getInstance().getCurrentPlayingTrackList();
                mArrLstTracks = new ArrayList<PlayerTrack>();
                if (trackList != null)
                for (PlayerTrack playerTrack : trackList) {
                    if (UserManager.getInstance().isTrackPlayable(playerTrack.getTrack())) {
                        mArrLstTracks.add(playerTrack);
                    }
                }


            } else {
                mArrLstTracks = mArrLstRadioTracks;
            }
        } else {
            hasTrackChangedByItent = true;
            ArrayList<PlayerTrack> trackList = GaanaApplication.getInstance().getCurrentPlayingTrackList();

            // With no application list, the queue is built from the application's current track
            // alone.
            if (trackList == null) {
                trackList = new ArrayList<PlayerTrack>();
                trackList.add(GaanaApplication.getInstance().getCurrentTrack());
            }

            mArrLstTracks = new ArrayList<PlayerTrack>();
            for (int i = 0; i < trackList.size(); i++) {
                PlayerTrack playerTrack = trackList.get(i);
                if (UserManager.getInstance().isTrackPlayable(playerTrack.getTrack())) {
                    mArrLstTracks.add(playerTrack);
                }
            }

        }

        // Example: application list [A, B, C] with B unplayable and current track C gives queue
        // [A, C], count 2 and index 1. If the current track was filtered out, the index becomes
        // -1.
        mTotalTrackCount = mArrLstTracks.size();
        mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
        if (mCurrentTrack == null && !mArrLstTracks.isEmpty()) {
            mCurrentTrack = mArrLstTracks.get(0);
        }
        mCurrentTrackIndex = getTrackIndex(mCurrentTrack);

    }

    public void refreshRadioList() {
        // A null or empty radio list leaves the queue unchanged.
        if (mArrLstRadioTracks == null || mArrLstRadioTracks.size() <= 0) {
            return;
        }
        mArrLstTracks = mArrLstRadioTracks;
        mTotalTrackCount = mArrLstTracks.size();
        // The first radio track becomes current; getTrackIndex returns 0 for it unless its id
        // appears more than once.
        mCurrentTrack = mArrLstTracks.get(0);
        mCurrentTrackIndex = getTrackIndex(mCurrentTrack);

    }


    /**
     * Replaces only the list; mTotalTrackCount and the current index keep their old values until a
     * refresh recomputes them.
     */
    public void setArrayListTracks(ArrayList<PlayerTrack> mArrLstTracks) {
        this.mArrLstTracks = mArrLstTracks;
    }

    public void setCurrentTrack(PlayerTrack currentTrack) {
        mCurrentTrack = currentTrack;
    }

    /**
     * Sets the index and the track together; the index must lie within the current queue.
     */
    public void setCurrentTrackIndex(int index) {
        mCurrentTrackIndex = index;
        mCurrentTrack = mArrLstTracks.get(mCurrentTrackIndex);
    }

    public void setEnqueListener(PlayerManager.NotifyPlayerPagerAdapter pageAdapter) {
        this.mNotifyPlayerPagerAdapter = pageAdapter;
    }

    public void setHasRadioTracksUpdated(Boolean hasRadioTracksUpdated) {
        this.hasRadioTracksUpdated = hasRadioTracksUpdated;
    }

    public void setOnPlayerStateChangeListner(PlayerStateChangeListener onPlayerStateChangeListner) {
        this.onPlayerStateChangeListner = onPlayerStateChangeListner;
    }

    public void setOnRadioTrackFetchedListner(RadioTrackFetchedListener mOnRadioTrackFetchedListner) {
        this.onRadioTrackFetchedListner = mOnRadioTrackFetchedListner;
    }

    public void setPlayerToBeRefreshed(boolean isPlayerToBeRefreshed) {
        this.isPlayerToBeRefreshed = isPlayerToBeRefreshed;
    }

    public void setPlayerType(PlayerManager.PlayerType playerType) {
        mPlayerType = playerType;
    }

    /**
     * For radio it starts a fetch seeded with the application's current track; for any other type
     * it rebuilds the queue through refreshPlayerManager.
     */
    public void setPlayerType(PlayerManager.PlayerType playerType, Context context) {
        mPlayerType = playerType;
        // Fetch Radio Track Here
        if (playerType == PlayerManager.PlayerType.GAANA_RADIO) {
            // Without an application current track, radio mode returns before fetching and before
            // notifying the state listener.
            if (GaanaApplication.getInstance().getCurrentTrack() == null) {
                return;
            }
            mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
            // Fetched is reset only when a radio list exists and is empty; a null list leaves the
            // flag untouched.
            if (mArrLstRadioTracks != null && mArrLstRadioTracks.size() <= 0) {
                sethasRadioTracksFetched(false);
            }
            RadioManager mRadioManager = RadioManager.getInstance(context);
            if (GaanaApplication.getInstance().getCurrentTrack() != null) {
                mRadioManager.fetchRadioTrack(GaanaApplication.getInstance().getCurrentTrack().getTrack());
            } else if (mCurrentTrack != null) {
                mRadioManager.fetchRadioTrack(mCurrentTrack.getTrack());
            } else {
                return;
            }
        } else {
            refreshPlayerManager();
        }

        // When the player status is on, the state listener set through
        // setOnPlayerStateChangeListner is expected to exist and receives the new type.
        if (GaanaApplication.getInstance().getPlayerStatus()) {
            onPlayerStateChangeListner.onPlayerStateChanged(mPlayerType);
        }

    }

    /**
     * Always marks radio tracks as fetched and stores the list. The fetched-listener is called
     * only for new tracks and only when one is registered, and it receives isShowNextTrack.
     */
    public void setRadioTracks(ArrayList<PlayerTrack> arrLstTracks, Boolean isShowNextTrack, Boolean isNewTracks) {
        sethasRadioTracksFetched(true);
        mArrLstRadioTracks = arrLstTracks;
        if (isNewTracks && onRadioTrackFetchedListner != null) {
            onRadioTrackFetchedListner.onRadioTracksFetched(isShowNextTrack);

        }
    }

    public void setRepeatAllStatus(Boolean isRepeatAll) {
        this.isRepeatAll = isRepeatAll;
    }

    public void setRepeatStatus(Boolean isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setShuffleStatus(Boolean isShuffled) {
        this.isShuffled = isShuffled;
        // ShufflePlay is initialised with the queue's ids as they are now; turning shuffle off
        // makes no ShufflePlay call.
        if (isShuffled) {
            ShufflePlay.getInstance().init(getArrayListTracpunjabi());
        }
    }

    public void sethasRadioTracksFetched(boolean hasRadioTracksFetched) {
        this.hasRadioTracksFetched = hasRadioTracksFetched;
    }

    /**
     * Replaces the queue with the given tracks under one entity id and source, and publishes that
     * list to the application before the empty check. A null or empty list therefore still clears
     * the current track and publishes a null or empty list.
     */
    public void shufflePlay(String entityId, int entitySource, ArrayList<Tracks.Track> trackList, Context context, boolean isRandomStartPoint) {
        mCurrentTrack = null;
        mArrLstTracks = getPlayerTracks(entityId, entitySource, trackList);
        GaanaApplication.getInstance().setCurrentPlayingTrackList(mArrLstTracks);
        if (trackList == null || trackList.size() == 0) {
            return;
        }

        // The start track is either the first track or the one at Util.getRandomIndex(size), and
        // it becomes the application's current track.
        if (isRandomStartPoint) {
            GaanaApplication.getInstance().setCurrentTrack(
                    getPlayerTrack(entityId, entitySource, trackList.get(Util.getRandomIndex(trackList.size())))
            );
        } else {
            GaanaApplication.getInstance().setCurrentTrack(
                    getPlayerTrack(entityId, entitySource, trackList.get(0))
            );
        }
        // This refresh filters the list for playable tracks and finds the start track's index; the
        // later refresh through updatePlayerAppState then returns early because the current track
        // already matches.
        setPlayerType(PlayerManager.PlayerType.GAANA, mContext);
        isFreshListing = true;
        updatePlayerAppState();
        startUpdatePlayer(context);

    }

    /**
     * Returns null for a null track instead of wrapping it.
     */
    private PlayerTrack getPlayerTrack(String entityId, int entitySource, Tracks.Track track) {
        PlayerTrack playerTrack = null;
        if (track != null) {
            playerTrack = new PlayerTrack(track, entityId, entitySource);
        }
        return playerTrack;
    }

    /**
     * Gives null for a null input list; otherwise every track is wrapped with the same entity id
     * and source.
     */
    private ArrayList<PlayerTrack> getPlayerTracks(String entityId, int entitySource, ArrayList<Tracks.Track> trackList) {
        ArrayList<PlayerTrack> playerTrackList = null;
        if (trackList != null) {
            playerTrackList = new ArrayList<PlayerTrack>();
            for (Tracks.Track track : trackList) {
                playerTrackList.add(new PlayerTrack(track, entityId, entitySource));
            }
        }
        return playerTrackList;
    }

    private void updatePlayerAppState() {
        refreshPlayerManager();
    }

    /**
     * The context must be a GaanaActivity, otherwise the cast throws ClassCastException.
     */
    public void startUpdatePlayer(Context context) {
        ((GaanaActivity) context).setUpdatePlayerFragment();
    }

    /**
     * For OFFLINE, a NEXT request in getTrack matches neither branch, so it only returns the
     * fallback track.
     */
    public enum PlayerType {
       GAANA,
       GAANA_RADIO,
       OFFLINE;
    }

    public enum PlaySequenceType {
       CURRENT,
       NEXT,
       PREV;
    }

    /**
     * enqueueTrack calls on_enque after each successful insert, once a listener has been set
     * through setEnqueListener.
     */
    public interface NotifyPlayerPagerAdapter {
       void on_enque();
    }
}
