/*
 * Shows a compact now-playing bar with the track title, artwork, play/pause, previous/next, a seek
 * bar and a loading spinner. Playback commands go out through the static PlayerCommandsManager
 * methods, and the displayed state is read back from GaanaPlayer and PlayerStatus. initUI runs
 * from onActivityCreated and registers the fragment with PlayerManager and RadioManager for state,
 * radio-fetch, enqueue and live-radio callbacks. onResume registers command and callback listeners
 * under one shared key, and onPause removes them. While a track plays, a single Handler re-posts a
 * one-second progress tick that keeps the seek bar current.
 */
package com.tortavo.gaana.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.quanemex.models.Tracks;
import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.interfaces.IMediaPlayer;
import com.quanemex.player.services.GaanaMusicService;
import com.tortavo.gaana.activities.BaseActivity;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.constants.Constants;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.gaana.logging.OfflineLogManager;
import com.tortavo.gaana.player_framework.PlayerCallbacksListener;
import com.tortavo.gaana.player_framework.PlayerCommandsListener;
import com.tortavo.gaana.player_framework.PlayerCommandsManager;
import com.tortavo.gaana.player_framework.PlayerConstants;
import com.tortavo.gaana.player_framework.PlayerStatus;
import com.tortavo.library.controls.CrossFadeImageView;
import com.tortavo.managers.PlayerManager;
import com.tortavo.managers.RadioManager;
import com.tortavo.managers.UserManager;
import com.tortavo.models.PlayerTrack;
import com.tortavo.services.PlayerStateChangeListener;
import com.tortavo.services.RadioTrackFetchedListener;
import com.tortavo.utilities.Util;

import java.util.concurrent.TimeUnit;

/**
 * The four implemented listener interfaces are how the managers call back into this fragment;
 * setPlayerManagerCallbacks hands `this` to both managers for all of them.
 */
public class Player extends BaseFragment implements PlayerManager.NotifyPlayerPagerAdapter, RadioManager.NotifyPlayerLiveRadioUpdate, PlayerStateChangeListener, RadioTrackFetchedListener {

    private CrossFadeImageView mProductIcon;
    PlayerManager mPlayerManager;
    private View mPlayerView;

    private TextView mPlayerBtnText;
    private TextView mPlayerInfoRadio;
    /**
     * One handler serves both the normal seek-bar tick and the live-radio tick. Each post first
     * clears every pending callback, so at most one tick is ever queued, and onPause clears it
     * again.
     */
    private final Handler seekHandler = new Handler();
    float spiralRadius;
    float spiralWidth;
    private SeekBar mSeekbar;
    private RadioManager mRadioManager;
    /**
     * Used only as a case label in onclick_playerControls, next to real view ids; only a view
     * whose id equals this value reaches that branch.
     */
    private static final int playerBtnPlayPause = 111;
    ImageView playerPlay;
    private ProgressBar playerProgressBar;
    boolean playerCheck = false;
    private Tracks.Track pagerTrack;
    PlayerTrack mCurrentTrack;
    Context mContext;
    PlayerMoreOptionListener mPlayerMoreOptionListener;
    TextView playerBottomMainText;
    /**
     * Milliseconds of live radio counted by the radio tick: 1000 is added per tick, and it is
     * reset to 0 when playback is found stopped or the user stops it.
     */
    private int radioLiveTimeElapsed = 0;


    /**
     * Read in onStop to decide whether unbindService is called; onStop sets it back to false after
     * unbinding.
     */
    boolean isServiceBound = false;
    GaanaMusicService musicService;
    private ServiceConnection serviceConnection = new PlayerServiceConnection(this);

    /**
     * Both listeners are registered under the key "LISTENER_KEY_PLAYER_ACTIVITY", so adding again
     * replaces nothing new and removing by that key in onPause detaches them.
     */
    PlayerCommandsListener playerCommandsListener = new PlayerCommandsCallbacks(this);
    PlayerCallbacksListener playerCallbacksListener = new PlayerPlaybackCallbacks(this);

    /**
     * Caches the activity the first time it is asked while attached. When the fragment is not
     * added, it returns whatever was cached last, which is null if it was never attached.
     */
    @Override
    public Context getContext() {
        if (isAdded() && mContext == null) {
            mContext = getActivity();
        }
        return mContext;
    }

