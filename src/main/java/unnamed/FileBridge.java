/*
 * Declares an abstract API over entries addressed by long handles: open, create, first, find, next
 * and add return handles, and update, store, getType, getSize, getFlags, remove and release take
 * one. listIds and listTypes return int arrays, and clear takes no argument.
 */
package unnamed;

@ApiMember
public abstract class FileBridge extends NativeBridgeBase {
    @ApiMember public abstract long open(int id);
    @ApiMember public abstract long create(int type, String name, int flags);
    @ApiMember public abstract long next(long handle);
    /**
     * Takes a parent handle first, then the entry's fields, unlike create, which takes none.
     */
    @ApiMember public abstract long add(long parent, int type, String name, String value, byte[] data, int width, int height, int flags);
    @ApiMember public abstract void update(long handle, int x, int y, int width, int height);
    @ApiMember public abstract void store(long handle, String name, String value, byte[] data);
    @ApiMember public abstract int getType(long handle);
    @ApiMember public abstract long first();
    @ApiMember public abstract long find(int id);
    @ApiMember public abstract int getSize(long handle);
    @ApiMember public abstract int[] listIds();
    @ApiMember public abstract int getFlags(long handle);
    @ApiMember public abstract int[] listTypes();
    @ApiMember public abstract void clear();
    @ApiMember public abstract void remove(long handle);
    /**
     * i_ is not overridden, so any concrete subclass implements it as well.
     */
    @ApiMember public abstract void release(long handle);
}
