package unnamed;

/**
 * Abstract reset plus a native override of the inherited method.
 */
@ApiMember
public abstract class BridgeStubAb extends NativeBridgeBase {
    @ApiMember public abstract void reset();

    @Override
    protected native int i_();
}
