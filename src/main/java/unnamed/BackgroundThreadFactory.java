/*
 * Makes threads named "Background" at priority 1, which equals Thread.MIN_PRIORITY; ServiceLocator
 * uses it for its single-thread executor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(1);
        thread.setName("Background");
        return thread;
    }
}
