/*
 * Folder item shown as a grid folder that cannot be dragged; everything else comes from its
 * FolderItem base.
 */
package unnamed;

import com.opera.android.op.Folder;

public class FolderGridItem extends FolderItem {

    public FolderGridItem(Folder delegate, GridItemViewType viewType, int position) {
        super(delegate, viewType, position);
    }

    @Override
    public boolean isGridFolder() {
        return true;
    }

    @Override
    public boolean canDrag() {
        return false;
    }

}
