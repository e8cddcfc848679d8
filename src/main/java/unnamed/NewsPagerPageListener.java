package unnamed;

import com.opera.android.news.NewsPager;

public class NewsPagerPageListener extends PageChangeDispatcher {
    final NewsPager pager2;

    private NewsPagerPageListener(NewsPager pager) {
        super(pager);
        pager2 = pager;
    }

    public NewsPagerPageListener(NewsPager newsPager, NewsPagerParams newsPagerParams) {
        this(newsPager);
    }

    @Override
    public void onPageChanged(int position) {
        // The pager counts as idle only on its first page; this is set before the superclass
        // handles the change.
        NewsPager.setIdleState(pager2, position == 0);
        super.onPageChanged(position);
    }
}
