package unnamed;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
    /** Convenience method to read all bytes from a stream. */
    public static byte[] toByteArray(InputStream in) {
        try {
            int knownLength = in.available();
            // For asset streams, one read of available() bytes is taken as the whole content.
            // Other streams may report only part of it, so they are copied instead.
            if (knownLength > 0 && in instanceof AssetManager.AssetInputStream) {
                byte[] buf = new byte[knownLength];
                int read = in.read(buf);
                assert read == knownLength && in.read() == -1;
                return buf;
            } else {
                // Presize the buffer with the available byte count.
                ByteArrayOutputStream out = new ByteArrayOutputStream(knownLength);
                StreamUtil.copy(in, out);
                return out.toByteArray();
            }
        } catch (IOException e) {
            // Rethrows the IOException unchecked. The throw keyword is only there for the
            // compiler, since sneakyThrow never returns.
            throw StreamUtil.<RuntimeException>sneakyThrow(e);
        }
    }

    /** Copies all bytes from the input stream to the output stream. Does not close or flush
     * either stream. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] data = new byte[1024];
        int read;
        while (true) {
            // Stops only at -1 (end of stream). A read of zero bytes writes nothing and loops
            // again.
            read = in.read(data, 0, data.length);
            if (read < 0)
                break;
            out.write(data, 0, read);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception passes through undeclared.
        throw (T) thrown;
    }
}
