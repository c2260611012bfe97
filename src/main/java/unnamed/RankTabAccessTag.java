package unnamed;

/**
 * Marks the constructors meant for RankTabActivity; callers pass null.
 */
public final class RankTabAccessTag {
}
