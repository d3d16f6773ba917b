/*
 * Robolectric tests of the settings activity. Each test builds the activity through its lifecycle
 * and drives preferences by calling their listeners directly rather than through views. It then
 * checks which preferences are enabled, which conditional ones are on the screen, and which
 * dialogs or intents result. Started intents are taken from the activity's shadow queue, one per
 * click. Clicks on dialog buttons post their work to the main looper, which the test idles before
 * it checks the effect.
 */
package com.qualatia.lwp15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LiveWallpaperServiceSettingsTest {
	/**
	 * Set by open(); the helpers below read it, so every test must call open() first.
	 */
	LiveWallpaperServiceSettings settings;

	LiveWallpaperServiceSettings open() {
		// setup() runs create, start, resume and visible, so the preference tree and its listeners
		// exist before any click.
		return settings = Robolectric.buildActivity(LiveWallpaperServiceSettings.class).setup().get();
	}

	/** What a click on a check box does: its change listener, then the new state. */
	static void click(CheckBoxPreference preference) {
		// If the listener vetoes the change by returning false, the box keeps its old state; a
		// check box with no change listener makes this throw a NullPointerException.
		boolean checked = !preference.isChecked();
		if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, checked)) {
			preference.setChecked(checked);
		}
	}

	/**
	 * findPreference returns null for an unknown key, and a preference without a click listener
	 * has none to call; either case fails with a NullPointerException.
	 */
	void click(String key) {
		Preference preference = settings.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	Intent started() {
		// getNextStartedActivity removes the intent it returns, so a second call after one click
		// gives null.
		return shadowOf(settings).getNextStartedActivity();
	}

	static void assertEnabled(boolean enabled, Preference... preferences) {
		for (Preference preference : preferences) {
			// The key is the failure message, so a failing check names the preference whose state
			// was wrong.
			assertEquals(preference.getKey(), enabled, preference.isEnabled());
		}
	}

	static void assertStorePage(String packageName, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// A store page is a market details URI that carries the package name as its id.
		assertEquals("market://details?id=" + packageName, intent.getDataString());
	}

	@Test
	public void opensWithStoredStatesApplied() {
		// The values are stored before open() so that the activity reads them while it builds its
		// screen; commit() writes them synchronously.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("WINTERDAY", true).putBoolean("CLOCK_SYNC", true).commit();
		open();
		// A category passes its state on to the preferences in it.
		assertEnabled(false, settings.fixedThemePref, settings.backgroundPref, settings.autoThemePref,
				settings.intervalPref, settings.clockSyncPref, settings.swipePref,
				settings.findPreference("PARTICLE_VISIBILITY"), settings.findPreference("BIRDS"));
		// With clock sync stored on, the start-hour preference is present, while the interval and
		// background lists of the two other theme modes, which were not stored, are removed.
		assertNotNull(settings.findPreference("SET_TIME_KEY"));
		assertNull(settings.findPreference("INTERVAL"));
		assertNull(settings.findPreference("BACKGROUND"));
	}

	@Test
	public void winterDayLocksAndUnlocksTheOtherControls() {
		open();
		Preference[] locked = { settings.fixedThemePref, settings.backgroundPref, settings.autoThemePref,
				settings.intervalPref, settings.clockSyncPref, settings.swipePref,
				settings.findPreference("PARTICLE_VISIBILITY"), settings.findPreference("BIRDS") };
		// Two clicks check both ways: turning winter day on disables every control in the set, and
		// turning it off enables all of them again.
		click(settings.winterDayPref);
		assertEnabled(false, locked);
		click(settings.winterDayPref);
		assertEnabled(true, locked);
	}

	@Test
	public void swipeAndDoubleTapExcludeEachOther() {
		open();
		// Swipe starts checked, so double tap starts disabled; the sequence then shows that each
		// one, while checked, disables the other, and that unchecking it frees the other again.
		assertTrue(settings.swipePref.isChecked());
		assertEnabled(false, settings.doubleTapPref);
		click(settings.swipePref);
		assertEnabled(true, settings.doubleTapPref);
		click(settings.doubleTapPref);
		assertEnabled(false, settings.swipePref);
		click(settings.doubleTapPref);
		assertEnabled(true, settings.swipePref);
		click(settings.swipePref);
		assertEnabled(false, settings.doubleTapPref);
	}

	@Test
	public void fixedThemeShowsBackgroundAndLocksTheRest() {
		open();
		// Turning the fixed theme on unchecks swipe as well as disabling it and puts the
		// background list back on the screen; turning it off undoes the locks and removes the
		// list.
		click(settings.fixedThemePref);
		assertEnabled(false, settings.doubleTapPref, settings.swipePref, settings.clockSyncPref, settings.autoThemePref);
		assertFalse(settings.swipePref.isChecked());
		assertNotNull(settings.findPreference("BACKGROUND"));
		click(settings.fixedThemePref);
		assertEnabled(true, settings.doubleTapPref, settings.swipePref, settings.clockSyncPref, settings.autoThemePref);
		assertNull(settings.findPreference("BACKGROUND"));
	}

	@Test
	public void clockSyncShowsStartHoursAndLocksTheRest() {
		open();
		// Clock sync follows the same pattern with more locks, including the interval and
		// background lists, and it adds an enabled start-hour preference that goes away again when
		// it is switched off.
		click(settings.clockSyncPref);
		assertEnabled(false, settings.intervalPref, settings.doubleTapPref, settings.swipePref, settings.backgroundPref,
				settings.autoThemePref, settings.fixedThemePref);
		assertFalse(settings.swipePref.isChecked());
		assertNotNull(settings.findPreference("SET_TIME_KEY"));
		assertEnabled(true, settings.setTimePref);
		click(settings.clockSyncPref);
		assertEnabled(true, settings.intervalPref, settings.doubleTapPref, settings.swipePref, settings.backgroundPref,
				settings.autoThemePref, settings.fixedThemePref);
		assertNull(settings.findPreference("SET_TIME_KEY"));
	}

	@Test
	public void autoThemeShowsIntervalAndLocksTheRest() {
		open();
		// Auto theme leaves the interval list enabled and on the screen, while the other theme
		// modes, swipe and double tap are locked.
		click(settings.autoThemePref);
		assertEnabled(false, settings.doubleTapPref, settings.swipePref, settings.backgroundPref, settings.clockSyncPref,
				settings.fixedThemePref);
		assertFalse(settings.swipePref.isChecked());
		assertNotNull(settings.findPreference("INTERVAL"));
		click(settings.autoThemePref);
		assertEnabled(true, settings.doubleTapPref, settings.swipePref, settings.backgroundPref, settings.clockSyncPref,
				settings.fixedThemePref);
		assertNull(settings.findPreference("INTERVAL"));
	}

	@Test
	public void aboutDialogClosesWithItsButton() {
		open();
		click("Aboutkey");
		// The dialog is the latest AlertDialog that Robolectric saw shown.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click dismisses the dialog through a message on the main looper, so the
		// dialog still counts as showing until the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareContactAndRateStartTheirIntents() {
		open();
		// The three clicks run in turn, and each intent is taken right after its click, because
		// the queue would otherwise hand them back in order of start.
		click("SHARE_APP");
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.qualatia.lwp15"));
		click("contactDevKey");
		Intent contact = started();
		assertEquals(Intent.ACTION_SENDTO, contact.getAction());
		assertEquals("mailto:contact@pixelwell.example", contact.getDataString());
		click("RateKey");
		assertStorePage("com.qualatia.lwp15", started());
	}

	@Test
	public void proAppDialogOpensTheProStorePage() {
		open();
		click("proappkey");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The pro dialog has two ways to the store, its negative button and a click on its view;
		// both must open the page of the same package.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertStorePage("com.qualatia.lwp19", started());
		shadowOf(dialog).getView().performClick();
		assertStorePage("com.qualatia.lwp19", started());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void latestAppImageOpensItsStorePageOnADrawnPixel() {
		open();
		click("latestappkey");
		Intent intent = started();
		assertEquals(ImageDialog.class.getName(), intent.getComponent().getClassName());
		// The dialog is built from the intent that the click started, as the platform would launch
		// it.
		ImageDialog dialog = Robolectric.buildActivity(ImageDialog.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View image = dialog.findViewById(R.id.your_image);
		// A down event at (2, 2) hits a transparent pixel and starts nothing, while the one at
		// (100, 100) hits a drawn pixel and opens the store page of the app that the image shows.
		image.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 2, 2, 0));
		assertNull(shadowOf(dialog).getNextStartedActivity());
		image.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 100, 0));
		assertStorePage("com.qualatia.game.planetjumpers", shadowOf(dialog).getNextStartedActivity());
	}
}
