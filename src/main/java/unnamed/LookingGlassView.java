/*
 * Draws a bitmap centred horizontally on an anchor point and raised above it, framed by a border
 * drawable whose padding sets the width of the frame. The view is the content of its own
 * PopupWindow. setContentBitmap supplies the picture, and setPosition moves the anchor, makes the
 * view visible and requests a redraw. When there is no bitmap, nothing is drawn and both content
 * sizes are 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.getgamebeta.browser.R;

public class LookingGlassView extends View
{
    private final Rect contentPadding = new Rect();
    private final Drawable border;
    private final PopupWindow popup;
    private final Point position = new Point();
    private final int verticalOffset;
    private Bitmap contentBitmap;

    public LookingGlassView(Context context)
    {
        super(context);

        verticalOffset = context.getResources().getInteger(
                R.integer.looking_glass_content_vert_offset);

        popup = new PopupWindow(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // setSplitTouchEnabled only exists from API 11, so the call goes through the compat
            // wrapper behind the version check.
            PopupWindowCompat.setSplitTouch(popup, true);
        }
        // Turning clipping off lets the popup extend past the screen edges.
        popup.setClippingEnabled(false);
        popup.setContentView(this);

        border = context.getResources().getDrawable(R.drawable.selection_looking_glass);
        border.getPadding(contentPadding);
    }

    public void setContentBitmap(Bitmap bitmap)
    {
        contentBitmap = bitmap;
    }

    public void setPosition(int x, int y)
    {
        assert position != null;
        position.x = x;
        position.y = y;
        setVisibility(View.VISIBLE);
        invalidate();
    }

    public int getContentWidth()
    {
        return contentBitmap == null ? 0 : contentBitmap.getWidth();
    }

    public int getContentHeight()
    {
        return contentBitmap == null ? 0 : contentBitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (contentBitmap != null) {
            // For example, a 100x40 bitmap at anchor (200,300) with an offset of 10 is drawn at
            // left 150 and top 270, so its bottom edge sits 10 pixels below the anchor.
            int left = position.x - getContentWidth() / 2;
            int top = position.y - getContentHeight() + verticalOffset;

            canvas.save();
            canvas.translate(left, top);
            canvas.drawBitmap(contentBitmap, 0, 0, null);
            canvas.restore();

            // The border is grown outward by its own padding so that it surrounds the bitmap
            // instead of covering it.
            border.setBounds(left - contentPadding.left,
                             top - contentPadding.top,
                             left + getContentWidth() + contentPadding.right,
                             top + getContentHeight() + contentPadding.bottom);
            border.draw(canvas);
        }
    }
}
