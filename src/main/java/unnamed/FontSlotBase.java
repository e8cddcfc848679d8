/*
 * An abstract NativeBridgeBase subtype with no members; the slot methods of FontEngineBase return
 * it.
 */
package unnamed;

@ApiMember
public abstract class FontSlotBase extends NativeBridgeBase
{

}
