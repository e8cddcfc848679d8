/*
 * An abstract matcher. Subclasses look up indexes by key or by subject and position, format and
 * split entries, and report their capacity and entry counts.
 */
package unnamed;

@ApiMember
public abstract class FontMatcher extends NativeBridgeBase
{

    @ApiMember
    public abstract int indexOf(String key);

    @ApiMember
    public abstract int lookupAt(String subject, int index, int start);

    @ApiMember
    public abstract String formatEntry(String param, int index, boolean json_type, String locale);

    @ApiMember
    public abstract String[] splitEntry(String format, int i, int newValue, int weight, String base);

    @ApiMember
    public abstract int getCapacity();

    @ApiMember
    public abstract int countEntries(String mem2, int memoryVersion, int globalColumnNumber, int maximumFlags, String mem_mask);
}
