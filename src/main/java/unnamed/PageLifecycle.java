/*
 * Start and stop contract for something whose running state can be queried.
 */
package unnamed;

public interface PageLifecycle {

    public abstract void start();

    public abstract void stop();

    public abstract boolean isRunning();
}
