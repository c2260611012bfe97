package unnamed;

/**
 * The text of one laid-out piece of a text run.
 */
class WordSpec {

    /**
     * Set only in the constructor, and there is no setter.
     */
    private final String text;

    public WordSpec(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
