/*
 * Contract for a positioned text item that lays itself out and draws into a PooledBitmap.
 */
package unnamed;

public interface LayoutItem {
    void draw(PooledBitmap pooledBitmap, int yPos, DiscoverButtonLabel label);

    String getText();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    void layout();
}
