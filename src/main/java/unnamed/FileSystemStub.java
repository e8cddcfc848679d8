/*
 * A FontCatalog in which only isPresent and isCached work, through java.io.File on the given path;
 * every other method throws a RuntimeException.
 */
package unnamed;

import java.io.File;

/**
 * Stub to get some file access in a context.
 */
class FileSystemStub extends FontCatalog {

    @Override
    public int size() {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public int lookupId(String name, String uri) {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public int lookupIdFull(String name, String uri, boolean create, int type) {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public FontFace getStore() {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public FontCheckBase openEntry(String name, String uri) {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public long getTimeStamp(String uri) {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public boolean isPresent(String uri) {
        // This is true whenever something exists at the path, whether a file or a directory.
        return new File(uri).exists();
    }

    /**
     * The result is true when nothing exists at the path or it was deleted, so calling this
     * removes an existing file. For example, an existing deletable file returns true and is gone
     * afterwards.
     */
    @Override
    public boolean isCached(String uri) {
        File file = new File(uri);
        return !file.exists() || file.delete();
    }

    @Override
    public boolean isLoaded(String tag) {
        throw new RuntimeException("Invoke not implemented");
    }

    @Override
    public int getKindOf(String uri) {
        throw new RuntimeException("Invoke not implemented");
    }
}
