/*
 * Plain JUnit tests of AnswerUtil's answer checks on its shared instance, with question types 201
 * and 202 passed as given.
 */
package cn.dorvemex.android.shuati.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnswerUtilTest {
    private final AnswerUtil util = AnswerUtil.getInstance();

    @Test
    public void aMultipleChoiceCountsOnlyWhenAllItsAnswersArePicked() {
        // Order does not matter, as "2,0" matches "0,2"; a subset or a superset of the key fails.
        assertTrue(util.isCorrect("2,0", "0,2", 201));
        assertFalse(util.isCorrect("0", "0,2", 201));
        assertFalse(util.isCorrect("0,1,2", "0,2", 201));
    }

    @Test
    public void aBlankTakesAnyOfItsAlternatives() {
        // A blank's key may list alternatives split by "/", so "三" passes against "3/三"; a null
        // blank fails.
        assertTrue(util.isCorrect("[\"-3\",\"三\"]", "[\"-3\",\"3/三\"]", 202));
        assertFalse(util.isCorrect("[\"-3\",null]", "[\"-3\",\"3/三\"]", 202));
    }

    @Test
    public void aBlankIsMarkedWhereItStandsEvenWhenAnEarlierOneReadsTheSame() {
        // the answers are joined as "3\r\n3": the second blank starts at 3
        assertArrayEquals(new Integer[] {3, 4}, util.getIndexs("[\"3\",\"3\"]", "[\"3\",\"4\"]")
                .get(AnswerUtil.KEY_WRONG_INDEX).get(0));
    }
}
