/*
 * Adds frame time to the service's tap charge while double tap is active.
 */
package com.qualatia.lwp15;

final class ElapsedTimeUpdater extends org.andengine.c.e.c {
	final LiveWallpaperService service;

	ElapsedTimeUpdater(LiveWallpaperService service) {
		super();
		this.service = service;
	}

	@Override
	public final void a(float pSecondsElapsed) {
		if (service.doubleTapActive) {
			// Adding stops once the charge reaches 2.0, so it can overshoot by one frame's time.
			if (service.tapCharge == 0.0f || service.tapCharge < 2.0f) {
				service.tapCharge += pSecondsElapsed;
			}
		}
	}
}
