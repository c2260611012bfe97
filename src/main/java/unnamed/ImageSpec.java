/*
 * Holds an image's source and its size in pixels, converted from dp width and height attributes
 * and settable after layout scales it down.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.dralatro.lml.DpiTools;

import java.util.Map;

public class ImageSpec extends AtomSpec {

    @Override
	public void setSource(String src) {
		this.source = src;
	}

	public ImageSpec(Context context, Map<String, String> attributes) {
        super(attributes);
        try {
        	// Each size is rounded by adding 0.5 and truncating, so a width of "99.6" dp becomes
        	// 100 before conversion. A missing or unparsable attribute leaves the size at 0, and a
        	// bad width skips the height too.
        	width = DpiTools.dp2px(context, (int) (Float.parseFloat(attributes.get("width")) * 1.0F + 0.5));
        	height = DpiTools.dp2px(context, (int) (Float.parseFloat(attributes.get("height")) * 1.0F + 0.5));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Text inside the tag, passed to setSource by the parser, later replaces this value.
        if(attributes != null && attributes.containsKey("src"))
        	source = attributes.get("src");
    }

    private int width;

    private int height;

	private String source = null;

	@Override
	public float getWidth(Paint paint) {
		return width;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public float getHeight(Paint paint) {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getSource() {
		return source;
	}
}
