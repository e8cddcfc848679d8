/*
 * A start page item that shows the root favorites folder in a grid with a trailing placeholder.
 * createView builds the grid, the adapter and the drag listener, and registers a
 * FavoritesEventHandler on the event bus. onViewAttached then opens a drag session over the grid,
 * using the drag area found in the root view. onViewDetached unregisters the handler and releases
 * the views and the session, so the three calls must come in that order. The show, hide, restore,
 * save and activation calls only change the visibility of the news banner controller, when one is
 * set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belveza.dragarea.DragArea;
import com.opera.android.custom_views.ObservableScrollView;
import com.opera.android.favorites.FavoriteGridView;

public class FavoritesPage extends StartPageItem {
    private final TabManager host;
    private final FavoritesLongClickListener longClickListener = new FavoritesLongClickListener(this);
    /**
     * This object is compared only by identity. A long press drags it, and FavoritesEventHandler
     * uses it to tell that drag apart from a grid item.
     */
    final Object trashToken = new Object();
    FavoriteGridView grid;
    /**
     * This is the session over the grid. It is set only between onViewAttached and onViewDetached.
     */
    DragSession gridFolder;
    DragSession dragCallbackHolder;
    NewsBannerController itemActionListener;
    private ObservableScrollView scrollView;
    private ItemCallback adapterHolder;
    private DragEventListener gridListener;
    private FavoritesEventHandler folderObserver;

    public FavoritesPage(TabManager host) {
        this.host = host;
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(ResourceIds2.speed_dial_heading);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.favorites_view, container, false);
        this.setUpViews(container, root);
        root.findViewById(ResourceIds.news_banner).setVisibility(View.GONE);
        this.folderObserver = new FavoritesEventHandler(this);
        EventBus.register(this.folderObserver);
        return root;
    }

    private void setUpViews(ViewGroup container, View root) {
        this.adapterHolder = this.createGridListener();
        this.grid = (FavoriteGridView) root.findViewById(ResourceIds.grid);
        this.grid.setGridListener(this.adapterHolder);
        this.grid.setColumnWidth(SavedPageManager.getInstance().getItemWidth());
        FavoritesAdapter adapter = new FavoritesAdapter(container.getContext());
        adapter.enablePlaceholder();
        this.grid.setAdapter(adapter);
        this.scrollView = (ObservableScrollView) root.findViewById(ResourceIds.scroll_view);
        // This is built last because FavoritesGridListener needs the grid and the scroll view
        // assigned above.
        this.gridListener = this.createDragCallback();
    }

    protected ItemCallback createGridListener() {
        return new FavoritesDragCallback(this);
    }

    protected DragEventListener createDragCallback() {
        // FolderItemFilter accepts only GridItem objects.
        return FilteredDragListener.create(new FavoritesGridListener(this.grid, this.scrollView), new FolderItemFilter(this));
    }

    @Override
    public void onViewAttached(View view) {
        DragArea dragArea = (DragArea) view.getRootView().findViewById(ResourceIds.drag_area);
        this.gridFolder = DragSession.create(this.grid, dragArea);
        this.gridFolder.setEventListener(this.gridListener);
    }

    @Override
    public void onViewDetached(View view) {
        EventBus.unregister(this.folderObserver);
        this.folderObserver = null;
        this.releaseViews();
    }

    private void releaseViews() {
        this.scrollView = null;
        this.gridListener = null;
        // This dereferences gridFolder, so onViewAttached must have run first.
        this.gridFolder.release();
        this.gridFolder = null;
        this.grid = null;
        this.adapterHolder = null;
    }

    @Override
    public void onShow(boolean animated) {
        if (animated) {
            this.scrollPageTo(false);
        }

    }

    private void scrollPageTo(boolean top) {
        // The flag goes to the banner's setVisible as its first argument, with no smoothing.
        this.scrollPageSmooth(top, false);
    }

    private void scrollPageSmooth(boolean toTop, boolean smooth) {
        if (this.itemActionListener != null) {
            this.itemActionListener.setVisible(toTop, smooth);
        }

    }

    @Override
    public void onHide(boolean animated) {
        if (animated) {
            this.scrollPageTo(true);
        }

    }

    @Override
    public void onRestore(boolean animated) {
        if (animated) {
            this.scrollPageTo(false);
        }

    }

    @Override
    public void onSave(boolean animated) {
        if (animated) {
            this.scrollPageSmooth(true, true);
        }

    }

    @Override
    public void setActive(boolean active) {
        // Activating passes true for both flags, and deactivating passes false for both.
        this.scrollPageSmooth(active, active);
    }

    void removeItem(Object dragObject) {
        // grid is null after the view is detached, so this only works while the view is attached.
        this.grid.onItemRemoved(dragObject);
    }

    void openItem(Object dragSource) {
        assert dragSource instanceof FavoriteItem;
        // The assert checks the type only when assertions are on. Otherwise the cast enforces it.
        EventBus.post(FragmentTransactionConfig.createWithMode(FavoriteEditFragment.newInstance((FavoriteItem) dragSource)));
    }

    final void refreshItems() {
        EventBus.post(FragmentTransactionConfig.createWithMode(FavoritesAddFragment.newInstance(this.host)));
    }
}
