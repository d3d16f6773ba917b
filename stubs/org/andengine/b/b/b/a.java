// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.b.b;

/** Timer callback. */
public interface a {
	void a();
}
