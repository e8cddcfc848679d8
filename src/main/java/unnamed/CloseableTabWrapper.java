/*
 * Tab event that holds a BitmapRef: it is acquired once at construction and released in close, so
 * each instance needs exactly one close.
 */
package unnamed;

public class CloseableTabWrapper extends TabEvent implements java.io.Closeable {
    public final BitmapRef closeable;

    public CloseableTabWrapper(TabInterface sourceTab, BitmapRef closeable) {
        super(sourceTab);
        this.closeable = closeable;
        closeable.acquire();
    }

    @Override // java.io.Closeable
    public void close() {
        this.closeable.release();
    }
}
