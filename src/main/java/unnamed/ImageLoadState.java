/*
 * Load stages of a textbook item's image, starting at NONE.
 */
package unnamed;

public enum ImageLoadState {
    NONE,
    LOADING,
    SUCCESS,
    FAILED
}
