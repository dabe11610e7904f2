package com.galnevex.mjsj.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String checks and the unit a fuel is sold in.
 */
public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isEmail(String s) {
        return !TextUtils.isEmpty(s) && EMAIL.matcher(s.trim()).matches();
    }

    /**
     * Liquid fuels (petrol and diesel, named like "92#汽油枪", or diesel's gas type code "2") are
     * sold by the litre (升, as the order list shows them); gas (CNG, LNG) by the kilogram.
     */
    public static String getUnit(String fuelItemName) {
        if (fuelItemName != null && (fuelItemName.contains("#") || fuelItemName.contains("汽油") || fuelItemName.contains("柴油") || "2".equals(fuelItemName))) {
            return "升";
        }
        return "kg";
    }
}
