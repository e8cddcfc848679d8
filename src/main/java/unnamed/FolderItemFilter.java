/*
 * Drag filter that accepts only GridItem objects.
 */
package unnamed;

class FolderItemFilter implements DragObjectFilter {
    final FavoritesPage page;

    FolderItemFilter(FavoritesPage page) {
        this.page = page;
    }

    @Override
    public boolean accept(Object view) {
        return view instanceof GridItem;
    }
}
