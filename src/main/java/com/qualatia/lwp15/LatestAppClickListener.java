/*
 * Preference click listener that launches the ImageDialog activity through an explicit intent,
 * with the settings activity as its context, and marks the click handled.
 */
package com.qualatia.lwp15;

import android.content.Intent;
import android.preference.Preference;

final class LatestAppClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	LatestAppClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		settings.startActivity(new Intent(settings, ImageDialog.class));
		return true;
	}
}
