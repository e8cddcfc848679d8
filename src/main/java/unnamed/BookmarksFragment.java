/*
 * Bookmark list screen with two modes. In NORMAL, clicking a row opens it; in EDIT, clicks toggle
 * rows into a shared selection that drives a contextual bar and its menu. The selection, an
 * AdapterObserver bound to the BookmarksAdapter, is read by the edit, move, delete and open
 * actions, and setMode(NORMAL) unchecks and empties it. onViewCreated wires the undo controller,
 * swipe handling and a drag session, and the drag session needs setDragArea to have been called
 * first. Pause, reload and view destruction detach swipe handling and dismiss pending undo state.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.belveza.dragarea.DragArea;
import com.opera.android.bookmarks.BookmarksListView;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends BookmarkListFragment {
	private static final boolean assertionsDisabled = !BookmarksFragment.class
			.desiredAssertionStatus();

	/**
	 * Rows currently checked; bound to each new adapter in createAdapter, and emptied whenever the
	 * mode returns to NORMAL.
	 */
	final AdapterObserver selection = new AdapterObserver();

	private DragArea dragArea;
	private DragSession dragController;
	private ImageView editButton;
	/**
	 * Dropdown of the EDIT-mode contextual bar, taken from the toolbar in the constructor.
	 */
	private final DropdownMenu editMenu;
	private FilteredDragListener selectionHelper;
	/**
	 * Current mode; change it only through setMode so that applyMode runs on each real change.
	 */
	ViewMode mode = ViewMode.NORMAL;
	private final DropdownMenu normalMenu;
	/**
	 * Created in onViewCreated and null before then; applyMode (on entering EDIT) and
	 * onDestroyView call it without a null check.
	 */
	UndoController moveHelper;
	private ImageView removeButton;
	/**
	 * Contextual bar shown in EDIT mode; clicking its icon returns to NORMAL.
	 */
	private final ActionBarHolder toolbar = ActionBarHolder.createContextual(0,
			new NormalModeClickListener(this), true);
	
	/**
	 * Swipe handler, installed as the list's touch listener only while in NORMAL mode.
	 */
	private ListDividers touchHelper;

	@Override
	ListView getListView() {
		return getBookmarksListView();
	}

	@Override
	protected BookmarkListAdapter getAdapter() {
		return getBookmarkAdapter();
	}

	public BookmarksFragment() {
		// Both bars are built before any view exists. The contextual toolbar gets its accept icon,
		// selection dropdown and action buttons, and becomes the overlay of the base controller,
		// which carries the normal dropdown.
		toolbar.setIconResId(DrawableResources.ic_action_accept);
		SelectionMenuCallback selectionMenu1 = new SelectionMenuCallback(this);
		toolbar.setDropdown(selectionMenu1, selectionMenu1);
		toolbar.setMenuInitializer(ActionButtonBar.of(new ActionButtonsProvider(this)));
		editMenu = (DropdownMenu) toolbar.getMenu();
		NormalMenuCallback normalMenu1 = new NormalMenuCallback(this);
		
		controller.setDropdown(normalMenu1, normalMenu1);
		controller.setOverlay(toolbar);
		normalMenu = (DropdownMenu) controller.getMenu();
	}

	/**
	 * A single selection outside the Android folder opens that entry for editing. Several
	 * selections, or any selection in the Android folder, open a folder chooser instead. For
	 * example, 3 rows in a user folder give the move chooser, and 1 row in the Android folder
	 * gives the import chooser.
	 */
	final void editSelected() {
		int count = selection.getCount();
		if (!assertionsDisabled && count <= 0) {
			throw new AssertionError();
		}
		boolean browser = BookmarkHelper.isAndroidBookmarksFolder(currentFolder());
		if (!browser && count <= 1) {
			if (!assertionsDisabled && count != 1) {
				throw new AssertionError();
			} else {
				openEntry(selection.getItem(0).item);
				setMode(ViewMode.NORMAL);
			}
		} else {
			int titleRes = browser ? ResourceIds2.bookmarks_import_button_label
					: ResourceIds2.bookmarks_move_button_label;
			BookmarkFolderFragment.newFragment(currentFolder(), titleRes)
					.setSelectionListener(
							new BookmarkMoveCallback(this, selection
									.getItemsCopy(), browser));
		}
	}

	/**
	 * Moving to the folder already shown does nothing. The rows are copied into a new list because
	 * BookmarkMoveCallback calls setMode(NORMAL), which clears the selection, right after this
	 * returns; FolderMoveListener acts when the animation ends.
	 */
	void moveTo(BookmarkFolder folder) {
		if (!folder.equals(currentFolder())) {
			BookmarkAnimator.createFadeIn(
					new ArrayList(selection.getItems()), getBookmarksListView())
					.start(new FolderMoveListener(this, folder));
		}
	}

	private void openEntry(BookmarkEntry entry) {
		EventBus.post(FragmentTransactionConfig.createWithMode(
				BookmarkFilterBuilder.forBookmark(entry).build()));
	}

	/**
	 * NormalMenuCallback passes true for its new-folder entry and false for its new-item entry;
	 * either way the request targets the current folder.
	 */
	void openCurrentFolder(boolean forNew) {
		EventBus.post(FragmentTransactionConfig.createWithMode(
				BookmarkFilterBuilder.forNew(forNew)
						.inFolder(currentFolder()).build()));
	}

	final void deleteSelected() {
		// The animation keeps its own copy of the rows because setMode(NORMAL) clears the
		// selection immediately; BookmarkListCallback hands the rows to the undo controller later.
		BookmarkAnimator.createFadeIn(new ArrayList(selection.getItems()),
				getBookmarksListView()).start(new BookmarkListCallback(this));
		setMode(ViewMode.NORMAL);
	}

	void openSelected(boolean incognito) {
		// Only what flatten returns is opened. Exactly 8 opens without asking; 9 shows
		// the dialog.
		List bookmarks = BookmarkHelper.flatten(selection.getItemsCopy());
		// Ask before opening many tabs at once
		if (bookmarks.size() > 8) {
			// The dialog holds an OpenItemsRunnable, so openInTabs runs only if the user confirms.
			OpenInNewTabDialog dialog = OpenInNewTabDialog.newInstance(
					new OpenItemsRunnable(this, bookmarks, incognito),
					bookmarks.size());
			EventBus.post(new FragmentHolder(dialog));
		} else {
			openInTabs(bookmarks, incognito);
		}
	}

	/**
	 * Foreground opening hands the runnable to runDelayed. Background opening posts it to run
	 * later on this thread's looper and leaves EDIT immediately.
	 */
	void openInTabs(List bookmarks, boolean incognito) {
		// Incognito maps to the PRIVATE browser mode, otherwise DEFAULT.
		BrowserModePolicy policy = incognito ? BrowserModePolicy.PRIVATE
				: BrowserModePolicy.DEFAULT;
		boolean foreground;
		if (SettingsManager.getInstance().getTabDisposition() == TabDisposition.FOREGROUND) {
			foreground = true;
		} else {
			foreground = false;
		}
		OpenBookmarksRunnable open = new OpenBookmarksRunnable(this, bookmarks,
				policy, foreground);
		if (foreground) {
			// The mode is not changed on this path.
			runDelayed(open);
		} else {
			new Handler().post(open);
			setMode(ViewMode.NORMAL);
		}
	}

	/**
	 * Keeps the selection in step with the row's checked flag, refreshes the title and menu, and
	 * restyles that row. Checking a row forces EDIT; unchecking the last one returns to NORMAL;
	 * otherwise the mode stays EDIT.
	 */
	private void onItemCheckedChanged(BookmarkListItem item) {
		if (item.isChecked()) {
			selection.addItem(item);
		} else {
			selection.removeItem(item);
		}
		updateMenu(false);
		BookmarkItemViews.applyForeground(item, getBookmarksListView()
				.findViewForItem(item), mode);
		if (item.isChecked()) {
			setMode(ViewMode.EDIT);
		} else if (selection.isEmpty()) {
			setMode(ViewMode.NORMAL);
		} else {
			setMode(ViewMode.EDIT);
		}
	}

	/**
	 * Rebuilds the selection from movable rows only. clearItems does not uncheck anything, and
	 * unmovable rows keep their state. If no row is movable, nothing else happens.
	 */
	void selectAll() {
		selection.clearItems();
		for (BookmarkListItem item : (List<BookmarkListItem>) getBookmarkAdapter()
				.getItems()) {
			if (item.isMovable()) {
				item.setChecked(true);
				selection.addItem(item);
			}
		}
		if (!selection.isEmpty()) {
			updateMenu(false);
			BookmarksListView listView = getBookmarksListView();
			int childCount = listView.getChildCount();
			// Only the list's currently attached child views are restyled here.
			for (int i = 0; i < childCount; i++) {
				BookmarkItemViews.updateForeground(listView.getChildAt(i), mode);
			}
			setMode(ViewMode.EDIT);
		}
	}

	/**
	 * Returns true only when the state actually flipped, and only then runs the selection and mode
	 * update; onItemLongClick returns this value as its handled flag.
	 */
	boolean setItemChecked(BookmarkListItem item, boolean checked) {
		boolean changed;
		if (item.isChecked() != checked) {
			item.setChecked(checked);
			onItemCheckedChanged(item);
			changed = true;
		} else {
			changed = false;
		}
		return changed;
	}

	/**
	 * The title shows the selection count, for example "3". With force, it is shown even at 0,
	 * which happens when entering EDIT from the manage entry. The open entries are enabled only
	 * when flatten yields at least one item from the selection.
	 */
	private void updateMenu(boolean force) {
		int count = selection.getCount();
		if (count > 0 || force) {
			toolbar.setTitle(String.valueOf(count));
			updateEditUi();
		}
		boolean hasBookmarks = !BookmarkHelper.flatten(
				selection.getItemsCopy()).isEmpty();
		editMenu.getView().findViewById(ResourceIds.bookmarks_menu_open)
				.setEnabled(hasBookmarks);
		editMenu.getView()
				.findViewById(ResourceIds.bookmarks_menu_open_privately)
				.setEnabled(hasBookmarks);
		refreshSelection();
	}

	/**
	 * Rebinds the on-screen view of the item being dragged, if there is one and its view is found.
	 */
	void refreshSelection() {
		BookmarkListItem item = getFocusedItem();
		if (item != null) {
			FrameLayout view = getBookmarksListView().findViewForItem(item);
			if (view != null) {
				BookmarkItemViews.bindItem(item, view, this, getFocusedItem(),
						mode);
			}
		}
	}

	private void toggleItem(BookmarkListItem item) {
		setItemChecked(item, !item.isChecked());
	}

	@Override
	protected BookmarkListAdapter createAdapter() {
		BookmarksAdapter adapter = new BookmarksAdapter(this);
		selection.setAdapter(adapter);
		return adapter;
	}

	protected BookmarksAdapter getBookmarkAdapter() {
		return (BookmarksAdapter) super.getAdapter();
	}

	@Override
	protected ListView findListView(View view) {
		return (ListView) view.findViewById(ResourceIds.bookmark_list_view);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item is read from the view's tag, not from the position.
		BookmarkListItem item = BookmarkItemViews.getItemTag(view);
		switch (mode) {
		case NORMAL:
			openItem(item.item);
			break;
		case EDIT:
			// In EDIT, only movable rows can be toggled.
			if (item.isMovable()) {
				toggleItem(item);
			}
			break;
		default:
			if (!assertionsDisabled) {
				throw new AssertionError();
			}
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		BookmarkListItem item = BookmarkItemViews.getItemTag(view);
		boolean handled;
		// A long press on a movable row checks it and may also start a drag. The drag starts only
		// when the row is normal and either nothing is selected or the only selected row is this
		// one. For example, count 1 with this row checked drags; count 2 only checks.
		if (item.isMovable()) {
			int count = selection.getCount();
			if ((count == 0 || count == 1 && item.isChecked())
					&& item.isNormal()) {
				dragController.startDrag(view, item);
			}
			// Returns false when the row was already checked, since setItemChecked then changes
			// nothing.
			handled = setItemChecked(item, true);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected void onCreateContent(View view, LayoutInflater inflater,
			Bundle savedInstanceState) {
		super.onCreateContent(view, inflater, savedInstanceState);
		inflater.inflate(LayoutIds.bookmarks_main, contentContainer, true);
		// updateRemoveButton and updateEditButton dereference these two views.
		removeButton = (ImageView) toolbar
				.findViewById(ResourceIds.bookmark_remove_action);
		editButton = (ImageView) toolbar
				.findViewById(ResourceIds.bookmark_edit_action);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container,
				savedInstanceState);
		// Both dropdown views are added into the content container after the base view is built.
		contentContainer.addView(normalMenu.getView());
		contentContainer.addView(editMenu.getView());
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Posted after the base attach, while the detach event is posted before the base detach.
		EventBus.post(new BookmarksAttachedEvent());
	}

	@Override
	public void onDetach() {
		EventBus.post(new BookmarksDetachedEvent());
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		BookmarksListView view1 = getBookmarksListView();
		BookmarksAdapter adapter1 = getBookmarkAdapter();
		moveHelper = UndoController.of(getActivity(),
				new SelectionChangedListener(this), adapter1);
		touchHelper = ListDividers.create(view1, new DragDropListener(this))
				.attach(
						view1, createScrollListener());
		// setDragArea must have been called before this point; with assertions on, a missing area
		// fails here.
		if (!assertionsDisabled && dragArea == null) {
			throw new AssertionError();
		}
		dragController = DragSession.create(view1, dragArea);
		// BookmarkEntryFilter lets only bookmark rows reach BookmarkDragListener, and
		// getFocusedItem reads the dragged item back through selectionHelper.
		selectionHelper = FilteredDragListener.create(new BookmarkDragListener(this, dragArea),
				new BookmarkEntryFilter(this));
		dragController.setEventListener(selectionHelper);
	}

	BookmarksListView getBookmarksListView() {
		return (BookmarksListView) super.getListView();
	}

	@Override
	protected void reloadList() {
		super.reloadList();
		// The null checks cover a reload that happens before onViewCreated has created these
		// helpers.
		if (touchHelper != null) {
			touchHelper.detach();
		}
		if (moveHelper != null) {
			moveHelper.dismiss();
		}
		updateActionButtons();
	}

	/**
	 * z1 enables the new-folder and new-item entries, and empty disables manage. In the Android
	 * folder nothing can be created, and manage depends only on whether rows exist. Elsewhere, no
	 * rows, or a single row whose item is the current folder or the Android folder, counts as
	 * empty. For example, 0 rows leave create enabled and manage disabled, and 2 rows enable all
	 * three.
	 */
	final void updateActionButtons() {
		boolean z = true;
		BookmarkFolder folder = currentFolder();
		// Returns before touching the menu while no folder is loaded.
		if (folder == null) {
			return;
		}
		BookmarksAdapter adapter1 = getBookmarkAdapter();
		boolean empty;
		boolean z1;
		if (BookmarkHelper.isAndroidBookmarksFolder(folder)) {
			empty = adapter1.isEmpty();
			z1 = false;
		} else {
			int count = adapter1.getCount();
			if (count > 1) {
				empty = false;
				z1 = true;
			} else {
				if (count > 0) {
					if (isCurrentFolder(adapter1.getEntry(0).item)
							|| BookmarkHelper.isAndroidBookmarksFolder(adapter1
									.getEntry(0).item)) {
						empty = true;
						z1 = true;
					} else {
						empty = false;
						z1 = true;
					}
				} else {
					empty = true;
					z1 = true;
				}
			}
		}
		View view = normalMenu.getView();
		view.findViewById(ResourceIds.bookmarks_menu_new_folder).setEnabled(z1);
		view.findViewById(ResourceIds.bookmarks_menu_new_item).setEnabled(z1);
		view.findViewById(ResourceIds.bookmarks_menu_manage).setEnabled(
				empty ? false : z);
	}

	@Override
	public void onDestroyView() {
		if (touchHelper != null) {
			touchHelper.detach();
		}
		if (dragController != null) {
			// Releasing the session and clearing selectionHelper makes getFocusedItem return null
			// afterwards.
			dragController.release();
			dragController = null;
		}
		selectionHelper = null;
		// Relies on onViewCreated having set moveHelper.
		moveHelper.dismiss();
		super.onDestroyView();
	}

	/**
	 * Must be called before onViewCreated, where the drag session is created from this area.
	 */
	public void setDragArea(DragArea view) {
		dragArea = view;
	}

	FrameLayout createItemView(BookmarkListItem item) {
		FrameLayout view = (FrameLayout) LayoutInflater.from(getActivity()).inflate(
				LayoutIds.bookmark_item, null);
		BookmarkItemViews.bindItem(item, view, this, getFocusedItem(), mode);
		return view;
	}

	final BookmarkListItem getFocusedItem() {
		// Null until the view is set up or after it is destroyed; otherwise the item the drag
		// listener reports as dragged.
		return selectionHelper == null ? null
				: ((BookmarkDragListener) selectionHelper.get())
						.getDraggedItem();
	}

	/**
	 * Pausing always leaves EDIT and drops pending swipe and moveHelper state.
	 */
	@Override
	public void onPause() {
		if (touchHelper != null) {
			touchHelper.detach();
		}
		if (moveHelper != null) {
			moveHelper.dismiss();
		}
		setMode(ViewMode.NORMAL);
		super.onPause();
	}

	void setMode(ViewMode mode) {
		// Does nothing when the mode is unchanged, so applyMode's side effects run only on a real
		// transition.
		if (this.mode != mode) {
			this.mode = mode;
			applyMode();
		}
	}

	/**
	 * Back and title clicks first close the edit menu, then leave EDIT, then close the normal
	 * menu, and only then fall through to the default.
	 */
	@Override
	protected void onTitleClick() {
		if (!editMenu.dismissIfShowing()) {
			if (mode != ViewMode.NORMAL) {
				setMode(ViewMode.NORMAL);
			} else if (!normalMenu.dismissIfShowing()) {
				super.onTitleClick();
			}
		}
	}

	private void applyMode() {
		// Entering EDIT drops any pending undo; swipe touch handling is attached only in NORMAL.
		if (mode == ViewMode.EDIT) {
			moveHelper.dismiss();
		}
		getBookmarksListView().setOnTouchListener(
				mode == ViewMode.NORMAL ? touchHelper : null);
		refreshItems();
		updateModeActions();
	}

	private void updateModeActions() {
		switch (mode) {
		case NORMAL:
			// NORMAL hides the contextual bar; EDIT forces the title (so 0 shows), updates the
			// buttons and shows the bar.
			controller.hide();
			break;
		case EDIT:
			updateMenu(true);
			updateEditUi();
			controller.show();
			break;
		}
	}

	private void updateEditUi() {
		updateRemoveButton();
		updateEditButton();
	}

	private void updateRemoveButton() {
		boolean z = false;
		// In the Android folder the remove button is hidden; elsewhere it is visible and enabled
		// only while something is selected.
		if (BookmarkHelper.isAndroidBookmarksFolder(currentFolder())) {
			removeButton.setVisibility(View.GONE);
		} else {
			removeButton.setVisibility(View.VISIBLE);
			removeButton.setEnabled(!selection.isEmpty() ? true : z);
		}
	}

	private void updateEditButton() {
		int iconRes = getEditIcon();
		editButton.setImageDrawable(getResources().getDrawable(iconRes));
		if (selection.isEmpty()) {
			editButton.setEnabled(false);
		} else {
			editButton.setEnabled(true);
		}
	}

	private int getEditIcon() {
		// The move icon appears in the Android folder or with more than one selection, matching
		// editSelected's chooser branch; otherwise the edit icon shows, including at 0, when the
		// button is disabled.
		return BookmarkHelper.isAndroidBookmarksFolder(currentFolder()) ? DrawableResources.ic_action_move_to
				: selection.getCount() > 1 ? DrawableResources.ic_action_move_to
						: selection.getCount() == 1 ? DrawableResources.ic_action_edit
								: DrawableResources.ic_action_edit;
	}

	private void refreshItems() {
		// Leaving EDIT unchecks every selected row before emptying the selection. In both modes
		// every adapter row is then restyled for the new mode.
		if (mode == ViewMode.NORMAL) {
			for (BookmarkListItem item : (List<BookmarkListItem>) selection.getItems()) {
				item.setChecked(false);
			}
			selection.clearItems();
			refreshSelection();
		}
		for (BookmarkListItem item : (List<BookmarkListItem>) getBookmarkAdapter().getItems()) {
			BookmarkItemViews.applyForeground(item, getBookmarksListView()
					.findViewForItem(item), mode);
		}
	}

	/**
	 * The menu key toggles the menu that belongs to the current mode.
	 */
	@Override
	public void onDismiss() {
		switch (mode) {
		case NORMAL:
			normalMenu.toggle();
			return;
		case EDIT:
			editMenu.toggle();
			return;
		}
	}
}
