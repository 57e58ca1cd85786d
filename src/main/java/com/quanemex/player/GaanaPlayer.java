/*
 * One static engine wraps a single MediaPlayer that is built lazily, and two static maps hold
 * callback listeners for engine events and command listeners for requested actions. The singleton
 * keeps the queue manager, the log manager and the application context. play commits the old
 * track's log, puts the engine into loading, installs a URL callback on the manager and asks for
 * the URL; the callback prepares the stream, and onPrepared starts playback and begins the new
 * log. Completion moves on through next, and play, pause, resume, stop and startTrack each ask
 * GaanaMusicService to redraw its notification.
 */
package com.quanemex.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.quanemex.player.constants.Constants;
import com.quanemex.player.interfaces.IMediaPlayer;
import com.quanemex.player.interfaces.IPlayerManager;
import com.quanemex.player.interfaces.IStreamUrlListener;
import com.quanemex.player.models.PlayerTrack;
import com.quanemex.player.services.GaanaMusicService;
import com.quanemex.player.util.PlayerCallbacksListener;
import com.quanemex.player.util.PlayerCommandsListener;
import com.quanemex.player.util.PlayerConstants;
import com.quanemex.player.util.Util;
import com.tortavo.gaana.application.GaanaApplication;
import com.tortavo.gaana.logging.GaanaLogger;
import com.tortavo.gaana.logging.LogManager;
import com.tortavo.gaana.logging.TrackLog;
import com.tortavo.gaana.player_framework.PlayerConstants.PlayerCommands;
import com.tortavo.managers.DeviceResourceManager;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the queue of an IPlayerManager with android.media.MediaPlayer, tells its listeners what
 * happens, keeps the notification of the music service up to date and logs each played track.
 */
public class GaanaPlayer {

    private static GaanaPlayer mInstance;
    private static final Engine mEngine = new Engine();
    /**
     * Keyed by listener id, so adding under an id already in use replaces the earlier listener. A
     * null listener is rejected, and listeners may be added or removed while a dispatch loop
     * iterates.
     */
    private static final ConcurrentHashMap<String, PlayerCallbacksListener> mCallbacksListeners = new ConcurrentHashMap<String, PlayerCallbacksListener>();
    private static final ConcurrentHashMap<String, PlayerCommandsListener> mCommandsListeners = new ConcurrentHashMap<String, PlayerCommandsListener>();

    /**
     * Must be set before play, playNext or playPrevious, which use it without a null check.
     */
    private IPlayerManager mPlayerManager;
    private LogManager mLogManager;
    private Class<?> mPendingIntentClass;
    /**
     * The application context from the latest play. Until then it is null, so endTrack commits
     * nothing.
     */
    private Context mContext;

    public static synchronized GaanaPlayer getInstance() {
        if (mInstance == null) {
            mInstance = new GaanaPlayer();
        }
        return mInstance;
    }

    public void setPlayerManager(IPlayerManager playerManager) {
        mPlayerManager = playerManager;
    }

    public IPlayerManager getPlayerManager() {
        return mPlayerManager;
    }

    // Commits the log of each track that stops playing.
    public void setLogManager(LogManager logManager) {
        mLogManager = logManager;
    }

    public void setNotifLogo(int logo) {
        Util.setNotifLogo(logo);
    }

    // The activity that the notification opens.
    public void setPendingIntentClassName(Class<?> pendingIntentClass) {
        mPendingIntentClass = pendingIntentClass;
    }

    public Class<?> getPendingIntentClass() {
        return mPendingIntentClass;
    }

    // An idle player before anything plays; never null.
    public static IMediaPlayer getCurrentMediaPlayer() {
        return mEngine;
    }

