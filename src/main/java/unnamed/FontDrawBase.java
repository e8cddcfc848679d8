/*
 * An abstract drawing sink with range and rectangle draw calls, flag and named-value setters, and
 * onStart and onStop hooks. drawRect and drawRectClipped both take a width and height, but their
 * last argument differs: an int flag versus a boolean.
 */
package unnamed;

@ApiMember
public abstract class FontDrawBase extends NativeBridgeBase
{

	@ApiMember
	public abstract void drawRange(int start, int end, int count);

	@ApiMember
	public abstract void drawRect(int srcX, int srcY, int width, int height, int flag);

	@ApiMember
	public abstract void drawRectClipped(int i, int package_name, int width, int height, boolean docked);

	@ApiMember
	public abstract void setFlags(int flags, boolean resizing, boolean dockable, boolean surface, boolean limit);

	@ApiMember
	public abstract void setNamedValue(String key, int value);

	@ApiMember
	public abstract void onStart();

	@ApiMember
	public abstract void onStop();

}
