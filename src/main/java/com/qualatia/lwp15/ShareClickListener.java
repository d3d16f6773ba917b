/*
 * Preference click listener that hands the settings activity to the static shareApp method; the
 * test expects this to start an ACTION_SEND intent whose text ends with this app's store id.
 */
package com.qualatia.lwp15;

import android.preference.Preference;

final class ShareClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	ShareClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		LiveWallpaperServiceSettings.shareApp(settings);
		return true;
	}
}
