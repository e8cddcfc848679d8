/*
 * DataSetObserver that sends both a change and an invalidation of adapter data to the pager's
 * dataSetChanged, handling them the same way.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.custom_views.VerticalViewPager;

/**
 * Observe when our adapter data changes.
 */
public class PagerDataObserver extends DataSetObserver {
    final VerticalViewPager pager;

    private PagerDataObserver(VerticalViewPager pager) {
        super();
        this.pager = pager;
    }

    /**
     * The comparator argument is never used; this only delegates to the private constructor.
     */
    public PagerDataObserver(VerticalViewPager pager, ItemIndexComparator ignored) {
        this(pager);
    }

    @Override
    public void onChanged() {

        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {

        pager.dataSetChanged();
    }
}
