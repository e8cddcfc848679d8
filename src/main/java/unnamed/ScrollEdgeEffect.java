/*
 * Draws fading shadows at the top and bottom edges of a scrolling view, using one gradient from
 * the given color to transparent. For a ScrollView the strength of each fade comes from how far
 * the content extends past that edge; for an AdapterView the caller supplies both strengths. The
 * bottom edge reuses the same gradient, mirrored vertically.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

public class ScrollEdgeEffect {
   private final GradientDrawable gradient;
   private final int fadeLength;
   private final Matrix flipMatrix = new Matrix();

   public ScrollEdgeEffect(Context context, int color) {
      // Keeps the color's RGB with zero alpha, so the gradient fades the color itself out.
      int transparentColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
      this.gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, transparentColor});
      this.fadeLength = ViewConfiguration.get(context).getScaledFadingEdgeLength();
   }

   private float topFadeAmount(ScrollView target) {
      // Ramps linearly with the scroll offset: with a 40-pixel fade length, scrolling 10 pixels
      // gives 0.25, and 40 or more gives 1.
      return target.getChildCount() == 0?0.0F:(target.getScrollY() < this.fadeLength?(float)target.getScrollY() / (float)this.fadeLength:1.0F);
   }

   private float bottomFadeAmount(ScrollView target) {
      float amount;
      if(target.getChildCount() == 0) {
         amount = 0.0F;
      } else {
         int visibleBottom = target.getHeight() - target.getPaddingBottom();
         // Content height still hidden below the visible area; at the very bottom it is zero or
         // less, so the bottom fade disappears.
         int remaining = target.getChildAt(0).getBottom() - target.getScrollY() - visibleBottom;
         amount = remaining < this.fadeLength?(float)remaining / (float)this.fadeLength:1.0F;
      }

      return amount;
   }

   public void draw(Canvas canvas, ScrollView target) {
      this.drawEdges(canvas, target, this.topFadeAmount(target), this.bottomFadeAmount(target));
   }

   public void drawAdapter(Canvas canvas, AdapterView target, float topFadeIntensity, float bottomFadeIntensity) {
      this.drawEdges(canvas, (ViewGroup)target, topFadeIntensity, bottomFadeIntensity);
   }

   private void drawEdges(Canvas canvas, ViewGroup target, float topFadeIntensity, float bottomFadeIntensity) {
      int width = target.getWidth();
      int height = target.getHeight();
      int scrollY = target.getScrollY();
      // Intensities are clamped to 0..1 before scaling, so negative distances give no edge, and
      // sizes of one pixel or less are not drawn.
      int topEdgeSize = (int)((float)this.fadeLength * Math.max(0.0F, Math.min(1.0F, topFadeIntensity)));
      int bottomEdgeSize = (int)((float)this.fadeLength * Math.max(0.0F, Math.min(1.0F, bottomFadeIntensity)));
      if(topEdgeSize > 1) {
         this.gradient.setBounds(0, scrollY, width, scrollY + topEdgeSize);
         this.gradient.draw(canvas);
      }

      if(bottomEdgeSize > 1) {
         int restoreCount = canvas.save();
         // Moves the origin to the bottom of the visible area and flips the y-axis, so a gradient
         // drawn over 0..size starts at the bottom edge and fades upward.
         canvas.translate(0.0F, (float)(height + scrollY));
         this.flipMatrix.setScale(1.0F, -1.0F);
         canvas.concat(this.flipMatrix);
         this.gradient.setBounds(0, 0, width, bottomEdgeSize);
         this.gradient.draw(canvas);
         canvas.restoreToCount(restoreCount);
      }

   }
}
