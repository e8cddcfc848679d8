/*
 * Adds nothing to NativeBridgeBase; a concrete subclass must still implement i_.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubJ extends NativeBridgeBase {
}
