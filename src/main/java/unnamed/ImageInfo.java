/*
 * Plain mutable holder of two bitmaps and int, float and boolean fields, each marked ApiMember,
 * with no behaviour of its own.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageInfo {
    @ApiMember
    public Bitmap image;
    @ApiMember
    public Bitmap thumbnail;
    @ApiMember
    public int width;
    @ApiMember
    public int height;
    @ApiMember
    public int left;
    @ApiMember
    public int top;
    @ApiMember
    public float scaleX;
    @ApiMember
    public float scaleY;
    @ApiMember
    public boolean visible;
    @ApiMember
    public boolean loaded;
}
