package unnamed;

import android.graphics.Paint;

/**
 * Takes the room of its spec on a line and draws nothing.
 */
class SpaceAtom extends Atom<SpaceSpec> {

	/**
	 * Spec and paint are passed unchanged to Atom.
	 */
	public SpaceAtom(SpaceSpec atom, Paint paint) {
		super(atom, paint);
	}
}
