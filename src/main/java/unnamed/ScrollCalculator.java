/*
 * Describes one scroll or insertion step over a snapshot of section layouts. splitIndex marks
 * where rows were added or removed and offset says how many, so positions past the split map back
 * to the snapshot's numbering. The constructor records the lowest and highest section start among
 * attached layouts, which isInRange tests against. The static accessors let the view read and set
 * the scrolling and animating flags.
 */
package unnamed;

import java.util.Iterator;

public class ScrollCalculator {
	private final int offset;
	private final EntryList sections;
	final int splitIndex;
	private final int firstIndex;
	private final int lastIndex;
	private final boolean reversed;
	private boolean scrolling;

	public EntryList layout;
	boolean animating;


	public static HistorySectionLayout findSectionFor(ScrollCalculator scrollCalculator, EntryList l) {
		return scrollCalculator.findSection(l);
	}


	public static boolean isReversed(ScrollCalculator scrollCalculator) {
		return scrollCalculator.reversed;
	}


	/**
	 * Returns the value assigned, as any assignment expression does.
	 */
	public static boolean setScrolling(ScrollCalculator scrollCalculator, boolean scrolling) {
		return scrollCalculator.scrolling = scrolling;
	}


	public static boolean setAnimating(ScrollCalculator scrollCalculator, boolean b) {
		return scrollCalculator.animating = b;
	}


	public static int getOffset(ScrollCalculator scrollCalculator) {
		return scrollCalculator.offset;
	}


	public static boolean isScrolling(ScrollCalculator scrollCalculator) {
		return scrollCalculator.scrolling;
	}


	public static EntryList getSections(ScrollCalculator scrollCalculator) {
		return scrollCalculator.sections;
	}


	public ScrollCalculator(EntryList top, int index, int offset, boolean reverse) {
		this.sections = top;
		this.splitIndex = index;
		this.offset = offset;
		this.reversed = reverse;
		
		// With no attached layouts these sentinels remain, and isInRange is then false for every
		// position.
		int minStart = Integer.MAX_VALUE;
		int maxStart = Integer.MIN_VALUE;
		
		for (Iterator i = sections.items.iterator(); i.hasNext();) {
			ChildSnapshot se = (ChildSnapshot) i.next();
			HistorySectionLayout s = se.layout;
			
			if (!s.isDetached()) {
				minStart = Math.min(HistorySectionLayout.getSectionStart(s), minStart);
				maxStart = Math.max(HistorySectionLayout.getSectionStart(s), maxStart);
			}
		}
		
		this.firstIndex = minStart;
		this.lastIndex = maxStart;
	}
	
	
	/**
	 * Tests the mapped position against the first and last section start, both inclusive.
	 */
	public boolean isInRange(int position) {
		int n = adjustIndex(position);
		return this.firstIndex <= n && n <= this.lastIndex;
	}
	
	
	/**
	 * Example: splitIndex 5 and offset 3 map 9 to 6 and leave 5 unchanged.
	 */
	private int adjustIndex(int position) {
		return position > splitIndex ? position - offset : position;
	}
	

	/**
	 * Returns the layout whose rows from start up to start+sectionCount include splitIndex; start
	 * 4 with count 3 covers 4 to 6. When assertions are off, a miss returns null.
	 */
	private HistorySectionLayout findSection(EntryList l) {
		for (Iterator i = l.items.iterator(); i.hasNext();) {
			ChildSnapshot entry = (ChildSnapshot) i.next();
			
			int c = entry.layout.sectionCount;
			int first = HistorySectionLayout.getSectionStart(entry.layout);
			
			if (first <= splitIndex && splitIndex < first + c) {
				return entry.layout;
			}
		}
		assert false : "Section must exist";
		return null;
	}
}
