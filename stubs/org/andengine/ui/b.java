// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.ui;

/** Resources created: go on to the scene. */
public interface b {
	void a();
}
