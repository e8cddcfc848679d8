package unnamed;

/**
 * A sized, positioned item that lays itself out and draws into a PooledBitmap.
 */
public interface LayoutItem {
    void draw(PooledBitmap pooledBitmap, int yPos, TextItem2 context);

    String getText();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    void layout();
}
