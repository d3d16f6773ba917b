package com.qualatia.lwp15;

import android.preference.Preference;

/**
 * Swipe and double tap exclude each other: while one is checked, the other is disabled.
 */
final class SwipeChangeListener implements Preference.OnPreferenceChangeListener {
	final LiveWallpaperServiceSettings mainActivity;

	SwipeChangeListener(LiveWallpaperServiceSettings activity) {
		this.mainActivity = activity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		// isChecked() still holds the old value. Turning this gesture on therefore disables the
		// other gesture.
		if (!mainActivity.swipePref.isChecked()) {
			mainActivity.doubleTapPref.setEnabled(false);
		} else {
			mainActivity.doubleTapPref.setEnabled(true);
		}
		return true;
	}
}
