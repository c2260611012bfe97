package unnamed;

/**
 * Marks the constructor meant for the class that owns the helper; callers pass null.
 */
public final class IndexHolderAccess {
}
