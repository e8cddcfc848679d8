/*
 * Runs a message loop on its own thread; handler stays null until run has prepared the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

class LooperThread extends Thread {
    public Handler handler;

    public void run() {
        Looper.prepare();
        // Created after prepare so that it binds to this thread's looper.
        handler = new RefreshHandler();
        Looper.loop();
    }
}
