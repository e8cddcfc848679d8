/*
 * An abstract catalog of font entries keyed mostly by strings. Subclasses answer the size, id
 * lookups, presence, cache and load checks, timestamps and kinds, and hand out a FontFace store
 * and FontCheckBase entries. i_() is implemented natively.
 */
package unnamed;

@ApiMember
public abstract class FontCatalog extends NativeBridgeBase
{

	@ApiMember
	public abstract int size();

	@ApiMember
	public abstract int lookupId(String start, String number);

	@ApiMember
	public abstract int lookupIdFull(String format, String i_type, boolean mult, int c_type);

	@ApiMember
	public abstract long getTimeStamp(String desc);

	@ApiMember
	public abstract FontFace getStore();

	@ApiMember
	public abstract boolean isPresent(String font_name);

	@ApiMember
	public abstract FontCheckBase openEntry(String format, String font);

	@ApiMember
	public abstract boolean isCached(String type_name);

	@ApiMember
	public abstract boolean isLoaded(String ft_info);

	@ApiMember
	public abstract int getKindOf(String format);

	@Override
	protected native int i_();

}
