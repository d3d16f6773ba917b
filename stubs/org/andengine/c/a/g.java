// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Move modifier: moves the entity in a straight line. */
public class g extends org.andengine.d.h.e {
	final float fromX, toX, fromY, toY;

	public g(float pDuration, float pFromX, float pToX, float pFromY, float pToY, org.andengine.d.h.a.b pEase) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null, pEase);
	}

	public g(float pDuration, float pFromX, float pToX, float pFromY, float pToY, e pListener, org.andengine.d.h.a.b pEase) {
		super(pDuration, pListener);
		this.fromX = pFromX;
		this.toX = pToX;
		this.fromY = pFromY;
		this.toY = pToY;
	}

	@Override
	public boolean step(org.andengine.c.d.e pEntity, float pSeconds) {
		boolean finished = super.step(pEntity, pSeconds);
		float part = this.elapsed / this.duration;
		pEntity.a_(this.fromX + (this.toX - this.fromX) * part, this.fromY + (this.toY - this.fromY) * part);
		return finished;
	}
}
