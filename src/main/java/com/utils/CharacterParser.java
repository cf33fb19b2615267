/*
 * Converts text to lower-case pinyin one character at a time, using a lazily created shared
 * instance. ASCII characters are copied as they are. Other characters go through an ICU
 * transliterator when the constructor could create one, or else through a GB2312 range lookup that
 * yields only the first letter. Characters neither path can spell are copied unchanged, so the
 * result may mix letters with the original text.
 */
package com.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * Turns Chinese text into pinyin (lower case, no tones) for sorting by letter.
 * From Android 10 (API 29) the platform's ICU "Han-Latin" transliteration gives the whole
 * spelling ("张三" -> "zhangsan"). Before that, each common character (GB2312 level 1, which is
 * ordered by pinyin) gives its first letter only ("张三" -> "zs"). Other characters stay as they are.
 */
public class CharacterParser {

    /**
     * Created on the first getInstance call and shared afterwards; getInstance is synchronized so
     * two threads cannot create two instances.
     */
    private static CharacterParser sInstance;

    /** GB2312 codes where each first letter starts, and the letters, in order. */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    /**
     * Parallel to GB_STARTS: the letter at index i belongs to the range starting at GB_STARTS[i].
     * i, u and v are absent because no pinyin syllable starts with them.
     */
    private static final char[] GB_LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    /** The last code of GB2312 level 1 (座). */
    private static final int GB_END = 0xD7F9;

    /**
     * Set only on API 29 or later and only when ICU accepts the rule, so convert casts it only
     * where the ICU class exists; null selects the first-letter lookup.
     */
    private Object mTransliterator;

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    private CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The compound rule spells Han characters in Latin, reduces tone-marked letters to
                // plain ASCII and lower-cases the result.
                mTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            } catch (RuntimeException e) {
                // If ICU rejects the rule the parser still works, falling back to first letters.
                mTransliterator = null;
            }
        }
    }

    /**
     * The pinyin of a text; letters, digits and signs pass through unchanged. Null gives "".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 128) {
                sb.append(c);
            } else {
                sb.append(convert(c));
            }
        }
        return sb.toString();
    }

    private String convert(char c) {
        if (mTransliterator != null) {
            String spelled = ((android.icu.text.Transliterator) mTransliterator).transliterate(String.valueOf(c));
            // A character ICU cannot spell comes back unchanged.
            if (!spelled.isEmpty() && spelled.charAt(0) < 128) {
                return spelled;
            }
            return String.valueOf(c);
        }
        char letter = firstLetter(c);
        return letter == 0 ? String.valueOf(c) : String.valueOf(letter);
    }

    /**
     * The first pinyin letter of a common character, or 0 when it is not one.
     */
    private static char firstLetter(char c) {
        byte[] bytes;
        try {
            // GB2312 encodes each Chinese character it covers as two bytes; other characters give
            // one byte, which the length check below turns into 0.
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        // The two bytes form a big-endian code: bytes 0xB0 and 0xC5 make 0xB0C5, the start of the
        // "b" range.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < GB_STARTS[0] || code > GB_END) {
            return 0;
        }
        // Searching from the last range down, the first start not above the code picks the letter,
        // so a code between 0xB0C5 and 0xB2C1 gives 'b'.
        for (int i = GB_STARTS.length - 1; i >= 0; i--) {
            if (code >= GB_STARTS[i]) {
                return GB_LETTERS[i];
            }
        }
        return 0;
    }
}
