package com.qualatia.lwp15;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the store page of the image's app when a touch lands on a drawn pixel; the transparent
 * parts around the image do nothing.
 */
final class ImageTouchListener implements View.OnTouchListener {
	final ImageDialog activity;

	ImageTouchListener(ImageDialog activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		Bitmap bitmap = view.getDrawingCache();
		// Only the first touch of a gesture counts. The pixel under it, with coordinates cut to
		// whole pixels, must have a nonzero alpha.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& Color.alpha(bitmap.getPixel((int) event.getX(), (int) event.getY())) != 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)));
		}
		// Every touch is consumed, even when nothing opens.
		return true;
	}
}
