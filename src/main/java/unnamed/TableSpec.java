package com.dralatro.lml;

import java.util.Map;

/**
 * A table is handled as an image, with its id used as the image URL.
 */
class TableAtom extends ImageAtom {

	public TableAtom(Map<String, String> attributes) {
		super(attributes);
	}
	
}
