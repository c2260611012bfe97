/*
 * Load states for two requests: exam dates, which also have a no-school case, and exam ranges.
 */
package unnamed;

public enum ExamLoadState {
	DATE_SUCCESS,
	DATE_LOADING,
	DATE_FAILED,
	DATE_NO_SCHOOL,
	RANGE_SUCCESS,
	RANGE_LOADING,
	RANGE_FAILED
}
