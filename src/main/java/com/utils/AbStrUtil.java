/*
 * Validates and formats the text the screens show or accept. It covers blank checks, regex tests
 * for phone numbers, codes, passwords and numbers, and display forms for phone numbers, money and
 * relative times. It also spells Chinese numerals and deep-copies lists. Every method is static,
 * and the only shared state is the two lookup tables used by getZnNumber. Most checks return false
 * or an empty result for null instead of throwing.
 */
package com.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * String checks and formats used by the screens: empty tests, phone numbers, codes, numbers.
 */
public class AbStrUtil {

    /**
     * Indexed by digit value, so ZN_DIGITS[5] is the numeral for 5; index 0 is also the filler
     * written where zeros were skipped.
     */
    private static final String[] ZN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by a digit's position from the right within four digits: 0 ones, 1 tens, 2 hundreds,
     * 3 thousands. Larger numbers are split at 10000 before this table is used.
     */
    private static final String[] ZN_UNITS = {"", "十", "百", "千"};

    /**
     * Null, "" and text of only whitespace count as empty.
     */
    public static boolean isEmpty(String str) {
        // trim() makes text such as "  " count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Like isEmpty, and also the text "null" (as a page script may pass for a missing title).
     */
    public static boolean isEmpty2(String str) {
        // The "null" test runs only after isEmpty has ruled out a null reference, so trim() cannot
        // fail; "NULL" and " null " match too.
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Spaces are ignored, so the text that
     * PhoneView shows ("138 1234 5678") passes too.
     */
    public static boolean isMobileNo(String mobile) {
        if (mobile == null) {
            return false;
        }
        // Only spaces are removed, so "138-1234-5678" or a "+86" prefix fails the 11-digit
        // pattern.
        return mobile.replace(" ", "").matches("^1\\d{10}$");
    }

    /**
     * Shows a phone number in 3-4-4 sections, as PhoneView does: "13812345678" -> "138 1234 5678".
     * Null gives "".
     */
    public static String sectionShow(String phone) {
        if (phone == null) {
            return "";
        }
        // Spaces are dropped first so a number that is already sectioned is not spaced twice; any
        // length is accepted, e.g. "1381" gives "138 1".
        String digits = phone.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the characters at index 3 and 7, which splits 11 digits into 3,
            // 4 and 4.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Hides the middle of a phone number: "13812345678" -> "138****5678". Numbers shorter than 7
     * digits are shown as they are; null gives "".
     */
    public static String inVisablePhoneShow(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replace(" ", "");
        // With exactly 7 digits the kept head and tail overlap: "1234567" gives "123****4567".
        if (digits.length() < 7) {
            return digits;
        }
        return digits.substring(0, 3) + "****" + digits.substring(digits.length() - 4);
    }

    /**
     * An SMS code: exactly 4 digits.
     */
    public static boolean isCaptchaString(String code) {
        return code != null && code.matches("^\\d{4}$");
    }

    /**
     * A password: 6 to 18 characters without whitespace.
     */
    public static boolean isPwdString(String pwd) {
        return pwd != null && pwd.matches("^\\S{6,18}$");
    }

    /**
     * Only digits (a non-negative whole number), e.g. "42"; null and "" are not numbers.
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("^\\d+$");
    }

    /**
     * A plain decimal number with an optional sign, e.g. "10", "5.5", "-3.25".
     */
    public static boolean isDecimal(String str) {
        return str != null && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /**
     * An amount typed by the user: digits with an optional fraction, e.g. "100" or "99.5".
     */
    public static boolean isDoubleOrFloat(String str) {
        return str != null && str.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * Groups the thousands of a number: "1234567.5" -> "1,234,567.5". Empty gives "0"; text that
     * is not a number is returned as it is.
     */
    public static String moneyForMat(String money) {
        if (isEmpty(money)) {
            return "0";
        }
        try {
            // BigDecimal throws NumberFormatException for text that is not a number, and the catch
            // turns that into the unchanged input.
            BigDecimal value = new BigDecimal(money.trim());
            // The pattern keeps at most two decimals, rounded with DecimalFormat's default
            // half-even mode; the grouping and decimal signs follow the default locale.
            return new DecimalFormat("#,##0.##").format(value);
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * A count in Chinese numerals, as in "第三次": 1 -> "一", 10 -> "十", 12 -> "十二",
     * 105 -> "一百零五", 20000 -> "二万".
     */
    public static String getZnNumber(int number) {
        // A negative number is spelled as its absolute value after the minus sign.
        if (number < 0) {
            return "负" + getZnNumber(-number);
        }
        if (number < 10) {
            return ZN_DIGITS[number];
        }
        // Numbers from 10000 up are split into a count of 万 and a remainder below 10000, each
        // spelled by a recursive call: 123456 gives high 12 and low 3456.
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            String result = getZnNumber(high) + "万";
            if (low == 0) {
                return result;
            }
            // A gap in the lower four digits is read as "零", e.g. 10005 -> "一万零五".
            return result + (low < 1000 ? "零" : "") + getZnNumber(low);
        }
        StringBuilder sb = new StringBuilder();
        String digits = String.valueOf(number);
        boolean zero = false;
        // Zeros set a flag instead of being written, so a run of inner zeros becomes one "零"
        // before the next non-zero digit, and trailing zeros leave nothing: 100 gives "一百", 1005
        // gives "一千零五".
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(ZN_DIGITS[0]);
                zero = false;
            }
            sb.append(ZN_DIGITS[d]).append(ZN_UNITS[unit]);
        }
        String result = sb.toString();
        // 10 to 19 are read "十…", not "一十…".
        if (number < 20) {
            // The loop writes "一十…" for 10 to 19, so the leading "一" is cut: 12 goes from "一十二" to
            // "十二".
            result = result.substring(1);
        }
        return result;
    }

    /**
     * How long ago a moment (milliseconds) was: "刚刚", "5分钟前", "3小时前", "昨天 18:20", then the
     * date ("06-01 18:20" this year, "2017-06-01 18:20" before).
     */
    public static String getTipTime(long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        // A future moment (negative diff) skips the minute and hour texts and falls through to the
        // calendar checks.
        if (diff >= 0) {
            if (diff < 60 * 1000L) {
                return "刚刚";
            }
            if (diff < 60 * 60 * 1000L) {
                // Counts whole minutes, rounded down: 5 minutes 59 seconds gives "5分钟前".
                return diff / (60 * 1000L) + "分钟前";
            }
        }
        Calendar today = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        // "小时前" is used only within the same calendar day, so a moment two hours ago but before
        // midnight is shown as "昨天 …" instead.
        if (diff >= 0 && isSameDay(today, time)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add moves back across month and year ends, so on 1 January this lands on 31
        // December of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Date date = new Date(timeMillis);
        if (isSameDay(yesterday, time)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (today.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Two calendars are the same day when year and day of year both match, each read in its own
     * time zone.
     */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A deep copy of a list of Serializable objects, made by serializing it and reading it back,
     * so changing the copy leaves the source alone.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // The list and every element must be Serializable, otherwise writeObject throws
        // NotSerializableException, which is an IOException.
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        out.close();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
        try {
            // readObject builds new objects from the bytes, so no element is shared with the
            // source; the cast is unchecked.
            return (List<T>) in.readObject();
        } finally {
            in.close();
        }
    }
}
