package cn.dorvemex.android.shuati.utils;

/**
 * A plain tally of answer outcomes. All counts start at 0.
 */
public class UserReport{
	public int answered=0;//已做题数
	public int rightCount=0;//正确数目
	public int wrongCount=0;//答错数目
	public int notAnwsered=0;//未做题数
	public int answerDisable=0;//无法作答
}
