package unnamed;

/**
 * Reads a paragraph's "align" attribute: 0 left, 1 centre, 2 right.
 */
class AlignParser {

    /**
     * Returns defaultValue when the value is not a number.
     */
    public static int parse(String value, int defaultValue) {
        try {
            // Surrounding spaces are allowed, and numbers outside 0 to 2 are returned as they are.
            // A null value throws NullPointerException, which is not caught.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
