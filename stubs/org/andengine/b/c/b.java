// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.c;

/** Engine options. */
public class b {
	public final e orientation;
	public final org.andengine.b.c.a.c resolution;
	public final org.andengine.b.a.a_2 camera;
	public final Part part = new Part();

	public b(e pOrientation, org.andengine.b.c.a.c pResolution, org.andengine.b.a.a_2 pCamera) {
		this.orientation = pOrientation;
		this.resolution = pResolution;
		this.camera = pCamera;
	}

	public Part e() {
		return this.part;
	}

	/** A part of the options with one switch. */
	public static final class Part {
		public boolean c;

		public void c() {
			this.c = true;
		}
	}
}
