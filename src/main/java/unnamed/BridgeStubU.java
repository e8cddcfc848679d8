/*
 * Empty abstract bridge; a concrete subclass must still implement i_.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubU extends NativeBridgeBase {
}
