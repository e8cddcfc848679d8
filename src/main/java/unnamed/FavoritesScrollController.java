/*
 * Drives the grid during a drag and scrolls the surrounding scroll view when the drag nears an
 * edge. Each drag move goes to the grid and to the inherited edge check. When the edge check
 * returns false, the hover detector tracks the point, and on hover the grid gets the position
 * together with the drag area's current drag object. The constructor registers the controller as
 * the scroll view's scroll listener, and reset() removes it.
 */
package unnamed;

import android.view.View;

import com.belveza.dragarea.DragArea;
import com.opera.android.custom_views.ObservableScrollView;
import com.opera.android.favorites.FavoriteGridView;

public class FavoritesScrollController extends EdgeScrollDetector implements BoundsListener, HoverListener {
    private final HoverDetector hoverDetector;
    private final FavoriteGridView grid;
    static final boolean assertionsDisabled = !FavoritesScrollController.class.desiredAssertionStatus();

    public FavoritesScrollController(FavoriteGridView grid, ObservableScrollView scroll) {
        // The auto-scroll animator starts after a 150 ms delay, repeats every 1000 ms, and steps
        // this same scroll view.
        super(scroll, new ScrollAutoAnimator(new ScrollViewStepper(scroll), 150L, 1000L));
        this.grid = grid;
        this.hoverDetector = HoverDetector.create(this, grid);
        ((ObservableScrollView)super.view).setScrollListener(this);
    }

    @Override
    public void onHover(int x, int y) {
        DragArea dragArea = (DragArea)this.grid.getRootView().findViewById(ResourceIds.drag_area);

        // When assertions are off, a missing drag area just skips the hover.
        if (!assertionsDisabled && dragArea == null) {
            throw new AssertionError();
        }
        if (dragArea != null) {
            this.grid.onDragHover(x, y, dragArea.getDragObject());
        }

    }

    public void onDragStart(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.grid.onDragStart(dragObject);
    }

    public void onDragPrepare(DragSession dragArea, Object dragObject, View dragSource) {
    }

    public void onDragLeave(DragSession dragArea, Object dragObject, View dragSource) {
        this.hoverDetector.reset();
    }

    public void onDragMove(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.grid.onDragMove(dragObject, x, y);
        // When onTouchMove returns true, the hover state is cleared. Otherwise the point feeds the
        // hover detector.
        if (this.onTouchMove(x, y)) {
            this.hoverDetector.reset();
        } else {
            this.hoverDetector.onMove(x, y);
        }

    }

    public void onDragDrop(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.grid.onDragDrop(dragObject, x, y);
    }

    public void onDragCancel(DragSession dragArea, Object dragObject, View dragSource) {
        // The auto-scroll and the hover are stopped before the grid is told about the cancel.
        this.cancel();
        this.hoverDetector.reset();
        this.grid.onDragCancel(dragObject);
    }

    @Override
    public void reset() {
        this.hoverDetector.reset();
        ((ObservableScrollView)super.view).setScrollListener(null);
        super.reset();
    }

    @Override
    public void onBoundsChanged(int x, int y, int width, int height) {
        this.grid.onBoundsChanged(x, y, width, height);
    }
}
