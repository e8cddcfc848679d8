/*
 * An abstract callback with one onComplete hook that redeclares i_() as native.
 */
package unnamed;

@ApiMember
public abstract class FontCallbackBase extends NativeBridgeBase
{

	@ApiMember
	public abstract void onComplete();

	@Override
	protected native int i_();

}
