/*
 * Static text helpers: a readable byte size, Java serialization to and from Base64 strings, MD5
 * and other hex digests, quote and CJK character tests, and null or capitalization normalization.
 * Null objects and empty strings map to each other in the serialize pair, and md5 builds on
 * hexDigest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Locale;

public class TextHelper {
    public static String formatFileSize(long size) {
        // Negative sizes also take this branch.
        if (size < 1024) {
            // Bytes
            return size + " B";
        } else {
            // KB, MB, GB, TB, PB, EB
            double kilo = Math.log(size) / Math.log(1024);
            int unitIndex = (int) kilo;
            double unitSize = size / Math.pow(1024, unitIndex);
            // A long stays below 1024^7, so the index is from 1 to 6 and always within "KMGTPE".
            char unitPrefix = "KMGTPE".charAt(unitIndex - 1);
            // Locale.US keeps the decimal point a period whatever the device locale.
            return String.format(Locale.US, "%.1f %cB", unitSize, unitPrefix);
        }
    }

    public static String formatShortFileSize(Context ctx, long size) {
        return Formatter.formatShortFileSize(ctx, size);
    }

    public static String serializeToString(Object object) throws IOException {
        // An empty string stands for null, matching the length check in deserializeFromString.
        if (object == null)
            return "";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        // Base64.DEFAULT wraps long output with line breaks, which Base64.decode accepts.
        return new String(Base64.encode(bytes.toByteArray(), Base64.DEFAULT));
    }

    public static Object deserializeFromString(String keyToValue) throws IOException, ClassNotFoundException {
        if (keyToValue.length() == 0)
            return null;

        // Base64 text is ASCII, so the default charset yields the same bytes.
        byte[] base64Bytes = keyToValue.getBytes();
        byte[] value = Base64.decode(base64Bytes, Base64.DEFAULT);
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(value));
        Object object = in.readObject();
        in.close();
        return object;
    }

    /** Returns the MD5 hex digest of {@code str}, or null if it is empty. */
    public static String md5(String str) {
        // Hashes the UTF-8 bytes, so the digest does not depend on the platform charset; null or
        // empty input returns null.
        if (!TextUtils.isEmpty(str)) {
            try {
                return hexDigest(str.getBytes("UTF-8"), "MD5");
            } catch (UnsupportedEncodingException ignored) {
                // UTF-8 should be supported on Android by default.
            }
        }
        return null;
    }

    /** Hex digest of the input data with the given algorithm, or null on failure. */
    public static String hexDigest(byte[] data, String hashType) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(hashType);
            digest.reset();
            digest.update(data);
        } catch (Exception e) {
            // An unknown algorithm name or any other failure while setting up the digest yields
            // null.
            return null;
        }

        byte[] hash = digest.digest();
        StringBuilder hexHash = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking makes the byte unsigned; the high nibble and then the low nibble each give
            // one hex digit, so 0x0a becomes "0a" and leading zeros are kept.
            int byteInt = b & 0xff;
            hexHash.append(Integer.toHexString(byteInt >> 4));
            hexHash.append(Integer.toHexString(byteInt & 0x0f));
        }
        return hexHash.toString();
    }

    /**
     * Returns true if {@code ch} is one of the supported quotation mark characters.
     */
    public static boolean isQuoteChar(char ch) {
        switch (ch) {
            case '"':
            case '\u00ab':
            case '\u00bb':
            case '\u201c':
            case '\u201d':
            case '\u201e':
                return true;
        }
        return false;
    }

    /**
     * Returns true for Hangul syllables and CJK unified ideographs.
     */
    public static boolean isCjkChar(char ch)
    {
        // A char is one UTF-16 unit, so ideographs outside the Basic Multilingual Plane never
        // match.
        return '\uAC00' <= ch && ch <= '\uD7A3' ||
                '\u4E00' <= ch && ch <= '\u9FCC';
    }

    /**
     * Normalize null Strings to an empty string ("").
     */
    public static String nullToEmpty(final String s) {
        return s == null ? "" : s;
    }

    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s))
            return s;

        // Only the first char is upper-cased, using the default rules of Character.toUpperCase,
        // and the rest stays as it is; null or empty input is returned unchanged.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
