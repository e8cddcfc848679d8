/*
 * Holds one history entry and writes it to a DataOutputStream in a fixed order that read mirrors:
 * three UTF strings, then the state array with its length in front, then the engine id. The
 * template and query follow only when an engine is set. The constructor without arguments exists
 * for read to fill. A searchEngineId of -1 means the entry has no search.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One saved history entry of a tab: the shown URL, the URL the page was loaded from, the page
 * title, the engine's encoded page state (may be null) and, for a search, its engine and query.
 */
public class SavedEntry {
    public String url;
    public String originalUrl;
    public String title;
    public byte[] state;
    /**
     * -1 is the no-engine marker that hasSearchEngine tests, so real engine ids must differ from
     * -1.
     */
    public int searchEngineId = -1;
    public String searchTemplate;
    public String searchQuery;

    SavedEntry() {
    }

    public SavedEntry(String url, String originalUrl, String title, byte[] state) {
        this.url = url;
        this.originalUrl = originalUrl;
        this.title = title;
        this.state = state;
    }

    public SavedEntry(String url, String originalUrl, String title, byte[] state, SearchEntry search) {
        this(url, originalUrl, title, state);
        if (search != null) {
            searchEngineId = search.getEngine().getId();
            searchTemplate = search.getTemplate();
            searchQuery = search.getQuery();
        }
    }

    public boolean hasSearchEngine() {
        return searchEngineId != -1;
    }

    void write(DataOutputStream out) throws IOException {
        // writeUTF throws NullPointerException on null, so url, originalUrl and title must be set
        // before writing.
        out.writeUTF(url);
        out.writeUTF(originalUrl);
        out.writeUTF(title);
        // A length of -1 stands for a null state, so read can tell null apart from an empty array
        // of length 0.
        out.writeInt(state == null ? -1 : state.length);
        if (state != null) {
            out.write(state);
        }
        out.writeInt(searchEngineId);
        if (hasSearchEngine()) {
            out.writeUTF(searchTemplate);
            // A null query is written as empty text, so it reads back as an empty string, not
            // null.
            out.writeUTF(searchQuery == null ? "" : searchQuery);
        }
    }

    void read(DataInputStream in) throws IOException {
        url = in.readUTF();
        originalUrl = in.readUTF();
        title = in.readUTF();
        int length = in.readInt();
        // Any negative length gives back null; zero gives an empty array.
        state = length < 0 ? null : new byte[length];
        if (state != null) {
            in.readFully(state);
        }
        searchEngineId = in.readInt();
        if (hasSearchEngine()) {
            searchTemplate = in.readUTF();
            searchQuery = in.readUTF();
        }
    }
}
