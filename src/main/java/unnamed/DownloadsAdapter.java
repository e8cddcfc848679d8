/*
 * Feeds a ListView from a DownloadList snapshot of the registry, mixing section headers and
 * download rows as two view types. A map from download to view lets DownloadChangeObserver refresh
 * a single row without a full rebind; the observer is attached with register and detached with
 * unregister. refresh rebuilds the snapshot and clears the map. The adapter also expands the
 * action area of one selected row, runs the action button according to download state, and removes
 * rows in batches that can be restored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.downloads.DownloadView;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;

public class DownloadsAdapter extends BaseAdapter implements DownloadActionListener, UndoableAdapter {

    static final HeaderItem completedHeader = new HeaderItem(ResourceIds2.downloads_header_completed);
    static final HeaderItem inProgressHeader = new HeaderItem(ResourceIds2.downloads_header_in_progress);
    /**
     * The last view bound to each download; getDownloadView keeps one view per download, and
     * findView drops stale entries.
     */
    private final AbstractMap viewsByDownload;
    private final int animDuration;
    private final DownloadChangeObserver observer;
    private final ListView listView;
    private DownloadList items;
    private Download selected;
    private DownloadClickListener clickListener;


    boolean isRebuildNeeded(DownloadEvent event)
    {
        assert event.isNew;
        boolean rebuild = true;
        // Only a removal of a download no longer in the list, with the headers still right, skips
        // the rebuild; every other new event rebuilds.
        if(event instanceof DownloadRemovedEvent && !items.downloads.contains(event.download)
                && !items.shouldRefreshHeaders())
            rebuild = false;
        return rebuild;
    }

    public DownloadsAdapter(ListView listView) {
        viewsByDownload = new HashMap();
        this.listView = listView;
        animDuration = this.listView.getContext().getResources().getInteger(DimenResources.list_item_visibility_anim_duration);
        // refresh runs before anything can call getCount, so items is never null afterwards; the
        // observer receives events only after register.
        refresh();
        observer = new DownloadChangeObserver(this);
    }

    public void register() {
        EventBus.register(observer);
    }

    public void unregister() {
        EventBus.unregister(observer);
    }

    public void setClickListener(DownloadClickListener listener) {
        clickListener = listener;
    }

    final void refresh() {
        // The map is cleared because the old views may not match positions in the new snapshot.
        viewsByDownload.clear();
        items = DownloadList.sorted(DownloadRegistry.getInstance().getDownloads());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // Anything in the snapshot that is not a Download is a HeaderItem.
        if(item instanceof Download)
            convertView = getDownloadView((Download)item, convertView, parent);
        else
            convertView = getHeaderView((HeaderItem)item, convertView, parent);
        return convertView;
    }

    private View getHeaderView(HeaderItem header, View view, ViewGroup parent) {
        TextView headerView;
        // A recycled view here is always a header, since getItemViewType gives headers their own
        // type.
        if(view == null)
        {
            headerView = (TextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.download_header, parent, false);
        } else
        {
            headerView = (TextView)view;
        }
        headerView.setText(header.titleRes);
        ListDividers.setEnabled(headerView, false);
        // Height is set back to -2 on every bind, whatever height a recycled view carried.
        setHeight(headerView, -2);
        return headerView;
    }

    private DownloadView getDownloadView(Download download, View view, ViewGroup parent) {
        DownloadView downloadView = (DownloadView)view;
        if(downloadView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            downloadView = (DownloadView) inflater.inflate(LayoutIds.download_item, parent, false);
        } else
        {
            // A recycled row still carries margin and height from its previous download, so both
            // are reset before rebinding.
            resetActionContainer(downloadView);
        }
        downloadView.setOnActionListener(this);
        // Only the selected download binds with its action area marked as selected.
        downloadView.setDownload(download, download == selected);
        downloadView.setTag(ResourceIds.listview_divider_before, Boolean.valueOf(true));
        downloadView.setTag(ResourceIds.listview_divider_after, Boolean.valueOf(true));
        // If another view still shows this download, it is unbound so that one download never has
        // two live rows; then the map points at the new view.
        DownloadView existingView = (DownloadView)viewsByDownload.remove(download);
        if(existingView != null && existingView != downloadView && existingView.getDownload() == download)
            existingView.setDownload(null, false);
        viewsByDownload.put(download, downloadView);
        return downloadView;
    }

    private void resetActionContainer(DownloadView view) {
        ViewGroup container = view.getActionContainer();
        ExpandCollapseAnimation.clearMargin(container);
        setHeight(view, -2);
    }

    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp.height != height)
        {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public void setSelectedDownload(Download download) {
        // Works as a toggle: choosing the selected download again collapses it and leaves nothing
        // selected; choosing another collapses the old row first, then expands the new one, which
        // must have a bound view.
        Download previous = selected;
        if(previous != null) {
            DownloadView selectedView = findView(previous);
            if(selectedView != null)
                setActionVisible(selectedView, false);
            selected = null;
        }
        if(download != previous)
        {
            DownloadView view = findView(download);
            assert view != null;
            setActionVisible(view, true);
            selected = download;
        }
    }

    private void setActionVisible(DownloadView view, boolean visible) {
        boolean isVisible;
        ViewGroup container;
        container = view.getActionContainer();
        isVisible = container.getVisibility() == 0;
        // The animation starts only on a real change, since the same ExpandCollapseAnimation is
        // used both to show and to hide.
        if(visible != isVisible)
        {
            ExpandCollapseAnimation anim = new ExpandCollapseAnimation(listView, view, container, animDuration);
            anim.setInterpolator(Interpolators.accelerateDecelerate);
            container.startAnimation(anim);
        }
    }

    final DownloadView findView(Download download) {
        DownloadView view = (DownloadView) viewsByDownload.get(download);
        // Row views are recycled for other downloads, so an entry whose view now shows something
        // else is dropped and treated as not found.
        if(view != null && view.getDownload() != download)
        {
            viewsByDownload.remove(download);
            view = null;
        }
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = items.itemAt(position);
        return item;
    }

    @Override
    public long getItemId(int position) {
        long id = getItem(position).hashCode();
        return id;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for headers and 1 for downloads, matching the 2 from getViewTypeCount, so ListView
        // recycles each kind separately.
        int viewType = getItem(position) instanceof HeaderItem ? 0 : 1;
        return viewType;
    }

    @Override
    public void restoreItems(RemovalBatch batch) {
        // completedIndex is recomputed only when restore reports a change to items.downloads.
        if(batch.restore(items.downloads))
        {
            items.updateCompletedIndex();
            notifyDataSetChanged();
        }
    }

    @Override
    public RemovalBatch removeItems(Collection ids) {
        // Nothing is paused, unbound or redrawn for an empty batch.
        RemovalBatch batch = RemovalBatch.removeFrom(ids, items.downloads);
        if(!batch.isEmpty())
        {
            removeDownloads(batch);
            notifyDataSetChanged();
        }
        return batch;
    }

    private void removeDownloads(RemovalBatch batch) {
        // completedIndex is updated first, after RemovalBatch.removeFrom has already worked on
        // items.downloads.
        items.updateCompletedIndex();
        for(RemovedItem removedItem : (Iterable<RemovedItem>) batch)
        {
            Download d = (Download)removedItem.item;
            switch (d.getState())
            {
                // Removed downloads that are still running are paused, so a row that is no longer
                // shown does not keep downloading.
                case IN_PROGRESS:
                    d.pause();
                    break;
                default:
                    break;
            }
            // Each removed download loses its row binding and, if it was selected, the selection.
            DownloadView view = (DownloadView) viewsByDownload.remove(d);
            if(view != null)
                view.setDownload(null, false);
            if(selected == d)
                selected = null;
        }

    }

    @Override
    public void onDownloadAction(Download download) {
        // The action depends on state: running pauses, completed opens through DownloadRegistry,
        // and paused or failed resumes; other states do nothing.
        switch (download.getState())
        {
            case IN_PROGRESS:
                download.pause();
                break;
            case COMPLETED:
                DownloadRegistry.open(download, listView.getContext());
                break;
            case PAUSED:
            case FAILED:
                download.resume();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadClicked(Download download) {
        // setClickListener must be called first; DownloadsFragment does this in onCreateView.
        assert clickListener != null;
        clickListener.onDownloadClick(download);
    }

}
