/*
 * Holds one banner entry: an id, a title and an image file path, plus an icon drawable decoded on
 * first request. Equality and hash use only the id, which lets the controller's list skip
 * duplicates. The icon is the decoded file center-cropped to the style's size and inset, or the
 * style's placeholder when decoding fails. The result is cached, so a failed decode is not
 * retried.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

final class NewsBannerItem {
    private Drawable drawable;
    private final String id;
    private final String title;
    private final String imagePath;
    private final BannerStyle style;

    private NewsBannerItem(String id, String title, String imagePath, BannerStyle style) {
        this.id = id;
        this.title = title;
        this.imagePath = imagePath;
        this.style = style;
    }

    public static NewsBannerItem fromArticle(NativeSession2 article, BannerStyle style) {
        String id = article.name;
        String title = article.getText();
        String imagePath = article.getStatus();
        // An entry missing any of the three values yields no item, and loadItems then reads one
        // more entry.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(title) || TextUtils.isEmpty(imagePath)) {
            return null;
        }
        return new NewsBannerItem(id, title, imagePath, style);
    }

    /**
     * Builds an id-only item with empty title and path and no style, usable as a key for id
     * comparison; it must not be asked for a drawable.
     */
    public static NewsBannerItem fromId(String id) {
        return new NewsBannerItem(id, "", "", null);
    }

    public Drawable getDrawable() {
            if (drawable == null) {
                Drawable bitmapDrawable = loadBitmap();
                if (bitmapDrawable == null) {
                    drawable = style.placeholder;
                } else {
                    drawable = style.wrapWithInset(bitmapDrawable);
                }
            }
            return drawable;
    }

    public boolean hasDrawable() {
        Drawable d = getDrawable();
        // True only when a real image was decoded. The call performs the decode, which
        // BannerAsyncTask relies on in its background step.
        return d != null && d != style.placeholder;
    }

    private Drawable loadBitmap() {
        ThreadUtil.cleanup();
        BitmapDrawable result = null;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        if (bmp != null) {
            try {
                Bitmap cropped = BitmapUtils.scaleCenterCrop(bmp, style.width, style.height);
                if (cropped != null) {
                    result = new BitmapDrawable(style.resources, cropped);
                }
            } finally {
                // The decoded bitmap is recycled whether or not cropping produced a result.
                bmp.recycle();
            }
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NewsBannerItem item = (NewsBannerItem) o;
        // Title, path and drawable are ignored; only ids are compared.
        return id.equals(item.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
