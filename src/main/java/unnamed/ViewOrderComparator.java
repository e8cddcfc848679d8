/*
 * Sorts pager child views using their PagerLayoutParams, so every child must carry that layout
 * params type or the cast fails.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

/**
 * Orders child views by position, with decor views last.
 */
public class ViewOrderComparator implements Comparator<View> {
  @Override
  public int compare(View lhs, View rhs) {
    return compareByPosition(lhs, rhs);
  }

  public int compareByPosition(View lhs, View rhs) {
    final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
    final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
    // Decor status decides first, so positions are compared only between two decor or two
    // non-decor views; positions 3 and 7 give -4.
    if (llp.isDecor != rlp.isDecor) {
      return llp.isDecor ? 1 : -1;
    }
    return llp.position - rlp.position;
  }
}
