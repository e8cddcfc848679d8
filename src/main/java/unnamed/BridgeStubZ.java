/*
 * Declares one abstract boolean initialization callback; i_ is implemented natively.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubZ extends NativeBridgeBase {
    @ApiMember public abstract void onInitialized(boolean accepted);

    @Override
    protected native int i_();
}
