/*
 * Preference click listener that passes the settings activity to its static pro-app dialog method
 * and returns true, so the click counts as handled.
 */
package com.qualatia.lwp15;

import android.preference.Preference;

final class ProAppClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	ProAppClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		LiveWallpaperServiceSettings.showProAppDialog(settings);
		return true;
	}
}
