/*
 * Holds the resources, target size and placeholder for banner icons. wrapWithInset() puts a
 * drawable in a one-layer LayerDrawable, inset on the left, top and bottom but not the right.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class BannerStyle {
    Resources resources;
    int width;
    int height;
    Drawable placeholder;
    private int inset;

    final Drawable wrapWithInset(Drawable dr) {
        LayerDrawable wrapDrawable = new LayerDrawable(new Drawable[]{ dr });
        wrapDrawable.setLayerInset(0, inset, inset, 0, inset);
        return wrapDrawable;
    }
}
