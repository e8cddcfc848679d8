package unnamed;

import com.nineoldandroids.view.ViewHelper;

/**
 * Snapshot of a section layout's position taken before an animation.
 */
public class ChildSnapshot {

    /**
     * The layout this snapshot was taken from.
     */
    public final HistorySectionLayout layout;
    /**
     * Contains position before animation process.
     */
    public final int yPosition;
    /**
     * Contains translate before animation process.
     */
    public final int translation;
    /**
     * Total height of the layout before animation process.
     */
    public final int totalHeight;

    /**
     * Values are captured once at construction and do not follow later changes; the vertical
     * translation is truncated to int.
     */
    public ChildSnapshot(HistorySectionLayout layout) {
        this.layout = layout;
        yPosition = layout.getYPosition();
        translation = (int) ViewHelper.getTranslationY(layout);
        totalHeight = layout.getTotalHeight();
    }
}
