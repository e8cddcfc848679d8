/*
 * Animates rows from their positions in an old snapshot to those in a new one. animateDiff pairs
 * two EntryLists of equal length index by index. It offsets each moved layout back to its old
 * place and animates it to zero translation, and it animates height changes through the layout's
 * expandRemaining property. Every animator reports to this listener, and pendingAnimations counts
 * them, so AnimationCallback.onAnimationComplete fires when the last one ends.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class ItemMoveAnimator extends AnimatorListenerAdapter implements AnimatorUpdateListener {

	private final AnimationCallback callback;
	
	/**
	 * Not reset between calls, so animations still running from an earlier diff keep counting.
	 */
	private int pendingAnimations = 0;


	public static boolean animate(ItemMoveAnimator itemMoveAnimator, EntryList c, EntryList entries, int additionalOffset) {
		return itemMoveAnimator.animateDiff(c, entries, additionalOffset);
	}


	public ItemMoveAnimator(AnimationCallback callback) {
		this.callback = callback;
	}
	
	
	/**
	 * Returns false without animating when the snapshots differ in length; otherwise returns true
	 * while any counted animation is pending.
	 */
	private boolean animateDiff(EntryList c, EntryList entries, int additionalOffset) {
		if (c.items.size() != entries.items.size()) {
			return false;
		}
		
		int offset = additionalOffset; 
		
		for (int i = 0; i < c.items.size(); ++i) {
			ChildSnapshot current = (ChildSnapshot) c.items.get(i);
			ChildSnapshot next = (ChildSnapshot) entries.items.get(i);
			
			HistorySectionLayout o = next.layout;
			// Detached layouts are not on screen, so they are neither moved nor resized.
			if (o.isDetached()) {
				continue;
			}
			
			int dx = current.translation - next.translation;
			int dy = current.yPosition - next.yPosition;
			if (dx != 0 || dy != 0) {
				if (dx != 0) {
					// Pushes the horizontal distance further along its direction: dx 30 with
					// offset 10 becomes 40, and dx -30 becomes -40.
					if (dx > 0) {
						dx += offset;
					} else {
						dx -= offset;
					}
					pendingAnimations++;
					// This 0-to-1 animator moves nothing itself; its progress is forwarded to
					// onAnimationUpdate.
					ValueAnimator animator = ValueAnimator.ofFloat(new float[] {0.0f, 1.0f}).setDuration(400L);
					animator.setInterpolator(Interpolators.accelerateDecelerate);
					animator.addListener(this);
					animator.addUpdateListener(this);
					animator.start();
				}

                pendingAnimations++;
				// Placing the layout at its old position first makes the animation to zero look
				// like a move from there.
				ViewHelper.setTranslationX(o, dx);
				ViewHelper.setTranslationY(o, dy);
				ViewPropertyAnimator.animate(o)
						.setInterpolator(Interpolators.accelerateDecelerate)
						.translationX(0.0f).translationY(0.0f)
						.setDuration(400L)
                        .setListener(this);
			}
			
			if (current.totalHeight != next.totalHeight) {
                ++pendingAnimations;
				int dh = next.totalHeight - current.totalHeight;
				// Growing by dh=60 animates expandRemaining from 60 down to 0; shrinking from 160
				// to 100 gives dh=-60 and animates from 1 up to 60. ObjectAnimator reaches the
				// property through a setExpandRemaining setter.
				ObjectAnimator oa = ObjectAnimator.ofInt(o, "expandRemaining", new int[] { dh > 0 ? dh : 1, dh > 0 ? 0 : -dh }).setDuration(400L);
				oa.setInterpolator(Interpolators.accelerateDecelerate);
				oa.addListener(this);
				oa.start();
			}
		}
		
		return pendingAnimations != 0;
	}

	
	@Override
	public void onAnimationEnd(Animator animation) {
		--pendingAnimations;
		if (pendingAnimations == 0) {
			callback.onAnimationComplete();
		}
	}

	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		callback.onAnimationUpdate(((Float)animation.getAnimatedValue()).floatValue());
	}
}
