/*
 * Accessibility delegate that makes a VerticalViewPager report itself as a ViewPager and lets
 * accessibility services page through it. Scrollability, the forward and backward actions and the
 * scroll event's item range all come from the adapter's count and the current item. Each of the
 * two scroll actions moves by exactly one item.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.opera.android.custom_views.VerticalViewPager;

/**
 * Accessibility delegate of VerticalViewPager.
 */
public class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
  final VerticalViewPager pager;

  public PagerAccessibilityDelegate(VerticalViewPager pager) {
    super();
    this.pager = pager;
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(host, event);
    // Reporting the ViewPager class name lets accessibility services treat the vertical pager like
    // the standard pager.
    event.setClassName(ViewPager.class.getName());
    AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
    record.setScrollable(this.hasMultiplePages());
    // 4096 is TYPE_VIEW_SCROLLED. Only scroll events with an adapter carry the adapter's count
    // and the current item.
    if (event.getEventType() == 4096 && pager.getAdapter() != null) {
      record.setItemCount(pager.getAdapter().getCount());
      record.setFromIndex(pager.getCurrentItem());
      record.setToIndex(pager.getCurrentItem());
    }

  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setClassName(ViewPager.class.getName());
    info.setScrollable(this.hasMultiplePages());
    if (this.canScrollForward()) {
      // 4096 and 8192 are the scroll-forward and scroll-backward action ids, and each is offered
      // only when a move in that direction exists.
      info.addAction(4096);
    }

    if (this.canScrollBackward()) {
      info.addAction(8192);
    }

  }

  @Override
  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    // The base delegate gets the first chance, and only actions it does not handle reach the
    // switch.
    if (super.performAccessibilityAction(host, action, args)) {
      return true;
    } else {
      switch (action) {
        case 4096:
          if (this.canScrollForward()) {
            // The same bounds checks as in the node info guard the move, so a forward action on
            // the last item returns false instead of moving past the end.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return true;
          }

          return false;
        case 8192:
          if (this.canScrollBackward()) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            return true;
          }

          return false;
        default:
          return false;
      }
    }
  }

  /**
   * No adapter, or an adapter with zero or one page, makes the pager non-scrollable.
   */
  private boolean hasMultiplePages() {
    return pager.getAdapter() != null && pager.getAdapter().getCount() > 1;
  }

  private boolean canScrollForward() {
    // Forward is allowed from 0 up to the second-to-last item. With a count of 3, that is items 0 and
    // 1.
    return pager.getAdapter() != null && pager.getCurrentItem() >= 0 && pager.getCurrentItem() < pager.getAdapter().getCount() - 1;
  }

  private boolean canScrollBackward() {
    // Backward needs an index above 0 that is still below the adapter's count.
    return pager.getAdapter() != null && pager.getCurrentItem() > 0 && pager.getCurrentItem() < pager.getAdapter().getCount();
  }
}
