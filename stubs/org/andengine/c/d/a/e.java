// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.d.a;

/** Sprite batch: sprites built on it are drawn together; the stand-in only hands it on. */
public class e {
	public e(Object pVertexBufferObjectManager, org.andengine.opengl.d.a_2 pDrawType, Object pVertexAttributes) {
	}
}
