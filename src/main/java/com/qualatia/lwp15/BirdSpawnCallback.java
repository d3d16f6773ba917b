/*
 * Builds one randomized element per spawn from the service's bird speed value and modifier array.
 */
package com.qualatia.lwp15;

// Attaches a newly built, randomly placed element to the bird sprite at the given index.
final class BirdSpawnCallback implements org.andengine.c.a.e {
	final LiveWallpaperService service;
	final float originX;
	final float speed;
	final int index;

	BirdSpawnCallback(LiveWallpaperService service, float originX, float speed, int index) {
		this.service = service;
		this.originX = originX;
		this.speed = speed;
		this.index = index;
	}

	/**
	 * The single-value callback does nothing.
	 */
	@Override
	public final void a(final Object pCallbackValue) {
	}

	@Override
	public final void a(final org.andengine.d.h.e pMeshEntityToBeInitialized, final Object pObjectToBeInitializedOntoMeshEntity) {
		// The first argument falls in [birdSpeedValue, birdSpeedValue + 3). The next two are fixed
		// by originX, so originX 400 gives 500 and -100. The two after that each fall in [0, speed
		// / 3).
		final org.andengine.c.a.g birdParticleSystem = new org.andengine.c.a.g(service.birdSpeedValue + 3
				* (float) Math.random(), originX + originX / 4, -originX / 4, speed / 3 * (float) Math.random(), speed / 3
				* (float) Math.random(), service.birdModifiers[index], org.andengine.d.h.a.b.a());
		service.birdSprites[index].a(birdParticleSystem);
	}

}
