/*
 * Declares an abstract cancel method; i_ is bound to native code.
 */
package unnamed;

@ApiMember
public abstract class NativeTickBridge extends NativeBridgeBase {
    @ApiMember public abstract void cancel();

    @Override
    protected native int i_();
}
