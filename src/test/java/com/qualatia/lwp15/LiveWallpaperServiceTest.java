package com.qualatia.lwp15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	static LiveWallpaperService start() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		service.onCreateEngine().onVisibilityChanged(true);
		return service;
	}

	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static int visible(org.andengine.c.d.e[] sprites) {
		int count = 0;
		for (org.andengine.c.d.e sprite : sprites) {
			count += sprite.visible ? 1 : 0;
		}
		return count;
	}

	@Test
	public void startsOnPortraitScreen() {
		LiveWallpaperService service = start();
		frames(2000);
		assertEquals(org.andengine.b.c.e.PORTRAIT_FIXED, service.options.orientation);
		assertEquals(1000, service.options.camera.height, 0.01);
		assertEquals(320 * 1000 / 470f, service.options.camera.width, 0.01);
		assertTrue(service.options.camera.j());
		assertEquals(320 * 500 / 470f - 500, service.backgroundSprite.n_(), 0.01);
		assertEquals(0, service.backgroundSprite.g(), 0.01);
		assertEquals(61, service.scene.children.size());
		assertEquals(50, visible(service.particleSprites));
		assertEquals(4, visible(service.birdSprites));
		assertEquals(java.util.List.of("Morning.jpg"), service.backgroundTextureSource.images);
	}

	@Test
	@Config(qualifiers = "land")
	public void startsOnLandscapeScreen() {
		LiveWallpaperService service = start();
		assertEquals(org.andengine.b.c.e.LANDSCAPE_FIXED, service.options.orientation);
		assertEquals(1000, service.options.camera.width, 0.01);
		assertEquals(320 * 1000 / 470f, service.options.camera.height, 0.01);
		assertEquals(0, service.backgroundSprite.n_(), 0.01);
		assertEquals(320 * 500 / 470f - 500, service.backgroundSprite.g(), 0.01);
		assertEquals(61, service.scene.children.size());
	}
}
