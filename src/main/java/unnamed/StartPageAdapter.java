/*
 * Pager adapter for the start page, holding parallel arrays of page type ids and items from the
 * item provider. rebuildItems refetches the ids and keeps existing items for ids still present, so
 * refreshItems can reorder or drop pages without recreating the ones that remain. Each page view
 * is tagged with its id so getItemPosition can map it back to its current position. The notify
 * methods broadcast a lifecycle hook to every item and flag only the current position.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.startpage.StartPageViewPager;

public class StartPageAdapter extends PagerAdapter {

    /**
     * Must be set with setPager before instantiateItem, which calls refreshCurrentHeader on it.
     */
    StartPageViewPager pager;
    protected final Context context;
    protected final TabManager api;
    private final StartPageItemProvider provider;
    /**
     * itemIds[i] and items[i] always describe the same page.
     */
    private int itemIds[];
    private StartPageItem items[];

    public CharSequence getPageTitle(int i) {
        return getTitleAt(i);
    }

    public StartPageAdapter(Context context1, TabManager api1) {
        context = context1;
        api = api1;
        provider = ServiceLocator.getStartPageItemProvider();
        rebuildItems();
    }

    private void rebuildItems() {
        int oldIds[] = itemIds;
        StartPageItem oldItems[] = items;
        itemIds = provider.getPageTypes();
        items = new StartPageItem[itemIds.length];
        // Labeled so that a match in the inner loop skips creating an item for that id.
        nextId:
        for (int i = 0; i < itemIds.length; i++) {
            // reuse the item already created for this id
            if (oldIds != null) {
                // For example, old ids {3,5} and new ids {5,7}: the item for 5 is reused, 7 is
                // created, and the item for 3 is dropped.
                for (int j = 0; j < oldIds.length; j++)
                    if (oldIds[j] == itemIds[i]) {
                        items[i] = oldItems[j];
                        continue nextId;
                    }
            }
            items[i] = provider.createPage(itemIds[i], api);
        }
    }

    /**
     * Rebuilds before notifying, so the pager queries getItemPosition against the new ids.
     */
    void refreshItems() {
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Linear scan. The -2 fallback is PagerAdapter.POSITION_NONE, which makes the pager remove
     * that page.
     */
    public int getPositionForId(int i) {
        for (int j = 0; j < itemIds.length; j++)
            if (itemIds[j] == i)
                return j;

        // the id is no longer in the adapter
        return -2;
    }

    int getIdAt(int i) {
        return itemIds[i];
    }

    public int getItemPosition(Object obj) {
        // Relies on the Integer id tag set in instantiateItem.
        return getPositionForId(((Integer) ((View) obj).getTag()).intValue());
    }

    public void setPager(StartPageViewPager startpageviewpager) {
        pager = startpageviewpager;
    }

    public StartPageHeader getItemAt(int i) {
        return items[i].getFragment();
    }

    public void setItemActive(int i, boolean flag) {
        items[i].setActive(flag);
    }

    public String getTitleAt(int i) {
        return items[i].getTitle(context);
    }

    public int getCount() {
        return items.length;
    }

    /**
     * Comes from the provider rather than from the arrays that getCount uses.
     */
    int getItemCount() {
        return provider.getPageCount();
    }

    /**
     * The header's scroll listener captures the id, not the position. The view is added at index 0
     * and tagged with its id, then returned as the page key.
     */
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        int j = getIdAt(i);
        StartPageItem startpageitem = items[i];
        View view = startpageitem.createView((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), viewgroup);
        assert view != null;
        StartPageHeader startpageheader = startpageitem.getFragment();
        if (startpageheader != null)
            startpageheader.setListener(new ForwardingScrollListener(this, j));
        viewgroup.addView(view, 0);
        startpageitem.onViewAttached(view);
        pager.refreshCurrentHeader(i);
        view.setTag(Integer.valueOf(j));
        return view;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        items[i].onViewDetached((View) obj);
        viewgroup.removeView((View) obj);
    }

    public boolean isViewFromObject(View view, Object obj) {
        // The view itself serves as the page key.
        return obj == view;
    }

    /**
     * Passes true only to the item at index i. An out-of-range i, such as -1, flags no item. The
     * other notify methods below follow the same pattern.
     */
    void notifyShown(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onPause(j == i);

    }

    void notifyHidden(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onRestore(j == i);

    }

    void notifyDestroyed(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onSave(j == i);

    }

    void notifyRestored(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onResume(j == i);

    }

    void notifyResumed(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onShow(j == i);

    }

    void notifyPaused(int i) {
        for (int j = 0; j < items.length; j++)
            items[j].onHide(j == i);

    }
}
