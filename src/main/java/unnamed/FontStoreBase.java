/*
 * An @ApiMember abstract subclass of NativeBridgeBase with no added members.
 */
package unnamed;

@ApiMember
public abstract class FontStoreBase extends NativeBridgeBase
{

}
