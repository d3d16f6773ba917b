// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

/** Sprite: a position, a scale, a visible flag and its running modifiers. */
public class e {
	public static final Object E = new Object();

	public float x, y, scale = 1;
	public boolean visible = true, i;
	public final List<org.andengine.d.h.e> modifiers = new ArrayList<>();

	public e(float pX, float pY, org.andengine.opengl.c.c.b pRegion, Object pVertexBufferObjectManager) {
		this.x = pX;
		this.y = pY;
	}

	public e(float pX, float pY, org.andengine.opengl.c.c.b pRegion, org.andengine.c.d.a.e pSpriteBatch) {
		this(pX, pY, pRegion, (Object) pSpriteBatch);
	}

	public float n_() {
		return this.x;
	}

	public float g() {
		return this.y;
	}

	public void a_(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	public void a(org.andengine.d.h.e pModifier) {
		this.modifiers.add(pModifier);
	}

	public void d(float pScale) {
		this.scale = pScale;
	}

	public void a(boolean pVisible) {
		this.visible = pVisible;
	}

	public void i() {
		this.i = true;
	}
}
