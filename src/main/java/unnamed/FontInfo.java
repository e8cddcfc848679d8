/*
 * An empty directory still yields a hash; only an unreadable directory or a missing MD5 gives
 * null.
 */
package unnamed;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Identifies the set of system fonts for crash reports: an MD5 over the names and sizes of the
 * files in the system font directory, or null when it cannot be read.
 */
public class FontInfo {
    public static String getHash() {
        File[] fonts = new File("/system/fonts").listFiles();
        if (fonts == null) {
            return null;
        }
        // Sorting makes the hash independent of the order listFiles returns.
        Arrays.sort(fonts);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            for (File font : fonts) {
                digest.update((font.getName() + ":" + font.length() + "\n").getBytes());
            }
            // BigInteger(1, …) reads the digest as positive, and %032x pads it to 32 hex digits,
            // so a leading zero byte is kept.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
