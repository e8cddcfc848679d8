/*
 * Drives the pager's header offset from an animator. On each frame it stores the animated integer
 * as the offset and then repositions the header.
 */
package unnamed;

import com.opera.android.startpage.StartPageViewPager;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

public class PagerEventListener
    implements AnimatorUpdateListener {

    final StartPageViewPager pager;

    public PagerEventListener(StartPageViewPager startpageviewpager) {
        pager = startpageviewpager;
    }

    public void onAnimationUpdate(ValueAnimator collectionutils) {
        // The animator must produce Integer values, or this cast fails. The offset is set before
        // the position update reads it.
        StartPageViewPager.setHeaderOffset(pager, ((Integer) collectionutils.getAnimatedValue()).intValue());
        StartPageViewPager.updateHeaderPosition(pager);
    }
}
