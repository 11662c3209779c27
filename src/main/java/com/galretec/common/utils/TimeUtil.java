/*
 * Re-formats server timestamps by parsing them with one fixed input pattern and printing them with
 * the caller's pattern, and returns an empty string instead of throwing when the input can't be
 * parsed.
 */
package com.galretec.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 把服务器时间（"yyyy-MM-dd HH:mm:ss"）按 pattern 重新格式化，
     * 例如 ("2024-03-05 10:20:30", "yyyy.MM.dd") -> "2024.03.05"。空串或无法解析时返回 ""。
     */
    public static String formatStringDate(String date, String pattern) {
        Date parsed = parse(date, "yyyy-MM-dd HH:mm:ss");
        return parsed == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    private static Date parse(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields, such as month 13 or 2024-02-30, instead of
        // rolling them over into a later date.
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
