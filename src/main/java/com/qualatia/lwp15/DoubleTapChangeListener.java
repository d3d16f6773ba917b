package com.qualatia.lwp15;

import android.preference.Preference;

/**
 * Double tap and swipe exclude each other: while one is checked, the other is disabled.
 */
final class DoubleTapChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;

	DoubleTapChangeListener(LiveWallpaperServiceSettings activity) {
		this.mainActivity = activity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. Turning this gesture on therefore disables the
		// other gesture.
		if (!mainActivity.doubleTapPref.isChecked()) {
			mainActivity.swipePref.setEnabled(false);
		} else {
			mainActivity.swipePref.setEnabled(true);
		}
		// Returning true lets the new checked state be stored.
		return true;
	}
}
