/*
 * Preference click listener that opens the market details page for lwp15PackageName, which the
 * settings test expects to be this app's own package, and then marks the click handled.
 */
package com.qualatia.lwp15;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class RateClickListener implements Preference.OnPreferenceClickListener {
	final LiveWallpaperServiceSettings settings;

	RateClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.lwp15PackageName)));
		return true;
	}
}
