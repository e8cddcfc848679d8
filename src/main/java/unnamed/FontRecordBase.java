/*
 * An abstract event recorder with a native i_(). NativeFontEngine.migrateDownloads takes one as
 * its observer.
 */
package unnamed;

@ApiMember
public abstract class FontRecordBase extends NativeBridgeBase
{

	@ApiMember
	public abstract void recordEvent(String type, String scope_type, String key, int scope_item, int format_flags, boolean style);

	@Override
	protected native int i_();

}
