/*
 * Keeps item active flags and header state in step with the pager. While scrolling, the left
 * visible page is active, and so is its right neighbour while the offset is nonzero; after a
 * settled selection only the selected page is active. A drag starting on a middle page forces the
 * header at once. On the first or last page the request is held until real movement. Going idle or
 * settling clears any held request and releases the forced header if the pager is still on that
 * page.
 */
package unnamed;

import com.opera.android.startpage.StartPageViewPager;

public class StartPageOnPageChangeListener
    extends PageChangeDispatcher {

    final StartPageViewPager pager;
    /**
     * Position whose header was forced by commitPendingSelection, or -1 when there is none.
     */
    private int pendingPosition;
    /**
     * Last ViewPager scroll state: 0 idle, 1 dragging, 2 settling.
     */
    private int scrollState;
    /**
     * Edge position held until the pager actually moves, or -1 when there is none.
     */
    private int selectedPosition;

    public StartPageOnPageChangeListener(StartPageViewPager startpageviewpager) {
        super(startpageviewpager);
        pendingPosition = -1;
        selectedPosition = -1;
        scrollState = 0;
        pager = startpageviewpager;
    }

    public void onPageScrolled(int i, float f, int j) {
        super.onPageScrolled(i, f, j);
        int k = StartPageViewPager.getPagerAdapter(pager).getCount();
        for (int l = 0; l < k; l++) {
            boolean flag;
            // For example, position 2 at a 40px offset activates pages 2 and 3, while at 0px only
            // page 2 is active.
            if (l == i || j > 0 && l == i + 1)
                flag = true;
            else
                flag = false;
            StartPageViewPager.getPagerAdapter(pager).setItemActive(l, flag);
        }

        // A zero pixel offset never commits, so a held edge selection commits only once the pager
        // has moved.
        applyPendingSelection(j == 0);
    }

    public void onPageSelected(int i) {
        super.onPageSelected(i);
        StartPageViewPager.refreshHeader(pager, i);
        // While dragging or settling, onPageScrolled manages the flags instead.
        if (scrollState == 0) {
            int j = StartPageViewPager.getPagerAdapter(pager).getCount();
            for (int k = 0; k < j; k++) {
                boolean flag;
                if (k == i)
                    flag = true;
                else
                    flag = false;
                StartPageViewPager.getPagerAdapter(pager).setItemActive(k, flag);
            }

        }
    }

    public void onPageScrollStateChanged(int i) {
        scrollState = i;
        super.onPageScrollStateChanged(i);
        switch (i) {
        case 0:
        case 2:
            if (pendingPosition != -1)
                cancelPendingSelection();
            selectedPosition = -1;
            break;
        case 1:
            // Starts a selection only if none is committed and the header is not floating.
            if (pendingPosition == -1 && !StartPageViewPager.isHeaderFloating(pager))
                checkPendingSelection();
            break;
        default:
            break;
        }
    }

    private void checkPendingSelection() {
        int i = pager.getCurrentItem();
        boolean flag;
        boolean flag1;
        if (i == 0)
            flag = true;
        else
            flag = false;
        if (i == pager.getAdapter().getCount() - 1)
            flag1 = true;
        else
            flag1 = false;
        // For example, with 4 pages a drag from page 0 or 3 is held, while a drag from page 1 or 2
        // commits at once.
        if (flag || flag1)
            setPendingPosition(i);
        else
            commitPendingSelection(i);
    }

    private void setPendingPosition(int i) {
        selectedPosition = i;
    }

    private void applyPendingSelection(boolean flag) {
        if (selectedPosition != -1 && !flag)
            commitPendingSelection(selectedPosition);
    }

    private void cancelPendingSelection() {
        if (pager.getCurrentItem() == pendingPosition)
            StartPageViewPager.forceHeaderState(pager, false, true);
        selectedPosition = -1;
        pendingPosition = -1;
    }

    private void commitPendingSelection(int i) {
        selectedPosition = -1;
        pendingPosition = i;
        StartPageViewPager.forceHeaderState(pager, true, true);
    }
}
