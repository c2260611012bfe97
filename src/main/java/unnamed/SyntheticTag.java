/*
 * Empty marker type that the listeners here take as an extra, unused constructor argument.
 */
package unnamed;

public class SyntheticTag {}
