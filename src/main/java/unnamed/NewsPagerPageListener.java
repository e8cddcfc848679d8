/*
 * Page-change dispatcher for a NewsPager that tells the pager whether page 0 is selected before
 * forwarding the selection to the superclass.
 */
package unnamed;

import com.opera.android.news.NewsPager;

public class NewsPagerPageListener extends PageChangeDispatcher {
    final NewsPager pager2;

    public NewsPagerPageListener(NewsPager pager) {
        super(pager);
        pager2 = pager;
    }

    @Override
    public void onPageSelected(int position) {
        NewsPager.setIdleState(pager2, position == 0);
        super.onPageSelected(position);
    }
}
