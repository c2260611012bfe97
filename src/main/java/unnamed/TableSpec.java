package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * A table is handled as an image, with its source used as the image URL.
 */
public class TableSpec extends ImageSpec {

	/**
	 * Needs the Context constructor, which TagFactory tries first.
	 */
	public TableSpec(Context context, Map<String, String> attributes) {
		super(context, attributes);
	}
	
}
