/*
 * Compares user answers with correct answers and locates right and wrong character spans in the
 * user's text. A single shared instance is reached through getInstance. isCorrect treats type 201
 * as comma-separated choices and every other type as a JSON array of strings, checking each blank
 * with isOneBlankCorrect, where slashes separate accepted alternatives. getIndexs uses the same
 * JSON format and slash alternatives to produce start and end offsets.
 */
package cn.dorvemex.android.shuati.utils;

import com.google.common.base.Splitter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.IndexCandidate;

public class AnswerUtil {
	public static final String KEY_CORRECT_INDEX = "correct_index";
	public static final String KEY_WRONG_INDEX = "wrong_index";
	private static AnswerUtil instance = new AnswerUtil();

	public static AnswerUtil getInstance() {
		return instance;
	}

	private AnswerUtil() {
	}

	/**
	 * 判断是否答对
	 */
	public boolean isCorrect(String userAnswer, String correctAnswer, int type) {
		// 201: 多选
		if (type == 201) {
			// 多选
			if (userAnswer == null || correctAnswer == null) {
				return false;
			}
			List<String> unswers = Splitter.on(",").splitToList(userAnswer);
			List<String> rightAnswers = Splitter.on(",").splitToList(correctAnswer);
			// Order does not matter: "B,A" against "A,B" is correct, while a different number of
			// items is wrong.
			if (unswers.size() == rightAnswers.size()) {
				for (String string : unswers) {
					if (!rightAnswers.contains(string)) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}

		} else {
			// 填空
			try {
				// Gson parses each side as a JSON array of strings; malformed JSON throws and is
				// reported as false, and a null string parses to null, which is also false.
				String[] unswers = new Gson().fromJson(userAnswer, String[].class);
				String[] rightAnswers = new Gson().fromJson(correctAnswer, String[].class);
				if (unswers == null || rightAnswers == null || unswers.length != rightAnswers.length) {
					return false;
				}
				for (int i = 0; i < rightAnswers.length; i++) {
					if (!isOneBlankCorrect(unswers[i], rightAnswers[i])) {
						return false;
					}
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		}
	}

	/**
	 * 判断填空是否答对，每一个小题对应的校验，例如 [月/月份]对应 [月份]返回true
	 */
	public boolean isOneBlankCorrect(String userAnswer, String correctAnswer) {
		if (userAnswer == null || correctAnswer == null) {
			return false;
		}
		// Matching is exact and case-sensitive against each alternative.
		Iterable<String> result = Splitter.on("/").split(correctAnswer);
		for (String correct : result) {
			if (correct.equals(userAnswer)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param userAnswerJson
	 *            用户答案
	 * @param correctAnswerJson
	 *            正确答案
	 * @return Map key为correct_index和wrong_index 下标0代表开始位置，1代表结束位置
	 */
	public HashMap<String, ArrayList<Integer[]>> getIndexs(String userAnswerJson, String correctAnswerJson) {
		// Offsets refer to the user's non-empty answers joined in order, with "\r\n" after an
		// answer only when the next entry is non-empty. Only answers with a non-empty correct
		// counterpart produce ranges. If parsing or indexing throws, the trace is printed and the
		// map comes back without either key.
		HashMap<String, ArrayList<Integer[]>> results = new HashMap<String, ArrayList<Integer[]>>();
		Gson gson = new Gson();
		try {
			String[] userAnswers = gson.fromJson(userAnswerJson, String[].class);
			String[] correctAnswers = gson.fromJson(correctAnswerJson, String[].class);
			ArrayList<Integer[]> correctIndexs = new ArrayList<Integer[]>();
			ArrayList<Integer[]> wrongIndexs = new ArrayList<Integer[]>();
			if (userAnswers != null) {
				String elementText = "";
				for (int i = 0; i < userAnswers.length; i++) {
					if (isNullOrEmpty(userAnswers[i])) {
						continue;
					}
					String userAnswer = userAnswers[i];
					int elementStart = elementText.length();
					elementText += userAnswer;
					if (i < userAnswers.length - 1 && !isNullOrEmpty(userAnswers[i + 1])) {
						elementText += "\r\n";
					}
					if (correctAnswers == null || isNullOrEmpty(correctAnswers[i])) {
						continue;
					}
					// 正常位置
					Integer[] normalIndex = new Integer[] { -1, -1 };
					// 容错位置
					Integer[] faultIndex = new Integer[] { -1, -1 };

					Iterable<String> result = Splitter.on("/").split(correctAnswers[i]);

					// The offset is where this answer was appended to elementText.
					int elementPosition = elementStart;

					boolean isRight = false;

					ArrayList<IndexCandidate> candidates = new ArrayList<IndexCandidate>();

					// Each slash-separated alternative becomes a candidate holding its matching
					// spans, its mismatched spans and a cost equal to the number of mismatched
					// characters.
					for (String correct : result) {
						// -1代表未开始
						Integer[] findPoint = new Integer[] { -1, -1 };
						Integer[] faultPoint = new Integer[] { -1, -1 };
						ArrayList<Integer[]> faultPoints = new ArrayList<Integer[]>();
						ArrayList<Integer[]> findPoints = new ArrayList<Integer[]>();
						int cost = 0;
						// Equal length allows a position-by-position comparison; for correct
						// "abcd" and user "abxd" at offset 0 this gives right spans [0,2] and
						// [3,4], wrong span [2,3] and cost 1.
						if (correct.length() == userAnswer.length()) {
							// 存在等长的候选答案，按字符比对
							isRight = true;

							// An exact match is a zero-cost candidate and ends the search over
							// alternatives.
							if (correct.equals(userAnswer)) {
								findPoint[0] = elementPosition;
								findPoint[1] = elementPosition + correct.length();
								findPoints.add(findPoint);

								candidates.add(new IndexCandidate(this, findPoints, faultPoints, cost));

								break;

							}
							for (int j = 0; j < correct.length(); j++) {
								char correctChar = correct.charAt(j);
								char userChar = userAnswer.charAt(j);
								// Open spans hold offsets relative to the answer and are shifted
								// by elementPosition only when closed.
								if (correctChar == userChar) {
									if (findPoint[0] == -1) {
										findPoint[0] = j;
									}
									if (faultPoint[0] != -1) {
										faultPoint[1] = j + elementPosition;
										faultPoint[0] = faultPoint[0] + elementPosition;
										faultPoints.add(faultPoint);
										cost += faultPoint[1] - faultPoint[0];
										faultPoint = new Integer[] { -1, -1 };
									}
								} else {
									if (faultPoint[0] == -1) {
										faultPoint[0] = j;
									}
									if (findPoint[0] != -1) {
										findPoint[1] = j + elementPosition;
										findPoint[0] = findPoint[0] + elementPosition;
										findPoints.add(findPoint);
										findPoint = new Integer[] { -1, -1 };
									}
								}
							}
							// correct和userAnswer遍历结束时，进行结束处理
							if (findPoint[0] != -1) {
								findPoint[1] = correct.length() + elementPosition;
								findPoint[0] = findPoint[0] + elementPosition;
								findPoints.add(findPoint);
							}
							if (faultPoint[0] != -1) {
								faultPoint[1] = correct.length() + elementPosition;
								faultPoint[0] = faultPoint[0] + elementPosition;
								cost += faultPoint[1] - faultPoint[0];
								faultPoints.add(faultPoint);
							}
						} else {
							// An alternative of different length marks the whole answer wrong, at
							// a cost of its full length.
							faultPoint[0] = elementPosition;
							faultPoint[1] = elementPosition + userAnswer.length();
							cost += userAnswer.length();
							faultPoints.add(faultPoint);
						}
						candidates.add(new IndexCandidate(this, findPoints, faultPoints, cost));
					}

					if (isRight) {
						// 取代价最小的候选答案
						int minCost = 9999;
						int minIndex = 0;
						for (int j = 0; j < candidates.size(); j++) {
							if (candidates.get(j).getCost() < minCost) {
								minCost = candidates.get(j).getCost();
								minIndex = j;
							}
						}

						correctIndexs.addAll(candidates.get(minIndex).getCorrectIndexes());

						wrongIndexs.addAll(candidates.get(minIndex).getWrongIndexes());

					} else {
						// 没有等长的候选答案,整段写入错误的index
						faultIndex[0] = elementPosition;
						faultIndex[1] = elementPosition + userAnswer.length();
						wrongIndexs.add(faultIndex);
					}
				}

			}

			results.put(KEY_CORRECT_INDEX, correctIndexs);
			results.put(KEY_WRONG_INDEX, wrongIndexs);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	boolean isNullOrEmpty(String string) {
		return string == null || "".equals(string);
	}

}
