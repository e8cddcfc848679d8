/*
 * Layout parameters for children of the vertical pager, holding decor, gravity, sizing and
 * position data that the pager reads.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.opera.android.custom_views.VerticalViewPager;

public class PagerLayoutParams extends ViewGroup.LayoutParams {
  public boolean isDecor;
  public int gravity;
  public float widthFactor = 0.0F;
  public boolean needsMeasure;
  public int childIndex;
  public int position;

  public PagerLayoutParams() {
    // -1 for width and height means MATCH_PARENT.
    super(-1, -1);
  }

  public PagerLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, VerticalViewPager.getLayoutAttrs());
    // Gravity comes from the first pager layout attribute, defaulting to 3 when the attribute is
    // absent.
    this.gravity = array.getInteger(0, 3);
    array.recycle();
  }
}
