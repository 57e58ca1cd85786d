/*
 * Runs GaanaActivity through setup, then advances the main looper in 50 ms steps. Before the texts
 * are collected, the home grid must have more than two children, or the step limit must be
 * reached. The texts helper walks the decor view's visible text. The screen is drawn twice, once
 * before and once after a 1.5 s looper advance, and the second drawing is what is saved.
 */
package com.tortavo.start;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.hindibhajan.R;
import com.tortavo.gaana.activities.GaanaActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android starts it, under Robolectric: launches GaanaActivity, runs its loopers
 * until the home grid shows, prints the texts on the screen and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * Depth-first walk that returns at any view that is not VISIBLE. Children of a hidden or gone
	 * group are skipped even if they are visible themselves, and empty texts are left out.
	 */
	static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void start() throws Exception {
		GaanaActivity activity = Robolectric.buildActivity(GaanaActivity.class).setup().get();
		int shown = -1;
		// Stops 40 steps (2 s of looper time) after the grid first shows, so its items can settle.
		// If the grid never shows, it stops after 300 steps (15 s).
		for (int i = 0; i < 300 && (shown < 0 || i < shown + 40); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			RecyclerView grid = activity.findViewById(R.id.home_recycler_view);
			// Checked only until the first hit; shown then fixes the 40-step end point.
			if (shown < 0 && grid != null && grid.getChildCount() > 2) {
				shown = i;
			}
		}
		View screen = activity.getWindow().getDecorView();
		StringBuilder out = new StringBuilder();
		texts(screen, out);
		System.out.println("Texts on the screen:\n" + out);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The artwork fades in from the first time it is drawn.
		screen.draw(new Canvas(bitmap));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		screen.draw(new Canvas(bitmap));
		// A relative path: a target folder must exist in the working directory, or
		// FileOutputStream throws FileNotFoundException.
		FileOutputStream png = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
		System.out.println("Screenshot: target/home.png");
	}
}
