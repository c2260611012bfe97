package unnamed;

import cn.dorvemex.android.shuati.utils.AnswerUtil;

import java.util.ArrayList;

/**
 * One way of matching a blank's answer against an alternative: the ranges that match, the ranges
 * that differ, and the cost, which is the total length of the differing ranges.
 */
public class IndexCandidate {
    final AnswerUtil util;
    /**
     * Each Integer[] is one range of indexes. The lists are kept as passed, not copied, so later
     * changes by the caller show here.
     */
    private final ArrayList<Integer[]> correctIndexes;
    private final ArrayList<Integer[]> wrongIndexes;
    /**
     * Cost is stored as given; nothing here recomputes it from wrongIndexes.
     */
    private final int cost;

    public IndexCandidate(AnswerUtil util, ArrayList<Integer[]> correctIndexes, ArrayList<Integer[]> wrongIndexes, int cost) {
        this.util = util;
        this.correctIndexes = correctIndexes;
        this.wrongIndexes = wrongIndexes;
        this.cost = cost;
    }

    public ArrayList<Integer[]> getCorrectIndexes() {
        return correctIndexes;
    }

    public ArrayList<Integer[]> getWrongIndexes() {
        return wrongIndexes;
    }

    public int getCost() {
        return cost;
    }
}
