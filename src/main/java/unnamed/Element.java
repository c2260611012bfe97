package unnamed;

/**
 * Base of everything a parsed document holds: blocks, lines and inline specs.
 */
public abstract class Element {
}
