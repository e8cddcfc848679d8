/*
 * Dialog that lists bookmarks folder by folder, with navigation held in a stack of
 * FolderStackEntry objects whose top is the folder shown. onCreateView wires the list to the
 * subclass's adapter, then hands a FolderOpenTask to the service through wrap. When that task
 * runs, it pushes the root, registers the adapter for changes and loads the list. Opening a folder
 * pushes it, opening the entry equal to the parent folder pops back, and a title click pops one
 * level or closes the dialog once the stack empties. Scroll positions are kept per stack entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public abstract class BookmarkListFragment extends BaseDialogFragment2 implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    BookmarkListAdapter adapter;
    /**
     * The top entry is the shown folder, and the entry below it is the parent, used to recognise a
     * back step.
     */
    protected final Stack navStack = new Stack();
    /**
     * The task waiting in the service; kept so onDestroyView can withdraw it, and cleared by the
     * task once it runs.
     */
    Runnable pendingRestore;
    private ListView listView;
    protected final BookmarkService model = ServiceLocator.getBookmarkService();

    protected BookmarkListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        onCreateContent(root, inflater, savedInstanceState);
        // Runs after onCreateContent, so it sees whatever that hook added to root.
        listView = findListView(root);
        listView.setEmptyView(createEmptyView(contentContainer));
        listView.setOnScrollListener(createScrollListener());
        adapter = createAdapter();
        adapter.onUpdate();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The task clears pendingRestore when it runs, so onDestroyView only withdraws a task that
        // has not yet run.
        pendingRestore = model.wrap(new FolderOpenTask(this));
        return root;
    }

    private View createEmptyView(ViewGroup container) {
        return EmptyListView.create(ResourceIds2.bookmarks_empty,
                ResourceIds2.glyph_bookmark_empty).inflate(container);
    }

    protected void onCreateContent(View root, LayoutInflater inflater, Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With an empty stack this shows no folder: setFolder(null) gives zero rows, and the title
        // falls back to the dialog title.
        if (navStack.empty()) {
            reloadList();
        }
    }

    @Override
    public void onDestroyView() {
        if (pendingRestore != null) {
            model.removeCallback(pendingRestore);
            pendingRestore = null;
        }
        if (adapter != null) {
            // Unregisters the adapter so change events stop reaching a destroyed view.
            model.removeObserver(adapter);
        }
        super.onDestroyView();
    }

    protected void reloadList() {
        listView.setAdapter(null);
        FolderStackEntry entry = currentEntry();
        BookmarkFolder folder = entry == null ? null : entry.folder;
        adapter.setFolder(folder);
        listView.setAdapter(adapter);
        // A folder whose isUserRoot() is false shows its own title. Every other case shows the
        // dialog title.
        if (folder != null && !folder.isUserRoot()) {
            controller.setTitle(BookmarkHelper.getTitle(folder));
        } else {
            controller.setTitle(getActivity().getString(ResourceIds2.bookmarks_dialog_title));
        }
        // Restores the position that ScrollStateListener saved for this stack entry, so going back
        // returns to the earlier spot in the folder.
        if (entry != null && entry.scrollState != null) {
            listView.onRestoreInstanceState(entry.scrollState);
        }
    }

    protected final BookmarkFolder currentFolder() {
        FolderStackEntry entry = currentEntry();
        return entry == null ? null : entry.folder;
    }

    protected final FolderStackEntry currentEntry() {
        return navStack.empty() ? null : (FolderStackEntry) navStack.peek();
    }

    protected final BookmarkFolder parentFolder() {
        // Returns the second entry from the top; e.g. the stack [root, A, B] gives A, and fewer
        // than two entries give null.
        return navStack.size() > 1 ? ((FolderStackEntry) navStack.get(navStack.size() - 2)).folder : null;
    }

    protected final List getFolderIndices() {
        // Collects the positions of fixed rows, such as parent, Android folder and header rows;
        // the capacity of 2 is only a starting size.
        if (adapter.isEmpty()) {
            return Collections.emptyList();
        }
        List f = new ArrayList(2);
        for (int i = 0; i < adapter.getCount(); ++i) {
            if (adapter.getEntry(i).isFixed()) {
                f.add(Integer.valueOf(i));
            }
        }
        return f;
    }

    protected final BookmarkListItem getTopFolderItem() {
        if (adapter.isEmpty()) {
            return null;
        }
        BookmarkListItem e = adapter.getEntry(0);
        // Only position 0 is checked, so a fixed row anywhere else gives null.
        return e.isFixed() ? e : null;
    }

    protected final boolean isCurrentFolder(BookmarkEntry entry) {
        BookmarkFolder parent = parentFolder();
        // True only when the entry is the parent folder, which is how opening a parent-folder row
        // becomes a step back.
        return parent == null ? false : parent.equals(entry);
    }

    ListView getListView() {
        return listView;
    }

    protected BookmarkListAdapter getAdapter() {
        return adapter;
    }

    protected void openItem(BookmarkEntry item) {
        if (item.isFolder()) {
            // Opening the parent pops instead of pushing, so going back does not grow the stack.
            if (isCurrentFolder(item)) {
                navStack.pop();
            } else {
                navStack.push(FolderStackEntry.of((BookmarkFolder) item));
            }
            reloadList();
        } else {
            BookmarkItem bookmark = (BookmarkItem) item;
            String url = bookmark.getItem().getUrl();
            // A null or empty URL is ignored; otherwise the dialog closes and the load runs later.
            if (!TextUtils.isEmpty(url)) {
                runDelayed(new PathOpenTask(this, url));
            }
        }
    }

    @Override
    protected void onTitleClick() {
        // e.g. the stack [root, A] pops to [root] and reloads, while [root] pops to [] and closes
        // the dialog.
        if (navStack.isEmpty()) {
            closeDialog();
        } else {
            navStack.pop();
            if (navStack.isEmpty()) {
                closeDialog();
            } else {
                reloadList();
            }
        }
    }

    protected final void runDelayed(Runnable r) {
        closeDialog();
        // Handler() binds to the current thread's Looper, so this needs a thread that has one,
        // such as the UI thread. The task runs 100 ms after the dialog is told to close.
        new Handler().postDelayed(r, 100);
    }

    protected final AbsListView.OnScrollListener createScrollListener() {
        return new ScrollStateListener(this);
    }

    protected abstract BookmarkListAdapter createAdapter();

    protected abstract ListView findListView(View root);
}
