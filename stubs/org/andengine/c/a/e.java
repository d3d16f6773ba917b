// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Modifier listener. */
public interface e {
	void a(Object pItem);

	/** Called when the modifier has finished on the entity. */
	void a(org.andengine.d.h.e pModifier, Object pEntity);
}
