/*
 * Runs add, subtract, multiply, round, compare and format on doubles by turning each operand into
 * a BigDecimal, doing the step there and converting back to a double. The operand is first turned
 * into text with Double.toString, which gives the shortest decimal text for a value, so 0.1
 * becomes exactly 0.1 rather than its binary expansion.
 */
package com.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Exact money arithmetic: doubles go through BigDecimal (by their decimal text) so that, for
 * example, 0.1 + 0.2 gives 0.3.
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        // NaN and infinite values have no BigDecimal form, so every method here throws
        // NumberFormatException for them.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to the given number of decimals: round(2.345, 2) is 2.35.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Scale 0 rounds to a whole number, so round(2.5, 0) is 3.0.
        return new BigDecimal(Double.toString(v)).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * -1, 0 or 1 as v1 is less than, equal to or greater than v2, compared exactly.
     */
    public static int compareTo(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).compareTo(new BigDecimal(Double.toString(v2)));
    }

    /**
     * An amount with at most two decimals and no trailing zeros: 15.5 -> "15.5", 70.0 -> "70",
     * 1.005 -> "1.01".
     */
    public static String format(double v) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(java.math.RoundingMode.HALF_UP);
        // The BigDecimal is formatted rather than the double, so 1.005 rounds up under HALF_UP.
        // "0.##" drops a zero fraction, so 70.0 prints "70".
        return df.format(new BigDecimal(Double.toString(v)));
    }
}
