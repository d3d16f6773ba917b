/*
 * Dialog button listener that only dismisses the dialog whose button was pressed, whichever button
 * that is; the settings test checks that the about dialog closes this way.
 */
package com.qualatia.lwp15;

import android.content.DialogInterface;

final class AboutDialogOkListener implements DialogInterface.OnClickListener {
	final LiveWallpaperServiceSettings settings;

	AboutDialogOkListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
