/*
 * Formats millisecond timestamps as text, and computes an hour offset and the current hour. It
 * uses the device's default time zone.
 */
package com.zallero.daming.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具: 时间戳均为毫秒
 */
public class DateUtils {

    /**
     * 时间戳按 pattern 格式化, pattern 为空时用 "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStamp2Date(long millis, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new SimpleDateFormat is built on every call, so the method holds no shared formatter
        // state between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Same result as timeStamp2Date; a null or empty pattern also falls back to the full date-time
     * form.
     */
    public static String getDate(long millis, String pattern) {
        return timeStamp2Date(millis, pattern);
    }

    /**
     * 给定时间加上 hours 小时后的时间戳
     */
    public static long nowTimeAddTime(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries the overflow into the date, so 23:00 plus 2 gives 01:00 on the next
        // day. Negative hours move back in time.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTimeInMillis();
    }

    /**
     * 精确到分钟, 如 "2020-05-01 14:30"
     */
    public static String getDetailsTime(long millis) {
        return timeStamp2Date(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前是几点 (0-23)
     */
    public static int getNowHour() {
        // Read in the default time zone, so 14:30 returns 14.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
