package unnamed;

import android.graphics.Paint;

import java.util.Map;

/**
 * Base for inline elements that report their own size for layout.
 */
public abstract class AtomSpec extends Element {
    
    public AtomSpec(Map<String, String> attributes) {
        
    }
    
    /**
     * Width and height are measured with the paint that is passed in, so the result may depend on
     * its text size.
     */
    public abstract float getWidth(Paint paint);

	public abstract void setSource(String src);
    
    
    public abstract float getHeight(Paint paint);
}
