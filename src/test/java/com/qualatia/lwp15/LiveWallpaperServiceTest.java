/*
 * Robolectric tests of the wallpaper service. Each test starts the service, creates an engine and
 * makes it visible. It then changes the shared preferences that the service watches, sends touches
 * or advances time, and checks the scene, sprites and background that the service keeps. Time
 * moves only through frames(), so timers and modifiers advance only there. Preferences are written
 * with commit(), and the assertions that follow at once expect the change to be handled already.
 * Themes are checked by the image names that the background texture source holds.
 */
package com.qualatia.lwp15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	/**
	 * Engine from start(); touch() and the visibility calls in the clock test go to it.
	 */
	WallpaperService.Engine engine;

	LiveWallpaperService start() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		// The engine is made visible at once, because the tests expect a built scene right after
		// start().
		engine.onVisibilityChanged(true);
		return service;
	}

	static SharedPreferences.Editor edit() {
		// Static, so it reaches whichever service started last; each edit must be committed.
		return LiveWallpaperService.preferences.edit();
	}

	static List<String> background(LiveWallpaperService service) {
		// The images held by the background texture source; after a theme change the tests expect
		// exactly one.
		return service.backgroundTextureSource.images;
	}

	void touch(int action, float x) {
		// Every touch is at y = 100, so only x carries the length and direction of a swipe.
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
	}

	void swipe(float fromX, float toX) {
		// One move between down and up; a toX smaller than fromX is a swipe to the left.
		touch(MotionEvent.ACTION_DOWN, fromX);
		touch(MotionEvent.ACTION_MOVE, toX);
		touch(MotionEvent.ACTION_UP, toX);
	}

	void doubleTap() {
		// Two ACTION_UP events at one point with no down between are what these tests use as a
		// double tap.
		touch(MotionEvent.ACTION_UP, 100);
		touch(MotionEvent.ACTION_UP, 100);
	}

	static void frames(long millis) {
		// Advances the main looper's clock by the given span and runs every task that falls due in
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int visible(org.andengine.c.d.e[] sprites) {
		int count = 0;
		for (org.andengine.c.d.e sprite : sprites) {
			// Counts the sprites whose visible field is set.
			count += sprite.visible ? 1 : 0;
		}
		return count;
	}

	@Test
	public void startsOnPortraitScreen() {
		LiveWallpaperService service = start();
		frames(2000);
		assertEquals(org.andengine.b.c.e.PORTRAIT_FIXED, service.options.orientation);
		assertEquals(1000, service.options.camera.height, 0.01);
		// Portrait fixes the camera height at 1000 and makes the width 1000 × 320 / 470 ≈ 680.85;
		// n_() of the background is half that width minus 500, 340.43 − 500 ≈ −159.57, and g() is
		// 0.
		assertEquals(320 * 1000 / 470f, service.options.camera.width, 0.01);
		assertTrue(service.options.camera.j());
		assertEquals(320 * 500 / 470f - 500, service.backgroundSprite.n_(), 0.01);
		assertEquals(0, service.backgroundSprite.g(), 0.01);
		// The scene has 61 children, of which 50 particles and 4 birds are visible; on the first
		// start the theme is Morning.
		assertEquals(61, service.scene.children.size());
		assertEquals(50, visible(service.particleSprites));
		assertEquals(4, visible(service.birdSprites));
		assertEquals(List.of("Morning.jpg"), background(service));
	}

	@Test
	@Config(qualifiers = "land")
	public void startsOnLandscapeScreen() {
		LiveWallpaperService service = start();
		// Landscape swaps the axes: the width is 1000, the height ≈ 680.85, and the −159.57 moves
		// from n_() to g(); the scene still has 61 children.
		assertEquals(org.andengine.b.c.e.LANDSCAPE_FIXED, service.options.orientation);
		assertEquals(1000, service.options.camera.width, 0.01);
		assertEquals(320 * 1000 / 470f, service.options.camera.height, 0.01);
		assertEquals(0, service.backgroundSprite.n_(), 0.01);
		assertEquals(320 * 500 / 470f - 500, service.backgroundSprite.g(), 0.01);
		assertEquals(61, service.scene.children.size());
	}

	@Test
	public void preferenceChangesShowAndHideParticlesAndBirds() {
		LiveWallpaperService service = start();
		// Switching both off and on again hides and then restores all 50 particles and 4 birds.
		edit().putBoolean("PARTICLE_VISIBILITY", false).putBoolean("BIRDS", false).commit();
		assertEquals(0, visible(service.particleSprites));
		assertEquals(0, visible(service.birdSprites));
		edit().putBoolean("PARTICLE_VISIBILITY", true).putBoolean("BIRDS", true).commit();
		assertEquals(50, visible(service.particleSprites));
		assertEquals(4, visible(service.birdSprites));
		// BIRDCOUNT is stored as a string: "0" leaves 2 birds visible and "2" leaves 6, against 4
		// by default.
		edit().putString("BIRDCOUNT", "0").commit();
		assertEquals(2, visible(service.birdSprites));
		edit().putString("BIRDCOUNT", "2").commit();
		assertEquals(6, visible(service.birdSprites));
	}

	@Test
	public void birdSpeedSetsTheNextBirdPaths() {
		LiveWallpaperService service = start();
		edit().putString("BIRDSPEED", "0").commit();
		// The first paths take 5 to 8 s; each bird then gets a new one of 8 to 11 s.
		frames(8100);
		// Each bird must hold exactly one modifier, so its finished path is replaced and not kept
		// beside the new one; a duration of at least 8 s shows that the speed "0" applies.
		for (org.andengine.c.d.a_2 bird : service.birdSprites) {
			assertEquals(1, bird.modifiers.size());
			assertTrue(bird.modifiers.get(0).duration >= 8);
		}
	}

	@Test
	public void particlePathsGoOnInTheChosenDirection() {
		LiveWallpaperService service = start();
		edit().putString("PARTICLE_TYPE", "4").commit();
		// The first paths take 10 to 20 s; the next ones flow right, ending past the right edge.
		frames(20100);
		for (org.andengine.c.d.e particle : service.particleSprites) {
			// The cast expects the path to be the second modifier; if the service adds its
			// modifiers in another order, it throws ClassCastException. xs[2] is the end point of
			// the path, 1200.
			org.andengine.c.a.h path = (org.andengine.c.a.h) particle.modifiers.get(1);
			assertEquals(1200, path.xs[2], 0.01);
		}
	}

	@Test
	public void fixedThemeLoadsTheChosenBackground() {
		LiveWallpaperService service = start();
		// "7" picks Midnight.jpg while the fixed theme is on.
		edit().putBoolean("FIXED_THEME", true).putString("BACKGROUND", "7").commit();
		assertEquals(List.of("Midnight.jpg"), background(service));
	}

	@Test
	public void autoThemeChangesThemeOnceTheIntervalHasPassed() {
		LiveWallpaperService service = start();
		edit().putBoolean("AUTO_THEME_CHANGE", true).commit();
		// Each preference change restarts the timer, in place of the one before.
		edit().putString("INTERVAL", "0").commit();
		// Exactly one timer, although the switch and then the interval each restarted it.
		assertEquals(1, service.scene.timers.size());
		// The first firing comes before the interval has passed, so the theme stays at Morning.
		frames(1100);
		assertEquals(List.of("Morning.jpg"), background(service));
		for (String image : List.of("Dusk.jpg", "Night.jpg", "Midnight.jpg", "Miraclenight.jpg", "Goldennight.jpg",
				"PhantomSky.jpg", "Afternoon1.jpg", "Morning.jpg")) {
			// Moving the start time 31 s back makes the interval count as passed at the next
			// firing, which steps once through the eight themes and back to Morning.
			service.timerStart -= 31000;
			frames(1100);
			assertEquals(List.of(image), background(service));
		}
		// Switching it off removes the timer, so it cannot fire again.
		edit().putBoolean("AUTO_THEME_CHANGE", false).commit();
		assertTrue(service.scene.timers.isEmpty());
	}

	/** Moves the default time zone so that the clock shows the given hour now. */
	static void clockAt(int hour) {
		// The hours to add to UTC, from 0 to 23; for example, a target of 21 at 15:00 UTC gives 6.
		int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
		// An offset above 12 is given as a negative one, so 20 becomes GMT-4; %+d always prints
		// the sign.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
	}

	@Test
	public void clockSyncPicksTheThemeOfTheHour() {
		// The default time zone is shared across the whole process, so it is restored in finally
		// to keep other tests unaffected.
		TimeZone zone = TimeZone.getDefault();
		try {
			LiveWallpaperService service = start();
			clockAt(21);
			SharedPreferences.Editor editor = edit().putBoolean("CLOCK_SYNC", true);
			String[] keys = { "DAWNSTART", "MORNINGSTART", "NOONSTART", "AFTERNOONSTART", "EVENINGSTART", "DUSKSTART",
					"NIGHTSTART", "MIDNIGHTSTART" };
			// The eight periods start at 4, 7, 11, 14, 17, 18, 20 and 23. At 21 the latest start
			// that is not after the hour is NIGHTSTART at 20, which gives Night.jpg.
			int[] hours = { 4, 7, 11, 14, 17, 18, 20, 23 };
			for (int k = 0; k < keys.length; k++) {
				editor.putString(keys[k], String.valueOf(hours[k]));
			}
			editor.commit();
			assertEquals(List.of("Night.jpg"), background(service));
			clockAt(23);
			// At 23 MIDNIGHTSTART applies; hiding and showing the engine again makes the service
			// pick the theme for the new hour.
			engine.onVisibilityChanged(false);
			engine.onVisibilityChanged(true);
			assertEquals(List.of("Midnight.jpg"), background(service));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void doubleTapMovesToTheNextThemeOncePerCharge() {
		LiveWallpaperService service = start();
		edit().putBoolean("DOUBLE_TAP", true).commit();
		// From Morning, the first double tap steps to Dusk. A second one straight after does
		// nothing, and after 1 s of frames a third steps on to Night.
		doubleTap();
		assertEquals(List.of("Dusk.jpg"), background(service));
		doubleTap();
		assertEquals(List.of("Dusk.jpg"), background(service));
		frames(1000);
		doubleTap();
		assertEquals(List.of("Night.jpg"), background(service));
	}

	@Test
	public void swipeStepsThemesForwardAndBack() {
		LiveWallpaperService service = start();
		// A 100-pixel move to the left steps forward to Dusk, and the same move to the right steps
		// back to Morning.
		swipe(500, 400);
		assertEquals(List.of("Dusk.jpg"), background(service));
		swipe(400, 500);
		assertEquals(List.of("Morning.jpg"), background(service));
		// Neither the 20-pixel move nor the 500-pixel one after it changes the theme.
		swipe(500, 480);
		swipe(500, 0);
		assertEquals(List.of("Morning.jpg"), background(service));
		// A tap with no move after a swipe is no swipe.
		swipe(500, 400);
		// Dusk stays, so the tap does not repeat the direction of the last swipe.
		touch(MotionEvent.ACTION_DOWN, 450);
		touch(MotionEvent.ACTION_UP, 450);
		assertEquals(List.of("Dusk.jpg"), background(service));
	}

	@Test
	public void winterDayAddsSnowAndTurnsTheRestOff() {
		LiveWallpaperService service = start();
		edit().putString("BACKGROUND", "1").putBoolean("WINTERDAY", true).commit();
		assertEquals(List.of("WinterDay.jpg"), background(service));
		// Winter day replaces the chosen background with its own image, adds 2 + 75 children to
		// the 61, turns off swipe and double tap, and hides every particle and bird; switching it
		// off removes the added children and returns to Morning.
		assertEquals(61 + 2 + 75, service.scene.children.size());
		assertFalse(service.swipeActive || service.doubleTapActive);
		assertEquals(0, visible(service.particleSprites) + visible(service.birdSprites));
		edit().putBoolean("WINTERDAY", false).commit();
		assertEquals(List.of("Morning.jpg"), background(service));
		assertEquals(61, service.scene.children.size());
	}

	@Test
	public void rotationScalesTheSceneAndCentresTheBackground() {
		LiveWallpaperService service = start();
		Configuration config = new Configuration();
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		service.onConfigurationChanged(config);
		float height = 320 * 1000 / 470f;
		// In landscape, x is scaled by 680.85 / 1000 ≈ 0.681 and y by the inverse ≈ 1.469, while
		// n_() goes to 0 and g() to 340.43 − 500 ≈ −159.57; the camera flag that j() reads, true
		// on a portrait start, becomes false.
		assertEquals(height / 1000, service.scene.scaleX, 0.001);
		assertEquals(1000 / height, service.scene.scaleY, 0.001);
		assertEquals(0, service.backgroundSprite.n_(), 0.01);
		assertEquals(height / 2 - 500, service.backgroundSprite.g(), 0.01);
		assertFalse(service.options.camera.j());
		config.orientation = Configuration.ORIENTATION_PORTRAIT;
		service.onConfigurationChanged(config);
		// Back in portrait, both scales return to 1 and the −159.57 moves back to n_().
		assertEquals(1, service.scene.scaleX, 0.001);
		assertEquals(1, service.scene.scaleY, 0.001);
		assertEquals(height / 2 - 500, service.backgroundSprite.n_(), 0.01);
	}
}
