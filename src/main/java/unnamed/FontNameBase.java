/*
 * An abstract receiver for a name paired with an int, or for a name alone; i_() is native.
 */
package unnamed;

@ApiMember
public abstract class FontNameBase extends NativeBridgeBase
{

	@ApiMember
	public abstract void onNamedValue(int i, String package_name);

	@ApiMember
	public abstract void onName(String desc);

	@Override
	protected native int i_();

}
