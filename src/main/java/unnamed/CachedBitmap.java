/*
 * Caches decoded bitmaps in the shared ResourceCache, keyed by file path; load returns a cached
 * bitmap or decodes and stores one, and an entry expires when its file's modification time
 * changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class CachedBitmap implements CacheEntry {

    private final Bitmap bitmap;
    private final File file;
    private final long lastModifiedAtLoad;

    private CachedBitmap(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        file = new File(path);
        // Read once at construction; isExpired compares the file's current timestamp against this
        // value.
        lastModifiedAtLoad = file.lastModified();
    }

    @Override
    public boolean isExpired() {
        return file.lastModified() != lastModifiedAtLoad;
    }

    @Override
    public int getSize() {
        return  BitmapUtils.getBitmapBytes(bitmap);
    }

    public static Bitmap load(String path, BitmapFactory.Options opts) {
        Bitmap bitmap = null;
        CacheKey key = new CacheKey(path);
        ResourceCache cache = ResourceCache.getInstance();
        CachedBitmap cachedBitmap = (CachedBitmap) cache.get(key);
        // A hit returns the stored bitmap and ignores opts, so the options only shape the first
        // decode of a path.
        if (cachedBitmap != null) {
            bitmap = cachedBitmap.bitmap;
        } else {
            bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap != null) {
                cache.put(key, new CachedBitmap(bitmap, path));
            }
        }
        return bitmap;
    }
}
