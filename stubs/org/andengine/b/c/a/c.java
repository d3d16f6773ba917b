// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.c.a;

/** Resolution policy of a fixed size. */
public class c {
	public final float width, height;

	public c(float pWidth, float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}
}
