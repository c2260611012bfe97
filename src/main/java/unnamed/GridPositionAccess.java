package unnamed;

/**
 * Marker type that lets only holders of it reach GridPosition's public constructor.
 */
public final class GridPositionAccess {}
