/*
 * Preference click listener that passes the settings activity to its static about-dialog method
 * and returns true, so the click counts as handled.
 */
package com.qualatia.lwp15;

import android.preference.Preference;

final class AboutClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	AboutClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		LiveWallpaperServiceSettings.showAboutDialog(settings);
		return true;
	}
}
