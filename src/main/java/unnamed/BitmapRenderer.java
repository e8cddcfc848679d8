/*
 * Renders onto a caller-supplied bitmap through one Canvas. The constructor fills a background
 * area, then the overrides draw rectangles, lines, text layouts and images with the inherited
 * shared paint. Text methods lay a string out in a box, draw it and return its height. Image
 * methods load a bitmap by key, fit it into a box and return the box height from scaleByRatio.
 * Data-URI bitmaps stay in a static cache shared by all renderers; any other loaded bitmap is
 * recycled right after drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

class BitmapRenderer extends TextLayoutHelper {
    /**
     * Maps a data-URI string to its decoded Bitmap; this class never clears it, and membership
     * decides whether a drawn bitmap may be recycled.
     */
    private static final Map bitmapCache;
    private final Bitmap bitmap;
    private final Canvas canvas;
    /**
     * Scratch rects that each image call overwrites before use, so calls must not overlap.
     */
    private final Rect dstRect;
    private final Rect srcRect;
    private final Paint paint2;

    BitmapRenderer(final Bitmap bitmap, final int n, final int n2, final int color, final DisplayMetrics displayMetrics) {
        super(displayMetrics);
        this.dstRect = new Rect();
        this.srcRect = new Rect();
        this.paint2 = new Paint();
        this.bitmap = bitmap;
        this.canvas = new Canvas(bitmap);
        this.paint2.setColor(color);
        // The background uses paint2, so its colour does not leak into the shared paint.
        this.canvas.drawRect(0.0f, 0.0f, (float)n, (float)n2, this.paint2);
    }

    @ApiMember
    @Override
    void drawRect(final float n, final float n2, final float n3, final float n4) {
        // The style stays on the shared paint, so later text and bitmap draws see FILL until
        // another method changes it.
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawRect(n, n2, n3, n4, this.paint);
    }

    @ApiMember
    @Override
    void drawRoundRect(final float n, final float n2, final float n3, final float n4, final float n5) {
        // Outline only: STROKE with width n5, and both settings persist on the shared paint.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(n5);
        this.canvas.drawRect(n, n2, n3, n4, this.paint);
    }

    @ApiMember
    @Override
    void fillRoundRect(final float n, final float n2, final float n3, final float n4, final float strokeWidth) {
        this.paint.setStrokeWidth(strokeWidth);
        // Draws a line from (n,n2) to (n3,n4) in the paint's current colour; the width persists.
        this.canvas.drawLine(n, n2, n3, n4, this.paint);
    }

    @ApiMember
    @Override
    float measureHeightInRect(final String s, final Layout.Alignment alignment, final float n, final float n2, final float n3, final float n4) {
        Layout layout;
        // If n4 is below n2 there is no usable height, so the text is laid out unbounded at width
        // n3-n; otherwise it is ellipsized to height n4-n2.
        if (n4 < n2) {
            layout = this.createLayout(s, alignment, n3 - n);
        } else {
            layout = this.createEllipsizedLayout(s, alignment, n3 - n, n4 - n2);
        }
        // save and translate move the layout origin to (n,n2); restore undoes this for later
        // draws.
        this.canvas.save();
        this.canvas.translate(n, n2);
        layout.draw(this.canvas);
        this.canvas.restore();
        // The top of the line past the last is the full text height; for example, three 20px lines
        // return 60.
        return layout.getLineTop(layout.getLineCount());
    }

    @ApiMember
    @Override
    float measureScaledWidth(final String key, final float left, final float top, final float n, final float n2, final float n3) {
        // The returned box height does not depend on the image, so a null key still yields it.
        final float n4 = this.scaleByRatio(n - left, n2, n3);
        Bitmap loadBitmap;
        if (key != null) {
            loadBitmap = this.loadBitmap(key);
        } else {
            loadBitmap = null;
        }
        if (loadBitmap != null) {
            this.dstRect.left = (int)left;
            this.dstRect.right = (int)Math.ceil(n);
            this.dstRect.top = (int)top;
            this.dstRect.bottom = (int)Math.ceil(top + n4);
            Object dstRect;
            // A null source stretches the whole bitmap into dstRect. This happens when either
            // requested size is zero or both equal the bitmap size.
            if (n2 == 0.0f || n3 == 0.0f || (n2 == loadBitmap.getWidth() && n3 == loadBitmap.getHeight())) {
                dstRect = null;
            } else if (Math.ceil(n2) == loadBitmap.getWidth() && Math.ceil(n3) < loadBitmap.getHeight()) {
                // Same width but shorter: draw only the top part of the bitmap.
                dstRect = this.srcRect;
                // Keeps full width and rows 0 to ceil(n3); for example, n3 = 150.2 draws rows 0 to
                // 151.
                this.srcRect.left = 0;
                this.srcRect.right = loadBitmap.getWidth();
                this.srcRect.top = 0;
                this.srcRect.bottom = (int)Math.ceil(n3);
            } else {
                // Keep the aspect ratio and center the bitmap in the target rect.
                final float n5 = loadBitmap.getHeight() * (this.dstRect.right - this.dstRect.left) / (float)loadBitmap.getWidth();
                if (n5 <= this.dstRect.bottom - this.dstRect.top) {
                    final float n6 = this.dstRect.bottom - this.dstRect.top - n5;
                    final Rect dstRect2 = this.dstRect;
                    // Floor on top and ceil on bottom: a 100x80 box and a 200x100 bitmap give n5 =
                    // 50 and slack 30, so top += 15 and bottom -= 15. A slack of 31 gives 15 and
                    // 16.
                    dstRect2.top += (int)Math.floor(n6 / 2.0);
                    final Rect dstRect3 = this.dstRect;
                    dstRect3.bottom -= (int)Math.ceil(n6 / 2.0);
                    dstRect = null;
                } else {
                    final float n7 = loadBitmap.getWidth() * (this.dstRect.bottom - this.dstRect.top) / (float)loadBitmap.getHeight();
                    final float n8 = this.dstRect.right - this.dstRect.left - n7;
                    final Rect dstRect4 = this.dstRect;
                    dstRect4.left += (int)Math.floor(n8 / 2.0);
                    final Rect dstRect5 = this.dstRect;
                    dstRect5.right -= (int)Math.ceil(n8 / 2.0);
                    dstRect = null;
                }
            }
            // The local named dstRect is the source rectangle: null or srcRect.
            this.canvas.drawBitmap(loadBitmap, (Rect)dstRect, this.dstRect, this.paint);
            // Only bitmaps absent from the cache were loaded for this call alone, so only they are
            // recycled.
            if (BitmapRenderer.bitmapCache.get(key) == null) {
                loadBitmap.recycle();
            }
        }
        return n4;
    }

    @ApiMember
    @Override
    float measureScaledQuadWidth(final String key, final float left, final float top, final float n, final float right, final float bottom, final float n2, final float n3) {
        // right and bottom give the source origin and n2 by n3 its size, so any region of the
        // bitmap can be drawn.
        float n4 = this.scaleByRatio(n - left, n2, n3);
        Bitmap loadBitmap;
        if (key != null) {
            loadBitmap = this.loadBitmap(key);
        } else {
            loadBitmap = null;
        }
        if (loadBitmap != null) {
            this.dstRect.left = (int)left;
            this.dstRect.right = (int)Math.ceil(n);
            this.dstRect.top = (int)top;
            this.dstRect.bottom = (int)Math.ceil(top + n4);
            this.srcRect.left = (int)right;
            this.srcRect.right = this.srcRect.left + (int)Math.ceil(n2);
            this.srcRect.top = (int)bottom;
            this.srcRect.bottom = this.srcRect.top + (int)Math.ceil(n3);
            // A source rect outside the bitmap is scaled down to fit and drawn again.
            if (this.srcRect.right > loadBitmap.getWidth()) {
                // n5 shrinks offset and size together. With width 100, right 10 and n2 100,
                // srcRect.right is 110, so n5 = 1.2; the retry uses right 8.33 and n2 83.33, which
                // gives source 8..92 and reloads the bitmap.
                final float n5 = (2.0f * right + n2) / loadBitmap.getWidth();
                n4 = this.measureScaledQuadWidth(key, left, top, n, right / n5, bottom / n5, n2 / n5, n3 / n5);
            } else if (this.srcRect.bottom > loadBitmap.getHeight()) {
                final float n6 = (2.0f * bottom + n3) / loadBitmap.getHeight();
                n4 = this.measureScaledQuadWidth(key, left, top, n, right / n6, bottom / n6, n2 / n6, n3 / n6);
            } else {
                this.canvas.drawBitmap(loadBitmap, this.srcRect, this.dstRect, this.paint);
                if (BitmapRenderer.bitmapCache.get(key) == null) {
                    loadBitmap.recycle();
                }
            }
        }
        return n4;
    }

    @ApiMember
    @Override
    Bitmap getBitmap() {
        return this.bitmap;
    }

    // Data URIs are decoded once and kept; other bitmaps are loaded each time.
    private Bitmap loadBitmap(final String s) {
        Bitmap bitmap = null;
        if (UrlUtils.isDataUri(s)) {
            if (BitmapRenderer.bitmapCache.containsKey(s)) {
                bitmap = (Bitmap) BitmapRenderer.bitmapCache.get(s);
            } else {
                final byte[] decodeDataUri = UrlUtils.decodeDataUri(s);
                if (decodeDataUri == null) {
                    return null;
                }
                final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodeDataUri, 0, decodeDataUri.length);
                if (decodeByteArray != null) {
                    BitmapRenderer.bitmapCache.put(s, decodeByteArray);
                    return decodeByteArray;
                }
            }
            return bitmap;
        }
        return BitmapUtils.loadBitmap(s, Bitmap.Config.RGB_565);
    }

    static {
        bitmapCache = new HashMap();
    }
}
