/*
 * Empty abstract bridge; subclasses inherit handle and must implement i_.
 */
package unnamed;

@ApiMember
public abstract class BridgeStubD extends NativeBridgeBase {
}
