// Stand-in for the obfuscated expression library's evaluator b.a.a.x (not served by any
// registry): evaluates arithmetic text, handing the parsing to javaluator's DoubleEvaluator.
package b.a.a;

import com.fathzer.soft.javaluator.DoubleEvaluator;

public class x {

    private final DoubleEvaluator evaluator = new DoubleEvaluator();

    /** Evaluates expression; the calculator signs × and ÷ count as * and /. */
    public Double a(String expression) throws y {
        String text = expression.replace('×', '*').replace('÷', '/');
        try {
            return evaluator.evaluate(text);
        } catch (IllegalArgumentException e) {
            throw new y("Not an expression: " + expression, e);
        }
    }
}
