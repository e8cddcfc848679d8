/*
 * Declares one abstract setter taking two ints; i_ stays abstract here.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubAj extends NativeBridgeBase {
    @ApiMember public abstract void set(int start, int entries);
}
