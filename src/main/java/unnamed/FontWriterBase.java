/*
 * An abstract NativeBridgeBase subtype marked @ApiMember that declares no members.
 */
package unnamed;

@ApiMember
public abstract class FontWriterBase extends NativeBridgeBase
{

}
