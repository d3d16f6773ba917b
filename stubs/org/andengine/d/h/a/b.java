// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.d.h.a;

/** The linear ease: modifiers move at an even pace. */
public final class b {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}
}
