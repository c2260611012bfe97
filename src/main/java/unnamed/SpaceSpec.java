/*
 * An atom spec that takes up no space and ignores its content: width and height are always 0,
 * whatever Paint is given.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Map;

class SpaceSpec extends AtomSpec {

    public SpaceSpec(Map<String, String> attrs) {
        super(attrs);
    }

    @Override
    public float getWidth(Paint paint) {
        return 0;
    }

    @Override
    public float getHeight(Paint paint) {
        return 0;
    }

    @Override
    public void setSource(String content) {

    }
}
