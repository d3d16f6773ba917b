package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

/**
 * Keeps clock sync exclusive of the other theme modes and of both gestures. Its start hours screen
 * sits in "Themecategory" only while clock sync is on.
 */
final class ClockSyncChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;
	final PreferenceActivity preferenceActivity;

	ClockSyncChangeListener(LiveWallpaperServiceSettings activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. This branch runs when the theme is being turned
		// on: it locks the other themes, clears both gestures and adds its options.
		if (!mainActivity.clockSyncPref.isChecked()) {
			// The interval option is disabled too, so it cannot be changed while clock sync runs
			// even if the automatic theme left it in the screen.
			mainActivity.intervalPref.setEnabled(false);
			mainActivity.doubleTapPref.setEnabled(false);
			mainActivity.swipePref.setEnabled(false);
			mainActivity.backgroundPref.setEnabled(false);
			mainActivity.autoThemePref.setEnabled(false);
			mainActivity.fixedThemePref.setEnabled(false);
			mainActivity.doubleTapPref.setChecked(false);
			mainActivity.swipePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.setTimePref);
			// The options screen is enabled explicitly, because winter day may have left it
			// disabled.
			mainActivity.setTimePref.setEnabled(true);
		} else {
			// When the theme is turned off, the other themes and their options are re-enabled and
			// this theme's options screen is removed.
			mainActivity.intervalPref.setEnabled(true);
			mainActivity.doubleTapPref.setEnabled(true);
			mainActivity.swipePref.setEnabled(true);
			mainActivity.backgroundPref.setEnabled(true);
			mainActivity.autoThemePref.setEnabled(true);
			mainActivity.fixedThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.setTimePref);
		}
		// Returning true lets the new checked state be stored.
		return true;
	}
}
