/*
 * Evaluates typed arithmetic with the javaluator DoubleEvaluator and formats results for display.
 * evaluate strips commas and trailing operators before parsing, and returns null for blank or
 * unparsable input. format chooses plain, extended or scientific notation by magnitude. configure
 * rebuilds all three formats for a number of decimal places and can be called again to change
 * them.
 */
package i.plc.util;

import android.text.TextUtils;

import com.fathzer.soft.javaluator.DoubleEvaluator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ExpressionEvaluator {

    private final DoubleEvaluator parser = new DoubleEvaluator();
    private DecimalFormat plainFormat;
    private DecimalFormat fullFormat;
    private DecimalFormat scientificFormat;

    public ExpressionEvaluator(int decimalPlace) {
        configure(decimalPlace);
    }


    private static boolean isOperator(char ch) {
        return "+-×÷/*".indexOf(ch) != -1;
    }

    public Double evaluate(String string) {
        Logger.getInstance().verbose("ExpressionEvaluator", "Evaluating " + string);

        // Commas match the grouping separator that format emits, so they are removed before
        // parsing.
        string = string.replace(",", "");

        Double result = null;

        if (!TextUtils.isEmpty(string.trim())) {
            String temp = string;
            int len = string.length();
            // Drops trailing operators, so an unfinished entry like "12+-" evaluates as "12".
            while (len > 0 && isOperator(string.charAt(len - 1))) {
                temp = string.substring(0, len - 1);
                len = len - 1;
            }

            try {
                // The calculator signs × and ÷ count as * and /.
                result = parser.evaluate(temp.replace('×', '*').replace('÷', '/'));
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }


    /**
     * A billion or more goes scientific on the floored value, and 1 up to a billion uses the plain
     * grouped pattern. From 0.0001 up to 1 it uses plain, or the four-extra-decimal pattern if
     * plain rounds to zero, and smaller nonzero values go scientific. With 2 decimals, 1234.567
     * gives "1,234.57".
     */
    public String format(Double value) {
        if (value == null) {
            return "";
        }

        String number = String.valueOf(value);

        if (Math.abs(value) >= 1.0) {
            if (Math.abs(value) >= 1000000000) {
                number = scientificFormat.format(Math.floor(value));
            }
            if (Math.abs(value) < 1000000000) {
                number = plainFormat.format(value);
            }

        } else if (Math.abs(value) < 1 && Math.abs(value) > 0.0) {
            if (Math.abs(value) >= 0.0001) {
                number = plainFormat.format(value);
                if (number.equalsIgnoreCase("0") || number.equalsIgnoreCase("-0")) {
                    number = fullFormat.format(value);
                }
            }
            if (Math.abs(value) < 0.0001) {
                number = scientificFormat.format(value);
            }
        }

        // NaN matches neither range and keeps String.valueOf's "NaN", which is shown as an empty
        // string; an exact zero stays "0.0" and becomes "0".
        if (number.equalsIgnoreCase("Nan")) {
            number = "";
        } else if (number.equalsIgnoreCase("0.0") || number.equalsIgnoreCase("-0.0")) {
            number = "0";
        }

        number = number.replace("Infinity", "∞");
        return number;
    }

    public void configure(int decimalPlace) {
        Logger.getInstance().verbose("ExpressionEvaluator", "Configuring evaluator with " + decimalPlace + " decimal places");

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator(',');

        // Each decimal place adds an optional digit to the plain pattern and a required digit to
        // the scientific one, so 3 places give "...###.###" and "0.000E0".
        StringBuilder patternPlain = new StringBuilder("###,###,###,###,###,###,###,###,###,###,###.");
        StringBuilder patternSci = new StringBuilder("0.");
        for (int i = 0; i < decimalPlace; i++) {
            patternPlain.append("#");
            patternSci.append("0");
        }
        patternSci.append("E0");

        plainFormat = new DecimalFormat(patternPlain.toString(), symbols);
        // fullFormat is the plain pattern with four more optional decimals, used when plain output
        // would round a small value to zero.
        fullFormat = new DecimalFormat(patternPlain.append("####").toString(), symbols);
        scientificFormat = new DecimalFormat(patternSci.toString(), symbols);
    }
}
