/*
 * Modes passed along when grades and chapters are reloaded through DataManager.
 */
package unnamed;

public enum UpdateMode {
    anyway, anywayAndCheck, online;
}
