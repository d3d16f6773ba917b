// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.c;

/** Screen orientation. */
public enum e {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
