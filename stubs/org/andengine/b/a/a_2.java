// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.b.a;

/** Camera of the given size. */
public class a_2 {
	public final float width, height;
	public boolean flag;

	public a_2(float pWidth, float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
	}

	public void a(boolean pFlag) {
		this.flag = pFlag;
	}

	public boolean j() {
		return this.flag;
	}
}
