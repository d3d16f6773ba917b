/*
 * Preference click listener that starts an ACTION_SENDTO intent with a mailto URI from the
 * settings activity, so the platform offers a mail app, and then returns true to mark the click
 * handled.
 */
package com.qualatia.lwp15;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class ContactClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	ContactClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		// The address that the about dialog gives.
		settings.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@pixelwell.example")));
		return true;
	}
}
