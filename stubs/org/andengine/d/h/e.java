// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.d.h;

/** Modifier: runs for a duration on an entity, then tells its listener that it has finished. */
public abstract class e {
	public final float duration;
	public final org.andengine.c.a.e listener;
	public float elapsed;

	protected e(float pDuration, org.andengine.c.a.e pListener) {
		this.duration = pDuration;
		this.listener = pListener;
	}

	/** Runs pSeconds more on the entity; true once the whole duration has passed. */
	public boolean step(org.andengine.c.d.e pEntity, float pSeconds) {
		this.elapsed = Math.min(this.duration, this.elapsed + pSeconds);
		return this.elapsed >= this.duration;
	}

	public void reset() {
		this.elapsed = 0;
	}
}
