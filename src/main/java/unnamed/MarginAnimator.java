/*
 * Animates a view's top margin from its current value to a target with an accelerate-decelerate
 * curve. A ValueAnimator produces the values, and a MarginListener registered in the constructor
 * writes each one back through updateTopMargin. When the animation ends while not paused, or on
 * cancel, the margin returns to the value saved at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

public class MarginAnimator {
   private final View view;
   private final ViewGroup.MarginLayoutParams layoutParams;
   private final ValueAnimator animator;
   private final int originalTopMargin;
   boolean paused;

   /**
    * Static entry point that lets MarginListener reach the private setter.
    */
   static void updateTopMargin(MarginAnimator animator, int margin) {
      animator.setTopMargin(margin);
   }

   public MarginAnimator(View view, int targetMargin) {
      this.view = view;
      ViewGroup.LayoutParams params = view.getLayoutParams();

      // The view's layout params must be MarginLayoutParams; with assertions off, the cast below
      // throws ClassCastException instead.
      assert params instanceof ViewGroup.MarginLayoutParams;

      this.layoutParams = (ViewGroup.MarginLayoutParams)params;
      this.originalTopMargin = this.layoutParams.topMargin;
      this.animator = new ValueAnimator();
      this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
      this.animator.setIntValues(new int[]{this.originalTopMargin, targetMargin});
      MarginListener listen = new MarginListener(this);
      this.addListener((AnimatorListener)listen);
      this.addUpdateListener((AnimatorUpdateListener)listen);
   }

   public void cancel() {
      this.animator.cancel();
      this.resetMargin();
   }

   public void setDuration(long durationMillis) {
      this.animator.setDuration(durationMillis);
   }

   public void setPaused(boolean paused) {
      this.paused = paused;
   }

   public void addListener(AnimatorListener listener) {
      this.animator.addListener(listener);
   }

   public void addUpdateListener(AnimatorUpdateListener updateListener) {
      this.animator.addUpdateListener(updateListener);
   }

   public void start() {
      this.animator.start();
   }

   final void resetMargin() {
      this.setTopMargin(this.originalTopMargin);
   }

   private void setTopMargin(int margin) {
      // Skips setLayoutParams, which requests a new layout, when the margin is already at the
      // value.
      if(this.layoutParams.topMargin != margin) {
         this.layoutParams.topMargin = margin;
         this.view.setLayoutParams(this.layoutParams);
      }

   }
}
