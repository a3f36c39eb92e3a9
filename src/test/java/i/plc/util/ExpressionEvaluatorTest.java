/*
 * Checks the expression evaluator built with 2. Its evaluate ignores a trailing operator and
 * thousands commas and gives null for blank or unparsable text. Its format rounds with grouping
 * and switches to scientific notation for very large or very small values.
 */
package i.plc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import i.plc.TestPlcApplication;

/** Value modifier rule: evaluating (trimmed) expressions and formatting their results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class ExpressionEvaluatorTest {

    private final ExpressionEvaluator evaluator = new ExpressionEvaluator(2);

    @Test
    public void evaluateTrimsCommasAndTrailingOperators() {
        assertEquals(12.0, evaluator.evaluate("12+"), 0);
        assertEquals(2000.0, evaluator.evaluate("1,000*2"), 0);
        assertNull(evaluator.evaluate("  "));
        assertNull(evaluator.evaluate("x/2"));
    }

    @Test
    public void formatRoundsAndSwitchesToScientific() {
        assertEquals("5", evaluator.format(5.0));
        assertEquals("1,234.57", evaluator.format(1234.5678));
        assertEquals("1.50E9", evaluator.format(1.5e9));
        // 0.001 stays plain while 0.000025 turns scientific; zero prints as 0 and NaN as an empty
        // string.
        assertEquals("0.001", evaluator.format(0.001));
        assertEquals("2.50E-5", evaluator.format(0.000025));
        assertEquals("0", evaluator.format(0.0));
        assertEquals("", evaluator.format(Double.NaN));
    }
}
