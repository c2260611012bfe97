package unnamed;

/**
 * Marker type that lets only holders of it reach ChapterExamClickListener's public constructor.
 */
public final class ChapterExamClickAccess {}
