package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/** Provides centralized access to display-related information. */
public class DisplayInfo {
    /**
     * All fields are filled by init(). Getters called before it return zero or throw.
     */
    private static int bucketDensity;
    private static float densityScale;
    private static float tabletThresholdInches;
    /** Reference DPI for computing diagonal inches on devices that lie about their DPI. */
    private static float refWidthDpi;
    private static float refHeightDpi;

    private static DisplayMetrics metrics;
    private static Display display;
    private static float diagonalInches;

    /** Sets up the DisplayInformation helper for future use. */
    public static void init(Context context) {
        ThreadUtil.prepare();

        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Determine the reference DPI (i.e. the likely true DPI of the display).  Call this now
        // since the methods depend on a valid DisplayMetrics object.
        computeReferenceDpi(context);
        // Must follow computeReferenceDpi() because it divides by the reference DPI values.
        computeDiagonal();

        TypedValue threshold = new TypedValue();
        context.getResources().getValue(
                R.dimen.tablet_diagonal_screen_size_inches_threshold, threshold, true);
        // Read as a float. isTablet(), isPhone() and isTabletLayout() assert it is nonzero.
        tabletThresholdInches = threshold.getFloat();

        CrashLogger.logEvent(64);
    }

    /**
     * Determine the reference DPI (i.e. the likely true DPI of the display), used for
     * computing the perceived screen size.
     */
    private static void computeReferenceDpi(Context context) {
        // Per-device values are checked first and take precedence over the metrics heuristic
        // below.
        if (Build.DEVICE.equals("qsd8250_surf") || Build.MODEL.equals("Dell Streak")) {
            refWidthDpi = 190;
            refHeightDpi = 190;
        } else if (Build.MODEL.equals("VTAB1008")) {
            refWidthDpi = 160;
            refHeightDpi = 160;
        } else if (Build.MODEL.equals("Dell Streak 7")) {
            refWidthDpi = 150;
            refHeightDpi = 150;
        } else if (Build.MODEL.equals("A1_07")) {
            refWidthDpi = 127.5f;
            refHeightDpi = 100f;
        } else if (Build.MODEL.startsWith("GT-N710") || Build.MODEL.equalsIgnoreCase("SCH-N719")
                || Build.MODEL.startsWith("SHV-E250")) {
            refWidthDpi = 267;
            refHeightDpi = 267;
        } else if (metrics.densityDpi - metrics.xdpi >= 79
                || metrics.densityDpi - metrics.ydpi >= 79
                || Math.abs(metrics.ydpi - metrics.xdpi) > 40) {
            // When xdpi/ydpi differ strongly from densityDpi or from each other, assume that
            // densityDpi is more reliable.
            refWidthDpi = metrics.densityDpi;
            refHeightDpi = metrics.densityDpi;
        } else {
            // Reached when the reported values roughly agree, e.g. densityDpi 240, xdpi 200 and
            // ydpi 210 give differences of 40, 30 and 10.
            refWidthDpi = metrics.xdpi;
            refHeightDpi = metrics.ydpi;
        }

        bucketDensity = context.getResources().getInteger(R.integer.screen_bucket_density);
        // Example: densityDpi 320 with a bucket density of 160 gives a scale of 2.0.
        densityScale = metrics.densityDpi / (float) bucketDensity;
    }

    /** Computes the diagonal screen size in inches based on the reference DPI. */
    private static void computeDiagonal() {
        // Example: 1280x800 pixels at 160 reference DPI is 8 by 5 inches, so the diagonal is
        // sqrt(89), about 9.43.
        float widthRatio = getWidth() / refWidthDpi;
        float heightRatio = getHeight() / refHeightDpi;
        diagonalInches = (float) Math.sqrt((widthRatio * widthRatio) + (heightRatio * heightRatio));
    }

    /** Returns whether the screen is wider than it is tall. */
    public static boolean isLandscape() {
        return getWidth() > getHeight();
    }

    /** Returns the width/height of the screen in pixels. */
    public static int getWidth() { return display.getWidth(); }
    public static int getHeight() { return display.getHeight(); }

    /**
     * Returns the number of dots per inch of the display.
     */
    public static int getDensityDpi() { assert metrics != null; return metrics.densityDpi; }
    public static float getDensity() { return metrics.density; }

    /** Similar to getDensityDpi(), but uses a "reference" value if xdpi is untrustworthy. */
    public static float getRefWidthDpi() { assert metrics != null; return refWidthDpi; }
    public static float getRefHeightDpi() { assert metrics != null; return refHeightDpi; }

    /** Returns the diagonal length of the screen in inches. */
    public static float getDiagonalInches() { assert metrics != null; return diagonalInches; }

    /**
     * Returns whether the device meets the diagonal screen size criteria for being a tablet.
     */
    public static boolean isTablet() {
        assert diagonalInches != 0;
        assert tabletThresholdInches != 0;
        return diagonalInches >= tabletThresholdInches;
    }

    /**
     * Returns whether the device meets the diagonal screen size criteria for being a phone.
     */
    public static boolean isPhone() {
        assert diagonalInches != 0;
        assert tabletThresholdInches != 0;
        // Exact complement of isTablet() and isTabletLayout(), which share the same test.
        return diagonalInches < tabletThresholdInches;
    }

    /**
     * Returns whether the diagonal screen size calls for the tablet layout.
     */
    public static boolean isTabletLayout() {
        assert diagonalInches != 0;
        assert tabletThresholdInches != 0;
        return diagonalInches >= tabletThresholdInches;
    }

    /**
     * Returns whether the device has a particularly large screen.
     */
    public static boolean isLargeDisplay() {
        // Fixed 5.8-inch limit, independent of the tablet threshold resource.
        return DisplayInfo.getDiagonalInches() >= 5.8;
    }

    public static int getBucketDensity() {
        return bucketDensity;
    }

    public static float getDensityScale() {
        return densityScale;
    }
}
