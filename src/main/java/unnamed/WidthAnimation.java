/*
 * Animates a view's layout width between two pixel values by rewriting its layout params and
 * requesting a layout on each frame. At time 0 it zeroes any LinearLayout weight so the explicit
 * width takes effect, and it marks itself applied. The original width and weight come back at the
 * end unless fill-after is set, and on cancel.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class WidthAnimation extends Animation
{

  private final int              widthDelta;
  private final ViewGroup.LayoutParams layoutParams;
  private final View             view;
  private final int              originalWidth;
  private final float            originalWeight;
  private final int              fromWidth;
  private final int              toWidth;
  private       boolean          applied;

  public WidthAnimation(View view, int fromWidth, int toWidth)
  {
    this.view = view;
    this.layoutParams = view.getLayoutParams();
    this.fromWidth = fromWidth;
    this.toWidth = toWidth;
    // Example: from 100 to 300 gives a delta of 200, so at time 0.25 the width is 100 + (int)(200
    // * 0.25) = 150.
    this.widthDelta = toWidth - fromWidth;
    this.originalWidth = layoutParams.width;
    this.originalWeight = (layoutParams instanceof LinearLayout.LayoutParams) ?
        ((LinearLayout.LayoutParams) layoutParams).weight : 0;

    // With fill-before on, the start width is set at once, so the view shows it before the first
    // frame.
    if (getFillBefore()) setWidth(this.fromWidth);
  }

  @Override
  public boolean willChangeBounds()
  {
    return true;
  }

  /**
   * Restores the original width and weight.
   */
  @Override
  public void cancel()
  {
    super.cancel();
    restoreLayout();
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation transformation)
  {
    super.applyTransformation(interpolatedTime, transformation);
    applyInterpolation(interpolatedTime);
  }

  private void applyInterpolation(float interpolatedTime)
  {
    // At time 1 with fill-after on, the else branch keeps the final width instead of restoring the
    // original.
    if (interpolatedTime == 0) resetToStart();
    else if (interpolatedTime == 1 && !getFillAfter()) restoreLayout();
    else
    {
      int newWidth = fromWidth + ((int) (widthDelta * interpolatedTime));
      // Skips the layout request when the truncated width has not changed since the last frame.
      if (layoutParams.width != newWidth) setWidth(newWidth);
    }
  }

  private void setWidth(int width)
  {
    layoutParams.width = width;
    view.requestLayout();
  }

  private void resetToStart()
  {
    // The applied flag makes the weight reset happen once per run; restoreLayout clears it so the
    // next run resets again.
    if (!applied)
    {
      applied = true;
      if (layoutParams instanceof LinearLayout.LayoutParams)
      {
        ((LinearLayout.LayoutParams) layoutParams).weight = 0;
      }
      setWidth(fromWidth);
    }
  }

  private void restoreLayout()
  {
    if (applied)
    {
      applied = false;
      // A nonzero original weight can only come from LinearLayout.LayoutParams, so the cast is
      // reached only for that type.
      if (originalWeight != 0)
      {
        ((LinearLayout.LayoutParams) layoutParams).weight = originalWeight;
      }
      setWidth(originalWidth);
    }
  }
}