    public static boolean isCurrentMediaPlaying() {
        // MediaPlayer.isPlaying may throw IllegalStateException; that counts as not playing.
        try {
            return mEngine.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void addPlayerCallbacksListener(String listenerId, PlayerCallbacksListener listener) {
        mCallbacksListeners.put(listenerId, listener);
    }

    public static void removePlayerCallbacksListener(String listenerId) {
        mCallbacksListeners.remove(listenerId);
    }

    public static void addPlayerCommandsListener(String listenerId, PlayerCommandsListener listener) {
        mCommandsListeners.put(listenerId, listener);
    }

    public static void removePlayerCommandsListener(String listenerId) {
        mCommandsListeners.remove(listenerId);
    }

    // Plays the manager's current track from its start: its URL is fetched, then prepared.
    public static void play(Context ctx) {
        final GaanaPlayer player = getInstance();
        // Only the application context is kept, since the static singleton outlives any calling
        // activity.
        final Context context = ctx.getApplicationContext();
        player.mContext = context;
        // The old log must be committed before load resets the engine: after the reset
        // getPlayerCurrentPosition returns 0, and the played time would be lost.
        player.endTrack();
        mEngine.load();
        for (PlayerCommandsListener listener : mCommandsListeners.values()) {
            listener.onPlayerPlay();
        }
        player.mPlayerManager.SetServiceContext(context);
        // Installed before GetTrackUrl so the fetched URL reaches the engine; a null or empty URL
        // makes prepare report onError with what -1000.
        player.mPlayerManager.SetUrlFetchedCallback(new IStreamUrlListener() {
            @Override
            public void OnSuccess(String url) {
                mEngine.prepare(url);
            }
        });
        player.mPlayerManager.GetTrackUrl();
        updateNotification(context);
    }

    // The manager's current track is the one given.
    public static void playTrack(Context ctx, PlayerTrack track) {
        play(ctx);
    }

    public static void playPause(Context ctx, PlayerConstants.PauseReasons pauseReason) {
        // Example: after a media button pause mPausedManually is true, so this resumes where
        // playback stopped. After stop neither flag is set, so play starts the current track from
        // the beginning.
        if (isCurrentMediaPlaying()) {
            pause(ctx, pauseReason);
        } else if (mEngine.mPausedManually || mEngine.mPausedByCall) {
            resume(ctx, pauseReason);
        } else {
            play(ctx);
        }
    }

    // A pause by a tap on a media button is a manual pause.
    public static void pause(Context ctx, PlayerConstants.PauseReasons pauseReason) {
        if (isCurrentMediaPlaying()) {
            // Any other reason stores false, so a later playPause, with mPausedByCall also false,
            // restarts the track through play.
            mEngine.mPausedManually = pauseReason == PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP;
            mEngine.pausePlayer();
            updateNotification(ctx);
        }
    }

    public static void resume(Context ctx, PlayerConstants.PauseReasons pauseReason) {
        // While loading, or after stop or an error, there is no prepared stream and nothing
        // happens.
        if (!isCurrentMediaPlaying() && !mEngine.mLoading && mEngine.mPrepared) {
            mEngine.startPlayer();
            updateNotification(ctx);
        }
    }

    public static void stop(Context ctx) {
        getInstance().endTrack();
        mEngine.stop();
        for (PlayerCommandsListener listener : mCommandsListeners.values()) {
            listener.onPlayerStop();
        }
        updateNotification(ctx);
    }

    public static void playStop(Context ctx) {
        stop(ctx);
    }

    public static void playNext(Context ctx) {
        getInstance().next(ctx, true);
    }

    public static void playPrevious(Context ctx) {
        IPlayerManager manager = getInstance().mPlayerManager;
        // Taken before PREV moves the queue. hasPrevTrack returns a Boolean that is unboxed here,
        // so it must not return null.
        boolean first = !manager.hasPrevTrack();
        manager.getTrack(Constants.PlaySequenceType.PREV);
        // Example: at the first track with repeat-all off, PREV leaves no previous track, so
        // nothing plays and listeners get onPlayPrevious(true, true). With repeat-all on, play
        // starts the track that PREV moved to.
        boolean queueEndReached = first && !manager.hasPrevTrack() && !manager.isRepeatAll();
        if (!queueEndReached) {
            play(ctx);
        }
        for (PlayerCommandsListener listener : mCommandsListeners.values()) {
            listener.onPlayPrevious(true, queueEndReached);
        }
    }

    public static void seekTo(int position) {
        mEngine.seekTo(position);
    }

    public static void handleError(Context ctx, String errorMsg, Constants.ErrorType errorType) {
        for (PlayerCommandsListener listener : mCommandsListeners.values()) {
            listener.displayErrorDialog(errorMsg, errorType);
        }
    }

    // At the end of the queue nothing more plays; a completed track then stops. Repeat-all
    // and shuffle move on from the last track.
    private void next(Context ctx, boolean isUserAction) {
        boolean last = mPlayerManager.isLastTrack();
        mPlayerManager.getTrack(Constants.PlaySequenceType.NEXT);
        // Example: on the last of three tracks with repeat-all off, if the manager still reports
        // the last track after NEXT, the end is reached. A tap then leaves the current track as it
        // is, while a completion commits its log and stops the engine.
        boolean queueEndReached = last && mPlayerManager.isLastTrack() && !mPlayerManager.isRepeatAll();
        if (!queueEndReached) {
            play(ctx);
        } else if (!isUserAction) {
            // endTrack runs before stop so that the log gets the real position.
            endTrack();
            mEngine.stop();
            updateNotification(ctx);
        }
        for (PlayerCommandsListener listener : mCommandsListeners.values()) {
            listener.onPlayNext(isUserAction, queueEndReached);
        }
    }

    // A track starts: its log is begun.
    private void startTrack() {
        PlayerTrack track = mPlayerManager.getTrack(Constants.PlaySequenceType.CURRENT);
        com.tortavo.models.PlayerTrack appTrack = GaanaApplication.getInstance().getCurrentTrack();
        // The source type comes from the app's current track only when its id matches this track;
        // otherwise an empty string is logged.
        String sourceType = appTrack != null && track.getId().equals(appTrack.getBusinessObjId())
                ? String.valueOf(appTrack.getSourceType()) : "";
        // Clears the seek total so that seeks made in the earlier track do not count against this
        // one.
        Util.resetSeekDelta();
        // One-touch radio starts from the track played last.
        DeviceResourceManager.getInstance(mContext).addToSharedPref("PREFERENCE_KEY_LAST_ONE_TOUCH_RADIO_TRACK_PLAYED", track.getId(), true);
        // The start time is in seconds since the epoch. The duration is in milliseconds and is the
        // real one, because onPrepared sets mPrepared before calling this.
        GaanaLogger.getInstance().setCurrentTrackLog(new TrackLog(track.getId(), sourceType, track.getSourceId(),
                String.valueOf(System.currentTimeMillis() / 1000), 0, String.valueOf(mEngine.getPlayerDuration())));
        updateNotification(mContext);
    }

    // The track playing stops: its log is committed with the time it played.
    private void endTrack() {
        TrackLog trackLog = GaanaLogger.getInstance().getCurrentTrackLog();
        // Without a current log, a log manager or a context, nothing is committed.
        if (trackLog != null && mLogManager != null && mContext != null) {
            // The played time is the position in milliseconds: a track stopped 95 seconds in logs
            // "95000".
            trackLog.setPlayDuration(String.valueOf(mEngine.getPlayerCurrentPosition()));
            trackLog.updateSeekDelta(Util.getSeekDelta());
            Util.resetSeekDelta();
            mLogManager.commitCurrentTrackLog(mContext);
        }
    }

    private static void updateNotification(Context ctx) {
        // startService starts the service if it is not running, and onStartCommand then redraws
        // the notification.
        Intent intent = new Intent(ctx, GaanaMusicService.class);
        intent.putExtra("EXTRA_PLAYER_COMMAND", PlayerCommands.UPDATE_NOTIFICATION.toInt());
        ctx.startService(intent);
    }

    /**
     * The engine: a MediaPlayer with the states the app asks about. A stream that cannot be played
     * reaches the callbacks as onError with what == -1000.
     */
    static class Engine implements IMediaPlayer, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {

        private MediaPlayer mMediaPlayer;
        /**
         * Volatile because MediaPlayer callbacks and the static controls may run on different
         * threads. mLoading holds from load until onPrepared or a failure; mPrepared holds from
         * onPrepared until the next stop or failure.
         */
        volatile boolean mLoading;
        volatile boolean mPrepared;
        /**
         * Set by pause for a media button tap, and cleared by startPlayer and stop. mPausedByCall
         * is written only through its setter and is cleared by stop.
         */
        volatile boolean mPausedManually;
        volatile boolean mPausedByCall;

        private MediaPlayer mediaPlayer() {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setOnInfoListener(this);
            }
            return mMediaPlayer;
        }

        void load() {
            // Stopping first also clears both pause flags, so onPrepared is not held back by a
            // pause left over from the last track.
            stop();
            mLoading = true;
        }

        void prepare(String url) {
            if (url == null || url.length() == 0) {
                fail(0);
                return;
            }
            try {
                // reset returns the player to its idle state, the only state in which
                // setDataSource is allowed.
                mediaPlayer().reset();
                mediaPlayer().setDataSource(url);
                mediaPlayer().prepareAsync();
            } catch (IOException e) {
                fail(0);
            } catch (RuntimeException e) {
                fail(0);
            }
        }

        void stop() {
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
            mPrepared = false;
            mLoading = false;
            mPausedManually = false;
            mPausedByCall = false;
        }

        private void fail(int extra) {
            mLoading = false;
            mPrepared = false;
            for (PlayerCallbacksListener listener : mCallbacksListeners.values()) {
                // The cause travels in extra: 0 from prepare, or MediaPlayer's what code from
                // onError, whose own extra is dropped.
                listener.onError(this, -1000, extra);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            mLoading = false;
            mPrepared = true;
            // a track paused while it loaded stays paused
            if (!mPausedManually) mp.start();
            getInstance().startTrack();
            for (PlayerCallbacksListener listener : mCallbacksListeners.values()) {
                listener.onPrepared(this);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Listeners hear of the completion before next decides whether the queue moves on or
            // stops.
            for (PlayerCallbacksListener listener : mCallbacksListeners.values()) {
                listener.onCompletion(this);
            }
            GaanaPlayer player = getInstance();
            player.next(player.mContext, false);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            mp.reset();
            fail(what);
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion and move the queue on through next.
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            for (PlayerCallbacksListener listener : mCallbacksListeners.values()) {
                listener.onBufferingUpdate(this, percent);
            }
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            for (PlayerCallbacksListener listener : mCallbacksListeners.values()) {
                listener.onInfo(this, what, extra);
            }
            return false;
        }

        @Override
        public boolean isPlaying() {
            // Checks mPrepared first, so a loading, stopped or failed engine reads as not playing.
            return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
        }

        @Override
        public boolean isLoadingSong() {
            return mLoading;
        }

        @Override
        public boolean isPausedManually() {
            return mPausedManually;
        }

        @Override
        public void setIsPausedManually(boolean isPausedManually) {
            mPausedManually = isPausedManually;
        }

        @Override
        public boolean isPausedByCall() {
            return mPausedByCall;
        }

        @Override
        public void setIsPausedByCall(boolean isPausedByCall) {
            mPausedByCall = isPausedByCall;
        }

        @Override
        public void pausePlayer() {
            // Calling pause on a player that has not started moves MediaPlayer into its error
            // state; GaanaPlayer.pause calls this only after isCurrentMediaPlaying returns true.
            mediaPlayer().pause();
            for (PlayerCommandsListener listener : mCommandsListeners.values()) {
                listener.onPlayerPause();
            }
        }

        @Override
        public void startPlayer() {
            mediaPlayer().start();
            mPausedManually = false;
            for (PlayerCommandsListener listener : mCommandsListeners.values()) {
                listener.onPlayerResume();
            }
        }

        @Override
        public int getPlayerCurrentPosition() {
            return mPrepared ? mediaPlayer().getCurrentPosition() : 0;
        }

        @Override
        public int getPlayerDuration() {
            return mPrepared ? mediaPlayer().getDuration() : 0;
        }

        void seekTo(int position) {
            if (mPrepared) {
                // Adds current minus target: seeking from 30000 back to 10000 adds 20000, and
                // seeking from 10000 forward to 40000 adds -30000.
                Util.updateSeekDelta(getPlayerCurrentPosition() - position);
                mediaPlayer().seekTo(position);
            }
        }
    }
}
