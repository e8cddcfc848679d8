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
            return "";
        }
    }
}
