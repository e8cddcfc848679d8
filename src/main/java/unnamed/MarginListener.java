/*
 * Forwards animator callbacks to the owning MarginAnimator: each update frame writes the animated
 * integer into the top margin, and the end callback restores the original margin unless the owner
 * is paused.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class MarginListener implements AnimatorUpdateListener, AnimatorListener {
   final MarginAnimator owner;

   MarginListener(MarginAnimator owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      MarginAnimator.updateTopMargin(this.owner, ((Integer)animation.getAnimatedValue()).intValue());
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // A paused owner keeps the last animated margin instead of snapping back.
      if(!this.owner.paused) {
         this.owner.resetMargin();
      }

   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }
}
