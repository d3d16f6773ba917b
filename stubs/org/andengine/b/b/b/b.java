// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.b.b;

/** Timer handler: the frame loop fires its callback once, a second after it was registered, and drops it. */
public class b {
	public final a callback;
	public float elapsed;

	public b(a pCallback) {
		this.callback = pCallback;
	}
}
