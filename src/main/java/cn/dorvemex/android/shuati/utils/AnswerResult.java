/*
 * Per-question display flags, filled by AnswerCalculator.resolveAnswer.
 */
package cn.dorvemex.android.shuati.utils;

public class AnswerResult {
	public boolean answerable;
	public boolean answered;
	public boolean isCorrect;
	public boolean isCollect;
}
