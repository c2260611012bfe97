/*
 * A placeholder atom spec of zero width and height that ignores any text given as its source.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Map;

class NullSpec extends AtomSpec {

	public NullSpec(Map<String, String> attributes) {
		super(attributes);
	}

	@Override
	public void setSource(String src) {
	}

	@Override
	public float getWidth(Paint paint) {
		return 0;
	}

	@Override
	public float getHeight(Paint paint) {
		return 0;
	}

}
