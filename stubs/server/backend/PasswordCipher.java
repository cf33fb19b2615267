package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Stand-in for the backend's password decryption: the app sends passwords as Base64 of
 * RSA/ECB/PKCS1Padding cipher text made with the public key in com.utils.RSAUtils; this holds the
 * matching private key (PKCS#8, Base64).
 */
final class PasswordCipher {

    private static final String PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAOff8ccWvKD3gixGmXjpPQPt8bpFS7Vr/5MNWjd01JFa2+31" +
            "mvXZC82vGYcqA+gIxtQv5Q9IJeA+YdX5s6cv5yqIn03eSCXlsL/TFzsSLFzJ+avghVR7/zwKbBXUxXNqFsazZ9Gm5LHSOSwe" +
            "/EjMa88OlQui430Q9dR+iSEv9rH3AgMBAAECgYAifiDEQfCbbVYy6emon+GQtROxZt+FRGSHZoQWHc4FNWPj+RYtHjVwSmzc" +
            "u3ZLTQruw5UqecwQmJcLMpLz+t9DHvgvukE3evkicyy9UF9WhhlS//uwMCpFgWdTJRmFWljdJh1qEdDM3J4CDK3aJca2OXTe" +
            "Sn5jiFdeB70X6Kt48QJBAPzvl29Vv5SxD8AKXHEAk8YIMdrhpmdJbtQNkYZUwZ9cUDy5T4FtdHnfLqQq6+LWkp3ONnfaVpuz" +
            "4dLTd+hcH98CQQDqrwmwfbYPcJ35SP17KDDA7xxZBSzxRkmwZlPfm/vfT1AFVSTQweBgfsm0fEMBJByi5yNU+t1VYbYxeGG6" +
            "2FDpAkEAjQoMp0hpS8Bvx+X/JgPsYsCvDB5Ha9DGu/fU7dLVJMeU9kdezgz6pfqNR32nixWbK+OQ+8QEB06G3ciNVEQKgQJB" +
            "AMi0SaUW3cz2kyPOuHnLNWbLF4NKWdU+N2cVHEXwMMgaHGVzG7ktFadwxzAD1Yn0SElJQ345zXBn0FkeivYwaYECQF/7Ie0P" +
            "y6R/o+DmMrma8AWb5tzyaO4RltK7cWHR037hUqu8JWY/1Rkrgkab8l3s4rbVKvJj7bsuppe0Chnpkjw=";

    private final PrivateKey key;

    PasswordCipher() {
        try {
            byte[] der = Base64.getDecoder().decode(PRIVATE_KEY);
            key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IllegalStateException("bad RSA private key", e);
        }
    }

    /** The plain password, or null when the text is not cipher text of the app's key. */
    String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
