package unnamed;

import java.util.Map;

/**
 * A superscript: script text that ScriptAtom draws raised.
 */
class SupSpec extends ScriptSpec {

	/**
	 * Adds nothing to ScriptSpec; the type alone marks it as superscript.
	 */
	public SupSpec(Map<String, String> attributes) {
		super(attributes);
	}
}
