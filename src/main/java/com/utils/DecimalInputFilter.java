/*
 * Rejects keystrokes and pastes that would leave a text field holding something other than a
 * bounded decimal number. Each edit is applied to a copy of the current text. The resulting string
 * is checked against a pattern that is built once from the allowed decimals, and then against max.
 * cutDecimals is tried only when an edit replaces the whole text.
 */
package com.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an input field hold only a non-negative number with at most the given decimals and no
 * larger than max: with (999999.99, 2), "12.5" and "12." may be typed, "12.345", "1000000",
 * ".5" and "012" may not. An edit that would break this is dropped, except that a text set
 * whole (e.g. "10.00" from the server) keeps its number with the extra decimals cut off ("10.0"
 * with one decimal).
 */
public class DecimalInputFilter implements InputFilter {

    private final double max;
    private final int decimals;
    private final Pattern pattern;

    public DecimalInputFilter(double max, int decimals) {
        this.max = max;
        this.decimals = decimals;
        // With decimals 2 the fraction part is (\.\d{0,2})?, so a trailing dot such as "12."
        // passes while the user types; with 0 no dot is allowed at all.
        String fraction = decimals > 0 ? "(\\.\\d{0," + decimals + "})?" : "";
        this.pattern = Pattern.compile("^(0|[1-9]\\d*)" + fraction + "$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text the field would hold after the edit: the kept head, then the new characters,
        // then the kept tail. Returning null keeps the edit as typed; returning "" drops it.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deleting everything is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        if (!pattern.matcher(result).matches()) {
            // Only a replacement of the whole text (dstart 0, dend at the end) is trimmed. With
            // one decimal, "10.00" is cut to "10.0", which matches and is kept if it is not above
            // max.
            if (dstart == 0 && dend == dest.length()) {
                String cut = cutDecimals(result);
                if (pattern.matcher(cut).matches() && Double.parseDouble(cut) <= max) {
                    return cut;
                }
            }
            return "";
        }
        try {
            if (Double.parseDouble(result) > max) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }

    /** "10.00" -> "10.0" for one decimal, "10" for none; other text is returned as it is. */
    private String cutDecimals(String text) {
        int dot = text.indexOf('.');
        if (dot < 0 || !text.matches("^\\d+\\.\\d*$")) {
            return text;
        }
        return decimals > 0 ? text.substring(0, Math.min(text.length(), dot + 1 + decimals)) : text.substring(0, dot);
    }
}
