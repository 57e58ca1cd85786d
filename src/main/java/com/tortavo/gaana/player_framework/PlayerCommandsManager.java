/*
 * Offers a static entry point for player control. Playback, error and listener calls go to
 * GaanaPlayer, after PlayerAdapters converts this package's pause reasons, error types, tracks and
 * listeners into forms GaanaPlayer takes. Seeking and notification updates go another way: the
 * sendCommand overloads send them as Intents to GaanaMusicService. Two static maps keyed by
 * listener id back the getter methods.
 */
package com.tortavo.gaana.player_framework;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.services.GaanaMusicService;
import com.tortavo.ExoPlayerAdapters.PlayerAdapters;
import com.tortavo.ExoPlayerAdapters.PlayerCallbacksAdapter;
import com.tortavo.ExoPlayerAdapters.PlayerCommandsAdapter;
import com.tortavo.gaana.constants.Constants.ErrorType;
import com.tortavo.gaana.player_framework.PlayerConstants.PauseReasons;
import com.tortavo.gaana.player_framework.PlayerConstants.PlayerCommands;
import com.tortavo.models.PlayerTrack;

import java.util.HashMap;

public class PlayerCommandsManager {
    /**
     * The getters read only this map and its twin below, so any id that is not in the map gives
     * null from HashMap.get.
     */
    private static HashMap<String, PlayerCallbacksListener> _playerCallbacksListeners;
    private static HashMap<String, PlayerCommandsListener> _playerCommandsListeners;

    static {
        _playerCommandsListeners = new HashMap<String, PlayerCommandsListener>();
        _playerCallbacksListeners = new HashMap<String, PlayerCallbacksListener>();
    }

    /**
     * PlayerAdapters.convertPauseReason maps the reason before GaanaPlayer sees it; pause and
     * resume use the same conversion.
     */
    public static void playPause(Context ctx, PauseReasons pauseReason) {
        GaanaPlayer.playPause(ctx, PlayerAdapters.convertPauseReason(pauseReason));
    }

    public static void play(Context ctx) {
        Log.i("Player Actions","play() method invoked!");
        GaanaPlayer.play(ctx);
    }


    /**
     * The track is wrapped by PlayerAdapters.wrapTrack and passed to GaanaPlayer directly, not put
     * into an Intent extra.
     */
    public static void playTrack(final Context ctx, PlayerTrack track) {
        GaanaPlayer.playTrack(ctx, PlayerAdapters.wrapTrack(track));
    }

    /**
     * The error type is converted by PlayerAdapters, the same way pause reasons are, before it
     * goes to GaanaPlayer.
     */
    public static void handleError(Context ctx, String errorMsg, ErrorType errorType) {
        GaanaPlayer.handleError(ctx, errorMsg, PlayerAdapters.convertErrorType(errorType));
    }


    /**
     * Each call wraps the listener in a new PlayerCallbacksAdapter and registers it with
     * GaanaPlayer under listenerId; removePlayerCallbacksListener takes that same id to unregister
     * it.
     */
    public static void addPlayerCallbacksListener(String listenerId, final PlayerCallbacksListener listener) {
        GaanaPlayer.addPlayerCallbacksListener(listenerId, new PlayerCallbacksAdapter(listener));
    }

    /**
     * Works like addPlayerCallbacksListener, using a PlayerCommandsAdapter.
     */
    public static void addPlayerCommandsListener(String listenerId, final PlayerCommandsListener listener) {
        GaanaPlayer.addPlayerCommandsListener(listenerId, new PlayerCommandsAdapter(listener));
    }

    public static PlayerCallbacksListener getPlayerCallbacksListener(String listenerId) {
        return _playerCallbacksListeners.get(listenerId);
    }

    /**
     * Returns the live map itself, so any change a caller makes shows up in every later lookup.
     */
    public static HashMap<String, PlayerCallbacksListener> getPlayerCallbacksListeners() {
        return _playerCallbacksListeners;
    }

