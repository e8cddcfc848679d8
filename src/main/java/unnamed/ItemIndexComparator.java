/*
 * Comparator that works from PageItem.position alone and ignores every other field.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders page items by position.
 */
public final class ItemIndexComparator implements Comparator<PageItem> {
  @Override
  public final int compare(PageItem lhs, PageItem rhs) {
    return compareByIndex(lhs, rhs);
  }

  public int compareByIndex(PageItem lhs, PageItem rhs) {
    // Subtraction gives the sign, so positions 2 and 5 give -3 and 2 sorts first.
    return lhs.position - rhs.position;
  }
}
