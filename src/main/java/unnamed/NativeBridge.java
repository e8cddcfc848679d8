/*
 * Declares one static native method that takes a file name and returns a boolean.
 */
package unnamed;

public class NativeBridge {
    public static native boolean a(String fname);

}
