/*
 * Keeps the theme settings consistent when the automatic theme checkbox is toggled, working
 * through the settings activity's shared preference fields. Turning it on disables the gesture,
 * background, clock sync and fixed theme options and inserts the interval option into the
 * Themecategory group. Turning it off enables those options again and takes the interval option
 * back out.
 */
package com.qualatia.lwp15;

import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

final class AutoThemeChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;
	final PreferenceActivity preferenceActivity;

	AutoThemeChangeListener(LiveWallpaperServiceSettings activity, PreferenceActivity preferenceActivity2) {
		this.mainActivity = activity;
		this.preferenceActivity = preferenceActivity2;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. This branch runs when the theme is being turned
		// on: it locks the other themes, clears both gestures and adds its options.
		if (!mainActivity.autoThemePref.isChecked()) {
			mainActivity.doubleTapPref.setEnabled(false);
			mainActivity.swipePref.setEnabled(false);
			mainActivity.backgroundPref.setEnabled(false);
			mainActivity.clockSyncPref.setEnabled(false);
			mainActivity.fixedThemePref.setEnabled(false);
			// Gestures are unchecked as well as disabled. The interval option is then added to the
			// group, which the cast requires to be a PreferenceGroup.
			mainActivity.doubleTapPref.setChecked(false);
			mainActivity.swipePref.setChecked(false);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).addPreference(mainActivity.intervalPref);
		} else {
			// Gesture checks cleared when the theme was turned on are not restored here.
			mainActivity.doubleTapPref.setEnabled(true);
			mainActivity.swipePref.setEnabled(true);
			mainActivity.backgroundPref.setEnabled(true);
			mainActivity.clockSyncPref.setEnabled(true);
			mainActivity.fixedThemePref.setEnabled(true);
			((PreferenceGroup) preferenceActivity.findPreference("Themecategory")).removePreference(mainActivity.intervalPref);
		}
		// Returning true lets the new checked state be stored.
		return true;
	}

}
