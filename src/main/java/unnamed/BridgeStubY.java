/*
 * Declares abstract reset and clear methods; i_ stays abstract for subclasses.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubY extends NativeBridgeBase {
    @ApiMember public abstract void reset();
    @ApiMember public abstract void clear();
}
