/*
 * Finds an install referrer once and saves it. initReferrer runs only while no referrer is stored
 * and asks four sources in turn: a Settings.Secure value, a content provider from a preinstall
 * package, a file in the device's temporary directory, and a JSON file in the app's native library
 * directory. The first non-empty answer is stored and passed to Analytics.sendReferrer, so later
 * calls do nothing. getBrandingName is a separate lookup of a branding string from another
 * provider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ReferrerResolver {

    public static void initReferrer(Context context) {
        if (TextUtils.isEmpty(SettingsManager.getInstance().getInstallReferrer())) {
            // The first source that yields a referrer wins
            String referrer = readSettingsReferrer(context);

            if (TextUtils.isEmpty(referrer)) {
                referrer = readPreinstallProviderReferrer(context);
            }

            if (TextUtils.isEmpty(referrer)) {
                referrer = readLocalTmpReferrer();
            }

            if (TextUtils.isEmpty(referrer)) {
                referrer = readLibReferrer(context);
            }

            // If every source comes back empty nothing is stored, so the next call searches again.
            if (!TextUtils.isEmpty(referrer)){
                SettingsManager.getInstance().setInstallReferrer(referrer);
                Analytics.sendReferrer(referrer);
            }
        }
    }

    private static String readSettingsReferrer(Context context) {
        // Settings.Secure.getString gives null when the key is unset, which TextUtils.isEmpty
        // treats as empty.
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                "opera_preinstall_referrer");
    }

    private static String readPreinstallProviderReferrer(Context context) {
        String referrer = null;

        // Validate provider
        PackageInfo preinstallInfo;
        PackageInfo ownPackageInfo;
        try {
            preinstallInfo = context.getPackageManager().getPackageInfo(
                        "com.opera.preinstall",
                        PackageManager.GET_SIGNATURES);
            ownPackageInfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            // Either package missing means no referrer.
            return referrer;
        }
        Collection preInstalledSignatureHashes =
                DeviceEnv.getSignatureHashes(preinstallInfo);
        Collection ownSignatureHashes =
                DeviceEnv.getSignatureHashes(ownPackageInfo);
        // retainAll keeps only the signature hashes both packages share; the provider is read only
        // if at least one is left.
        ownSignatureHashes.retainAll(preInstalledSignatureHashes);
        if (ownSignatureHashes.size() == 0) {
            return referrer;
        }

        Uri uri = Uri.parse("content://com.opera.preinstall.PreinstallProvider/referrer");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int referrerColumnIndex = cursor.getColumnIndex("Referrer");
            // getColumnIndex gives -1 when the cursor has no such column.
            if (referrerColumnIndex != -1) {
                referrer = cursor.getString(referrerColumnIndex);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return referrer;
    }

    public static String getBrandingName(Context context) {
        final String AUTHORITY =
                "content://com.opera.branding.BrandingProvider/";
        final String COLUMN_BRANDING = "Branding";

        String brandingName = "";

        try {
            context.getPackageManager().getPackageInfo(
                    "com.opera.branding",
                        0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without the branding package the empty string is returned, the same as when no row
            // or column is found.
            return brandingName;
        }

        Uri uri = Uri.parse(AUTHORITY + "branding/1");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        try {
            // On a fresh cursor, moveToNext moves to the first row, and only that row is read.
            if (cursor != null && cursor.moveToNext()) {
                int brandingColumnIndex = cursor.getColumnIndex(COLUMN_BRANDING);
                if (brandingColumnIndex >= 0) {
                    brandingName = cursor.getString(brandingColumnIndex);
                }
            }
        } finally {
            // Closing in finally also covers a getString call that throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return brandingName;
    }

    private static String readLocalTmpReferrer() {
        File referrerFile = new File("/data/local/tmp", "opera_preinstall_referrer");
        if (referrerFile.exists()) {
            Scanner sourceScanner = null;
            try {
                sourceScanner = new Scanner(referrerFile);
                // The end-of-input delimiter makes next() return the whole file, which is then
                // trimmed.
                sourceScanner.useDelimiter("\\Z");
                return sourceScanner.next().trim();
            } catch (FileNotFoundException e) {
                assert e == null;
            } catch (IllegalStateException e) {
                assert e == null;
            } catch (NoSuchElementException e) {
                assert e == null;
            } finally {
                assert true;
                if (sourceScanner != null) {
                    sourceScanner.close();
                }
            }
        }

        return null;
    }

    private static String readLibReferrer(Context context) {
        File file = new File(DeviceEnv.getNativeLibraryDir(context),
                "libpreinstalldata.so");
        if (file.exists()) {
            try {
                // The file is read as text in the default charset, and its first JSON value is
                // taken.
                JSONObject data = (JSONObject) new JSONTokener(FileUtils.readFile(
                        file, Charset.defaultCharset())).nextValue();

                // getString throws JSONException when the Referrer key is absent, and the
                // exception is caught below.
                return data != null ? data.getString("Referrer") : null;
            } catch (JSONException e) {
                // No readable referrer in the file
            }
        }

        return null;
    }

}