    /**
     * Returns the same shared static map whichever instance it is called on.
     */
    public  HashMap<String, PlayerCommandsListener> getPlayerCommandsListeners() {
        return _playerCommandsListeners;
    }

    public static PlayerCommandsListener getPlayerCommandsListener(String listenerId) {
        return _playerCommandsListeners.get(listenerId);
    }

    public static void playStop(Context ctx) {
        GaanaPlayer.playStop(ctx);
    }

    public static void playNext(Context ctx) {
        GaanaPlayer.playNext(ctx);
    }

    public static void playPrevious(Context ctx) {
        GaanaPlayer.playPrevious(ctx);
    }

    public static void removePlayerCallbacksListener(String listenerId) {
        GaanaPlayer.removePlayerCallbacksListener(listenerId);
    }

    public static void removePlayerCommandsListener(String listenerId) {
        GaanaPlayer.removePlayerCommandsListener(listenerId);
    }

    public static void pause(Context ctx, PauseReasons pauseReason) {
        GaanaPlayer.pause(ctx, PlayerAdapters.convertPauseReason(pauseReason));
    }

    public static void stop(Context ctx) {
        GaanaPlayer.stop(ctx);
    }

    public static void resume(Context ctx, PauseReasons pauseReason) {
        GaanaPlayer.resume(ctx, PlayerAdapters.convertPauseReason(pauseReason));
    }

    /**
     * Goes through an Intent to GaanaMusicService, not through GaanaPlayer: seekTo(ctx, 30000)
     * sends SEEK_TO.toInt() together with 30000 under EXTRA_PLAYER_COMMAND_ARG.
     */
    public static void seekTo(Context ctx, int trackPosition) {
        sendCommand(ctx, PlayerCommands.SEEK_TO, trackPosition);
    }

    /**
     * Each sendCommand overload builds a new explicit Intent for GaanaMusicService and stores the
     * command as its int code under EXTRA_PLAYER_COMMAND, along with any extras of its own.
     * startService then creates the service if needed or delivers the Intent to the one already
     * running.
     */
    private static void sendCommand(Context ctx, PlayerCommands command) {
        Intent sIntent = new Intent(ctx, GaanaMusicService.class);
        sIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        ctx.startService(sIntent);
    }

    /**
     * The int argument goes under EXTRA_PLAYER_COMMAND_ARG, and its meaning depends on the
     * command.
     */
    private static void sendCommand(Context ctx, PlayerCommands command, int arg) {
        Intent sIntent = new Intent(ctx, GaanaMusicService.class);
        sIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        sIntent.putExtra("EXTRA_PLAYER_COMMAND_ARG", arg);
        ctx.startService(sIntent);
    }

    /**
     * This putExtra call compiles only if PlayerTrack is Serializable or Parcelable.
     */
    private static void sendCommand(Context ctx, PlayerCommands command, PlayerTrack track) {
        Intent sIntent = new Intent(ctx, GaanaMusicService.class);
        sIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        sIntent.putExtra("EXTRA_TRACK_OBJ", track);
        ctx.startService(sIntent);
    }

    /**
     * The message and the type go under separate extra keys; ErrorType goes in as is, whereas
     * handleError converts it for GaanaPlayer.
     */
    private static void sendCommand(Context ctx, PlayerCommands command, String errMsg, ErrorType errorType) {
        Intent sIntent = new Intent(ctx, GaanaMusicService.class);
        sIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        sIntent.putExtra("EXTRA_ERROR_MSG", errMsg);
        sIntent.putExtra("EXTRA_ERROR_TYPE", errorType);
        ctx.startService(sIntent);
    }

    /**
     * Notification commands carry no argument, so they use the two-parameter overload.
     */
    public static void updateNotification(Context ctx) {
        sendCommand(ctx, PlayerCommands.UPDATE_NOTIFICATION);
    }

    public static void removeNotification(Context ctx) {
        sendCommand(ctx, PlayerCommands.REMOVE_NOTIFICATION);
    }
}
