/*
 * Orders layout items by getWidth, largest first, for the render queue.
 */
package unnamed;

import java.util.Comparator;

class FrameComparator implements Comparator
{
    @Override
    public int compare(final Object o, final Object o2) {
        return this.compareByScore((LayoutItem)o, (LayoutItem)o2);
    }

    public int compareByScore(final LayoutItem layoutItem, final LayoutItem layoutItem2) {
        // For widths 3 and 5 this returns 2, so the item with width 5 sorts first.
        return layoutItem2.getWidth() - layoutItem.getWidth();
    }

    @Override
    public boolean equals(final Object o) {
        return o == this;
    }
}
