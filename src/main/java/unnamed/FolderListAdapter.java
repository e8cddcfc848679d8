/*
 * List adapter for the children of one folder in the folder browser, with one TextView row per
 * entry. setFolder replaces the entries and sorts them with the optional comparator. For a folder
 * with no children it shows a single placeholder from createNewEntry instead. A row is enabled
 * only for a selectable folder that the owner's selection listener, if set, accepts. Icons come
 * from getIconRes, except for the placeholder, which gets none.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class FolderListAdapter extends BaseAdapter {

    final FolderBrowserFragment owner;
    /**
     * Holds the list getChildren returned, sorted in place. Only an empty folder gets a fresh
     * one-element list.
     */
    private List entries;
    private final int itemLayoutRes;
    private final Comparator comparator;
    /**
     * Placeholder for an empty folder, or null. getView compares against it by identity.
     */
    private BrowsableItem newFolderEntry;

    protected abstract BrowsableItem createNewEntry(FolderEntry folderentry);

    protected abstract int getIconRes(BrowsableItem browsableitem);

    public Object getItem(int i) {
        return getFolderAt(i);
    }

    public FolderListAdapter(FolderBrowserFragment folderbrowserfragment, FolderEntry folderentry, int i, Comparator comparator1) {
        super();
        owner = folderbrowserfragment;
        itemLayoutRes = i;
        comparator = comparator1;
        setFolder(folderentry);
    }

    public void setFolder(FolderEntry folderentry) {
        entries = folderentry.getChildren();
        // An empty folder gets exactly one placeholder row, so getCount is never zero after this.
        if (entries.isEmpty()) {
            entries = new ArrayList(1);
            newFolderEntry = createNewEntry(folderentry);
            entries.add(newFolderEntry);
        } else {
            newFolderEntry = null;
            // A null comparator keeps the order getChildren returned.
            if (comparator != null)
                Collections.sort(entries, comparator);
        }
        notifyDataSetChanged();
    }

    /**
     * With a single view type, any recycled view is a TextView inflated from itemLayoutRes.
     */
    public int getItemViewType(int i) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getCount() {
        return entries.size();
    }

    public BrowsableItem getFolderAt(int i) {
        return (BrowsableItem) entries.get(i);
    }

    FolderEntry getEntryAt(int i) {
        return (FolderEntry) entries.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        BrowsableItem browsableitem = getFolderAt(i);
        TextView textview = (TextView) view;
        if (textview == null)
            textview = (TextView) LayoutInflater.from(viewgroup.getContext()).inflate(itemLayoutRes, viewgroup, false);
        // onItemClick ignores disabled rows, so this flag decides what can be opened.
        textview.setEnabled(isEnabledItem(browsableitem));
        int j = 0;
        // An icon id of 0 means no drawable, and the placeholder always gets 0.
        if (newFolderEntry != browsableitem)
            j = getIconRes(browsableitem);
        textview.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(viewgroup, j), null, null, null);
        textview.setText(browsableitem.getName());
        return textview;
    }

    /**
     * Non-folders are always disabled. A folder must be selectable, and canSelect is consulted
     * only when a listener is set.
     */
    private final boolean isEnabledItem(BrowsableItem browsableitem) {
        boolean flag = false;
        if (browsableitem.isFolder()) {
            FolderEntry folderentry = (FolderEntry) browsableitem;
            if (folderentry.isSelectable() && (owner.selectionListener == null || owner.selectionListener.canSelect(folderentry)))
                flag = true;
        }
        return flag;
    }

    private Drawable getIconDrawable(ViewGroup viewgroup, int i) {
        if (i != 0)
            return GlyphDrawable.createDrawable(viewgroup.getContext(), i);
        else
            return null;
    }

    /**
     * Linear search for an exact, case-sensitive name match in the owner's current adapter
     * entries. The placeholder is included when shown. Returns the first match or null.
     */
    BrowsableItem findByName(String s) {
        BrowsableItem browsableitem;
        for (Iterator iterator = ((FolderListAdapter) owner.adapter).entries.iterator(); iterator.hasNext();) {
            browsableitem = (BrowsableItem) iterator.next();
            if (browsableitem.getName().equals(s))
                return browsableitem;
        }

        return null;
    }
}
