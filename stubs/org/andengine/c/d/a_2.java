// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.d;

/** Animated sprite: a sprite that keeps the frame times and frames it plays. */
public class a_2 extends e {
	public long[] frameDurations;
	public int[] frames;

	public a_2(org.andengine.opengl.c.c.c pTiledRegion, Object pVertexBufferObjectManager) {
		super(0, 0, pTiledRegion, pVertexBufferObjectManager);
	}

	public void a(long[] pFrameDurations, int[] pFrames) {
		this.frameDurations = pFrameDurations;
		this.frames = pFrames;
	}
}
