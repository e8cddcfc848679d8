/*
 * Holds a thumbnail bitmap, an icon bitmap and a recycled flag, on top of BaseList.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapEntry extends BaseList
{
	boolean recycled;
	Bitmap thumbnail;
	Bitmap icon;
}
