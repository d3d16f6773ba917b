/*
 * Builds one randomized element per spawn for the particle sprite at spriteIndex and picks its
 * argument pattern from the service's direction flags. The flags are tested in a fixed order and
 * the first one that is set wins. If none is set, nothing is attached. Each built element gets the
 * sprite's matching modifier and is handed back to that same sprite.
 */
package com.qualatia.lwp15;

final class ParticleSpawnCallback implements org.andengine.c.a.e {
	final LiveWallpaperService service;
	final int spriteIndex;
	final float speedX;
	final float speedY;

	ParticleSpawnCallback(LiveWallpaperService service, int spriteIndex, float speedX, float speedY) {
		this.service = service;
		this.spriteIndex = spriteIndex;
		this.speedX = speedX;
		this.speedY = speedY;
	}

	@Override
	public final void a(final Object callbackValue) {
	}

	@Override
	public final void a(final org.andengine.d.h.e meshEntity, final Object meshObject) {
		// The first argument of every branch falls in [10, 20). This branch is the only one that
		// reads two values from the sprite itself instead of using fixed offsets.
		if (service.particleDownward) {
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10,
					service.particleSprites[spriteIndex].n_(), service.particleSprites[spriteIndex].g(), speedX
							* (float) Math.random(), speedY * (float) Math.random(), speedX * (float) Math.random(),
					speedY * (float) Math.random(), org.andengine.d.h.a.b.a(), service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleUpward) {
			// With speedY 100, the fixed arguments are -20 and 120. The rest are random fractions
			// of speedX or speedY.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, speedX
					* (float) Math.random(), -speedY / 5, speedX * (float) Math.random(), speedY * (float) Math.random(),
					speedX * (float) Math.random(), speedY + speedY / 5, org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleRightward) {
			// This mirrors the upward pattern, so speedY 100 gives 120 first and -20 later.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, speedX
					* (float) Math.random(), speedY + speedY / 5, speedX * (float) Math.random(), speedY
					* (float) Math.random(), speedX * (float) Math.random(), -speedY / 5, org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleLeftward) {
			// Here the fixed offsets fall on both axes as -speedY / 5 and -speedX / 5, so speedX
			// 50 gives -10.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, speedX
					* (float) Math.random(), -speedY / 5, speedX * (float) Math.random(), speedY * (float) Math.random(),
					-speedX / 5, speedY * (float) Math.random(), org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleLeftward) {
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, speedX
					* (float) Math.random(), -speedY / 5, speedX * (float) Math.random(), speedY * (float) Math.random(),
					-speedX / 5, speedY * (float) Math.random(), org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleRightFlow) {
			// This matches the leftward pattern except that the sixth argument is speedX * 1.2, so
			// speedX 50 gives 60.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, speedX
					* (float) Math.random(), -speedY / 5, speedX * (float) Math.random(), speedY * (float) Math.random(),
					speedX + speedX / 5, speedY * (float) Math.random(), org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleLeftFlow) {
			// The first of these arguments is -speedX / 5 and a later one is speedX * 1.2, for
			// example -10 and 60 when speedX is 50.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10, -speedX / 5,
					speedY * (float) Math.random(), speedX * (float) Math.random(), speedY * (float) Math.random(),
					speedX + speedX / 5, speedY * (float) Math.random(), org.andengine.d.h.a.b.a(),
					service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		} else if (service.particleDiagonal) {
			// This reverses the left flow pattern, with speedX * 1.2 first and -speedX / 5 later.
			final org.andengine.c.a.h particles = new org.andengine.c.a.h((float) Math.random() * 10 + 10,
					speedX + speedX / 5, speedY * (float) Math.random(), speedX * (float) Math.random(), speedY
							* (float) Math.random(), -speedX / 5, speedY * (float) Math.random(),
					org.andengine.d.h.a.b.a(), service.particleModifiers[spriteIndex]);
			service.particleSprites[spriteIndex].a(particles);
		}
	}

}
