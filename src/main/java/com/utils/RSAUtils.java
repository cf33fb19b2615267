/*
 * Encrypts short texts with one fixed RSA public key. The key is parsed from its Base64 text on
 * first use and then cached. Each call builds its own Cipher, encrypts the UTF-8 bytes and returns
 * Base64 with no line breaks.
 */
package com.utils;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts passwords and codes before they are sent: RSA/ECB/PKCS1Padding with the server's
 * public key, and the cipher text as Base64 on one line. Only the server can decrypt it.
 */
public class RSAUtils {

    /** The server's 1024-bit RSA public key (X.509 SubjectPublicKeyInfo, Base64). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDn3/HHFryg94IsRpl46T0D7fG6RUu1a/+TDVo3dNSRWtvt9Zr12QvNrxmHKgPoCMbUL+UPSCXgPmHV+bOnL+cqiJ9N3kgl5bC/0xc7Eixcyfmr4IVUe/88CmwV1MVzahbGs2fRpuSx0jksHvxIzGvPDpULouN9EPXUfokhL/ax9wIDAQAB";

    /**
     * ECB here means a single block. PKCS#1 v1.5 padding allows input of at most the key length in
     * bytes less 11.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Null until the first encryption; it is written only under the class lock in getPublicKey.
     */
    private static PublicKey sPublicKey;

    /**
     * The Base64 (NO_WRAP) of the RSA cipher text of the UTF-8 text; null gives null. PKCS#1
     * padding is random, so the same text gives another result each time.
     */
    public static String encryptPassword(String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new Cipher is made on each call, since a Cipher object holds state and is not
            // meant to be shared between threads.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // Input longer than one block allows makes doFinal throw, and that ends up as the
            // IllegalStateException below.
            byte[] encrypted = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
            return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, from key parsing to encryption, becomes an unchecked exception, so
            // callers never get null for non-null text.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /**
     * synchronized stops two first callers from parsing the key at the same time.
     */
    private static synchronized PublicKey getPublicKey() throws Exception {
        if (sPublicKey == null) {
            byte[] der = android.util.Base64.decode(PUBLIC_KEY, android.util.Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sPublicKey;
    }
}
