/*
 * An abstract check hook: onCheck answers for one int, and onReset takes no arguments.
 */
package unnamed;

@ApiMember
public abstract class FontCheckBase extends NativeBridgeBase
{

	@ApiMember
	public abstract boolean onCheck(int format);

	@ApiMember
	public abstract void onReset();

}
