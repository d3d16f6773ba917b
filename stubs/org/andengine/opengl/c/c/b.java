// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.c.c;

/** Texture region: the size of its image. */
public class b {
	public final float width, height;

	public b(float pWidth, float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public float b() {
		return this.width;
	}

	public float c() {
		return this.height;
	}
}
