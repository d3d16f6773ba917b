// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

/** Scene: the attached entities, the registered timers and the scale. */
public class e {
	public final List<org.andengine.c.d.e> children = new ArrayList<>();
	public final List<org.andengine.b.b.b.b> timers = new ArrayList<>();
	public float scaleX = 1, scaleY = 1;

	public void b(org.andengine.c.d.e pEntity) {
		this.children.add(pEntity);
	}

	public void c(org.andengine.c.d.e pEntity) {
		this.children.remove(pEntity);
	}

	public void a(org.andengine.b.b.b.b pTimer) {
		this.timers.add(pTimer);
	}

	public void b(org.andengine.b.b.b.b pTimer) {
		this.timers.remove(pTimer);
	}

	public void d(float pScale) {
		this.scaleX = pScale;
		this.scaleY = pScale;
	}

	public void b(float pScaleX) {
		this.scaleX = pScaleX;
	}

	public void c(float pScaleY) {
		this.scaleY = pScaleY;
	}
}
