package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.opera.android.op.AndroidBitmapFormat;

import java.util.concurrent.locks.ReentrantLock;

/** This class provides functions to draw and manipulate Bitmap objects.  */
public class BitmapUtils {
    private static final int[] scratchSize = {0, 0};

    /** A shared storage area for BitmapFactory, guarded by decodeLock. */
    private static final byte[] decodeStorage = new byte[16 * 1024];
    private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    private static final ReentrantLock decodeLock = new ReentrantLock();

    /**
     * Only one caller at a time may use the shared 16 KB temp storage and options. If another
     * thread holds the lock, tryLock() fails at once and this call decodes with its own options
     * instead of waiting. Returns null when the file can't be decoded.
     */
    public static Bitmap loadBitmap(String path, Bitmap.Config config) {
        Bitmap bitmap;
        if (decodeLock.tryLock()) {
            try {
                // Both fields are set on every locked call because decodeOptions is shared and
                // still holds the previous caller's config.
                decodeOptions.inTempStorage = decodeStorage;
                decodeOptions.inPreferredConfig = config;
                bitmap = BitmapFactory.decodeFile(path, decodeOptions);
            } finally {
                decodeLock.unlock();
            }
        } else {
            BitmapFactory.Options options = null;
            // For ARGB_8888 null options are passed, which relies on ARGB_8888 being
            // BitmapFactory's default preferred config.
            if (config != Bitmap.Config.ARGB_8888) {
                options = new BitmapFactory.Options();
                options.inPreferredConfig = config;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        return bitmap;
    }

    /**
     * Calculates the number of bytes used by the bitmap.
     */
    public static int getBitmapBytes(Bitmap bitmap) {
        assert bitmap != null;

        int bytes;
        Bitmap.Config config = bitmap.getConfig();
        // A null config, or one bytesPerPixel() doesn't know, counts as one byte per pixel.
        // Example: 100x50 ARGB_8888 gives 4 * 5000 = 20000 bytes.
        if (config != null && (bytes = bytesPerPixel(config)) > 0) {
            bytes *= bitmap.getWidth() * bitmap.getHeight();
        } else {
            bytes = bitmap.getWidth() * bitmap.getHeight();
        }
        return bytes;
    }

    /** Calculates the number of bytes per pixel based on the config. */
    public static int bytesPerPixel(Bitmap.Config config) {
        int bytes;
        // Only ALPHA_8, ARGB_8888 and RGB_565 are known. Any other config, such as ARGB_4444,
        // returns -1 and fails the assertion when assertions are enabled.
        switch (config) {
            case ALPHA_8:
                bytes = 1;
                break;
            case ARGB_8888:
                bytes = 4;
                break;
            case RGB_565:
                bytes = 2;
                break;
            default:
                assert "Unknown format!" == null;
                bytes = -1;
                break;
        }
        return bytes;
    }

    /**
     * Creates a new bitmap with the given dimensions and format that best
     * fits the source bitmap.  This will return the source bitmap if it's small
     * enough to fit in the new bitmap; otherwise, the source bitmap will be
     * scaled to the new dimensions and redrawn in the new format.
     */
    public static Bitmap createFitted(
            Bitmap source, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        if (source != null) {
            // A source that fits in both dimensions is returned as is, so it is not converted to
            // config and the caller shares it. A null source gives null.
            if (source.getWidth() <= width && source.getHeight() <= height) {
                bitmap = source;
            } else {
                bitmap = Bitmap.createBitmap(width, height, config);
                if (!drawScaledInto(source, bitmap)) bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Draws the source bitmap scaled to fit within the target bitmap's bounds.
     * @return Whether or not the scaled bitmap was drawn.
     */
    public static boolean drawScaledInto(Bitmap source, Bitmap target) {
        boolean success;
        if (source == null || target == null) {
            success = false;
        } else {
            int oldWidth = source.getWidth();
            int oldHeight = source.getHeight();
            int newWidth = target.getWidth();
            int newHeight = target.getHeight();
            Bitmap.Config config = target.getConfig();

            Canvas canvas = new Canvas();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Intermediate copies are drawn at half the previous size while that half is still
            // wider than the target, so no filtered step shrinks by more than 2x. Only width
            // controls the loop. Example: 1000 wide into 200 draws at 500, then 250, then 250 to
            // 200.
            BillboardBitmap billboard = null;
            int width = oldWidth / 2;
            int height = oldHeight / 2;
            while (width > newWidth) {
                // Downscale the bitmap in halving steps.
                BillboardBitmap nextBillboard;
                nextBillboard = BillboardBitmap.create(width, height, config);

                canvas.setBitmap(nextBillboard.getBitmap());
                canvas.drawBitmap(source, null, new Rect(0, 0, width, height), paint);

                // The previous intermediate is released only after it has served as the source of
                // the next draw.
                if (billboard != null) billboard.release();
                source = nextBillboard.getBitmap();
                billboard = nextBillboard;

                width /= 2;
                height /= 2;
            }

            // Downscale to the target bitmap.
            canvas.setBitmap(target);
            // The final draw stretches to the whole target, so aspect ratio is kept only if the
            // target already has it.
            canvas.drawBitmap(source, null, new Rect(0, 0, newWidth, newHeight), paint);
            if (billboard != null) billboard.release();

            success = true;
        }
        return success;
    }

    /** Convert bitmap format to config. */
    public static Bitmap.Config toConfig(AndroidBitmapFormat pixelFormat) {
        Bitmap.Config config;
        // Formats not listed return null and fail the assertion when assertions are enabled.
        switch (pixelFormat) {
            case ANDROID_BITMAP_FORMAT_RGBA_8888:
                config = Bitmap.Config.ARGB_8888;
                break;
            case ANDROID_BITMAP_FORMAT_RGB_565:
                config = Bitmap.Config.RGB_565;
                break;
            case ANDROID_BITMAP_FORMAT_RGBA_4444:
                config = Bitmap.Config.ARGB_4444;
                break;
            case ANDROID_BITMAP_FORMAT_A_8:
                config = Bitmap.Config.ALPHA_8;
                break;
            default:
                assert false;
                config = null;
                break;
        }
        return config;
    }

    /**
     * Captures the content of the given Android view into a new {@link BitmapRef}. The
     * given {@link PageLoadCallback} is called back either with the resulting
     * {@link BitmapRef} or with null if the capture fails.
     */
    public static void captureViewTo(View view, PageLoadCallback callback) {
        // Draws the view onto a white RGB_565 bitmap. Null-pointer, illegal-argument and
        // out-of-memory failures are reported as a null bitmap; other exceptions propagate. The
        // ref and billboard are released once the callback returns.
        Bitmap bitmap = null;
        BillboardBitmap billboard = null;
        BitmapRef bitmapRef = null;
        try {
            billboard = BillboardBitmap.create(
                    view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565, Color.WHITE);
            bitmap = billboard.getBitmap();
            view.draw(new Canvas(bitmap));
            bitmapRef = BitmapRef.fromCache(billboard);
            callback.onBitmapReady(bitmapRef);
        } catch (NullPointerException ex) {
            callback.onBitmapReady(null);
        } catch (IllegalArgumentException ex) {
            callback.onBitmapReady(null);
        } catch (OutOfMemoryError ex) {
            callback.onBitmapReady(null);
        } finally {
            if (bitmapRef != null) bitmapRef.release();
            if (billboard != null) billboard.release();
        }
    }

    /**
     * Creates a scaled bitmap that attempts to preserve aspect ratio by cropping the original
     * bitmap if necessary.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int width, int height) {
        Bitmap bitmap = null;
        // Ratios within 15% of square, e.g. 110x100 with ratio 1.1, are scaled directly with
        // slight distortion. Others are first cropped to the centre square.
        float ratio = source.getWidth() / (float) source.getHeight();
        if (Math.abs(ratio - 1f) < 0.15f) {
            bitmap = Bitmap.createScaledBitmap(source, width, height, false);
        } else {
            Bitmap squareBitmap = cropToSquare(source);
            if (squareBitmap != null) {
                try {
                    bitmap = Bitmap.createScaledBitmap(squareBitmap, width, height, false);
                } finally {
                    // The intermediate square is recycled even if scaling throws. The source
                    // itself is never recycled here.
                    squareBitmap.recycle();
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns the centre square with side equal to the shorter dimension, or null for an input
     * that is already square. Example: 100x160 gives delta 60 and a 100x100 crop starting at y=30.
     */
    private static Bitmap cropToSquare(Bitmap source) {
        Bitmap cropped;
        int width = source.getWidth();
        int height = source.getHeight();
        int delta = height - width;
        if (delta == 0) {
            // Already a square.
            cropped = null;
        } else if (delta > 0) {
            // Taller than wide, crop top and bottom.
            cropped = Bitmap.createBitmap(source, 0, delta / 2, width, width);
        } else {
            // Cropping for wider than tall images.
            int xOffset = -delta / 2;
            cropped = Bitmap.createBitmap(source, xOffset, 0, height, height);
        }
        return cropped;
    }
}
