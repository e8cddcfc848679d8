package unnamed;

/**
 * Abstract change callback plus a native override of the inherited method.
 */
@ApiMember
public abstract class BridgeStubAb extends NativeBridgeBase {
    @ApiMember public abstract void onChanged();

    @Override
    protected native int i_();
}