    /**
     * Order matters here: both managers must exist before setPlayerManagerCallbacks and
     * updateUIWithTracks use them, and playerUiUpdate must stay last because it needs mProductIcon
     * and playerBottomMainText, which are found in between.
     */
    private void initUI() {
        mContext = getActivity();
        mPlayerManager = PlayerManager.getInstance(getContext());
        mRadioManager = RadioManager.getInstance(mContext);
        // spiralRadius is read later by startPlayProgressUpdater when it works out a spiral
        // length.
        spiralRadius = getResources().getDimensionPixelSize(R.dimen.radius_progress);
        spiralWidth = getResources().getDimensionPixelSize(R.dimen.spiral_width);
        setPlayerManagerCallbacks();
        updateUIWithTracks();
        Util.applyFont(mContext, mPlayerView, Constants.GAANA_FONT_FAMILY);

        //Left and Right click action
        ImageView playerLeft = (ImageView) mPlayerView.findViewById(R.id.player_left);
        playerLeft.setOnClickListener(new PreviousClickListener(this));

        ImageView playerRight = (ImageView) mPlayerView.findViewById(R.id.player_right);
        playerRight.setOnClickListener(new NextClickListener(this));

        ImageView optionMore = (ImageView) mPlayerView.findViewById(R.id.player_item).findViewById(R.id.optionMoreView);
        optionMore.setOnClickListener(new MoreOptionsClickListener(this));

        //Player Play Pause button click listener
        playerPlay = (ImageView) mPlayerView.findViewById(R.id.player_item).findViewById(R.id.player_bottom_button);
        playerPlay.setOnClickListener(new PlayPauseClickListener(this));

        //Player seekbar
        mSeekbar = (SeekBar) mPlayerView.findViewById(R.id.seekBar);
        mSeekbar.setFocusable(false);

        //Initializing player scrollable main text
        playerBottomMainText = (TextView) mPlayerView.findViewById(R.id.player_item).findViewById(R.id.player_bottom_main_text);

        mProductIcon = (CrossFadeImageView) mPlayerView.findViewById(R.id.imgProductIcon);

        // Any exception here, such as there being no current track, leaves the layout's text in
        // place; playerUiUpdate at the end of initUI sets the title again from the CURRENT track.
        try {
            PlayerTrack mtrack = GaanaApplication.getInstance().getCurrentTrack();
            playerBottomMainText.setText(mtrack.getTrack().getName() + " ~ " + mtrack.getTrack().getAlbumTitle());
        } catch (Exception ex) {
        }

        // A TextView only runs its marquee scroll while selected, which is why the title is
        // re-selected here and after every progress tick.
        playerBottomMainText.setSelected(true);
        playerBottomMainText.setHorizontalScrollBarEnabled(true);

        //Initialize player progress bar
        playerProgressBar = (ProgressBar) mPlayerView.findViewById(R.id.player_item).findViewById(R.id.progressBar);
        // The player row may be GONE in the layout; it is forced visible so the controls found
        // above can be seen. onBufferEnd does the same.
        if (mPlayerView.findViewById(R.id.player_item).getVisibility() == View.GONE) {
            mPlayerView.findViewById(R.id.player_item).setVisibility(View.VISIBLE);
        }

        playerUiUpdate();
    }

    /**
     * Besides answering whether the host activity is gone, this refreshes mContext to the current
     * activity when one exists.
     */
    final boolean isActivityDestroyed() {
        if (getActivity() == null) {
            return true;
        } else {
            mContext = getActivity();
            return false;
        }
    }

    /**
     * For a radio session flagged for refresh, this re-applies the radio player type, starts
     * playback, updates the notification and registers the callback listener. For any other player
     * type, it clears the radio-tracks-updated flag so the next radio session starts unmarked.
     * Both paths end by re-registering the manager callbacks.
     */
    private void updateUIWithTracks() {
        if (mPlayerManager.getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO && mPlayerManager.isPlayerToBeRefreshed()) {
            mPlayerManager.setPlayerType(PlayerManager.PlayerType.GAANA_RADIO, getContext());
            PlayerCommandsManager.play(getContext());

            setViewFlipperImages();
            PlayerCommandsManager.updateNotification(mContext);
            GaanaApplication.getInstance().getCurrentTrack();
            PlayerCommandsManager.addPlayerCallbacksListener("LISTENER_KEY_PLAYER_ACTIVITY", playerCallbacksListener);
        } else {
            if (mPlayerManager.getPlayerType() != PlayerManager.PlayerType.GAANA_RADIO) {
                mPlayerManager.setHasRadioTracksUpdated(false);
            }
        }
        setViewFlipperImages();
    }

    private void updateUIforRadio() {
    }


    /**
     * The spinner replaces the play button here; playerUpdate or onResume later hide the spinner
     * and show the button again once the player reports it is playing.
     */
    final void onPlayerPlay() {
        PlayerCommandsManager.addPlayerCallbacksListener("LISTENER_KEY_PLAYER_ACTIVITY", playerCallbacksListener);
        mCurrentTrack = mPlayerManager.getTrack(PlayerManager.PlaySequenceType.CURRENT);
        setUpdateUI(mCurrentTrack);
        resetSeekBar();
        playerProgressBar.setVisibility(View.VISIBLE);
        playerPlay.setVisibility(View.INVISIBLE);
    }

