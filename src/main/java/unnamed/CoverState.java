/*
 * Load states a cover holder moves through; new holders start at NONE.
 */
package unnamed;

public enum CoverState{
  NONE, LOADING, FAILED, SUCCESS;
}
