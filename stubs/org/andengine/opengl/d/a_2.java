// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.d;

/** Draw type of a buffer. */
public enum a_2 {
	STATIC
}
