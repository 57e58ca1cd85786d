package com.tortavo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.quanemex.hindibhajan.R;
import com.quanemex.player.GaanaPlayer;
import com.quanemex.player.services.GaanaMusicService;
import com.tortavo.gaana.activities.GaanaActivity;
import com.tortavo.services.HttpManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app's loopers and background work for the tests.
 */
public final class AppRunner {

	// Lets background threads and the main looper run until the condition holds (15 s at most).
	public static void until(String what, BooleanSupplier condition) throws InterruptedException {
		// 600 rounds of 25 ms make the 15 s limit. Each round sleeps in real time for background
		// threads, then moves the paused main looper's clock on by the same step.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
		// The condition is checked once more, so one that turns true in the last round still
		// passes.
		assertTrue(what, condition.getAsBoolean());
	}

	public static void idle(int millis) throws InterruptedException {
		// Runs only whole 25 ms steps: 110 gives 4 steps, and anything under 25 gives none.
		for (int i = 0; i < millis / 25; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
		}
	}

	// Starts the app as Android does and waits for the home grid. Binding the music service gives
	// the service's binder, as Android would.
	public static GaanaActivity startApp() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// This is registered before the activity is built, because the activity binds during
		// setup.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GaanaMusicService.class),
				Robolectric.setupService(GaanaMusicService.class).onBind(null));
		final GaanaActivity activity = Robolectric.buildActivity(GaanaActivity.class).setup().get();
		until("the home grid shows", () -> {
			RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
			// Waits for more than two laid-out children, not just for the view to exist.
			return grid != null && grid.getChildCount() > 2;
		});
		return activity;
	}

	// Starts the app and plays the first tile's playlist, the device decoding any stream.
	public static GaanaActivity startPlaying() throws InterruptedException {
		// Every source reports a 200000 ms duration and a 100 ms preparation delay, so any track
		// can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 100));
		GaanaActivity activity = startApp();
		RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
		// Clicks the tile's play icon; a click on the tile itself opens its listing instead.
		grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_item_image_play).performClick();
		until("a track plays", GaanaPlayer::isCurrentMediaPlaying);
		return activity;
	}

	// What the stand-in server was sent.
	public static String received() {
		return new HttpManager().request("http://api.quanemex.com/_received").getBody();
	}
}
