/*
 * Hashes a string with MD5 and spells the 16-byte digest as hex.
 */
package com.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as text.
 */
public class MD5Util {

    /**
     * The MD5 of the UTF-8 bytes as 32 lower-case hex digits; null gives null.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0 to 255, so byte -1 prints as "ff". %02x
                // pads 0x0a to "0a", so every byte stays two characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this unchecked exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
