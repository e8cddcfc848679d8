/*
 * Reference-counted Bitmap wrapper backed by a static pool of at most three soft-referenced,
 * released wrappers. obtain hands out a bitmap of exact size and config, reusing a pooled one or
 * allocating a new one. setKey tags it so that findInPool can hand the same bitmap back later by
 * name and size. Each acquire needs a matching release, and a count of zero moves the wrapper into
 * the pool. Taking an entry empties its slot, and cleared soft references are emptied as scans
 * meet them.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class PooledBitmap {
    /**
     * Holds SoftReferences or nulls; it only grows while it has fewer than three entries, after
     * which slots are overwritten.
     */
    private static final List pool = new ArrayList(3);
    private Bitmap bitmap;
    private BitmapKey key;
    /**
     * Starts at 1 for the creator; when release brings it to 0, the wrapper is pooled.
     */
    private int refCount;

    private PooledBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.refCount = 1;
    }

    public void acquire() {
        this.refCount++;
    }

    public void release() {
        this.refCount--;
        if (this.refCount == 0) {
            addToPool(this);
        }
    }

    public void setKey(String str, int i, int i2, DiscoverButtonLabel label) {
        // A key is set once per use; findReusable and evictKey reset it to null so the bitmap can
        // be reused.
        assert this.key == null;
        this.key = new BitmapKey(str, i, i2, label);
    }

    public BitmapKey getKey() {
        return this.key;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Returns a bitmap of exactly i by i2 in config, erased to colour i3 because reused pixels are
     * stale, or null when memory runs out. After an OutOfMemoryError the pool is emptied and
     * allocation is retried once, but only if clearPool found an occupied slot.
     */
    static PooledBitmap obtain(int i, int i2, Bitmap.Config config, int i3) {
        boolean z = true;
        PooledBitmap findReusable = findReusable(i, i2, config);
        if (findReusable == null) {
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(i, i2, config);
            } catch (OutOfMemoryError e) {
            }
            if (bitmap == null) {
                if (clearPool()) {
                    try {
                        bitmap = Bitmap.createBitmap(i, i2, config);
                    } catch (OutOfMemoryError e2) {
                    }
                }
                if (bitmap == null) {
                    z = false;
                }
                if (!z) {
                    return null;
                }
            }
            findReusable = new PooledBitmap(bitmap);
        }
        findReusable.bitmap.eraseColor(i3);
        return findReusable;
    }

    /**
     * Matches the key's name and width field plus the bitmap's real width i2 and height i3; config
     * is not compared. A hit leaves the pool with a new reference, which the caller must release.
     */
    static PooledBitmap findInPool(String str, int i, int i2, int i3) {
        int i4 = 0;
        PooledBitmap pooledBitmap;
        while (i4 < pool.size()) {
            if (pool.get(i4) != null) {
                pooledBitmap = (PooledBitmap) ((SoftReference) pool.get(i4)).get();
                if (pooledBitmap == null) {
                    pool.set(i4, null);
                } else if (pooledBitmap.key != null && pooledBitmap.key.width == i && pooledBitmap.key.name.equals(str) && pooledBitmap.bitmap.getWidth() == i2 && pooledBitmap.bitmap.getHeight() == i3) {
                    pool.set(i4, null);
                    pooledBitmap.acquire();
                    return pooledBitmap;
                }
            }
            i4++;
        }
        pooledBitmap = null;
        return pooledBitmap;
    }

    /**
     * Returns true if any slot was occupied, even one whose referent had already been cleared.
     */
    public static boolean clearPool() {
        boolean z = false;
        for (int i = 0; i < pool.size(); i++) {
            if (pool.get(i) != null) {
                z = true;
                PooledBitmap pooledBitmap = (PooledBitmap) ((SoftReference) pool.get(i)).get();
                if (pooledBitmap != null) {
                    pooledBitmap.bitmap.recycle();
                }
                pool.set(i, null);
            }
        }
        return z;
    }

    /**
     * An unkeyed entry of matching config and size wins at once; otherwise the first keyed match
     * is taken and its key wiped. Example: a pool of A keyed 100x50 and B unkeyed 100x50 yields B;
     * without B, A comes back with its key null.
     */
    private static PooledBitmap findReusable(int i, int i2, Bitmap.Config config) {
        PooledBitmap pooledBitmap;
        int i3 = -1;
        int i4 = 0;
        while (i4 < pool.size()) {
            int i5;
            if (pool.get(i4) != null) {
                pooledBitmap = (PooledBitmap) ((SoftReference) pool.get(i4)).get();
                if (pooledBitmap == null) {
                    pool.set(i4, null);
                    i5 = i3;
                } else if (pooledBitmap.bitmap.getConfig() != config || pooledBitmap.bitmap.getWidth() != i || pooledBitmap.bitmap.getHeight() != i2) {
                    i5 = i3;
                } else {
                    if (pooledBitmap.key == null) {
                        pool.set(i4, null);
                        pooledBitmap.acquire();
                        return pooledBitmap;
                    }
                    i5 = i3 == -1 ? i4 : i3;
                }
            } else {
                i5 = i3;
            }
            i4++;
            i3 = i5;
        }
        if (i3 != -1) {
            pooledBitmap = (PooledBitmap) ((SoftReference) pool.get(i3)).get();
            pool.set(i3, null);
            if (pooledBitmap != null) {
                pooledBitmap.key = null;
                pooledBitmap.acquire();
                return pooledBitmap;
            }
        }
        pooledBitmap = null;
        return pooledBitmap;
    }

    /**
     * With three live slots, a pooled wrapper of identical config and size recycles its own bitmap
     * and adopts this one's bitmap and key. An unkeyed match is chosen first, otherwise the first
     * keyed one; with no match, slot 0 is recycled and replaced.
     */
    private static void addToPool(PooledBitmap pooledBitmap) {
        assert pooledBitmap.refCount == 0;
        int i = 0;
        if (pool.size() < 3) {
            pool.add(new SoftReference(pooledBitmap));
            return;
        }
        for (int i2 = 0; i2 < pool.size(); i2++) {
            if (pool.get(i2) == null || ((SoftReference) pool.get(i2)).get() == null) {
                pool.set(i2, new SoftReference(pooledBitmap));
                return;
            }
        }
        PooledBitmap pooledBitmap2 = null;
        while (i < pool.size()) {
            PooledBitmap pooledBitmap3 = (PooledBitmap) ((SoftReference) pool.get(i)).get();
            if (pooledBitmap3 != null && pooledBitmap3.bitmap.getConfig() == pooledBitmap.bitmap.getConfig() && pooledBitmap3.bitmap.getWidth() == pooledBitmap.bitmap.getWidth() && pooledBitmap3.bitmap.getHeight() == pooledBitmap.bitmap.getHeight()) {
                if (pooledBitmap3.key == null) {
                    pooledBitmap3.bitmap.recycle();
                    pooledBitmap3.bitmap = pooledBitmap.bitmap;
                    pooledBitmap3.key = pooledBitmap.key;
                    return;
                } else if (pooledBitmap2 != null) {
                    pooledBitmap3 = pooledBitmap2;
                }
            } else {
                pooledBitmap3 = pooledBitmap2;
            }
            i++;
            pooledBitmap2 = pooledBitmap3;
        }
        if (pooledBitmap2 != null) {
            pooledBitmap2.bitmap.recycle();
            pooledBitmap2.bitmap = pooledBitmap.bitmap;
            pooledBitmap2.key = pooledBitmap.key;
            return;
        }
        PooledBitmap pooledBitmap4 = (PooledBitmap) ((SoftReference) pool.get(0)).get();
        if (pooledBitmap4 != null) {
            pooledBitmap4.bitmap.recycle();
        }
        pool.set(0, new SoftReference(pooledBitmap));
    }

    /**
     * Entries without a key stay pooled, but findInPool no longer finds them and findReusable
     * prefers them.
     */
    static void evictKey(String str) {
        for (int i = 0; i < pool.size(); i++) {
            if (pool.get(i) != null) {
                PooledBitmap pooledBitmap = (PooledBitmap) ((SoftReference) pool.get(i)).get();
                if (pooledBitmap != null && pooledBitmap.key != null && pooledBitmap.key.name.equals(str)) {
                    pooledBitmap.key = null;
                }
            }
        }
    }
}
