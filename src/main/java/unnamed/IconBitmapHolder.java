/*
 * Holds an icon bitmap as a cache entry that never expires and weighs its byte count. loadIcon
 * checks the shared ResourceCache first; on a miss it decodes the file, fits it to the icon size
 * and stores it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class IconBitmapHolder implements CacheEntry {
    private final Bitmap bitmap;

    public IconBitmapHolder(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return BitmapUtils.getBitmapBytes(this.bitmap);
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    public static Bitmap loadIcon(final Resources resources, final String s, final boolean b, final boolean b2, final String pathName) {
        // The key uses s and the flags but not pathName, so a hit returns whatever was stored for
        // that key. The flags only change the key, not the decoding.
        final IconCacheKey iconCacheKey = new IconCacheKey(s, b, b2);
        final IconBitmapHolder iconBitmapHolder = (IconBitmapHolder) ResourceCache.getInstance().get(iconCacheKey);
        Bitmap decodeFile;
        if (iconBitmapHolder != null) {
            decodeFile = iconBitmapHolder.getBitmap();
        } else {
            decodeFile = BitmapFactory.decodeFile(pathName);
            if (decodeFile == null) {
                // A failed decode caches nothing, so the next call tries again.
                return null;
            }
            // Fits the icon into an n by n square in ARGB_8888.
            final int n = (int)resources.getDimension(DimensionResources.discover_icon_size);
            final Bitmap fitted = BitmapUtils.createFitted(decodeFile, n, n, Bitmap.Config.ARGB_8888);
            // Fall back to the unscaled bitmap if scaling fails.
            if (fitted != null) {
                decodeFile = fitted;
            }
            ResourceCache.getInstance().put(iconCacheKey, new IconBitmapHolder(decodeFile));
        }
        return decodeFile;
    }
}
