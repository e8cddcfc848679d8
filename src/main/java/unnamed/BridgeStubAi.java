/*
 * Two abstract loaders take a long handle, one also a name.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubAi extends NativeBridgeBase {
    @ApiMember public abstract void load(long handle);
    @ApiMember public abstract void loadNamed(long handle, String name);
}
