// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.c.c;

/** Tiled texture region: an image of frames side by side. */
public class c extends b {
	public c(float pWidth, float pHeight) {
		super(pWidth, pHeight);
	}
}
