// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.e;

/** Per-frame handler: gets the seconds each frame took. */
public abstract class c {
	public c() {
	}

	public abstract void a(float pSecondsElapsed);
}
