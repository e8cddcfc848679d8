/*
 * Declares seven abstract methods for position, scheme, options, movement, scrolling, clearing and
 * resizing, and binds i_ to native code so subclasses need not implement it.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubAf extends NativeBridgeBase {
    @ApiMember public abstract void setPosition(int x, int y);
    @ApiMember public abstract void setScheme(String primaryColor, String name, String schemeDarkColor, boolean autoRemove);
    @ApiMember public abstract void setOption(String key, boolean value);
    @ApiMember public abstract void move();
    @ApiMember public abstract void scroll(int scrollMode, int side);
    @ApiMember public abstract void clear();
    @ApiMember public abstract void resize(int dx, int dy);

    @Override
    protected native int i_();
}
