/*
 * Gathers device and package facts: the memory class in bytes, the native library directory, this
 * app's package info, signing key hashes, and three WebP support flags. The flags are computed
 * once, when the class loads, by an SDK or release check followed by a trial decode of an embedded
 * data URI. init must run before getMemoryClassBytes, getAppName or getAppVersion. Until then
 * memoryClassBytes reads 0 and infoProvider holds null, which the name and version getters cast
 * and dereference.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DeviceEnv
{
    /**
     * Memory class converted to bytes by init; 0 until init runs.
     */
    private static long memoryClassBytes;

    /**
     * Holds the object created in init; getAppName and getAppVersion cast it to DisplayItem.
     */
    private static final AtomicReference infoProvider = new AtomicReference();

    /**
     * Static initializers run in source order when the class loads, so each flag is evaluated once
     * and stays fixed for the process.
     */
    public static final boolean supportsWebpLossy = Build.VERSION.SDK_INT >= 14
            && canDecodeDataUri("data:;base64,UklGRiQAAABXRUJQVlA4IBgAAAAwAQCdASoBAAEAAwA0JaQAA3AA/vv9UAA=");

    /**
     * True only when isWebpFeatureSupported passes (SDK 18 or later, or SDK 17 with a release like
     * "4.2.2") and the embedded data URI decodes to positive bounds.
     */
    public static final boolean supportsWebpAlpha = isWebpFeatureSupported()
            && canDecodeDataUri("data:;base64,UklGRkoAAABXRUJQVlA4WAoAAAAQAAAAAAAAAAAAQUxQSAwAAAABBxAR/Q9ERP8DAABWUDggGAAAADABAJ0BKgEAAQADADQlpAADcAD++/1QAA==");

    /**
     * isWebpPlatformSupported delegates to isWebpFeatureSupported, so this flag has the same
     * platform gate as supportsWebpAlpha.
     */
    public static final boolean supportsWebpLossless = isWebpPlatformSupported()
            && canDecodeDataUri("data:;base64,UklGRhoAAABXRUJQVlA4TA0AAAAvAAAAEAcQERGIiP4HAA==");

    public static void init(Context context)
    {
        infoProvider.set(new TelephonyCarrier(context));
        ActivityManager services = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is in megabytes, and the long factors keep the product out of int range;
        // a class of 64 gives 67,108,864 bytes.
        memoryClassBytes = 1024L * 1024L * services.getMemoryClass();
    }

    public static long getMemoryClassBytes()
    {
        return memoryClassBytes;
    }

    public static String getNativeLibraryDir(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        // Matches a system app that has not been updated: FLAG_SYSTEM is set and
        // FLAG_UPDATED_SYSTEM_APP is clear.
        if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            // System apps without updates load their libraries from the system directory.
            return "/system/lib";
        }
        // Every other app, including updated system apps, uses the directory recorded in its
        // ApplicationInfo.
        return appInfo.nativeLibraryDir;
    }

    public static PackageInfo getPackageInfo2(Context context) {
        try {
            // Flags 0 requests no optional PackageInfo fields; a missing package yields null
            // instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    public static void copyUriToFile(Context context, Uri from, File toFile) throws IOException{
        FileInputStream ins = null;
        // The descriptor is opened before the try, so a failed open throws with nothing yet to
        // close.
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(from, "r");
        FileOutputStream outs = null;
        try {
            // Creates any missing parent directories so the FileOutputStream can create the target
            // file.
            toFile.getParentFile().mkdirs();
            ins = new FileInputStream(descriptor.getFileDescriptor());
            outs = new FileOutputStream(toFile);
            byte[] buffer = new byte[8192];
            while (true) {
                int bytes = ins.read(buffer);
                // read returns -1 only at end of stream, and the loop copies each chunk of up to
                // 8192 bytes until then.
                if (bytes < 0)
                    break;
                outs.write(buffer, 0, bytes);
            }
            outs.flush();
        } finally {
            if (ins != null)
                ins.close();
            if (outs != null)
                outs.close();
            // Closed last, after the stream that wraps its file descriptor.
            descriptor.close();
        }
    }

    /**
     * Hashes follow signature order; if one hash throws, the loop stops and the hashes collected
     * so far are returned.
     */
    public static Collection getSignatureHashes(PackageInfo packageInfo) {
        List hashes = new LinkedList();
        try {
            for (Signature signature : packageInfo.signatures)
                hashes.add(getSha1Hash(signature));
        } catch (CertificateException | NoSuchAlgorithmException ignored) {}
        return hashes;
    }

    /**
     * Digests the encoded public key of the certificate, not the whole certificate.
     */
    private static String getSha1Hash(Signature signature) throws NoSuchAlgorithmException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X509");
        MessageDigest digest = MessageDigest.getInstance("SHA1");

        if (cf != null && digest != null) {
            ByteArrayInputStream bais = new ByteArrayInputStream(signature.toByteArray());
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
            PublicKey publicKey = cert.getPublicKey();
            byte[] encoded = digest.digest(publicKey.getEncoded());
            // Signum 1 reads the digest as unsigned, so %x never prints a minus sign.
            BigInteger number = new BigInteger(1, encoded);
            return String.format("%0" + ((encoded.length + 1) / 2) + "x", number);
        }
        return null;
    }

    /**
     * SDK 18 and up pass and below 17 fail; on 17 the release string decides, e.g. "4.2.2" passes,
     * while "4.2.1" and "4.2" fail.
     */
    private static boolean isWebpFeatureSupported() {
        if (Build.VERSION.SDK_INT >= 18)
            return true;
        if (Build.VERSION.SDK_INT < 17)
            return false;

        String version = Build.VERSION.RELEASE;
        String expectedRevision = "4.2.";
        int location = version.indexOf(expectedRevision);
        // Guards the charAt below by requiring at least one character after "4.2.".
        if (location < 0 || location + expectedRevision.length() >= version.length())
            return false;

        char subVersion = version.charAt(location + expectedRevision.length());
        return subVersion > '1' && subVersion <= '9';
    }

    private static boolean isWebpPlatformSupported() {
        return isWebpFeatureSupported();
    }

    private static boolean canDecodeDataUri(String dataUri) {
        byte[] data = UrlUtils.decodeDataUri(dataUri);
        assert data != null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is parsed and no pixel memory is allocated; the bounds check below tells
        // success from failure.
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            // A failed decode is reported by the bounds check below.
        }
        // When the data cannot be decoded, the dimensions are left non-positive and the result is
        // false.
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static String getAppName()
    {
        return ((DisplayItem)infoProvider.get()).getTitle();
    }

    public static String getAppVersion()
    {
        return ((DisplayItem)infoProvider.get()).getSubtitle();
    }
}
