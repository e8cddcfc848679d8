/*
 * Handler bound to the given Looper, so checks run on that looper's thread; messages with any code
 * other than 1 are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the engine checks that NativeEngine schedules under message code 1.
 */
final class EngineHandler extends Handler {
    EngineHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            NativeEngine.rescheduleCheck();
        }
    }
}
