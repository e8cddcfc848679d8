/*
 * Implementors must read values back in the same order write emitted them, since data streams
 * carry no field names.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * State that writes itself to a stream and reads itself back.
 */
public interface Persistable {
    void write(DataOutputStream out) throws IOException;

    void read(DataInputStream in) throws IOException;
}
