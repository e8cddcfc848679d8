package unnamed;

import com.opera.android.startpage.StartPageViewPager;

public class PagerEventListener
    implements AnimatorListener {

    final StartPageViewPager pager;

    public PagerEventListener(StartPageViewPager startpageviewpager) {
        pager = startpageviewpager;
    }

    /**
     * The animated value must be an Integer. It becomes the header offset, and then the header
     * position is recomputed.
     */
    public void onAnimationUpdate(CollectionUtils collectionutils) {
        StartPageViewPager.setHeaderOffset(pager, ((Integer) collectionutils.getAnimatedValue()).intValue());
        StartPageViewPager.updateHeaderPosition(pager);
    }
}
