/*
 * Declares an abstract rendering API: per-index getters for text, sizes, colors, fonts and paints,
 * operations over caller-supplied int arrays, string storage, view size and scroll queries, and
 * start, stop, pause and resume calls. Unlike SessionBridge it does not bind i_ natively, so any
 * concrete subclass implements i_ as well. FontBridge objects come from getFont, Paint objects
 * from createPaint and getPaint, and RenderListenerBridge attaches instances of this type.
 */
package unnamed;

import android.graphics.Paint;

@ApiMember
public abstract class RenderBridge extends NativeBridgeBase {
    @ApiMember public abstract int getValue(int index);
    @ApiMember public abstract int findString(int[] data, String text, int start);
    /**
     * FontBridge.measure takes a Paint, so a Paint returned here or by getPaint can be passed to
     * it.
     */
    @ApiMember public abstract Paint createPaint(int font, int size, int color);
    @ApiMember public abstract void setFlag(int flag, boolean enabled);
    @ApiMember public abstract void putString(String key, int index, String value);
    @ApiMember public abstract void putPair(String key, String value);
    @ApiMember public abstract void setActive(boolean active);
    @ApiMember public abstract void updateRegion(int[] data, int x, int y, int width, int height);
    /**
     * Takes the same eleven parameters as renderPageResult, which adds a trailing buffer and
     * returns an int array instead of void.
     */
    @ApiMember public abstract void renderPage(int[] data, int offset, int length, int[] state, int mode, boolean enabled, boolean visible, boolean selected, int[] extra, int x, int y);
    @ApiMember public abstract void applyData(int[] data, boolean reset);
    /**
     * Same arguments as applyData with x and y appended.
     */
    @ApiMember public abstract void applyDataAt(int[] data, boolean reset, int x, int y);
    @ApiMember public abstract void setStrings(String[] values);
    /**
     * compareData returns a boolean, while diffData returns an int for two arrays.
     */
    @ApiMember public abstract boolean compareData(int[] first, int[] second);
    /**
     * queryRange, queryWith, transformRegion and renderPageResult each take a caller buffer and
     * return int[]; whether that buffer is the array returned is left to the implementation.
     */
    @ApiMember public abstract int[] queryRange(int start, int count, int[] buffer);
    @ApiMember public abstract int[] queryWith(int key, int[] buffer);
    /**
     * transformAt adds an index and transformRegion a region plus buffer to this call.
     */
    @ApiMember public abstract int[] transform(int[] data);
    @ApiMember public abstract int[] transformAt(int[] data, int index);
    @ApiMember public abstract int[] transformRegion(int[] data, int x, int y, int width, int height, int[] buffer);
    @ApiMember public abstract int[] renderPageResult(int[] data, int offset, int length, int[] state, int mode, boolean enabled, boolean visible, boolean selected, int[] extra, int x, int y, int[] buffer);
    /**
     * Differs from getStringsFor only by the leading int key.
     */
    @ApiMember public abstract String[] getStrings(int key, int[] data, int start, int count);
    @ApiMember public abstract String[] getStringsFor(int[] data, int start, int count);
    @ApiMember public abstract int countInRange(int[] data, int start, int end);
    @ApiMember public abstract String getString(int index);
    @ApiMember public abstract void putData(int key, int[] data);
    @ApiMember public abstract void setVisible(boolean visible);
    @ApiMember public abstract void loadData(int[] data);
    /**
     * Takes the target array first and the source second, as copyData does.
     */
    @ApiMember public abstract void mergeData(int[] target, int[] source);
    @ApiMember public abstract boolean containsValue(int[] data, int value);
    @ApiMember public abstract byte[] getBytes();
    @ApiMember public abstract String getLabel(int index);
    @ApiMember public abstract void reset();
    @ApiMember public abstract void selectRange(int[] data, int start, int end);
    @ApiMember public abstract void copyData(int[] target, int[] source);
    @ApiMember public abstract int diffData(int[] first, int[] second);
    @ApiMember public abstract String getTitle(int index);
    @ApiMember public abstract void clear();
    @ApiMember public abstract void scrollBy(int[] data, int dx, int dy);
    /**
     * Index-based getters take an index, while getViewWidth and getViewHeight take none.
     */
    @ApiMember public abstract int getWidth(int index);
    @ApiMember public abstract void invalidate();
    @ApiMember public abstract void moveTo(int[] data, int x, int y);
    @ApiMember public abstract int getHeight(int index);
    @ApiMember public abstract int[] getState();
    @ApiMember public abstract int getCount();
    @ApiMember public abstract int getType(int index);
    @ApiMember public abstract int getViewWidth();
    @ApiMember public abstract int getColor(int index);
    @ApiMember public abstract int getViewHeight();
    @ApiMember public abstract FontBridge getFont(int index);
    @ApiMember public abstract int getPosition();
    @ApiMember public abstract String getUrl(int index);
    @ApiMember public abstract int getOffset();
    @ApiMember public abstract String getText(int index);
    @ApiMember public abstract int getLength();
    @ApiMember public abstract Paint getPaint(int index);
    @ApiMember public abstract int getFlags();
    @ApiMember public abstract String getName(int index);
    @ApiMember public abstract String getDescription(int index);
    @ApiMember public abstract void refresh();
    @ApiMember public abstract boolean isReady();
    @ApiMember public abstract int[] getData(int index);
    /**
     * start, stop, pause and resume keep no state here, and nothing enforces their order.
     */
    @ApiMember public abstract void start();
    @ApiMember public abstract void stop();
    @ApiMember public abstract void pause();
    @ApiMember public abstract void resume();
    @ApiMember public abstract String getSummary();
    @ApiMember public abstract boolean isLoading();
    @ApiMember public abstract int[] getBounds();
    @ApiMember public abstract int[] getSize();
    /**
     * Scroll offsets come back as single ints, while getBounds and getSize return int arrays.
     */
    @ApiMember public abstract int getScrollX();
    @ApiMember public abstract int getScrollY();
}
