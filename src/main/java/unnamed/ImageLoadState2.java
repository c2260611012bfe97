/*
 * Image load stages: NONE, then LOADING, ending in SUCCESS or FAILED.
 */
package unnamed;

public enum ImageLoadState2 {
	NONE, LOADING, SUCCESS, FAILED;
}
