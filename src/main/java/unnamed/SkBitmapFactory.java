/*
 * Bitmap codec that turns Android bitmaps and encoded bytes into native Skia bitmaps and wraps
 * each through a static ImageFactory. The constructor picks that factory from whatever GPU info
 * exists and registers a GlInfoListener, so the choice is made again once GL info is ready and may
 * switch between plain and copying images. init must run before createImage, because imageFactory
 * stays null until a factory is constructed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.op.AndroidBitmapFormat;
import com.opera.android.op.OpSkiaUtils;
import com.opera.android.op.SkBitmap;

public class SkBitmapFactory extends BitmapCodec {

    private static ImageFactory imageFactory;

    SkBitmapFactory() {
        selectImageFactory();

        GpuInfoHolder service = ServiceLocator.getGpuInfoHolder();
        service.setPending(new GlInfoListener(this));
    }

    public static void init() {
        // Constructing the codec also runs the first factory selection, so this call alone
        // prepares createImage.
        instance = new SkBitmapFactory();
    }

    /**
     * Create BitmapSource subclass from SkBitmap
     * 
     * @param skBitmap
     *            SkBitmap to create from. If it is null null is returned.
     * @return null on failure.
     */
    public static BitmapSource createImage(final SkBitmap skBitmap) {
        // A null bitmap returns null without touching imageFactory.
        if (skBitmap == null) {
            return null;
        }
        
        BitmapSource img = imageFactory.create(skBitmap);
        return img;
    }

    @Override
    protected BitmapSource createFromBitmap(final Bitmap bitmap) {
        BitmapSource img;

        SkBitmap skBitmap = OpSkiaUtils.CreateFromJavaBitmap(bitmap);
        // A bitmap whose format is NONE is treated as a failure: null is returned, and the assert
        // fires only when assertions are enabled.
        if (skBitmap != null &&
            OpSkiaUtils.GetFormat(skBitmap) == AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_NONE)
        {
            assert false;
            img = null;
        }
        else if (skBitmap != null) {
            img = createImage(skBitmap);
        } else {
            img = null;
        }

        return img;
    }

    @Override
    protected BitmapSource createFromData(final EncodedData src) {
        // The cast expects EncodedSkData, as createFromBytes and SkBitmapImage produce; any other
        // EncodedData type throws ClassCastException.
        SkBitmap skBitmap = OpSkiaUtils.Decode(((EncodedSkData) src).getData());

        BitmapSource img;
        // Same format check and null handling as createFromBitmap.
        if (skBitmap != null &&
            OpSkiaUtils.GetFormat(skBitmap) == AndroidBitmapFormat.ANDROID_BITMAP_FORMAT_NONE)
        {
            assert false;
            img = null;
        }
        else if (skBitmap != null) {
            img = createImage(skBitmap);
        } else {
            img = null;
        }
        return img;
    }

    @Override
    protected EncodedData createFromBytes(final byte[] src) {
        return new EncodedSkData(src);
    }

    static void selectImageFactory() {
        GpuInfoSnapshot gpuInfo = ServiceLocator.getGpuInfoHolder().getInfo();
        if (gpuInfo != null) {
            // GL vendor and renderer go to the crash extras on every selection that has GPU info.
            reportGlInfo(gpuInfo);
        }

        boolean usePlainImages;
        // No GPU info: plain images only above API 10, so API 10 gets copying images. With info:
        // copying images only for API 10 or lower on the one manufacturer and renderer checked
        // below; every other device gets plain images.
        if (gpuInfo == null) {
            usePlainImages = Build.VERSION.SDK_INT > 10;
        } else {
            if (Build.VERSION.SDK_INT <= 10 && isSonyEricssonDevice() && isMali400(gpuInfo)) {
                usePlainImages = false;
            } else {
                usePlainImages = true;
            }
        }

        ImageFactory factory;
        if (usePlainImages) {
            factory = new PlainImageFactory();
        } else {
            factory = new CopyingImageFactory();
        }

        imageFactory = factory;
    }

    private static void reportGlInfo(GpuInfoSnapshot gpuInfo) {
        CrashExtrasProvider.setGlInfo(gpuInfo.glVendor, gpuInfo.glRenderer);
    }

    private static boolean isMali400(GpuInfoSnapshot gpuInfo) {
        // Exact, case-sensitive match on the full renderer string.
        return gpuInfo.glRenderer.equals("Mali-400 MP");
    }

    private static boolean isSonyEricssonDevice() {
        return Build.MANUFACTURER.equals("Sony Ericsson");
    }
}
