/*
 * View states that ExamReportHistoryImpl.applyViewState switches between while a report history
 * loads.
 */
package unnamed;

public enum ExamReportState {
    Success, Loading, Fail, Empty;
}
