/*
 * An abstract GridItem that holds an ordered list of child items plus an id lookup over them. Each
 * child stores its own position and parent folder, and insertChild and detachChild keep these in
 * step with the list. addChild, removeChild and moveChild first change the structure, then call
 * every FolderListener in registration order, then dispatch an event to the parent folder if there
 * is one. When bound to a view, the folder shows its children through a FavoritesAdapter in a
 * FolderPreviewLayout.
 */
package unnamed;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import com.opera.android.favorites.FolderPreviewLayout;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public abstract class FavoriteFolder extends GridItem implements
		Iterable<GridItem> {
	/**
	 * List order defines positions: each child's getPosition must equal its index here, which
	 * indexOf checks with an assert.
	 */
	private final List<GridItem> children = new Vector<GridItem>();

	private final List<FolderListener> listeners2 = new LinkedList<FolderListener>(); 

	/**
	 * Maps child id to child. A duplicate id replaces the earlier entry, so findById returns the
	 * child inserted last with that id.
	 */
	private final LongSparseArray<GridItem> childIndex = new LongSparseArray<GridItem>();

	public abstract boolean isLocked();

	/**
	 * Only folders shown as grid tiles of their own, such as the bookmarks tile, return true.
	 */
	public boolean isGridFolder() {
		return false;
	}
	
	@Override
	public boolean isFolder() {
		return true;
	}

	public abstract boolean canExpand();

	public abstract void expand();

	public abstract void collapse();

	public boolean notifyStateChanged() {
		return false;
	}

	@Override
	public GridItemViewType getViewType() {
		return GridItemViewType.FOLDER_VIEW_TYPE;
	}

	@Override
	public void bindView(Context context, View view) {
		// Each bind builds a new adapter over this folder; unbindView releases it by setting a
		// null adapter.
		FolderPreviewLayout preview = (FolderPreviewLayout) view.findViewById(R.id.folder_grid);
		FavoritesAdapter subAdapter = new FavoritesAdapter(context, this);
		subAdapter.setViewFactory(new SingleFavoriteViewBinder());
		preview.setAdapter(subAdapter);
		
		preview.setContentDescription(getTitle());
		((TextView) view.findViewById(R.id.title)).setText(getTitle());
	}

	@Override
	public void unbindView(View view) {
		FolderPreviewLayout preview = (FolderPreviewLayout) view.findViewById(R.id.folder_grid);
		preview.setAdapter(null);	
	}

	@Override
	public void postUpdate() {
		EventBus.post(new FolderHolder(this));
	}

	public void addListener(FolderListener l) {
		// Only an assert guards against duplicates, so with assertions off a listener registered
		// twice is called twice.
		assert !listeners2.contains(l);
		listeners2.add(l);
	}

	public void removeListener(FolderListener l) {
		assert listeners2.contains(l);
		listeners2.remove(l);
	}

	public void addChild(int pos, GridItem child) {
		// The structure is updated before listeners run, so they already see the child's new
		// position and parent.
		insertChild(pos, child);

		for(FolderListener listener : listeners2) {
			listener.onAdded(child);
		}
		if(getParentFolder() != null) {
			getParentFolder().dispatchEvent(this, GridItemEvent.FAVORITE_ADDED);
		}
	}

	private void insertChild(int pos, GridItem child) {
		// A negative pos appends. Example: children [a,b,c] and pos 1 give [a,x,b,c], and
		// renumbering from 1 sets x=1, b=2, c=3.
		if(pos >= 0) {
			children.add(pos, child);
			updateIndices(pos);
		} else {
			children.add(child);
			updateIndices(children.size() - 1);
		}

		childIndex.put(child.getId(), child);

		// The parent is set last; indexOf returns a position only while the parent is this folder.
		child.setParentFolder(this);
	}

	public void removeChild(GridItem child) {
		// The old position must be read before detachChild, which sets the position to -1 and
		// clears the parent.
		int oldPos = indexOf(child);
		detachChild(child);
		
		for(FolderListener listener : listeners2) {
			listener.onRemoved(child, oldPos);
		}
		
		if(getParentFolder() != null) {
			getParentFolder().dispatchEvent(this, GridItemEvent.FAVORITE_REMOVED);
		}
	}

	private void detachChild(GridItem child) {
		// updateIndices reads the child's old position, so setPosition(-1) has to come after it.
		// Example: removing b from [a,b,c] leaves [a,c] and renumbers c to 1.
		child.setParentFolder(null);
		children.remove(child);

		childIndex.remove(child.getId());

		updateIndices(child.getPosition());

		child.setPosition(-1);
	}

	public void moveChild(GridItem item, int newPos) {
		int oldPos = indexOf(item);
		assert oldPos >= 0 && oldPos < getChildCount();
		assert newPos >= 0 && newPos < getChildCount();
		// Moving to the same position returns early: no listener call and no event.
		if(oldPos == newPos) {
			return;
		}

		// newPos indexes the shortened list. Example: moving a in [a,b,c,d] to 2 gives [b,c,d],
		// then [b,c,a,d]. Listeners receive only onMoved, never onRemoved or onAdded.
		detachChild(item);
		insertChild(newPos, item);

		for(FolderListener listener : listeners2) {
			listener.onMoved(item, oldPos);
		}
		
		if(getParentFolder() != null) {
			getParentFolder().dispatchEvent(this, GridItemEvent.FAVORITE_MOVED);
		}
	}

	public int getChildCount() {
		return children.size();
	}

	public GridItem getChild(int childPos) {
		assert childPos >= 0 && childPos < getChildCount();
		return children.get(childPos);
	}

	private void updateIndices(int fromPosition) {
		for(int i = fromPosition; i < children.size(); ++i) {
			children.get(i).setPosition(i);
		}
	}

	/**
	 * Runs in constant time because it reads the stored position; an item whose parent is another
	 * folder gives -1.
	 */
	public int indexOf(GridItem item) {
		int index;
		if(item.getParentFolder() != this) {
			index = -1;
		} else {
			assert item.getPosition() == children.indexOf(item);
			index = item.getPosition();
		}
		return index;
	}

	public GridItem findById(long id) {
		// Only direct children are found; an unknown id gives null.
		return childIndex.get(id);
	}

	@Override
	public Iterator<GridItem> iterator() {
		// The Vector's iterator is fail-fast, so changing the children while iterating throws
		// ConcurrentModificationException.
		return children.iterator();
	}

}
