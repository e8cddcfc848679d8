// Stand-in for Chromium's org.chromium.content.browser.ResourceExtractor (Chromium is not available
// here): copies the mandatory resource files found in the assets to <data directory>/paks, off the
// UI thread. a(names) = setMandatoryPaksToExtract, a(context) = get, b() = startExtractingResources.
// The stood-in engine needs none, so files missing from the assets are skipped.
package org.chromium.content.browser;

import android.content.Context;

import org.chromium.base.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceExtractor {
    private static String[] mandatoryPaks = new String[0];
    private static ResourceExtractor instance;
    private final Context context;

    private ResourceExtractor(Context context) {
        this.context = context;
    }

    public static void a(String[] paks) {
        mandatoryPaks = paks;
    }

    public static ResourceExtractor a(Context context) {
        if (instance == null) instance = new ResourceExtractor(context.getApplicationContext());
        return instance;
    }

    /**
     * Copies every listed pak again on each call; Chromium's startExtractingResources skips the
     * copy when a timestamp file shows the current build's paks are already extracted.
     */
    public void b() {
        final File dir = new File(PathUtils.getDataDirectory(context), "paks");
        new Thread(() -> {
            dir.mkdirs();
            byte[] buffer = new byte[16384];
            for (String name : mandatoryPaks) {
                try (InputStream in = context.getAssets().open(name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    // Not among the assets.
                }
            }
        }, "ResourceExtractor").start();
    }
}
