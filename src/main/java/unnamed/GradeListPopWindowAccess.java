package unnamed;

/**
 * Marker type that lets only holders of it reach GradeListAdapter2's public constructor.
 */
public final class GradeListPopWindowAccess {}
