/*
 * Switches the fixed theme on or off in the settings screen by changing the activity's shared
 * preferences, and isChecked() still reports the state from before the change. Turning it on
 * disables and unchecks both gestures, disables clock sync and the automatic theme, and adds the
 * background option to Themecategory. Turning it off enables those options and removes the
 * background option again.
 */
package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

final class FixedThemeChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;
	final PreferenceActivity preferenceActivity;

	FixedThemeChangeListener(LiveWallpaperServiceSettings activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		if (!mainActivity.fixedThemePref.isChecked()) {
			mainActivity.doubleTapPref.setEnabled(false);
			mainActivity.swipePref.setEnabled(false);
			mainActivity.clockSyncPref.setEnabled(false);
			mainActivity.autoThemePref.setEnabled(false);
			mainActivity.doubleTapPref.setChecked(false);
			mainActivity.swipePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.backgroundPref);
		} else {
			mainActivity.doubleTapPref.setEnabled(true);
			mainActivity.swipePref.setEnabled(true);
			mainActivity.clockSyncPref.setEnabled(true);
			mainActivity.autoThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.backgroundPref);
		}
		// Returning true lets the new checked state be stored.
		return true;
	}
}
