// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

/** Texture atlas: keeps the names of the images put into it until it is cleared. */
public class a_2 {
	public int width, height;
	public boolean loaded;
	public final List<String> images = new ArrayList<>();

	public a_2(Object pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		a(pWidth, pHeight);
	}

	public void a(int pWidth, int pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public void j() {
		this.loaded = true;
	}

	public void l() {
		this.images.clear();
	}
}
