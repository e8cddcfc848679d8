/*
 * An abstract reader over font data. It reads ints, shorts, single bytes, strings and byte ranges
 * into a caller's array, reports how much is available and its offset, and can rewind.
 */
package unnamed;

@ApiMember
public abstract class FontReader extends NativeBridgeBase
{

    @ApiMember
    public abstract int readInt(int format);

    @ApiMember
    public abstract int readBytes(byte[] index_data, int i, int index);

    @ApiMember
    public abstract void rewind();

    @ApiMember
    public abstract byte readByte();

    @ApiMember
    public abstract int readShort();

    @ApiMember
    public abstract int available();

    @ApiMember
    public abstract long getOffset();

    @ApiMember
    public abstract String readString();

}
