/*
 * Each helper reads its strings through num, runs one add, subtract, multiply or divide on
 * BigDecimal, and rounds through money before returning a double or plain text.
 */
package com.galnevex.mjsj.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Decimal arithmetic on the number strings the backend sends. Empty or unparsable input counts as
 * 0; money results are rounded half-up to 2 decimals.
 */
public class CharacterOperationUtils {

    /**
     * Null also takes the empty branch, and the string is trimmed first, so " 12.5 " reads as
     * 12.5.
     */
    private static BigDecimal num(String s) {
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * intValue drops the fraction, so "3.9" gives 3.
     */
    public static int geIntNumber(String s) {
        return num(s).intValue();
    }

    public static double getDoubleumber(String s) {
        return num(s).doubleValue();
    }

    public static double getRmbAdd(String a, String b) {
        return money(num(a).add(num(b))).doubleValue();
    }

    /**
     * A null list gives "0.00"; a bad entry adds 0, and ["1.005","2"] sums to 3.005, which gives
     * "3.01".
     */
    public static String getRmbAdd(List<String> values) {
        BigDecimal sum = BigDecimal.ZERO;
        if (values != null) {
            for (String v : values) {
                sum = sum.add(num(v));
            }
        }
        return money(sum).toPlainString();
    }

    /** a / b to 2 decimals; 0 when b is 0. */
    public static double getRmbDivide(String a, String b) {
        BigDecimal d = num(b);
        if (d.signum() == 0) {
            return 0;
        }
        // Rounds at scale 2 inside the divide instead of through money, so "10" / "3" gives 3.33.
        return num(a).divide(d, 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double getRmbMultiply(String a, String b) {
        return money(num(a).multiply(num(b))).doubleValue();
    }

    public static String getRmbMultiplyMoney(String a, String b) {
        return money(num(a).multiply(num(b))).toPlainString();
    }

    public static String getRmbMultiplyStr(String a, String b) {
        return money(num(a).multiply(num(b))).toPlainString();
    }

    public static double getSubtract(String a, String b) {
        return money(num(a).subtract(num(b))).doubleValue();
    }

    /** a - b as text without trailing zeros: "1000" - "350" gives "650". */
    public static String getSubtractString(String a, String b) {
        // Without toPlainString the stripped value would print in exponent form: "1000" - "0"
        // becomes 1000.00, strips to 1E+3 and prints as "1000".
        return money(num(a).subtract(num(b))).stripTrailingZeros().toPlainString();
    }
}
