/*
 * Decodes Base64 text into bytes in two passes. The first pass maps each character to its 6-bit
 * value through a lookup table, skipping whitespace and counting "=" padding. The second pass
 * packs each group of four values into up to three bytes. Length rules are checked between the
 * passes, so malformed input fails with IllegalArgumentException before any byte is written.
 */
package com.utils;

/**
 * Base64 (RFC 4648 standard alphabet) decoding for scanned codes. Line breaks and spaces are
 * skipped, the "=" padding may be left off; any other character outside the alphabet is an error.
 */
public class Base64 {

    /**
     * Indexed by character code below 128; -1 marks characters outside the alphabet, and the
     * static block fills in the values 0 to 63.
     */
    private static final int[] VALUES = new int[128];

    static {
        java.util.Arrays.fill(VALUES, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            VALUES[alphabet.charAt(i)] = i;
        }
    }

    /**
     * @throws IllegalArgumentException when the text is not Base64
     */
    public static byte[] decode(String text) {
        if (text == null) {
            throw new IllegalArgumentException("null input");
        }
        // Collects the 6-bit values; padding may only close the text.
        int[] sextets = new int[text.length()];
        int count = 0;
        int padding = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\r' || c == '\n' || c == '\t') {
                continue;
            }
            if (c == '=') {
                padding++;
                continue;
            }
            // The c >= 128 test runs before VALUES[c], so non-ASCII text cannot index past the
            // table. A data character after "=" is rejected.
            if (padding > 0 || c >= 128 || VALUES[c] < 0) {
                throw new IllegalArgumentException("Illegal Base64 character at " + i + ": " + c);
            }
            sextets[count++] = VALUES[c];
        }
        // A single leftover character carries only 6 bits, less than a byte, so count % 4 == 1 is
        // rejected. When padding is present it must bring the total to a multiple of 4.
        if (count % 4 == 1 || padding > 2 || (padding > 0 && (count + padding) % 4 != 0)) {
            throw new IllegalArgumentException("Illegal Base64 length");
        }
        // Four values give three bytes, and a short last group of 2 or 3 values gives 1 or 2
        // bytes: 6 values give 6 * 3 / 4 = 4 bytes.
        byte[] out = new byte[count * 3 / 4];
        int o = 0;
        for (int i = 0; i < count; i += 4) {
            int left = Math.min(4, count - i);
            int bits = 0;
            for (int j = 0; j < 4; j++) {
                // Missing values in a short last group are shifted in as zeros, so the 24-bit
                // layout stays the same and only the complete bytes are written below.
                bits = (bits << 6) | (j < left ? sextets[i + j] : 0);
            }
            out[o++] = (byte) (bits >> 16);
            if (left > 2) {
                out[o++] = (byte) (bits >> 8);
            }
            if (left > 3) {
                out[o++] = (byte) bits;
            }
        }
        return out;
    }
}
