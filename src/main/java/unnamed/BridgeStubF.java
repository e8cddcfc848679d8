/*
 * Declares six abstract methods for key-value pairs, an enabled flag, int data, and begin, end and
 * clear calls, and binds i_ natively.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubF extends NativeBridgeBase {
    @ApiMember public abstract void setPair(String key, String value);
    @ApiMember public abstract void setEnabled(boolean enabled);
    @ApiMember public abstract void setData(int[] data);
    @ApiMember public abstract void begin();
    @ApiMember public abstract void end();
    @ApiMember public abstract void clear();

    @Override
    protected native int i_();
}
