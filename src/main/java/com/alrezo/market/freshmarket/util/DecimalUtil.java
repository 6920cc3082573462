package com.alrezo.market.freshmarket.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on strings, with BigDecimal. Results have two decimals ("8.2" gives "8.20");
 * a null or empty input counts as 0.
 */
public class DecimalUtil {

    public static String double2(String v) {
        return scale(decimal(v));
    }

    public static String multiply(String a, String b) {
        return scale(decimal(a).multiply(decimal(b)));
    }

    public static String add(String a, String b) {
        return scale(decimal(a).add(decimal(b)));
    }

    private static BigDecimal decimal(String v) {
        return TextUtils.isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(v.trim());
    }

    private static String scale(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