    final void onPlayerPause() {
        playerPlay.setImageResource(R.drawable.ic_notif_play);
        playerPlay.setVisibility(View.VISIBLE);
        playerProgressBar.setVisibility(View.GONE);
    }

    /**
     * The null check makes this a no-op before initUI has found the button.
     */
    final void onPlayerStop() {
        if (playerPlay != null) {
            playerPlay.setImageResource(R.drawable.ic_notif_play);
            playerPlay.setVisibility(View.VISIBLE);
            playerProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * While a song is still loading, the seek bar is left alone; otherwise
     * refreshSeekBarAndDurationLabels sets its max from the player duration and starts the
     * one-second tick.
     */
    final void onPlayerResume() {
        playerPlay.setImageResource(R.drawable.ic_notif_pause);
        if (!GaanaPlayer.getCurrentMediaPlayer().isLoadingSong())
            refreshSeekBarAndDurationLabels();
    }


    /**
     * At the start of the queue, only the alert path runs and the seek bar keeps its state.
     * Otherwise the pending tick is dropped and the bar is zeroed for the new track.
     */
    final void onPlayPrevious(boolean isUserAction, boolean isQueueEndReached) {
        playerPlay.setImageResource(R.drawable.ic_notif_pause);
        if (isQueueEndReached) {
            displayQueueExtremeReachedAlertAndResetUI(isUserAction, PlayerConstants.PlayerCommands.PLAY_PREVIOUS);
        } else {
            seekHandler.removeCallbacksAndMessages(null);
            resetSeekBar();
        }
    }

    /**
     * pagerTrack is taken from the CURRENT track before any branch, so setUpdateFavButtonsUI
     * compares against the track now playing.
     */
    final void onPlayNext(boolean isUserAction, boolean isQueueEndReached) {
        pagerTrack = mPlayerManager.getTrack(PlayerManager.PlaySequenceType.CURRENT).getTrack();
        playerPlay.setImageResource(R.drawable.ic_notif_pause);

        if (isQueueEndReached) {
            displayQueueExtremeReachedAlertAndResetUI(isUserAction, PlayerConstants.PlayerCommands.PLAY_NEXT);
            playerPlay.setImageResource(R.drawable.ic_notif_play);
        } else {
            if (mPlayerManager.getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO) {
                // If radio tracks have not been fetched yet, only a progress dialog is shown.
                // onRadioTracksFetched later sets the updated flag, so the branch below then skips
                // setViewFlipperImages.
                if (!mPlayerManager.gethasRadioTracksFetched()) {
                    ((BaseActivity) getActivity()).showProgressDialog();
                } else {
                    if (!mPlayerManager.getHasRadioTracksUpdated()) {
                        setViewFlipperImages();
                        mPlayerManager.setHasRadioTracksUpdated(true);
                    }
                    seekHandler.removeCallbacksAndMessages(null);
                    resetSeekBar();
                }
            } else {
                seekHandler.removeCallbacksAndMessages(null);
                resetSeekBar();
            }
        }
    }

    /**
     * Only PLAY_PREVIOUS and PLAY_NEXT do anything. A non-user PLAY_NEXT also reloads
     * mCurrentTrack, stops the tick and zeroes the seek bar.
     */
    private void displayQueueExtremeReachedAlertAndResetUI(boolean isUserAction, PlayerConstants.PlayerCommands command) {
        switch (command) {
            case PLAY_PREVIOUS:
                if (isUserAction) {
                    UserManager.getInstance().displayErrorCrouton(getContext(), "No previous song available. Current song is first song in playing queue.");
                }
                break;
            case PLAY_NEXT:
                // For PLAY_NEXT, a user's skip means there is no next song. Otherwise the queue
                // has finished playing, so the UI is reset and the error is suppressed for live
                // radio.
                if (isUserAction) {
                    UserManager.getInstance().displayErrorCrouton(getContext(), "No next song available. Current song is last song in playing queue.");
                } else {
                    if (!GaanaApplication.getInstance().isLiveRadio()) {
                        UserManager.getInstance().displayErrorCrouton(getContext(), "Playback ended. No more songs in queue!");
                    }
                    mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
                    seekHandler.removeCallbacksAndMessages(null);
                    resetSeekBar();
                    playerPlay.setImageResource(R.drawable.ic_notif_play);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Progress is zeroed before the max, so the bar never holds a progress above its max during
     * the reset.
     */
    private void resetSeekBar() {
        mSeekbar.setProgress(0);
        mSeekbar.setSecondaryProgress(0);
        mSeekbar.setMax(0);
    }

    /**
     * Runs one progress tick and schedules the next. Example: a position of 65,300 ms and a
     * duration of 200,000 ms give a current time of "01 : 05" and a remaining time of 134,700 ms,
     * which is 134 s, shown as "02 : 14". The bar's progress is set to 65,300. If the remaining
     * time formats to "00 : 00" on the last track, the queue-end path runs; otherwise the next
     * tick is posted.
     */
    final void startPlayProgressUpdater() {

        // Nothing at all happens while a song is loading, and no further tick is posted either.
        // The chain restarts through a later call to refreshSeekBarAndDurationLabels.
        if (!GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {

            if (!GaanaApplication.getInstance().isLiveRadio()) {
                //Progress bar
                int position = 0;
                int totalDuration = 0;
                // the duration is only read when the position could be read; a failed read updates
                // nothing
                try {
                    position = GaanaPlayer.getCurrentMediaPlayer().getPlayerCurrentPosition();
                    totalDuration = GaanaPlayer.getCurrentMediaPlayer().getPlayerDuration();
                } catch (IllegalStateException exL) {
                    return;
                }
                int current = position;
                int duration = totalDuration - current;
                String currentDuration = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(current) / 60, TimeUnit.MILLISECONDS.toSeconds(current) % 60);
                String remaingDuration = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(duration) / 60, TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
                String totalDurations = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(totalDuration) / 60, TimeUnit.MILLISECONDS.toSeconds(totalDuration) % 60);

                // After resetSeekBar sets the max to 0, the setProgress call below is clamped to 0
                // by SeekBar, so the bar stays empty for such positions.
                if (current > 15958442) {
                    resetSeekBar();
                }


                mSeekbar.setProgress(current);
                playerBottomMainText.setSelected(true);
                mSeekbar.setSelected(false);

                playerBottomMainText.requestFocus();
                if (current > 15958442) {
                    resetSeekBar();
                }
                if (TimeUnit.MILLISECONDS.toSeconds(current) == 0) {

                }
                long spiralLength = (long) (2 * spiralRadius * Math.PI);
                float flSeconds = totalDuration / 1000;

                playerBottomMainText.setSelected(true);
                playerBottomMainText.requestFocus();


                // The end of the queue is detected from the formatted remaining time, so anything
                // under one second counts as "00 : 00" (999 ms truncates to 0 s).
                if (remaingDuration.equalsIgnoreCase("00 : 00") && mPlayerManager.isLastTrack() && mPlayerManager.areEndConditionsApplicable()) {
                    // The current track's log is committed with its full duration before the
                    // queue-end alert. In offline mode, or with no internet access, the offline
                    // log manager is switched in first so that it receives the commit.
                    if (GaanaLogger.getInstance().getCurrentTrackLog() != null) {
                        if (GaanaApplication.getInstance().isAppInOfflineMode() || !Util.hasInternetAccess(getContext())) {
                            GaanaLogger.getInstance().setCurrentLogManager(OfflineLogManager.getInstance());
                        }
                        GaanaLogger.getInstance().getCurrentTrackLog().setPlayDuration("" + GaanaPlayer.getCurrentMediaPlayer().getPlayerDuration());
                        GaanaLogger.getInstance().getCurrentLogManager().commitCurrentTrackLog(getContext());
                    }
                    displayQueueExtremeReachedAlertAndResetUI(false, PlayerConstants.PlayerCommands.PLAY_NEXT);
                } else {
                    // The chain only continues while media is playing and not loading; after a
                    // pause, the last posted tick runs once more and does not post again.
                    if (GaanaPlayer.isCurrentMediaPlaying() && !GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {
                        Runnable notification = new SeekProgressRunnable(this);
                        seekHandler.removeCallbacksAndMessages(null);
                        seekHandler.postDelayed(notification, 1000);
                    }
                }
            } else {
                //Live Radio Running timer
                if (!GaanaPlayer.isCurrentMediaPlaying()) {
                    if (seekHandler != null) {
                        seekHandler.removeCallbacksAndMessages(null);
                    }
                    radioLiveTimeElapsed = 0;
                } else {
                    radioLiveTimeElapsed += 1000;
                    Runnable notification = new RadioProgressRunnable(this);
                    seekHandler.removeCallbacksAndMessages(null);
                    seekHandler.postDelayed(notification, 1000);
                }
            }
        }
    }

    /**
     * Called from initUI and from every setViewFlipperImages call, so the same listeners are
     * handed to the managers again many times.
     */
    private void setPlayerManagerCallbacks() {
        mPlayerManager.setOnPlayerStateChangeListner(this);
        mPlayerManager.setOnRadioTrackFetchedListner(this);
        mPlayerManager.setEnqueListener(this);
        mRadioManager.setRadioLiveUpdateListener(this);
    }

    private void setUpdateFavButtonsUI(boolean isInBackground) {
        // Falls back to the current track when no pager track has been set yet.
        if (pagerTrack == null && mCurrentTrack != null) {
            pagerTrack = mCurrentTrack.getTrack();
        }

        if (mPlayerBtnText != null && mPlayerBtnText.getTag() != null) {
            Tracks.Track track = (Tracks.Track) mPlayerBtnText.getTag();
            if (track.getBusinessObjId().equalsIgnoreCase(pagerTrack.getBusinessObjId())) {
            }
        }
    }

    /**
     * Its only effect is to re-register the manager and radio callbacks.
     */
    private void setViewFlipperImages() {
        setPlayerManagerCallbacks();
    }

    /**
     * Does nothing before initUI has found the play button.
     */
    public void pausePlayer() {

        if (playerPlay != null) {

            // A playing track is paused through the click handler using playerPlay, whose id
            // matches the player_bottom_button case. A loading track is marked paused, so it stays
            // paused once it is ready.
            if (PlayerStatus.getCurrentState(mContext).isPlaying())
                onclick_playerControls(playerPlay);
            else if (PlayerStatus.getCurrentState(mContext).isLoading())
                GaanaPlayer.getCurrentMediaPlayer().setIsPausedManually(true);
        }
    }

    /**
     * Only an INVISIBLE spinner is made visible; one that onPlayerPause or onPlayerStop set to
     * GONE stays hidden while the button is hidden.
     */
    void playerProgress() {
        mPlayerView.findViewById(R.id.player_item).findViewById(R.id.player_bottom_button).setVisibility(View.INVISIBLE);

        if (playerProgressBar.getVisibility() == View.INVISIBLE) {
            playerProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the title and artwork from the CURRENT track, with artwork binding told whether the
     * app is offline. The cast requires the host to be a GaanaActivity; any other host throws
     * ClassCastException.
     */
    public void playerUiUpdate() {
        PlayerTrack playerTrack = mPlayerManager.getTrack(PlayerManager.PlaySequenceType.CURRENT);
        Tracks.Track track = playerTrack.getTrack();

        mProductIcon.bindImage(track.getArtwork(), GaanaApplication.getInstance().isAppInOfflineMode());


        playerBottomMainText.setText(track.getName() + " ~ " + track.getAlbumTitle());
        playerBottomMainText.setSelected(true);

        ((GaanaActivity) mContext).playerMoreOptionView();
    }

    /**
     * The container is passed only for layout params (attachToRoot is false); the fragment manager
     * attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPlayerView = inflater.inflate(R.layout.player_pager_item, container, false);

        return mPlayerView;
    }

    /**
     * initUI runs first, because onCreated receives a fragment whose views and managers are ready.
     * If onCreatedListner is unset, GaanaActivity is asked to set the player listeners, and the
     * following call then dereferences the field unconditionally.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        if (onCreatedListner == null) {
            ((GaanaActivity) mContext).setPlayerListeners(this);
        }
        onCreatedListner.onCreated(this);
    }

    public View getPlayerView() {
        return mPlayerView;
    }

    /**
     * PlayerManager calls this through setEnqueListener after tracks are queued.
     */
    @Override
    public void on_enque() {
        updateUIWithTracks();
        setUpdateUI(mCurrentTrack);
    }


    /**
     * Dispatches on view id. Previous and next send the command, then playerUpdate reads player
     * state straight away and playerProgress shows the spinner. The bottom button pauses while
     * playing. When not playing, it resumes a manual pause or otherwise starts play from scratch.
     * Every path ends by refreshing the activity's more-options view.
     */
    public void onclick_playerControls(View v) {
        switch (v.getId()) {
            case R.id.player_left:
                PlayerCommandsManager.playPrevious(getContext());
                playerUpdate();
                playerProgress();
                break;
            case playerBtnPlayPause:
                if (!GaanaApplication.getInstance().isLiveRadio()) {
                    PlayerCommandsManager.playPause(getContext(), PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                } else {
                    if (GaanaPlayer.isCurrentMediaPlaying()) {
                        PlayerCommandsManager.stop(getContext());
                        radioLiveTimeElapsed = 0;
                    }
                }
                break;
            case R.id.player_right:
                PlayerCommandsManager.playNext(getContext());
                playerUpdate();
                playerProgress();
                break;
            case R.id.player_bottom_button:
                if (GaanaPlayer.isCurrentMediaPlaying()) {
                    PlayerCommandsManager.playPause(mContext, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                    playerUpdate();
                    playerPlay.setImageResource(R.drawable.ic_notif_play);
                    mSeekbar.setSelected(false);
                    // Two seconds after a tap-pause, ResetPauseStateRunnable is run on the title
                    // view's queue.
                    playerBottomMainText.postDelayed(new ResetPauseStateRunnable(this), 2000);
                } else {
                    if (GaanaPlayer.getCurrentMediaPlayer().isPausedManually()) {
                        PlayerCommandsManager.resume(getContext(), PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                    } else {
                        PlayerCommandsManager.play(getContext());
                    }
                    playerUpdate();
                    playerPlay.setImageResource(R.drawable.ic_notif_pause);
                }

                break;
            default:
                break;
        }
        ((GaanaActivity) mContext).updatePlayerMoreOptionView();
    }

    /**
     * Brings the button and spinner in line with the player. Example: when the player is not
     * loading and not playing, a position of 42,000 ms gives the pause icon and 0 gives the play
     * icon. A manual pause or a pause by call then overrides either case with the play icon. A
     * position or duration that cannot be read is treated as 0.
     */
    public void playerUpdate() {
        int position = 0;
        int totalDuration = 0;
        // the duration is only read when the position could be read
        try {
            position = GaanaPlayer.getCurrentMediaPlayer().getPlayerCurrentPosition();
            totalDuration = GaanaPlayer.getCurrentMediaPlayer().getPlayerDuration();
        } catch (IllegalStateException exL) {
        } catch (Exception ex) {
        }
        String currentDuration = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(position) / 60, TimeUnit.MILLISECONDS.toSeconds(position) % 60);
        String totalDurations = String.format("%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(totalDuration) / 60, TimeUnit.MILLISECONDS.toSeconds(totalDuration) % 60);

        // Only the seek bar is cleared here; the icon logic below still uses the raw position.
        if (position > 15958442) {
            resetSeekBar();
        }

        if (GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {
            if (playerProgressBar.getVisibility() == View.INVISIBLE) {
                playerProgressBar.setVisibility(View.VISIBLE);
            }
            playerPlay.setVisibility(View.INVISIBLE);
        } else {
            if (GaanaPlayer.isCurrentMediaPlaying()) {
                playerProgressBar.setVisibility(View.GONE);
                playerPlay.setVisibility(View.VISIBLE);
                playerPlay.setImageResource(R.drawable.ic_notif_pause);
            } else {
                playerProgressBar.setVisibility(View.INVISIBLE);
                playerPlay.setVisibility(View.VISIBLE);
                if (position > 0) {
                    playerPlay.setImageResource(R.drawable.ic_notif_pause);
                } else {
                    playerPlay.setImageResource(R.drawable.ic_notif_play);
                }
            }
        }

        // a paused player always shows the play icon
        if (GaanaPlayer.getCurrentMediaPlayer().isPausedByCall() || GaanaPlayer.getCurrentMediaPlayer().isPausedManually()) {
            playerPlay.setImageResource(R.drawable.ic_notif_play);
        }
        ((GaanaActivity) mContext).updatePlayerMoreOptionView();
    }

    /**
     * Both GAANA and GAANA_RADIO make the seek bar visible; radio also runs updateUIforRadio. Any
     * other type leaves the bar as it is.
     */
    @Override
    public void onPlayerStateChanged(PlayerManager.PlayerType type) {
        if (mPlayerInfoRadio == null) {
        }
        switch (type) {
            case GAANA_RADIO:
                mSeekbar.setVisibility(View.VISIBLE);
                updateUIforRadio();
                break;
            case GAANA:
                mSeekbar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the bar's max to the duration, or to 0 if the player throws IllegalStateException, and
     * installs SeekBarTouchListener on the bar. It then runs one progress tick, which posts more
     * ticks only while playing. The icon shows pause for both loading and playing states.
     */
    final void refreshSeekBarAndDurationLabels() {
        int totalDuration = 0;
        try {
            totalDuration = GaanaPlayer.getCurrentMediaPlayer().getPlayerDuration();
        } catch (IllegalStateException exL) {
        }

        mSeekbar.setMax(totalDuration);
        mSeekbar.setClickable(false);

        mSeekbar.setOnTouchListener(new SeekBarTouchListener(this));

        startPlayProgressUpdater();

        if (PlayerStatus.getCurrentState(getContext()).isLoading() || PlayerStatus.getCurrentState(getContext()).isPlaying()) {
            playerPlay.setImageResource(R.drawable.ic_notif_pause);
        } else {
            playerPlay.setImageResource(R.drawable.ic_notif_play);
        }
    }

    /**
     * Marking the radio tracks as updated stops onPlayNext from running setViewFlipperImages again
     * for this batch.
     */
    @Override
    public void onRadioTracksFetched(Boolean isError) {
        mPlayerManager.refreshRadioList();
        mPlayerManager.setHasRadioTracksUpdated(true);
        setViewFlipperImages();
        PlayerCommandsManager.updateNotification(mContext);
    }

    /**
     * Always marks the app's player status as active, whatever track is passed; only a radio
     * session gets the extra radio UI step.
     */
    private void setUpdateUI(PlayerTrack playerTrack) {
        GaanaApplication.getInstance().setPlayerStatus(true);

        if (mPlayerManager.getPlayerType() != PlayerManager.PlayerType.GAANA_RADIO) {
        }

        if (mPlayerManager.getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO) {
            updateUIforRadio();
        }
    }

    /**
     * Finds the seek bar itself if initUI has not done so yet. Example: 40% buffered of a 200,000
     * ms track gives 40 × 0.01 × 200,000 = 80,000 as secondary progress. While loading, the
     * secondary progress is held at 0.
     */
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mSeekbar == null) {
            mSeekbar = (SeekBar) mPlayerView.findViewById(R.id.seekBar);
            mSeekbar.setFocusable(false);
        }
        if (GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {
            mSeekbar.setSecondaryProgress(0);
        } else {
            mSeekbar.setMax(mp.getPlayerDuration());
            mSeekbar.setSecondaryProgress((int) (percent * .01 * mp.getPlayerDuration()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Once buffering ends, the player row is shown again and the controls are re-synced through
     * playerUpdate.
     */
    public void onBufferEnd() {
        if (mPlayerView.findViewById(R.id.player_item).getVisibility() == View.GONE) {
            mPlayerView.findViewById(R.id.player_item).setVisibility(View.VISIBLE);
        }

        playerUpdate();
    }

    /**
     * Only acts during live radio: it reloads the radio list and, when the application has a
     * current track, makes it the manager's current and pager track before the notification is
     * refreshed.
     */
    @Override
    public void onLiveRadioUpdate() {
        if (GaanaApplication.getInstance().isLiveRadio()) {
            mPlayerManager.refreshRadioList();
            mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
            if (mCurrentTrack != null) {
                mPlayerManager.setCurrentTrack(mCurrentTrack);
                pagerTrack = mCurrentTrack.getTrack();
                setUpdateUI(mCurrentTrack);
            }
            PlayerCommandsManager.updateNotification(mContext);
        }
    }

    /**
     * Drops the pending tick and both listeners, so no progress or player callbacks reach a paused
     * fragment; onResume adds the listeners back.
     */
    @Override
    public void onPause() {
        seekHandler.removeCallbacksAndMessages(null);
        PlayerCommandsManager.removePlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY");
        PlayerCommandsManager.removePlayerCallbacksListener("LISTENER_KEY_PLAYER_ACTIVITY");
        super.onPause();
    }

    /**
     * Binding with BIND_AUTO_CREATE starts the music service if needed; serviceConnection receives
     * the result.
     */
    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(getActivity(), GaanaMusicService.class);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only when isServiceBound is true, so a bind that never connected is not unbound.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isServiceBound) {
            getActivity().unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    /**
     * The error display is posted to the UI thread only while an activity is attached.
     */
    protected void handleError(String message) {
        if (!isActivityDestroyed()) {
            getActivity().runOnUiThread(new ErrorRunnable(this, message));
        }
    }

    /**
     * Relies on initUI having run (onActivityCreated precedes onResume), since mPlayerManager and
     * the views come from it. Nothing happens without a context, a manager or a track list. After
     * re-adding the listeners, it picks mCurrentTrack, syncs the icon, then handles at most one
     * pending request in the else-if chain. The first one set wins: a track changed by intent, an
     * item added to the queue, or a radio refresh. Otherwise it restores the seek bar for the
     * current playback state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext = getContext();
        if (mContext != null) {
            if (mPlayerManager != null) {
                if (mPlayerManager.getArrayListTracks() != null) {
                    updateUIWithTracks();

                    PlayerCommandsManager.addPlayerCommandsListener("LISTENER_KEY_PLAYER_ACTIVITY", playerCommandsListener);
                    PlayerCommandsManager.addPlayerCallbacksListener("LISTENER_KEY_PLAYER_ACTIVITY", playerCallbacksListener);

                    GaanaApplication.getInstance().setPlayerStatus(true);
                    mCurrentTrack = mPlayerManager.getTrack(PlayerManager.PlaySequenceType.CURRENT);
                    if (mPlayerManager.isLastTrack()) {
                        // On the last track, the track at the manager's current index is used
                        // rather than the CURRENT sequence lookup.
                        mCurrentTrack = mPlayerManager.getTrackByIndex(mPlayerManager.getCurrentTrackIndex());
                        setUpdateUI(mCurrentTrack);
                    } else {
                        if (mCurrentTrack == null) {
                            mCurrentTrack = mPlayerManager.getTrackByIndex(mPlayerManager.getCurrentTrackIndex());
                            if (mCurrentTrack != null) {
                                setUpdateUI(mCurrentTrack);
                            }
                        }
                    }
                    if (mCurrentTrack != null)
                        pagerTrack = mCurrentTrack.getTrack();
                    onPlayerStateChanged(mPlayerManager.getPlayerType());
                    setUpdateFavButtonsUI(false);

                    if (PlayerStatus.getCurrentState(getContext()).isPlaying() || PlayerStatus.getCurrentState(getContext()).isLoading())
                        playerPlay.setImageResource(R.drawable.ic_notif_pause);
                    else
                        playerPlay.setImageResource(R.drawable.ic_notif_play);

                    // These static flags are one-shot: each is cleared right after it is handled,
                    // so a later resume does not repeat the play or refresh.
                    if (PlayerManager.hasTrackChangedByItent) {
                        setViewFlipperImages();
                        PlayerCommandsManager.play(getContext());
                        PlayerManager.hasTrackChangedByItent = false;
                    } else if (PlayerManager.hasItemBeenAddedToQueue) {
                        setViewFlipperImages();
                        PlayerManager.hasItemBeenAddedToQueue = false;
                    } else if (mPlayerManager.getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO && mPlayerManager.isPlayerToBeRefreshed()) {
                        mPlayerManager.setPlayerToBeRefreshed(false);
                        mCurrentTrack = mPlayerManager.getTrack(PlayerManager.PlaySequenceType.CURRENT);
                        // Clears any manual pause so the refreshed radio track is not held paused
                        // once it finishes loading.
                        GaanaPlayer.getCurrentMediaPlayer().setIsPausedManually(false);
                        PlayerCommandsManager.playTrack(getContext(), mCurrentTrack);
                    } else {

                        if (mPlayerManager.getPlayerType() == PlayerManager.PlayerType.GAANA_RADIO) {
                            if (!mPlayerManager.getHasRadioTracksUpdated()) {
                                mCurrentTrack = GaanaApplication.getInstance().getCurrentTrack();
                            }
                        }

                        if (PlayerStatus.getCurrentState(getContext()).isPlaying()) {
                            setUpdateUI(mCurrentTrack);
                            refreshSeekBarAndDurationLabels();
                        } else if (PlayerStatus.getCurrentState(getContext()).isPlaying()) {
                            startPlayProgressUpdater();
                        } else if (GaanaPlayer.getCurrentMediaPlayer().isPausedManually() && !GaanaPlayer.getCurrentMediaPlayer().isLoadingSong() && !PlayerStatus.getCurrentState(getContext()).isStopped()) {
                            refreshSeekBarAndDurationLabels();
                        } else if (GaanaPlayer.getCurrentMediaPlayer().isLoadingSong()) {

                            if (GaanaPlayer.getCurrentMediaPlayer().isPausedManually()) {
                                playerPlay.setImageResource(R.drawable.ic_notif_play);
                            } else {

                                playerPlay.setImageResource(R.drawable.ic_notif_pause);
                            }

                        } else if (PlayerStatus.getCurrentState(getContext()).isStopped()) {
                            setUpdateUI(mCurrentTrack);
                            resetSeekBar();
                        }
                    }

                    // Whatever branch ran above, actively playing media always ends with the
                    // button visible, the spinner hidden and the pause icon shown.
                    if (GaanaPlayer.isCurrentMediaPlaying()) {
                        playerProgressBar.setVisibility(View.INVISIBLE);
                        playerPlay.setVisibility(View.VISIBLE);
                        playerPlay.setImageResource(R.drawable.ic_notif_pause);
                    }
                }
            }
        }
    }

    public void setPlayerMoreOptionListener(PlayerMoreOptionListener playerMoreOptionListener) {
        this.mPlayerMoreOptionListener = playerMoreOptionListener;
    }

    /**
     * Implemented by the host that shows or hides the player's more-options view; the instance is
     * stored through setPlayerMoreOptionListener.
     */
    public interface PlayerMoreOptionListener {
        public void showHideplayerMoreView(boolean autoHide);
    }
}
