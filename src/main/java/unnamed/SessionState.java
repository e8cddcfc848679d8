/*
 * Wraps the tab-set state in a versioned binary record. write emits the int 1 followed by the
 * state. read accepts only version 1 and replaces state with a freshly read TabSetState.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class SessionState {
    final SessionRestoreManager owner;
    public Persistable state;

    public SessionState(SessionRestoreManager owner) {
        this.owner = owner;
    }

    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(1);
        this.state.write(stream);
    }

    public void read(DataInputStream stream) throws IOException {
        int version = stream.readInt();
        // Any other version throws a RuntimeException, which loadState catches and logs as a
        // failure during DESERIALIZE.
        if (version != 1) {
            throw new RuntimeException("Unhandled version " + version + ", expected 1");
        }
        this.state = new TabSetState();
        this.state.read(stream);
    }
}
