// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.c;

/** Texture options. */
public class f {
	public static final f b = new f();
}
