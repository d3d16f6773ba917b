// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Modifier of one value from one number to another; as nothing is drawn, only its time runs. */
public class i extends org.andengine.d.h.e {
	public i(float pDuration, float pFrom, float pTo) {
		super(pDuration, null);
	}
}
