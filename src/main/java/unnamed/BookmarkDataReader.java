package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reader for the binary data format found in the etc directory.
 */
class BookmarkDataReader {

    private final DataInputStream in;

    BookmarkDataReader(DataInputStream in) {
        this.in = in;
    }

    /**
     * Get a boolean.
     *
     * @return boolean
     * @throws IOException reading error
     */
    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    /**
     * Get a byte.
     *
     * @return byte
     * @throws IOException reading error
     */
    public int readByte() throws IOException {
        // Signed, so values above 127 come back negative.
        return in.readByte();
    }

    /**
     * Get a short.
     * 
     * @return int
     * @throws IOException reading error
     */
    public int readShort() throws IOException {
        return in.readShort();
    }

    /**
     * Get an integer.
     * 
     * @return int
     * @throws IOException reading error
     */
    public int readInt() throws IOException {
        return in.readInt();
    }

    public byte[] readBytes(int bytes) throws IOException {
        byte[] buf = new byte[bytes];
        in.readFully(buf);
        return buf;
    }

    public String readString() throws IOException {
        // The length prefix is a signed big-endian short counting UTF-8 bytes, not characters. A
        // stream shorter than that throws EOFException.
        short length = in.readShort();
        return new String(readBytes(length), "UTF-8");
    }

    public void skipBoolean() throws IOException {
        readBoolean();
    }

    public void skipInt() throws IOException {
        readInt();
    }

    public void skipBytes(int length) throws IOException {
        // A zero or negative length skips nothing.
        while (length > 0) {
            // skipBytes may skip nothing at end of stream. Reading one byte then throws
            // EOFException instead of looping forever.
            int skipped = in.skipBytes(length);
            if (skipped == 0) {
                in.readByte();
                length--;
            } else {
                length -= skipped;
            }
        }
    }

    public void skipShortString() throws IOException {
        short length = in.readShort();
        skipBytes(length);
    }

    public void close() throws IOException {
        in.close();
    }
}
