/*
 * Dialog button listener that opens the market details page for the package held in the settings
 * activity's lwp19PackageName field; the button pressed and the dialog itself are not read.
 */
package com.qualatia.lwp15;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ProAppDialogButtonListener implements DialogInterface.OnClickListener {
	final LiveWallpaperServiceSettings settings;

	ProAppDialogButtonListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.lwp19PackageName)));
	}
}
