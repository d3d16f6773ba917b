// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A wallpaper service run by the engine: on create it takes the options, then creates resources,
 * the scene and its population; while visible it runs frames on the main looper.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	public org.andengine.b.c.b options;
	private org.andengine.c.b.e scene;
	public final FrameLoop aV = new FrameLoop();
	private final Object vertexBufferObjectManager = new Object(), textureManager = new Object();

	public abstract org.andengine.b.c.b a();

	public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);

	public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);

	public abstract void a(org.andengine.ui.d pOnPopulateSceneCallback);

	/** Touch on the wallpaper. */
	protected void a(MotionEvent pEvent) {
	}

	/** Resume: frames run again. */
	public void c() {
		this.aV.start();
	}

	public Object i() {
		return this.vertexBufferObjectManager;
	}

	public Object j() {
		return this.textureManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.options = a();
		a((org.andengine.ui.b) () -> a((org.andengine.ui.c) pScene -> {
			this.scene = pScene;
			a((org.andengine.ui.d) () -> {
			});
		}));
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onCreate(SurfaceHolder pSurfaceHolder) {
				super.onCreate(pSurfaceHolder);
				setTouchEventsEnabled(true);
			}

			@Override
			public void onTouchEvent(MotionEvent pEvent) {
				BaseLiveWallpaperService.this.a(pEvent);
			}

			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible) {
					BaseLiveWallpaperService.this.c();
				} else {
					BaseLiveWallpaperService.this.aV.stop();
				}
			}
		};
	}

	@Override
	public void onDestroy() {
		this.aV.stop();
		super.onDestroy();
	}

	/** The engine's frame loop: per-frame handlers, the scene's timers and every entity's modifiers. */
	public final class FrameLoop implements Runnable {
		private static final long FRAME_MS = 16;
		private final List<org.andengine.c.e.c> handlers = new ArrayList<>();
		private final Handler handler = new Handler(Looper.getMainLooper());
		private boolean running;
		private long last;

		public void a(org.andengine.c.e.c pHandler) {
			this.handlers.add(pHandler);
		}

		void start() {
			if (!this.running) {
				this.running = true;
				this.last = SystemClock.uptimeMillis();
				this.handler.postDelayed(this, FRAME_MS);
			}
		}

		void stop() {
			this.running = false;
			this.handler.removeCallbacks(this);
		}

		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - this.last) / 1000f;
			this.last = now;
			// Callbacks register and unregister handlers, timers and modifiers: run over copies.
			for (org.andengine.c.e.c frameHandler : new ArrayList<>(this.handlers)) {
				frameHandler.a(seconds);
			}
			// A timer fires once, then is dropped; one that an earlier callback dropped does not fire.
			for (org.andengine.b.b.b.b timer : new ArrayList<>(scene.timers)) {
				if (scene.timers.contains(timer) && (timer.elapsed += seconds) >= 1) {
					scene.timers.remove(timer);
					timer.callback.a();
				}
			}
			for (org.andengine.c.d.e entity : new ArrayList<>(scene.children)) {
				for (org.andengine.d.h.e modifier : new ArrayList<>(entity.modifiers)) {
					if (modifier.step(entity, seconds)) {
						entity.modifiers.remove(modifier);
						if (modifier.listener != null) {
							modifier.listener.a(modifier, entity);
						}
					}
				}
			}
			if (this.running) {
				this.handler.postDelayed(this, FRAME_MS);
			}
		}
	}
}
