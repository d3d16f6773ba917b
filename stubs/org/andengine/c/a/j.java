// Stand-in for the game engine (see README): it draws nothing.
package org.andengine.c.a;

/** Sequence: runs its first modifier, then its second. */
public class j extends org.andengine.d.h.e {
	final org.andengine.d.h.e first, second;

	public j(i pFirst, i pSecond) {
		super(pFirst.duration + pSecond.duration, null);
		this.first = pFirst;
		this.second = pSecond;
	}

	@Override
	public boolean step(org.andengine.c.d.e pEntity, float pSeconds) {
		if (this.first.elapsed < this.first.duration) {
			this.first.step(pEntity, pSeconds);
			return false;
		}
		return this.second.step(pEntity, pSeconds);
	}

	@Override
	public void reset() {
		this.first.reset();
		this.second.reset();
	}
}
