/*
 * View click listener that opens the same market details page as the pro-app dialog button, built
 * from lwp19PackageName; the settings test triggers it by clicking the dialog's view.
 */
package com.qualatia.lwp15;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ProAppImageClickListener implements View.OnClickListener {
	final LiveWallpaperServiceSettings settings;

	ProAppImageClickListener(LiveWallpaperServiceSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onClick(final View view) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.lwp19PackageName)));
	}
}
