/*
 * An abstract receiver for an index, a single key, a key array and a flush notification.
 */
package unnamed;

@ApiMember
public abstract class FontKeyBase extends NativeBridgeBase
{

	@ApiMember
	public abstract void onIndex(int returnValue);

	@ApiMember
	public abstract void onKey(String family);

	@ApiMember
	public abstract void onKeys(String[] indices);

	@ApiMember
	public abstract void onFlush();

}
