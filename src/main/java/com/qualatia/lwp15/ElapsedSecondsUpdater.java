/*
 * While the timer is active, each call stores the whole seconds since timerStart and then notifies
 * the service.
 */
package com.qualatia.lwp15;

final class ElapsedSecondsUpdater implements org.andengine.b.b.b.a {
	final LiveWallpaperService service;

	ElapsedSecondsUpdater(LiveWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void a() {
		if (service.timerActive) {
			// Integer division truncates, so 2,500 ms elapsed gives 2.
			service.timerCounter = (int) ((System.currentTimeMillis() - service.timerStart) / 1000);
			service.onTimerTick();
		}
	}

}
