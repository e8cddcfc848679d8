/*
 * Declares an abstract writer for ints, longs, strings and byte ranges, with type-tagged
 * startBlock and endBlock calls and finish; i_ stays abstract.
 */
package unnamed;

@ApiMember
public abstract class StreamWriterBridge extends NativeBridgeBase {
    @ApiMember public abstract void writeInt(int value);
    @ApiMember public abstract void writeLong(long value);
    @ApiMember public abstract void writeString(String value);
    @ApiMember public abstract void writeBytes(byte[] data, int offset, int length);
    @ApiMember public abstract void finish();
    @ApiMember public abstract void startBlock(int type);
    @ApiMember public abstract void endBlock(int type);
}
