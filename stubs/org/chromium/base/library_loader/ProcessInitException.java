// Stand-in for Chromium's org.chromium.base.library_loader.ProcessInitException (Chromium is not
// available here): the native side of the browser could not be started.
package org.chromium.base.library_loader;

public class ProcessInitException extends Exception {
    /**
     * Chromium's exception carries an int error code; this stub carries only a message.
     */
    public ProcessInitException(String message) {
        super(message);
    }
}
