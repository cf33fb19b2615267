/*
 * Formats millisecond times as date texts and builds the week and month presets by moving a
 * Calendar back. It also parses texts back into dates or seconds and compares two date texts.
 * Formatting methods create a new SimpleDateFormat on each call. Internal parsing goes through
 * parse, which is strict and returns null instead of throwing. All methods use the device's
 * default time zone.
 */
package com.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app. Times are milliseconds unless a name says otherwise.
 * Formats: getStringDate "yyyy-MM-dd HH:mm" (the pickers' minute precision), getStringDate2 and
 * format4 "MM-dd HH:mm" (list rows), getStringDate3 and the YYMMDD methods "yyyy-MM-dd".
 */
public class DateUtils {

    /** Month, day and time of a list row, e.g. "06-01 18:20". */
    public static final DateFormat format4 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    private static final String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DAY = "yyyy-MM-dd";

    /** "2018-06-01 18:20" */
    public static String getStringDate(long time) {
        // A new formatter per call means callers on different threads never share formatter state.
        return new SimpleDateFormat(FORMAT_MINUTE, Locale.CHINA).format(new Date(time));
    }

    /** "06-01 18:20" */
    public static String getStringDate2(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** "2018-06-01" */
    public static String getStringDate3(long time) {
        return new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).format(new Date(time));
    }

    /** "2018-06-01" */
    public static String getStringYYMMDDDate(long time) {
        return new SimpleDateFormat(FORMAT_DAY, Locale.CHINA).format(new Date(time));
    }

    /**
     * The day 7 days before the given time, "yyyy-MM-dd": with today, the week preset runs from
     * that day to today.
     */
    public static String getRecentWeekYYMMDDDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding -7 days rolls across month and year ends: from 3 March the result is 24 February,
        // or 25 February in a leap year.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return getStringYYMMDDDate(calendar.getTimeInMillis());
    }

    /**
     * The same day one month before the given time, "yyyy-MM-dd" (the last day of a shorter month
     * when that day does not exist there).
     */
    public static String getRecentMonthYYMMDDDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.add on MONTH clamps the day, so 31 March gives 28 February, or 29 in a leap
        // year.
        calendar.add(Calendar.MONTH, -1);
        return getStringYYMMDDDate(calendar.getTimeInMillis());
    }

    /**
     * Parses a text with the given format; null when the text is empty or does not match.
     */
    public static Calendar getStringToCalendar(String text, DateFormat format) {
        if (text == null || format == null) {
            return null;
        }
        try {
            Date date;
            // The lock on the passed format makes callers that share one instance, such as
            // format4, parse one at a time, since SimpleDateFormat keeps parse state inside the
            // object.
            synchronized (format) {
                // The passed format keeps its own leniency, and parse stops where the pattern
                // ends, so trailing text is ignored; empty or unmatched text throws
                // ParseException, which becomes null below.
                date = format.parse(text);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Seconds since 1970 of a "yyyy-MM-dd HH:mm" text (as getStringDate writes it); a text with
     * seconds or only a day is read too. Null when it cannot be read.
     */
    public static Long getStringToLong(String text) {
        // Patterns go from longest to shortest because parse reads only a prefix, so trying
        // "yyyy-MM-dd" first would accept "2018-06-01 18:20" and drop the time. "2018-06-01 18:20"
        // fails the seconds pattern and matches the minute one.
        Date date = parse(text, FORMAT_MINUTE + ":ss");
        if (date == null) {
            date = parse(text, FORMAT_MINUTE);
        }
        if (date == null) {
            date = parse(text, FORMAT_DAY);
        }
        // getTime is in milliseconds, so dividing by 1000 truncates to whole seconds.
        return date == null ? null : date.getTime() / 1000L;
    }

    /**
     * True when the first "yyyy-MM-dd" day is later than the second; false when either is
     * unreadable.
     */
    public static boolean isBigYYMMDDDate(String first, String second) {
        // Only the day part is read, so any time after it is ignored; the same day twice gives
        // false because after() is strict.
        Date d1 = parse(first, FORMAT_DAY);
        Date d2 = parse(second, FORMAT_DAY);
        return d1 != null && d2 != null && d1.after(d2);
    }

    /**
     * True when the first "yyyy-MM-dd HH:mm" time is later than the second; false when either
     * is unreadable.
     */
    public static boolean isBigYYMMDDHHMMDate(String first, String second) {
        Date d1 = parse(first, FORMAT_MINUTE);
        Date d2 = parse(second, FORMAT_MINUTE);
        return d1 != null && d2 != null && d1.after(d2);
    }

    /**
     * A reminder offset in minutes as text: "-1" (or empty) "不提醒", "0" "事件发生时",
     * "5" "提前5分钟", "120" "提前2小时", "1440" "提前1天", "10080" "提前7天".
     */
    public static String getFormatMins(String mins) {
        // "-1" and blank text are caught before parsing, so they never reach parseInt.
        if (mins == null || mins.trim().length() == 0 || "-1".equals(mins.trim())) {
            return "不提醒";
        }
        int minutes;
        try {
            minutes = Integer.parseInt(mins.trim());
        } catch (NumberFormatException e) {
            return mins;
        }
        if (minutes < 0) {
            return "不提醒";
        }
        if (minutes == 0) {
            return "事件发生时";
        }
        // Days are tested before hours, so 1440 gives "提前1天" rather than "提前24小时"; 90 is neither a
        // whole day nor a whole hour, so it gives "提前90分钟".
        if (minutes % 1440 == 0) {
            return "提前" + minutes / 1440 + "天";
        }
        if (minutes % 60 == 0) {
            return "提前" + minutes / 60 + "小时";
        }
        return "提前" + minutes + "分钟";
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict mode rejects out-of-range fields such as "2018-02-30" instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
