package unnamed;

/**
 * One abstract setter plus a native override of the inherited method.
 */
@ApiMember
public abstract class BridgeStubZ extends NativeBridgeBase {
    @ApiMember public abstract void setEnabled(boolean enabled);

    @Override
    protected native int i_();
}
