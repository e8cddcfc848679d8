/*
 * Reads a binary bookmark tree and reports it to the listener, depth first, while it is read. load
 * opens the source, checks the leading version byte, and walks the tree from the root folder
 * through readEntries, which recurses for each subfolder and calls readEntry for each bookmark. It
 * then reads one trailing string and passes it to onTitle if it is non-empty. The root folder is
 * never reported. Each nested folder is wrapped in onFolder and onFinished. The reader field is
 * set only while load runs and is shared by the private read methods.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Loads a bookmark file from a BookmarkSource.
 */
public class BookmarkLoader {

    private BookmarkDataReader reader;

    /**
     * The stream's first byte must equal this value, or load throws an IOException before anything
     * is reported.
     */
    private final int storageVersion = 48;

    private final BookmarkSource source;

    private final BookmarkParseListener listener;

    public BookmarkLoader(BookmarkSource source, BookmarkParseListener listener) {
        this.source = source;
        this.listener = listener;
    }

    public void load(Context context) throws IOException {
        try {
            // A StorageException from open is swallowed by the catch below, so a missing file
            // produces no callbacks and no error; other IOExceptions still reach the caller after
            // the reader is closed.
            reader = new BookmarkDataReader(new DataInputStream(source.open(context)));

            final int streamVersion = reader.readByte();
            if(streamVersion != storageVersion) {
                throw new IOException("Unhandled bookmark storage version " + streamVersion
                        + ", expected " + storageVersion);
            }

            readEntries(true);
            final String bookmarksFileVersion = reader.readString();
            if(bookmarksFileVersion.length() > 0) {
                listener.onTitle(bookmarksFileVersion);
            }
        } catch(StorageException e) {
            // ignored
        } finally {
            if(reader != null) {
                // The field is cleared before close, so even if close throws it never points at a
                // closed reader.
                BookmarkDataReader _reader = reader;
                reader = null;
                try {
                    _reader.close();
                } catch(IOException e) {
                    // NOP
                }
            }
        }
    }

    /**
     * A header is an int followed by a one-byte count and that many length-prefixed strings, and
     * all of it is skipped.
     */
    private void skipHeader() throws IOException {
        reader.skipInt();
        int textCount = reader.readByte();
        for(int i = 0; i < textCount; i++) {
            reader.skipShortString();
        }
    }

    /**
     * Every read must match the file layout in order; one wrong read shifts all the fields after
     * it. Subfolders are read before this folder's bookmarks, so their events arrive first.
     */
    private void readEntries(boolean top) throws IOException {
        skipHeader();
        final String name = reader.readString();
        final String uuid = reader.readString();
        reader.skipBoolean();

        if(!top) {
            listener.onFolder(name, uuid);
        }

        final boolean specialFolder = reader.readBoolean();
        if(specialFolder) {
            reader.skipShortString();
            reader.skipBoolean();
            reader.skipBoolean();
            reader.skipBoolean();
            reader.skipInt();
        }
        final int children = reader.readShort();
        for (int i = 0; i < children; ++i) {
            readEntries(false);
        }

        final int items = reader.readShort();
        for(int i = 0; i < items; i++) {
            readEntry();
        }

        final int longs = reader.readShort();
        for(int i = 0; i < longs; i++) {
            reader.skipShortString();
        }

        if(!top) {
            listener.onFinished();
        }
    }

    /**
     * A trailing length-prefixed block is skipped, and a zero or negative length skips nothing.
     */
    private void readEntry() throws IOException {
        skipHeader();
        String title = reader.readString();
        String uuid = reader.readString();
        reader.skipBoolean();
        String url = reader.readString();
        int trash = reader.readShort();
        if(trash > 0) {
            reader.skipBytes(trash);
        }
        listener.onBookmark(title, uuid, url);
    }
}
