// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Path modifier: moves the entity from the first point through the second to the third. */
public class h extends org.andengine.d.h.e {
	public final float[] xs, ys;

	public h(float pDuration, float pX1, float pY1, float pX2, float pY2, float pX3, float pY3, org.andengine.d.h.a.b pEase) {
		this(pDuration, pX1, pY1, pX2, pY2, pX3, pY3, pEase, null);
	}

	public h(float pDuration, float pX1, float pY1, float pX2, float pY2, float pX3, float pY3, org.andengine.d.h.a.b pEase, e pListener) {
		super(pDuration, pListener);
		this.xs = new float[] { pX1, pX2, pX3 };
		this.ys = new float[] { pY1, pY2, pY3 };
	}

	@Override
	public boolean step(org.andengine.c.d.e pEntity, float pSeconds) {
		boolean finished = super.step(pEntity, pSeconds);
		// Each of the two legs takes half the duration.
		float progress = 2 * this.elapsed / this.duration;
		int leg = progress < 1 ? 0 : 1;
		float part = progress - leg;
		pEntity.a_(this.xs[leg] + (this.xs[leg + 1] - this.xs[leg]) * part, this.ys[leg] + (this.ys[leg + 1] - this.ys[leg]) * part);
		return finished;
	}
}
