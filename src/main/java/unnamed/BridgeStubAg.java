/*
 * Declares one abstract setter taking a String and a flag; i_ is native.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubAg extends NativeBridgeBase {
    @ApiMember public abstract void set(String reason, boolean active);

    @Override
    protected native int i_();
}
