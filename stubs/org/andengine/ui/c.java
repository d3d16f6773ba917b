// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.ui;

/** Scene created: hand it on to be populated. */
public interface c {
	void a(org.andengine.c.b.e pScene);
}
