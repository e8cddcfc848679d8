/*
 * Declares one abstract reset method; i_ stays abstract for subclasses.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubI extends NativeBridgeBase {
    @ApiMember public abstract void reset();
}
