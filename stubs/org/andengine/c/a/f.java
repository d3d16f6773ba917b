// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Loop: restarts its modifier each time it finishes, and never finishes itself. */
public class f extends org.andengine.d.h.e {
	final org.andengine.d.h.e inner;

	public f(org.andengine.d.h.e pModifier) {
		super(pModifier.duration, null);
		this.inner = pModifier;
	}

	@Override
	public boolean step(org.andengine.c.d.e pEntity, float pSeconds) {
		if (this.inner.step(pEntity, pSeconds)) {
			this.inner.reset();
		}
		return false;
	}
}
