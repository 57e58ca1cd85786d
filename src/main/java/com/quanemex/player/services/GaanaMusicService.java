/*
 * Receives player command intents: onStartCommand turns the EXTRA_PLAYER_COMMAND integer back into
 * a command and calls the matching static GaanaPlayer method, or redraws or removes the
 * notification. The notification is built from the queue manager's current track and the engine's
 * playing and loading state at that moment, so it is redrawn only when an UPDATE_NOTIFICATION
 * command arrives. Its buttons send commands back to this same service.
 */
package com.quanemex.player.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.R$drawable;
import com.quanemex.player.R$string;
import com.quanemex.player.models.PlayerTrack;
import com.quanemex.player.constants.Constants;
import com.quanemex.player.util.PlayerConstants;
import com.quanemex.player.util.Util;
import com.tortavo.gaana.player_framework.PlayerConstants.PlayerCommands;

/**
 * Carries out the commands sent to it as EXTRA_PLAYER_COMMAND and shows the playback
 * notification: the current track with previous, play/pause and next.
 */
public class GaanaMusicService extends Service {

    /**
     * Shared by notify and cancel, so each update replaces the one notification and
     * REMOVE_NOTIFICATION removes it.
     */
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "playback";

    private final IBinder mBinder = new GaanaMusicServiceBinder();

    /**
     * Lets a bound client reach this service object directly.
     */
    public class GaanaMusicServiceBinder extends Binder {
        public GaanaMusicService getService() {
            return GaanaMusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Media buttons stay registered for as long as the service exists and are released in
        // onDestroy.
        Util.registerMediaButtons(this);
    }

    @Override
    public void onDestroy() {
        Util.unregisterMediaButtons(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("EXTRA_PLAYER_COMMAND")) {
            // The integer is used as an index into values(), so it decodes to the sent command
            // only when toInt matches the ordinal, and a value outside the range throws. Any
            // command without a case is ignored.
            switch (PlayerCommands.values()[intent.getIntExtra("EXTRA_PLAYER_COMMAND", 0)]) {
                case PLAY_NEXT:
                    GaanaPlayer.playNext(this);
                    break;
                case PLAY_PREVIOUS:
                    GaanaPlayer.playPrevious(this);
                    break;
                case PLAY_PAUSE:
                    GaanaPlayer.playPause(this, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                    break;
                case SEEK_TO:
                    GaanaPlayer.seekTo(intent.getIntExtra("EXTRA_PLAYER_COMMAND_ARG", 0));
                    break;
                case UPDATE_NOTIFICATION:
                    updateNotification();
                    break;
                case REMOVE_NOTIFICATION:
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
                    break;
            }
        }
        // The system does not recreate the service after killing it unless start intents are
        // pending.
        return START_NOT_STICKY;
    }

    private PendingIntent command(PlayerCommands command) {
        Intent intent = new Intent(this, GaanaMusicService.class);
        intent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        // Each command gets its own request code. Intents that differ only in their extras count
        // as the same pending intent, so with a single code FLAG_UPDATE_CURRENT would make all
        // three buttons send the last command.
        return PendingIntent.getService(this, command.toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void updateNotification() {
        // Without a manager there is no current track to show.
        if (GaanaPlayer.getInstance().getPlayerManager() == null) {
            return;
        }
        PlayerTrack track = GaanaPlayer.getInstance().getPlayerManager().getTrack(Constants.PlaySequenceType.CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O on. Creating an existing channel again does not make a
            // second one, so this can run on every update.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R$string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // Loading counts as playing, so while a URL is fetched the notification stays ongoing and
        // offers pause.
        boolean playing = GaanaPlayer.isCurrentMediaPlaying() || GaanaPlayer.getCurrentMediaPlayer().isLoadingSong();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(Util.getNotifLogo())
                .setContentTitle(track.getTrackTitle())
                .setContentText(track.getAlbumTitle())
                .setOngoing(playing)
                .addAction(R$drawable.ic_notif_previous, getString(R$string.accessibility_prev), command(PlayerCommands.PLAY_PREVIOUS))
                .addAction(playing ? R$drawable.ic_notif_pause : R$drawable.ic_notif_play,
                        getString(playing ? R$string.accessibility_pause : R$string.accessibility_play),
                        command(PlayerCommands.PLAY_PAUSE))
                .addAction(R$drawable.ic_notif_next, getString(R$string.accessibility_next), command(PlayerCommands.PLAY_NEXT));
        Class<?> activity = GaanaPlayer.getInstance().getPendingIntentClass();
        if (activity != null) {
            // Tapping the notification opens that activity; without one, tapping opens nothing.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, activity),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
