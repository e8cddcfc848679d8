/*
 * Attaches a RenderBridge, at an index or without one; i_ stays abstract.
 */
package unnamed;

@ApiMember
public abstract class RenderListenerBridge extends NativeBridgeBase {
    @ApiMember public abstract void attachAt(int index, RenderBridge bridge);
    @ApiMember public abstract void attach(RenderBridge bridge);
}
