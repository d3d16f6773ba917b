// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.ui;

/** Scene populated. */
public interface d {
	void a();
}
