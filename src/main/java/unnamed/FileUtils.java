/*
 * Two static file helpers. readFile reads all bytes through StreamUtil.toByteArray and decodes
 * them with the given charset; delete removes a file or a whole directory tree, depth first.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class FileUtils {
    /**
     * The whole file as text; a file that cannot be read gives an empty string.
     */
    public static String readFile(File file, Charset charset) {
        try (InputStream in = new FileInputStream(file)) {
            return new String(StreamUtil.toByteArray(in), charset);
        } catch (IOException e) {
            // A missing file and a read error both give the empty result, so callers cannot tell
            // them from an empty file.
            return "";
        }
    }

    /** Deletes the file, or the directory with everything in it. */
    public static void delete(File file) {
        // listFiles gives null for a plain file, which ends the recursion. Children go first
        // because a directory must be empty before File.delete can remove it.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
