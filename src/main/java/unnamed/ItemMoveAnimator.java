package unnamed;

public class ItemMoveAnimator extends lf implements na {

	private final AnimationCallback callback;
	
	private int pendingAnimations = 0;


	public static boolean animate(ItemMoveAnimator itemMoveAnimator, EntryList c, EntryList entries, int additionalOffset) {
		return itemMoveAnimator.animateDiff(c, entries, additionalOffset);
	}


	public ItemMoveAnimator(AnimationCallback callback) {
		this.callback = callback;
	}
	
	
	/**
	 * Snapshots are paired by index; a count mismatch means no animation. Returns true if any
	 * animation is pending, including ones left from earlier calls, since the counter is not
	 * reset.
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
			if (o.isDetached()) {
				continue;
			}
			
			int dx = current.translation - next.translation;
			int dy = current.yPosition - next.yPosition;
			if (dx != 0 || dy != 0) {
				if (dx != 0) {
					// Pushes the move further from zero: dx 20 with offset 5 gives 25, and dx -20
					// gives -25.
					if (dx > 0) {
						dx += offset;
					} else {
						dx -= offset;
					}
					pendingAnimations++;
					// Extra animator whose 0 to 1 progress goes to onAnimationUpdate.
					mt animator = mt.b(new float[] {0.0f, 1.0f}).c(400L);
					animator.a(Interpolators.accelerateDecelerate);
					animator.a((ld) this);
					animator.a((na) this);
					animator.e_();
				}

                pendingAnimations++;
				// Jumps the layout back to its old place, then animates the translation to 0.
				ne.g(o, dx);
				ne.h(o, dy);
				ng.a(o)
						.a(Interpolators.accelerateDecelerate)
						.c(0.0f).d(0.0f)
						.a(400L)
                        .a(this);
			}
			
			if (current.totalHeight != next.totalHeight) {
                ++pendingAnimations;
				int dh = next.totalHeight - current.totalHeight;
				// Growing by 30 animates from 30 to 0; shrinking by 30 animates from 1 to 30.
				ly oa = ly.a(o, "expandRemaining", new int[] { dh > 0 ? dh : 1, dh > 0 ? 0 : -dh }).b(400L);
				oa.a(Interpolators.accelerateDecelerate);
				oa.a((ld) this);
				oa.e_();
			}
		}
		
		return pendingAnimations != 0;
	}

	
	@Override
	public void a(lc animation) {
		// The callback fires once, when the last counted animation ends.
		--pendingAnimations;
		if (pendingAnimations == 0) {
			callback.onAnimationComplete();
		}
	}

	
	@Override
	public void a(mt animation) {
		callback.onAnimationUpdate(((Float)animation.o()).floatValue());
	}
}
